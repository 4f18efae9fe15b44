// Stand-in for the vivo ad SDK (no registry serves it): where the reward video's back button leads.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    private final String url;
    private final String btnName;

    public BackUrlInfo(String url, String btnName) {
        this.url = url;
        this.btnName = btnName;
    }
}
