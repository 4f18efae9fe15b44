/*
 * Loads one native ad from the vivo SDK and draws it in a centered LinearLayout that the
 * constructor adds, hidden, to the activity's content frame. showNative starts a load unless that
 * container is already visible. The listener keeps the first response, clears the container, shows
 * it, picks one of five render methods by the response's material mode, then calls
 * AdManager.SetBannerHide. Each render method inflates a layout, fills it, adds the ad mark
 * through renderAdLogoAndTag, adds the view and registers it with the response. The close icon
 * hides the container and calls AdManager.SetBannerShow, which lets the next showNative through.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.LogUtils;
import com.lin.sdk.ad.util.VAdType;
import com.lin.sdk.ad.util.ViewUtils;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.vivodemo.R;

import java.util.List;

public class NativeUtils {

    private Activity activity;
    /**
     * Replaced by a new instance on each showNative call that gets past the visibility check.
     */
    private VivoNativeAd mVivoNativeAd;
    /**
     * Set in onADLoaded before any render method runs. Every show method and helper reads the ad
     * data from here, so none of them may run before a load succeeds.
     */
    private NativeResponse mNativeResponse;
    /**
     * Created once in initView. Its visibility doubles as the flag that showNative checks to see
     * whether an ad is on screen.
     */
    private LinearLayout mllContent;

    private boolean isAllRegister = true;   // 展示模式，是否调用registerView, true: 都调用; false:都不调
    private boolean isRegister = true;      // 展示模式，如果是下载类广告，用来控制是否把安装按钮传给registerView
    private boolean isAuto = true;          // 展示模式，如果是视频广告，用来控制是否自动播放

    /**
     * Builds the container at once, so the activity's content view must already exist when this
     * runs.
     */
    public NativeUtils(Activity activity) {
        LogUtils.log("初始化原生广告");
        this.activity = activity;
        initView();
    }


    private void initView() {
        // The cast relies on the window content view being a FrameLayout. The container is added
        // on top of whatever content the activity set.
        FrameLayout rootLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        mllContent = new LinearLayout(activity);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        int screenH = dm.heightPixels;

        // Width is a share of the screen in pixels, using integer division. Portrait 1080 gives
        // 540. Landscape 2340 gives 2340 / 3 = 780, times 2 = 1560.
        if (isScreenOrientationPortrait(activity)) {
            screenW = screenW / 2;
        } else {
            screenW = screenW / 3 * 2;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenW, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Gravity.CENTER centres the container both ways inside the content frame, and its height
        // follows the ad view.
        params.gravity = Gravity.CENTER;
        rootLayout.addView(mllContent, params);
        if (!isScreenOrientationPortrait(activity)) {
            // Padding is 100 raw pixels on each side, not dp, and is applied only in landscape,
            // where the container is wider.
            mllContent.setPadding(100, 0, 100, 0);
        }

        // Starts hidden, and only onADLoaded makes it visible.
        mllContent.setVisibility(View.GONE);
    }


    /**
     * Reads the current configuration on each call. initView's two checks therefore use the
     * orientation at construction time, and the container size is never recomputed afterwards.
     */
    public boolean isScreenOrientationPortrait(final Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    /**
     * Starts a load whose result arrives in mNativeAdListener. A call while an ad is visible is
     * ignored, so it takes a close click to allow a new one.
     */
    public void showNative() {
        //如果广告正在显示中，则后续请求不生效
        if (mllContent.getVisibility() == View.VISIBLE) {
            return;
        }
        NativeAdParams.Builder builder = new NativeAdParams.Builder(Constants.appInfo.getNATIVE_STREAM_POSITION_ID());
        // Passing mNativeAdListener routes the result to onADLoaded or onNoAD.
        mVivoNativeAd = new VivoNativeAd(activity, builder.build(), mNativeAdListener);
        mVivoNativeAd.loadAd();
    }

    private NativeAdListener mNativeAdListener = new NativeAdListener() {
        @Override
        public void onADLoaded(List<NativeResponse> list) {
            // Only the first entry is shown. A null or empty list, or a null first entry, only
            // logs and leaves the container as it was.
            if (list != null && list.size() > 0 && list.get(0) != null) {
                mNativeResponse = list.get(0);
                // Clearing first drops a previous ad view that the close button only hid, so the
                // container holds exactly one ad view.
                mllContent.removeAllViews();
                mllContent.setVisibility(View.VISIBLE);
                LogUtils.log("广告类型：" + mNativeResponse.getMaterialMode());

                // 按素材类型选择展示方式
                if (mNativeResponse.getMaterialMode() == 4) {
                    showVideo();
                } else if (mNativeResponse.getMaterialMode() == -1) {
                    showNoneImageAd();
                } else if (mNativeResponse.getMaterialMode() == 1) {
                    showMultiImageAd();
                } else if (mNativeResponse.getMaterialMode() == 2) {
                    showLargeImageAd();
                } else {
                    showTinyImageAd();
                }

                //隐藏banner
                AdManager.SetBannerHide();

            } else {
                LogUtils.log("返回广告列表为空");
            }
        }

        // A failed load changes no view, so the container stays hidden and the next showNative can
        // try again.
        @Override
        public void onNoAD(AdError adError) {
            // 广告事件
            LogUtils.log("广告加载失败：" + adError);
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {
            // 广告事件
            LogUtils.log("广告点击");
        }

        @Override
        public void onAdShow(NativeResponse nativeResponse) {
            // 广告事件
        }
    };

    /**
     * 无图广告
     */
    private void showNoneImageAd() {
        // Inflating with mllContent as parent but attachToRoot false applies the layout's
        // LinearLayout params without attaching the view. It is added only after it is filled.
        final VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(activity).inflate(ViewUtils.getLayout(activity, "layout_stream_no_image"), mllContent, false);
        ImageView ivIcon = (ImageView) adView.findViewById(ViewUtils.getId(activity, "iv_icon"));
        TextView tvTitle = (TextView) adView.findViewById(ViewUtils.getId(activity, "tv_title"));
        TextView tvDesc = (TextView) adView.findViewById(ViewUtils.getId(activity, "tv_desc"));
        setCloseBtn(adView);

        tvTitle.setText(mNativeResponse.getTitle());
        tvDesc.setText(mNativeResponse.getDesc());
        // The icon load is skipped when the URL is an empty string. Title and description are set
        // even if empty.
        if (!mNativeResponse.getIconUrl().equals("")) {
            Picasso.with(activity).load(mNativeResponse.getIconUrl()).into(ivIcon);
        }

        //展示广告logo和标识
        renderAdLogoAndTag(adView);
        mllContent.addView(adView);
        if (isAllRegister) {
            // Registered only after the view is added, with null for both extra views.
            mNativeResponse.registerView(adView, null, null);
        }
    }


    /**
     * 三图广告
     */
    private void showMultiImageAd() {
        final VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(activity).inflate(ViewUtils.getLayout(activity, "layout_stream_multi_image"), mllContent, false);
        final LinearLayout llMultiImage = (LinearLayout) adView.findViewById(ViewUtils.getId(activity, "ll_multi_image"));
        final ImageView ivImage = (ImageView) adView.findViewById(ViewUtils.getId(activity, "iv_image"));
        final ImageView ivImage1 = (ImageView) adView.findViewById(ViewUtils.getId(activity, "iv_image1"));
        final ImageView ivImage2 = (ImageView) adView.findViewById(ViewUtils.getId(activity, "iv_image2"));
        LinearLayout llAppInfo = (LinearLayout) adView.findViewById(ViewUtils.getId(activity, "ll_app_info"));
        TextView tvAppTitle = (TextView) adView.findViewById(ViewUtils.getId(activity, "tv_app_title"));
        Button btnInstall = (Button) adView.findViewById(ViewUtils.getId(activity, "btn_install"));
        setCloseBtn(adView);

        // Image sizes depend on the measured width of the image row, which is known only after
        // layout, so sizing and loading wait for the first global layout.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, because setLayoutParams below requests another layout
                // that would otherwise run this again. The Jelly Bean method replaces the older name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // Index 0 is used as the source image width and index 1 as its height.
                int bmW = mNativeResponse.getImgDimensions()[0];
                int bmH = mNativeResponse.getImgDimensions()[1];
                int ivW = llMultiImage.getMeasuredWidth();
                // Row width minus 2 dp, split three ways. A 1000 px row at density 3 gives (1000 -
                // 6) / 3 = 331. A 320x210 image then gives 331 / 320 * 210 = 217.2, rounded to
                // 217.
                ivW = (ivW - dp2px(activity, 2)) / 3;
                int ivH = Math.round(ivW / (float) bmW * bmH);
                // 按照图片的缩放比例计算图片高度
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                params.width = ivW;
                params.height = ivH;
                ivImage.setLayoutParams(params);

                params = (LinearLayout.LayoutParams) ivImage1.getLayoutParams();
                params.width = ivW;
                params.height = ivH;
                ivImage1.setLayoutParams(params);

                params = (LinearLayout.LayoutParams) ivImage2.getLayoutParams();
                params.width = ivW;
                params.height = ivH;
                ivImage2.setLayoutParams(params);

                // Images load only once their views have the final size. The URL list must hold at
                // least three entries, or get(2) throws.
                Picasso.with(activity).load(mNativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
                Picasso.with(activity).load(mNativeResponse.getImgUrl().get(1)).noFade().into(ivImage1);
                Picasso.with(activity).load(mNativeResponse.getImgUrl().get(2)).noFade().into(ivImage2);
            }
        });

        // 判断应用下载
        if (mNativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            llAppInfo.setVisibility(View.GONE);
        } else {
            tvAppTitle.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() == VAdType.AD_RPK) {
                btnInstall.setVisibility(View.GONE);
            } else {
                setButton(btnInstall);
            }
        }

        //展示广告logo和标识
        renderAdLogoAndTag(adView);
        mllContent.addView(adView);
        if (isAllRegister) {
            // With isRegister set, the install button goes to the SDK as the button view.
            // Otherwise only the container is registered.
            if (isRegister) {
                mNativeResponse.registerView(adView, null, btnInstall);
            } else {
                mNativeResponse.registerView(adView, null, null);
            }
        }
    }


    /**
     * 大图广告
     */
    private void showLargeImageAd() {
        final VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(activity).inflate(ViewUtils.getLayout(activity, "layout_stream_large_image"), mllContent, false);
        final ImageView ivImage = (ImageView) adView.findViewById(ViewUtils.getId(activity, "iv_image"));
        ImageView ivIcon = (ImageView) adView.findViewById(ViewUtils.getId(activity, "iv_icon"));
        LinearLayout llAppInfo = (LinearLayout) adView.findViewById(ViewUtils.getId(activity, "ll_app_info"));
        TextView tvAppTitle = (TextView) adView.findViewById(ViewUtils.getId(activity, "tv_app_title"));
        Button btnInstall = (Button) adView.findViewById(ViewUtils.getId(activity, "btn_install"));
        TextView tvTitle = (TextView) adView.findViewById(ViewUtils.getId(activity, "tv_title"));
        setCloseBtn(adView);

        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                int bmW = mNativeResponse.getImgDimensions()[0];
                int bmH = mNativeResponse.getImgDimensions()[1];
                // The width is read as a float, so the division is not truncated. A 1000 px view
                // with a 1280x720 source gives 1000 / 1280 * 720 = 562.5, rounded to 563.
                float ivW = ivImage.getMeasuredWidth();
                int ivH = Math.round(ivW / bmW * bmH);
                // 按照图片的缩放比例计算图片高度
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                // Only the height changes, and the cast requires the image's parent to be a
                // RelativeLayout.
                params.height = ivH;
                ivImage.setLayoutParams(params);
                Picasso.with(activity).load(mNativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
            }
        });

        // Unlike showNoneImageAd, TextUtils.isEmpty here also covers a null icon URL.
        if (!TextUtils.isEmpty(mNativeResponse.getIconUrl())) {
            Picasso.with(activity).load(mNativeResponse.getIconUrl()).into(ivIcon);
        }

        // 判断应用下载
        if (mNativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            llAppInfo.setVisibility(View.GONE);
            tvTitle.setText(mNativeResponse.getTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
            tvAppTitle.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() == VAdType.AD_RPK) {
                btnInstall.setVisibility(View.GONE);
            } else {
                setButton(btnInstall);
            }
        }

        //展示广告logo和标识
        renderAdLogoAndTag(adView);
        mllContent.addView(adView);
        if (isAllRegister) {
            if (isRegister) {
                // The install button is passed even when AD_RPK has hidden it.
                mNativeResponse.registerView(adView, null, btnInstall);
            } else {
                mNativeResponse.registerView(adView, null, null);
            }
        }
    }


    /**
     * 小图广告
     */
    private void showTinyImageAd() {
        final VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(activity).inflate(ViewUtils.getLayout(activity, "layout_stream_tiny_image"), mllContent, false);
        ImageView ivImage = (ImageView) adView.findViewById(ViewUtils.getId(activity, "iv_image"));
        TextView tvTitle = (TextView) adView.findViewById(ViewUtils.getId(activity, "tv_title"));
        setCloseBtn(adView);

        // Loaded at once with no resizing, leaving the size to the layout. Needs at least one
        // image URL.
        Picasso.with(activity).load(mNativeResponse.getImgUrl().get(0)).into(ivImage);
        tvTitle.setText(mNativeResponse.getTitle());

        //展示广告logo和标识
        renderAdLogoAndTag(adView);
        mllContent.addView(adView);
        if (isAllRegister) {
            mNativeResponse.registerView(adView, null, null);

        }
    }


    /**
     * 视频广告
     */
    private void showVideo() {
        // Inflated with a null parent, so the layout root's layout_ attributes are dropped and
        // addView below gives it LinearLayout's default params.
        VivoNativeAdContainer nativeAdResponseContainer = (VivoNativeAdContainer) LayoutInflater.from(activity).inflate(ViewUtils.getLayout(activity, "layout_stream_video"), null);
        NativeVideoView nativeVideoView = (NativeVideoView) nativeAdResponseContainer.findViewById(R.id.nvv_video);
        Button btnInstall = (Button) nativeAdResponseContainer.findViewById(R.id.btn_install);
        TextView tvTitle = (TextView) nativeAdResponseContainer.findViewById(R.id.tv_title);
        tvTitle.setText(mNativeResponse.getTitle());

        //展示广告logo和标识
        renderAdLogoAndTag(nativeAdResponseContainer);
        mllContent.addView(nativeAdResponseContainer);
        // Registered whatever isAllRegister and isRegister hold. The install button and the video
        // view are passed as well.
        mNativeResponse.registerView(nativeAdResponseContainer, null, btnInstall, nativeVideoView);

        if (isAuto) {
            // Playback starts only after the view is added and registered.
            nativeVideoView.start();
        }

        nativeVideoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                LogUtils.log("onVideoStart");
            }

            @Override
            public void onVideoPause() {
                LogUtils.log("onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                LogUtils.log("onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                LogUtils.log("onVideoError");
            }

            @Override
            public void onVideoCompletion() {
                LogUtils.log("onVideoCompletion");
            }

            @Override
            public void onVideoCached() {

            }
        });
    }


    /**
     * 显示广告标识和图标
     *
     * @param adView
     */
    private void renderAdLogoAndTag(final View adView) {
        ImageView ivAdMarkLogo = (ImageView) adView.findViewById(ViewUtils.getId(activity, "iv_ad_mark_logo"));
        TextView tvAdMarkText = (TextView) adView.findViewById(ViewUtils.getId(activity, "tv_ad_mark_text"));
        // Order of preference: mark image URL, then mark text, then ad tag, then a fixed label.
        // Afterward exactly one of the logo and text views is visible.
        if (!TextUtils.isEmpty(mNativeResponse.getAdMarkUrl())) {
            ivAdMarkLogo.setVisibility(View.VISIBLE);
            tvAdMarkText.setVisibility(View.GONE);
            Picasso.with(activity).load(mNativeResponse.getAdMarkUrl()).into(ivAdMarkLogo);
        } else {
            String adMark;
            if (!TextUtils.isEmpty(mNativeResponse.getAdMarkText())) {
                adMark = mNativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(mNativeResponse.getAdTag())) {
                adMark = mNativeResponse.getAdTag();
            } else {
                adMark = "广告";
            }
            tvAdMarkText.setVisibility(View.VISIBLE);
            ivAdMarkLogo.setVisibility(View.GONE);
            tvAdMarkText.setText(adMark);
        }
    }

    public static int dp2px(Context context, float dpValue) {
        // applyDimension scales by display density and the cast truncates. 2 dp at density 2.75 is
        // 5.5, returned as 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 根据APP状态设置显示按钮内容
     *
     * @param btn_adInstall
     */
    private void setButton(Button btn_adInstall) {
        // Only the background drawable changes, and the button text stays as the layout set it.
        // Any status other than 0 or 1, negatives included, gets the detail drawable.
        int appStatus = mNativeResponse.getAPPStatus();
        switch (appStatus) {
            case 0:
                // 立即安装
                btn_adInstall.setBackgroundDrawable(activity.getResources().getDrawable(ViewUtils.getDrawable(activity, "bg_install_btn")));
                break;
            case 1:
                // 打开应用
                btn_adInstall.setBackgroundDrawable(activity.getResources().getDrawable(ViewUtils.getDrawable(activity, "bg_open_btn")));
                break;
            default:
                // 查看详情
                btn_adInstall.setBackgroundDrawable(activity.getResources().getDrawable(ViewUtils.getDrawable(activity, "bg_detail_btn")));
                break;
        }
    }


    private void setCloseBtn(View view)
    {
        // Every layout passed here must contain an img_close view. bringToFront moves it to the
        // top of its parent's drawing order so siblings don't cover it.
        ImageView imageView = (ImageView) view.findViewById(ViewUtils.getId(activity, "img_close"));
        imageView.bringToFront();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the ad view rather than removing it; the next onADLoaded clears it. Hiding
                // also lets showNative load again.
                mllContent.setVisibility(View.GONE);

                AdManager.SetBannerShow();
            }
        });
    }
}
