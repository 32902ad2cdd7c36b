/*
 * Implements both the AdMob AdListener and the Audience Network NativeAdListener, so one object
 * can hear banner, interstitial and native callbacks, and tests compare heard with the expected
 * list.
 */
package sales2service.unoapp.com.livechat.adsconfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.List;

/** Records, in order, the callbacks that the ads of a test report. */
class RecordingListener extends AdListener implements NativeAdListener {
    final List<String> heard = new ArrayList<>();
    AdError error;

    @Override
    public void onAdLoaded() {
        heard.add("onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        heard.add("onAdFailedToLoad(" + errorCode + ")");
    }

    @Override
    public void onAdOpened() {
        heard.add("onAdOpened");
    }

    @Override
    public void onAdClosed() {
        heard.add("onAdClosed");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Adds the same entry as the no-argument onAdLoaded, so tests can't tell a native load
        // from an AdMob one.
        heard.add("onAdLoaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        heard.add("onError");
        // Keeps only the latest error, so a test can assertSame it against the error it injected.
        error = adError;
    }

    /**
     * Left empty, so the click in the native test adds nothing to heard.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
