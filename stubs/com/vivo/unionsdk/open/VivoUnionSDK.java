// Stand-in for the vivo union SDK (sign-in and billing, not rebuilt; no registry serves it): a
// local account and an order book. Payment answers unpaid unless a test's own call to
// setTestPaid(true) says otherwise; paid orders stay missed until reported complete.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static MissOrderEventHandler missOrderEventHandler;
    private static VivoAccountCallback accountCallback;
    private static String openId;
    private static boolean testPaid = false;
    private static int transCount = 0;
    // Paid orders not yet reported complete, each with the open id of the user who paid it.
    private static final Map<OrderResultInfo, String> missedOrders = new LinkedHashMap<>();

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i(TAG, "init " + appId);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Signs in the local account, whose open id is made on its first sign-in.
     */
    public static void login(Activity activity) {
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
        }
        final String id = openId;
        post(() -> accountCallback.onVivoAccountLogin("vivo-player", id, "token-" + id));
    }

    /**
     * Only a test may call this: billing answers unpaid until it does.
     */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, final VivoPayCallback callback) {
        if (!testPaid) {
            final OrderResultInfo unpaid = new OrderResultInfo(payInfo.getCpOrderNo(), null);
            post(() -> callback.onVivoPayResult(-1, unpaid));
            return;
        }
        final OrderResultInfo paid = new OrderResultInfo(payInfo.getCpOrderNo(), "T" + System.currentTimeMillis() + "-" + (++transCount));
        synchronized (missedOrders) {
            missedOrders.put(paid, payInfo.getExtUid());
        }
        post(() -> callback.onVivoPayResult(0, paid));
    }

    /**
     * Hands this user's paid orders that were not reported complete to the missed-order handler.
     */
    public static void queryMissOrderResult(String openId) {
        final List<OrderResultInfo> found = new ArrayList<>();
        synchronized (missedOrders) {
            for (Map.Entry<OrderResultInfo, String> order : missedOrders.entrySet()) {
                if (order.getValue().equals(openId)) {
                    found.add(order.getKey());
                }
            }
        }
        if (!found.isEmpty() && missOrderEventHandler != null) {
            post(() -> missOrderEventHandler.process(found));
        }
    }

    public static void reportOrderComplete(List<String> transNos, boolean isReOrder) {
        Log.i(TAG, "complete " + transNos + (isReOrder ? " (re-order)" : ""));
        synchronized (missedOrders) {
            missedOrders.keySet().removeIf(order -> transNos.contains(order.getTransNo()));
        }
    }

    /**
     * The local account has no real-name info.
     */
    public static void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        post(() -> callback.onGetRealNameInfoSucc(false, 0));
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
