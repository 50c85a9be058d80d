// Stand-in for HMS base's ConnectionResult codes (see HuaweiMobileServicesUtil.java).
package com.huawei.hms.api;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
