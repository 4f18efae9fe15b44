// Stand-in for the vivo union SDK (sign-in and billing, not rebuilt; no registry serves it): the account events.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String name, String openId, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
