/*
 * Scans the front or back of an NRIC, or a passport, with the camera. It checks the recognized
 * text blocks and detected faces against the identification number and full name given in the
 * intent, then reports the result through the eKYC callback held by SdkManager. onCreate asks for
 * camera permission, reads the intent extras, picks the NRIC or passport layout, binds views,
 * applies optional SSDesignVO styling and registers with SdkManager and ActivityBridge. The
 * capture button sets the scanner's regex pattern, and the scanner calls back into
 * captureImageCompleted. That method either stores a profile model in SdkManager and submits or
 * completes it, or calls reportCaptureFailure, which updates the fail counter and blocked time
 * kept in WalletCoreManager and animates the error label.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.text.TextBlock;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType;
import my.com.elnefen.SSMobileWalletCore.common.WalletCoreManager;
import my.com.elnefen.SSMobileWalletCore.common.context.AppContextHolder;
import my.com.elnefen.SSMobileWalletCore.image.ImageCropper;
import my.com.elnefen.SSMobileWalletSDK.common.internal.Logger2;
import my.com.elnefen.SSMobileWalletSDK.sdk.core.EkycCallback;
import my.com.elnefen.SSMobileWalletSDK.sdk.core.MatchUtil;
import my.com.elnefen.SSMobileWalletSDK.sdk.core.SdkManager;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.animation.AnimatorFactory;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.textScanner.SSTextScannerView;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.textScanner.TextScannerDelegate;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSTextScannerDesignVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUpgradeProgressVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO;

import static my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC;
import static my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypePassport;

/**
 * Acts as its own TextScannerDelegate: bindViews hands this activity to the scanner view, so
 * capture results, cancels and the cancel button come back here.
 */
public class WalletSdkTextScannerActivity extends SSCustomUIAppBaseActivity implements TextScannerDelegate {

    /**
     * Taken from SdkManager in readIntentExtras. It receives onComplete, onError and
     * onEkycFailure, and is released in releaseResources.
     */
    private EkycCallback ekycCallback;

    //Views
    private LinearLayout titleLayout;
    private LinearLayout cameraFooterLayout;
    private TextView titleLabel;
    private TextView instructionLabel;
    private TextView errorLabel;
    private Button captureButton;
    private SSTextScannerView textScanner;

    private ImageView partnerImage;

    /**
     * Static, so the copied gradient is shared by every instance of this activity. applyDesign
     * replaces it each time a design gradient is present.
     */
    private static GradientDrawable backgroundDrawable;
    private SSDesignVO design;

    /**
     * True from the permission request until onRequestPermissionsResult. While true, onCreate does
     * not ask again and onResume does nothing.
     */
    private boolean permissionRequested;
    private String identificationNo;
    private boolean isNric = false;
    private boolean isFront = false;
    /**
     * Set on every pause. onResume uses it together with permissionDenied to release resources
     * once, when returning after a denial.
     */
    private boolean wasPaused = false;
    private boolean permissionDenied = false;
    private String fullName;

    private final String logTag = "WalletSdkTextScannerActivity - ";
    /**
     * A fraction, not a percent. onCreate replaces it with the configured OCR match percentage
     * divided by 100, so "85" becomes 0.85. Every name similarity from MatchUtil is compared
     * against it.
     */
    private double matchThreshold = 0.90;

