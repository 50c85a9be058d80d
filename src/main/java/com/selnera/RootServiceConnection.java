/*
 * Service connection that stores the bound detection interface into slot 0 of a caller-supplied
 * array, which RootDetector polls while waiting; disconnecting leaves the stored reference
 * untouched.
 */
package com.selnera;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class RootServiceConnection implements ServiceConnection {

    public final DetectAidlInterface[] services;

    public RootServiceConnection(DetectAidlInterface[] services) {
        this.services = services;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            this.services[0] = DetectAidlInterface.Stub.asInterface(binder);
        } catch (Throwable t) {
            // ignore
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
