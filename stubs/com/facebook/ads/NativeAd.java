// Stand-in for the Audience Network SDK's NativeAd. It also plays the ad network, which answers each
// load later on the main looper. The ad that it serves is the one that the public statics describe.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    public static String servedAdvertiserName = "Advertiser";
    public static String servedBodyText = "Ad body";
    public static String servedSocialContext = "Social context";
    public static String servedCallToAction = "Install Now";
    public static String servedSponsoredLabel = "Sponsored";
    /** The error that the stand-in network fails loads with; while null, loads fill. */
    public static AdError failingError;

    private NativeAdListener adListener;
    private List<View> registeredViews = new ArrayList<>();

    /**
     * Ignores the context and the placement ID, which the SDK's ad loads for.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final AdError error = failingError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                adListener.onError(this, error);
            } else {
                adListener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        return servedAdvertiserName;
    }

    public String getAdBodyText() {
        return servedBodyText;
    }

    public String getAdSocialContext() {
        return servedSocialContext;
    }

    public String getAdCallToAction() {
        return servedCallToAction;
    }

    public boolean hasCallToAction() {
        return !TextUtils.isEmpty(servedCallToAction);
    }

    public String getSponsoredTranslation() {
        return servedSponsoredLabel;
    }

    /**
     * Only sets click listeners that report onAdClicked. Nothing here ever calls
     * onLoggingImpression, while the SDK reports impressions through it.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        registeredViews = clickableViews;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> adListener.onAdClicked(this));
        }
    }

    public void unregisterView() {
        for (View clickable : registeredViews) {
            clickable.setOnClickListener(null);
        }
    }

    public void destroy() {
        unregisterView();
    }
}
