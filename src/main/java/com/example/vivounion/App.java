/*
 * On process start, initialises ShadowManager, then AdManager, then UMConfigure with this
 * application before any activity is created.
 */
package com.example.vivounion;

import android.app.Application;

import com.lin.sdk.ad.AdManager;
import com.umeng.commonsdk.UMConfigure;

public class App  extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ShadowManager.InitApplication(this);
        AdManager.IninApplication(this);
        UMConfigure.init(this, 1, null);
    }
}
