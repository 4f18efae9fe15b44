package com.lin.sdk.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lin.sdk.ad.ApplicationUtils;

/**
 * Reads the app's settings, such as "hot_splash" and "splash_ad_time"; a key that is not stored
 * gives the default.
 */
public class SettingSp {
    private static SettingSp settingSp;

    public static SettingSp getInstance() {
        if (settingSp == null) {
            settingSp = new SettingSp();
        }
        return settingSp;
    }

    private SharedPreferences sp() {
        return ApplicationUtils.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }
}
