// Stand-in for the Google Mobile Ads SDK's AdRequest. It also plays the ad network, which answers
// each load later on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The code that the stand-in network fails loads with; while null, loads fill. */
    public static Integer failingErrorCode;

    /** Sends this request; the listener at the time of the answer hears it, after onFill on a fill. */
    void send(String adUnitId, final Supplier<AdListener> listener, final Runnable onFill) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        final Integer errorCode = failingErrorCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorCode != null) {
                listener.get().onAdFailedToLoad(errorCode);
            } else {
                onFill.run();
                listener.get().onAdLoaded();
            }
        });
    }

    public static class Builder {
        /**
         * Ignores the device ID, unlike the SDK's builder, which marks that device for test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
