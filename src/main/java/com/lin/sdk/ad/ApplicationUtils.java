/*
 * Starts the vivo ad SDK with the configured media ID, optionally enables hot splash ads, and
 * tracks whether the app is in the foreground. Init must run after Constants.appInfo is loaded and
 * before isForceground or isProgressSwitch, which read the callback object it registers. The
 * callbacks count started activities. The count dropping to zero marks the background, and the
 * first start after that marks a return to the foreground, which mIsProgressSwitch flags until the
 * next counted start.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.LogUtils;
import com.lin.sdk.ad.util.SettingSp;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

public class ApplicationUtils {
    private static Application mApp;
    private static ApplicationUtils.AppActivityLifecycleCallbacks appActivityLifecycleCallbacks;

    public ApplicationUtils() {
    }

    public static void Init(Application application) {
        mApp = application;
        // The callback only logs success or failure; nothing here waits for or reacts to the
        // result.
        VivoAdManager.getInstance().init(application, Constants.appInfo.getMEDIA_ID(), new VInitCallback() {
            public void suceess() {
                LogUtils.log("suceess");
            }

            public void failed(VivoAdError vivoAdError) {
                LogUtils.log("failed,msg:" + vivoAdError.getMsg());
            }
        });
        // Hot splash is on by default because the stored setting defaults to 1. Zero or below
        // skips enableHotSplash, and a positive value is passed through as the SDK's third
        // argument.
        int hotSet = SettingSp.getInstance().getInt("hot_splash", 1);
        if (hotSet > 0) {
            VivoAdManager.getInstance().enableHotSplash(application, Constants.appInfo.getSPLASH_POSITION_ID(), hotSet);
        }

        VOpenLog.setEnableLog(true);
        application.registerActivityLifecycleCallbacks(appActivityLifecycleCallbacks = new ApplicationUtils.AppActivityLifecycleCallbacks());
    }

    /**
     * Throws NullPointerException if called before Init has registered the callbacks.
     */
    public static boolean isForceground() {
        return appActivityLifecycleCallbacks.mIsForceground;
    }

    /**
     * True only between the first activity start after a return from the background and the next
     * counted start.
     */
    public static boolean isProgressSwitch() {
        return appActivityLifecycleCallbacks.mIsProgressSwitch;
    }

    public static Application getInstance() {
        return mApp;
    }

    private static class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private boolean mIsForceground = true;
        private boolean mIsProgressSwitch = false;
        private int mCounter = 0;

        private AppActivityLifecycleCallbacks() {
        }

        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        /**
         * A BaseActivity opts out by returning false from needStatistics; excluded activities
         * change neither the counter nor the flags. Example: in the background with the counter at
         * 0, activity A starts, the counter becomes 1 and both flags become true; B then starts,
         * the counter becomes 2 and mIsProgressSwitch goes back to false.
         */
        public void onActivityStarted(Activity activity) {
            if (activity instanceof BaseActivity && !((BaseActivity)activity).needStatistics(true)) {
                // 不需要统计的类不进行监听
            } else {
                this.mCounter++;
                if (!this.mIsForceground && this.mCounter == 1) {
                    // 回到前台
                    this.mIsForceground = true;
                    this.mIsProgressSwitch = true;
                } else {
                    this.mIsProgressSwitch = false;
                }
            }
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
            // An activity must be excluded from stops exactly when it is excluded from starts, or
            // the counter no longer matches the started activities.
            if (activity instanceof BaseActivity && !((BaseActivity)activity).needStatistics(false)) {
                // 不需要统计的类不进行监听
            } else {
                this.mCounter--;
                // The background is entered only when the last counted activity stops; stopping A
                // while B is still started leaves the counter at 1 and the app in the foreground.
                if (this.mIsForceground && this.mCounter == 0) {
                    // 进入后台
                    this.mIsForceground = false;
                }

            }
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
