/*
 * Listens for system Bluetooth power changes and, when the configuration enables it, records each
 * switch on or off as a tracked event. The constructor builds a receiver, stores the Application
 * and registers the receiver on it, and initialize keeps a single instance. Each broadcast is
 * filtered in the receiver callback, while the configuration check and the tracking run on the
 * shared event executor.
 */
package com.selnera;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.ThreadPools;

import org.json.JSONObject;

public class BluetoothMonitor {
    /**
     * Volatile so that the double-checked read in initialize sees a fully constructed monitor.
     */
    public volatile static BluetoothMonitor instance;
    public final Application application;
    public BroadcastReceiver receiver;
    public BluetoothMonitor(final Context context) {
        BroadcastReceiver stateReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                try {
                    String action = intent.getAction();
                    if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                        // Only settled states count: turning-on, turning-off and the ERROR default
                        // for a missing extra all fall through with no event.
                        if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_ON) {
                            // STATE_ON becomes 1 and STATE_OFF becomes 0, sent as the string "1"
                            // or "0" under "bt".
                            final int enabled = (state == BluetoothAdapter.STATE_ON ? 1 : 0);
                            ThreadPools.getInstance().eventExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Checked on every change, so enabling or disabling the
                                        // event in configuration takes effect without registering
                                        // the receiver again.
                                        if (ConfigManager.getInstance(application).isTimerEnabled("ZDEN_BlueChange")) {
                                            JSONObject attachedPropertyEntity = new JSONObject();
                                            attachedPropertyEntity.put("bt", enabled + "");
                                            LogUtil.log("EVENTCODE_BLUETOOTH_CHANGE: BT: " + enabled);
                                            AutoTracker.getInstance().track((byte) 8, (byte) 1, "", attachedPropertyEntity, null, null, application);
                                        }
                                    } catch (Throwable ex) {
                                        LogUtil.logError(ex);
                                    }
                                }
                            });
                        }
                    }
                } catch (Throwable ex) {
                    LogUtil.logError(ex);
                }
            }
        };
        if (context instanceof Application) {
            // Assigned before registration, so the runnable that reads this field never finds it
            // unset once broadcasts can arrive.
            application = (Application) context;
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                context.registerReceiver(stateReceiver, intentFilter);
            } catch (Throwable ex) {
                // A failed registration is only logged, so the monitor still exists but reports no
                // changes.
                LogUtil.logError(ex);
            }
        } else {
            throw new IllegalArgumentException("DVZDBluetoothMonitor initialization error: mContext is null or not Application.");
        }
    }

    public static void initialize(Context context) {
        // Once an instance exists, later calls do nothing, and any context passed to them is
        // ignored. A constructor that throws leaves instance null, so a later call can try again.
        if (instance == null) {
            synchronized (BluetoothMonitor.class) {
                if (instance == null) {
                    instance = new BluetoothMonitor(context);
                }
            }
        }
    }
}
