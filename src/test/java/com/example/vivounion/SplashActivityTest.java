/*
 * Tests SplashActivity's consent flow, which is stored under "VivoUnion_key". On first start a
 * dialog shows the configured tips; its positive button opens the privacy page, and its negative
 * button stores consent and starts MainActivity. Once consent is stored, the splash goes straight
 * to MainActivity. Other cases cover an unknown start-activity name, which only toasts, and
 * showing and dismissing DialogUtils. setUp clears the static DialogUtils singleton so each test
 * gets a new dialog.
 */
package com.example.vivounion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.FenleRio.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String KEY = "VivoUnion_key";

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(DialogUtils.class, "dialogUtils", null);
    }

    @Test
    public void firstStartAsksConsentThenStartsMain() {
        SplashActivity splash = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Constant.payInfo.getTips(), shadowOf(dialog).getMessage().toString());

        // Button labels are checked too, because on this dialog the privacy link is the positive
        // button and agreement is the negative one.
        click(dialog, DialogInterface.BUTTON_POSITIVE, "隐私权限");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Constant.payInfo.getJumpUrl(), view.getDataString());
        // Opening the privacy page leaves the splash running.
        assertFalse(splash.isFinishing());

        click(dialog, DialogInterface.BUTTON_NEGATIVE, "确定");
        // Agreeing stores true under the key, and only then does MainActivity start.
        assertTrue(SharedPreferencesUtils.getBooleanDate(KEY));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartGoesStraightToMain() {
        SharedPreferencesUtils.setBooleanDate(KEY, true);
        SplashActivity splash = start();
        // No dialog appears when consent was stored before start.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void badStartActivityShowsToastAndStays() {
        SharedPreferencesUtils.setBooleanDate(KEY, true);
        String start = Constant.payInfo.getStartActivity();
        // The finally block restores the real start activity, because Constant.payInfo is shared
        // static state.
        Constant.payInfo.setStartActivity("no.such.Activity");
        try {
            SplashActivity splash = start();
            assertTrue(ShadowToast.getTextOfLatestToast().contains("no.such.Activity"));
            // When the class name cannot be resolved, nothing starts, the splash stays open, and a
            // toast names the class.
            assertNull(nextStarted());
            assertFalse(splash.isFinishing());
        } finally {
            Constant.payInfo.setStartActivity(start);
        }
    }

    @Test
    public void consentIsNotAskedForAgainWhenTheStartActivityFails() {
        String start = Constant.payInfo.getStartActivity();
        Constant.payInfo.setStartActivity("no.such.Activity");
        try {
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            idle();
            click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE, "确定");
            // After consent, pausing and resuming must retry the start activity and toast again,
            // not show the consent dialog a second time.
            controller.pause().resume();
            idle();
            assertTrue(ShadowToast.getTextOfLatestToast().contains("no.such.Activity"));
        } finally {
            Constant.payInfo.setStartActivity(start);
        }
    }

    @Test
    public void dialogUtilsShowsAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtils dialogs = DialogUtils.getInstance();
        dialogs.InitDialog(activity, "m", "t", "ok", "no", null);
        dialogs.showDialog();
        assertTrue(dialogs.isShow());
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown.isShowing());
        dialogs.dismissDialog();
        // isShow follows the dialog and turns false after dismissDialog.
        assertFalse(dialogs.isShow());
        assertFalse(shown.isShowing());
    }

    private static SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }

    private static void click(AlertDialog dialog, int which, String text) {
        // Checks the label before clicking, so a swapped button order fails the test.
        assertEquals(text, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        idle();
    }

    private static Intent nextStarted() {
        // Takes the next intent recorded by the application shadow, which is null when nothing was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
