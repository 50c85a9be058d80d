/*
 * Bundles one scanned page's MRZ, OCR and RFID details, image files, success flag, page index and
 * three per-stage result types, and moves them across an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The two bitmaps are
 * never written, so a decoded copy has them null.
 */
package aero.ies.passengeridentity.mobilesdk.model;

import aero.ies.passengeridentity.mobilesdk.model.enums.ScanResultType;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Document Class
 * Holds Document metadata, OCR and Scan result codes as well as the Document's related
 * files and images
 */
@SuppressWarnings("all")
public class Document implements Parcelable {

    public MRZDetails mrzDetails;
    public OCRDetails ocrDetails;
    public RFIDDetails rfidDetails;

    public Bitmap documentImage;
    public Bitmap portraitImage;
    public File imageFile;
    public File portraitFile;

    public boolean successful;
    public int pageIndex;

    /**
     * Each stage starts as NotPerformed, so a stage that never ran still has an ordinal to write.
     */
    public ScanResultType mrzResultType = ScanResultType.NotPerformed;
    public ScanResultType analysisResultType = ScanResultType.NotPerformed;
    public ScanResultType rfidResultType = ScanResultType.NotPerformed;

    public final boolean isSuccessful() {
        return successful;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Details objects and files go through Java serialization; the transient bitmaps inside
        // RFIDDetails and OCRDetails come back null.
        dest.writeSerializable(mrzDetails);
        dest.writeSerializable(ocrDetails);
        dest.writeSerializable(rfidDetails);
        dest.writeSerializable(imageFile);
        dest.writeSerializable(portraitFile);
        // The boolean is written as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(successful ? 1 : 0);
        dest.writeInt(pageIndex);
        // Enums travel as ordinals, for example Completed as 1, so reordering ScanResultType
        // changes how parcels decode.
        dest.writeInt(mrzResultType.ordinal());
        dest.writeInt(analysisResultType.ordinal());
        dest.writeInt(rfidResultType.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            Document scannedDocument = new Document();

            scannedDocument.mrzDetails = (MRZDetails) in.readSerializable();
            scannedDocument.ocrDetails = (OCRDetails) in.readSerializable();
            scannedDocument.rfidDetails = (RFIDDetails) in.readSerializable();
            scannedDocument.imageFile = (File) in.readSerializable();
            scannedDocument.portraitFile = (File) in.readSerializable();
            scannedDocument.successful = in.readInt() == 1;
            scannedDocument.pageIndex = in.readInt();
            // values()[n] turns the ordinal back into a constant; an int outside the range throws
            // ArrayIndexOutOfBoundsException.
            scannedDocument.mrzResultType = ScanResultType.values()[in.readInt()];
            scannedDocument.analysisResultType = ScanResultType.values()[in.readInt()];
            scannedDocument.rfidResultType = ScanResultType.values()[in.readInt()];
            return scannedDocument;
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };
}
