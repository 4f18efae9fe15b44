/*
 * Wraps the vivo union SDK (setup, login, real-name check, payment, missed-order recovery and
 * exit) behind static calls that share one lazily created instance and its stored activity.
 * InitApplication must run first: it loads VivoPayConfig.json from assets into Constant.payInfo,
 * then starts the SDK with that appid and registers the missed-order handler. Init then stores the
 * activity, registers the account callback and starts login, and a successful login stores the
 * shared static Openid and asks for missed orders. Pay needs a non-empty Openid. Both a successful
 * payment and each recovered order reach PaySuccess and DeleteOrder, and the static isReOrder flag
 * tells the report which case it is.
 */
package com.example.vivounion;

import android.app.Activity;
import android.app.Application;
import android.content.res.AssetManager;
import android.util.Log;
import android.widget.Toast;

import com.FenleRio.AppExecutors;
import com.FenleRio.SharedPreferencesUtils;
import com.FenleRio.StringUtils;
import com.FenleRio.ToastUtils;
import com.lin.sdk.ad.util.LogUtils;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 支付处理类
 */
public class ShadowManager {
    /**
     * Assigned in InitApplication and used there to set up shared preferences.
     */
    public static Application app;//app主类

    /******    dataItem    ******/
    private static final String MyServerUrl = "http://www.payserver.example/index.php?m=sdk&c=order&a=vivo";//vivo回调地址
    /**
     * An empty value means no account is logged in. It is set by the login callback, cleared on
     * logout, and read by pay and CheckPay.
     */
    private static String Openid = "";//用户Id


    /*****     Fild     ******/
    private Activity activity;

    public static ShadowManager shadowManager;

    private static boolean isHasPermissons = false;//是否拥有初始化权限


    /**
     * Created on first use, so the activity stored by Init is seen by every static entry point
     * that goes through getInstance.
     */
    public static ShadowManager getInstance() {
        if (shadowManager == null) {
            shadowManager = new ShadowManager();
        }
        return shadowManager;
    }


    /**
     * The activity must be stored before init runs, because registerAccount, Login and
     * VerifiedInfo all pass getInstance().activity to the SDK.
     */
    public static void Init(Activity activity) {
        getInstance().activity = activity;
        getInstance().init();
    }

    /**
     * The account callback is registered before Login so that the login result reaches the handler
     * that fills Openid.
     */
    protected void init() {
        registerAccount();
        Login();
        VerifiedInfo();
    }

