/*
 * Mutable holder for app credentials, the start activity, popup tip text, a jump URL, the
 * permissions to request and goods payment data, filled through setters with no checks. Every
 * field starts null until its setter runs.
 */
package com.example.vivounion;

public class PayInfo {

    //游戏id
    private String cpid;
    //游戏key
    private String appkey;
    //appid
    private String appid;
    //默认进入的activity
    private String startActivity;
    //弹窗显示的图和文字
    private  String Tips;
    //跳转图片的url
    private  String JumpUrl;
    //需要申请的权限
    private  String []PERMISSIONS;
    //支付参数
    private GoodsInfo GoodsInfo;

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getCpid() {
        return cpid;
    }


    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppid() {
        return appid;
    }

    public String getStartActivity() {
        return startActivity;
    }

    public void setStartActivity(String startActivity) {
        this.startActivity = startActivity;
    }

    public void setTips(String tips) {
        Tips = tips;
    }

    public String getTips() {
        return Tips;
    }

    public void setJumpUrl(String jumpUrl) {
        JumpUrl = jumpUrl;
    }

    public String getJumpUrl() {
        return JumpUrl;
    }

    /**
     * Stores the caller's array itself, so later changes to it show through getPERMISSIONS.
     */
    public void setPERMISSIONS(String[] PERMISSIONS) {
        this.PERMISSIONS = PERMISSIONS;
    }

    public String[] getPERMISSIONS() {
        return PERMISSIONS;
    }


    /**
     * The field shares its type's name; the assignment targets the field.
     */
    public void setGoodsInfo(GoodsInfo goodsInfo) {
        GoodsInfo = goodsInfo;
    }

    /**
     * Returns null until setGoodsInfo has run.
     */
    public GoodsInfo getGoodsInfo() {
        return GoodsInfo;
    }

}
