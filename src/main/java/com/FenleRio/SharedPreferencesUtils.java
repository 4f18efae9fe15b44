package com.FenleRio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores flags such as privacy consent; initSharedPreferences must run before the first get or
 * set.
 */
public class SharedPreferencesUtils {
    private static SharedPreferences sharedPreferences;

    public static void initSharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBooleanDate(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public static void setBooleanDate(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
