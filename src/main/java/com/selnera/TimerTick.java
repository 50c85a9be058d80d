/*
 * Scheduler-side Runnable that only submits a ReportTask for its reporter to the shared
 * ThreadPoolManager pool, which keeps the timer thread free.
 */
package com.selnera;

import com.datavisor.vangogh.util.ThreadPoolManager;

class TimerTick implements Runnable {
    public final PeriodicFieldReporter reporter;

    public TimerTick(PeriodicFieldReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        ThreadPoolManager.getInstance().executor.execute(new ReportTask(this));
    }
}
