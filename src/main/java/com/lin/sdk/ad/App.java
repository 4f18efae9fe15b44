/*
 * Installs multidex, then loads the ad config and starts the ad SDK before any activity is
 * created.
 */
package com.lin.sdk.ad;

import android.app.Application;
import android.support.multidex.MultiDex;

public class App extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    MultiDex.install(this);
    AdManager.IninApplication(this);
  }
}
