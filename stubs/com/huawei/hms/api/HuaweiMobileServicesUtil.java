// Stand-in for Huawei Mobile Services' availability check (HMS base, served by no registry here): a device service
// that is not rebuilt. No HMS Core is present on this machine, so it answers SERVICE_MISSING.
package com.huawei.hms.api;

import android.content.Context;

public final class HuaweiMobileServicesUtil {
    private HuaweiMobileServicesUtil() {
    }

    public static int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
