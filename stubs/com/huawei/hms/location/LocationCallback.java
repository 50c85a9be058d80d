// Stand-in for Huawei HMS Location (served by no registry here): a device service that is not rebuilt.
// No HMS Core is present on this machine, so no location is delivered and each request fails.
package com.huawei.hms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
