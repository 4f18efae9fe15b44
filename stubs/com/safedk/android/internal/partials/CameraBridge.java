// Stand-in for the SafeDK runtime (no registry serves it; its remote switches, brand-safety analysis and reporting are not rebuilt): the camera switch. A feature is on unless the system property "safedk.off.<sdk>" names it.
package com.safedk.android.internal.partials;

import android.content.Intent;
import android.provider.MediaStore;

public class CameraBridge {
    public static boolean isCameraEnabled(String sdk) {
        return !System.getProperty("safedk.off." + sdk, "").contains("camera");
    }

    public static boolean isIntentCameraAction(Intent intent) {
        String action = intent.getAction();
        return MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || MediaStore.ACTION_VIDEO_CAPTURE.equals(action);
    }
}
