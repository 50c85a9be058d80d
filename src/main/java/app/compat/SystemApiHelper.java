/*
 * Static wrappers for process exit history and for how the window fits system insets.
 */
package app.compat;

import android.app.ActivityManager;
import android.view.Window;

import java.util.List;

public abstract class SystemApiHelper {
    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and max 0 mean no filter and no cap, so the call returns every
        // recorded exit for the caller's packages.
        return activityManager.getHistoricalProcessExitReasons((String) null, 0, 0);
    }

    public static void enableEdgeToEdge(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void disableEdgeToEdge(Window window) {
        window.setDecorFitsSystemWindows(true);
    }
}
