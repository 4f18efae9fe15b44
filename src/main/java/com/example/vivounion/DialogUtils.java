/*
 * Wraps one lazily created AlertDialog behind a shared instance from getInstance. InitDialog
 * builds the dialog only when none exists, showDialog and isShow act on it, and dismissDialog
 * closes it and drops it, so the next InitDialog builds a fresh one. Button presses are forwarded
 * to the MyDialogInterface passed to InitDialog.
 */
package com.example.vivounion;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {
    AlertDialog.Builder builder;
    private static DialogUtils dialogUtils;
    public static DialogUtils getInstance() {
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        return dialogUtils;
    }
    private AlertDialog alertDialog;

    public interface MyDialogInterface {
        public void onNegativeButtonClick(DialogInterface dialogInterface, int i);
        public void onPositiveButtonClick(DialogInterface dialogInterface, int i);
    }


    /**
     * 初始化dialog
     * @param context
     * @param message   提示的message内容
     * @param title 标题内容
     * @param positiveButtonText    确定按钮的内容
     * @param negativeButtonText    取消按钮的内容
     * @param dialogInterface   dialog的回调接口
     */
    public void InitDialog(Context context, String message, String title, String positiveButtonText, String negativeButtonText, final MyDialogInterface dialogInterface) {
        // When a dialog already exists, its text and callback are kept and these arguments are
        // ignored; call dismissDialog first to change them.
        if (alertDialog == null){
            builder = new AlertDialog.Builder(context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            builder.setMessage(message);
            builder.setTitle(title);
            // Back presses and outside taps cannot close the dialog, so it closes only through a
            // button or dismissDialog.
            builder.setCancelable(false);
            builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogInterface.onPositiveButtonClick(dialog, which);
                }
            });
            builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogInterface.onNegativeButtonClick(dialog, which);
                }
            });
            alertDialog = builder.create();
        }

    }
    public void showDialog() {
        // Does nothing if InitDialog has not run since the last dismiss.
        if (alertDialog != null){
            alertDialog.show();
        }
    }

    /**
     * 隐藏dialog
     */
    public void dismissDialog() {
        if (alertDialog != null){
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
    /**
     * 判断dialog是否正在显示
     */
    public boolean isShow(){
        if(alertDialog != null){
            return alertDialog.isShowing();
        }
        return false;
    }

}
