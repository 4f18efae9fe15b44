// Stand-in for the vivo ad SDK (no registry serves it): an interstitial that always loads; closing it is the user's, so onAdClosed never comes by itself.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        handler.post(listener::onAdReady);
    }

    public void showAd() {
        Log.i("VivoInterstitialAd", "show " + params.positionId);
        handler.post(listener::onAdShow);
    }
}
