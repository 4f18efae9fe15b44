/*
 * Checks that the three ViewUtils classes (com.dialog, com.sybevex, com.lin.sdk.ad.util) agree.
 * Each resolves ids, layouts, strings and drawables by resource name to the same generated R
 * values, and a missing name gives 0 or an empty string. A second test covers the isEmpty,
 * isclicked and printArray helpers. A third checks that LogUtils writes under the "VivoAd" tag
 * once logging is opened.
 */
package com.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.lin.sdk.ad.util.LogUtils;
import com.vivo.mobilead.vivodemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void resourcesAreFoundByNameThroughEachViewUtils() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.id.order_record, ViewUtils.getId(context, "order_record"));
        assertEquals(R.id.order_record, com.sybevex.ViewUtils.getId(context, "order_record"));
        assertEquals(R.id.order_record, com.lin.sdk.ad.util.ViewUtils.getId(context, "order_record"));
        assertEquals(R.layout.yinsi, ViewUtils.getLayout(context, "yinsi"));
        assertEquals(R.layout.yinsi, com.sybevex.ViewUtils.getLayout(context, "yinsi"));
        assertEquals(R.layout.yinsi, com.lin.sdk.ad.util.ViewUtils.getLayout(context, "yinsi"));
        assertEquals("vivodemo", ViewUtils.getString(context, "app_name"));
        assertEquals("vivodemo", com.sybevex.ViewUtils.getString(context, "app_name"));
        assertEquals("vivodemo", com.lin.sdk.ad.util.ViewUtils.getString(context, "app_name"));
        assertEquals(R.drawable.bg_open_btn, ViewUtils.getDrawable(context, "bg_open_btn"));
        assertEquals(R.drawable.bg_open_btn, com.sybevex.ViewUtils.getDrawable(context, "bg_open_btn"));
        assertEquals(R.drawable.bg_open_btn, com.lin.sdk.ad.util.ViewUtils.getDrawable(context, "bg_open_btn"));

        // An unknown name falls back to 0 for numeric resources and "" for strings; the lookup
        // does not throw.
        assertEquals(0, ViewUtils.getId(context, "missing"));
        assertEquals("", com.sybevex.ViewUtils.getString(context, "missing"));
        assertEquals(0, com.lin.sdk.ad.util.ViewUtils.getStyle(context, "missing"));
        assertEquals(0, ViewUtils.getColor(context, "missing"));
    }

    @Test
    public void emptinessClicksAndArraySearch() {
        // The literal text "null" counts as empty, like null and "", but a single space does not.
        assertTrue(ViewUtils.isEmpty(null) && ViewUtils.isEmpty("null") && ViewUtils.isEmpty(""));
        assertFalse(ViewUtils.isEmpty(" "));
        assertTrue(com.sybevex.ViewUtils.isEmpty("null"));
        // This isEmpty also accepts the number 0 and reports it as not empty.
        assertFalse(com.sybevex.ViewUtils.isEmpty(0));

        View a = new View(RuntimeEnvironment.getApplication());
        View b = new View(RuntimeEnvironment.getApplication());
        a.setId(7);
        b.setId(7);
        // Two different views that share the id 7 count as the same click, so isclicked compares
        // ids; a null second view gives false.
        assertTrue(ViewUtils.isclicked(a, b));
        assertFalse(com.sybevex.ViewUtils.isclicked(a, null));

        String[] array = {"ab", "bc"};
        // printArray returns the index of the element that contains the text: "c" is found in "bc"
        // at index 1, and "x" matches nothing, which gives -1.
        assertEquals(1, ViewUtils.printArray(array, "c"));
        assertEquals(-1, com.sybevex.ViewUtils.printArray(array, "x"));
    }

    @Test
    public void logUtilsWritesUnderItsTag() {
        LogUtils.openLog();
        LogUtils.log("hello");
        // Takes the newest "VivoAd" entry, because earlier entries may already exist from app
        // start-up.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("VivoAd").get(ShadowLog.getLogsForTag("VivoAd").size() - 1);
        assertEquals("hello", item.msg);
    }
}
