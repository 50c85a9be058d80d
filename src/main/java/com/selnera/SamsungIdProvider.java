/*
 * OaidProvider that gets the ID by binding to a system device-ID service and reading it through
 * OaidBinderReader. isSupported checks only that the service's package is installed, while getOaid
 * leaves binding, reading and callback delivery to OaidServiceConnection.bindAndRead.
 */
package com.selnera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.datavisor.vangogh.util.LogUtil;

/**
 * OAID provider for Samsung devices
 * Equipment Manufacturer SDK: com.samsung.android.deviceidservice
 * Connection method：Connect Service
 */
public class SamsungIdProvider implements OaidProvider {
    public final Context context;

    public SamsungIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public void getOaid(IdCallback callback) {
        Intent intent = new Intent();
        // An explicit component name targets this exact service class, so no intent resolution
        // across other apps takes place.
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");

        OaidServiceConnection.BinderIdReader reader = new OaidBinderReader();
        OaidServiceConnection.bindAndRead(context, intent, callback, reader);
    }

    @Override
    public boolean isSupported() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    "com.samsung.android.deviceidservice", 0);
            // getPackageInfo throws NameNotFoundException when the package is absent, which lands
            // in the catch and returns false.
            return packageInfo != null;
        } catch (Throwable e) {
            LogUtil.logException(e);
            return false;
        }
    }
}
