package aero.ies.passengeridentity.mobilesdk.model;

import aero.ies.passengeridentity.mobilesdk.model.enums.ScanErrorCode;

/**
 * Scan Token Class
 * Holds information about result of Scan operation within the ScanResult and eventual error code
 */
@SuppressWarnings("all")
public class ScanToken {
    /**
     * Both fields start null; nothing here ties errorCode to a non-null result.
     */
    public ScanResult result;
    public ScanErrorCode errorCode;
}
