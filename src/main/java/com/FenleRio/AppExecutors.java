/*
 * Lazily creates one shared AppExecutors whose mainThread executor posts each Runnable to a
 * Handler on the main looper, so code on any thread can pass UI work to the main thread.
 */
package com.FenleRio;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class AppExecutors {
    private static AppExecutors appExecutors;
    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post only queues the command, so it runs later on the main thread and never inline,
            // even when execute is called from the main thread.
            handler.post(command);
        }
    };

    public static AppExecutors getInstance() {
        if (appExecutors == null) {
            appExecutors = new AppExecutors();
        }
        return appExecutors;
    }

    /**
     * Runs each task on the main thread's looper.
     */
    public Executor mainThread() {
        return mainThread;
    }
}
