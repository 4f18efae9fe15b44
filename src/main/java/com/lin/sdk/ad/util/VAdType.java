/*
 * Integer codes for ad types; comments mark 1 as external-site ads and 2 as app ads.
 */
package com.lin.sdk.ad.util;

public interface VAdType {
	public final static int AD_WEBSITE = 1;//站外广告
	public final static int AD_APP_DOWNLOADER = 2;//应用广告
	public final static int AD_RPK = 8;
}
