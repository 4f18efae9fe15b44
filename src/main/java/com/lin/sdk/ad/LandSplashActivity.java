/*
 * Shows a vivo splash ad at launch, then hands off to the main activity whose class name comes
 * from Constants.appInfo. doInit asks PermissionUtils for the configured permissions, and either
 * permission callback then runs fetchSplashAd before loadAd, because loadAd builds its request
 * from the shared builder field. Ad listener callbacks, a 5-second fallback timer and the resume
 * path all end in finishActivity. They coordinate through the canStart, isClick and paused flags.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.LogUtils;
import com.lin.sdk.ad.util.PermissionUtils;
import com.lin.sdk.ad.util.SettingSp;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class LandSplashActivity extends BaseActivity{
    protected VivoSplashAd vivoSplashAd;
    /**
     * Set when the ad is clicked so finishActivity returns early while the ad's target may be
     * opening; cleared in onResume or by the delayed check after a click.
     */
    private boolean isClick = false;
    private boolean isWaitingForAd = true;
    private int mStartedCount = 0;
    protected SplashAdParams.Builder builder;
    private PermissionUtils permissionUtils;
    String[] permissions = null;
    /**
     * Stays true until the ad is presented or the main activity is started; while it is true, the
     * 5-second timer in loadAd forces the jump.
     */
    private boolean canStart = true;
    /**
     * Set once permission handling ends with either callback; onPause records paused only after
     * this, so pauses caused by the system permission prompt do not count.
     */
    private boolean isHaspermissions = false;
    private int code = 0x123456;
    private boolean isFirst = true;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            super.handleMessage(msg);

        }
    };

    @Override
    protected void doInit() {
        permissionUtils = new PermissionUtils(this);
        permissions = Constants.appInfo.getPERMISSIONS();
        // Both methods of permissionCallBack load the ad, so loading starts whichever of them
        // PermissionUtils reports.
        permissionUtils.requestPermission(permissionCallBack,permissions);
    }
    /***
     *  检测权限
     */
    private void checkPermissions(){
        if (permissions != null) {
            if(!permissionUtils.hasPermission(permissions)){ //是否拥有权限
               //没有全部拥有
                showDialog();
            }else{
                //全部拥有了
                Toast.makeText(this,"权限检测结果：全部拥有",Toast.LENGTH_LONG).show();
                isHaspermissions = true;
                fetchSplashAd(this);
                loadAd(this,mSplashAdListener);
            }
        } else {
            Toast.makeText(this,"权限是空的",Toast.LENGTH_LONG).show();
            isHaspermissions = true;
            fetchSplashAd(this);
            loadAd(this,mSplashAdListener);
        }
    }
    /***
     * 显示权限提示对话框：查看隐私权限、确定后重新申请权限、拒绝则退出应用
     */
    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setMessage(Constants.appInfo.getTips());
        // Not cancelable, so the user must pick one of the three buttons.
        builder.setCancelable(false);
        builder.setNeutralButton("隐私权限", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Opens the configured privacy URL in an external viewer; this pauses the
                // activity, and onResume shows the dialog again on return.
                Uri content_url = Uri.parse(Constants.appInfo.getJumpUrl());
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                permissionUtils.requestPermission(permissionCallBack,permissions);
                isHaspermissions = true;
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Ends the whole process rather than only finishing this activity.
                System.exit(0);
            }
        });
        // Kept in a field so onResume can show it again; once created, it returns on every resume
        // while not visible.
        alertDialog = builder.create();
        alertDialog.show();
    }
    private AlertDialog alertDialog;


    PermissionUtils.PermissionCallBack permissionCallBack = new PermissionUtils.PermissionCallBack() {
        @Override
        public void permissionRegisterError(String... permissions) {
            LogUtils.log("权限已有，开始加载开屏广告");
            isHaspermissions = true;
            fetchSplashAd(LandSplashActivity.this);
            loadAd(LandSplashActivity.this,mSplashAdListener);
        }

        @Override
        public void permissionRegisterSuccess(final String... permissions) {
            LogUtils.log("权限已有，开始加载开屏广告");
            isHaspermissions = true;
            fetchSplashAd(LandSplashActivity.this);
            loadAd(LandSplashActivity.this,mSplashAdListener);
        }
    };
    /***
     * 接收回调结果
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result back to PermissionUtils, which reports through
        // permissionCallBack and so triggers the ad load.
        permissionUtils.handleRequestPermissionsResult(requestCode,permissionCallBack,grantResults);
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Counted for needStatistics.
        mStartedCount++;
        if(!isHaspermissions){
            handler.sendEmptyMessage(0);
        }
    }

    protected void fetchSplashAd(Activity activity) {
        // Rebuilt on each call; if loadAd runs before this, builder is null and builder.build()
        // throws a NullPointerException.
        builder = new SplashAdParams.Builder(Constants.appInfo.getSPLASH_POSITION_ID());
        // The fetch timeout comes from the saved "splash_ad_time" setting and defaults to 3.
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time",3));
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title",Constants.appInfo.getAPP_TITLE()));
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc",Constants.appInfo.getAPP_DESC()));
        // Orientation value 1 is sent for portrait and 2 for anything else, including landscape.
        if (isScreenOrientationPortrait(this)){
            builder.setSplashOrientation(1);
        }else {
            builder.setSplashOrientation(2);
        }
    }

    protected void loadAd(final Activity activity, SplashAdListener listener) {
        // Fallback: 5000 ms after loading starts, if no ad was presented and no jump happened,
        // canStart is still true and the main activity opens.
        new Handler().postDelayed(new Runnable() {  // 5s超时,如果没有开屏广告展示出来
            @Override
            public void run() {
                //当canStart等于true时就先关闭当前页面进入下一页，而取开屏广告
                if(canStart){
                    finishActivity();
                }
            }
        }, 5000);
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
    }
    private boolean paused;
    private void finishActivity(){
        if (isClick){
            return;
        }
        //跳转到首页
        try {
            // The class is resolved by name at runtime; if it is not found, the error is logged,
            // canStart stays true and the splash still finishes without opening another screen.
            startActivity(new Intent(this,Class.forName(Constants.appInfo.getMain_Activity())));
            // Marks the handoff as done so the pending 5-second timer does nothing.
            canStart = false;
        } catch (ClassNotFoundException e) {
            LogUtils.log("出错,"+e.getMessage());
            e.printStackTrace();
        }
        finish();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            LogUtils.log("onADDismissed");
            isWaitingForAd = false;
            finishActivity();
        }

        @Override
        public void onNoAD(AdError adError) {
            LogUtils.log("onNoAD:" + adError.getErrorMsg());
            isWaitingForAd = false;
            if(vivoSplashAd != null){
                // Releases the ad object before moving on, since no ad will be shown.
                vivoSplashAd.close();
            }
            finishActivity();
        }

        @Override
        public void onADPresent() {
            LogUtils.log("onADPresent");
            isWaitingForAd = false;
            // Once the ad is presented, the fallback timer is disarmed, and only dismissal or a
            // click leads to finishActivity.
            canStart = false;
        }

        @Override
        public void onADClicked() {
            isWaitingForAd = false;
            LogUtils.log("onADClicked");
            isClick = true;
            // Waits 200 ms. If the click opened something and onPause ran, paused is true and the
            // jump is left to onResume. Otherwise isClick is cleared and the main screen opens
            // now.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.log("paused:"+paused);
                    if(!paused){
                        isClick = false;
                        finishActivity();
                    }
                }
            }, 200);
        }
    };

    /**
     * 根据onStart调用次数判断是否需要统计
     */
    @Override
    public boolean needStatistics(boolean isOnStartCall) {
        // Example: after one onStart, mStartedCount is 1, so a call with true returns false and a
        // call with false returns true; at 0, both return true.
        if (isOnStartCall){
            return mStartedCount < 1;
        }
        return mStartedCount < 2;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home is consumed, and Back sends the task to the background instead of finishing the
        // splash.
        if (keyCode == KeyEvent.KEYCODE_HOME) {  // 拦截Home键

            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {  // 按返回键退到后台
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isScreenOrientationPortrait(Context context) {  // 判断屏幕方向
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back after an ad click finishes the splash and opens the main activity.
        if (isClick){
            isClick = false;
            finishActivity();
        }
        isClick = false;
        LogUtils.log("onResume,isHaspermissions:"+isHaspermissions);
        Log.i("vivoaaa","onResume,isHaspermissions:"+isHaspermissions);
        if(alertDialog != null && !alertDialog.isShowing()){
            showDialog();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the delayed click check and any queued messages posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();

        LogUtils.log("onPause");
        if(isHaspermissions){
            // Read by the delayed click check in onADClicked.
            paused = true;
        }
    }
}
