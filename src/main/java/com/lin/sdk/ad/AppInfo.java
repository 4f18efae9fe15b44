/*
 * Plain holder for the settings in the "appinfo" object of VivoAdConfig.json. AdManager fills
 * every field once at startup and stores the instance in Constants.appInfo, after which the ad
 * helpers only read it.
 */
package com.lin.sdk.ad;

public class AppInfo {
     /**
      * Passed to the SDK's init call in ApplicationUtils.
      */
     private  String MEDIA_ID;
    /**
     * Used when ApplicationUtils enables hot splash ads.
     */
    private  String SPLASH_POSITION_ID;
    /**
     * Placement for the banner built in BannerUtils.getBuilder.
     */
    private  String BANNER_POSITION_ID;
    /**
     * Placement for each interstitial that InsertUtils creates.
     */
    private  String INTERSTITIAL_POSITION_ID;
    private  String VIDEO_POSITION_ID;
    private  String NATIVE_STREAM_POSITION_ID;
    private  String Main_Activity;
    private  String APP_TITLE;
    private  String APP_DESC;
    private  String Tips;
    private  String JumpUrl;
    /**
     * In seconds; handed to the banner SDK as its refresh interval.
     */
    private  int BannerRotationTime;
    /**
     * Seconds to wait after a banner closes before loading a new one, used only when isLunBo is
     * true.
     */
    private  int BannerReLoadTime;
    /**
     * Seconds to wait after a banner fails before trying again; for example, 5 becomes a 5000 ms
     * delay.
     */
    private  int BannerFailReLoad;
    /**
     * When false, BannerUtils does not reload a banner after it closes.
     */
    private boolean isLunBo;
    private  String[] PERMISSIONS;

    public void setMEDIA_ID(String mEDIA_ID) {
        this.MEDIA_ID = mEDIA_ID;
    }

    public  String getMEDIA_ID() {
        return MEDIA_ID;
    }

    public void setSPLASH_POSITION_ID(String sPLASH_POSITION_ID) {
        this.SPLASH_POSITION_ID = sPLASH_POSITION_ID;
    }

    public  String getSPLASH_POSITION_ID() {
        return SPLASH_POSITION_ID;
    }

    public void setBANNER_POSITION_ID(String bANNER_POSITION_ID) {
        this.BANNER_POSITION_ID = bANNER_POSITION_ID;
    }

    public  String getBANNER_POSITION_ID() {
        return BANNER_POSITION_ID;
    }

    public void setINTERSTITIAL_POSITION_ID(String iNTERSTITIAL_POSITION_ID) {
        this.INTERSTITIAL_POSITION_ID = iNTERSTITIAL_POSITION_ID;
    }

    public  String getINTERSTITIAL_POSITION_ID() {
        return INTERSTITIAL_POSITION_ID;
    }

    public void setNATIVE_STREAM_POSITION_ID(String nATIVE_STREAM_POSITION_ID) {
        this.NATIVE_STREAM_POSITION_ID = nATIVE_STREAM_POSITION_ID;
    }

    public  String getNATIVE_STREAM_POSITION_ID() {
        return NATIVE_STREAM_POSITION_ID;
    }

    public void setVIDEO_POSITION_ID(String vIDEO_POSITION_ID) {
        this.VIDEO_POSITION_ID = vIDEO_POSITION_ID;
    }

    public  String getVIDEO_POSITION_ID() {
        return VIDEO_POSITION_ID;
    }

    public void setMain_Activity(String main_Activity) {
        this.Main_Activity = main_Activity;
    }

    public  String getMain_Activity() {
        return Main_Activity;
    }

    public void setAPP_TITLE(String aPP_TITLE) {
        this.APP_TITLE = aPP_TITLE;
    }

    public  String getAPP_TITLE() {
        return APP_TITLE;
    }

    public void setAPP_DESC(String aPP_DESC) {
        this.APP_DESC = aPP_DESC;
    }

    public  String getAPP_DESC() {
        return APP_DESC;
    }

    public void setTips(String tips) {
        this.Tips = tips;
    }

    public  String getTips() {
        return Tips;
    }

    public void setJumpUrl(String jumpUrl) {
        this.JumpUrl = jumpUrl;
    }

    public  String getJumpUrl() {
        return JumpUrl;
    }

    public void setBannerRotationTime(int bannerRotationTime) {
        this.BannerRotationTime = bannerRotationTime;
    }

    public  int getBannerRotationTime() {
        return BannerRotationTime;
    }

    public void setBannerReLoadTime(int bannerReLoadTime) {
        this.BannerReLoadTime = bannerReLoadTime;
    }

    public  int getBannerReLoadTime() {
        return BannerReLoadTime;
    }

    public void setBannerFailReLoad(int bannerFailReLoad) {
        this.BannerFailReLoad = bannerFailReLoad;
    }

    public  int getBannerFailReLoad() {
        return BannerFailReLoad;
    }

    public void setIsLunBo(boolean isLunBo) {
        this.isLunBo = isLunBo;
    }

    public  boolean getIsLunBo() {
        return isLunBo;
    }

    /**
     * The array is stored as given with no copy, and the getter returns that same array, so
     * changes by a caller show up here.
     */
    public void setPERMISSIONS(String[] pERMISSIONS) {
        this.PERMISSIONS = pERMISSIONS;
    }

    public  String[] getPERMISSIONS() {
        return PERMISSIONS;
    }
}
