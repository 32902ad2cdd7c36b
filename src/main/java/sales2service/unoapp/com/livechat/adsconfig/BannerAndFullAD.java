/*
 * Manages one shared AdMob interstitial through static methods and, as an instance, serves as an
 * AdListener that shows a toast for each ad event. loadFullAD creates the interstitial, starts a
 * load and reloads it after each close; showLoadedFullAD shows it only when a load has finished.
 * loadFullADByCounter advances the shared counter in ConstantKey and calls showLoadedFullAD when
 * the counter reaches its target. loadFullAD must run before the other two, because interstitialAd
 * is null until then.
 */
package sales2service.unoapp.com.livechat.adsconfig;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BannerAndFullAD extends AdListener {
    private Context mContext;
    static AdView adView;
    static Handler second;
    /**
     * Replaced on every loadFullAD call, so only the most recently created interstitial is shown
     * or reloaded.
     */
    static InterstitialAd interstitialAd;

    public BannerAndFullAD(Context context) {
        mContext = context;
    }

    public static void showLoadedFullAD(Context context) {
        // If loadFullAD has never run, interstitialAd is null and this line throws a
        // NullPointerException.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.e("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    public static void loadFullAD(Context context) {
        // Create the InterstitialAd and set it up.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(ConstantKey.adMobInterstitialKey);
        AdRequest adRequest = new AdRequest
                .Builder()
                .addTestDevice(ConstantKey.AdMob_Dev_TESTID)
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Preload the next interstitial once the current one is dismissed
                AdRequest adRequest = new AdRequest.Builder().build();
                // This reload uses a plain request without the test device.
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    /**
     * With minBig 4 and maxBig 5, calls 1 to 3 never match, because randInt returns 4 or 5; call 4
     * matches only when the fresh draw is 4, and call 5 always matches maxBig. So the ad fires on
     * the 4th or 5th call and the count restarts. The method returns true even when the ad was not
     * loaded and showLoadedFullAD only logs.
     */
    public static boolean loadFullADByCounter(Context context) {
        ConstantKey.startAd++;
        if (ConstantKey.startAd == ConstantKey.maxBig || ConstantKey.startAd == ConstantKey.randInt(ConstantKey.minBig, ConstantKey.maxBig)) {
            Log.e("AdCounter", String.valueOf(ConstantKey.startAd));
            ConstantKey.startAd = 0;
            showLoadedFullAD(context);
            return true;
        }
        return false;
    }


    @Override
    public void onAdLoaded() {
        Toast.makeText(mContext, "onAdLoaded()", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Codes not listed below leave the message empty.
        String message = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                message = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                message = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                message = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                message = "No fill";
                break;
        }
        Toast.makeText(mContext, String.format("onAdFailedToLoad(%s)", message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdOpened() {
        Toast.makeText(mContext, "onAdOpened()", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLeftApplication() {
        Toast.makeText(mContext, "onAdLeftApplication()", Toast.LENGTH_SHORT).show();
    }

    /**
     * Closing needs no toast, so nothing happens here.
     */
    @Override
    public void onAdClosed() {
    }
}
