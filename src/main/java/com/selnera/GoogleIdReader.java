/*
 * Reads the advertising ID from the binder of the Google Play services advertising-ID service, for
 * use by OaidServiceConnection.
 */
package com.selnera;

import android.os.IBinder;
import android.os.RemoteException;

import com.datavisor.vangogh.oaid.thirdparty.google.android.gms.ads.identifier.internal.IAdvertisingIdService;
import com.datavisor.vangogh.util.LogUtil;

class GoogleIdReader implements OaidServiceConnection.BinderIdReader {
    @Override
    public String readId(IBinder binder) throws RemoteException {
        IAdvertisingIdService adService = IAdvertisingIdService.Stub.asInterface(binder);
        if (adService == null) {
            throw new RuntimeException("IAdvertisingIdService is null");
        }
        // The limit-ad-tracking answer is only logged; the id is returned either way.
        if (adService.isLimitAdTrackingEnabled(true)) {

            LogUtil.logMessage("isLimitAdTrackingEnabled isLimitAdTrackingEnabled isLimitAdTrackingEnabled");

        }
        // A null or empty id is rejected later by onServiceConnected, which reports "empty".
        return adService.getId();
    }
}
