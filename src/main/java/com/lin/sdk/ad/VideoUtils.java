/*
 * Loads a vivo video ad through the VivoVideoAd API, shows it as soon as it loads, and reports the
 * caller's id to AdManager.VideoSuccess only when the player closes after finishing. showVideo
 * stores the id and starts a new load on each call. Apart from onAdLoad, which calls playVideoAd,
 * and onVideoCloseAfterComplete, every callback in mVideoAdListener only logs.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.Toast;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.LogUtils;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class VideoUtils {
    private Activity activity;
    private VivoVideoAd mVivoVideoAd;

    /**
     * Holds a single id, so a later showVideo replaces it before an earlier ad reports.
     */
    private String videoId;

    public VideoUtils(Activity activity) {
        this.activity = activity;
        // Value and mask are the same flag, so only hardware acceleration is set and the rest are
        // left unchanged.
        this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
    public void showVideo(String id) {
        videoId = id;
        String adId = Constants.appInfo.getVIDEO_POSITION_ID();
        VideoAdParams.Builder builder = new VideoAdParams.Builder(adId);
        // A new ad object on each call replaces the previous one in the field.
        mVivoVideoAd = new VivoVideoAd(activity, builder.build(), mVideoAdListener);
        mVivoVideoAd.loadAd();
    }

    private VideoAdListener mVideoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            LogUtils.log("onAdLoad");
            playVideoAd();
        }

        @Override
        public void onAdFailed(String error) {
            LogUtils.log("onAdFailed," + error);
        }

        @Override
        public void onVideoStart() {
            LogUtils.log("onVideoStart");
        }

        // Completion alone is not reported; success waits for the close that follows it.
        @Override
        public void onVideoCompletion() {
            LogUtils.log("onVideoCompletion");
        }

        // A close before completion only logs, so a video closed early reports no success.
        @Override
        public void onVideoClose(int currentPosition) {
            LogUtils.log("onVideoClose");
        }

        @Override
        public void onVideoCloseAfterComplete() {
            LogUtils.log("onVideoCloseAfterComplete");
            AdManager.VideoSuccess(videoId);
        }

        @Override
        public void onVideoError(String error) {
            LogUtils.log("onVideoError," + error);
        }

        @Override
        public void onFrequency() {
            LogUtils.log("onFrequency");
        }

        @Override
        public void onNetError(String error) {
            LogUtils.log("onNetError:" + error);
        }

        @Override
        public void onRequestLimit() {
            LogUtils.log("onRequestLimit");
        }

        @Override
        public void onVideoCached() {
            LogUtils.log("onVideoCached");
        }

        @Override
        public void onRewardVerify() {
            LogUtils.log("onRewardVerify");
        }
    };

    private void playVideoAd() {
        // Shows on the same activity that created the ad; a null ad only gets a long toast.
        if (mVivoVideoAd != null) {
            mVivoVideoAd.showAd(activity);
        } else {
            Toast.makeText(activity, "本地没有广告", Toast.LENGTH_LONG).show();
        }
    }
}
