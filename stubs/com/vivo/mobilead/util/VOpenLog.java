// Stand-in for the vivo ad SDK (no registry serves it): the SDK's log switch; the stand-in logs regardless.
package com.vivo.mobilead.util;

public class VOpenLog {
    public static void setEnableLog(boolean enable) {
    }
}
