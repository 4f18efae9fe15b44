/*
 * Gates the "com.google.ads" package's sensor listener registrations on its accelerometer setting.
 * Sensors that are not accelerometers always pass through to SensorManager, and accelerometer
 * registrations are refused while that setting is off.
 */
package com.safedk.android.internal.partials;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.safedk.android.utils.Logger;

public class GooglemobiledddAdMobAccelerometerBridge {


	public static boolean sensorManagerRegisterListener(SensorManager sensorManager,SensorEventListener listener,Sensor sensor,int samplingPeriodUs,Handler handler) {
		Logger.d("GooglemobiledddAdMobAccelerometer|SafeDK: Partial-Accelerometer> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobAccelerometerBridge;->sensorManagerRegisterListener(Landroid/hardware/SensorManager;Landroid/hardware/SensorEventListener;Landroid/hardware/Sensor;ILandroid/os/Handler;)Z");
		if(AccelerometerBridge.isAccelerometerEnabled("com.google.ads")|| !AccelerometerBridge.isSensorAccelerometer(sensor)) {
			return sensorManager.registerListener(listener,sensor,samplingPeriodUs,handler);
		}
		else {
			// A refused registration attaches no listener and reports false, the same result the
			// caller sees when SensorManager itself cannot register.
			return false;
		}
	}


}
