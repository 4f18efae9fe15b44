/*
 * Wraps MediaPlayer.start for "com.google.ads": it logs, passes the player to
 * CreativeInfoManager.a, then starts playback.
 */
package com.safedk.android.internal.partials;

import android.media.MediaPlayer;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public class GooglemobiledddAdMobVideoBridge {


    public static void MediaPlayerStart(MediaPlayer mp) throws IllegalStateException {
	Logger.d("GooglemobiledddAdMobVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobVideoBridge;->MediaPlayerStart(Landroid/media/MediaPlayer;)V");
        try {
            Logger.d("VideoBridge", "MediaPlayerStart: " + mp);
            // An Exception thrown here is caught and logged, so it does not stop mp.start from
            // running.
            CreativeInfoManager.a("com.google.ads", mp);
        } catch (Exception e) {
            Logger.d("VideoBridge", "exception in MediaPlayerStart: " + e.getMessage());
        }
	mp.start();
    }

}
