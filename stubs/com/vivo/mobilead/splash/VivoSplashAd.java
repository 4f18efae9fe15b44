// Stand-in for the vivo ad SDK (no registry serves it): a splash that always has an ad: onADPresent, then onADDismissed, on the main looper; close() drops what has not been answered yet.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        Log.i("VivoSplashAd", "load " + params);
        handler.post(listener::onADPresent);
        handler.post(listener::onADDismissed);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
    }
}
