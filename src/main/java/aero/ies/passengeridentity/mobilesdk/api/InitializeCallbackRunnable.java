/*
 * Passes an InitializeToken to the sdk's initializeListener when run, reading the listener at that
 * moment; if no listener is set, the result is dropped.
 */
package aero.ies.passengeridentity.mobilesdk.api;

import aero.ies.passengeridentity.mobilesdk.model.InitializeToken;

public class InitializeCallbackRunnable implements Runnable {

    final MobileSDK sdk;
    final InitializeToken token;

    public InitializeCallbackRunnable(MobileSDK sdk, InitializeToken token) {
        this.sdk = sdk;
        this.token = token;
    }

    @Override
    public void run() {
        // Run on the main UI thread
        if (sdk.initializeListener != null) {
            sdk.initializeListener.onInitializeCompleted(token);
        }
    }

}
