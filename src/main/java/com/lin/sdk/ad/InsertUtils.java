/*
 * Loads a vivo interstitial on each showInsert call and shows it as soon as the SDK reports it
 * ready. It hides the banner while the interstitial is on screen and shows the banner again when
 * it closes. Each call replaces mVivoInterstitialAd, so the ready callback shows whichever ad was
 * created last.
 */
package com.lin.sdk.ad;

import android.app.Activity;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.LogUtils;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class InsertUtils {

    private VivoInterstitialAd mVivoInterstitialAd;
    private Activity activity;

    public InsertUtils(Activity activity) {
        this.activity = activity;
    }


    public void showInsert() {
        InterstitialAdParams.Builder builder =
                new InterstitialAdParams.Builder(Constants.appInfo.getINTERSTITIAL_POSITION_ID());
        mVivoInterstitialAd =
                new VivoInterstitialAd(activity, builder.build(), mIAdListener);
        // Only starts loading; the ad appears later through onAdReady.
        mVivoInterstitialAd.load();
    }
    private IAdListener mIAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            LogUtils.log("onAdShow");
            AdManager.SetBannerHide();
        }

        // A failed load is only logged; the banner stays as it was because onAdShow never ran.
        @Override
        public void onAdFailed(VivoAdError reason) {
            LogUtils.log("reason: " + reason);
        }

        @Override
        public void onAdReady() {
            LogUtils.log("onAdReady");
            if (mVivoInterstitialAd != null) {
                mVivoInterstitialAd.showAd();
            }
        }

        @Override
        public void onAdClick() {
            LogUtils.log("onAdClick");
        }

        @Override
        public void onAdClosed() {
            LogUtils.log("onAdClosed");
            AdManager.SetBannerShow();
        }
    };

}
