/*
 * Turns the binder of the bound supplementary-ID service into its OAID string, for use by
 * OaidServiceConnection.bindAndRead.
 */
package com.selnera;

import android.os.IBinder;
import android.os.RemoteException;

import com.datavisor.vangogh.oaid.thirdparty.asus.msa.SupplementaryDID.IDidAidlInterface;

class AsusIdReader implements OaidServiceConnection.BinderIdReader {
    @Override
    public String readId(IBinder binder) throws RemoteException {
        IDidAidlInterface didAidlInterface = IDidAidlInterface.Stub.asInterface(binder);
        if (didAidlInterface == null) {
            // Failures throw instead of returning, so onServiceConnected catches them and reports
            // "empty" to the callback.
            throw new RuntimeException("IDidAidlInterface is null");
        }
        if (!didAidlInterface.isSupport()) {
            throw new RuntimeException("IDidAidlInterface#isSupport return false");
        }
        return didAidlInterface.getOAID();
    }
}
