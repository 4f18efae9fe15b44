/*
 * Writes each message to the Android log at error level under one fixed tag.
 */
package com.lin.sdk.ad.util;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "VivoAd";

	private static boolean isShow = true;

	public static void log(String msg) {
		Log.e(TAG, msg);
	}

	public static void openLog() {
		isShow = true;
	}

}
