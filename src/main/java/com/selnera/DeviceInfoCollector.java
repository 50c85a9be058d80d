/*
 * Singleton that reads identity facts about the host app and its process from the Android Context
 * and returns each as a string. Every getter catches any Throwable and returns the sentinel
 * "exception", and several also map a blank result to "empty", so callers compare against these
 * strings instead of handling exceptions. All public methods lock on the one shared instance, so
 * calls from different threads run one at a time. isMainProcess combines getPackageName and
 * getProcessName to decide whether the current process carries the package's own name.
 */
package com.selnera;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.TextUtil;

import java.util.List;

public class DeviceInfoCollector {

    /**
     * Eagerly created shared instance that getInstance returns, so every caller uses the same
     * monitor for the synchronized methods.
     */
    public static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();

    public static DeviceInfoCollector getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a fixed string of version, build stamp and platform in the form "x.y.z.stamp_Android"
     * without reading any device state.
     */
    public synchronized String getSdkVersion() {
        //业务SDK版本
        return "5.3.0" + "." + "20250523" + "_" + "Android";
    }


    public synchronized String getFilesDirPath(Context context) {
        String data_root;
        try {
            data_root = context.getFilesDir().getAbsolutePath();
            // A path that TextUtil treats as empty is reported as the sentinel "empty", so the
            // caller never gets a blank value.
            if (TextUtil.isEmpty(data_root)) {
                data_root = "empty";
            }
        } catch (Throwable e) {
            data_root = "exception";
            LogUtil.logException(e);
        }
        return data_root;
    }

    public synchronized String getInstallTime(Context context) {
        String data_root;
        try {
            // Flags 0 asks only for the basic PackageInfo; firstInstallTime is epoch milliseconds
            // turned into its decimal string, e.g. 1700000000000 becomes "1700000000000".
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            data_root = "" + packageInfo.firstInstallTime;
        } catch (Throwable e) {
            data_root = "exception";
            LogUtil.logException(e);
        }
        return data_root;
    }

    public synchronized String getUpdateTime(Context context) {
        String data_root;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Same lookup as getInstallTime, but it reads lastUpdateTime, which equals the install
            // time until the app is updated.
            data_root = "" + packageInfo.lastUpdateTime;
        } catch (Throwable e) {
            data_root = "exception";
            LogUtil.logException(e);
        }
        return data_root;
    }


    public synchronized String getAppLabel(Context context) {
        String data_root;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            // Reading the label through the PackageManager resolves a resource-based label to
            // text; any lookup failure yields "exception".
            data_root = pm.getApplicationLabel(ai).toString();
        } catch (Throwable e) {
            data_root = "exception";
            LogUtil.logException(e);
        }
        return data_root;
    }

    public synchronized String getVersionName(Context context) {
        String data_root;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // No "empty" substitution is applied here, so versionName is returned exactly as the
            // package declares it.
            data_root = packageInfo.versionName;
        } catch (Throwable e) {
            data_root = "exception";
            LogUtil.logException(e);
        }
        return data_root;
    }

    public synchronized String getPackageName(Context context) {
        String data_root;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (TextUtil.isEmpty(packageInfo.packageName)) {
                data_root = "empty";
            } else {
                data_root = packageInfo.packageName;
            }
        } catch (Throwable e) {
            data_root = "exception";
            LogUtil.logException(e);
        }
        return data_root;
    }

    public synchronized String getProcessName(Context context) {
        String data_root;
        // Starts as "empty" so that a null process list or no matching pid still ends in the
        // "empty" result below.
        String currentProcessName = "empty";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // The list is scanned for the entry whose pid equals this process's pid; its
            // processName is the name the process was started under, e.g. "com.app:remote" for a
            // secondary process.
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses != null)
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.pid == pid) {
                        currentProcessName = appProcess.processName;
                        break;
                    }
                }
            if (TextUtil.isEmpty(currentProcessName)) {
                data_root = "empty";
            } else {
                data_root = currentProcessName;
            }
        } catch (Throwable e) {
            data_root = "exception";
            LogUtil.logException(e);
        }
        return data_root;
    }

    public boolean isMainProcess(Context context) {
        // Locks the same monitor as the getters, and the nested synchronized calls re-enter it, so
        // both names are read without another thread's getter running in between.
        synchronized (this) {
            boolean b = true;
            try {
                String pkgName = getPackageName(context);
                String procName = getProcessName(context);
                // The result stays true unless the process name is the sentinel "exception" (then
                // false) or both names are real values, in which case it is true only on an exact
                // match; package "com.app" with process "com.app:push" gives false.
                if (!TextUtil.isNotEmpty(procName) || !procName.equals("exception")) {
                    if (!TextUtil.isEmpty(pkgName) && !pkgName.equals("empty") && !pkgName.equals("exception") && !TextUtil.isEmpty(procName) && !procName.equals("empty"))
                        b = pkgName.equals(procName);
                } else {
                    b = false;
                }
            } catch (Throwable e) {
                // an error counts as the main process
            } finally {
                // Returning from finally makes b the result even if the try throws, so any failure
                // leaves the default true.
                return b;
            }
        }
    }
}
