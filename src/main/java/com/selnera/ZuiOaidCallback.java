/*
 * Turns the device id service binder into an OAID. It throws when the interface is null or the
 * service says it has no support, so only a supporting service's value is returned.
 */
package com.selnera;

import android.os.IBinder;
import android.os.RemoteException;

import com.datavisor.vangogh.oaid.thirdparty.zui.deviceidservice.IDeviceidInterface;

class ZuiOaidCallback implements OaidServiceConnection.BinderIdReader {
    public ZuiOaidCallback() {
    }

    @Override
    public String readId(IBinder iBinder) throws RemoteException {
        IDeviceidInterface deviceIdInterface = IDeviceidInterface.Stub.asInterface(iBinder);
        if (deviceIdInterface == null) {
            throw new RuntimeException("IDeviceidInterface is null");
        } else if (deviceIdInterface.isSupport()) {
            return deviceIdInterface.getOAID();
        } else {
            throw new RuntimeException("IDeviceidInterface#isSupport return false");
        }
    }
}
