// Stand-in for Huawei HMS Location (served by no registry here): a device service that is not rebuilt.
// No HMS Core is present on this machine, so no location is delivered and each request fails.
package com.huawei.hms.location;

import android.location.Location;
import java.util.List;

public class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
