/*
 * Base activity that binds to RegulaBleService while it is resumed and releases the binding on
 * pause, back press and destroy. onResume starts and binds the service when shouldUseBleDevice
 * returns true; the ServiceConnection then takes the service's BLEWrapper, registers the
 * subclass's callbacks, starts a scan if no device is connected and calls onBleServiceConnected.
 * Readiness checks show BTDeviceHelpFragment when Bluetooth settings are not ready, deferring it
 * through helpPending until the activity is resumed, and permission and activity results re-run
 * those checks through updateBluetoothState. The activity is also the fragment's dismiss listener,
 * re-hiding the system bars.
 */
package com.ralnevio.documentreader.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.ble.BLEWrapper;
import com.ralnevio.documentreader.api.ble.RegulaBleService;
import com.ralnevio.documentreader.api.ble.callback.BleManagerCallback;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.permission.BluetoothPermissionHelper;
import com.ralnevio.documentreader.api.internal.permission.BluetoothSettingsHelper;

/**
 * abstract class, that implementing starting and stopping of bluetooth device connection,
 * check bluetooth modules state and show corresponding view
 */
abstract class BTDeviceActivity extends BaseActivity implements DialogInterface.OnDismissListener {
    public BTDeviceHelpFragment helpFragment;
    /**
     * True only between a successful bindService and the next unbind or disconnect; it guards
     * unbindService so the connection is not unbound twice.
     */
    public boolean serviceBound;
    public BLEWrapper bleWrapper;
    public final Handler mainHandler;
    /**
     * Mirrors onResume and onPause so the help dialog is shown only while the activity is in the
     * foreground.
     */
    public boolean resumed;
    /**
     * Set when the help dialog was requested while not resumed; onResume consumes it and shows the
     * dialog.
     */
    public boolean helpPending;
    public boolean batteryValueRequested;
    public BTDeviceActivity() {
        mainHandler = new Handler(Looper.getMainLooper());
        serviceBound = false;
        resumed = false;
        helpPending = false;
        batteryValueRequested = false;
    }


    public abstract boolean shouldUseBleDevice();

    public abstract BleManagerCallback getBleManagerCallbacks();

    /**
     * Can be called repeatedly: unbinding happens only while bound and callback removal only while
     * a wrapper is held. Afterwards bleWrapper is null until onServiceConnected assigns it again.
     */
    public void completeUsingBleDevice() {
        RegulaLog.d("completeUsingBleDevice");
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }

