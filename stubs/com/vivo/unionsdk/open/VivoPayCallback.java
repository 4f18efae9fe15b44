// Stand-in for the vivo union SDK (sign-in and billing, not rebuilt; no registry serves it): the pay result; code 0 is paid.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
