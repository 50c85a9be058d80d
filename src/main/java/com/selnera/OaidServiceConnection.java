/*
 * One-shot binding that reads an id from a remote service and passes it to an IdCallback.
 * bindAndRead creates a connection that carries the callback and a BinderIdReader, then binds, and
 * a failed bind reports "empty" at once. onServiceConnected reads the id, reports it or "empty" on
 * any failure, then unbinds. If the bind succeeds but the service never connects, the callback is
 * not called.
 */
package com.selnera;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.StringUtil;

public class OaidServiceConnection implements ServiceConnection {

    public IdCallback callback;
    public Context context;

    public BinderIdReader idReader;

    /**
     * Converts a connected binder into an id; throwing signals failure and leads to an "empty"
     * result.
     */
    public interface BinderIdReader {
        String readId(IBinder binder) throws RemoteException;
    }

    public static void bindAndRead(Context context, Intent intent, IdCallback callback, BinderIdReader binderIdReader) {
        try {
            OaidServiceConnection oaidConnection = new OaidServiceConnection();
            oaidConnection.context = context;
            oaidConnection.callback = callback;
            oaidConnection.idReader = binderIdReader;

            try {
                boolean success = context.bindService(intent, oaidConnection, Context.BIND_AUTO_CREATE);
                if (!success) {
                    try {
                        // The platform asks for unbindService even after bindService returns
                        // false, to release the connection.
                        context.unbindService(oaidConnection);
                    } catch (Throwable t) {
                        LogUtil.logError(t);
                    }
                    // Thrown to the catch just below, which reports "empty" to the callback.
                    throw new RuntimeException("OAID Service binding failed");
                }
            } catch (Throwable e) {
                LogUtil.logError(e);
                if (oaidConnection.callback != null) {
                    try {
                        oaidConnection.callback.onIdReceived("empty");
                    } catch (Throwable t) {
                        LogUtil.logError(t);
                    }
                }
            }
        } catch (Throwable e) {
            // This outer catch gives failures outside the bind attempt the same "empty" report.
            LogUtil.logError(e);
            if (callback != null) {
                try {
                    callback.onIdReceived("empty");
                } catch (Throwable t) {
                    LogUtil.logError(t);
                }
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Fields are read into locals once, so the result report and the unbind in finally use the
        // same callback and context.
        IdCallback c = callback;
        Context ctx = context;
        try {
            if (idReader == null) {
                throw new RuntimeException("No Remote Caller");
            }
            String result = idReader.readId(service);
            // A null or empty id counts as failure.
            if (StringUtil.isEmpty(result)) {
                throw new RuntimeException("OAID acquire failed");
            }
            if (c != null) {
                try {
                    c.onIdReceived(result);
                } catch (Throwable t) {
                    LogUtil.logError(t);
                }
            }
        } catch (Throwable e) {
            LogUtil.logError(e);

            if (c != null) {
                try {
                    c.onIdReceived("empty");
                } catch (Throwable t) {
                    LogUtil.logError(t);
                }
            }
        } finally {
            try {
                // Unbinding after the single read makes each connection serve exactly one request.
                ctx.unbindService(this);
            } catch (Throwable e) {
                LogUtil.logError(e);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Disconnection only logs, and the callback is not notified.
        LogUtil.logMessage("Service has been disconnected: " + name.getClassName());
    }
}
