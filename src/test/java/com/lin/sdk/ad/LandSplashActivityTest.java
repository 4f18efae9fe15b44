/*
 * Drives LandSplashActivity under Robolectric from its permission prompt, through the splash ad
 * load, to the start of MainActivity. The ad's callbacks are reached through the private
 * mSplashAdListener field so each test can play the SDK's part. The helpers build on one another:
 * start creates the activity and keeps its controller, loadWithoutAnswer grants the prompt and
 * silences the ad, and nextStarted drains the started intents. The last test checks
 * PermissionUtils on its own: a mixed result reports only the denied entries, and a full grant
 * reports success.
 */
package com.lin.sdk.ad;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.lin.sdk.ad.AdManagerTest.idleFor;
import static com.lin.sdk.ad.AdManagerTest.logged;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.PermissionUtils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LandSplashActivityTest {
    private static final String MAIN = "com.lin.sdk.ad.MainActivity";
    /**
     * Set by start and by the stored-settings test, so a test can pause and resume the same
     * activity after a helper returns.
     */
    private ActivityController<LandSplashActivity> controller;

    @Test
    public void refusedPermissionsStillLoadTheSplashAdThenOpenTheMainActivity() {
        LandSplashActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(Constants.appInfo.getPERMISSIONS(), request.requestedPermissions);
        // The activity gets the same request code and permissions it asked for, with a denial for
        // each, and it still goes on to load the ad.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        idleFor(0);
        // Nothing is stored in the setting preferences, so the load runs with timeout 3 and the
        // vivodemo title and vivo ads demo description.
        assertTrue(logged("VivoSplashAd", "load splash-placeholder, timeout 3, vivodemo, vivo ads demo, orientation 1"));
        assertEquals(MAIN, nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedPermissionsLoadAtOnceWithTheStoredSettings() {
        // commit writes synchronously, so the activity reads 5, title and desc when it loads
        // instead of the defaults.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putInt("splash_ad_time", 5).putString("app_title", "title").putString("app_desc", "desc").commit();
        // The permissions are held before setup, so the activity asks for none and the last
        // requested permission stays null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.appInfo.getPERMISSIONS());
        controller = Robolectric.buildActivity(LandSplashActivity.class).setup();
        idleFor(0);
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
        assertTrue(logged("VivoSplashAd", "load splash-placeholder, timeout 5, title, desc, orientation 1"));
        assertEquals(MAIN, nextStarted());
    }

    @Test
    public void noAdOrNoAdShownWithinFiveSecondsOpensTheMainActivity() {
        LandSplashActivity activity = loadWithoutAnswer();
        listener(activity).onNoAD(new AdError(40218, "no ad"));
        assertEquals(MAIN, nextStarted());
        assertTrue(activity.isFinishing());

        activity = loadWithoutAnswer();
        // At 4999 ms the splash is still waiting; the single extra millisecond reaches 5000 and
        // opens MainActivity.
        idleFor(4999);
        assertNull(nextStarted());
        idleFor(1);
        assertEquals(MAIN, nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pendingClickWaitsWhileTheLandingPageIsInFront() {
        SplashAdListener listener = listener(loadWithoutAnswer());
        listener.onADPresent();
        listener.onADClicked();
        // The pause stands in for a landing page covering the splash; a dismissal that arrives
        // while paused is held, even through 6000 ms of idle time.
        controller.pause();
        listener.onADDismissed();
        idleFor(6000);
        assertNull(nextStarted());
        // Resuming releases the held dismissal, so MainActivity starts with no further idling.
        controller.resume();
        assertEquals(MAIN, nextStarted());
    }

    @Test
    public void clickThatOpensNothingGoesOnAfter200Milliseconds() {
        SplashAdListener listener = listener(loadWithoutAnswer());
        listener.onADPresent();
        listener.onADClicked();
        // Without a pause after the click, the dismissal waits exactly 200 ms: nothing has started
        // at 199 ms, and MainActivity starts at 200.
        idleFor(199);
        assertNull(nextStarted());
        idleFor(1);
        assertEquals(MAIN, nextStarted());
    }

    @Test
    public void backMovesTheTaskBackAndHomeIsConsumed() {
        LandSplashActivity activity = start();
        // Both keys are reported as handled and neither one finishes the splash.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void permissionResultSucceedsOnlyWhenEveryPermissionIsGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtils utils = new PermissionUtils(activity);
        final List<String> outcomes = new ArrayList<>();
        PermissionUtils.PermissionCallBack callBack = new PermissionUtils.PermissionCallBack() {
            @Override
            public void permissionRegisterSuccess(String... permissions) {
                outcomes.add("success " + Arrays.toString(permissions));
            }

            @Override
            public void permissionRegisterError(String... permissions) {
                outcomes.add("error " + Arrays.toString(permissions));
            }
        };
        String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        utils.requestPermission(callBack, permissions);
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // One grant and one denial produce the error callback, listing only
        // WRITE_EXTERNAL_STORAGE, the denied entry.
        utils.handleRequestPermissionsResult(requestCode, callBack, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED});
        utils.handleRequestPermissionsResult(requestCode, callBack, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // With both permissions already held, requestPermission itself reports success, giving the
        // third outcome without a result call.
        utils.requestPermission(callBack, permissions);
        String both = Arrays.toString(permissions);
        assertEquals(Arrays.asList("error [android.permission.WRITE_EXTERNAL_STORAGE]", "success " + both, "success " + both), outcomes);
    }

    /** Starts the splash; the permission prompt is left open. */
    private LandSplashActivity start() {
        // The controller is kept in the field so later lifecycle steps act on this same activity.
        controller = Robolectric.buildActivity(LandSplashActivity.class).setup();
        return controller.get();
    }

    /** Starts the splash and grants its permissions, but lets the ad answer nothing. */
    private LandSplashActivity loadWithoutAnswer() {
        LandSplashActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting both permissions is what starts the ad load.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        // Closed right after loading starts, so no ad callback arrives unless a test calls the
        // listener itself or lets the 5000 ms limit fire.
        activity.vivoSplashAd.close();
        return activity;
    }

    private static SplashAdListener listener(LandSplashActivity activity) {
        // This is the listener the SDK would call; tests invoke onADPresent, onADClicked,
        // onADDismissed and onNoAD on it directly.
        return ReflectionHelpers.getField(activity, "mSplashAdListener");
    }

    /** The next activity started by class name, past the permission prompts. */
    private static String nextStarted() {
        // Each call removes one intent from the queue, so skipped intents are gone for later
        // calls, and null means the queue is empty.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }
}
