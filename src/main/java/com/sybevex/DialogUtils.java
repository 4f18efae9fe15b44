/*
 * Shows a non-cancelable confirmation dialog whose texts are string resources looked up by name,
 * and on confirmation asks AdManager to show a video. Init must run first to store the activity.
 * Each showDialog call then rebuilds the dialog on that activity's UI thread and shows it. The
 * builder, dialog and activity live in static fields shared by every call, and a static callback
 * object sends the positive button to DialogYes and the negative one to a plain dismiss.
 */
package com.sybevex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lin.sdk.ad.AdManager;

public class DialogUtils {

    private static AlertDialog alertDialog;
    private static Activity activity;
    private static AlertDialog.Builder builder;

    /**
     * Must be called before showDialog, which otherwise dereferences a null activity.
     */
    public static void Init(Activity mainActivity) {
        activity = mainActivity;
    }

    /**
     * 初始化
     */
    @SuppressLint("NewApi")
    private static void InitDialog(final Context context, String message, String title, String positive, String negative, final MyDialogInterface myDialogInterface) {
        // Replaces the static builder and dialog each time, so only the latest dialog is reachable
        // through alertDialog.
        builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        builder.setMessage(message);
        builder.setTitle(title);
        // Back presses and outside taps cannot close it, so only the two buttons dismiss the
        // dialog.
        builder.setCancelable(false);
        builder.setPositiveButton(positive,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        myDialogInterface.onPositiveButtonClick(dialog,which);
                    }
                });
        builder.setNegativeButton(negative,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        myDialogInterface.onNegativeButtonClick(dialog, which);
                    }
                });

        alertDialog = builder.create();
    }

    /**
     * 显示对话框
     */
    public static void showDialog() {

        // Building and showing are posted to the UI thread, so showDialog may be called from any
        // thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // ViewUtils here is the same-package class; a missing resource name gives an empty
                // title, message or button label.
                InitDialog(activity, ViewUtils.getString(activity, "my_dialog_msg"),  ViewUtils.getString(activity, "my_dialog_title"),  ViewUtils.getString(activity, "my_dialog_positive"),  ViewUtils.getString(activity, "my_dialog_negative"), myDialogInterface);
                alertDialog.show();
            }

        });

    }

    /**
     * 隐藏对话框
     */
    private void dismissDialog() {

        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * 对话框是否显示
     */
    private boolean isShow() {
        return alertDialog != null && alertDialog.isShowing();
    }

    /**
     * 回调接口
     */
    private interface MyDialogInterface {
        void onPositiveButtonClick(DialogInterface dialog, int which);

        void onNegativeButtonClick(DialogInterface dialog, int which);
    }

    /**
     * Initialized when the class loads, so it is set before any showDialog call reads it.
     */
    private static MyDialogInterface myDialogInterface = new MyDialogInterface() {
        @Override
        public void onPositiveButtonClick(DialogInterface dialog, int which) {
            // Dismisses the dialog first, then requests the ad through DialogYes.
            dialog.dismiss();
            DialogYes();
        }

        @Override
        public void onNegativeButtonClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };


    /**
     * 确认时的操作
     */
    private static void DialogYes() {
        AdManager.ShowVideo("videoID");
    }

}
