package aero.ies.passengeridentity.mobilesdk.model;

/**
 * Scan Result Class
 * Holds the scanned document
 */
public class ScanResult {

    /**
     * document stays null from either constructor until assigned.
     */
    public Document document;

    public ScanResult() {
    }

    /* Custom constructor */
    public ScanResult(byte d) {
        this.document = null;
    }

}
