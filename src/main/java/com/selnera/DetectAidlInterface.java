/*
 * Defines a Binder contract with one call, detect, which takes two strings and returns an int. A
 * service subclasses Stub and implements detect, and onTransact unpacks transaction code 1 into
 * that call. Callers use asInterface, which gives them either the local object or a Proxy that
 * marshals the same call. Both sides must agree on the descriptor string, on code 1, and on
 * writing and reading the two strings in the same order.
 */
package com.selnera;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DetectAidlInterface extends IInterface {

    int detect(String first, String second) throws RemoteException;

    public static abstract class Stub extends Binder implements DetectAidlInterface {
        /**
         * This is the client side. Its remote field must be set before detect is called, as
         * asInterface does.
         */
        public static class Proxy implements DetectAidlInterface {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int detect(String first, String second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token is written first so the receiver's enforceInterface check passes,
                    // and the arguments follow in the order onTransact reads them.
                    data.writeInterfaceToken("com.datavisor.vangogh.IDetectAidlInterface");
                    data.writeString(first);
                    data.writeString(second);
                    // Flag 0 makes this a blocking call that waits for the reply.
                    this.remote.transact(1, data, reply, 0);
                    // readException throws if the remote side reported an exception; otherwise the
                    // int written after writeNoException is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object directly to
            // callers in the same process.
            attachInterface(this, "com.datavisor.vangogh.IDetectAidlInterface");
        }

        public static DetectAidlInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.datavisor.vangogh.IDetectAidlInterface");
            // A local object of this type is returned as is, with no marshalling. Any other
            // binder, such as one from another process, is wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DetectAidlInterface)) {
                Proxy proxy = new Proxy();
                proxy.remote = iBinder;
                return proxy;
            }
            return (DetectAidlInterface) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // enforceInterface rejects a parcel whose token doesn't match. Java evaluates the
                // two readString calls left to right, which matches the Proxy's write order.
                data.enforceInterface("com.datavisor.vangogh.IDetectAidlInterface");
                int result = detect(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // INTERFACE_TRANSACTION: report the interface descriptor
                reply.writeString("com.datavisor.vangogh.IDetectAidlInterface");
                return true;
            }
        }
    }
}
