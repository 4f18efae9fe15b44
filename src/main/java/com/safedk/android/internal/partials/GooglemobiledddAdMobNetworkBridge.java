/*
 * Stands between the "com.google.ads" code and networking, letting URL connections, connectivity
 * queries, byte channels and WebView loads proceed only while NetworkBridge.isNetworkEnabled
 * reports that package enabled. Allowed HTTP calls note a start time, make the real call, then
 * pass the URL and start time to NetworkBridge.monitorRequest. Input and output streams are handed
 * to CreativeInfoManager, and its result is what the caller gets. Streams stored in
 * NetworkBridge.b by urlConnectionGetInputStream are taken out again by
 * httpUrlConnectionDisconnect, so those two calls pair up on the same connection. Denied
 * connection calls throw IOException, while denied WebView calls do nothing.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.g;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.List;
import java.util.Map;

public class GooglemobiledddAdMobNetworkBridge {


	public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager connectivityManager) {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
		if (NetworkBridge.isNetworkEnabled("com.google.ads")) {
			return connectivityManager.getActiveNetworkInfo();
		}
		else{
			// Null is also what ConnectivityManager returns when no network is active, so a denied
			// caller behaves as if it were offline.
			return null;
		}
	}

	public static URLConnection urlOpenConnection(URL url) throws IOException {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
		if(NetworkBridge.isNetworkEnabled("com.google.ads")) {
			return url.openConnection();
		}
		else{
			// Denial is reported as an IOException with a fixed message, which callers handle like
			// any other connection failure.
			throw new IOException("Network access denied.");
		}
	}

	public static void urlConnectionConnect(URLConnection urlConnection) throws IOException {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
		if(NetworkBridge.isNetworkEnabled("com.google.ads")) {
			long startTime = System.currentTimeMillis();
			urlConnection.connect();
			// Reporting happens only after connect returns. If connect throws, the request is not
			// passed to monitorRequest.
			NetworkBridge.monitorRequest("com.google.ads",startTime,urlConnection.getURL().toString());
		}
		else{
			throw new IOException("Network access denied.");
		}
	}

	public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
		if(NetworkBridge.isNetworkEnabled("com.google.ads")) {
			long startTime = System.currentTimeMillis();
			String url = urlConnection.getURL().toString();
			// Header fields are read before the body stream. On an HTTP connection that is not yet
			// open, this call sends the request, so startTime covers the whole round trip.
			Map<String, List<String>> headersFields = urlConnection.getHeaderFields();
			InputStream inputStream = CreativeInfoManager.a("com.google.ads", url, urlConnection.getInputStream(), headersFields);
			NetworkBridge.monitorRequest("com.google.ads",startTime,url);
			// The connection is followed only when it is an HttpURLConnection and
			// CreativeInfoManager returned an f; otherwise the stream is simply returned.
			if(urlConnection instanceof HttpURLConnection && inputStream instanceof f){
				Logger.d("SafeDKNetwork", "following HttpURLConnection:" + urlConnection + " and stream: " + inputStream);
				f partialInputStream = (f) inputStream;
				HttpURLConnection httpURLConnection = (HttpURLConnection)urlConnection;
				// The entry put here under this connection is removed by
				// httpUrlConnectionDisconnect, which then calls a() on the stream.
				NetworkBridge.b.put(httpURLConnection, partialInputStream);
				partialInputStream.a(httpURLConnection);
			}

			return inputStream;
		}
		else{
			throw new IOException("Network access denied.");
		}
	}

	public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
		if(NetworkBridge.isNetworkEnabled("com.google.ads")) {
			long startTime = System.currentTimeMillis();
			// The connected flag must be read before getOutputStream, since that call opens the
			// connection and would otherwise make the flag always true.
			boolean connected = (Boolean) g.a(urlConnection,"connected");
			OutputStream outputStream = urlConnection.getOutputStream();
			String urlRequest = urlConnection.getURL().toString();
			outputStream = CreativeInfoManager.a("com.google.ads", urlRequest, outputStream);

			// A connection that was already open has been recorded when it connected.
			if (!connected) {
				NetworkBridge.monitorRequest("com.google.ads",startTime,urlRequest);
			}

			return outputStream;
		}
		else{
			throw new IOException("Network access denied.");
		}
	}

	public static int httpUrlConnectionGetResponseCode(HttpURLConnection urlConnection) throws IOException {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
		if(NetworkBridge.isNetworkEnabled("com.google.ads")) {
			long startTime = System.currentTimeMillis();
			int responseCode = urlConnection.getResponseCode();
			String urlRequest = urlConnection.getURL().toString();

			// This reports on every call without checking the connected flag, so repeated calls on
			// one connection are each reported.
			NetworkBridge.monitorRequest("com.google.ads",startTime,urlRequest);
			// CreativeInfoManager is told of the URL only after the response code has arrived.
			CreativeInfoManager.a("com.google.ads", urlRequest);

			return responseCode;
		}
		else{
			throw new IOException("Network access denied.");
		}
	}

	public static String httpUrlConnectionGetResponseMessage(HttpURLConnection urlConnection) throws IOException {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");
		if(NetworkBridge.isNetworkEnabled("com.google.ads")) {
			long startTime = System.currentTimeMillis();
			// The flag is read before getResponseMessage, which connects if needed, so only the
			// call that opens the connection is reported.
			boolean connected = (Boolean) g.a(urlConnection,"connected");
			String responseMessage = urlConnection.getResponseMessage();
			if(!connected) {
				NetworkBridge.monitorRequest("com.google.ads", startTime, urlConnection.getURL().toString());
			}

			return responseMessage;
		}
		else{
			throw new IOException("Network access denied.");
		}
	}

	public static void httpUrlConnectionDisconnect(HttpURLConnection urlConnection) {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
		// With network access off, nothing here runs: the stored stream stays in place and the
		// connection is not disconnected.
		if(NetworkBridge.isNetworkEnabled("com.google.ads")) {
			// Cleanup of the stored stream catches every Throwable, so a failure there cannot stop
			// the disconnect below.
			try {
				f partialOutputStream = NetworkBridge.b.remove(urlConnection);
				// Connections whose input stream was not stored by urlConnectionGetInputStream
				// yield null here and skip straight to disconnect.
				if(partialOutputStream != null){
					partialOutputStream.a();
				}
			} catch (Throwable e) {
			}
			urlConnection.disconnect();
		}
	}

	/**
	 * Only the creation of the channel is gated. Reads through the returned channel go to the
	 * given stream without a further check.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	public static ReadableByteChannel channelsNewChannel(InputStream inputStream) throws IOException {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->channelsNewChannel(Ljava/io/InputStream;)Ljava/nio/channels/ReadableByteChannel;");
		if(NetworkBridge.isNetworkEnabled("com.google.ads")) {
			return Channels.newChannel(inputStream);
		}
		else{
			throw new IOException("Network access denied.");
		}
	}

	/* webview */
	public static void webviewLoadUrl(WebView webView, String url) {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
		if(NetworkBridge.isNetworkEnabled("com.google.ads")) {
			// The request is passed to NetworkBridge.logWebviewLoadURLRequest before loadUrl, and
			// a denied call neither logs nor loads.
			Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url);
			NetworkBridge.logWebviewLoadURLRequest(webView, url);
			webView.loadUrl(url);
		}
	}

	public static void webviewLoadData(WebView webView, String data, String mimeType, String encoding) {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->webviewLoadData(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
		if(NetworkBridge.isNetworkEnabled("com.google.ads")) {
			// Unlike loadDataWithBaseURL, inline data loaded this way is not passed to
			// CreativeInfoManager.
			webView.loadData(data, mimeType, encoding);
		}
	}

	public static void webviewLoadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
		if(NetworkBridge.isNetworkEnabled("com.google.ads")) {
			// The base URL and data are handed to CreativeInfoManager together with the WebView's
			// toString() before the page is loaded.
			CreativeInfoManager.a(baseUrl, data, webView.toString(), "com.google.ads");
			webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
		}
	}

	public static void webViewOnPageFinished(WebView webView, String url) {
		Logger.d("GooglemobiledddAdMobNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
		// This call is not gated, so page-finished events are passed to NetworkBridge on every
		// call, along with the package name.
		NetworkBridge.logWebviewPageFinished(webView, url, "com.google.ads");
	}

}
