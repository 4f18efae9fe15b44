package com.lin.sdk.ad.util;

import com.lin.sdk.ad.AppInfo;

public class Constants {
    /**
     * Filled by AdManager.IninApplication from assets/VivoAdConfig.json.
     */
    public static AppInfo appInfo;
}
