/*
 * Exercises AdManager's banner, interstitial, reward video and native ad, and the sybevex reward
 * dialog, against the test ad SDK on a MainActivity. Most tests click the activity's buttons, then
 * read AdManager's static helper objects (bannerUtils, insertUtils, nativeUtils) by reflection to
 * inspect their views and fire their listeners. Timing is checked with idleFor, which moves the
 * main looper's clock forward. Response builds native ads with a chosen mode, type, status and
 * marks for the layout tests.
 */
package com.lin.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lin.sdk.ad.util.Constants;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.vivodemo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idleFor(0) runs only tasks that are already due, letting start-up work finish without
        // moving the clock.
        idleFor(0);
    }

    @Test
    public void bannerShowsAtBottomCentreOnceAndIsTornDownOnDestroy() {
        click("Banner");
        LinearLayout banner = helper("bannerUtils", "content");
        View ad = banner.getChildAt(0);
        // The test SDK's banner is a TextView whose text names the placement id, and it sits at
        // bottom centre.
        assertEquals("banner banner-placeholder", ((TextView) ad).getText().toString());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        click("Banner");
        // A second Banner click keeps the same ad view, so no second banner loads while one is
        // showing.
        assertSame(ad, banner.getChildAt(0));
        AdManager.SetBannerHide();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        AdManager.SetBannerShow();
        assertEquals(View.VISIBLE, banner.getVisibility());
        ((IAdListener) helper("bannerUtils", "mTopIAdListener")).onAdFailed(new VivoAdError(40218, "no ad"));
        // onDestroy after a failure must hide and empty the banner and stop the pending retry, so
        // a minute later nothing has been added back.
        AdManager.onDestroy();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
        idleFor(60000);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void bannerRetriesAfterFailureAndReloadsAfterCloseOnlyWhenLunBo() {
        click("Banner");
        LinearLayout banner = helper("bannerUtils", "content");
        IAdListener listener = helper("bannerUtils", "mTopIAdListener");
        View first = banner.getChildAt(0);
        listener.onAdFailed(new VivoAdError(40218, "no ad"));
        // After a failure the banner reloads 2000 ms later: at 1999 ms the first view is still
        // there, and at 2000 ms a new one replaces it.
        idleFor(1999);
        assertSame(first, banner.getChildAt(0));
        idleFor(1);
        View second = banner.getChildAt(0);
        assertNotSame(first, second);
        // A close reloads the banner after 3000 ms, but only while isLunBo is true; once it is
        // false, a full minute passes with no reload.
        listener.onAdClosed();
        idleFor(2999);
        assertSame(second, banner.getChildAt(0));
        idleFor(1);
        View third = banner.getChildAt(0);
        assertNotSame(second, third);
        Constants.appInfo.setIsLunBo(false);
        listener.onAdClosed();
        idleFor(60000);
        assertSame(third, banner.getChildAt(0));
    }

    @Test
    public void interstitialShowsWhenReadyAndHidesTheBannerUntilClosed() {
        click("Banner");
        LinearLayout banner = helper("bannerUtils", "content");
        click("Insert");
        // Insert shows the loaded interstitial at once and hides the banner; the close callback
        // makes the banner visible again.
        assertTrue(logged("VivoInterstitialAd", "show interstitial-placeholder"));
        assertEquals(View.INVISIBLE, banner.getVisibility());
        IAdListener listener = helper("insertUtils", "mIAdListener");
        listener.onAdClosed();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void rewardVideoCompletionRewardsTheGame() {
        click("Video");
        // The reward log ends with the video id, and the "Unity" log records VedioReward being
        // called on VIDEOREWARD with playCompleted.
        assertTrue(logged("VivoAd", "播放完成,123"));
        assertTrue(logged("Unity", "VIDEOREWARD.VedioReward(playCompleted)"));
    }

    @Test
    public void legacyVideoRewardsOnlyOnCloseAfterCompletion() {
        new VideoUtils(activity).showVideo("legacy");
        idleFor(0);
        List<String> log = messages("VivoAd");
        assertTrue(log.indexOf("onVideoCompletion") < log.indexOf("onVideoCloseAfterComplete"));
        // Plus one means the reward line is the very next "VivoAd" log after
        // onVideoCloseAfterComplete, which itself comes after onVideoCompletion.
        assertEquals(log.indexOf("onVideoCloseAfterComplete") + 1, log.indexOf("播放完成,legacy"));
        assertTrue(logged("Unity", "VIDEOREWARD.VedioReward(playCompleted)"));
    }

    @Test
    public void sybevexDialogPositivePlaysARewardVideoAndNegativeCloses() {
        com.sybevex.DialogUtils.Init(activity);
        com.sybevex.DialogUtils.showDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看一段视频即可领取奖励，是否观看？", shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog with no reward; a second show followed by the
        // positive button plays the reward video for "videoID".
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertTrue(!dialog.isShowing() && !logged("VivoAd", "播放完成,videoID"));
        com.sybevex.DialogUtils.showDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(logged("VivoAd", "播放完成,videoID"));
    }

    @Test
    public void nativeAdShowsCentredInPlaceOfTheBannerUntilClosed() {
        click("Banner");
        LinearLayout banner = helper("bannerUtils", "content");
        click("Native");
        LinearLayout container = helper("nativeUtils", "mllContent");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // In portrait the native ad is centred at half the display width and hides the banner
        // while it is visible.
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(activity.getWindowManager().getDefaultDisplay().getWidth() / 2, params.width);
        View ad = container.getChildAt(0);
        assertEquals("native native-placeholder", text(ad, R.id.tv_title));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        click("Native");
        // Clicking Native again reuses the ad view already shown.
        assertSame(ad, container.getChildAt(0));
        // The ad's close icon sets the container to GONE and brings the banner back.
        ad.findViewById(R.id.img_close).performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void nativeContainerTakesTwoThirdsAndPaddingInLandscape() {
        // Switches to landscape, then builds a new MainActivity and calls AdManager.Init so the
        // native container is built again.
        RuntimeEnvironment.setQualifiers("+land");
        AdManager.Init(Robolectric.buildActivity(MainActivity.class).setup().get());
        LinearLayout container = helper("nativeUtils", "mllContent");
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // In landscape the width is two thirds of the screen, computed as width / 3 * 2 so the
        // rounding matches: 1920 gives 1280, and 1000 gives 666.
        assertEquals(width / 3 * 2, container.getLayoutParams().width);
        assertEquals(100, container.getPaddingLeft());
        assertEquals(100, container.getPaddingRight());
    }

    @Test
    public void nativeLayoutFollowsTheMaterialModeAndAnEmptyListOnlyLogs() {
        // The material mode picks the layout: 4 has a video view, -1 a description, 1 a
        // multi-image row, 2 a large image inside a RelativeLayout, and 3 a small layout with no
        // app info or description.
        assertNotNull(load(new Response(4, 2, 0, "", "", "")).findViewById(R.id.nvv_video));
        assertNotNull(load(new Response(-1, 2, 0, "", "", "")).findViewById(R.id.tv_desc));
        View multi = load(new Response(1, 2, 0, "", "", ""));
        assertNotNull(multi.findViewById(R.id.ll_multi_image));
        multi.findViewById(R.id.img_close).performClick();
        assertEquals(View.GONE, ((LinearLayout) helper("nativeUtils", "mllContent")).getVisibility());
        View large = load(new Response(2, 2, 0, "", "", ""));
        assertTrue(large.findViewById(R.id.iv_image).getParent() instanceof RelativeLayout);
        View tiny = load(new Response(3, 2, 0, "", "", ""));
        assertNull(tiny.findViewById(R.id.ll_app_info));
        assertNull(tiny.findViewById(R.id.tv_desc));
        NativeAdListener listener = helper("nativeUtils", "mNativeAdListener");
        // An empty list only logs the empty-list message and leaves the previous ad in place.
        listener.onADLoaded(new ArrayList<NativeResponse>());
        assertTrue(logged("VivoAd", "返回广告列表为空"));
        assertSame(tiny, ((LinearLayout) helper("nativeUtils", "mllContent")).getChildAt(0));
    }

    @Test
    public void nativeAdMarkAndInstallButtonFollowTheResponse() {
        // With a mark logo URL the logo is shown and the mark text hidden; status 0 uses the
        // install background, and the title is hidden here.
        View ad = load(new Response(2, 2, 0, "file:///nonexistent/mark.png", "", ""));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.tv_ad_mark_text).getVisibility());
        assertEquals(R.drawable.bg_install_btn, background(ad));
        assertEquals(View.GONE, ad.findViewById(R.id.tv_title).getVisibility());
        // Without a logo, the mark text is used before the tag; status 1 gives the open
        // background, and status 7 gives the detail background with the tag as the mark text.
        ad = load(new Response(2, 2, 1, "", "AD", "TAG"));
        assertEquals("AD", text(ad, R.id.tv_ad_mark_text));
        assertEquals(View.GONE, ad.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(R.drawable.bg_open_btn, background(ad));
        ad = load(new Response(2, 2, 7, "", "", "TAG"));
        assertEquals("TAG", text(ad, R.id.tv_ad_mark_text));
        assertEquals(R.drawable.bg_detail_btn, background(ad));
        // Ad type 8 with no marks shows the default mark text and hides the install button; ad
        // type 1 hides the app-info row and shows the title.
        ad = load(new Response(2, 8, 0, "", "", ""));
        assertEquals("广告", text(ad, R.id.tv_ad_mark_text));
        assertEquals(View.GONE, ad.findViewById(R.id.btn_install).getVisibility());
        ad = load(new Response(2, 1, 0, "", "", ""));
        assertEquals(View.GONE, ad.findViewById(R.id.ll_app_info).getVisibility());
        assertEquals("title", text(ad, R.id.tv_title));
    }

    private View load(NativeResponse response) {
        // Passes one response to the native listener, runs due tasks and returns the container's
        // first child, which is the inflated ad view.
        NativeAdListener listener = helper("nativeUtils", "mNativeAdListener");
        listener.onADLoaded(Collections.singletonList(response));
        idleFor(0);
        return ((LinearLayout) helper("nativeUtils", "mllContent")).getChildAt(0);
    }

    private static int background(View ad) {
        // Gives the drawable resource id that the install button's background was created from.
        return shadowOf(ad.findViewById(R.id.btn_install).getBackground()).getCreatedFromResId();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views that contain the text, ignoring case, and the first
        // match is clicked; a label that is not found throws IndexOutOfBoundsException.
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idleFor(0);
    }

    private static <T> T helper(String name, String field) {
        // Gets the named static helper from AdManager, then one of its instance fields.
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(AdManager.class, name), field);
    }

    static void idleFor(long millis) {
        // Moves the looper clock forward by millis and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static boolean logged(String tag, String message) {
        return messages(tag).contains(message);
    }

    /** A native ad of the given material mode, ad type, app status and ad marks. */
    private static class Response implements NativeResponse {
        /**
         * The getters return these values unchanged; title, description, icon, images and size are
         * fixed for every Response.
         */
        private final int mode, adType, status;
        private final String markUrl, markText, tag;

        Response(int mode, int adType, int status, String markUrl, String markText, String tag) {
            this.mode = mode;
            this.adType = adType;
            this.status = status;
            this.markUrl = markUrl;
            this.markText = markText;
            this.tag = tag;
        }

        public int getMaterialMode() { return mode; }
        public int getAdType() { return adType; }
        public int getAPPStatus() { return status; }
        public String getTitle() { return "title"; }
        public String getDesc() { return "desc"; }
        /**
         * File URLs that point at no file, so every image load fails.
         */
        public String getIconUrl() { return "file:///nonexistent/icon.png"; }
        public List<String> getImgUrl() { return Arrays.asList("file:///nonexistent/0.png", "file:///nonexistent/1.png", "file:///nonexistent/2.png"); }
        public int[] getImgDimensions() { return new int[] {690, 388}; }
        public String getAdMarkUrl() { return markUrl; }
        public String getAdMarkText() { return markText; }
        public String getAdTag() { return tag; }
        public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams params, View button) { }
        public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams params, View button, NativeVideoView video) { }
    }
}
