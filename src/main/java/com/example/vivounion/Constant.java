package com.example.vivounion;

public class Constant {
    /**
     * Filled by ShadowManager.InitApplication from assets/VivoPayConfig.json.
     */
    public static PayInfo payInfo;
}
