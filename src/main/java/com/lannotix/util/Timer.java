/*
 * Measures wall-clock time between a start call and endActivity, labelling it with the simple
 * class name of whoever called startActivity. endActivity shows the seconds in a short toast and a
 * Timber debug log, then returns the milliseconds. startActivity or startWaitTime must run first,
 * or the null startTime throws on unboxing.
 */
package com.lannotix.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lannotix.core.CoreManager;

import java.util.StringTokenizer;

import timber.log.Timber;

public class Timer {
    public String activityName;
    public final Context context;
    public Long startTime;
    public Long endTime;

    public Timer(Context context) {
        this.context = context;
        CoreManager.INSTANCE.getSERVER_TYPE();
    }

    public void startActivity() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Takes the stack frame three entries from the top as the caller's class.
        String callerClassName = trace[3].getClassName();
        /* Derive activity class name(truncate prefix) */
        StringTokenizer classNameTokens = new StringTokenizer(callerClassName, ".");

        // Keeps only the last dot-separated token, so "com.app.MainActivity" becomes
        // "MainActivity".
        while (classNameTokens.hasMoreElements()) {
            activityName = classNameTokens.nextElement().toString();
        }

        startTime = System.currentTimeMillis();
    }

    public long endActivity() {
        endTime = System.currentTimeMillis();
        // Converts milliseconds to seconds, so 1500 ms becomes 1.5.
        float timeSpent = (endTime - startTime) / 1000f;

        String activityTime = activityName + " took " + timeSpent + " sec";

        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper lets endActivity be called from any thread.
        handler.post(() -> Toast.makeText(context, activityTime, Toast.LENGTH_SHORT).show());

        Timber.d("[Timer::Activity] " + activityName + " " + timeSpent + " sec");

        // Returns milliseconds, not the seconds shown in the toast.
        return endTime - startTime;
    }

    public void startWaitTime() {
        startTime = System.currentTimeMillis();
    }
}
