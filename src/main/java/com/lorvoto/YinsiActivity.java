/*
 * Gates app start on a privacy consent stored in shared preferences under the "YinSiConfig" key.
 * onCreate sets up the preference helper and a full-screen window without a title, then either
 * shows the consent dialog or, if the flag is already true, starts the splash activity looked up
 * by class name and finishes. The dialog cannot be cancelled: accepting saves the flag and
 * continues, refusing exits the process, and the neutral button opens the privacy page through
 * YinsiUtils. onResume and a change to landscape show the dialog again when it is not showing.
 */
package com.lorvoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.FenleRio.SharedPreferencesUtils;

public class YinsiActivity extends Activity {
    /**
     * Preference key for the consent flag; while it reads false the dialog is shown.
     */
    private static final String YinsiConfig = "YinSiConfig";
    /**
     * Kept so onResume and onConfigurationChanged can check whether the dialog is visible before
     * building another.
     */
    private AlertDialog alertDialog;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferencesUtils.initSharedPreferences(this);
        // Window features must be requested before any content is added, so this comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean flag = SharedPreferencesUtils.getBooleanDate(YinsiConfig);
        if (!flag) {
            showDialog();
        } else {
            startMain();
        }

    }

    @SuppressLint("NewApi")
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(YinsiActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setMessage("《沙漠乐园》是一款免费单机游戏。点击确定接受我们的条款和隐私保护政策。");
        // Without this, the back key or a tap outside could close the dialog with no choice made.
        builder.setCancelable(false);
        builder.setNeutralButton("隐私权限", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A button click closes the dialog, so when the user returns from the privacy
                // page, onResume shows it again.
                YinsiUtils.JumpToYinsi(YinsiActivity.this);
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Saving before startMain means later launches skip the dialog.
                SharedPreferencesUtils.setBooleanDate(YinsiConfig, true);
                startMain();
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // Refusing ends the whole process, not just this activity.
                System.exit(0);
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void startMain() {
        try {
            // The target is found by name at run time; if it is absent, the exception is only
            // printed and this activity stays open.
            Intent intent = new Intent(this, Class.forName("com.lin.sdk.ad.LandSplashActivity"));
            startActivity(intent);
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!alertDialog.isShowing()) {
            showDialog();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!alertDialog.isShowing()) {
                showDialog();//屏幕旋转时调用
            }

        }
    }


}
