package aero.ies.passengeridentity.mobilesdk.api.interfaces;

import aero.ies.passengeridentity.mobilesdk.model.ScanToken;

/**
 * Listener class method to handle Scan process completion.
 */
public interface ScanCompletedListener {

    /**
     * Callback completion method. Called upon scan process completion.
     *
     * @param pScanToken Token containing scan process result.
     */
    void onScanCompleted(ScanToken pScanToken);
}
