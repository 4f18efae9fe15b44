/*
 * Shows a centred popup built from the "yinsi" layout over the activity given to Init, and wires
 * its three views: one dismisses the popup, one opens a web page, and tapping the content copies a
 * fixed string to the clipboard. Activity and popup are static, so Init must run before
 * ShowDialog, and a later Init replaces the activity that every later call uses. Layout and view
 * ids are looked up by name through ViewUtils each time the popup is shown.
 */
package com.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

public class DialogUtils {

    private static PopupWindow popupWindow;
    private static Activity activity;
    private final static String TAG = "DialogUtils";
    private static  String copyQQ="123456789";

    public static void Init(Activity mActivity){
        activity = mActivity;
    }

    public static void ShowDialog(){
        // Skips building a second popup while one is on screen; a dismissed popup is replaced by a
        // new one.
        if(popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new PopupWindow(activity);
        View view = LayoutInflater.from(activity).inflate(ViewUtils.getLayout(activity, "yinsi"), null);
        popupWindow.setContentView(view);

        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sizes the popup to half the screen in each dimension, e.g. 1080x1920 pixels gives
        // 540x960.
        popupWindow.setHeight(outMetrics.heightPixels / 2);
        popupWindow.setWidth(outMetrics.widthPixels / 2);
        setButtonClick(view,popupWindow);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private static void setButtonClick(View view, final PopupWindow popupWindow){
        // Each view is found by name in the inflated layout; the layout must contain these ids,
        // since the returned view is used without a null check.
        View btn_yinsi_no = view.findViewById(ViewUtils.getId(activity, "btn_yinsi_no"));
        btn_yinsi_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        View btn_dialog_test = view.findViewById(ViewUtils.getId(activity, "btn_yinsi_test"));
        btn_dialog_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTest();
            }
        });
        View user_yinsi_content = view.findViewById(ViewUtils.getId(activity, "user_yinsi_content"));
        user_yinsi_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the content text copies copyQQ.
                copyToClipboard(activity,copyQQ);
                Toast.makeText(activity, " QQ号码已复制到粘贴板",Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void DialogYes() {
        Toast.makeText(activity,"更多精彩",Toast.LENGTH_LONG).show();
    }

    private static void DialogTest() {
        Toast.makeText(activity,"隐私政策",Toast.LENGTH_LONG).show();
        // Fires an ACTION_VIEW intent for the policy URL so the system picks an app to open it; it
        // is started from the activity, so no new-task flag is set.
        Intent web_intent=new Intent("android.intent.action.VIEW");
        Uri content_url=Uri.parse("https://policy.example/privacy");
        web_intent.setData( content_url);
        activity.startActivity(web_intent);
    }

    /**
     * 复制到粘贴板
     *
     * @param context
     * @param text
     */
    public static void copyToClipboard(Context context, CharSequence text) {
        Log.e("复制的内容",text+"");
        final ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Replaces the current clip with an unlabelled plain-text clip; nothing is written
            // when the clipboard service is unavailable.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
            if (clipboard.hasPrimaryClip()) {
                clipboard.getPrimaryClip().getItemAt(0).getText();
            }
        }
    }

}
