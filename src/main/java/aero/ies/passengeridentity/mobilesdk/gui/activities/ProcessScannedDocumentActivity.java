/*
 * Shows a progress screen while a scanned identity document is sent to a web API for OCR analysis,
 * then hands the outcome back to the calling activity. The static start method packs the document
 * and both configurations into the intent. onCreate unpacks them and decodes the page images, and
 * the first onResume re-encodes the image files as JPEG, posts them through
 * VolleyWebAPICallProvider and lets the listener copy the response into the document. Every
 * outcome (completion, error or back press) ends in finishWithState, which returns the document
 * and a state ordinal. onStop cancels the tagged request and clears the static flag, so the next
 * onResume sends again.
 */
package aero.ies.passengeridentity.mobilesdk.gui.activities;

import aero.ies.passengeridentity.mobilesdk.R;
import aero.ies.passengeridentity.mobilesdk.log.Logger;
import aero.ies.passengeridentity.mobilesdk.model.AnalyzeDocumentRequest;
import aero.ies.passengeridentity.mobilesdk.model.AnalyzeDocumentResponse;
import aero.ies.passengeridentity.mobilesdk.model.Document;
import aero.ies.passengeridentity.mobilesdk.model.MobileSDKConfiguration;
import aero.ies.passengeridentity.mobilesdk.model.OCRDetails;
import aero.ies.passengeridentity.mobilesdk.model.RequestScannedImage;
import aero.ies.passengeridentity.mobilesdk.model.ResponseScannedImage;
import aero.ies.passengeridentity.mobilesdk.model.ScanConfiguration;
import aero.ies.passengeridentity.mobilesdk.model.enums.ScanDocumentState;
import aero.ies.passengeridentity.mobilesdk.model.enums.ScanResultType;
import aero.ies.passengeridentity.mobilesdk.util.DeviceDetailsUtil;
import aero.ies.passengeridentity.mobilesdk.util.FileUtil;
import aero.ies.passengeridentity.mobilesdk.util.ImageConverter;
import aero.ies.passengeridentity.mobilesdk.web.VolleyRequestQueueProvider;
import aero.ies.passengeridentity.mobilesdk.web.VolleyWebAPICallProvider;
import aero.ies.passengeridentity.mobilesdk.web.interfaces.IVolleyWebCallListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.github.ybq.android.spinkit.SpinKitView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProcessScannedDocumentActivity extends BaseActivity {
    /**
     * Static, so one flag is shared by every instance of this activity. onCreate and onStop set it
     * false and onResume sets it true, so repeated onResume calls without an onStop in between
     * send the request only once.
     */
    private static boolean analysisStarted;
    Button cancelButton;
    SpinKitView progressView;
    Button retryButton;
    /**
     * Arrives from the caller's intent, is updated in place by the analysis callbacks and is sent
     * back whole by finishWithState.
     */
    Document document;
    /**
     * Read in onResume for the optional ImageCompressionRate property. If the intent lacked it,
     * the field stays null and the resulting exception ends the screen with AnalyzingError.
     */
    private MobileSDKConfiguration mobileSDKConfiguration;
    /**
     * Supplies scanProfile, which onResume sends as the request's passengerReference.
     */
    private ScanConfiguration scanConfiguration;
    TextView progressMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_sdk_activity_process_scanned_document);
        // These extras use the same keys that start writes; a missing extra leaves the matching
        // field null.
        if (getIntent().hasExtra("Document")) {
            this.document = getIntent().getParcelableExtra("Document");
            if (this.document != null && this.document.imageFile != null) {
                try {
                    // Decoded here so documentImage is set before onResume checks it.
                    // BitmapFactory.decodeFile returns null rather than throwing for an unreadable
                    // file, and in that case the check in onResume reports the error.
                    this.document.documentImage = BitmapFactory.decodeFile(this.document.imageFile.getPath());
                } catch (Exception e) {
                    Logger.error("Error loading FullPageImage.", null, e);
                }
            }
            if (this.document != null && this.document.portraitFile != null) {
                try {
                    // The portrait bitmap is optional: onResume does not check it, and sends the
                    // back-page image only when portraitFile is set.
                    this.document.portraitImage = BitmapFactory.decodeFile(this.document.portraitFile.getPath());
                } catch (Exception e) {
                    Logger.error("Error loading FullBackPageImage.", null, e);
                }
            }
        }
        if (getIntent().hasExtra("ScanConfiguration")) {
            this.scanConfiguration = (ScanConfiguration) getIntent().getSerializableExtra("ScanConfiguration");
        }
        if (getIntent().hasExtra("MobileSDKConfiguration")) {
            this.mobileSDKConfiguration = (MobileSDKConfiguration) getIntent().getSerializableExtra("MobileSDKConfiguration");
        }
        this.cancelButton = findViewById(R.id.btnCancel);
        this.retryButton = findViewById(R.id.btnRetry);
        this.progressMessage = findViewById(R.id.tvProgressMessage);
        this.progressView = findViewById(R.id.skProgress);
        // Cleared for each new instance so its first onResume starts the analysis even if an
        // earlier instance left the static flag set.
        analysisStarted = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before any work, so an early return or an exception still counts as started; only
        // onStop or a new onCreate allows another attempt.
        if (!analysisStarted) {
            analysisStarted = true;
            try {
                // Without the decoded front page there is nothing to analyze, so the screen ends
                // at once with AnalyzingError and makes no web call.
                if (this.document.documentImage == null) {
                    Exception exception = new Exception("OCR Web API Missing full page capture image!");
                    Logger.error(exception.getMessage(), null, exception);
                    this.document.analysisResultType = ScanResultType.Error;
                    finishWithState(ScanDocumentState.AnalyzingError);
                    return;
                }
                AnalyzeDocumentRequest analyzeDocumentRequest = new AnalyzeDocumentRequest();
                List<String> properties = new ArrayList<>();
                // This is the JPEG quality for Bitmap.compress, from 0 to 100. A property value of
                // "80" gives quality 80, and an absent or null value keeps 100. A non-numeric
                // value makes Integer.parseInt throw NumberFormatException, which the outer catch
                // turns into AnalyzingError.
                int imageCompressionRate = 100;
                if (this.mobileSDKConfiguration.properties.containsKey("ImageCompressionRate")) {
                    String imageCompressionRateProp = this.mobileSDKConfiguration.properties.get("ImageCompressionRate");
                    if (imageCompressionRateProp != null) {
                        imageCompressionRate = Integer.parseInt(imageCompressionRateProp);
                    }
                }
                analyzeDocumentRequest.deviceId = DeviceDetailsUtil.getDeviceId();
                analyzeDocumentRequest.passengerReference = this.scanConfiguration.scanProfile;
                analyzeDocumentRequest.images = new ArrayList<>();
                // Image type 0 is the full front page, 1 the full back page
                if (this.document.imageFile != null) {
                    byte[] imageBytes;
                    // The image is decoded again from its file rather than reusing documentImage,
                    // then JPEG-encoded at the chosen quality into the bytes the request carries.
                    Bitmap fullPageImage = BitmapFactory.decodeFile(this.document.imageFile.getPath());
                    if (fullPageImage != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        fullPageImage.compress(Bitmap.CompressFormat.JPEG, imageCompressionRate, byteArrayOutputStream);
                        imageBytes = byteArrayOutputStream.toByteArray();
                    } else {
                        // A file that is referenced but cannot be decoded aborts the whole
                        // request; the outer catch reports AnalyzingError.
                        throw new Exception("Error loading full page image!");
                    }
                    RequestScannedImage capturedFullPage = new RequestScannedImage();
                    capturedFullPage.imageData = imageBytes;
                    capturedFullPage.imageType = 0;
                    analyzeDocumentRequest.images.add(capturedFullPage);
                }
                if (this.document.portraitFile != null) {
                    byte[] imageBytes;
                    // Uses the same encoding as the front page, but reads portraitFile and sends
                    // the result as image type 1.
                    Bitmap fullBackPageImage = BitmapFactory.decodeFile(this.document.portraitFile.getPath());
                    if (fullBackPageImage != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        fullBackPageImage.compress(Bitmap.CompressFormat.JPEG, imageCompressionRate, byteArrayOutputStream);
                        imageBytes = byteArrayOutputStream.toByteArray();
                    } else {
                        throw new Exception("Error loading full back page image!");
                    }
                    RequestScannedImage capturedFullBackPage = new RequestScannedImage();
                    capturedFullBackPage.imageData = imageBytes;
                    capturedFullBackPage.imageType = 1;
                    analyzeDocumentRequest.images.add(capturedFullBackPage);
                }
                // onStop cancels by the tag passed here. In the listener below, both onSuccess and
                // onError end in finishWithState on every path.
                VolleyWebAPICallProvider.analyzeDocument(this, "ProcessScannedDocumentActivity", analyzeDocumentRequest, new IVolleyWebCallListener() {
                    @Override
                    public void onSuccess(Object response) {
                        AnalyzeDocumentResponse result = (AnalyzeDocumentResponse) response;
                        // A result that is not successful skips this block and falls through to
                        // the error built from resultCode and message below.
                        if (result.isSuccessful()) {
                            try {
                                try {
                                    if (result == null || result.document == null) {
                                        Exception exception = new Exception("Response document is empty.");
                                        Logger.error(exception.getMessage(), null, exception);
                                        ProcessScannedDocumentActivity.this.document.analysisResultType = ScanResultType.Error;
                                        ProcessScannedDocumentActivity.this.finishWithState(ScanDocumentState.AnalyzingError);
                                        return;
                                    }
                                    // The response document's fields are copied one by one into a
                                    // fresh OCRDetails, which replaces any details the document
                                    // already held.
                                    OCRDetails ocrDetails = new OCRDetails();
                                    ocrDetails.documentCode = result.document.documentCode;
                                    ocrDetails.documentType = result.document.documentType;
                                    ocrDetails.issuingCountry = result.document.issuingCountry;
                                    ocrDetails.surname = result.document.surname;
                                    ocrDetails.firstName = result.document.firstName;
                                    ocrDetails.documentNumber = result.document.documentNumber;
                                    ocrDetails.dateOfBirth = result.document.dateOfBirth;
                                    ocrDetails.nationality = result.document.nationality;
                                    ocrDetails.expiryDate = result.document.expiryDate;
                                    ocrDetails.gender = result.document.gender;
                                    ocrDetails.personalNumber = result.document.personalNumber;
                                    ocrDetails.optionalData = result.document.optionalData;
                                    // Decoding and saving the portrait are best effort. A failure
                                    // is logged and the analysis still completes, with whichever
                                    // of portraitImage and portraitFile failed left unassigned.
                                    if (result.document.portraitImage != null) {
                                        try {
                                            ocrDetails.portraitImage = ImageConverter.toBitmap(result.document.portraitImage);
                                            ocrDetails.portraitFile = FileUtil.saveImage(ProcessScannedDocumentActivity.this, "OCRPortrait.jpg", ocrDetails.portraitImage);
                                        } catch (Exception e) {
                                            Logger.error("Error getting portrait image from response.", null, e);
                                        }
                                    }
                                    ocrDetails.scannedAt = result.document.scannedAt;
                                    ocrDetails.ocrText = result.document.ocrText;
                                    ocrDetails.ocrScore = result.document.ocrScore;
                                    if (result.document.scannedImages != null) {
                                        try {
                                            // Each returned image replaces the local copy
                                            // according to its resultCode: 0 overwrites
                                            // documentImage and imageFile, 1 overwrites
                                            // portraitImage and portraitFile, and any other code
                                            // is ignored. An exception stops the loop and is
                                            // logged; images already replaced stay replaced, and
                                            // the analysis does not fail.
                                            for (ResponseScannedImage image : result.document.scannedImages) {
                                                Bitmap scannedImage = ImageConverter.toBitmap(image.message);
                                                if (image.resultCode == 0) {
                                                    ProcessScannedDocumentActivity.this.document.documentImage = scannedImage;
                                                    File imageFile = FileUtil.saveImage(ProcessScannedDocumentActivity.this, "FullPageImage.jpg", scannedImage);
                                                    ProcessScannedDocumentActivity.this.document.imageFile = imageFile;
                                                } else if (image.resultCode == 1) {
                                                    ProcessScannedDocumentActivity.this.document.portraitImage = scannedImage;
                                                    File imageFile = FileUtil.saveImage(ProcessScannedDocumentActivity.this, "FullBackPageImage.jpg", scannedImage);
                                                    ProcessScannedDocumentActivity.this.document.portraitFile = imageFile;
                                                }
                                            }
                                        } catch (Exception e) {
                                            Logger.error("Error getting full page images from response.", null, e);
                                        }
                                    }
                                    // These assignments and the Completed result type run only
                                    // after all the copying above, so finishWithState returns a
                                    // fully populated document.
                                    ProcessScannedDocumentActivity.this.document.successful = result.document.isSuccessful();
                                    ProcessScannedDocumentActivity.this.document.pageIndex = result.document.pageIndex;
                                    ProcessScannedDocumentActivity.this.document.ocrDetails = ocrDetails;
                                    ProcessScannedDocumentActivity.this.document.analysisResultType = ScanResultType.Completed;
                                    // The log line carries only the document type, issuing country
                                    // and document number from the new details.
                                    Logger.info("Document OCR analysis completed.", String.format(Locale.getDefault(), "Document Type: %s, Issuing Country: %s, Document Number: %s", new Object[]{ProcessScannedDocumentActivity.this.document.ocrDetails.documentType, ProcessScannedDocumentActivity.this.document.ocrDetails.issuingCountry, ProcessScannedDocumentActivity.this.document.ocrDetails.documentNumber}));
                                    ProcessScannedDocumentActivity.this.finishWithState(ScanDocumentState.AnalyzingComplete);
                                    return;
                                } catch (Exception ex) {
                                    Logger.error(ex.getMessage(), null, ex);
                                    Logger.error(ex.getMessage(), null, ex);
                                    ProcessScannedDocumentActivity.this.document.analysisResultType = ScanResultType.Error;
                                    ProcessScannedDocumentActivity.this.finishWithState(ScanDocumentState.AnalyzingError);
                                    return;
                                }
                            } catch (Exception outerEx) {
                                // Sends any exception that escapes the inner handler down the same
                                // path as a network error.
                                onError(outerEx);
                                return;
                            }
                        }
                        // Reached only for an unsuccessful result, since every path through the
                        // success block returns. The result code's enum name and the message go
                        // into the logged text.
                        Exception exception = new Exception(String.format("Error analyzing document OCR.\nError Code: %s.\nError Message: %s", new Object[]{result.resultCode.name(), result.message}));
                        Logger.error(exception.getMessage(), null, exception);
                        ProcessScannedDocumentActivity.this.document.analysisResultType = ScanResultType.Error;
                        ProcessScannedDocumentActivity.this.finishWithState(ScanDocumentState.AnalyzingError);
                    }

                    @Override
                    public void onError(Exception error) {
                        Logger.error(error.getMessage(), null, error);
                        ProcessScannedDocumentActivity.this.document.analysisResultType = ScanResultType.Error;
                        ProcessScannedDocumentActivity.this.finishWithState(ScanDocumentState.AnalyzingError);
                    }

                    @Override
                    public void onComplete() {
                        // Switches the layout to its analyzing state through showScanning.
                        ProcessScannedDocumentActivity.this.showScanning();
                    }
                });
            } catch (Exception ex) {
                // Catches failures while building or sending the request, such as a null
                // configuration, a bad compression value or an undecodable image file.
                Logger.error(ex.getMessage(), null, ex);
                this.document.analysisResultType = ScanResultType.Error;
                finishWithState(ScanDocumentState.AnalyzingError);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        VolleyRequestQueueProvider provider = VolleyRequestQueueProvider.getInstance();
        Context applicationContext = getApplicationContext();
        // Creates the shared queue if none exists yet, so cancelAll never runs on null.
        if (provider.requestQueue == null) {
            provider.requestQueue = Volley.newRequestQueue(applicationContext.getApplicationContext());
        }
        // The tag must match the one passed to analyzeDocument in onResume, or the in-flight
        // request keeps running after the screen stops.
        provider.requestQueue.cancelAll("ProcessScannedDocumentActivity");
        // Cleared after cancelling so that returning to this screen resends the analysis from
        // onResume.
        analysisStarted = false;
    }

    /**
     * Errors while setting views are logged rather than thrown, so a missing view cannot break the
     * callback that calls this.
     */
    void showScanning() {
        try {
            this.progressMessage.setText(R.string.mobile_sdk_analyzing_document);
            this.retryButton.setVisibility(View.INVISIBLE);
            this.cancelButton.setVisibility(View.INVISIBLE);
            this.progressView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Logger.error("Error in showAnalyzing!", null, ex);
        }
    }

    @Override
    public void onBackPressed() {
        Logger.info("Cancelling document OCR Analysis.", "");
        // A back press at any point, including mid-request, ends the screen with
        // AnalyzingCancelled; the in-flight request is then cancelled by its tag in onStop.
        this.document.analysisResultType = ScanResultType.Cancelled;
        finishWithState(ScanDocumentState.AnalyzingCancelled);
    }

    /**
     * The state travels as its enum ordinal, so the receiver must map it back using the same
     * constant order; reordering ScanDocumentState changes what results mean. setResult(-1) is
     * Activity.RESULT_OK and is also used for errors and cancellation, so the caller must read the
     * state extra rather than the result code.
     */
    final void finishWithState(ScanDocumentState state) {
        Intent scannerResult = new Intent();
        scannerResult.putExtra("Document", this.document);
        scannerResult.putExtra("ScanDocumentState", state.ordinal());
        setResult(-1, scannerResult);
        finish();
    }

    public static void start(BaseActivity callerActivity, MobileSDKConfiguration mobileSDKConfiguration, ScanConfiguration scanConfiguration, Document document) {
        Intent intent = new Intent(callerActivity, ProcessScannedDocumentActivity.class);
        intent.putExtra("Document", document);
        intent.putExtra("ScanConfiguration", scanConfiguration);
        intent.putExtra("MobileSDKConfiguration", mobileSDKConfiguration);
        // Request code 1 identifies this result in the caller's onActivityResult; the extra keys
        // above must match those onCreate reads.
        callerActivity.startActivityForResult(intent, 1);
    }
}
