/*
 * Passes a ScanToken to the sdk's scanListener when run, reading the listener at that moment; if
 * none is set, the token is dropped.
 */
package aero.ies.passengeridentity.mobilesdk.api;

import aero.ies.passengeridentity.mobilesdk.model.ScanToken;

class ScanCallbackRunnable implements Runnable {

    final MobileSDK sdk;
    final ScanToken token;

    ScanCallbackRunnable(MobileSDK sdk, ScanToken token) {
        this.sdk = sdk;
        this.token = token;
    }

    @Override
    public void run() {
        if (sdk.scanListener != null) {
            sdk.scanListener.onScanCompleted(token);
        }
    }

}
