// Stand-in for the Umeng analytics SDK (no registry serves it): init is accepted and logged.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + context.getPackageName() + ", device type " + deviceType);
    }
}
