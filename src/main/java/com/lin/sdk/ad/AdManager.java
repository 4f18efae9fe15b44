/*
 * Static entry point that the Unity side calls. IninApplication runs from App.onCreate: it reads
 * VivoAdConfig.json from assets into Constants.appInfo, starts the ad SDK through ApplicationUtils
 * and turns on logging. Init must then run with the game activity to build one helper per ad type.
 * The Show methods post to that activity's UI thread before touching a helper, while
 * SetBannerShow, SetBannerHide and onDestroy call the banner helper directly on the caller's
 * thread. The banner and interstitial helpers read their placement IDs and timings from
 * Constants.appInfo, so the config must be loaded before any Show call.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.app.Application;
import android.content.res.AssetManager;
import android.util.Log;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.LogUtils;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
    /**
     * Public flag shared across helpers; each BannerUtils constructor resets it to false.
     */
    public static boolean isClicked = false;
    private static AdManager adManager = null;
    /**
     * Lazily creates the single instance on first call; its only per-instance state is the
     * activity stored by Init.
     */
    public static AdManager getInstance() {
        if (adManager == null) {
            adManager = new AdManager();
        }
        return adManager;
    }
    /**
     * These helpers are replaced each time Init runs, and the methods below use them without null
     * checks, so Init must come first.
     */
    private static BannerUtils bannerUtils;
    private static InsertUtils insertUtils;
    private static VideoUtils videoUtils;
    private static NativeUtils nativeUtils;
    private static NewVideoUtils newVideoUtils;

    private Activity activity;

    /**
     * Stores the activity whose UI thread the Show methods post to; BannerUtils attaches its
     * container to this activity's content frame as soon as it is constructed.
     */
    public static void Init(Activity mainActivity) {
        AdManager manager = AdManager.getInstance();
        manager.activity = mainActivity;
        bannerUtils = new BannerUtils(mainActivity);
        insertUtils = new InsertUtils(mainActivity);
        videoUtils = new VideoUtils(mainActivity);
        nativeUtils = new NativeUtils(mainActivity);
        newVideoUtils = new NewVideoUtils(mainActivity);
    }
    /**
     * Order matters: the JSON is parsed first because ApplicationUtils.Init reads the media and
     * splash IDs from Constants.appInfo.
     */
    public static void IninApplication(Application application){
        GetAssetJson(application);
        ApplicationUtils.Init(application);
        LogUtils.openLog();
    }

    /**
     *
     * @param application 上下文
     * @function 读取json
     */
    private static void GetAssetJson(Application application){
        // IOException and JSONException are only printed. A failure before the AppInfo is created
        // leaves Constants.appInfo unassigned here, and a missing key after that leaves the
        // remaining fields at their defaults.
        try {
            //从资源管理器中，根据文件名获取其io流
            AssetManager assetManager = application.getAssets();
            InputStreamReader inputReader = new InputStreamReader(assetManager.open("VivoAdConfig.json"),"UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line="";
            StringBuilder Result= new StringBuilder();
            // readLine strips line breaks, so the lines are joined with no separators, which JSON
            // parsing does not need.
            while((line = bufReader.readLine()) != null) {
                Result.append(line);
            }
            bufReader.close();
            inputReader.close();
            JSONObject configJson = new JSONObject(Result.toString());
            // All settings live under the top-level "appinfo" object, and each getString, getInt
            // or getBoolean throws on a missing key, which stops the rest of the parse.
            JSONObject jsonObject = configJson.getJSONObject("appinfo");
            Log.e("appinfo",jsonObject.toString());
            Constants.appInfo = new AppInfo();
            Constants.appInfo.setMEDIA_ID(jsonObject.getString("MEDIA_ID"));
            Constants.appInfo.setSPLASH_POSITION_ID(jsonObject.getString("SPLASH_POSITION_ID"));
            Constants.appInfo.setBANNER_POSITION_ID(jsonObject.getString("BANNER_POSITION_ID"));
            Constants.appInfo.setINTERSTITIAL_POSITION_ID(jsonObject.getString("INTERSTITIAL_POSITION_ID"));
            Constants.appInfo.setVIDEO_POSITION_ID(jsonObject.getString("VIDEO_POSITION_ID"));
            Constants.appInfo.setNATIVE_STREAM_POSITION_ID(jsonObject.getString("NATIVE_STREAM_POSITION_ID"));
            Constants.appInfo.setMain_Activity(jsonObject.getString("Main_Activity"));
            Constants.appInfo.setAPP_TITLE(jsonObject.getString("APP_TITLE"));
            Constants.appInfo.setAPP_DESC(jsonObject.getString("APP_DESC"));
            Constants.appInfo.setTips(jsonObject.getString("Tips"));
            Constants.appInfo.setJumpUrl(jsonObject.getString("JumpUrl"));
            // The three banner values are in seconds: BannerUtils hands BannerRotationTime to the
            // SDK as a refresh interval and multiplies the two reload values by 1000 for
            // postDelayed.
            Constants.appInfo.setBannerRotationTime(jsonObject.getInt("BannerRotationTime"));
            Constants.appInfo.setBannerReLoadTime(jsonObject.getInt("BannerReLoadTime"));
            Constants.appInfo.setBannerFailReLoad(jsonObject.getInt("BannerFailReLoad"));
            Constants.appInfo.setIsLunBo(jsonObject.getBoolean("isLunBo"));

            // Copies the JSON array into a String array of the same length; an empty array gives a
            // zero-length array.
            JSONArray jsonArray = jsonObject.getJSONArray("PERMISSIONS");
            String[] permission = new String[jsonArray.length()];
            for (int i = 0;i<jsonArray.length();i++){
                permission[i] = jsonArray.getString(i);
            }
            Constants.appInfo.setPERMISSIONS(permission);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Only the banner helper is torn down here: it cancels pending reloads and destroys the
     * current banner.
     */
    public static void onDestroy() {
        bannerUtils.onDestroy();
    }

    public static void ShowBanner() {
        AdManager adManager = AdManager.getInstance();
        // Banner views belong to the activity's view tree, so the call is posted to its UI thread;
        // runOnUiThread runs it at once if the caller is already on that thread.
        adManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerUtils.showBanner();
            }
        });
    }

    public static void ShowInsert() {
        AdManager adManager = AdManager.getInstance();
        adManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                insertUtils.showInsert();
            }
        });
    }

    /**
     * key is captured by the Runnable and forwarded unchanged to newVideoUtils.showVideo.
     */
    public static void ShowVideo(String key) {
        AdManager adManager = AdManager.getInstance();
        adManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                newVideoUtils.showVideo(key);
            }
        });
    }
    /**
     * Sends the fixed string "playCompleted" to method VedioReward on the Unity object named
     * VIDEOREWARD. key is only logged, so this message does not tell Unity which video finished.
     */
    public static void VideoSuccess(String key){
        LogUtils.log("播放完成,"+key);
        UnityPlayer.UnitySendMessage("VIDEOREWARD", "VedioReward", "playCompleted");
    }

    public static void ShowNative() {
        AdManager adManager = AdManager.getInstance();
        adManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeUtils.showNative();
            }
        });
    }

    /**
     * Unlike the Show methods, these two run on the caller's thread. InsertUtils calls them from
     * its ad callbacks to hide the banner while an interstitial is on screen and show it again
     * when the interstitial closes.
     */
    public static void SetBannerShow() {
        bannerUtils.setBannerShow();
    }

    public static void SetBannerHide() {
        bannerUtils.setBannerHide();
    }
}
