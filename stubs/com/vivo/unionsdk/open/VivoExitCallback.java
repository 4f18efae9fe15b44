// Stand-in for the vivo union SDK (sign-in and billing, not rebuilt; no registry serves it): the answer of the exit confirmation.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
