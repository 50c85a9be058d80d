/*
 * Carries a service, a promise and a list of permission names from the moment a request is made
 * until its response arrives, then hands them back to the service.
 */
package app.permissions;

import expo.modules.adapters.react.permissions.PermissionsService;
import expo.modules.core.Promise;
import expo.modules.interfaces.permissions.PermissionsResponseListener;

import java.util.Arrays;
import java.util.Map;

/**
 * Re-reads the permission states into the promise once a permission request has finished.
 */
public final class PermissionsResultListener
        implements PermissionsResponseListener {

    public final PermissionsService service;
    public final Promise promise;
    public final String[] permissions;

    public PermissionsResultListener(
            PermissionsService service,
            Promise promise,
            String[] permissions
    ) {
        this.service = service;
        this.promise = promise;
        this.permissions = permissions;
    }

    @Override
    public final void onResult(Map map) {

        String[] p = permissions;

        // The result map is ignored. A fresh copy of the names, with the same length and order, is
        // passed so that anything the service does to its array cannot alter the field kept here.
        String[] copy = Arrays.copyOf(p, p.length);
        service.getPermissionsWithPromise(promise, copy);
    }
}
