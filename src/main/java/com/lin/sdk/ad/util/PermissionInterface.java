/*
 * Declares two no-argument callbacks, one reporting success and one reporting failure.
 */
package com.lin.sdk.ad.util;

public interface PermissionInterface {
	void PermissionSuccess();
	void PermissionFail();
}