        if (bleWrapper != null) {
            bleWrapper.removeCallback(getBleManagerCallbacks());
        }
        bleWrapper = null;
    }

    /**
     * The first argument is compared as a percentage: for example 60 fails the 76 test, passes the
     * 51 test and shows battery_3, while 25 or less shows battery_1. The icon is made visible only
     * when a connected device's model number contains "1120"; otherwise its visibility is left
     * unchanged.
     */
    public void updateBatteryLevel(int resId, ImageView batView) {
        if (resId >= 76) {
            batView.setImageResource(R.drawable.battery_4);
        } else if (resId >= 51) {
            batView.setImageResource(R.drawable.battery_3);
        } else if (resId >= 26) {
            batView.setImageResource(R.drawable.battery_2);
        } else {
            batView.setImageResource(R.drawable.battery_1);
        }
        if (bleWrapper != null && bleWrapper.isConnected()) {
            String modelNumber = bleWrapper.getModelNumber();
            if (modelNumber != null && modelNumber.contains("1120")) {
               batView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true only when both checks pass; without Bluetooth support the client is notified
     * with code 4 and a DocumentReaderException with code 701 and the activity finishes.
     */
    public boolean isBluetoothReadyForUse() {
        // Check if device supports BT LE technology
        if (!BluetoothSettingsHelper.isBluetoothSupported(this)) {
            DocumentReader.Instance().notifyClientAndFinishActivity(this, 4, new DocumentReaderException(701));
            return false;
        }
        // Check device configuration: is bluetooth option turned on and location service option enabled
        if (!BluetoothSettingsHelper.isBluetoothSettingsReady(this)) {
            showBTDeviceHelpDialog();
            return false;
        }
        return true;
    }

    /**
     * Dereferences bleWrapper, so it is only usable while the service connection holds a wrapper.
     */
    public boolean isSearchBTDevice() {
        return bleWrapper.getConnectionState() == BLEWrapper.STATE_SEARCHING;
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either of the two request codes re-checks Bluetooth state, and only when the user
        // returned RESULT_OK.
        if ((requestCode == 197 || requestCode == 196) && resultCode == RESULT_OK) {
            updateBluetoothState();
        }
    }

    @Override
    @CallSuper
    public void onBackPressed() {
        // The BLE connection is released before the client is notified with code 3 and the default
        // back handling runs.
        completeUsingBleDevice();
        DocumentReader.Instance().notifyClient(3, null);
        super.onBackPressed();
    }

    @CallSuper
    public void onBleServiceConnected() {
        BleManagerCallback callback = getBleManagerCallbacks();
        // Covers a wrapper that already holds a connection from an earlier bind, for which no new
        // connect event arrives; the device argument passed is null.
        if (bleWrapper.isConnected()) ///in case if device is already connected
            callback.onDeviceConnected(null);
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState!= null){
            // Restores the flag written in onSaveInstanceState after a recreation.
            batteryValueRequested=savedInstanceState.getBoolean("isBatteryValueRequested");
        }
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        // Usually a repeat of the release done in onPause; completeUsingBleDevice does nothing
        // when already unbound.
        completeUsingBleDevice();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        hideNavBarAndStatusBar();
        // hide navigation and status bar after dismiss dialog
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();

        // Unbinding on every pause pairs with binding in onResume, so the connection lives only
        // while the activity is in the foreground.
        completeUsingBleDevice();
        resumed = false;
    }

    @Override
    @CallSuper
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 198 is handled; a grant re-checks Bluetooth state, otherwise the first
        // permission's status is recorded, and empty results from a cancelled request fall through
        // to that second branch.
        if (requestCode != 198)
            return;

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            updateBluetoothState();
        else if (permissions.length > 0)
            BluetoothPermissionHelper.setShouldShowStatus(this, permissions[0]);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        resumed = true;
        if (helpPending) {
            helpPending = false;
            showBTDeviceHelpDialog();
        }
        if (helpFragment != null && helpFragment.isVisible()) {
            helpFragment.updatedUI();
        }
        // Starting the service before binding keeps it running after this activity unbinds on
        // pause, so a device connection can survive until the next bind.
        if (shouldUseBleDevice()) {
            // intent to start the service
            Intent startIntent = new Intent(this, RegulaBleService.class);
            startService(startIntent);
            serviceBound = bindService(startIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @CallSuper
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isBatteryValueRequested",true);
    }

    /**
     * A visible help dialog is refreshed first so its buttons reflect the current state, then
     * dismissed only if Bluetooth is ready; when not ready, isBluetoothReadyForUse may finish the
     * activity or request the dialog again.
     */
    public final void updateBluetoothState() {
        if (helpFragment != null && helpFragment.isVisible()) {
            helpFragment.updatedUI();
        }
        if (!isBluetoothReadyForUse())
            return;
        if (helpFragment != null && helpFragment.isVisible())
            helpFragment.dismissAllowingStateLoss();
    }

    /**
     * The resumed check is repeated inside the posted Runnable because the activity may pause
     * between posting and running; showNow commits at once, and the isVisible and isAdded checks
     * prevent showing the same fragment twice.
     */
    public void showBTDeviceHelpDialog() {
        if (!resumed) {
            helpPending = true;
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!resumed) {
                        helpPending = true;
                        return;
                    }
                    if (helpFragment == null) {
                        helpFragment = new BTDeviceHelpFragment();
                    }
                    if (!helpFragment.isVisible() && !helpFragment.isAdded()) {
                        helpFragment.showNow(getSupportFragmentManager(), "");
                    }
                }
            });
        }
    }

    /**
     * bind activity to {@link BLEWrapper}
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;

            completeUsingBleDevice();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder rawBinder) {
            serviceBound = true;

            // The cast relies on the service running in this process and returning its
            // LocalBinder.
            RegulaBleService boundService = ((RegulaBleService.LocalBinder) rawBinder).getService();

            BleManagerCallback bleManagerCallbacks = getBleManagerCallbacks();

            bleWrapper = boundService.getBleManager();
            bleWrapper.addCallback(bleManagerCallbacks);

            // A scan starts only when the wrapper is not yet connected; onBleServiceConnected then
            // handles the already-connected case.
            if (!bleWrapper.isConnected()) {
                boundService.scanDevice();
            }

            BTDeviceActivity.this.onBleServiceConnected();
        }
    };
}
