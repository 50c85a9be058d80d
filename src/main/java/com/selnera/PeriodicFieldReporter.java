/*
 * PeriodicTask that, once started, runs a TimerTick on its executor at a fixed delay in seconds,
 * and each tick reports this object's field name and delta.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.util.LogUtil;

import java.util.concurrent.TimeUnit;

public class PeriodicFieldReporter extends PeriodicTask {
    public String fieldName;
    public int delta;

    public PeriodicFieldReporter(int delay, int period, String fieldName, int delta, Context context) {
        super(delay, period, context);

        this.fieldName = fieldName;
        if (fieldName == null)
            this.fieldName = "";

        this.delta = delta;
        // The delta is clamped to at least 1, so 0 or negative input becomes 1.
        this.delta = Math.max(delta, 1);
    }

    @Override
    public void start() {
        try {
            // The executor is null only if the base constructor failed, and start then does
            // nothing.
            if (executor == null)
                return;

            executor.scheduleWithFixedDelay(new TimerTick(this), initialDelaySeconds, periodSeconds, TimeUnit.SECONDS);
        } catch (Throwable e) {
            LogUtil.logException(e);
        }
    }
}
