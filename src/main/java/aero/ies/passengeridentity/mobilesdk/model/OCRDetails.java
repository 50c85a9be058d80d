package aero.ies.passengeridentity.mobilesdk.model;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;

/**
 * OCR Details Class
 * Extends RFIDDetails and add (overwrites) OCR details into the data
 */
public class OCRDetails extends RFIDDetails implements Serializable {

    /**
     * ocrScore defaults to 0, which cannot be told apart from an unset score.
     */
    public int ocrScore;
    public String ocrText;
    public Calendar scannedAt;

    /**
     * Transient like chipPhoto, so portraitImage is null after serialization.
     */
    public transient Bitmap portraitImage;
    public File portraitFile;
}
