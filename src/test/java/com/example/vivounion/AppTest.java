/*
 * Starts Robolectric with three different Application classes and checks the start-up work through
 * static state and log lines. The manifest App loads both JSON configs into Constant.payInfo and
 * Constants.appInfo and starts the pay SDK, the ad SDK, the hot splash and UMConfigure.
 * com.lin.sdk.ad.App sets up the ad side. com.example.tempttt.App sets up UMConfigure,
 * ShadowManager and the ad side.
 */
package com.example.vivounion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.lin.sdk.ad.ApplicationUtils;
import com.lin.sdk.ad.util.Constants;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void manifestApplicationReadsBothConfigsAndStartsBothSdks() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // Runs anything posted to the main looper during start-up before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("com.example.vivounion.MainActivity", Constant.payInfo.getStartActivity());
        assertEquals(2, Constant.payInfo.getGoodsInfo().getIds().length);
        assertEquals("com.lin.sdk.ad.MainActivity", Constants.appInfo.getMain_Activity());
        assertEquals(2, Constants.appInfo.getPERMISSIONS().length);
        assertTrue(Constants.appInfo.getIsLunBo());

        // A non-null missOrderEventHandler shows that a missed-order handler was registered with
        // the SDK.
        assertNotNull(ReflectionHelpers.getStaticField(VivoUnionSDK.class, "missOrderEventHandler"));
        assertTrue(logged("VivoUnionSDK", "init appid-placeholder"));
        assertTrue(logged("VivoAdManager", "init media media-placeholder"));
        assertTrue(logged("VivoAdManager", "hot splash splash-placeholder, 1"));
        assertTrue(logged("VivoAd", "suceess"));
        assertTrue(logged("UMConfigure", "init com.vivo.mobilead.vivodemo, device type 1"));
        assertEquals(app, ApplicationUtils.getInstance());
        assertTrue(ApplicationUtils.isForceground());
    }

    @Test
    public void hotSplashIsOffWhenTheSettingIsZero() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putInt("hot_splash", 0).commit();
        // Clears the log so the count below sees only the log lines from this Init call.
        ShadowLog.clear();
        ApplicationUtils.Init(app);
        assertTrue(logged("VivoAdManager", "init media media-placeholder"));
        // With "hot_splash" stored as 0, Init writes only the media init line under
        // "VivoAdManager" and no hot-splash line.
        assertEquals(1, ShadowLog.getLogsForTag("VivoAdManager").size());
    }

    @Test
    @Config(application = com.lin.sdk.ad.App.class)
    public void adApplicationStartsTheAdSide() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof com.lin.sdk.ad.App);
        assertSame(app, ApplicationUtils.getInstance());
        // The ad-only App still fills Constants.appInfo from its config.
        assertEquals("media-placeholder", Constants.appInfo.getMEDIA_ID());
    }

    @Test
    @Config(application = com.example.tempttt.App.class)
    public void tempApplicationStartsUmengThePaySideAndTheAdSide() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(logged("UMConfigure", "init com.vivo.mobilead.vivodemo, device type 1"));
        // tempttt.App passes itself to both ShadowManager.app and ApplicationUtils.
        assertSame(app, ShadowManager.app);
        assertSame(app, ApplicationUtils.getInstance());
    }

    /**
     * Needs an exact match of the whole message under the tag; a matching prefix is not enough.
     */
    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
