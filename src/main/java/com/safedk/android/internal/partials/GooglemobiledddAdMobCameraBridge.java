/*
 * Starts an activity for the caller unless the intent is a camera action and camera use is off for
 * "com.google.ads".
 */
package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class GooglemobiledddAdMobCameraBridge {


	public static void activityStartActivity(Context context, Intent intent) {
		Logger.d("GooglemobiledddAdMobCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
		// A blocked intent is dropped silently, and no exception reaches the caller.
		if(CameraBridge.isCameraEnabled("com.google.ads")|| !CameraBridge.isIntentCameraAction(intent)) {
			context.startActivity(intent);
		}
	}


}
