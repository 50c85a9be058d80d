package aero.ies.passengeridentity.mobilesdk.model;

import java.io.Serializable;

/**
 * ScanConfiguration Class
 *      used for holding information about configuration for scanning the document, among other
 *      the ScanProfile to use for scanning and to define whether or not RFID and Analysis should be active
 */
@SuppressWarnings("all")
public class ScanConfiguration implements Serializable {
    public String scanProfile;

    @SuppressWarnings("unused")
    private boolean readRfid;

    @SuppressWarnings("unused")
    private boolean analyzeDocument;

    public ScanConfiguration() {
    }

    public ScanConfiguration(String scanProfile) {
        this.scanProfile = scanProfile;
        // Neither flag has a setter here, so both stay false unless set through deserialization;
        // the no-arg constructor also leaves them false.
        readRfid = false;
        analyzeDocument = false;
    }

    public final boolean isReadRfid() {
        return readRfid;
    }

    public final boolean isAnalyzeDocument() {
        return analyzeDocument;
    }

    @SuppressWarnings("unused")
    private boolean scanBackPage;

    public final boolean isScanBackPage() {
        return scanBackPage;
    }
}
