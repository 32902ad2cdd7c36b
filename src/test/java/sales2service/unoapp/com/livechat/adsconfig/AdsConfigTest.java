/*
 * Robolectric tests of AdsConfig's singleton, its Facebook native ad placement and its AdMob
 * banner, run against SDK stubs that answer each load later by posting to the main looper. Each
 * test starts a load and then calls idle() to drain that looper, so the answer reaches the
 * RecordingListener or the container before the asserts run. The AdsConfig singleton, its
 * interstitial and the stub statics that decide what the network serves are static, so they
 * outlive a test; reset() restores them after each one. BannerAndFullADTest reuses resetAdsConfig
 * and idle.
 */
package sales2service.unoapp.com.livechat.adsconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import sales2service.unoapp.com.livechat.R;

@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {
    /**
     * JUnit makes a new test instance per test method, so these fields are fresh each time and
     * only static state needs resetting.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final RecordingListener listener = new RecordingListener();
    /**
     * Saves the stub's default call-to-action before any test changes it, so reset() can put it
     * back; no test here changes the other served texts.
     */
    private final String servedCallToAction = NativeAd.servedCallToAction;

    @After
    public void reset() throws Exception {
        resetAdsConfig();
        NativeAd.servedCallToAction = servedCallToAction;
        // Null makes later native loads fill again, and a null failingErrorCode makes AdMob loads
        // fill.
        NativeAd.failingError = null;
        AdRequest.failingErrorCode = null;
    }

    /**
     * Clears AdsConfig's private static singleton and interstitial by reflection, so the next
     * getInstance builds both anew. The null target in set is ignored because the fields are
     * static, and a renamed field makes getDeclaredField throw NoSuchFieldException.
     */
    static void resetAdsConfig() throws Exception {
        field("adsConfig").set(null, null);
        field("mAdmobInterstitialAd").set(null, null);
    }

    private static Field field(String name) throws Exception {
        Field field = AdsConfig.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * The stub networks post their answers to the main looper, so no load callback runs until this
     * drains it.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no such
     * view was inflated into the container.
     */
    private String text(int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    @Test
    public void getInstanceMakesOneInstanceWhoseInterstitialLoadsAtOnce() throws Exception {
        AdsConfig adsConfig = AdsConfig.getInstance(activity);
        // This is read right after getInstance and before idle(), so getInstance itself must have
        // created the interstitial and started its load; idle() then delivers the fill that makes
        // isLoaded true.
        InterstitialAd interstitial = (InterstitialAd) field("mAdmobInterstitialAd").get(null);
        idle();
        assertTrue(interstitial.isLoaded());
        // A second call must neither build a new AdsConfig nor replace the interstitial.
        assertSame(adsConfig, AdsConfig.getInstance(activity));
        assertSame(interstitial, field("mAdmobInterstitialAd").get(null));
    }

    @Test
    public void setFbNativeShowsTheLoadedAdInTheContainer() {
        // The container starts GONE so the test shows that setFbNative makes it visible.
        container.setVisibility(View.GONE);
        AdsConfig.getInstance(activity).setFbNative(activity, container, listener);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(NativeAd.servedAdvertiserName, text(R.id.native_ad_title));
        assertEquals(NativeAd.servedBodyText, text(R.id.native_ad_body));
        assertEquals(NativeAd.servedSocialContext, text(R.id.native_ad_social_context));
        assertEquals(NativeAd.servedSponsoredLabel, text(R.id.native_ad_sponsored_label));
        assertEquals(NativeAd.servedCallToAction, text(R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
        // performClick returns true only when a click listener is set, which the stub's
        // registerViewForInteraction does for each clickable view.
        assertTrue(container.findViewById(R.id.native_ad_call_to_action).performClick());
        LinearLayout adChoices = container.findViewById(R.id.ad_choices_container);
        assertTrue(adChoices.getChildAt(0) instanceof AdChoicesView);
        assertEquals(List.of("onAdLoaded"), listener.heard);
    }

    @Test
    public void setFbNativePassesALoadErrorToTheListener() {
        // The stub reads failingError when loadAd is called, so it must be set before setFbNative.
        NativeAd.failingError = new AdError();
        AdsConfig.getInstance(activity).setFbNative(activity, container, listener);
        idle();
        assertEquals(List.of("onError"), listener.heard);
        assertSame(NativeAd.failingError, listener.error);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void setFbNativeHidesTheButtonOfAnAdWithoutCallToAction() {
        // An empty call-to-action makes the stub's hasCallToAction false through
        // TextUtils.isEmpty.
        NativeAd.servedCallToAction = "";
        AdsConfig.getInstance(activity).setFbNative(activity, container, listener);
        idle();
        // The button is expected to be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void setAdmobBannerReturnsABannerThatLoadsForTheListener() {
        View banner = AdsConfig.getInstance(activity).setAdmobBanner(activity, listener);
        container.addView(banner);
        idle();
        assertEquals(List.of("onAdLoaded"), listener.heard);
    }

    @Test
    public void setAdmobBannerPassesAFailedLoadToTheListener() {
        AdRequest.failingErrorCode = AdRequest.ERROR_CODE_NETWORK_ERROR;
        AdsConfig.getInstance(activity).setAdmobBanner(activity, listener);
        idle();
        // Code 2 is ERROR_CODE_NETWORK_ERROR in the stub, so the listener records
        // "onAdFailedToLoad(2)".
        assertEquals(List.of("onAdFailedToLoad(2)"), listener.heard);
    }
}
