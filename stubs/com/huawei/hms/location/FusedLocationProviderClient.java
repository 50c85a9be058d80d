// Stand-in for Huawei HMS Location (served by no registry here): a device service that is not rebuilt.
// No HMS Core is present on this machine, so no location is delivered and each request fails.
package com.huawei.hms.location;

import android.content.Context;
import android.os.Looper;
import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
    public FusedLocationProviderClient(Context context) {
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Task.failed(new IllegalStateException("HMS Core is not available"));
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Task.failed(new IllegalStateException("HMS Core is not available"));
    }
}
