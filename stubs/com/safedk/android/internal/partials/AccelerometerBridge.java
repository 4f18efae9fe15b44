// Stand-in for the SafeDK runtime (no registry serves it; its remote switches, brand-safety analysis and reporting are not rebuilt): the accelerometer switch. A feature is on unless the system property "safedk.off.<sdk>" names it.
package com.safedk.android.internal.partials;

import android.hardware.Sensor;

public class AccelerometerBridge {
    public static boolean isAccelerometerEnabled(String sdk) {
        return !System.getProperty("safedk.off." + sdk, "").contains("accelerometer");
    }

    public static boolean isSensorAccelerometer(Sensor sensor) {
        return sensor != null && sensor.getType() == Sensor.TYPE_ACCELEROMETER;
    }
}
