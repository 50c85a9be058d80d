/*
 * Drives one document scan as a state machine. launch passes the configurations in the Intent and
 * the listener through a static field, and each lifecycle or reader event ends in performNextStep,
 * which acts on the current ScanDocumentState. The shared DocumentReader first scans the page, and
 * its results fill a new Document with page images and MRZDetails. ProcessScannedDocumentActivity
 * then analyses that document and returns its outcome to onActivityResult. When configuration,
 * scan success and an NFC adapter allow it, the chip is read through RfidActivity and RFIDDetails
 * are filled; success, cancellation and error each end in one ScanToken passed to the listener
 * before the activity finishes.
 */
package aero.ies.passengeridentity.mobilesdk.gui.activities;

import aero.ies.passengeridentity.mobilesdk.R;
import aero.ies.passengeridentity.mobilesdk.api.interfaces.ScanCompletedListener;
import aero.ies.passengeridentity.mobilesdk.log.Logger;
import aero.ies.passengeridentity.mobilesdk.model.Document;
import aero.ies.passengeridentity.mobilesdk.model.MRZDetails;
import aero.ies.passengeridentity.mobilesdk.model.MobileSDKConfiguration;
import aero.ies.passengeridentity.mobilesdk.model.RFIDDetails;
import aero.ies.passengeridentity.mobilesdk.model.ScanConfiguration;
import aero.ies.passengeridentity.mobilesdk.model.ScanResult;
import aero.ies.passengeridentity.mobilesdk.model.ScanToken;
import aero.ies.passengeridentity.mobilesdk.model.enums.Gender;
import aero.ies.passengeridentity.mobilesdk.model.enums.ScanDocumentState;
import aero.ies.passengeridentity.mobilesdk.model.enums.ScanErrorCode;
import aero.ies.passengeridentity.mobilesdk.model.enums.ScanResultType;
import aero.ies.passengeridentity.mobilesdk.util.DateTimeUtil;
import aero.ies.passengeridentity.mobilesdk.util.FileUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.RfidActivity;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import java.util.Locale;

public class StartActivity extends BaseActivity {

    /**
     * Hands the listener from launch to onCreate, because a listener object is not put into the
     * Intent extras. Only one listener can be pending at a time: a second launch before onCreate
     * runs overwrites the first.
     */
    private static ScanCompletedListener pendingCallback;

    //data
    ScanDocumentState state;
    /**
     * Created afresh in the scan completion of the New step and enriched by analysis and chip
     * reading; it is null until that completion runs.
     */
    Document document;
    ScanConfiguration scanConfiguration;

