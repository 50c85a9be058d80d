/*
 * Holds two executors: a single-threaded background executor, so submitted tasks run one at a time
 * in submission order, and a main-thread executor that posts each task to a Handler on the main
 * looper. Both are created once in the constructor and returned by the getters.
 */
package com.ralnevio.documentreader.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class ApplicationExecutors {
    public boolean enabled;
    public final Executor mainThreadExecutor;
    public final ExecutorService backgroundExecutor;

    public ApplicationExecutors(){
        backgroundExecutor= Executors.newSingleThreadExecutor();
        mainThreadExecutor= new MainThreadExecutor();
    }

    public Executor getBackground(){
        return this.backgroundExecutor;
    }

    public Executor getMainThread(){
        return this.mainThreadExecutor;
    }

    /**
     * Tasks are always queued through Handler.post, never run inline, even when execute is called
     * from the main thread.
     */
    public static class MainThreadExecutor implements Executor{
        public final Handler mainHandler = new Handler(Looper.getMainLooper());
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    }
}
