/*
 * Drives YinsiActivity through its consent flow. On the first start it shows a dialog whose
 * neutral button opens the privacy policy URL in an ACTION_VIEW intent and closes the dialog; the
 * dialog comes back when the activity resumes. The positive button starts LandSplashActivity and
 * finishes. Once consent is given, a later start goes straight to the splash without a new dialog.
 */
package com.lorvoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class YinsiActivityTest {

    @Test
    public void firstStartAsksForConsentAndLaterStartsGoStraightToTheSplash() {
        ActivityController<YinsiActivity> controller = Robolectric.buildActivity(YinsiActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The click's effects are posted to the main looper, so it is drained before the started
        // intents are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy.example/privacy", privacy.getDataString());
        assertFalse(dialog.isShowing());
        // Consent is still missing, so a pause and resume shows the dialog again.
        controller.pause().resume();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.lin.sdk.ad.LandSplashActivity", nextStartedClass());
        assertTrue(controller.get().isFinishing());

        // Only create is run, and the earlier positive click is enough for it to start the splash
        // and finish; the latest dialog is still the old one, so no new one was shown.
        YinsiActivity later = Robolectric.buildActivity(YinsiActivity.class).create().get();
        assertEquals("com.lin.sdk.ad.LandSplashActivity", nextStartedClass());
        assertTrue(later.isFinishing());
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static String nextStartedClass() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