    /**
     * Overwritten by readIntentExtras from the intent's type id. It decides isNric and with it the
     * layout, the scanner patterns and the validation branch.
     */
    private IdentificationType identificationType = IdentificationType.IdentificationTypeNRIC;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Only asks for the camera when no request is already pending. While a request is
            // outstanding permissionDenied stays false, so the layout below is still built.
            if(!permissionRequested) {
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    String[] permission = {Manifest.permission.CAMERA};
                    permissionRequested = true;
                    // Request code 11 is the value matched in onRequestPermissionsResult.
                    requestPermissions(permission, 11);
                } else {
                    permissionDenied = false;
                }
            }
        }catch(Exception e){
            // Any exception from the permission check is treated as a denial, so the layout and
            // scanner are not set up.
            permissionDenied = true;
        }

        try {
            // If the core manager throws SSError the default 0.90 stays in place.
            matchThreshold = Double.parseDouble(WalletCoreManager.getInstance().getOcrMatchPercentage()) / 100;
        } catch (SSError e) {
        }

        // Must run before isNric is derived below, because identificationType and isFront come
        // from the intent.
        readIntentExtras();

        if(!permissionDenied) {

            if (identificationType == IdentificationType.IdentificationTypeNRIC) {
                isNric = true;
            } else {
                isNric = false;
            }

            // Set the content view to the layout
            int layoutId = isNric ? R.layout.ss_activity_wallet_sdk_nric_scanner : R.layout.ss_activity_wallet_sdk_passport_scanner;
            // NRIC and passport use different layouts. Both must contain every view id that
            // bindViews looks up.
            super.setContentViewWithAnimation(layoutId, false);

            // Views must be bound before applyDesign and setupListeners, which both dereference
            // them.
            bindViews();
            applyDesign();
            setupListeners();
            SdkManager.getInstance().setCurrentActivity(this);

            ActivityBridge.getInstance().register(this);

            // Runs after readIntentExtras so that ekycCallback is available if the scanner is
            // already blocked.
            reportBlocked();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scanner while the activity is not visible. onResume restarts it unless a
        // denial is being handled.
        textScanner.pause();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped while the permission dialog is pending, since showing it pauses and resumes the
        // activity.
        if(!permissionRequested) {
            // After the user returns having denied the camera, the callback and bridge are
            // released instead of resuming the scanner. wasPaused is reset so this happens once.
            if (wasPaused && permissionDenied) {
                releaseResources();
                wasPaused = false;
            } else {
                textScanner.resume();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode){
            case 11:{
                permissionRequested = false;
                // An empty result array, which happens when the request is interrupted, counts as
                // denied just like an explicit refusal.
                permissionDenied = (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED);
                break;
            }
        }
    }

    private void applyScannerPattern(){
        // The loading indicator stays up until captureImageCompleted hides it.
        LoadingIndicator.show(this, R.style.SSFadeInOutAnim);

        if(isNric){
            if(isFront){
                // NRIC front number: six digits, two digits, four digits, dash separated, for
                // example "900101-14-5678". Anchors require the whole block to match.
                textScanner.setPattern("^\\d{6}\\-\\d{2}\\-\\d{4}$");
            } else {
                // NRIC back adds two more two-digit groups, for example "900101-14-5678-01-02".
                textScanner.setPattern("^\\d{6}\\-\\d{2}\\-\\d{4}\\-\\d{2}\\-\\d{2}$");
            }
        } else {
            // Passport number: one uppercase letter followed by eight digits, for example
            // "A12345678".
            textScanner.setPattern("^[A-Z][0-9]{8}$");
        }

    }

    private void releaseResources(){
        // Called on scanner cancel, the cancel button, and onResume after a denial. It ends the
        // callback and clears the ActivityBridge registration.
        ekycCallback.release();
        ActivityBridge.getInstance().clear();
    }

    private void readIntentExtras(){
        design = SdkManager.getInstance().getDesign();
        ekycCallback = SdkManager.getInstance().getEkycCallback();
        if(getIntent() != null){
            // When the extra is missing the scan defaults to the front side, and the
            // identification type comes from id 0.
            isFront = getIntent().getBooleanExtra("High_Limit_Text_Scanner_Is_Front", true);
            identificationNo = getIntent().getStringExtra("High_Limit_User_Profile_Identification_No");
            identificationType = IdentificationType.fromId(getIntent().getIntExtra("High_Limit_User_Profile_Identification_type_id", 0));
            fullName = getIntent().getStringExtra("High_Limit_User_Profile_Full_Name");
        }
    }

    private void bindViews(){
        titleLayout = findViewById(R.id.layout_title);
        cameraFooterLayout = findViewById(R.id.layout_camera_footer);
        titleLabel = findViewById(R.id.lbl_textscanner_title);
        instructionLabel = findViewById(R.id.lbl_textscanner_instruction);
        errorLabel = findViewById(R.id.lbl_textscanner_error);
        captureButton = findViewById(R.id.btn_capture);
        partnerImage = findViewById(R.id.img_partner);

        textScanner = findViewById(R.id.text_scanner);
        // Links the scanner view to this activity so the TextScannerDelegate methods receive its
        // results.
        textScanner.setDelegate(this);
    }

    private void submitIdentification() {
        boolean higherLimitEnabled = false;
        // The higher-limit flag is always false here. The number, name, type id and callback go to
        // ActivityBridge, which takes over after this activity finishes.
        ActivityBridge.getInstance().submit(higherLimitEnabled,
                identificationNo, fullName, identificationType.getId(), ekycCallback);
    }

    private void setupListeners(){
        // Tapping capture only sets the scanner pattern and shows the loading indicator. The
        // capture result arrives later in captureImageCompleted.
        captureButton.setOnClickListener(view -> startCapture(view));

        if(!isFront){
            // Only the back side changes the instruction. The front keeps the layout's default
            // text.
            instructionLabel.setText(getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_NRIC_BACK));
        }
    }

    private void startCapture(View view){
        applyScannerPattern();
    }

    private void applyDesign(){
        // Every design field is optional. Zero colors and sizes and null fonts, typefaces or
        // drawables leave the layout's values in place.
        if(design != null) {
            if (design.getToolbar() != null) {
                this.setToolbarDesign(design.getToolbar());
            }

            if(design.getGradientDrawable() != null){
                // Set background gradient
                backgroundDrawable = (GradientDrawable) design.getGradientDrawable().getConstantState().newDrawable();
                titleLayout.setBackground(backgroundDrawable);
                cameraFooterLayout.setBackground(backgroundDrawable);
            }

            if(design.getTextScanner() != null){
                SSTextScannerDesignVO designVO = design.getTextScanner();

                // Title
                if(designVO.getTitleFont() != null){
                    if(designVO.getTitleFont().getColor() != 0) {
                        titleLabel.setTextColor(designVO.getTitleFont().getColor());
                    }

                    if(designVO.getTitleFont().getFontTypeFace() != null){
                        titleLabel.setTypeface(designVO.getTitleFont().getFontTypeFace());
                    }

                    if(designVO.getTitleFont().getSize() != 0){
                        titleLabel.setTextSize(designVO.getTitleFont().getSize());
                    }

                    if(designVO.getTitleFont().getTextAlignmentType() != null){
                        // Maps the design's alignment to view alignment. Middle becomes center,
                        // left becomes start and right becomes end, and any other value falls back
                        // to start.
                        switch (designVO.getTitleFont().getTextAlignmentType()){
                            case ComponentAlignmentTypeMiddle:
                                titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                break;
                            case ComponentAlignmentTypeLeft:
                                titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                break;
                            case ComponentAlignmentTypeRight:
                                titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                                break;
                            default:
                                titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                break;
                        }
                    }
                }

                // Instruction
                if(designVO.getInstructionFont() != null){
                    if(designVO.getInstructionFont().getColor() != 0) {
                        instructionLabel.setTextColor(designVO.getInstructionFont().getColor());
                    }

                    if(designVO.getInstructionFont().getFontTypeFace() != null){
                        instructionLabel.setTypeface(designVO.getInstructionFont().getFontTypeFace());
                    }

                    if(designVO.getInstructionFont().getSize() != 0){
                        instructionLabel.setTextSize(designVO.getInstructionFont().getSize());
                    }
                }

                // Capture Button
                if(designVO.getCaptureButton() != null){
                    if(designVO.getCaptureButton().getTextColorStateList() != null){
                        captureButton.setTextColor(designVO.getCaptureButton().getTextColorStateList());
                    }

                    if(designVO.getCaptureButton().getBackgroundDrawable() != null){
                        captureButton.setBackground(designVO.getCaptureButton().getBackgroundDrawable());
                    }

                    if(designVO.getCaptureButton().getTextTypeface() != null){
                        captureButton.setTypeface(designVO.getCaptureButton().getTextTypeface());
                    }

                    if(designVO.getCaptureButton().getTextSize() != 0){
                        captureButton.setTextSize(designVO.getCaptureButton().getTextSize());
                    }
                }

                // Partner Image
                if(designVO.getImagePartner() != null && designVO.getImagePartner().getDrawable() != null){
                    // The partner image becomes visible only when a drawable is supplied. The
                    // right padding of 10 px keeps it apart from the neighbouring content.
                    partnerImage.setVisibility(View.VISIBLE);
                    partnerImage.setPadding(0,0,10,0);
                    partnerImage.setImageDrawable(designVO.getImagePartner().getDrawable());
                }
            }
        }
    }

    private void reportBlocked(){
        try {
            // When the scanner is already blocked, onCreate reports error 80703 immediately, but
            // the screen is still shown. An SSError from the blocked check is ignored.
            if(WalletCoreManager.getInstance().isTextScannerBlocked()){
                // Report Blocked - 80703
                SSError err = new SSError("SSMobileWalletSdkErrorDomain",
                        SSErrorType.SSErrorTypeApplication,
                        "80703",
                        SdkManager.getInstance().getContext().getResources().getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_TITLE),
                        SdkManager.getInstance().getContext().getResources().getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_MSG),
                        null, null);
                ekycCallback.onError(err);
            }
        } catch (SSError err) {
        }
    }

    @Override
    public void captureTextCompleted(SparseArray<TextBlock> items) {
        // Text-only results are just logged. Validation happens in captureImageCompleted, which
        // receives the image as well.
        Logger2.getLogger().info("captureTextCompleted :: " + items);
    }

    @Override
    public void captureCancelled() {
        releaseResources();
    }

    @Override
    public void captureFailed() {

    }

    @Override
    public void btnCancelOnClicked(View view) {
        releaseResources();
    }

    @Override
    public void captureImageCompleted(Bitmap bitmap, SparseArray<TextBlock> items) {
        // Closes the indicator opened in applyScannerPattern before any outcome is reported.
        LoadingIndicator.hide();
        // The crop uses the bounds of the scanner view. This cropped image is sent with NRIC
        // results and with every failure report, while the passport success path crops again.
        Bitmap croppedBitmap = ImageCropper.crop(bitmap, textScanner);
        // When OCR verification is skipped, none of the checks below run, and the skip branch near
        // the end accepts the scan as it is.
        if (!AppContextHolder.getInstance().isOcrVerificationSkipped()) {
            // Faces are searched on the full uncropped bitmap. The NRIC front and the passport
            // require at least one face.
            SparseArray<Face> faces = MatchUtil.detectFaces(this, bitmap);
            if (isNric) {
                if (items != null && items.size() != 0) {
                    if (isFront) {
                        String tempText = "";
                        String nfullName = "";
                        // The expected name is split into uppercase words, so "Ali bin Abu" gives
                        // ["ALI", "BIN", "ABU"] for the fallback rebuild.
                        String[] arr = fullName.toUpperCase().split("\\s+");
                        boolean icMatch = false;
                        boolean fullnameMatch = false;
                        for (int index = 0; index < items.size(); index++) {
                            TextBlock item = items.valueAt(index);
                            // Collects every block in uppercase, with line breaks turned into
                            // spaces. The fallback searches this text for the expected name words.
                            nfullName = nfullName + item.getValue().toUpperCase().replace("\n", " ") + " ";
                            Pattern pIC = Pattern.compile("^\\d{6}\\-\\d{2}\\-\\d{4}$");
                            Matcher m = pIC.matcher(item.getValue());
                            // A block counts as the number only if the whole block has the dashed
                            // front format and its digits contain identificationNo. For example,
                            // "900101-14-5678" is reduced to "900101145678" before the containment
                            // test.
                            if (m.find() && item.getValue().replaceAll("[^\\d]", "").contains(identificationNo)) {
                                icMatch = true;
                            }else{
                                // A non-number block that is itself a substring of the expected
                                // name is appended to tempText. The name matches as soon as the
                                // accumulated text reaches the threshold, so "ALI BIN" followed by
                                // "ABU" can build up the full name across blocks.
                                if(fullName.toUpperCase().contains(item.getValue().toUpperCase().replace("\n", " "))){
                                    tempText = tempText + item.getValue().toUpperCase().replace("\n", " ")+ " ";
                                    if(MatchUtil.similarity(tempText.toUpperCase(),fullName.toUpperCase()) >= matchThreshold){
                                        fullnameMatch = true;
                                        continue;
                                    }
                                }
                            }
                        }

                        if(fullnameMatch == false) {
                            // Rebuild the name from the words of the expected name found in the scanned text
                            String matchedName = "";
                            // Fallback name rebuild. Every word of the expected name that occurs
                            // anywhere in the scanned text is appended once, in expected-name
                            // order. This step also compares against matchThreshold.
                            for (int index = 0; index < arr.length; index++) {
                                // txt is already uppercase, so each str extracted below has
                                // exactly the letters of the current name word.
                                String txt = nfullName.toUpperCase().replace("\n", " ");
                                if (txt.toUpperCase().indexOf(arr[index]) >= 0 ) {
                                    int start = txt.toUpperCase().indexOf(arr[index]);
                                    int end = txt.toUpperCase().indexOf(arr[index]);
                                    String str = String.valueOf(txt.subSequence(start, end + arr[index].length()));
                                    // The containment test works on substrings. For "ALI BIN ALI"
                                    // the second ALI is not added again, and a word contained in
                                    // an earlier word is skipped too.
                                    if (matchedName.contains(str) == false) {
                                        matchedName = matchedName + arr[index] + " ";
                                    }
                                    if(Logger2.getLogger()!=null && Logger2.getLogger().isInfoEnabled() ){
                                        Logger2.getLogger().debug(logTag + "captureImageCompleted() - " + "Row " + index + " :: " + str);
                                        Logger2.getLogger().debug(logTag + "captureImageCompleted() - " + "NRIC FullName :: " + matchedName + "\n");
                                    }
                                }
                                // Similarity is logged and checked after each word, so the name
                                // can match before every word has been found.
                                Logger2.getLogger().debug(logTag + "captureImageCompleted() - " + "% " + index + " :: " + MatchUtil.similarity(matchedName.toUpperCase(), fullName.toUpperCase()));
                                if (MatchUtil.similarity(matchedName.toUpperCase(), fullName.toUpperCase()) >= matchThreshold) {
                                    fullnameMatch = true;
                                }

                            }
                            // Failure reports then use the similarity of the rebuilt name rather
                            // than the block-by-block text.
                            tempText = matchedName;
                        }

                        // An accepted front needs the number, the name and at least one face. It
                        // is stored in SdkManager and submitted through ActivityBridge, not
                        // completed through ekycCallback.
                        if (icMatch && fullnameMatch && (faces != null && faces.size() > 0)) {
                            SSUserProfileVO userProfile = new SSUserProfileVO();
                            SSUpdateProfileModelVO modelVO = new SSUpdateProfileModelVO();
                            userProfile.setIdentificationType(IdentificationTypeNRIC);
                            userProfile.setIdentificationNo(identificationNo);
                            userProfile.setFullName(fullName);
                            userProfile.setIdentificationImage(UIUtil.convertBitmapToBase64String(croppedBitmap));

                            modelVO.setUserProfile(userProfile);
                            SdkManager.getInstance().setUpdateProfileModel(modelVO);
                            submitIdentification();
                            finish();
                            return;
                        }else{
                            // The ratio from 0 to 1 is passed on. reportCaptureFailure reports it
                            // as a whole percent, so 0.876 becomes 87.
                            double simil = MatchUtil.similarity(tempText.toUpperCase(), fullName.toUpperCase());
                            reportCaptureFailure(croppedBitmap,  simil);
                            return;
                        }
                    } else {
                        // Faces are detected again for the back side.
                        SparseArray<Face> faces1 = MatchUtil.detectFaces(this, bitmap);
                        boolean icMatch = false;
                        for (int index = 0; index < items.size(); index++) {
                            TextBlock item = items.valueAt(index);
                            // On the back side any block whose digits contain identificationNo
                            // counts. There is no format check here.
                            if (item.getValue().replaceAll("[^\\d]", "").contains(identificationNo)) {
                                icMatch = true;
                                // Accepted only when no face is detected on this side
                                if (faces1.size() == 0) {
                                    // Leaving the loop with a match and no face falls through to
                                    // the shared back-side completion at the end of the method.
                                    break;
                                } else {
                                    double simil =0;
                                    reportCaptureFailure(croppedBitmap, simil);
                                    return;
                                }
                            }
                        }
                        // No block held the number, so the back side fails with similarity 0.
                        if(icMatch==false){
                            reportCaptureFailure(croppedBitmap,  0);
                            return;
                        }
                    }
                } else {
                    // No recognized text at all is a failure with similarity 0 on either NRIC
                    // side.
                    double simil =0;
                    reportCaptureFailure(croppedBitmap,  simil);
                    return;
                }
            } else {
                // A passport needs both text and a detected face before any matching; otherwise it
                // fails with 0.
                if (items != null && items.size() != 0 && faces != null && faces.size() != 0) {
                    String tempFullName = "";
                    String temporary = "";
                    boolean icMatch = false;
                    boolean fullNameMatch = false;
                    for (int index = 0; index < items.size(); index++) {
                        TextBlock item = items.valueAt(index);
                        // Joins the blocks with line breaks removed rather than replaced, then
                        // adds a space after each block.
                        temporary = temporary + item.getValue().replace("\n", "");
                        temporary = temporary + " ";
                        // Spaces are removed before comparing. A block may equal the number
                        // ignoring case or end with it, so "NO A12345678" passes for "A12345678"
                        // as "NOA12345678".
                        if ((item.getValue().replace(" ", "").equalsIgnoreCase(identificationNo) || item.getValue().replace(" ", "").endsWith(identificationNo))) {
                            icMatch = true;
                        }else {
                            // Unlike the NRIC path, this test keeps line breaks, so a block split
                            // over two lines does not match a name containing a space there.
                            if (fullName.toUpperCase().contains(item.getValue().toUpperCase())) {
                                tempFullName = tempFullName + item.getValue();
                                if(MatchUtil.similarity(tempFullName.toUpperCase(),fullName.toUpperCase()) >= matchThreshold){
                                    fullNameMatch = true;
                                }else{
                                    // A space is added only while the accumulated name is below
                                    // the threshold. Once it passes, the next block is appended
                                    // directly.
                                    tempFullName = tempFullName + " ";
                                }
                            }
                        }
                    }

                    // The rebuilt words are appended to whatever tempFullName already holds from
                    // the block loop; it is not cleared first.
                    if(fullNameMatch == false){
                        String[] arr = fullName.toUpperCase().split("\\s+");
                        for (int index = 0; index < arr.length; index++) {
                            String txt = temporary;
                            // A name word found anywhere in the joined text counts, including at
                            // position 0. Each accepted word is appended
                            // once, in the order of the expected name.
                            if (txt.toUpperCase().indexOf(arr[index]) >= 0) {
                                int start = txt.toUpperCase().indexOf(arr[index]);
                                int end = txt.toUpperCase().indexOf(arr[index]);
                                String str = String.valueOf(txt.subSequence(start, end + arr[index].length()));
                                if(tempFullName.contains(str)==false){
                                    tempFullName = tempFullName + arr[index] + " ";
                                }
                                if(Logger2.getLogger()!=null && Logger2.getLogger().isInfoEnabled() ){
                                    Logger2.getLogger().debug(logTag + "captureImageCompleted() - " + "Row " + index + " :: " + str);
                                    Logger2.getLogger().debug(logTag + "captureImageCompleted() - " + "FullName :: " + tempFullName + "\n");
                                }
                            }
                        }



                        // Unlike the NRIC fallback, the similarity is checked once, after all
                        // words have been considered.
                        if(MatchUtil.similarity(tempFullName.toUpperCase(),fullName.toUpperCase()) >= matchThreshold){
                            fullNameMatch = true;
                        }
                    }

                    // A matching passport needs the number and the name; the face was already
                    // required above. The profile is completed directly through ekycCallback, and
                    // the image is cropped afresh from the bitmap.
                    if (icMatch && fullNameMatch) {
                        SSUserProfileVO userProfile = new SSUserProfileVO();
                        SSUpdateProfileModelVO modelVO = new SSUpdateProfileModelVO();
                        userProfile.setIdentificationType(IdentificationTypePassport);
                        userProfile.setIdentificationNo(identificationNo);
                        userProfile.setFullName(fullName);
                        userProfile.setIdentificationImage(UIUtil.convertBitmapToBase64String(ImageCropper.crop(bitmap, textScanner)));

                        modelVO.setUserProfile(userProfile);
                        SdkManager.getInstance().setUpdateProfileModel(modelVO);
                        ekycCallback.onComplete(modelVO);
                        finish();
                        return;
                    }else{
                        // The failure similarity is the one for whatever tempFullName holds after
                        // both passes.
                        double simil = MatchUtil.similarity(tempFullName.toUpperCase(),fullName.toUpperCase() );
                        reportCaptureFailure(croppedBitmap, simil);
                        return;
                    }
                } else {
                    double simil =0;
                    reportCaptureFailure(croppedBitmap, simil);
                    return;
                }
            }
        } else {
            // In skip mode a passport is accepted with the intent's number and name and completed
            // immediately.
            if(isNric==false) {

                SSUserProfileVO userProfile = new SSUserProfileVO();
                SSUpdateProfileModelVO modelVO = new SSUpdateProfileModelVO();
                userProfile.setIdentificationType(IdentificationTypePassport);
                userProfile.setIdentificationNo(identificationNo);
                userProfile.setFullName(fullName);
                userProfile.setIdentificationImage(UIUtil.convertBitmapToBase64String(ImageCropper.crop(bitmap, textScanner)));

                modelVO.setUserProfile(userProfile);
                SdkManager.getInstance().setUpdateProfileModel(modelVO);
                ekycCallback.onComplete(modelVO);
                finish();
                return;
            }
            // In skip mode the NRIC front is stored and submitted exactly like a verified front.
            // The back side continues to the shared completion below.
            if(isFront) {

                SSUserProfileVO userProfile = new SSUserProfileVO();
                SSUpdateProfileModelVO modelVO = new SSUpdateProfileModelVO();
                userProfile.setIdentificationType(IdentificationTypeNRIC);

                userProfile.setIdentificationNo(identificationNo);
                userProfile.setFullName(fullName);
                userProfile.setIdentificationImage(UIUtil.convertBitmapToBase64String(croppedBitmap));

                modelVO.setUserProfile(userProfile);
                SdkManager.getInstance().setUpdateProfileModel(modelVO);
                submitIdentification();
                finish();
                return;
            }
        }

        // Reached only for the NRIC back, either verified or in skip mode. It expects SdkManager
        // to already hold an update-profile model with a user profile, such as the one the front
        // branch stores. The back image is added as the alternate image and that model is
        // completed.
        SdkManager.getInstance().getUpdateProfileModel().getUserProfile().setIdentificationType(IdentificationTypeNRIC);
        SdkManager.getInstance().getUpdateProfileModel().getUserProfile().setIdentificationImageAlt(UIUtil.convertBitmapToBase64String(croppedBitmap));
        ekycCallback.onComplete(SdkManager.getInstance().getUpdateProfileModel());
        finish();
    }

    /**
     * nricMatchunit is a similarity ratio from 0 to 1. It is truncated to a whole percent for the
     * OCR value.
     */
    private void reportCaptureFailure(Bitmap bitmap, double nricMatchunit){
        SSUpdateProfileModelVO modeVO = new SSUpdateProfileModelVO();
        SSUpgradeProgressVO progress = new SSUpgradeProgressVO();
        try {
            // A blocked scanner emits error 80703, but the failure is still counted and reported
            // below.
            if(WalletCoreManager.getInstance().isTextScannerBlocked()){
                // Report Blocked - 80703
                SSError err = new SSError("SSMobileWalletSdkErrorDomain",
                        SSErrorType.SSErrorTypeApplication,
                        "80703",
                        SdkManager.getInstance().getContext().getResources().getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_TITLE),
                        SdkManager.getInstance().getContext().getResources().getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_MSG),
                        null, null);
                ekycCallback.onError(err);
            }
            SSUserProfileVO userProfile = new SSUserProfileVO();
            userProfile.setIdentificationImage(UIUtil.convertBitmapToBase64String(bitmap));
            if (isNric) {
                if (isFront) {
                    // Increase as this is failed scan
                    int failCounter = WalletCoreManager.getInstance().getTextScannerFailCount() + 1;

                    // When no maximum is configured it stays 0. Any count of at least 1 then
                    // reaches it, and the blocked time is recorded on every failure.
                    int maxFailCount = 0;
                    if (!StringFormatUtil.isEmptyString(WalletCoreManager.getInstance().getTextScannerMaxFailCount())) {
                        // The configured maximum is a numeric string, for example "3". It is
                        // parsed each time a failure is reported.
                        maxFailCount = Integer.parseInt(WalletCoreManager.getInstance().getTextScannerMaxFailCount());
                    }

                    WalletCoreManager.getInstance().setTextScannerFailCount(failCounter);
                    progress.setFailCounter(failCounter);
                    modeVO.setUpgradeProgress(progress);


                    if (failCounter >= maxFailCount) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
                        // Records the current local time with a numeric zone offset such as +0800.
                        // The blocked check may compare against this time.
                        WalletCoreManager.getInstance().setTextScannerBlockedDateTime(sdf.format(System.currentTimeMillis()));
                    }

                    userProfile.setIdentificationType(IdentificationTypeNRIC);
                    // The number and name are taken from the model currently held by SdkManager,
                    // not from this activity's intent fields.
                    userProfile.setIdentificationNo(SdkManager.getInstance().getUpdateProfileModel().getUserProfile().getIdentificationNo());
                    userProfile.setFullName(SdkManager.getInstance().getUpdateProfileModel().getUserProfile().getFullName());

                    modeVO.setUserProfile(userProfile);
                    modeVO.setOcrValue((int) (nricMatchunit * 100));
                    // The activity is passed along with the failure, so the callback can act on
                    // the screen that is still showing.
                    ekycCallback.onEkycFailure(modeVO, this);
                }
            } else {
                // Increase as this is failed scan
                int failCounter = WalletCoreManager.getInstance().getTextScannerFailCount() + 1;

                int maxFailCount = 0;
                if (!StringFormatUtil.isEmptyString(WalletCoreManager.getInstance().getTextScannerMaxFailCount())) {
                    maxFailCount = Integer.parseInt(WalletCoreManager.getInstance().getTextScannerMaxFailCount());
                }

                WalletCoreManager.getInstance().setTextScannerFailCount(failCounter);
                progress.setFailCounter(failCounter);
                modeVO.setUpgradeProgress(progress);


                if (failCounter >= maxFailCount) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
                    WalletCoreManager.getInstance().setTextScannerBlockedDateTime(sdf.format(System.currentTimeMillis()));
                }

                // Passport failures are always counted. For the NRIC back side nothing is counted
                // or reported in this method; only the blocked check above and the animation below
                // run.
                userProfile.setIdentificationType(IdentificationTypePassport);
                userProfile.setIdentificationNo(SdkManager.getInstance().getUpdateProfileModel().getUserProfile().getIdentificationNo());
                userProfile.setFullName(SdkManager.getInstance().getUpdateProfileModel().getUserProfile().getFullName());

                modeVO.setUserProfile(userProfile);
                modeVO.setOcrValue((int) (nricMatchunit * 100));
                ekycCallback.onEkycFailure(modeVO, this);

            }
        }catch(SSError err){
            // Any SSError from the manager calls above is forwarded as an error. The animation
            // below still runs.
            ekycCallback.onError(err);
        }

        // Posted to the UI thread because the animators change label views.
        runOnUiThread(new Runnable(){
            @Override
            public void run(){
                ObjectAnimator a1 = AnimatorFactory.createAnimator(instructionLabel, 500, new LinearInterpolator(), false);
                ObjectAnimator a2 = AnimatorFactory.createAnimator(errorLabel, 500, new LinearInterpolator(), true);
                ObjectAnimator a7 = AnimatorFactory.createAnimator(errorLabel, 500, new LinearInterpolator(), false);
                a7.setStartDelay(1000);
                ObjectAnimator a8 = AnimatorFactory.createAnimator(instructionLabel, 500, new LinearInterpolator(), true);
                AnimatorSet animator = new AnimatorSet();
                // The animators play one after another, each 500 ms. The instruction label goes
                // out, then the error label comes in, then the error label goes out after a 1000
                // ms delay, then the instruction label returns. The whole sequence takes about
                // 3000 ms.
                animator.playSequentially(a1, a2, a7, a8);
                animator.start();

            }});
    }

}
