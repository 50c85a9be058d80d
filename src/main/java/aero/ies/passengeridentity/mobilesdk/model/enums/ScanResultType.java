package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 * Scan Result Type
 * Contains States and Actions of Scan Result Holder
 */
public enum ScanResultType {
    /**
     * Document parcels these by ordinal; appending keeps existing ordinals, reordering changes
     * them.
     */
    NotPerformed, Completed, Cancelled, Error
}
