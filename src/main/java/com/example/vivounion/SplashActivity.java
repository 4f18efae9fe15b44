/*
 * Gates app launch on privacy consent: it reads a stored flag, and if consent was given it starts
 * the activity class named in the config's StartActivity and finishes. Otherwise it shows a dialog
 * with the configured Tips. The "隐私权限" button opens JumpUrl in a viewer, and "确定" saves consent
 * and launches the app. onResume sends a handler message that shows the dialog again while consent
 * is missing, such as after returning from the viewer. It relies on Constant.payInfo having been
 * loaded by ShadowManager.InitApplication.
 */
package com.example.vivounion;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.FenleRio.SharedPreferencesUtils;

public class SplashActivity extends Activity {
    /**
     * Handles the empty message sent from onResume.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // flag is read in onCreate and set when the user consents.
            if (!flag) {
                ShowDialog();
            }
        }
    };
    private boolean flag;
    private final static String VivoUnion_key = "VivoUnion_key";

    /*****
     * 定义启动流程<br>
     * 1.读取本地存储的隐私协议同意状态<br>
     * 2.如果已同意，则直接启动配置中的StartActivity<br>
     * 3.如果未同意，则弹起隐私对话框：
     * 点击"隐私权限"打开配置中的JumpUrl；
     * 点击"确定"则存储同意状态并启动StartActivity
     *****/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flag = SharedPreferencesUtils.getBooleanDate(VivoUnion_key);
        // The button roles are swapped relative to position: the positive button, labelled
        // privacy, opens the URL, and the negative button, labelled confirm, records consent.
        DialogUtils.getInstance().InitDialog(this,Constant.payInfo.getTips(),"","隐私权限","确定",new DialogUtils.MyDialogInterface() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(Constant.payInfo.getJumpUrl());
                intent.setData(content_url);
                startActivity(intent);
            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialog, int which) {
                DialogUtils.getInstance().dismissDialog();
                SharedPreferencesUtils.setBooleanDate(VivoUnion_key,true);
                // Setting the flag in memory keeps later onResume messages from showing the dialog
                // again.
                flag = true;
                StartActivity();
            }
        });
        if (!flag) {
            ShowDialog();
        } else {
            StartActivity();
        }
    }

    public void ShowDialog(){
        Toast.makeText(this,"显示提示框",Toast.LENGTH_LONG).show();
        DialogUtils.getInstance().showDialog();
    }


    private void StartActivity() {
        try {
            // Loads the configured class name by reflection. On failure it toasts the message and
            // stays on this screen without finishing.
            startActivity(new Intent(this, Class.forName(Constant.payInfo.getStartActivity())));
            finish();
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 未同意隐私协议时重新弹出对话框
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
