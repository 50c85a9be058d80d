/*
 * Fetches the OAID by binding one explicitly named service component and reading it through
 * ZuiOaidCallback. isSupported reports whether that package is installed, and any lookup failure
 * is logged and gives false.
 */
package com.selnera;

import android.content.Context;
import android.content.Intent;

import com.datavisor.vangogh.util.ExceptionLogger;

public class ZuiOaidProvider implements OaidProvider {
    public final Context context;

    @Override
    public void fetchOaid(final IdCallback idCallback) {
        Intent intent = new Intent();
        // Naming the package and class makes the intent reach only that one service component.
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        OaidServiceConnection.bindAndRead(context, intent, idCallback, new ZuiOaidCallback());
    }

    @Override
    public boolean isSupported() {
        try {
            return context.getPackageManager().getPackageInfo("com.zui.deviceidservice", 0) != null;
        } catch (Throwable th) {
            ExceptionLogger.log(th);
            return false;
        }
    }

    public ZuiOaidProvider(Context context) {
        this.context = context;
    }
}
