package aero.ies.passengeridentity.mobilesdk.model;

import aero.ies.passengeridentity.mobilesdk.model.enums.Gender;
import aero.ies.passengeridentity.mobilesdk.model.enums.ScanErrorCode;

import java.util.Calendar;
import java.util.List;

/**
 * Document analysis response: the document read from the scanned pages, or a result code and
 * message.
 */
@SuppressWarnings("all")
public class AnalyzeDocumentResponse {
    public boolean successful;
    public ScanErrorCode resultCode;
    public String message;
    public AnalyzedDocument document;

    public final boolean isSuccessful() {
        return successful;
    }

    /**
     * The document's details as the server read them; images come as Base64 text.
     */
    public static class AnalyzedDocument {
        public boolean successful;
        public int pageIndex;
        public String documentCode;
        public String documentType;
        public String issuingCountry;
        public String surname;
        public String firstName;
        public String documentNumber;
        public Calendar dateOfBirth;
        public String nationality;
        public Calendar expiryDate;
        public Gender gender;
        public String personalNumber;
        public String optionalData;
        public String portraitImage;
        public Calendar scannedAt;
        public String ocrText;
        public int ocrScore;
        public List<ResponseScannedImage> scannedImages;

        public final boolean isSuccessful() {
            return successful;
        }
    }
}
