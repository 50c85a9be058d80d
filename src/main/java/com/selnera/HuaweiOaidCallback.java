/*
 * Reads the OAID through the open device identifier service binder. It throws instead of returning
 * an id when the service reports that tracking is limited.
 */
package com.selnera;

import android.os.IBinder;
import android.os.RemoteException;

import com.datavisor.vangogh.oaid.thirdparty.uodis.opendevice.aidl.OpenDeviceIdentifierService;

class HuaweiOaidCallback implements OaidServiceConnection.BinderIdReader {
    public HuaweiOaidCallback() {
    }

    @Override
    public String readId(IBinder iBinder) throws RemoteException {
        OpenDeviceIdentifierService openDeviceIdentifierService = OpenDeviceIdentifierService.Stub.asInterface(iBinder);
        if (openDeviceIdentifierService.isOaidTrackLimited()) {
            throw new RuntimeException("Huawei OAID disabled");
        }
        return openDeviceIdentifierService.getOaid();
    }
}
