/*
 * Application entry point that, once per process and before any activity starts, initialises
 * UMConfigure, then ShadowManager, then AdManager.
 */
package com.example.tempttt;

import android.app.Application;

import com.example.vivounion.ShadowManager;
import com.lin.sdk.ad.AdManager;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.init(this, 1, null);
        ShadowManager.InitApplication(this);
        AdManager.IninApplication(this);
    }
}
