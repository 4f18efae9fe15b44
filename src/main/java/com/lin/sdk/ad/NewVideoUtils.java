/*
 * Loads a vivo rewarded video ad, plays it as soon as it is ready, and reports the caller's id to
 * AdManager.VideoSuccess when playback completes. showVideo stores the id, builds params with
 * back-URL info, creates a new ad object, attaches the media listener and starts the load.
 * adListener's onAdReady calls playVideoAd, and mediaListener's onVideoCompletion hands back the
 * stored id.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.Toast;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.LogUtils;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class NewVideoUtils {
    private Activity activity;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    /**
     * Holds a single id, so a second showVideo before completion replaces it and completion then
     * reports the newer id.
     */
    private String videoId;

    public NewVideoUtils(Activity activity) {
        this.activity = activity;
        // Value and mask are the same flag, so hardware acceleration is set and all other flags
        // keep their state.
        this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }


    public void showVideo(String id) {
        videoId = id;
        String adId = Constants.appInfo.getVIDEO_POSITION_ID();
        AdParams.Builder builder = new AdParams.Builder(adId);
        String url = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(url, btnName);
        // Back-URL info goes into the builder before build(), since the ad object takes the
        // finished params.
        builder.setBackUrlInfo(backUrlInfo);
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), adListener);
        // Set before loadAd so playback events from the shown ad reach mediaListener.
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    /**
     * 激励视频广告事件
     */
    private UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            LogUtils.log("onAdReady");
            // The ad is shown as soon as it is ready, with no step between load and play.
            playVideoAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            LogUtils.log("VivoAdError,msg:" + vivoAdError.getMsg() + ",code:" + vivoAdError.getCode());
        }

        @Override
        public void onAdClick() {
            LogUtils.log("onAdClick");
        }

        @Override
        public void onAdShow() {
            LogUtils.log("onAdShow");
        }

        // Reward verification is ignored; success is reported only from onVideoCompletion in
        // mediaListener.
        @Override
        public void onRewardVerify() {

        }

        @Override
        public void onAdClose() {
            LogUtils.log("onAdClose");
        }
    };

    /**
     * 激励视频播放事件
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            LogUtils.log("onVideoStart");
        }

        @Override
        public void onVideoPause() {
            LogUtils.log("onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            LogUtils.log("onVideoPlay....");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            LogUtils.log("onVideoError:" + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            LogUtils.log("onVideoCompletion");
            // Reports whichever id the last showVideo stored.
            AdManager.VideoSuccess(videoId);
        }

        @Override
        public void onVideoCached() {
            LogUtils.log("onVideoCached");
        }
    };

    /**
     * 播放视频广告
     */
    private void playVideoAd() {
        // A null ad shows a long toast instead of playing.
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(activity);
        } else {
            Toast.makeText(activity, "本地没有广告", Toast.LENGTH_LONG).show();
        }
    }
}
