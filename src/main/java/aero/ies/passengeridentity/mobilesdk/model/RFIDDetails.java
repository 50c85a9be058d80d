package aero.ies.passengeridentity.mobilesdk.model;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

/**
 * RFID Details Class
 * Extends MRZDetails and adds RFID details into the data
 */
@SuppressWarnings("all")
public class RFIDDetails extends MRZDetails implements Serializable {
    /**
     * Transient, so chipPhoto is null after serialization, including Document parcelling.
     */
    public transient Bitmap chipPhoto;
    public File chipDataFile;
    public String mrz;
    public String nationalityIcao;
}
