/*
 * Robolectric test of com.dialog.DialogUtils's half-screen popup. It initialises the helper on a
 * plain Activity, shows the popup and reads the private static popupWindow field by reflection to
 * check its size. It also checks that a second ShowDialog reuses the same window. It then clicks
 * the popup's three views in turn, checking the clipboard and toast, the ACTION_VIEW privacy
 * intent, and that the last button dismisses the popup.
 */
package com.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.PopupWindow;

import com.vivo.mobilead.vivodemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void halfScreenPopupIsNotStackedAndItsViewsWork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtils.Init(activity);
        DialogUtils.ShowDialog();
        PopupWindow popup = ReflectionHelpers.getStaticField(DialogUtils.class, "popupWindow");
        assertTrue(popup.isShowing());
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The expected size is half the display in each direction; for example, 1080x1920 pixels
        // gives a 540x960 popup, and integer division drops any odd pixel.
        assertEquals(metrics.widthPixels / 2, popup.getWidth());
        assertEquals(metrics.heightPixels / 2, popup.getHeight());
        DialogUtils.ShowDialog();
        // The same instance shows that ShowDialog builds no second popup while one exists.
        assertSame(popup, ReflectionHelpers.getStaticField(DialogUtils.class, "popupWindow"));

        popup.getContentView().findViewById(R.id.user_yinsi_content).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(" QQ号码已复制到粘贴板", ShadowToast.getTextOfLatestToast());

        popup.getContentView().findViewById(R.id.btn_yinsi_test).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy.example/privacy", privacy.getDataString());

        popup.getContentView().findViewById(R.id.btn_yinsi_no).performClick();
        assertFalse(popup.isShowing());
    }
}
