/*
 * Keeps one lazily created AdsConfig and, when it is first created, builds and starts loading an
 * AdMob interstitial with the interstitial unit key. setFbNative requests an Audience Network
 * native ad; when it loads, it inflates a layout into the caller's container, fills it with the
 * ad's text and registers the icon, media and call-to-action button as clickable. setAdmobBanner
 * builds a standard banner AdView, passes its closed, failed, left-application, opened and loaded
 * callbacks to the caller's listener, starts a load and returns the view for the caller to place.
 * Unit keys and the test-device id come from ConstantKey, which this class extends.
 */
package sales2service.unoapp.com.livechat.adsconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import sales2service.unoapp.com.livechat.R;

/**
 * Lint's static-field check is silenced because the static interstitial is built from the Activity
 * passed to the first getInstance call and is held for as long as the class is loaded.
 */
@SuppressLint("StaticFieldLeak")
public class AdsConfig extends ConstantKey {

    private static AdsConfig adsConfig;
    private static InterstitialAd mAdmobInterstitialAd;
    public static boolean goback, customcheck;

    public static int custombannerAdsCount;


    /**
     * Only the first call creates the instance and the interstitial, so the interstitial stays
     * bound to that first Activity and later calls ignore their argument.
     */
    public static AdsConfig getInstance(Activity context) {
        if (adsConfig == null) {
            adsConfig = new AdsConfig();
            AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
            mAdmobInterstitialAd = new InterstitialAd(context);
            mAdmobInterstitialAd.setAdUnitId(adMobInterstitialKey);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // The load runs in the background; this request, unlike the banner's, adds no test
            // device.
            mAdmobInterstitialAd.loadAd(adRequest);
        }
        return adsConfig;
    }

    /**
     * Each call makes a new NativeAd, so each successful load adds one more ad unit to viewGroup;
     * the caller's listener receives the error and load callbacks.
     */
    public void setFbNative(final Context context, final ViewGroup viewGroup, final NativeAdListener adListener) {
        final NativeAd mFBNativeAd = new NativeAd(context, fB_NATIVE_KEY);
        mFBNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // An exception thrown by the caller's listener is caught and dropped.
                try {
                    adListener.onError(ad, adError);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Any exception during rendering, such as a view id missing from the layout, is
                // caught and dropped, and the caller then gets no onAdLoaded from the call at the
                // end.
                try {
                    // If the callback's ad is a different object from the one created here, the
                    // caller is notified both before and after rendering, so it hears onAdLoaded
                    // twice.
                    if (mFBNativeAd != ad) {
                        adListener.onAdLoaded(ad);
                    }
                    // Clears any earlier view registration before registerViewForInteraction below
                    // registers it again.
                    mFBNativeAd.unregisterView();
                    LayoutInflater inflater = LayoutInflater.from(context);

                    // Add the Ad view into the ad container.
                    final View adUnit = inflater.inflate(R.layout.native_ad_unit, viewGroup, false);
                    // The unit is appended and existing children are not removed.
                    viewGroup.addView(adUnit);
                    viewGroup.setVisibility(View.VISIBLE);
                    // Add the AdChoices icon
                    LinearLayout adChoicesContainer = adUnit.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(context, mFBNativeAd, true);
                    // Index 0 puts the AdChoices icon ahead of anything already in its container.
                    adChoicesContainer.addView(adChoicesView, 0);

                    // Create native UI using the ad metadata.
                    AdIconView nativeAdIcon = adUnit.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adUnit.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adUnit.findViewById(R.id.native_ad_media);
                    TextView nativeAdBody = adUnit.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adUnit.findViewById(R.id.native_ad_sponsored_label);
                    TextView nativeAdSocialContext = adUnit.findViewById(R.id.native_ad_social_context);
                    Button nativeAdCallToAction = adUnit.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.

                    nativeAdSocialContext.setText(mFBNativeAd.getAdSocialContext());
                    nativeAdCallToAction.setText(mFBNativeAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when there
                    // is no call to action.
                    nativeAdCallToAction.setVisibility(mFBNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(mFBNativeAd.getAdvertiserName());
                    nativeAdBody.setText(mFBNativeAd.getAdBodyText());
                    sponsoredLabel.setText(mFBNativeAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdIcon);
                    clickableViews.add(nativeAdMedia);
                    clickableViews.add(nativeAdCallToAction);
                    // The whole container is registered as the ad view, but only the icon, media
                    // and button are clickable; the title and body text are not.
                    mFBNativeAd.registerViewForInteraction(viewGroup, nativeAdMedia, nativeAdIcon, clickableViews);

                    adListener.onAdLoaded(ad);
                } catch (Exception e) {
                }
            }

            // Click, impression and media-download events are not passed on to the caller's
            // listener.
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        // Request an ad
        mFBNativeAd.loadAd();
        AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
    }

    /**
     * Returns at once while the banner loads in the background; the caller must add the view to a
     * layout, and adListener must be non-null because every forwarded callback calls it.
     */
    public AdView setAdmobBanner(Context context, final AdListener adListener) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adMobBannerKey);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adListener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adListener.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                adListener.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                adListener.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                adListener.onAdLoaded();
            }
        });
        // The request carries the AdMob test device id from ConstantKey.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdMob_Dev_TESTID)
                .build();
        adView.loadAd(adRequest);
        return adView;
    }
}
