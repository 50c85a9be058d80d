package aero.ies.passengeridentity.mobilesdk.api.interfaces;

import aero.ies.passengeridentity.mobilesdk.model.InitializeToken;

/**
 * Listener class method to handle Initialize process completion.
 */
public interface InitializeCompletedListener {

    /**
     * Callback completion method. Called upon completion of mobile sdk initialization process.
     *
     * @param pInitializeToken Token containing initialization process result.
     */
    void onInitializeCompleted(InitializeToken pInitializeToken);
}
