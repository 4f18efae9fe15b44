// Stand-in for the vivo ad SDK (no registry serves it): one native ad's material.
package com.vivo.ad.nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public interface NativeResponse {
    int getMaterialMode();

    int getAdType();

    int getAPPStatus();

    String getTitle();

    String getDesc();

    String getIconUrl();

    List<String> getImgUrl();

    int[] getImgDimensions();

    String getAdMarkUrl();

    String getAdMarkText();

    String getAdTag();

    void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams adMarkParams, View installButton);

    void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams adMarkParams, View installButton, NativeVideoView videoView);
}