    /**
     * Listener owned by this activity instance; notifyCallback uses it once the flow reaches a
     * final state.
     */
    private ScanCompletedListener callback;
    private MobileSDKConfiguration sdkConfiguration;
    /**
     * Holds the page-scan results first; a successful chip read replaces them with the chip
     * results, so later reads see only the chip data.
     */
    DocumentReaderResults readerResults;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mobile_sdk_activity_start);

        // Both extras are put by launch; when an extra is absent, its field stays null.
        if (getIntent().hasExtra("ScanConfiguration")) {
            scanConfiguration = (ScanConfiguration) getIntent().getSerializableExtra("ScanConfiguration");
        }

        if (getIntent().hasExtra("MobileSDKConfiguration")) {
            sdkConfiguration = (MobileSDKConfiguration) getIntent().getSerializableExtra("MobileSDKConfiguration");
        }
        // Takes the pending listener and clears the static field, so a later launch cannot be
        // answered through this instance.
        callback = pendingCallback;
        pendingCallback = null;
        // New makes the first performNextStep, run from onResume, start the page scan.
        state = ScanDocumentState.New;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start and again whenever a child activity returns. Wait states and
        // AllCompleted have no action in performNextStep, so these repeated calls only log.
        performNextStep();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1 is handled as the analysis result; any other code leaves state
            // unchanged, and the current step is simply re-run below.
            case 1:
                // Defaults to error, so a non-OK result, missing data or a missing state extra all
                // end through completeWithError.
                state = ScanDocumentState.AnalyzingError;
                if (resultCode == RESULT_OK && data != null && data.hasExtra("ScanDocumentState")) {
                    // The extra must be an ordinal of this same ScanDocumentState enum; for
                    // example, ordinal 0 maps to values()[0].
                    state = ScanDocumentState.values()[data.getIntExtra("ScanDocumentState", ScanDocumentState.AnalyzingError.ordinal())];
                    if (state == ScanDocumentState.AnalyzingComplete) {
                        if (data.hasExtra("Document") && data.getExtras() != null) {
                            // The returned document is merged field by field into the existing
                            // one, so mrzDetails and the page-scan fields set here are kept.
                            Document doc = data.getParcelableExtra("Document");
                            if(doc!=null) {
                                if (doc.ocrDetails != null) {
                                    document.ocrDetails = doc.ocrDetails;
                                }
                                document.successful = doc.isSuccessful();
                                document.pageIndex = doc.pageIndex;
                                document.analysisResultType = doc.analysisResultType;
                                if (doc.imageFile != null){
                                    try {
                                        // Images are restored by decoding the files named in the
                                        // returned document. A decode failure is only logged, so
                                        // the flow still continues.
                                        document.documentImage = BitmapFactory.decodeFile(doc.imageFile.getPath());
                                    }catch (Exception e){
                                        Logger.error("Error loading FullPageImage.", null, e);
                                    }
                                }
                                if (doc.portraitFile != null){
                                    try {
                                        document.portraitImage = BitmapFactory.decodeFile(doc.portraitFile.getPath());
                                    }catch (Exception e){
                                        Logger.error("Error loading FullBackPageImage.", null, e);
                                    }
                                }
                                if (doc.ocrDetails != null && doc.ocrDetails.chipDataFile != null){
                                    try {
                                        document.ocrDetails.chipPhoto = BitmapFactory.decodeFile(doc.ocrDetails.chipDataFile.getPath());
                                    }catch (Exception e){
                                        Logger.error("Error loading PortraitImage.", null, e);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
        // Acts on the new state, for example AnalyzingComplete leads on to the chip read or to
        // completion.
        performNextStep();
    }

    private void readRfidChip() {
        Logger.info("Setting RFID chip read credentials.", null);
        // Chip credentials come from the value for code 51 when it is non-empty, with ǃ set to 1.
        // Otherwise the value for code 159 is used with ǃ set to 2. If neither value is present,
        // no credentials are set here.
        if (readerResults.ı(51, 0) != null && !readerResults.ı(51, 0).isEmpty()) {
            // Removes both "^" and line breaks, so "AB^C\nD" becomes "ABCD".
            String MRZ = readerResults.ı(51, 0).replace("^", "").replace("\n", "");
            DocumentReader.ı().І().Ι = MRZ;
            DocumentReader.ı().І().ǃ = 1;
        } else {
            String PAN = readerResults.ı(159, 0);
            if (PAN != null && !PAN.isEmpty()) {
                DocumentReader.ı().І().ɩ = PAN;
                DocumentReader.ı().І().ǃ = 2;
            }
        }
        // Set before the reader starts, so a performNextStep from onResume during the chip read
        // only logs.
        state = ScanDocumentState.ReadingFRID;
        Logger.debug("Reading RFID", null);
        final DocumentReader reader = DocumentReader.ı();
        final DocumentReader.DocumentReaderCompletion completion = new DocumentReader.DocumentReaderCompletion() {

            @Override
            public void ɩ(final int action, final DocumentReaderResults results, final String error) {
                // Action 1 counts as completed, 3 as error and 2 as cancelled. Any other action
                // changes nothing and does not call performNextStep, so the activity keeps
                // waiting.
                if (action == 1) {
                    Logger.debug("RFID read completed.", null);
                    state = ScanDocumentState.ReadingFRIDComplete;
                    document.rfidResultType = ScanResultType.Completed;
                    if (results.ȷ != null) {
                        // Replaces the page-scan results, because populateRfidDetails reads from
                        // readerResults.
                        readerResults = results;
                        populateRfidDetails();
                        document.rfidResultType = ScanResultType.Completed;
                        Logger.debug("RFID data extraction completed.", null);
                    } else {
                        Logger.debug("RFID data extraction failed", null);
                    }
                    performNextStep();
                } else if (action == 3) {
                    state = ScanDocumentState.ReadingFRIDError;
                    document.rfidResultType = ScanResultType.Error;
                    Logger.error("Error reading RFID!", error, null);
                    performNextStep();
                } else if (action == 2) {
                    state = ScanDocumentState.ReadingFRIDCancelled;
                    document.rfidResultType = ScanResultType.Cancelled;
                    Logger.warning("RFID read cancelled!", null);
                    performNextStep();
                }
            }
        };

        // Start the chip reader activity on the shared reader instance
        reader.ɩ = false;
        // Each guard calls the completion synchronously with action 3. This sets ReadingFRIDError
        // and completes with an error before readRfidChip returns.
        if (!reader.ȷ) {
            RegulaLog.d("Start RFID reader failed: DocumentReader not init");
            completion.ɩ(3, null, "DocumentReader not init");
            return;
        }
        if (!reader.г) {
            RegulaLog.d("RFID not init");
            completion.ɩ(3, null, "This RFID capability is false");
            return;
        }
        if (reader.Ӏ) {
            RegulaLog.d("Is reading chip already");
            completion.ɩ(3, null, "Is reading chip already");
            return;
        }
        try {
            // The completion is stored on the reader before RfidActivity starts, so the chip
            // activity has a completion to report to.
            reader.Ι = completion;
            final Intent intent = new Intent(reader.ı, RfidActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reader.ı.startActivity(intent);
            reader.Ӏ = true;
        } catch (final Exception e) {
            RegulaLog.logException();
            completion.ɩ(3, null, e.getMessage());
            reader.Ι = null;
            reader.ǃ = false;
            reader.Ӏ = false;
        }
    }

    private void setFullPageImages() {
        try {
            // Requests the image for code 207 with a last argument of 0 for the front page; the
            // back page below uses 1. The bitmap is saved to FullPageImage.jpg, and a failure is
            // logged without stopping the flow.
            document.documentImage = readerResults.Ι(207, 1, 0);
            document.imageFile = FileUtil.saveImage(this, "FullPageImage.jpg", document.documentImage);
        } catch (final Exception e) {
            Logger.error("Error setting full page image!", null, e);
        }
        // The back page is fetched only when the scan configuration asks for it. The bitmap and
        // its file are stored in portraitImage and portraitFile.
        if (scanConfiguration.isScanBackPage()) {
            try {
                final Bitmap backPage = readerResults.Ι(207, 1, 1);
                if (backPage != null) {
                    document.portraitImage = backPage;
                    document.portraitFile = FileUtil.saveImage(this, "FullBackPageImage.jpg", document.portraitImage);
                }
            } catch (final Exception e) {
                Logger.error("Error setting full back page image!", "StartActivity.setFullPageImages()", e);
            }
        }
    }

    private void setMRZDetails() {
        Logger.info("Populating document MRZ data from reader results", null);
        document.mrzDetails = new MRZDetails();
        // Here "^" is turned into a line break, whereas readRfidChip removes it. This call needs a
        // non-null value for code 51, which the New step checks first.
        document.mrzDetails.firstName = readerResults.ı(51, 0).replace("^", "\n");
        document.mrzDetails.documentNumber = readerResults.ı(0, 0);
        document.mrzDetails.issuingCountry = readerResults.ı(1, 0);
        document.mrzDetails.optionalData = readerResults.ı(38, 0);
        document.mrzDetails.documentType = readerResults.ı(8, 0);
        document.mrzDetails.personalNumber = readerResults.ı(9, 0);
        // The value for code 25 is used only when both the document type and the personal number
        // are missing.
        if (document.mrzDetails.documentType == null && document.mrzDetails.personalNumber == null) {
            document.mrzDetails.documentType = readerResults.ı(25, 0);
        }
        document.mrzDetails.nationality = readerResults.ı(2, 0);
        document.mrzDetails.documentCode = readerResults.ı(26, 0);
        document.mrzDetails.mrzLine = readerResults.ı(11, 0);
        // Dates come in as strings and are converted to calendars by DateTimeUtil using this
        // context.
        document.mrzDetails.expiryDate = DateTimeUtil.parseToCalendar(this, readerResults.ı(5, 0));
        document.mrzDetails.gender = Gender.fromCode(readerResults.ı(12, 0));
        document.mrzDetails.dateOfBirth = DateTimeUtil.parseToCalendar(this, readerResults.ı(3, 0));
        document.mrzDetails.surname = readerResults.ı(36, 0);
        // This flag is later read by canReadRfid, so it decides whether the chip read is
        // attempted.
        document.successful = readerResults.ı != 0;
    }

    private void populateRfidDetails() {
        Logger.info("Populating document RFID chip data from reader results", null);
        document.rfidDetails = new RFIDDetails();
        // Uses the same field codes as setMRZDetails, but reads the chip results that now sit in
        // readerResults.
        document.rfidDetails.firstName = readerResults.ı(51, 0).replace("^", "\n");
        document.rfidDetails.documentNumber = readerResults.ı(0, 0);
        document.rfidDetails.issuingCountry = readerResults.ı(1, 0);
        document.rfidDetails.optionalData = readerResults.ı(38, 0);
        document.rfidDetails.documentType = readerResults.ı(8, 0);
        document.rfidDetails.personalNumber = readerResults.ı(9, 0);
        if (document.rfidDetails.documentType == null && document.rfidDetails.personalNumber == null) {
            document.rfidDetails.documentType = readerResults.ı(25, 0);
        }
        document.rfidDetails.nationality = readerResults.ı(2, 0);
        document.rfidDetails.documentCode = readerResults.ı(26, 0);
        document.rfidDetails.mrzLine = readerResults.ı(11, 0);
        document.rfidDetails.expiryDate = DateTimeUtil.parseToCalendar(StartActivity.this, readerResults.ı(5, 0));
        document.rfidDetails.gender = Gender.fromCode(readerResults.ı(12, 0));
        document.rfidDetails.dateOfBirth = DateTimeUtil.parseToCalendar(StartActivity.this, readerResults.ı(3, 0));
        document.rfidDetails.surname = readerResults.ı(36, 0);

        // The chip photo is saved to RFIDPortrait.jpg only when the bitmap exists; otherwise
        // chipDataFile stays unset.
        document.rfidDetails.chipPhoto = readerResults.Ι(201, -1, -1);
        if (document.rfidDetails.chipPhoto != null) {
            document.rfidDetails.chipDataFile = FileUtil.saveImage(this, "RFIDPortrait.jpg", document.rfidDetails.chipPhoto);
        }
    }

    /**
     * Central dispatcher. Action states start the next stage or finish, while wait states only
     * log. AllCompleted has no case, so calls made after completion do nothing. Any exception
     * thrown here ends the flow through completeWithError.
     */
    final void performNextStep() {
        try {
            switch (state) {
                case New:
                    Logger.info("Scanning Document.", null);
                    Logger.info("In scanDocument", null);
                    // Moves to ScanningMRZ before the asynchronous scan starts, so repeated calls
                    // while the scanner is open do not start a second scan.
                    state = ScanDocumentState.ScanningMRZ;
                    DocumentReader.ı().ι(new DocumentReader.DocumentReaderCompletion() {
                        @Override
                        public void ɩ(final int action, final DocumentReaderResults results, final String error) {
                            try {
                                // A fresh Document is created for every completion, including
                                // errors, so the final ScanToken always carries a document.
                                document = new Document();
                                if (action == 1) {
                                    Logger.debug("Document read completed.", null);
                                    state = ScanDocumentState.ScanningMRZComplete;
                                    readerResults = results;
                                    document.mrzResultType = ScanResultType.Completed;
                                    setFullPageImages();
                                    // setMRZDetails calls replace on this value, so it runs only
                                    // when the value is non-null. Otherwise mrzDetails stays null,
                                    // but the state is still ScanningMRZComplete.
                                    if (results.ı(51, 0) != null) {
                                        setMRZDetails();
                                        Logger.debug("Document MRZ scan completed.",
                                                String.format(Locale.getDefault(),
                                                        "Document Code: %s, Issuing Country: %s, Document Number: %s",
                                                        document.mrzDetails.documentNumber,
                                                        document.mrzDetails.issuingCountry,
                                                        document.mrzDetails.nationality));
                                    } else {
                                        Logger.debug("No MRZ found.", null);
                                    }
                                } else if (action == 3) {
                                    document.mrzDetails = null;
                                    document.mrzResultType = ScanResultType.Error;
                                    state = ScanDocumentState.ScanningMRZError;
                                    Logger.error("Document read error!", error, null);
                                } else if (action == 2) {
                                    document.mrzDetails = null;
                                    document.mrzResultType = ScanResultType.Cancelled;
                                    state = ScanDocumentState.ScanningMRZCancelled;
                                    Logger.warning("Document read cancelled!", null);
                                }
                            } catch (final Exception e) {
                                document.mrzDetails = null;
                                document.mrzResultType = ScanResultType.Error;
                                state = ScanDocumentState.ScanningMRZError;
                                Logger.error("Error scanning document!", "StartActivity.scanDocument()", e);
                            }
                            // Runs after every branch, including the catch, so the state just set
                            // decides the next step.
                            performNextStep();
                        }
                    });
                    break;
                // Wait state: the scan completion will advance it.
                case ScanningMRZ:
                    Logger.info("Scanning MRZ.", null);
                    break;
                case ScanningMRZComplete:
                    Logger.info("Scanning MRZ Completed.", null);
                    // Moves to AnalyzingDocument before starting the child activity, so the
                    // onResume that follows its return does not start it again.
                    state = ScanDocumentState.AnalyzingDocument;
                    ProcessScannedDocumentActivity.start(this, sdkConfiguration, scanConfiguration, document);
                    break;
                case ScanningMRZCancelled:
                    Logger.info("Scanning MRZ cancelled.", null);
                    completeCancelled();
                    break;
                case ScanningMRZError:
                    Logger.info("Scanning MR error.", null);
                    completeWithError();
                    break;
                case AnalyzingDocument:
                    Logger.info("Analyzing Document.", null);
                    break;
                case AnalyzingComplete:
                    Logger.info("Analyzing Document complete.", null);
                    // The chip is read only when canReadRfid allows it; otherwise the analysed
                    // document is reported as a success.
                    if (canReadRfid())
                        readRfidChip();
                    else
                        completeSuccessfully();
                    break;
                case AnalyzingCancelled:
                    Logger.info("Analyzing Document cancelled.", null);
                    completeCancelled();
                    break;
                case AnalyzingError:
                    Logger.info("Error Analyzing Document.", null);
                    completeWithError();
                    break;
                case ReadingFRID:
                    Logger.info("Reading RFID.", null);
                    break;
                case ReadingFRIDComplete:
                    Logger.info("Reading RFID complete.", null);
                    completeSuccessfully();
                    break;
                case ReadingFRIDCancelled:
                    Logger.info("Reading RFID cancelled.", null);
                    completeCancelled();
                    break;
                case ReadingFRIDError:
                    Logger.info("Reading RFID error.", null);
                    completeWithError();
                    break;
            }
        } catch (final Exception e) {
            Logger.error("Error in performNextStep", null, e);
            completeWithError();
        }
    }

    private boolean canReadRfid() {
        // All three conditions must hold: chip reading is enabled, the scan was successful, and
        // the device has an NFC adapter (getDefaultAdapter returns null without one).
        return scanConfiguration.isReadRfid() && document.isSuccessful() && NfcAdapter.getDefaultAdapter(this) != null;
    }

    private void completeSuccessfully() {
        final ScanToken callbackResponse = new ScanToken();
        callbackResponse.errorCode = ScanErrorCode.Success;
        callbackResponse.result = new ScanResult();
        callbackResponse.result.document = document;
        // Setting AllCompleted before notifying makes every later performNextStep a no-op while
        // the activity finishes.
        state = ScanDocumentState.AllCompleted;
        notifyCallback(callbackResponse);
    }

    private void completeCancelled() {
        final ScanToken callbackResponse = new ScanToken();
        callbackResponse.errorCode = ScanErrorCode.Cancelled;
        callbackResponse.result = new ScanResult();
        callbackResponse.result.document = document;

        // Cancellation still passes back whatever document was built so far.
        state = ScanDocumentState.AllCompleted;
        notifyCallback(callbackResponse);
    }

    private void completeWithError() {
        final ScanToken callbackResponse = new ScanToken();
        callbackResponse.errorCode = ScanErrorCode.Other;
        callbackResponse.result = new ScanResult();
        callbackResponse.result.document = document;

        // Error results also carry the partial document, which may be null if the scan completion
        // never ran.
        state = ScanDocumentState.AllCompleted;
        notifyCallback(callbackResponse);
    }

    private void notifyCallback(final ScanToken response) {
        try {
            // With no listener, nothing is reported, but the activity still finishes below.
            if (callback != null) {
                callback.onScanCompleted(response);
            }
        } catch (final Exception e) {
            Logger.error("Exception in scanCompletedCallback", null, e);
            // If the listener throws, it is called a second time with error code Other and an
            // empty ScanResult, so the document is dropped. A second failure is only logged.
            response.errorCode = ScanErrorCode.Other;
            response.result = new ScanResult();
            try {
                callback.onScanCompleted(response);
            } catch (final Exception retryError) {
                Logger.error("Exception in scanCompletedCallback", null, retryError);
            }
        }
        // Runs after every notification attempt, so each final state closes the activity.
        finish();
    }

    public static void launch(final Context context, final MobileSDKConfiguration sdkConfiguration, final ScanConfiguration scanConfiguration, final ScanCompletedListener callback) {
        // Deletes all saved images first, so files from an earlier scan cannot be mixed into this
        // document.
        FileUtil.deleteAllImages(context);
        final Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra("ScanConfiguration", scanConfiguration);
        intent.putExtra("MobileSDKConfiguration", sdkConfiguration);
        // Stored just before starting, so onCreate of the new activity picks up this listener.
        pendingCallback = callback;
        context.startActivity(intent);
    }
}
