// Stand-in for the vivo ad SDK (no registry serves it): a banner that always has an ad: a plain view naming its position id, then onAdReady and onAdShow on the main looper.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IAdListener listener;
    private TextView adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.listener = listener;
        adView = new TextView(activity);
        adView.setText("banner " + params.positionId);
        adView.setTextColor(Color.BLACK);
        adView.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
        adView.setPadding(24, 12, 24, 12);
    }

    public View getAdView() {
        handler.post(() -> {
            listener.onAdReady();
            listener.onAdShow();
        });
        return adView;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        adView = null;
    }
}
