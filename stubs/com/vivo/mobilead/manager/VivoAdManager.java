// Stand-in for the vivo ad SDK (no registry serves it): init always succeeds, on the main looper.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VivoAdManager {
    private static VivoAdManager instance;

    public static VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    public void init(Application application, String mediaId, final VInitCallback callback) {
        Log.i("VivoAdManager", "init media " + mediaId);
        new Handler(Looper.getMainLooper()).post(callback::suceess);
    }

    public void enableHotSplash(Application application, String splashPositionId, int hotSplash) {
        Log.i("VivoAdManager", "hot splash " + splashPositionId + ", " + hotSplash);
    }
}
