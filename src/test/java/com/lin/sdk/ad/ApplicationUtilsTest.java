/*
 * Checks that ApplicationUtils reports the app as in the foreground while a counted activity is
 * started, and not once it stops. A BaseActivity whose needStatistics returns false does not
 * count. isProgressSwitch turns true when a counted activity comes back from the background and
 * false again when another counted activity starts.
 */
package com.lin.sdk.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplicationUtilsTest {

    /** A screen that opts out of the foreground counting. */
    public static class Uncounted extends BaseActivity {
        @Override
        protected void doInit() {
        }

        @Override
        public boolean needStatistics(boolean isOnStartCall) {
            // Returning false keeps this screen out of the count, so setting it up below leaves
            // the app in the background.
            return false;
        }
    }

    @Test
    public void foregroundFollowsStartedAndStoppedActivitiesButNotUncountedOnes() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ApplicationUtils.isForceground());
        assertFalse(ApplicationUtils.isProgressSwitch());
        first.pause().stop();
        assertFalse(ApplicationUtils.isForceground());
        Robolectric.buildActivity(Uncounted.class).setup();
        assertFalse(ApplicationUtils.isForceground());
        first.start();
        assertTrue(ApplicationUtils.isForceground());
        // Restarting an activity that came back from the background is what sets the switch; the
        // fresh launch above left it false.
        assertTrue(ApplicationUtils.isProgressSwitch());
        Robolectric.buildActivity(Activity.class).setup();
        assertFalse(ApplicationUtils.isProgressSwitch());
    }
}
