/*
 * Wraps three ways of starting background work (Thread.start, AsyncTask.execute and
 * Executor.execute) for code attributed to "com.google.ads". Each wrapper logs a debug line and
 * reports the package through ThreadBridge.sendThreadReport. It then makes the original call on
 * the given instance, returning its result where there is one.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class GooglemobiledddAdMobThreadBridge {

    public static void threadStart(Thread targetInstance) {
	Logger.d("GooglemobiledddAdMobThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.google.ads");
	targetInstance.start();
    }


    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask targetInstance, Object... params) {
	Logger.d("GooglemobiledddAdMobThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.google.ads");
	// The report is sent before execute, so it goes out even if execute then throws.
	return targetInstance.execute(params);
    }

    public static void executorExecute(Executor targetInstance, Runnable runnable) {
	Logger.d("GooglemobiledddAdMobThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("com.google.ads");
	targetInstance.execute(runnable);
    }

}
