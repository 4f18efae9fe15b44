// Stand-in for the vivo ad SDK (no registry serves it): where the reward video's back button leads; the stand-in has no back button.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String url, String btnName) {
    }
}
