/*
 * Turns a bound service's IBinder into the device-ID AIDL interface and asks it for the OAID; a
 * binder that yields no proxy raises a RuntimeException, and remote failures reach the caller as
 * RemoteException.
 */
package com.selnera;

import android.os.IBinder;
import android.os.RemoteException;

import com.datavisor.vangogh.oaid.thirdparty.samsung.android.deviceidservice.IDeviceIdService;

/**
 * Reads the OAID value from a Samsung-style AIDL Binder service.
 */
class OaidBinderReader implements OaidServiceConnection.BinderIdReader {
    @Override
    public String readId(IBinder binder) throws RemoteException {
        IDeviceIdService remoteService = IDeviceIdService.Stub.asInterface(binder);
        if (remoteService == null) {
            throw new RuntimeException("IDeviceIdService is null");
        }
        return remoteService.getOAID();
    }
}
