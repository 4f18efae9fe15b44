// Stand-in for the vivo union SDK (sign-in and billing, not rebuilt; no registry serves it): the real-name answer.
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean hasRealName, int age);

    void onGetRealNameInfoFailed();
}
