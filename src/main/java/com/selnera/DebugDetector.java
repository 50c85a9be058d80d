/*
 * Reports the app's debugging state as a bit mask in decimal text, through one process-wide
 * instance that is created lazily and bound to the first non-null Context it is given.
 */
package com.selnera;

import android.content.Context;
import android.os.Debug;

public class DebugDetector {
    public static volatile DebugDetector instance;
    public Context context = null;
    public long flags = 0;

    /**
     * Uses double-checked locking on the volatile field, locking DetectorLock's class. A null
     * context throws only while no instance exists. After that, later calls ignore their argument
     * and return the first instance.
     */
    public static DebugDetector getInstance(Context context) {
        if (instance == null) {
            synchronized (DetectorLock.class) {
                if (instance == null) {
                    DebugDetector debugDetector = new DebugDetector();
                    debugDetector.context = null;
                    debugDetector.flags = 0;
                    if (context != null) {
                        debugDetector.context = context;
                        debugDetector.flags = 0;
                        // The instance is published only after its context is set, so a thread
                        // reading the volatile field never sees one with a null context.
                        instance = debugDetector;
                    } else {
                        throw new IllegalArgumentException("DbgDetect initialization error: mContext is null.");
                    }
                }
            }
        }
        return instance;
    }

    public String getDebugState() {
        // The mask is cleared on each call so bits from an earlier call don't stay set; a
        // debuggable build with a debugger attached gives "3".
        this.flags = 0;
        // Bit 0: the app is built debuggable (ApplicationInfo.FLAG_DEBUGGABLE)
        if ((this.context.getApplicationInfo().flags & 2) != 0) {
            this.flags |= (1 << 0);
        }
        // Bit 1: a debugger is attached
        if (Debug.isDebuggerConnected()) {
            this.flags |= (1 << 1);
        }
        return String.valueOf(this.flags);
    }
}
