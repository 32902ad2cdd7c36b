/*
 * Holds the ad unit and test-device identifiers, a shared list and the mutable counters that
 * BannerAndFullAD uses to space out interstitials. It is abstract so that AdsConfig inherits the
 * keys directly.
 */
package sales2service.unoapp.com.livechat.adsconfig;

import java.util.ArrayList;
import java.util.Random;

public abstract class ConstantKey {
    static final String adMobBannerKey = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static final String AdMob_Dev_TESTID = "YOUR_ADMOB_TEST_DEVICE_ID";
    public static final String adMobInterstitialKey = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    static final String fB_NATIVE_KEY = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static final String APP_BASE_URL = "https://play.google.randomvideo/store/apps/details?id=";
    public static ArrayList<AdsDetail> arrayListData = new ArrayList<>();
    /**
     * minBig and maxBig bound the call count at which loadFullADByCounter shows an interstitial.
     */
    public static int minBig = 4;
    public static int maxBig = 5;
    public static int startAd = 0;

    /**
     * Both bounds are inclusive: with min 4 and max 5, nextInt(2) gives 0 or 1, so the result is 4
     * or 5. A new Random is built on every call, and max less than min throws
     * IllegalArgumentException.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }
}
