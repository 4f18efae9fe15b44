// Stand-in for the SafeDK runtime (no registry serves it; its remote switches, brand-safety analysis and reporting are not rebuilt): what the creatives analysis is told goes to the log, and each stream is handed back (the response stream wrapped in f).
package com.safedk.android.analytics.brandsafety.creatives;

import android.media.MediaPlayer;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class CreativeInfoManager {
    private static final String TAG = "CreativeInfoManager";

    public static void a(String sdk, MediaPlayer mediaPlayer) {
        Logger.d(TAG, sdk + " plays " + mediaPlayer);
    }

    public static void a(String sdk, String url) {
        Logger.d(TAG, sdk + " response of " + url);
    }

    public static void a(String baseUrl, String data, String webViewKey, String sdk) {
        Logger.d(TAG, sdk + " webview " + webViewKey + " data of " + baseUrl + ", " + data.length() + " chars");
    }

    public static InputStream a(String sdk, String url, InputStream inputStream, Map<String, List<String>> headers) {
        Logger.d(TAG, sdk + " reads " + url + " with " + headers.size() + " headers");
        return new f(inputStream);
    }

    public static OutputStream a(String sdk, String url, OutputStream outputStream) {
        Logger.d(TAG, sdk + " writes to " + url);
        return outputStream;
    }

    public static FileOutputStream a(String sdk, String path, FileOutputStream outputStream) {
        Logger.d(TAG, sdk + " writes file " + path);
        return outputStream;
    }
}
