/*
 * Gets the OAID first from the global setting "pps_oaid", and otherwise binds the open device
 * identifier service through OaidServiceConnection, reading it with HuaweiOaidCallback. The bind
 * intent targets packageName, which only isSupported sets.
 */
package com.selnera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.datavisor.vangogh.util.ExceptionLogger;
import com.datavisor.vangogh.util.StringUtil;

public class HuaweiOaidProvider implements OaidProvider {
    public final Context context;
    /**
     * Set by isSupported to the first package found, or to "" when none is found; it stays null
     * until isSupported runs.
     */
    public String packageName;

    @Override
    public void fetchOaid(final IdCallback idCallback) {
        try {
            String str = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
            if (StringUtil.isNotEmpty(str)) {
                try {
                    // idCallback is not null-checked here. A throw from it is logged and the
                    // method returns without trying the service.
                    idCallback.onIdReceived(str);
                    return;
                } catch (Throwable th) {
                    ExceptionLogger.log(th);
                    return;
                }
            }
        } catch (Throwable th) {
            // A failure to read the setting falls through to binding the service.
            ExceptionLogger.log(th);
        }
        // Fall back to the open device identifier service of the detected package
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage(packageName);
        OaidServiceConnection.bindAndRead(context, intent, idCallback, new HuaweiOaidCallback());
    }

    @Override
    public boolean isSupported() {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Packages are checked in this order, and the first one found is recorded for the bind
            // intent.
            if (packageManager.getPackageInfo("com.huawei.hwid", 0) != null) {
                packageName = "com.huawei.hwid";
                return true;
            } else if (packageManager.getPackageInfo("com.huawei.hwid.tv", 0) != null) {
                packageName = "com.huawei.hwid.tv";
                return true;
            } else if (packageManager.getPackageInfo("com.huawei.hms", 0) != null) {
                packageName = "com.huawei.hms";
                return true;
            } else {
                packageName = "";
                return false;
            }
        } catch (Throwable th) {
            ExceptionLogger.log(th);
            return false;
        }
    }

    public HuaweiOaidProvider(Context context) {
        this.context = context;
    }
}
