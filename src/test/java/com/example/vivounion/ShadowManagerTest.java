/*
 * Drives the pay side through MainActivity's buttons on the test SDK. setUp clears ShadowManager's
 * singleton, its Openid and the SDK's missed orders, then starts MainActivity, whose start-up logs
 * in and checks real-name status. The tests cover the minor notice, failed and successful payment,
 * reporting by trans number, a missed order reported once as a re-order, paying after logout, the
 * exit dialog, order-string parsing, Charging's index and the signature's inputs. click finds a
 * Button by its text under the content view and then idles the main looper.
 */
package com.example.vivounion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.FenleRio.StringUtils;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShadowManagerTest {
    private static final String GOOD = "com.raft.shopcoins250";
    private Activity activity;

    @Before
    public void setUp() {
        // Static state lives on between tests in one JVM, so it is reset here; otherwise a
        // previous test's login or pending orders would carry over.
        ReflectionHelpers.setStaticField(ShadowManager.class, "shadowManager", null);
        ReflectionHelpers.setStaticField(ShadowManager.class, "Openid", "");
        ((Map<?, ?>) ReflectionHelpers.getStaticField(VivoUnionSDK.class, "missedOrders")).clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // The paid flag is static on the SDK class, so it is switched back off after every test,
        // including failed ones.
        VivoUnionSDK.setTestPaid(false);
    }

    @Test
    public void initLogsInAndChecksRealName() {
        assertEquals(1, logs("VivoAd", "登录完成").size());
        assertEquals(1, logs("VivoAd", "未实名认证，请进行实名认证").size());
    }

    @Test
    @Config(shadows = MinorSdk.class)
    public void minorGetsNotice() {
        // The MinorSdk shadow reports a verified user aged 16, which must produce the minor notice
        // toast.
        assertEquals("您是未成年人，请合理安排游戏时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidFails() {
        click("Pay");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Without payment, nothing is reported complete to the SDK.
        assertTrue(logs("VivoUnionSDK", "complete").isEmpty());
    }

    @Test
    public void paidIsReportedByTransNo() {
        VivoUnionSDK.setTestPaid(true);
        click("Pay");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The success log is the prefix, then a 32-character lowercase hex order id, '%', the good
        // id, '&' and a trans number starting with T; group 1 captures that trans number.
        Matcher m = Pattern.compile("支付成功：[0-9a-f]{32}%" + Pattern.quote(GOOD) + "&(T\\S+)")
                .matcher(logs("VivoAd", "支付成功：").get(0));
        assertTrue(m.matches());
        click("CheckPay");
        // CheckPay reports exactly that trans number as a normal completion without the re-order
        // suffix, and no missed-order callback is logged for an order that was already delivered.
        assertEquals(List.of("complete [" + m.group(1) + "]"), logs("VivoUnionSDK", "complete"));
        assertTrue(logs("VivoAd", "补单回调").isEmpty());
    }

    @Test
    public void missedOrderIsReportedOnceAsReOrder() {
        VivoUnionSDK.setTestPaid(true);
        String openId = ReflectionHelpers.getStaticField(ShadowManager.class, "Openid");
        // Pays through the SDK directly with a no-op callback, bypassing the app's Pay button, so
        // the app has not handled this paid order when CheckPay runs.
        VivoUnionSDK.payV2(activity, VivoSign.createPayInfo(openId, order("x%" + GOOD, "2500")),
                (code, info) -> { });
        click("CheckPay");
        // Clicking twice checks that the missed order is delivered and reported only once.
        click("CheckPay");
        List<String> done = logs("VivoUnionSDK", "complete");
        assertEquals(1, done.size());
        assertTrue(done.get(0).matches("complete \\[T\\S+\\] \\(re-order\\)"));
        // The delivered log line starts with the cpOrderNo passed above, then '&' and the trans
        // number.
        assertEquals(1, logs("VivoAd", "支付成功：x%" + GOOD + "&T").size());
    }

    @Test
    public void payAfterLogoutAsksForLoginAndPaysNothing() {
        VivoAccountCallback callback = ReflectionHelpers.getStaticField(VivoUnionSDK.class, "accountCallback");
        // Calls the account callback that the SDK captured, so the app treats the user as logged
        // out.
        callback.onVivoAccountLogout(0);
        click("Pay");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A second login-complete log and no order-number log mean that Pay started a login
        // instead of an order.
        assertEquals(2, logs("VivoAd", "登录完成").size());
        assertTrue(logs("VivoAd", "订单号为").isEmpty());
    }

    @Test
    public void exitCancelKeepsActivity() {
        click("Exit");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        // Runs posted work before checking that the dialog closed and the activity was not
        // finished.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void orderStringsRoundTripAndChargingIndex() {
        // getString joins an order id and a trans number, and the three getters split them apart
        // again; the good id is the part of the order id after '%'.
        String s = StringUtils.getString("a1%" + GOOD, "T9");
        assertEquals("a1%" + GOOD, StringUtils.getOrderId(s));
        assertEquals(GOOD, StringUtils.getGoodId(s));
        assertEquals("T9", StringUtils.getTransNo(s));
        assertEquals(1, Charging.getIndex(GOOD));
        // Charging gives this good index 1 and an unknown id 999.
        assertEquals(999, Charging.getIndex("no.such.good"));
    }

    @Test
    public void signatureCoversOrderFieldsAndAppkey() {
        String key = Constant.payInfo.getAppkey();
        String base = sign(order("o1", "600"));
        // Changing only the amount, from 600 to 601, changes the signature.
        assertNotEquals(base, sign(order("o1", "601")));
        try {
            // The finally block restores the appkey, because Constant.payInfo is static and later
            // tests share it.
            Constant.payInfo.setAppkey(key + "x");
            assertNotEquals(base, sign(order("o1", "600")));
        } finally {
            Constant.payInfo.setAppkey(key);
        }
    }

    private static String sign(OrderBean order) {
        // Reads the private vivoSignature field from the built VivoPayInfo.
        return ReflectionHelpers.getField(VivoSign.createPayInfo("user", order), "vivoSignature");
    }

    private static OrderBean order(String cpOrderNo, String amount) {
        // Every field except order number and amount is fixed, so any difference in the signature
        // comes from those two.
        return new OrderBean(cpOrderNo, "ext", "http://n.example", amount, "250金币", "desc");
    }

    private void click(String text) {
        find(activity.findViewById(android.R.id.content), text).performClick();
        idle();
    }

    /**
     * Depth-first search for the first Button whose text equals the given text; it returns null if
     * there is none, and click then throws NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag, String prefix) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    @Implements(VivoUnionSDK.class)
    public static class MinorSdk {
        @Implementation
        protected static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
            // Reports real-name verification as done, with age 16.
            callback.onGetRealNameInfoSucc(true, 16);
        }
    }
}
