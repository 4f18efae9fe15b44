package com.lorvoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lin.sdk.ad.util.Constants;

public class YinsiUtils {
    /**
     * Opens the configured privacy page in whatever app handles it.
     */
    public static void JumpToYinsi(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.appInfo.getJumpUrl()));
        activity.startActivity(intent);
    }
}