    /**
     * Posts the work to the main-thread executor, so callers on any thread get the toast and the
     * SDK pay call on the UI thread.
     */
    public static void Pay(String goodId) {
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                getInstance().pay(goodId);
            }
        });

    }

    protected void pay(String goodId) {
        // When not logged in, this prompts the user and starts login, then returns without paying;
        // Pay must be called again once the callback has set Openid.
        if (Openid.equals("")) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
            Login();
            return;
        } else {
            //不为空则开始支付
            int index = Charging.getIndex(goodId);
            // The order number is the UUID's 32 hex characters without dashes, then "%" and the
            // goodId; for example, goodId "g1" gives "<32 hex>%g1".
            String cpOrderNo = UUID.randomUUID().toString().replaceAll("-", "") + "%" + goodId;
            // The index from Charging is used directly as an array index into the configured
            // prices and names, so it must be inside their bounds.
            OrderBean orderBean = getOrderBean(index, cpOrderNo);
            VivoPayInfo payinfo=VivoSign.createPayInfo(Openid,orderBean);
            LogUtils.log("订单号为：" + payinfo.getCpOrderNo());
            ToastUtils.show(activity, "保存订单成功");
            VivoUnionSDK.payV2(activity, payinfo,new VivoPayCallback() {
                @Override
                public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
                    // Only code 0 counts as success; every other code just shows a failure toast.
                    // isReOrder is reset first because the missed-order handler sets it true and
                    // never clears it.
                    if (code==0){
                        isReOrder=false;
                        // The order number and transaction number are combined into one string,
                        // which DeleteOrder then splits with the StringUtils getters.
                        PaySuccess(StringUtils.getString(orderResultInfo.getCpOrderNumber(), orderResultInfo.getTransNo()));
                        ToastUtils.show(activity,"支付成功");
                    }else {
                        ToastUtils.show(activity,"支付失败");
                    }
                }
            });

        }

    }

    /**
     * Shared by direct payment success and the missed-order handler; whoever calls it sets
     * isReOrder just before.
     */
    public static void PaySuccess(String OrderId) {
        LogUtils.log("支付成功：" + OrderId);
        DeleteOrder(OrderId);
    }

    /**
     * Static flag read by DeleteOrder; it holds whatever value the most recent caller of
     * PaySuccess left.
     */
    public static boolean isReOrder=false;
    /**
     * Of the parsed pieces, only the transaction number and the isReOrder flag are passed to
     * reportOrderComplete; the other values are only logged.
     */
    public static void DeleteOrder(String OrderId) {
        LogUtils.log("补单：" + OrderId+",是否是补单："+isReOrder);
        LogUtils.log("订单Id："+ StringUtils.getOrderId(OrderId));
        LogUtils.log("商品id："+StringUtils.getGoodId(OrderId));
        LogUtils.log("transNo:"+StringUtils.getTransNo(OrderId));
        VivoUnionHelper.reportOrderComplete(StringUtils.getTransNo(OrderId),isReOrder);
    }

    /**
     * 根据商品下标，生成订单bean
     * 如：下标为0则为goodsInfo中names、prices集合中下标为0的商品
     * @param productIndex 商品下标
     * @param cpOrderNo 订单号,此处为uuid
     */
    private OrderBean getOrderBean(int productIndex, String cpOrderNo) {
        //下面内容根据合作要求自定义，此处简单举例
        String extInfo="11111";
        String notifyUrl =MyServerUrl;
        // prices and names are parallel arrays from the config's GoodsInfo, and an index past
        // either one throws ArrayIndexOutOfBoundsException.
        String orderAmount = Constant.payInfo.getGoodsInfo().getPrices()[productIndex];
        String productName = Constant.payInfo.getGoodsInfo().getNames()[productIndex];
        String productDesc = "商品购买";
        return new OrderBean(cpOrderNo,extInfo,notifyUrl,orderAmount,productName,productDesc);
    }

    /**
     * Confirming finishes the stored activity and ends the process with status 1; cancelling does
     * nothing.
     */
    public static void Exit() {
        VivoUnionSDK.exit(getInstance().activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                getInstance().activity.finish();
                System.exit(1);
            }
        });
    }

    /**
     * The outcome arrives through the account callback registered in registerAccount, not here.
     */
    public static void Login() {
        VivoUnionSDK.login(getInstance().activity);
    }

    public static void VerifiedInfo() {
        VivoUnionSDK.getRealNameInfo(getInstance().activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean data, int code) {
                // A code under 18 shows the minor play-time reminder; when data is false, the
                // result is only logged.
                if (data) {
                    if (code < 18)
                        ToastUtils.show(getInstance().activity, "您是未成年人，请合理安排游戏时间");
                } else {
                    LogUtils.log("未实名认证，请进行实名认证");
                }
            }
            @Override
            public void onGetRealNameInfoFailed() {
            }
        });
    }


    /**
     * 注册账号监听
     */
    public static void registerAccount() {
        // 注册账号变化回调接口
        VivoUnionSDK.registerAccountCallback(getInstance().activity,new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String s, String openId, String s2) {
                // Right after storing openId, this queries missed orders for that user. Results
                // come back through the MissOrderEventHandler registered in InitApplication.
                Openid = openId;
                LogUtils.log("登录完成");
                CheckPay();
            }

            @Override
            public void onVivoAccountLogout(int loginout) {
                LogUtils.log("退出账号");
                // Clearing Openid makes the next pay attempt prompt for login again.
                Openid = "";
            }

            @Override
            public void onVivoAccountLoginCancel() {
                LogUtils.log("登录取消");
            }
        });
    }

    public static void CheckPay(){
        LogUtils.log("开始补单");
        VivoUnionSDK.queryMissOrderResult(Openid);
    }
    /***   init  ****/

    /**
     * 初始化app，并注册补单接口
     *
     * @param application
     */
    public static void InitApplication(Application application) {
        // The config must be loaded before initSdk, which reads the appid from Constant.payInfo.
        // Exceptions during loading are caught inside GetAssetJson, so Constant.payInfo may be
        // left unassigned here or only partly filled.
        GetAssetJson(application);
        app = application;
        SharedPreferencesUtils.initSharedPreferences(app);
        VivoUnionSDK.initSdk(application, Constant.payInfo.getAppid(), false);
        VivoUnionSDK.registerMissOrderEventHandler(application, new MissOrderEventHandler() {
            @Override
            public void process(List list) {
                LogUtils.log("补单回调");
                // The raw list is cast unchecked, so each element is assumed to be an
                // OrderResultInfo.
                List<OrderResultInfo> orderResultInfos = list;
                for (OrderResultInfo orderResultInfo : orderResultInfos) {
                    LogUtils.log("补单订单;"+orderResultInfo.getCpOrderNumber());
                    // The flag is set before each PaySuccess call so the report marks the order as
                    // recovered.
                    isReOrder=true;
                    PaySuccess(StringUtils.getString(orderResultInfo.getCpOrderNumber(), orderResultInfo.getTransNo()));
                }
            }
        });
    }

    /**
     * 读取Asset中VivoPayConfig.json的PayInfo
     */
    private static void GetAssetJson(Application app) {
        try {
            AssetManager asset = app.getAssets();
            // The whole file is read as UTF-8 and its lines are joined without separators, which
            // the JSON parser accepts.
            InputStreamReader inputReader = new InputStreamReader(asset.open("VivoPayConfig.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            StringBuilder builder = new StringBuilder();
            String line;

            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }
            bufReader.close();
            inputReader.close();
            JSONObject result = new JSONObject(builder.toString());
            JSONObject appinfo = result.getJSONObject("PayInfo");
            // 日志中不输出appkey
            JSONObject logInfo = new JSONObject(appinfo.toString());
            logInfo.remove("appkey");
            Log.e("appinfo", logInfo.toString());
            {
                // Replaces any earlier payInfo. Because getString throws on a missing key, the
                // first absent field stops all later fields from being filled.
                Constant.payInfo = new PayInfo();
                Constant.payInfo.setTips(appinfo.getString("Tips"));
                Constant.payInfo.setJumpUrl(appinfo.getString("JumpUrl"));
                JSONArray jsArray_PERMISSIONS = appinfo.getJSONArray("PERMISSIONS");
                String[] PERMISSIONS = new String[jsArray_PERMISSIONS.length()];
                for (int i = 0; i < jsArray_PERMISSIONS.length(); i++)
                    PERMISSIONS[i] = jsArray_PERMISSIONS.getString(i);
                Constant.payInfo.setPERMISSIONS(PERMISSIONS);
                Constant.payInfo.setAppid(appinfo.getString("appid"));
                Constant.payInfo.setAppkey(appinfo.getString("appkey"));
                Constant.payInfo.setCpid(appinfo.getString("cpid"));
                Constant.payInfo.setStartActivity(appinfo.getString("StartActivity"));
                {
                    GoodsInfo goodsInfo = new GoodsInfo();
                    JSONObject js = appinfo.getJSONObject("GoodsInfo");
                    goodsInfo.setIds(getJsonForStringList(js.getJSONArray("ids")));
                    goodsInfo.setNames(getJsonForStringList(js.getJSONArray("names")));
                    goodsInfo.setPrices(getJsonForStringList(js.getJSONArray("prices")));
                    Constant.payInfo.setGoodsInfo(goodsInfo);
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The result always matches the input length. A JSONException stops the loop and leaves the
     * remaining slots null.
     */
    private static String[] getJsonForStringList(JSONArray js) {
        String[] result = new String[js.length()];
        try {
            for (int i = 0; i < js.length(); i++) result[i] = js.getString(i);
        } catch (JSONException e) {
        }
        return result;
    }

}
