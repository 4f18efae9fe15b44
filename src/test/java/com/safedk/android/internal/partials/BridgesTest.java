/*
 * Exercises the static GooglemobiledddAdMob bridge wrappers around sensor, activity, file,
 * network, thread and media calls. Each wrapper passes through to the real call unless the system
 * property named by OFF names its feature, and in that case the wrapper refuses, drops or fails
 * the call as each test shows. Network, thread and video wrappers also write log lines, which
 * count matches by tag and message prefix. The property is cleared after every test so one test's
 * setting does not reach the next.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    /**
     * System property whose value names the feature to switch off: accelerometer, camera, files or
     * network in these tests.
     */
    private static final String OFF = "safedk.off.com.google.ads";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void switchesOn() {
        // Runs even when a test fails before clearing the property itself, so that test's feature
        // does not stay off for later tests.
        System.clearProperty(OFF);
    }

    @Test
    public void accelerometerOffRefusesOnlyAccelerometers() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(gyro);
        shadowOf(sm).addSensor(accel);
        SensorEventListener listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // With accelerometer off, the gyroscope still registers, while the accelerometer returns
        // false and no listener is added for it.
        System.setProperty(OFF, "accelerometer");
        assertTrue(GooglemobiledddAdMobAccelerometerBridge.sensorManagerRegisterListener(sm, listener, gyro, 0, null));
        assertFalse(GooglemobiledddAdMobAccelerometerBridge.sensorManagerRegisterListener(sm, listener, accel, 0, null));
        assertFalse(shadowOf(sm).hasListener(listener, accel));
        System.clearProperty(OFF);
        assertTrue(GooglemobiledddAdMobAccelerometerBridge.sensorManagerRegisterListener(sm, listener, accel, 0, null));
        assertTrue(shadowOf(sm).hasListener(listener, accel));
    }

    @Test
    public void cameraOffDropsCaptureIntentButStartsOthers() {
        // Both intents carry FLAG_ACTIVITY_NEW_TASK because they are started from the Application
        // context, not from an activity.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        System.setProperty(OFF, "camera");
        // With camera off, the capture intent is dropped without an exception, while the view
        // intent below still starts.
        GooglemobiledddAdMobCameraBridge.activityStartActivity(app, capture);
        assertNull(shadowOf(app).getNextStartedActivity());
        GooglemobiledddAdMobCameraBridge.activityStartActivity(app, view);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        System.clearProperty(OFF);
        GooglemobiledddAdMobCameraBridge.activityStartActivity(app, capture);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void filesRoundTripAndFailWhenOff() throws IOException {
        File file = new File(tmp.getRoot(), "ad.bin");
        byte[] data = "creative".getBytes(StandardCharsets.UTF_8);
        assertTrue(GooglemobiledddAdMobFilesBridge.fileCreateNewFile(file));
        // Closing the stream in try-with-resources finishes the write before the length is read
        // back.
        try (FileOutputStream out = GooglemobiledddAdMobFilesBridge.fileOutputStreamCtor(file)) {
            GooglemobiledddAdMobFilesBridge.fileOutputStreamWrite(out, data);
        }
        assertEquals(data.length, GooglemobiledddAdMobFilesBridge.fileLength(file));
        byte[] read = new byte[data.length];
        try (FileInputStream in = GooglemobiledddAdMobFilesBridge.fileInputStreamCtor(file)) {
            assertEquals(data.length, GooglemobiledddAdMobFilesBridge.fileInputStreamRead(in, read));
        }
        assertArrayEquals(data, read);
        assertTrue(GooglemobiledddAdMobFilesBridge.fileDelete(file));

        // Created before files is switched off, so delete has a real file to refuse.
        File kept = tmp.newFile("kept.bin");
        System.setProperty(OFF, "files");
        // With files off, createNewFile throws IOException and creates nothing, and delete returns
        // false and leaves the file in place.
        assertThrows(IOException.class, () -> GooglemobiledddAdMobFilesBridge.fileCreateNewFile(file));
        assertFalse(file.exists());
        assertFalse(GooglemobiledddAdMobFilesBridge.fileDelete(kept));
        assertTrue(kept.exists());
    }

    @Test
    public void networkReadsAndTracksStreamAndIsDeniedWhenOff() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad", exchange -> {
            byte[] body = "ad-body".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/ad");
            HttpURLConnection conn = (HttpURLConnection) GooglemobiledddAdMobNetworkBridge.urlOpenConnection(url);
            GooglemobiledddAdMobNetworkBridge.urlConnectionConnect(conn);
            InputStream in = GooglemobiledddAdMobNetworkBridge.urlConnectionGetInputStream(conn);
            // NetworkBridge.b maps an open connection to its input stream, and disconnect removes
            // the entry.
            assertSame(in, NetworkBridge.b.get(conn));
            assertEquals("ad-body", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            GooglemobiledddAdMobNetworkBridge.httpUrlConnectionDisconnect(conn);
            assertFalse(NetworkBridge.b.containsKey(conn));
            // The request is logged twice with this prefix across the connect, stream and
            // disconnect calls; the prefix ends at " in " so the rest of the message may vary.
            assertEquals(2, count("SafeDKNetwork", "com.google.ads request " + url + " in "));

            WebView webView = new WebView(app);
            GooglemobiledddAdMobNetworkBridge.webviewLoadUrl(webView, url.toString());
            assertEquals(url.toString(), shadowOf(webView).getLastLoadedUrl());
            assertEquals(1, count("SafeDKNetwork", "webview " + webView + " loads " + url));

            // With network off, opening a connection throws "Network access denied.", loadUrl is
            // dropped so the last loaded URL stays the same, and onPageFinished is still logged.
            System.setProperty(OFF, "network");
            IOException denied = assertThrows(IOException.class,
                    () -> GooglemobiledddAdMobNetworkBridge.urlOpenConnection(url));
            assertEquals("Network access denied.", denied.getMessage());
            GooglemobiledddAdMobNetworkBridge.webviewLoadUrl(webView, "https://example.com/");
            assertEquals(url.toString(), shadowOf(webView).getLastLoadedUrl());
            GooglemobiledddAdMobNetworkBridge.webViewOnPageFinished(webView, url.toString());
            assertEquals(1, count("SafeDKNetwork", "com.google.ads webview " + webView + " finished " + url));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void threadAndExecutorRunAndAreReported() throws Exception {
        // Counts down once from the plain thread and once from the executor's task, so await
        // returns true only if both ran within 5 seconds.
        CountDownLatch ran = new CountDownLatch(2);
        Thread thread = new Thread(ran::countDown);
        GooglemobiledddAdMobThreadBridge.threadStart(thread);
        // The executor is a lambda that runs each task on a new thread.
        GooglemobiledddAdMobThreadBridge.executorExecute(r -> new Thread(r).start(), ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The name is read on the test thread, so each report names the thread that called the
        // bridge, not the worker thread.
        assertEquals(2, count("SafeDKThread", "com.google.ads starts work on " + Thread.currentThread().getName()));
    }

    @Test
    public void mediaPlayerStartPlaysAndIsReported() throws IOException {
        // Registers a 1000 ms clip with no preparation delay, so prepare succeeds and start can
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("ad.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("ad.mp4");
        player.prepare();
        GooglemobiledddAdMobVideoBridge.MediaPlayerStart(player);
        assertTrue(player.isPlaying());
        assertEquals(1, count("CreativeInfoManager", "com.google.ads plays " + player));
    }

    /**
     * Counts the entries for the tag whose message starts with the prefix; entries under other
     * tags or with other prefixes are ignored.
     */
    private static int count(String tag, String prefix) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }
}
