/*
 * Shows the vivo banner inside a container laid over the bottom centre of the activity's content
 * frame. showBanner builds a new banner ad in place of any previous one, and isShow blocks further
 * loads while one is displayed. The listener clears isShow on failure or close and schedules
 * showBanner again on the handler after a configured number of seconds. The banner therefore keeps
 * retrying after errors and, when isLunBo is set, reloads after each close. onDestroy cancels
 * those scheduled reloads and tears down the container and the ad.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.LogUtils;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class BannerUtils {
    private Activity activity;
    private ViewManager mWindowManager;
    /**
     * Set only by the SDK's onAdShow callback, so a showBanner call made while an ad is still
     * loading is not blocked and replaces the loading ad.
     */
    private boolean isShow = false;
    private View adView;
    private LinearLayout content;
    private VivoBannerAd mTopVivoBannerAd;
    /**
     * Bound to the Looper of the thread that constructs this object; the delayed reloads run on
     * that thread.
     */
    private Handler handler = new Handler();
    public BannerUtils(Activity activity) {
        AdManager.isClicked = false;
        isShow = false;
        this.activity = activity;
        initView();
    }
    /**
     * Alternative placement that adds the container as a separate window at the top of the screen,
     * first removing an earlier container that is still attached. The flags keep the window from
     * taking focus or blocking touches outside it.
     */
    private void initMyView() {
        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (content != null && content.getParent() != null) {
            mWindowManager.removeView(content);
        }
        content = new LinearLayout(activity);

        WindowManager.LayoutParams mWindowLayoutParams = new WindowManager.LayoutParams();

        mWindowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置图片格式，效果为背景透明
        mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
        mWindowLayoutParams.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        mWindowManager.addView(content, mWindowLayoutParams);

    }
    /**
     * Looks up the platform status_bar_height dimension by name and returns it in pixels; if the
     * resource is absent the id is 0 and getDimensionPixelSize throws.
     */
    public static int getStatusBarHeight(Context context){
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }
    /**
     * Returns 0 when the theme does not resolve actionBarSize; otherwise converts the complex
     * dimension to pixels with the activity's display metrics.
     */
    private static int getToolBarHeight(Activity activity) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,activity.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }
    /**
     * bringToFront puts the container above views already in the content frame, but views added to
     * the frame later draw over it.
     */
    private void initView() {
        // 设置banner容器
        FrameLayout layout = (FrameLayout) activity.findViewById(android.R.id.content);
        content = new LinearLayout(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity =  Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layout.addView(content, lp);
        content.bringToFront();

    }
    public void showBanner() {
        if (isShow) {
            return;
        }
        LogUtils.log("加载 Banner");
        // The previous ad is destroyed before a new one is made, so only one SDK banner is alive
        // at a time.
        if (mTopVivoBannerAd != null) {
            mTopVivoBannerAd.destroy();
        }
        mTopVivoBannerAd = new VivoBannerAd(activity, getBuilder().build(), mTopIAdListener);
        adView = mTopVivoBannerAd.getAdView();

        // When getAdView gives null, the container keeps its current children; otherwise they are
        // replaced by the new view.
        if (adView != null) {
            content.removeAllViews();
            content.addView(adView);
        }
    }
    /**
     * The placement ID and refresh interval both come from Constants.appInfo, so it must be loaded
     * before the first showBanner.
     */
    private BannerAdParams.Builder getBuilder(){
        BannerAdParams.Builder builder =
                new BannerAdParams.Builder(Constants.appInfo.getBANNER_POSITION_ID());
        builder.setRefreshIntervalSeconds(Constants.appInfo.getBannerRotationTime());
        return builder;
    }
    private boolean isShowing() {
        return adView.getVisibility() == View.GONE;
    }
    private IAdListener mTopIAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            LogUtils.log("onAdShow: Top");
            isShow = true;
            // Made visible here because closeTopAd or setBannerHide may have left the container
            // INVISIBLE.
            content.setVisibility(View.VISIBLE);
        }
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            LogUtils.log("reason: Top" + vivoAdError);
            isShow = false;
            // Retries after BannerFailReLoad seconds; with 10, the next showBanner runs 10000 ms
            // later, and another failure repeats the cycle.
            reShowBanner(Constants.appInfo.getBannerFailReLoad());
        }
        @Override
        public void onAdReady() {
            LogUtils.log("onAdReady: Top");
        }
        @Override
        public void onAdClick() {
            LogUtils.log("onAdClick: Top");
        }
        @Override
        public void onAdClosed() {
            LogUtils.log("onAdClosed: Top");
            // Clearing isShow lets the next showBanner proceed. Without isLunBo nothing reloads
            // here, and a later AdManager.ShowBanner is needed.
            isShow = false;
            if (Constants.appInfo.getIsLunBo()){//是否轮播
                reShowBanner(Constants.appInfo.getBannerReLoadTime());
            }
        }
    };

    /**
     * Converts seconds to milliseconds; each call posts its own runnable, and onDestroy's
     * removeCallbacksAndMessages(null) clears all of them.
     */
    private void reShowBanner(int time) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showBanner();
            }
        }, time * 1000);
    }
    public void onDestroy() {
        // Hides the container, drops a pending reload and destroys the current banner.
        handler.removeCallbacksAndMessages(null);
        closeTopAd();
    }
    /**
     * 不再显示上一次的广告
     */
    private void closeTopAd() {
        // INVISIBLE keeps the container's space in the layout, unlike GONE.
        content.setVisibility(View.INVISIBLE);
        content.removeAllViews();
        if (mTopVivoBannerAd != null) {
            mTopVivoBannerAd.destroy();
        }
    }
    /**
     * Only visibility changes; the ad and any scheduled reload are unaffected.
     */
    public void setBannerShow(){
        if (content!=null){
            content.setVisibility(View.VISIBLE);
        }
    }
    public void setBannerHide(){
        if (content!=null){
            content.setVisibility(View.INVISIBLE);
        }
    }
}
