// Stand-in for the vivo ad SDK (no registry serves it): a native request that always gets one text-only ad (material mode -1) made from its position id, on the main looper.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.Collections;
import java.util.List;

public class VivoNativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * Builds its single ad locally and never calls onNoAD, onClick or onAdShow, unlike the vivo
     * SDK, which requests ads from its servers and can answer with onNoAD.
     */
    public void loadAd() {
        final String positionId = params.positionId;
        NativeResponse response = new NativeResponse() {
            public int getMaterialMode() { return -1; }
            public int getAdType() { return 1; }
            public int getAPPStatus() { return 0; }
            public String getTitle() { return "native " + positionId; }
            public String getDesc() { return "ad for position " + positionId; }
            public String getIconUrl() { return ""; }
            public List<String> getImgUrl() { return Collections.emptyList(); }
            public int[] getImgDimensions() { return new int[] {0, 0}; }
            public String getAdMarkUrl() { return ""; }
            public String getAdMarkText() { return ""; }
            public String getAdTag() { return ""; }
            public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams adMarkParams, View installButton) { }
            public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams adMarkParams, View installButton, NativeVideoView videoView) { }
        };
        handler.post(() -> listener.onADLoaded(Collections.singletonList(response)));
    }
}
