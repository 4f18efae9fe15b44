// Stand-in for the SafeDK runtime (no registry serves it; its remote switches, brand-safety analysis and reporting are not rebuilt): the network switch and the request log. A feature is on unless the system property "safedk.off.<sdk>" names it.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkBridge {
    /**
     * The wrapped response streams of the connections that are still open.
     */
    public static final Map<HttpURLConnection, f> b = new ConcurrentHashMap<>();

    public static boolean isNetworkEnabled(String sdk) {
        return !System.getProperty("safedk.off." + sdk, "").contains("network");
    }

    public static void monitorRequest(String sdk, long startTime, String url) {
        Logger.d("SafeDKNetwork", sdk + " request " + url + " in " + (System.currentTimeMillis() - startTime) + " ms");
    }

    public static void logWebviewLoadURLRequest(WebView webView, String url) {
        Logger.d("SafeDKNetwork", "webview " + webView + " loads " + url);
    }

    public static void logWebviewPageFinished(WebView webView, String url, String sdk) {
        Logger.d("SafeDKNetwork", sdk + " webview " + webView + " finished " + url);
    }
}
