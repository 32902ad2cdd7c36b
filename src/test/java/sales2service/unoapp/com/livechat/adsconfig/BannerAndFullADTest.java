/*
 * Tests BannerAndFullAD's static interstitial helpers (load, show when loaded, show by counter)
 * and its use as an AdMob listener that shows a toast for each event. The stub interstitial closes
 * the moment it is shown, so a show reports onAdOpened and then onAdClosed before it returns.
 * AdsConfig's singleton, the stub AdRequest, BannerAndFullAD.interstitialAd and
 * ConstantKey.startAd are static and outlive a test, so reset() clears them after each one.
 */
package sales2service.unoapp.com.livechat.adsconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sales2service.unoapp.com.livechat.adsconfig.AdsConfigTest.idle;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAndFullADTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();

    @After
    public void reset() throws Exception {
        AdsConfigTest.resetAdsConfig();
        AdRequest.failingErrorCode = null;
        BannerAndFullAD.interstitialAd = null;
        ConstantKey.startAd = 0;
    }

    @Test
    public void loadFullADLoadsTheNextAdOnceTheShownOneIsClosed() {
        // After a show the stub sets isLoaded to false, so the second check passes only if closing
        // the ad started a new load, which the second idle() then fills.
        BannerAndFullAD.loadFullAD(activity);
        idle();
        assertTrue(BannerAndFullAD.interstitialAd.isLoaded());
        BannerAndFullAD.showLoadedFullAD(activity);
        idle();
        assertTrue(BannerAndFullAD.interstitialAd.isLoaded());
    }

    @Test
    public void showLoadedFullADShowsTheLoadedAd() {
        BannerAndFullAD.loadFullAD(activity);
        idle();
        // Setting this listener replaces the one that loadFullAD set, so the callbacks of the show
        // reach the recorder.
        BannerAndFullAD.interstitialAd.setAdListener(listener);
        BannerAndFullAD.showLoadedFullAD(activity);
        assertEquals(List.of("onAdOpened", "onAdClosed"), listener.heard);
    }

    @Test
    public void showLoadedFullADOnlyLogsBeforeTheAdHasLoaded() {
        // There is no idle() here, so the fill is still queued and isLoaded is false when
        // showLoadedFullAD runs.
        BannerAndFullAD.loadFullAD(activity);
        BannerAndFullAD.interstitialAd.setAdListener(listener);
        BannerAndFullAD.showLoadedFullAD(activity);
        assertEquals(List.of(), listener.heard);
        assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    public void loadFullADByCounterShowsTheAdOnTheFourthOrFifthCall() {
        BannerAndFullAD.loadFullAD(activity);
        idle();
        BannerAndFullAD.interstitialAd.setAdListener(listener);
        int calls = 1;
        // The loop stops at the first call that returns true and is capped below 6, so a counter
        // that never fires ends the loop with calls at 6. If the ad shows on the fourth call,
        // calls 1 to 3 return false and the loop leaves calls at 4.
        while (calls < 6 && !BannerAndFullAD.loadFullADByCounter(activity)) {
            calls++;
        }
        assertTrue(calls == 4 || calls == 5);
        // The counter must go back to 0 once the ad has shown.
        assertEquals(0, ConstantKey.startAd);
        assertEquals(List.of("onAdOpened", "onAdClosed"), listener.heard);
    }

    @Test
    public void listenerToastsEachAdEvent() {
        // The instance is used as the banner's AdMob listener, and each callback shows a toast
        // naming the event.
        BannerAndFullAD toaster = new BannerAndFullAD(activity);
        AdsConfig.getInstance(activity).setAdmobBanner(activity, toaster);
        idle();
        assertEquals("onAdLoaded()", ShadowToast.getTextOfLatestToast());
        // Set after the first load, so only the second banner fails.
        AdRequest.failingErrorCode = AdRequest.ERROR_CODE_NO_FILL;
        AdsConfig.getInstance(activity).setAdmobBanner(activity, toaster);
        idle();
        assertEquals("onAdFailedToLoad(No fill)", ShadowToast.getTextOfLatestToast());
        // Calling the callback directly checks the names of the other error codes without a load.
        toaster.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
        assertEquals("onAdFailedToLoad(Internal error)", ShadowToast.getTextOfLatestToast());
        toaster.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        assertEquals("onAdFailedToLoad(Invalid request)", ShadowToast.getTextOfLatestToast());
        toaster.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        assertEquals("onAdFailedToLoad(Network Error)", ShadowToast.getTextOfLatestToast());
        toaster.onAdOpened();
        assertEquals("onAdOpened()", ShadowToast.getTextOfLatestToast());
        toaster.onAdLeftApplication();
        assertEquals("onAdLeftApplication()", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listenerToastsAnUnnamedErrorCodeWithoutName() {
        // 9 is none of the stub's codes 0 to 3, so the toast is expected to have empty
        // parentheses.
        new BannerAndFullAD(activity).onAdFailedToLoad(9);
        assertEquals("onAdFailedToLoad()", ShadowToast.getTextOfLatestToast());
    }
}
