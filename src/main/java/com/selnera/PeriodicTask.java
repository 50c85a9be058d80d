/*
 * Base for repeating jobs: it stores a clamped delay and period in seconds plus a single-thread
 * scheduled executor that subclasses use in start(), and stop() shuts that executor down.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.util.LogUtil;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class PeriodicTask {
    public Context context;
    public ScheduledThreadPoolExecutor executor;
    public int initialDelaySeconds;
    public int periodSeconds;

    public PeriodicTask(int delay, int period, Context context) {
        try {
            initialDelaySeconds = delay;
            initialDelaySeconds = Math.max(initialDelaySeconds, 0);

            periodSeconds = period;
            // Periods below 10 seconds are raised to 10, e.g. 3 becomes 10, just as negative
            // delays become 0.
            periodSeconds = Math.max(periodSeconds, 10);

            this.context = context;
            executor = new ScheduledThreadPoolExecutor(1);
        } catch (Throwable e) {
            LogUtil.logException(e);
        }
    }

    public abstract void start();

    public void stop() {
        try {
            if (executor != null) {
                // shutdown lets a running tick finish, and under the default
                // ScheduledThreadPoolExecutor policy no further periodic runs start.
                executor.shutdown();
            }
        } catch (Throwable e) {
            LogUtil.logException(e);
        }
    }
}
