// Stand-in for the SafeDK runtime (no registry serves it; its remote switches, brand-safety analysis and reporting are not rebuilt): the files switch. A feature is on unless the system property "safedk.off.<sdk>" names it.
package com.safedk.android.internal.partials;

public class FilesBridge {
    public static boolean isFilesEnabled(String sdk) {
        return !System.getProperty("safedk.off." + sdk, "").contains("files");
    }
}
