/*
 * Drives one screen that uploads a recorded face video, then scans a travel document with the
 * document reader library, matches the face against that document and finally shows an encrypted
 * QR code. An integer status from the launching intent picks the starting point in
 * applyFacesStatus: 10 by default, with branches for 20, 30 and 40. The camera screen's result
 * re-enters the same method after a retake. Two state methods, setVideoState and setSolleBexState,
 * decide which views are visible, and every document state first applies the video SUCCESS state
 * and then overrides parts of it. Network steps run as ConnectionHolder callbacks nested one
 * inside another, and results go to SharedPreferences (face status, a document map keyed by user
 * id, QR model JSON), which onCreate reads back.
 */
package com.lannotix.mobile;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.layout.FontableButton;
import com.lannotix.model.FaceSolleBexModel;
import com.lannotix.model.FacesModel;
import com.lannotix.model.QRModel;
import com.lannotix.util.AesCBC;
import com.lannotix.util.AppUtils;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.ViewUtils;
import com.google.gson.Gson;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.DocumentReaderTextField;

import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so each view registered in onCreate lands in the one
 * onClick switch keyed by view id. Document fields, editing listeners and date pickers are rebuilt
 * each time populateSolleBexFields runs, and the shared solleBexModel field is what those methods,
 * the Save handler and verifySolleBex read and write.
 */
public class FacesProgressUpdateActivity extends CustomActivity implements View.OnClickListener {

    private ImageButton closeButton, infoButton, faceOptionsButton;
    private TextView skipFacesText, verificationStatusText, videoQualityText, submittedOnText,
            videoSubmittedText, videoDurationCheck, rescanSolleBexInfo, rescanSolleBexPassInfo, nationalIdRescanInfo, qrInfoText,
            retakeButtonText, rescanPassportText, nationalIdRescanText, expiryDateValue, dobValue, nationalIdDobValue;
    private Button cancelEditingButton;
    private FontableButton scanPassportButton, saveButton;
    private EditText nationalIdNumberInput, familyNameInput, nationalIdGivenNameInput, idNumberInput, givenNameInput;
    private ProgressBar videoProgress, verificationProgress;
    private ImageView videoStatusIcon, closeImage, closeSuccessImage, passportVerificationStatus, videoThumbnail, qrCodeImage;
    private View idNumberIcon, familyNameIcon, givenNameIcon;

    private RelativeLayout statusSuccessLayout;
    private CardView solleBexErrorCard, solleBexSuccessCard;
    private RelativeLayout scanInitLayout;
    private RelativeLayout solleBexParentLayout;

    private View videoLayout, verificationLayout, nationalIdLayout, passportLayout;
    private View idNumberView, givenNameView, familyNameView;

    private View nationalIdGivenNameView;

    /**
     * Set true by INIT and by both failure states, which offer the retake or re-upload action, and
     * set false after SUCCESS.
     */
    private boolean retakeVisible = false;
    /**
     * Becomes true once the video SUCCESS state has been applied at least once.
     */
    private boolean videoSuccessShown = false;
    private String videoName;

    /**
     * A scanned document number equal to this string, compared ignoring case, is stored as empty,
     * so it counts as missing and may be typed in by hand when editing is allowed.
     */
    private String placeholderIdNumber = "000000000001";
    private String videoPath;
    private String videoRotation;
    private FaceSolleBexModel solleBexModel;
    private QRModel qrModel;
    /**
     * Parses model dates in the dd/MM/yyyy form that the Save handler writes, for example '07/03/'
     * followed by a year, before toDdMmYyyy reformats them for the QR payload.
     */
    DateFormat dobParseFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * While true, nameInputFilter only accepts letters and spaces; populateSolleBexFields sets it
     * true for name inputs the user must type and false when the name came from the scan.
     */
    boolean manualNameEntry;
    /**
     * Written true once the server status check succeeds and a document scan is about to start.
     */
    private boolean passportScanStarted = false;
    /**
     * False for a first upload (status 10) or right after a retake, true otherwise; the SUCCESS
     * video state uses it to choose between the fresh-upload look with the local thumbnail and the
     * 'submitted on' look with a timestamp and a placeholder image.
     */
    private boolean videoAlreadyUploaded = false;
    SharedPreferences prefs;
    /**
     * Progress code from the FACES_STATUS extra, defaulting to 10; applyFacesStatus branches on
     * 10, 20, 30 and 40, and the upload and verification callbacks raise it to 20 or 30 once the
     * server confirms.
     */
    int facesStatus = 10;
    private String userId = "";

    /**
     * Raw bytes of the document reader license resource, read once in onCreate and passed to
     * initializeReader every time a scan starts; stays null if reading throws.
     */
    private byte[] regulaLicense;

    /**
     * Defaults to 'My Account'. Any other value from the SIGNUP_SOURCE extra swaps the header
     * buttons for a skip link and sends back navigation to NewSignupActivity. The exact strings
     * 'Sign Up', 'Sign Up Retake', 'Social Sign Up' and 'Social Sign Up Retake' select the sign-up
     * handling after upload.
     */
    String signupSource = "My Account";
    boolean socialSignUp = false;
    /**
     * Compared with ConstantHolder.COMING_FROM_HIDE_OPTIONS to decide whether the face options
     * button is hidden for status 20 and in both video failure states.
     */
    String comingFrom;


    /**
     * Order matters here. prefs and socialSignUp must be set before readIntentExtras, because
     * defaultVideoPath reads both. Every view must be looked up before applyFacesStatus runs,
     * since that method toggles views at once and may start the upload.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558458);
        // This private preferences store holds the user id, faceId, status flags, the stored
        // document map and the QR model JSON used throughout the screen.
        prefs = getSharedPreferences("AIRASIAAPP", MODE_PRIVATE);
        socialSignUp = prefs.getBoolean("isSocialSignUp", false);
        LogHelper.debug("INIT REGULA LICENSE!!!");

        // Reads the whole raw license resource into a buffer sized by available(); any exception
        // is caught and ignored, leaving regulaLicense null for initDocumentReader.
        try {
            InputStream licInput = getResources().openRawResource(2131821055);
            regulaLicense = new byte[licInput.available()];
            licInput.read(regulaLicense);
            licInput.close();
        } catch (Exception e) {
        }

        readIntentExtras(getIntent());
        userId = prefs.getString("user_id", "");

        // Looks up the document saved for this user; a null or empty map leaves solleBexModel
        // null, which the later methods treat as no document scanned yet.
        AbstractMap<String, FaceSolleBexModel> modelMap = AppUtils.getSolleBexMap(prefs);
        solleBexModel = null;
        if (modelMap != null && modelMap.size() != 0) {
            solleBexModel = modelMap.get(userId);
        }

        // A QR model exists only after generateQrCode has saved one under faceQRCode; status 30
        // needs it to show the verified view.
        qrModel = loadQrModel();

        closeButton = findViewById(R.id.btn_close);
        infoButton = findViewById(R.id.btn_info);
        skipFacesText = findViewById(R.id.btn_skip_faces);
        solleBexErrorCard = findViewById(R.id.rl_travel_doc_error);
        solleBexSuccessCard = findViewById(R.id.rl_travel_doc_success);
        closeImage = findViewById(R.id.img_close);
        closeSuccessImage = findViewById(R.id.img_close_success);
        solleBexParentLayout = findViewById(R.id.travel_doc_parent_layout);

        // init video progress layout
        videoLayout = findViewById(R.id.include_layout_faces_video);
        videoProgress = videoLayout.findViewById(R.id.progress_indicator);
        videoThumbnail = videoLayout.findViewById(R.id.image_video_thumbnail);
        videoStatusIcon = videoLayout.findViewById(R.id.img_video_upload_status);
        videoQualityText = videoLayout.findViewById(R.id.text_video_quality);
        statusSuccessLayout = videoLayout.findViewById(R.id.rl_status_successful);
        retakeButtonText = videoLayout.findViewById(R.id.text_btn_retake);
        scanPassportButton = videoLayout.findViewById(R.id.btn_scan_passport);
        submittedOnText = videoLayout.findViewById(R.id.text_submitted_on_information);
        videoSubmittedText = videoLayout.findViewById(R.id.text_video_submitted);
        videoDurationCheck = videoLayout.findViewById(R.id.text_video_duration_check);
        scanInitLayout = videoLayout.findViewById(R.id.scan_init_layout);
        faceOptionsButton = videoLayout.findViewById(R.id.button_face_options);

        // init passport layout
        passportLayout = findViewById(R.id.include_layout_faces_passport);

        // init national ID layout
        nationalIdLayout = findViewById(R.id.include_layout_faces_national_id);

        // init verification layout
        verificationLayout = findViewById(R.id.include_layout_faces_verification);
        verificationProgress = verificationLayout.findViewById(R.id.progress_indicator_verification);
        rescanSolleBexInfo = verificationLayout.findViewById(R.id.text_rescan_travel_doc_info);
        rescanSolleBexPassInfo = verificationLayout.findViewById(R.id.text_rescan_travel_doc_info_pass);
        nationalIdRescanInfo = verificationLayout.findViewById(R.id.text_rescan_travel_doc_info_national_id);
        verificationStatusText = verificationLayout.findViewById(R.id.text_verification_status);
        qrInfoText = verificationLayout.findViewById(R.id.text_qr_info);
        passportVerificationStatus = verificationLayout.findViewById(R.id.img_passport_verification_status);
        qrCodeImage = verificationLayout.findViewById(R.id.img_qr_code);
        rescanPassportText = findViewById(R.id.text_rescan_passport);
        nationalIdRescanText = findViewById(R.id.text_national_id_rescan_passport);

        closeButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        skipFacesText.setOnClickListener(this);
        retakeButtonText.setOnClickListener(this);
        scanPassportButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        findViewById(R.id.text_rescan_passport).setOnClickListener(this);
        findViewById(R.id.text_national_id_rescan_passport).setOnClickListener(this);
        faceOptionsButton.setOnClickListener(this);
        closeSuccessImage.setOnClickListener(this);
        saveButton = findViewById(R.id.btn_save_cntn);
        cancelEditingButton = findViewById(R.id.btn_cancel_editing);

        // Input Fields reference
        nationalIdNumberInput = findViewById(R.id.text_national_id);
        givenNameInput = passportLayout.findViewById(R.id.text_given_name_value);
        familyNameInput = passportLayout.findViewById(R.id.text_family_name_value);
        nationalIdGivenNameInput = nationalIdLayout.findViewById(R.id.text__national_id_given_name_value);
        idNumberInput = findViewById(R.id.text_id_number_value);
        dobValue = (TextView) findViewById(R.id.text_dob_value);
        nationalIdDobValue = (TextView) nationalIdLayout.findViewById(R.id.text_national_id_dob_value);
        expiryDateValue = (TextView) passportLayout.findViewById(R.id.text_expiry_date_value);

        idNumberView = findViewById(R.id.view_id_number);
        idNumberIcon = findViewById(R.id.icon_id_number);
        givenNameView = findViewById(R.id.view_given_name);
        givenNameIcon = findViewById(R.id.icon_given_name);
        familyNameIcon = findViewById(R.id.icon_family_name);
        familyNameView = findViewById(R.id.view_family_name);
        nationalIdGivenNameView = nationalIdLayout.findViewById(R.id.view_nationalid_given_name);

        // Each watcher is kept in a field, and every edit makes the watcher re-check whether Save
        // may be enabled.
        dobValue.addTextChangedListener(dobWatcher = new GenericTextWatcher(dobValue));
        nationalIdDobValue.addTextChangedListener(nationalIdDobWatcher = new GenericTextWatcher(nationalIdDobValue));
        expiryDateValue.addTextChangedListener(expiryWatcher = new GenericTextWatcher(expiryDateValue));
        givenNameInput.addTextChangedListener(givenNameWatcher = new GenericTextWatcher(givenNameInput));
        familyNameInput.addTextChangedListener(familyNameWatcher = new GenericTextWatcher(familyNameInput));
        idNumberInput.addTextChangedListener(idNumberWatcher = new GenericTextWatcher(idNumberInput));
        nationalIdGivenNameInput.addTextChangedListener(nationalIdGivenNameWatcher = new GenericTextWatcher(nationalIdGivenNameInput));
        nationalIdNumberInput.addTextChangedListener(nationalIdNumberWatcher = new GenericTextWatcher(nationalIdNumberInput));

        // Outside the account flow the close and info buttons become invisible but keep their
        // space, and a skip link is shown instead; skip and close share the same back behaviour in
        // onClick.
        if (!signupSource.equalsIgnoreCase("My Account")) {
            ViewUtils.invisible(closeButton, infoButton);
            ViewUtils.visible(skipFacesText);
        }
        // All three name inputs share nameInputFilter, which only restricts characters while
        // manualNameEntry is true.
        nationalIdGivenNameInput.setFilters(new InputFilter[]{nameInputFilter});
        familyNameInput.setFilters(new InputFilter[]{nameInputFilter});
        givenNameInput.setFilters(new InputFilter[]{nameInputFilter});
        // On a normal launch the retake flag is false, so videoAlreadyUploaded follows the status
        // alone.
        applyFacesStatus(getIntent().getBooleanExtra("IS_FROM_RETAKE_VIDEO", false));
    }

    /**
     * Copies launch or result extras into fields. It is called with the launch intent from
     * onCreate and with the camera result from onActivityResult, so a returning camera screen can
     * replace the status, source, path, rotation and name. Missing extras keep the current value,
     * except facesStatus, which resets to 10, and the video path, which falls back to
     * defaultVideoPath().
     */
    private void readIntentExtras(Intent intent) {
        facesStatus = intent.getIntExtra("FACES_STATUS", 10);

        if (!TextUtils.isEmpty(intent.getStringExtra(ConstantHolder.SIGNUP_SOURCE)))
            signupSource = intent.getStringExtra(ConstantHolder.SIGNUP_SOURCE);

        if (intent.getStringExtra(ConstantHolder.FILE_PATH) != null) {
            videoPath = intent.getStringExtra(ConstantHolder.FILE_PATH);
        } else {
            videoPath = defaultVideoPath();
        }
        LogHelper.debug("File Path::" + videoPath);

        if (intent.getStringExtra(ConstantHolder.VIDEO_ROTATION) != null)
            videoRotation = intent.getStringExtra(ConstantHolder.VIDEO_ROTATION);
        if (intent.getStringExtra("VIDEO_NAME") != null)
            videoName = intent.getStringExtra("VIDEO_NAME");
        // comingFrom is removed from the intent after reading, so a later read of the same intent
        // no longer finds it.
        if (intent.hasExtra("comingFrom")) {
            comingFrom = intent.getStringExtra("comingFrom");
            intent.removeExtra("comingFrom");
        }
    }

    /**
     * Turns an epoch-millisecond string into 'dd MMMM yyyy, hh:mm a' in the device locale. Null or
     * empty input returns an empty string, and a non-numeric string makes Long.parseLong throw
     * NumberFormatException.
     */
    private static String formatTimestamp(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        Date date = new Date();
        date.setTime(Long.parseLong(timestamp));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy, hh:mm a", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Builds the expected recording path under the public Pictures directory; for user id 'u42' it
     * yields <Pictures>/MyCameraApp/u42.mp4. Social sign-up uses the fixed name AAFaceUserID
     * instead of the stored id. An empty user id yields an empty path, which makes
     * loadVideoThumbnail show the placeholder.
     */
    private String defaultVideoPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "MyCameraApp");
        String userId = prefs.getString("user_id", "");
        if (socialSignUp) {
            userId = "AAFaceUserID";
        }

        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(dir.getPath())
                ? dir.getPath() + File.separator + userId + ".mp4"
                : "";
    }

    /**
     * Chooses the opening screen from facesStatus. The retake flag means the camera just produced
     * a new video, so the branches that already have a document call retryFaceUpload to replace
     * the server copy. Statuses other than 10, 20, 30 and 40 only set videoAlreadyUploaded.
     */
    private void applyFacesStatus(boolean isFromRetakeVideo) {
        if (facesStatus == 10 || isFromRetakeVideo)
            videoAlreadyUploaded = false;
        else
            videoAlreadyUploaded = true;
        switch (facesStatus) {
            // Initial Status
            case 10:
                LogHelper.debug("GTM OPEN SCREEN face");
                // The screen view is reported twice, once with the activity and once with the
                // application context.
                GTMHolder.trackScreen(this, "FACES_Register");
                GTMHolder.trackScreen(GlobalApplication.getInstance(), "FACES_Register");
                setVideoState(VideoViewStates.INIT);
                ViewUtils.gone(verificationLayout, solleBexParentLayout, faceOptionsButton);
                ViewUtils.visible(videoLayout);
                // Status 10 uploads at once without a tap; the INIT state set above keeps the
                // progress indicator showing while the call runs.
                uploadVideo();
                break;
            // Video Uploaded
            case 20:
                // comingFrom equal to COMING_FROM_HIDE_OPTIONS hides the retake and rescan menu;
                // any other value, including null, shows it.
                if (AppUtils.isNotEmpty(comingFrom) && ConstantHolder.COMING_FROM_HIDE_OPTIONS.equalsIgnoreCase(comingFrom))
                    ViewUtils.gone(faceOptionsButton);
                else
                    ViewUtils.visible(faceOptionsButton);
                // If the video is already verified, or no document is stored, the screen goes
                // straight to video success with the scan-a-document prompt.
                if (AppUtils.isFaceVideoVerified(prefs) || solleBexModel == null) {
                    LogHelper.debug("Video verified 2");
                    setVideoState(VideoViewStates.SUCCESS);
                    setSolleBexState(SolleBexViewStates.TRAVEL_DOC_INIT);
                } else {
                    // Otherwise the stored document is shown first and one of three paths follows:
                    // a retake re-sends the video, a saved bad-quality flag shows the retake
                    // prompt, and complete document data starts verification. Incomplete data
                    // leaves the editable form from populateSolleBexFields on screen.
                    populateSolleBexFields();
                    if (isFromRetakeVideo) {
                        setSolleBexState(SolleBexViewStates.TRAVEL_DOC_SCAN_SUCCESS);
                        retryFaceUpload();
                    } else if (AppUtils.isVideoBadQuality(prefs)) {
                        setVideoState(VideoViewStates.FAILED_BAD_QUALITY);
                        ViewUtils.gone(verificationLayout);
                    } else {
                        if (solleBexModel.isDocDataValid()) {
                            setVideoState(VideoViewStates.SUCCESS);
                            setSolleBexState(SolleBexViewStates.TRAVEL_DOC_VERIFICATION_ON_GOING);
                            verifySolleBex();
                        }
                    }
                }
                break;
            case 30:
                ViewUtils.visible(faceOptionsButton);
                // Status 30 without a saved QR model falls back to the scan prompt, so the
                // verified view only appears when a QR payload exists.
                if (qrModel == null) {
                    setSolleBexState(SolleBexViewStates.TRAVEL_DOC_INIT);
                } else {
                    setSolleBexState(SolleBexViewStates.TRAVEL_DOC_VERIFICATION_SUCCESS);
                    ViewUtils.visible(rescanSolleBexInfo, rescanSolleBexPassInfo, nationalIdRescanInfo);
                    populateSolleBexFields();

                    if (isFromRetakeVideo)
                        retryFaceUpload();

                    // The scroll is posted to run 100 ms later rather than inline, and scrolls to
                    // the top edge of verificationLayout.
                    ScrollView scrollView = findViewById(R.id.scroll_view);
                    scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, (int) verificationLayout.getY()), 100);
                }
                break;
            case 40:
                ViewUtils.visible(faceOptionsButton);
                // With a stored document, status 40 shows a fixed icon and status text instead of
                // the QR code, hides the rescan links and logs a 'status40' completion event;
                // without a document it shows the scan prompt.
                if (solleBexModel == null) {
                    setSolleBexState(SolleBexViewStates.TRAVEL_DOC_INIT);
                } else {
                    setVideoState(VideoViewStates.SUCCESS);
                    ViewUtils.visible(videoLayout, verificationLayout, passportVerificationStatus, verificationStatusText);
                    ViewUtils.gone(scanPassportButton, verificationProgress, qrCodeImage, qrInfoText);
                    passportVerificationStatus.setImageDrawable(ContextCompat.getDrawable(this, 2131231395));
                    ViewUtils.visible(rescanSolleBexInfo, rescanSolleBexPassInfo, nationalIdRescanInfo);
                    verificationStatusText.setText(2131886883);
                    GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "faces", "completion", "status40");
                    ViewUtils.gone(rescanPassportText, nationalIdRescanText);
                    populateSolleBexFields();

                    if (isFromRetakeVideo)
                        retryFaceUpload();
                }
                break;
            default:
                break;
        }
    }

    /**
     * One handler for every registered view, switching on the view id; ids not listed here do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
            case R.id.btn_skip_faces:
                onBackPressed();
                break;
            // Opens the information page in whichever app handles ACTION_VIEW for that URI.
            case R.id.btn_info:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.faces.example/my/en/faces.page"));
                startActivity(i);
                break;
            case R.id.text_btn_retake:
                // The retake label carries two actions, chosen by its text. Only the string set by
                // FAILED_BAD_QUALITY and TRAVEL_DOC_VERIFICATION_FAILED opens the camera; the text
                // set by FAILED_UPLOAD re-sends the current video instead. Changing the text in
                // either state changes what this tap does.
                if (retakeButtonText.getText().toString().equalsIgnoreCase(getString(2131887757))) {
                    GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "faces", "tap", "Retake video button");
                    Intent intent = new Intent(FacesProgressUpdateActivity.this, CameraActivity.class);
                    intent.putExtra("IS_FROM_RETAKE_VIDEO", true);
                    intent.putExtra("FACES_STATUS", facesStatus);
                    // The source is read from the launch intent, not from signupSource. 'Sign Up'
                    // and 'Social Sign Up' get the 'Retake' suffix that uploadVideo and
                    // navigateAfterUpload recognise, and other values, null included, pass through
                    // unchanged.
                    String tempSource = getIntent().getStringExtra(ConstantHolder.SIGNUP_SOURCE);
                    if ("Sign Up".equalsIgnoreCase(tempSource))
                        tempSource = "Sign Up Retake";
                    if ("Social Sign Up".equalsIgnoreCase(tempSource))
                        tempSource = "Social Sign Up Retake";
                    intent.putExtra(ConstantHolder.SIGNUP_SOURCE, tempSource);
                    // The camera starts only below Build.VERSION_CODES.M or when the CAMERA
                    // permission is already granted; otherwise the tap does nothing. Request code
                    // 9001 is the one onActivityResult handles.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(FacesProgressUpdateActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                        startActivityForResult(intent, 9001);
                } else {
                    // Re-upload path: resets the video panel to INIT and sends the same file
                    // again.
                    GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "faces", "tap", "Upload again button");
                    setVideoState(VideoViewStates.INIT);
                    uploadVideo();
                }
                break;
            case R.id.btn_scan_passport:
                GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "faces", "tap", "Scan Passport button");
                startPassportScan();
                break;
            case R.id.img_close:
                ViewUtils.gone(solleBexErrorCard);
                break;
            // Closing the success card also cancels the timer, otherwise the next onTick would
            // show the card again.
            case R.id.img_close_success:
                verifiedCountdown.cancel();
                ViewUtils.gone(solleBexSuccessCard);
                break;
            // Builds the options menu from two strings. Below status 30 the first entry, the one
            // that opens the camera, is removed, so only the rescan entry is offered.
            case R.id.button_face_options:
                List<String> options = new ArrayList<>();
                options.add(getResources().getString(2131886244));
                options.add(getResources().getString(2131886615));
                if (facesStatus < 30)
                    options.remove(0);
                String[] items = options.toArray(new String[0]);
                AlertDialog.Builder builder = new AlertDialog.Builder(FacesProgressUpdateActivity.this);
                LogHelper.debug("showFaceOptionMenu File Path::" + videoPath);
                builder.setItems(items, (dialog, item) -> {
                    // The tapped entry is identified by comparing its text with the camera string,
                    // ignoring case; any other entry opens the rescan dialog. This camera intent
                    // carries signupSource unchanged, unlike the retake label, which adds the
                    // 'Retake' suffix.
                    if (items[item].equalsIgnoreCase(getResources().getString(2131886244))) {
                        GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "faces", "tap", "camera");
                        Intent cameraIntent = new Intent(FacesProgressUpdateActivity.this, CameraActivity.class);
                        cameraIntent.putExtra("IS_FROM_RETAKE_VIDEO", true);
                        cameraIntent.putExtra("FACES_STATUS", facesStatus);
                        cameraIntent.putExtra(ConstantHolder.SIGNUP_SOURCE, signupSource);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(FacesProgressUpdateActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                            startActivityForResult(cameraIntent, 9001);
                    } else {
                        GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "faces", "tap", "scan");
                        showRescanDialog();
                    }
                });
                builder.create().show();
                break;
            case R.id.text_rescan_passport:
            case R.id.text_national_id_rescan_passport:
                GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "faces", "tap", "Re-scan Passport button");
                showRescanDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the stored document in the passport layout (type P) or the national ID layout (types
     * IC and DL). When the model allows editing it turns missing values into editable inputs with
     * date pickers and installs the Save and Cancel handlers. solleBexModel must be non-null. The
     * Save handler calls this again when a required value is missing, which re-runs the whole
     * setup and clears the inputs for fields the model still lacks.
     */
    private void populateSolleBexFields() {
        ViewUtils.visible(solleBexParentLayout);
        // isDocDataEditable() returns a number, and only 1 or 2 turns editing on; 0, negative
        // values and 3 or more show the document read-only. onDocumentScanned uses the same 1 to 2
        // range to decide whether an incomplete scan is kept.
        boolean enableNewSolleBexData = false;
        if (solleBexModel.isDocDataEditable() > 0 && solleBexModel.isDocDataEditable() < 3)
            enableNewSolleBexData = true;
        if (enableNewSolleBexData) {
            ViewUtils.visible(solleBexErrorCard, cancelEditingButton, saveButton, rescanPassportText, nationalIdRescanText);
            ViewUtils.gone(statusSuccessLayout, scanPassportButton);
            TextView dataMissing = findViewById(R.id.card_text_data_missing);
            dataMissing.setText("We can’t scan some information on your travel document. You can enter that information on your own or try to rescan your travel document.");
            ViewUtils.gone(verificationLayout);
            // The Save handler copies a user-entered value into solleBexModel only where the
            // model's value is empty, checking in order date of birth, number, expiry (passports
            // only) and name. The first missing input stops the save by re-running
            // populateSolleBexFields. Values copied before that point stay in the model, so the
            // next attempt only asks for the rest. A full pass locks the inputs and starts
            // verifySolleBex.
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar ca = Calendar.getInstance();
                    if (solleBexModel.getSolleBexType().equalsIgnoreCase("P")) {
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexDOBForDisplay())) {
                            // The picker stores the chosen Date in the view's tag, and the save
                            // reads that tag, not the 'dd MMM yyyy' text shown in the view.
                            Date date = (Date) dobValue.getTag();
                            if (date != null) {
                                ca.setTime(date);
                                // Day and month are padded to two digits to match dd/MM/yyyy: a
                                // day of 7 and a Calendar.MONTH of 2 (months start at 0) give '07'
                                // and '03', so the stored value reads '07/03/' followed by the
                                // four-digit year.
                                String date1 = Integer.toString(ca.get(Calendar.DATE)).length() > 1 ?
                                        Integer.toString(ca.get(Calendar.DATE)) : "0" + Integer.toString(ca.get(Calendar.DATE));
                                String month = Integer.toString(ca.get(Calendar.MONTH) + 1).length() > 1 ?
                                        Integer.toString(ca.get(Calendar.MONTH) + 1) : "0" + Integer.toString(ca.get(Calendar.MONTH) + 1);
                                String year = Integer.toString(ca.get(Calendar.YEAR));
                                solleBexModel.setSolleBexDOB(date1 + "/" + month + "/" + year);
                                solleBexModel.setSolleBexDOBForDisplay(solleBexModel.getSolleBexDOB());
                            } else {
                                populateSolleBexFields();
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexNumber())) {
                            String tempIdNum = idNumberInput.getText().toString();
                            // A passport number must be non-empty and contain no space; a rejected
                            // value resets the form through populateSolleBexFields.
                            if (TextUtils.isEmpty(tempIdNum) || tempIdNum.contains(" ")) {
                                populateSolleBexFields();
                                return;
                            }
                            solleBexModel.setSolleBexNumber(tempIdNum);
                        }
                        // A picked expiry fills all four expiry copies at once (display, main,
                        // Sertis and Sso), so verifySolleBex and the later status update both see
                        // it.
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexEXPForDisplay())) {
                            // set expiry date here
                            Date date = (Date) expiryDateValue.getTag();
                            if (date != null) {
                                ca.setTime(date);
                                String date1 = Integer.toString(ca.get(Calendar.DATE)).length() > 1 ?
                                        Integer.toString(ca.get(Calendar.DATE)) : "0" + Integer.toString(ca.get(Calendar.DATE));
                                String month = Integer.toString(ca.get(Calendar.MONTH) + 1).length() > 1 ?
                                        Integer.toString(ca.get(Calendar.MONTH) + 1) : "0" + Integer.toString(ca.get(Calendar.MONTH) + 1);
                                String year = Integer.toString(ca.get(Calendar.YEAR));
                                solleBexModel.setSolleBexExpDate(date1 + "/" + month + "/" + year);
                                solleBexModel.setSolleBexEXPForDisplay(solleBexModel.getSolleBexExpDate());
                                solleBexModel.setSertisSolleBexExpiry(solleBexModel.getSolleBexExpDate());
                                solleBexModel.setSsoSolleBexExpiry(solleBexModel.getSolleBexExpDate());
                            } else {
                                populateSolleBexFields();
                                return;
                            }
                        }
                        // The given name needs a non-space character; the family name is saved as
                        // typed and may be empty.
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexGivenName())) {
                            // set name details here
                            String tempName = givenNameInput.getText().toString();
                            String tempfamilyName = familyNameInput.getText().toString();
                            if (TextUtils.isEmpty(tempName.trim())) {
                                populateSolleBexFields();
                                return;
                            }
                            solleBexModel.setSolleBexGivenName(tempName);
                            solleBexModel.setSolleBexSurname(tempfamilyName);
                        }
                        // Removing the picker listeners makes the date views read-only after a
                        // successful save.
                        dobValue.setOnClickListener(null);
                        expiryDateValue.setOnClickListener(null);
                    } else {
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexDOBForDisplay())) {
                            Date date = (Date) nationalIdDobValue.getTag();
                            if (date != null) {
                                ca.setTime(date);
                                String date1 = Integer.toString(ca.get(Calendar.DATE)).length() > 1 ?
                                        Integer.toString(ca.get(Calendar.DATE)) : "0" + Integer.toString(ca.get(Calendar.DATE));
                                String month = Integer.toString(ca.get(Calendar.MONTH) + 1).length() > 1 ?
                                        Integer.toString(ca.get(Calendar.MONTH) + 1) : "0" + Integer.toString(ca.get(Calendar.MONTH) + 1);
                                String year = Integer.toString(ca.get(Calendar.YEAR));
                                solleBexModel.setSolleBexDOB(date1 + "/" + month + "/" + year);
                                solleBexModel.setSolleBexDOBForDisplay(solleBexModel.getSolleBexDOB());
                            } else {
                                populateSolleBexFields();
                                return;
                            }
                        }
                        // A national ID number only has to pass AppUtils.isNotEmpty; no space
                        // check is applied, unlike the passport number.
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexNumber())) {
                            String tempIdNum = nationalIdNumberInput.getText().toString();
                            if (!AppUtils.isNotEmpty(tempIdNum)) {
                                populateSolleBexFields();
                                return;
                            }
                            solleBexModel.setSolleBexNumber(tempIdNum);
                        }
                        // National ID documents keep one full name, stored trimmed.
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexFullname())) {
                            String tempName = nationalIdGivenNameInput.getText().toString();
                            if (TextUtils.isEmpty(tempName.trim())) {
                                populateSolleBexFields();
                                return;
                            }
                            solleBexModel.setSolleBexFullname(tempName.trim());
                        }
                        nationalIdDobValue.setOnClickListener(null);
                    }
                    // Hides Save and Cancel and disables every text input before verifySolleBex
                    // switches the screen to the in-progress state.
                    saveButton.setVisibility(View.GONE);
                    cancelEditingButton.setVisibility(View.GONE);
                    nationalIdGivenNameInput.setEnabled(false);
                    givenNameInput.setEnabled(false);
                    familyNameInput.setEnabled(false);
                    nationalIdNumberInput.setEnabled(false);
                    idNumberInput.setEnabled(false);
                    verifySolleBex();
                }
            });
            // Cancel clears only the inputs whose model value is still empty and restores their
            // empty-field background and icon; scanned or already saved values stay. On the
            // national ID layout the number and name reuse the passport's idNumberView,
            // idNumberIcon, givenNameView and givenNameIcon highlights.
            cancelEditingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (solleBexModel.getSolleBexType().equalsIgnoreCase("P")) {
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexDOBForDisplay())) {
                            dobValue.setVisibility(View.VISIBLE);
                            dobValue.setText("");
                            dobValue.setTag(null);
                            passportLayout.findViewById(R.id.view_dob).setBackground(getResources().getDrawable(2131231105));
                            ((ImageView) passportLayout.findViewById(R.id.icon_dob)).setVisibility(View.VISIBLE);

                        }
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexNumber())) {
                            idNumberInput.setEnabled(true);
                            idNumberInput.setText("");
                            idNumberView.setBackground(getResources().getDrawable(2131231105));
                            idNumberIcon.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexEXPForDisplay())) {
                            // set expiry date here
                            expiryDateValue.setText("");
                            expiryDateValue.setTag(null);
                            passportLayout.findViewById(R.id.view_expiry).setBackground(getResources().getDrawable(2131231105));
                            ((ImageView) passportLayout.findViewById(R.id.icon_exp_date)).setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexGivenName())) {
                            // set name details here
                            givenNameInput.setEnabled(true);
                            familyNameInput.setEnabled(true);
                            familyNameInput.setText("");
                            givenNameInput.setText("");
                            familyNameInput.setTag(null);
                            givenNameInput.setTag(null);
                            givenNameView.setBackground(getResources().getDrawable(2131231105));
                            givenNameIcon.setVisibility(View.VISIBLE);
                            familyNameView.setBackground(getResources().getDrawable(2131231105));
                            familyNameIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexDOBForDisplay())) {
                            nationalIdDobValue.setText("");
                            nationalIdDobValue.setTag(null);
                            nationalIdLayout.findViewById(R.id.view_dob).setBackground(getResources().getDrawable(2131231105));
                            ((ImageView) nationalIdLayout.findViewById(R.id.icon_dob)).setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexNumber())) {
                            nationalIdNumberInput.setEnabled(true);
                            nationalIdNumberInput.setText("");
                            idNumberView.setBackground(getResources().getDrawable(2131231105));
                            idNumberIcon.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(solleBexModel.getSolleBexFullname())) {
                            // set name details here
                            nationalIdGivenNameInput.setEnabled(true);
                            nationalIdGivenNameInput.setVisibility(View.VISIBLE);
                            givenNameView.setBackground(getResources().getDrawable(2131231105));
                            givenNameIcon.setVisibility(View.VISIBLE);
                            nationalIdGivenNameInput.setText("");
                        }
                    }
                }
            });
        }

        // Both pickers open on today's date and are rebuilt on each call. Their listeners write
        // 'dd MMM yyyy' text for display and put the Date into the view's tag for the Save
        // handler.
        Calendar ca = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DatePickerDialog dobPicker = new DatePickerDialog(FacesProgressUpdateActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar ca = Calendar.getInstance();
                // The date-of-birth picker serves both layouts and chooses its target view by the
                // document type at the moment a date is picked.
                ca.set(year, monthOfYear, dayOfMonth);
                if (solleBexModel.getSolleBexType().equalsIgnoreCase("P")) {
                    dobValue.setText(dateFormat.format(ca.getTime()));
                    dobValue.setTag(ca.getTime());
                    passportLayout.findViewById(R.id.view_dob).setBackground(null);
                    ((ImageView) passportLayout.findViewById(R.id.icon_dob)).setVisibility(View.INVISIBLE);
                } else {
                    nationalIdDobValue.setText(dateFormat.format(ca.getTime()));
                    nationalIdDobValue.setTag(ca.getTime());
                    nationalIdLayout.findViewById(R.id.view_dob).setBackground(null);
                    ((ImageView) nationalIdLayout.findViewById(R.id.icon_dob)).setVisibility(View.INVISIBLE);
                }
            }
        }, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH),
                ca.get(Calendar.DAY_OF_MONTH));

        DatePickerDialog expiryPicker = new DatePickerDialog(FacesProgressUpdateActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar ca = Calendar.getInstance();
                ca.set(year, monthOfYear, dayOfMonth);
                expiryDateValue.setText(dateFormat.format(ca.getTime()));
                expiryDateValue.setTag(ca.getTime());
                passportLayout.findViewById(R.id.view_expiry).setBackground(null);
                ((ImageView) passportLayout.findViewById(R.id.icon_exp_date)).setVisibility(View.INVISIBLE);

            }
        }, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH),
                ca.get(Calendar.DAY_OF_MONTH));

        // Type P fills the passport layout, and IC and DL share the national ID layout. Any other
        // type falls to default and leaves both layouts as they were. getSolleBexType() must be
        // non-null for this switch.
        switch (solleBexModel.getSolleBexType()) {
            case "P":
                ViewUtils.gone(nationalIdLayout);
                ViewUtils.visible(passportLayout);
                if (!TextUtils.isEmpty(solleBexModel.getSolleBexDOBForDisplay())) {
                    findViewById(R.id.text_label_dob).setVisibility(View.VISIBLE);
                    dobValue.setVisibility(View.VISIBLE);
                    dobValue.setText(solleBexModel.getSolleBexDOBForDisplay());
                } else if (enableNewSolleBexData) {
                    findViewById(R.id.text_label_dob).setVisibility(View.VISIBLE);
                    dobValue.setVisibility(View.VISIBLE);
                    dobValue.setText("");
                    dobValue.setTag(null);
                    dobValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dobPicker.show();
                        }
                    });
                    findViewById(R.id.view_dob).setBackground(getResources().getDrawable(2131231105));
                    ((ImageView) findViewById(R.id.icon_dob)).setVisibility(View.VISIBLE);
                }
                // The scanned image bytes are decoded and shown only when the array is non-empty.
                if (solleBexModel.getSolleBexImageArray().length > 0) {
                    ImageView passportThumbnail = findViewById(R.id.image_passport_thumbnail);
                    passportThumbnail.setImageBitmap(AppUtils.bytesToBitmap(solleBexModel.getSolleBexImageArray()));
                }

                if (AppUtils.isNotEmpty(solleBexModel.getSolleBexDisplay())) {
                    TextView documentType = findViewById(R.id.text_type_value);
                    documentType.setText(solleBexModel.getSolleBexDisplay());
                }
                // A scanned number is shown as is; a missing one becomes an enabled plain-text
                // input when editing is on.
                if (!TextUtils.isEmpty(solleBexModel.getSolleBexNumber())) {
                    idNumberInput.setText(solleBexModel.getSolleBexNumber());
                } else if (enableNewSolleBexData) {
                    idNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    idNumberInput.setEnabled(true);
                    idNumberInput.setText("");
                    idNumberView.setBackground(getResources().getDrawable(2131231105));
                    idNumberIcon.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(solleBexModel.getSolleBexEXPForDisplay())) {
                    findViewById(R.id.text_label_expiry_date).setVisibility(View.VISIBLE);
                    expiryDateValue.setVisibility(View.VISIBLE);
                    expiryDateValue.setText(solleBexModel.getSolleBexEXPForDisplay());
                } else if (enableNewSolleBexData) {
                    findViewById(R.id.text_label_expiry_date).setVisibility(View.VISIBLE);
                    expiryDateValue.setVisibility(View.VISIBLE);
                    expiryDateValue.setText("");
                    expiryDateValue.setTag(null);
                    findViewById(R.id.view_expiry).setBackground(getResources().getDrawable(2131231105));
                    ((ImageView) findViewById(R.id.icon_exp_date)).setVisibility(View.VISIBLE);
                    expiryDateValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            expiryPicker.show();
                        }
                    });
                }
                // When both the given name and the surname were scanned, both fields are filled
                // and the surname row is shown.
                if (!TextUtils.isEmpty(solleBexModel.getSolleBexSurname()) && !TextUtils.isEmpty(solleBexModel.getSolleBexGivenName())) {
                    manualNameEntry = false;
                    givenNameInput.setText(solleBexModel.getSolleBexGivenName());
                    familyNameInput.setText(solleBexModel.getSolleBexSurname());
                    findViewById(R.id.lastname_group).setVisibility(View.VISIBLE);
                }

                // This check runs after the one above. When editing is off, or no given name was
                // scanned, the surname row is hidden, the given-name label is replaced, and the
                // single field shows the full name, or stays empty with manualNameEntry on. So a
                // read-only passport always ends with one full-name field, even when separate
                // names exist.
                if (!enableNewSolleBexData || TextUtils.isEmpty(solleBexModel.getSolleBexGivenName())) {
                    findViewById(R.id.lastname_group).setVisibility(View.INVISIBLE);
                    TextView givenLabel = findViewById(R.id.text_label_given_name);
                    givenLabel.setText(getResources().getString(2131887294));

                    if (!TextUtils.isEmpty(solleBexModel.getSolleBexFullname())) {
                        manualNameEntry = false;
                        givenNameInput.setText(solleBexModel.getSolleBexFullname());
                    } else {
                        manualNameEntry = true;
                        givenNameInput.setText("");
                    }
                } else if (enableNewSolleBexData) {
                    // Reached when editing is on and a given name was scanned. Both name inputs
                    // are still cleared and reopened for typing, with the letters-only filter
                    // active.
                    findViewById(R.id.lastname_group).setVisibility(View.VISIBLE);
                    manualNameEntry = true;
                    givenNameInput.setEnabled(true);
                    familyNameInput.setEnabled(true);
                    familyNameInput.setText("");
                    givenNameInput.setText("");
                    familyNameInput.setTag(null);
                    givenNameInput.setTag(null);
                    givenNameView.setBackground(getResources().getDrawable(2131231105));
                    givenNameIcon.setVisibility(View.VISIBLE);
                    familyNameView.setBackground(getResources().getDrawable(2131231105));
                    familyNameIcon.setVisibility(View.VISIBLE);

                }
                // A gender of 'f' in any case checks the female button and any other non-empty
                // value checks male; an empty value leaves the group as it was.
                if (!TextUtils.isEmpty(solleBexModel.getSolleBexGender())) {
                    findViewById(R.id.passport_radio_group_parent).setVisibility(View.VISIBLE);
                    if (solleBexModel.getSolleBexGender().equalsIgnoreCase("f")) {
                        RadioButton female = findViewById(R.id.radio_female);
                        female.setChecked(true);
                    } else {
                        RadioButton male = findViewById(R.id.radio_male);
                        male.setChecked(true);
                    }
                }
                // Sets Save's enabled state for the values just filled in.
                updateSubmitButton(solleBexModel.getSolleBexType());
                break;
            case "DL":
            case "IC":
                ViewUtils.gone(passportLayout);
                ViewUtils.visible(nationalIdLayout);
                if (!TextUtils.isEmpty(solleBexModel.getSolleBexDOBForDisplay())) {
                    findViewById(R.id.text_national_id_label_dob).setVisibility(View.VISIBLE);
                    nationalIdDobValue.setVisibility(View.VISIBLE);
                    nationalIdDobValue.setText(solleBexModel.getSolleBexDOBForDisplay());
                } else if (enableNewSolleBexData) {
                    findViewById(R.id.text_national_id_label_dob).setVisibility(View.VISIBLE);
                    nationalIdDobValue.setVisibility(View.VISIBLE);
                    nationalIdDobValue.setText("");
                    nationalIdDobValue.setTag(null);
                    nationalIdLayout.findViewById(R.id.view_dob).setBackground(getResources().getDrawable(2131231105));
                    ((ImageView) nationalIdLayout.findViewById(R.id.icon_dob)).setVisibility(View.VISIBLE);
                    nationalIdDobValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dobPicker.show();
                        }
                    });
                }
                if (solleBexModel.getSolleBexImageArray().length > 0) {
                    ImageView nationalIDThumbnail = findViewById(R.id.image_national_id_thumbnail);
                    nationalIDThumbnail.setImageBitmap(AppUtils.bytesToBitmap(solleBexModel.getSolleBexImageArray()));
                }
                if (!TextUtils.isEmpty(solleBexModel.getSolleBexNumber())) {
                    nationalIdNumberInput.setText(solleBexModel.getSolleBexNumber());
                } else if (enableNewSolleBexData) {
                    nationalIdNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    nationalIdNumberInput.setEnabled(true);
                    nationalIdNumberInput.setText("");
                    idNumberView.setBackground(getResources().getDrawable(2131231105));
                    idNumberIcon.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(solleBexModel.getSolleBexNationalityName())) {
                    EditText nationality = findViewById(R.id.text_national_id_nationality);
                    nationality.setText(solleBexModel.getSolleBexNationalityName());
                }
                if (AppUtils.isNotEmpty(solleBexModel.getSolleBexDisplay())) {
                    TextView documentType = findViewById(R.id.text_national_id_type_value);
                    documentType.setText(solleBexModel.getSolleBexDisplay());
                }
                // A scanned full name is shown and disabled. Otherwise, with editing on, the name
                // input opens for letters-only typing.
                if (!TextUtils.isEmpty(solleBexModel.getSolleBexFullname())) {
                    findViewById(R.id.text__national_id_label_given_name).setVisibility(View.VISIBLE);
                    nationalIdGivenNameInput.setVisibility(View.VISIBLE);
                    manualNameEntry = false;
                    nationalIdGivenNameInput.setText(solleBexModel.getSolleBexFullname());
                    nationalIdGivenNameInput.setEnabled(false);
                } else if (enableNewSolleBexData) {
                    findViewById(R.id.text__national_id_label_given_name).setVisibility(View.VISIBLE);
                    nationalIdGivenNameInput.setEnabled(true);
                    nationalIdGivenNameInput.setVisibility(View.VISIBLE);
                    manualNameEntry = true;
                    nationalIdGivenNameInput.setText("");
                    nationalIdGivenNameView.setBackground(getResources().getDrawable(2131231105));
                    givenNameIcon.setVisibility(View.VISIBLE);
                }
                // DL documents are checked with the 'IC' rules, which cover the national ID
                // inputs.
                updateSubmitButton("IC");
                break;
            default:
                break;
        }
    }

    /**
     * Enables Save at full opacity only when every required input has text, and disables it at 40%
     * opacity otherwise. Type P requires family name, given name, number, date of birth and
     * expiry. Any other type checks the national ID number, name and date of birth. The date views
     * only get text from the pickers or the model, so picking a date is what satisfies those
     * checks.
     */
    private void updateSubmitButton(String solleBexType) {
        if ("P".equals(solleBexType)) {
            if (AppUtils.isNotEmpty(familyNameInput.getText().toString()) && AppUtils.isNotEmpty(givenNameInput.getText().toString())
                    && AppUtils.isNotEmpty(idNumberInput.getText().toString()) && AppUtils.isNotEmpty(dobValue.getText().toString()) && AppUtils.isNotEmpty(expiryDateValue.getText().toString())) {
                saveButton.setEnabled(true);
                saveButton.setAlpha(1);
            } else {
                saveButton.setEnabled(false);
                saveButton.setAlpha(0.4f);
            }
        } else if (AppUtils.isNotEmpty(nationalIdNumberInput.getText().toString()) && AppUtils.isNotEmpty(nationalIdGivenNameInput.getText().toString()) && AppUtils.isNotEmpty(nationalIdDobValue.getText().toString())) {
            saveButton.setEnabled(true);
            saveButton.setAlpha(1);
        } else {
            saveButton.setEnabled(false);
            saveButton.setAlpha(0.4f);
        }
    }

    /**
     * Runs after a sign-up upload succeeds. 'Sign Up' and 'Sign Up Retake' open NewSignupActivity
     * without finishing this screen. Every other source returns to MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
     */
    private void navigateAfterUpload() {

        LogHelper.debug("Sertis & SSO FACES Video Upload Success");
        String source = getIntent().getStringExtra(ConstantHolder.SIGNUP_SOURCE);
        if (source.equalsIgnoreCase("Sign Up") || source.equalsIgnoreCase("Sign Up Retake")) {
            Intent intent = new Intent(FacesProgressUpdateActivity.this, NewSignupActivity.class);
            intent.putExtra(ConstantHolder.SIGNUP_SOURCE, getIntent().getStringExtra(ConstantHolder.SIGNUP_SOURCE));
            startActivity(intent);
        } else {
            Intent intent = new Intent(FacesProgressUpdateActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Sets the video panel for one state. SUCCESS branches on two flags: whether a document is
     * stored, which hides the scan button, and videoAlreadyUploaded, which picks the fresh result
     * with quality text or the 'submitted on' text. The two failure states differ in the retake
     * label's text, which onClick uses to choose between camera and re-upload.
     * SIGN_UP_FLOW_SUCCESS also navigates away.
     */
    private void setVideoState(VideoViewStates state) {
        switch (state) {
            // INIT shows the progress indicator and hides every result view, the options button
            // included, while an upload runs.
            case INIT:
                ViewUtils.visible(videoProgress);
                ViewUtils.invisible(videoStatusIcon);
                ViewUtils.gone(statusSuccessLayout, retakeButtonText, scanPassportButton, submittedOnText,
                        videoSubmittedText, faceOptionsButton);
                videoQualityText.setText(2131888567);
                videoStatusIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131231395));
                retakeVisible = true;
                break;
            case SUCCESS:
                ViewUtils.visible(faceOptionsButton);
                if (solleBexModel == null) {
                    ViewUtils.visible(scanPassportButton, statusSuccessLayout);
                    ViewUtils.gone(scanInitLayout, saveButton, cancelEditingButton);
                    if (!videoAlreadyUploaded) {
                        ViewUtils.visible(videoStatusIcon);
                        LogHelper.debug("this case success bro");
                        ViewUtils.visible(videoStatusIcon, scanPassportButton, videoDurationCheck, statusSuccessLayout, videoQualityText);
                        ViewUtils.invisible(videoProgress);
                        ViewUtils.gone(retakeButtonText, submittedOnText, videoSubmittedText, saveButton, cancelEditingButton);
                        videoStatusIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131231395));
                        videoQualityText.setText(2131888597);
                    } else {
                        LogHelper.debug("this case success bro");
                        ViewUtils.visible(scanPassportButton, submittedOnText, videoSubmittedText);
                        ViewUtils.invisible(videoProgress);
                        ViewUtils.gone(retakeButtonText, videoStatusIcon, videoQualityText, videoDurationCheck);
                        // The 'submitted on' message formats the millisecond value stored under
                        // 'timestamp'; an empty value gives an empty date inside the message.
                        String timestamp = formatTimestamp(prefs.getString("timestamp", ""));
                        submittedOnText.setText(getString(2131888472, timestamp));
                    }
                } else {
                    ViewUtils.gone(scanPassportButton, statusSuccessLayout, scanInitLayout);
                    if (!videoAlreadyUploaded) {
                        ViewUtils.visible(videoStatusIcon);
                        LogHelper.debug("this case success bro");
                        ViewUtils.visible(videoStatusIcon, videoDurationCheck, videoQualityText);
                        ViewUtils.invisible(videoProgress);
                        ViewUtils.gone(retakeButtonText, submittedOnText, videoSubmittedText);
                        videoStatusIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131231395));
                        videoQualityText.setText(2131888597);
                    } else {
                        LogHelper.debug("this case success bro");
                        ViewUtils.visible(submittedOnText, videoSubmittedText);
                        ViewUtils.invisible(videoProgress);
                        ViewUtils.gone(retakeButtonText, videoStatusIcon, videoQualityText, videoDurationCheck);
                        String timestamp = formatTimestamp(prefs.getString("timestamp", ""));
                        submittedOnText.setText(getString(2131888472, timestamp));
                    }
                }
                // An already uploaded video shows the placeholder image, because
                // loadVideoThumbnail treats true as 'do not read the local file'.
                loadVideoThumbnail(videoAlreadyUploaded);
                retakeVisible = false;

                videoSuccessShown = true;
                break;
            case FAILED_BAD_QUALITY:
                if (AppUtils.isNotEmpty(comingFrom) && ConstantHolder.COMING_FROM_HIDE_OPTIONS.equalsIgnoreCase(comingFrom))
                    ViewUtils.gone(faceOptionsButton);
                else
                    ViewUtils.visible(faceOptionsButton);
                ViewUtils.visible(videoStatusIcon, retakeButtonText, videoQualityText);
                ViewUtils.invisible(videoProgress);
                ViewUtils.gone(statusSuccessLayout, scanPassportButton, submittedOnText, videoSubmittedText);
                videoStatusIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131231402));
                videoQualityText.setText(2131888597);
                // This is the label text that onClick matches to open the camera for a retake.
                retakeButtonText.setText(2131887757);
                loadVideoThumbnail(false);
                retakeVisible = true;
                break;
            case FAILED_UPLOAD:
                if (AppUtils.isNotEmpty(comingFrom) && ConstantHolder.COMING_FROM_HIDE_OPTIONS.equalsIgnoreCase(comingFrom))
                    ViewUtils.gone(faceOptionsButton);
                else
                    ViewUtils.visible(faceOptionsButton);
                ViewUtils.visible(videoStatusIcon, retakeButtonText, videoQualityText);
                ViewUtils.invisible(videoProgress);
                ViewUtils.gone(statusSuccessLayout, scanPassportButton, submittedOnText, videoSubmittedText);
                videoStatusIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131231402));
                videoQualityText.setText(2131888566);
                // A different label here makes the same tap re-send the current file instead of
                // recording again.
                retakeButtonText.setText(2131888537);
                retakeVisible = true;
                loadVideoThumbnail(false);
                break;
            // Used only for the sign-up sources: shows the fresh success look without the options
            // menu, then leaves through navigateAfterUpload.
            case SIGN_UP_FLOW_SUCCESS:
                ViewUtils.visible(videoStatusIcon);
                LogHelper.debug("this case success bro");
                ViewUtils.visible(videoStatusIcon, videoDurationCheck, videoQualityText);
                ViewUtils.invisible(videoProgress);
                ViewUtils.gone(retakeButtonText, submittedOnText, statusSuccessLayout, scanPassportButton, videoSubmittedText, faceOptionsButton);
                videoStatusIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131231395));
                videoQualityText.setText(2131888597);
                loadVideoThumbnail(false);
                navigateAfterUpload();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the document section for one state. Each case first applies the video SUCCESS state and
     * then hides or shows views on top of it. Calls after setVideoState win, so moving them above
     * it would let SUCCESS show the scan button or success layout again.
     */
    private void setSolleBexState(SolleBexViewStates state) {
        switch (state) {
            case TRAVEL_DOC_SCAN_SUCCESS:
                setVideoState(VideoViewStates.SUCCESS);
                ViewUtils.visible(videoLayout);
                ViewUtils.gone(scanPassportButton, verificationLayout, statusSuccessLayout);
                ViewUtils.gone(nationalIdRescanText, rescanPassportText, saveButton, cancelEditingButton);
                break;
            // A failed scan shows the error card with the generic missing-data text, keeps the
            // scan button and rescan links, and hides the document form.
            case TRAVEL_DOC_SCAN_FAILED:
                setVideoState(VideoViewStates.SUCCESS);
                ViewUtils.visible(solleBexErrorCard, scanPassportButton, statusSuccessLayout);
                ViewUtils.gone(verificationLayout, solleBexParentLayout, saveButton, cancelEditingButton);
                ViewUtils.visible(rescanPassportText, nationalIdRescanText);
                TextView dataMissing = findViewById(R.id.card_text_data_missing);
                dataMissing.setText(getResources().getString(2131887551));
                break;
            // Shown while verifySolleBex waits: progress and status text visible, QR code and
            // rescan hints hidden.
            case TRAVEL_DOC_VERIFICATION_ON_GOING:
                setVideoState(VideoViewStates.SUCCESS);
                ViewUtils.visible(videoLayout, verificationLayout, verificationProgress, verificationStatusText);
                ViewUtils.gone(solleBexErrorCard, qrCodeImage, qrInfoText, scanPassportButton, rescanSolleBexInfo, statusSuccessLayout, rescanSolleBexPassInfo, nationalIdRescanInfo);
                ViewUtils.invisible(passportVerificationStatus);
                verificationStatusText.setText(2131888595);
                ViewUtils.gone(rescanPassportText, nationalIdRescanText);
                break;
            case TRAVEL_DOC_VERIFICATION_SUCCESS:
                setVideoState(VideoViewStates.SUCCESS);
                ViewUtils.visible(videoLayout, verificationLayout, passportVerificationStatus, qrCodeImage, qrInfoText, rescanSolleBexInfo, rescanSolleBexPassInfo, nationalIdRescanInfo);
                ViewUtils.gone(scanPassportButton, verificationProgress, verificationStatusText, statusSuccessLayout);
                ViewUtils.invisible(passportVerificationStatus);
                ViewUtils.gone(rescanPassportText, nationalIdRescanText);
                // showQrCode reloads the QR model from preferences, so generateQrCode must have
                // saved it before this state is set.
                showQrCode();
                break;
            case TRAVEL_DOC_VERIFICATION_FAILED:
                setVideoState(VideoViewStates.SUCCESS);
                ViewUtils.visible(videoLayout, verificationLayout, passportVerificationStatus, verificationStatusText, retakeButtonText);
                ViewUtils.gone(verificationProgress, qrCodeImage, scanPassportButton, qrInfoText, rescanSolleBexInfo, statusSuccessLayout, rescanSolleBexPassInfo, nationalIdRescanInfo);
                passportVerificationStatus.setImageDrawable(ContextCompat.getDrawable(this, 2131231402));
                verificationStatusText.setText(2131886796);
                ViewUtils.visible(rescanPassportText, nationalIdRescanText);
                // This retake text makes the retake label open the camera.
                retakeButtonText.setText(2131887757);
                break;
            // Scan prompt: video success with the scan button and success layout, with the
            // document form and verification hidden.
            case TRAVEL_DOC_INIT:
                setVideoState(VideoViewStates.SUCCESS);
                ViewUtils.gone(verificationLayout, solleBexParentLayout);
                ViewUtils.visible(scanPassportButton, statusSuccessLayout);
            default:
                break;
        }
    }

    /**
     * Reads the latest QR model from preferences and renders its encrypted string as a bitmap;
     * with no model the image keeps what it showed before.
     */
    private void showQrCode() {
        qrModel = loadQrModel();
        if (qrModel != null) {
            Bitmap qrCodeBitmap = AppUtils.createQrBitmap(qrModel.getEncryptedQRString());
            qrCodeImage.setImageBitmap(qrCodeBitmap);
            GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "faces", "completion", "barcode");
        }
    }

    /**
     * Converts dd/MM/yyyy to ddMMyyyy: '07/03/' followed by a year becomes '0703' followed by that
     * year. Null or empty input, or a string dobParseFormat cannot parse, returns an empty string.
     */
    private String toDdMmYyyy(String date) {
        DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
        String formattedDate = "";
        if (!TextUtils.isEmpty(date)) {
            try {
                Date formDate = dobParseFormat.parse(date);
                formattedDate = dateFormat.format(formDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return formattedDate;
    }

    /**
     * Parses the JSON under faceQRCode with Gson into the qrModel field and returns it. When
     * nothing is saved the field is returned unchanged, which may be null or an earlier model.
     */
    private QRModel loadQrModel() {
        Gson gson = new Gson();
        String qrModelString = prefs.getString("faceQRCode", "");
        if (AppUtils.isNotEmpty(qrModelString))
            qrModel = gson.fromJson(qrModelString, QRModel.class);

        return qrModel;

    }

    /**
     * Shows a small frame from the local video, center-cropped, when a path exists and the flag is
     * false; a null result from ThumbnailUtils leaves the image untouched. With no path, or with
     * true, it shows a centered placeholder resource instead.
     */
    private void loadVideoThumbnail(boolean forReUpload) {
        if (!TextUtils.isEmpty(videoPath) && !forReUpload) {
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath,
                    MediaStore.Images.Thumbnails.MICRO_KIND);
            if (thumbnail != null) {
                videoThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                videoThumbnail.setImageBitmap(thumbnail);
            }
        } else {
            videoThumbnail.setScaleType(ImageView.ScaleType.CENTER);
            videoThumbnail.setImageResource(2131231390);
        }
    }

    /**
     * Replaces the server's face record after a retake: resetFace runs with the stored faceId, and
     * only a successful reset leads to uploadVideo. A failure shows FAILED_UPLOAD, whose label
     * re-sends the file.
     */
    private void retryFaceUpload() {
        setVideoState(VideoViewStates.INIT);
        ConnectionHolder.resetFace(this, prefs.getString("faceId", ""), new ConnectionCallBack.GetObjectCallBack() {
            @Override
            public void onResult(ConnectionHolder.ConnResult connRes, String responseString, Object tag) {
                if (connRes == ConnectionHolder.ConnResult.SUCCESS) {
                    uploadVideo();
                } else {
                    setVideoState(VideoViewStates.FAILED_UPLOAD);
                }
            }
        });
    }

    /**
     * Sends the video with the stored first name, last name, faceId and formatted date of birth.
     * The result decides what follows: sign-up sources store status 20 locally and leave the
     * screen, other sources register status 20 with the server, and an error body's code chooses
     * between bad quality, already accepted and a plain upload failure.
     */
    private void uploadVideo() {
        loadVideoThumbnail(false);
        ViewUtils.gone(nationalIdRescanText, rescanPassportText);
        String userFirstName = prefs.getString("USER_FNAME", "");
        String userLastName = prefs.getString("USER_LNAME", "");
        String uniqueId = prefs.getString("faceId", "");
        String dob = prefs.getString("USER_DOB", "");
        LogHelper.debug("DOB murni: " + dob);
        dob = ConstantHelper.formatDob(dob);

        // Social sign-up without a rotation extra falls back to the rotation saved at sign-up, or
        // '270' when none was saved.
        if (!AppUtils.isNotEmpty(videoRotation) && socialSignUp)
            videoRotation = prefs.getString("social_signup_video_rotation", "270");
        ConnectionHolder.uploadFaceVideo(this, prefs, videoPath, uniqueId, userFirstName, userLastName, dob, videoRotation, new ConnectionCallBack.GetObjectCallBack() {
            @Override
            public void onResult(ConnectionHolder.ConnResult connRes, String responseString, Object tag) {

                LogHelper.debug("Response::: " + responseString);

                if (connRes == ConnectionHolder.ConnResult.SUCCESS) {
                    // A successful upload clears the social sign-up flag, so later calls to
                    // defaultVideoPath use the real user id.
                    if (socialSignUp)
                        prefs.edit().putBoolean("isSocialSignUp", false).apply();
                    // Sign-up sources store status '20' and the faceId under signup_ keys.
                    // commit() writes them synchronously before SIGN_UP_FLOW_SUCCESS opens the
                    // next screen, whereas apply() would write to disk in the background.
                    if (signupSource.equalsIgnoreCase("Sign Up") || signupSource.equalsIgnoreCase("Sign Up Retake")) {
                        SharedPreferences.Editor prefs2 = prefs.edit();
                        prefs2.putString("signup_faceStatus", Integer.toString(20));
                        prefs2.putString("signup_faceId", uniqueId);
                        prefs2.commit();
                        setVideoState(VideoViewStates.SIGN_UP_FLOW_SUCCESS);
                    } else {
                        // Other sources still have to register the face with the server; the
                        // document prompt appears only after that succeeds.
                        saveRegisteredFaceStatus();
                    }
                } else {
                    // On failure the tag, when present, is a JSONObject with 'title' and 'code'.
                    // Code 63 shows the bad-quality state and stores the flag that
                    // applyFacesStatus reads on a later launch. Code 71 is handled as an accepted
                    // upload. Any other code, a missing field (JSONException) or a null tag shows
                    // FAILED_UPLOAD.
                    if (tag != null) {
                        JSONObject object = (JSONObject) tag;
                        try {
                            String title = object.getString("title");
                            int errorCode = Integer.parseInt(object.get("code").toString());
                            if (errorCode == 63) {
                                GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "mobile app error messages", "popup", "Video not in good quality");
                                setVideoState(VideoViewStates.FAILED_BAD_QUALITY);
                                AppUtils.setVideoBadQuality(prefs, true);
                            } else if (errorCode == 71) {
                                // With code 71 every sign-up source finishes as a success.
                                // Otherwise the bad-quality flag is cleared, the server title is
                                // logged and the video shows SUCCESS. If a document is stored for
                                // this user and the status is not 10, verification runs as status
                                // 20. With no stored map, or at status 10, the face is registered
                                // instead. A non-empty map without an entry for this user leads to
                                // neither call.
                                if (signupSource.equalsIgnoreCase("Social Sign Up") || signupSource.equalsIgnoreCase("Social Sign Up Retake")
                                        || signupSource.equalsIgnoreCase("Sign Up Retake") || signupSource.equalsIgnoreCase("Sign Up")) {
                                    setVideoState(VideoViewStates.SIGN_UP_FLOW_SUCCESS);
                                } else {

                                    AppUtils.setVideoBadQuality(prefs, false);
                                    GTMHolder.logEvent(FacesProgressUpdateActivity.this, "mobile app error messages", "popup", title);
                                    setVideoState(VideoViewStates.SUCCESS);
                                    String strUserId = prefs.getString("user_id", "");
                                    if (AppUtils.getSolleBexMap(prefs) != null && AppUtils.getSolleBexMap(prefs).size() != 0
                                            && facesStatus != 10) {
                                        if (AppUtils.getSolleBexMap(prefs).get(strUserId) != null) {
                                            setSolleBexState(SolleBexViewStates.TRAVEL_DOC_VERIFICATION_ON_GOING);
                                            facesStatus = 20;
                                            verifySolleBex();
                                        }
                                    } else {
                                        saveRegisteredFaceStatus();
                                    }

                                }
                            } else {
                                GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "mobile app error messages", "popup", "Uploading failed");
                                setVideoState(VideoViewStates.FAILED_UPLOAD);
                            }
                        } catch (JSONException exception) {
                            GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "mobile app error messages", "popup", "Uploading failed");
                            setVideoState(VideoViewStates.FAILED_UPLOAD);
                        }
                    } else {
                        GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "mobile app error messages", "popup", "Uploading failed");

                        setVideoState(VideoViewStates.FAILED_UPLOAD);
                    }
                }
            }
        });
    }

    /**
     * Outside the account flow, back opens NewSignupActivity as 'Sign Up' with
     * FLAG_ACTIVITY_CLEAR_TOP; in every case this screen finishes.
     */
    @Override
    public void onBackPressed() {
        if (!signupSource.equalsIgnoreCase("My Account")) {
            Intent intent = new Intent(FacesProgressUpdateActivity.this, NewSignupActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(ConstantHolder.SIGNUP_SOURCE, "Sign Up");
            startActivity(intent);
        }
        finish();
    }

    /**
     * Matches the face against the stored document and, on success, records status 30 and builds
     * the QR code. The steps run as nested callbacks in a fixed order: face-document check,
     * session refresh, access token, then updateFaceStatus. A failure at any step shows
     * TRAVEL_DOC_VERIFICATION_FAILED. solleBexModel must be non-null.
     */
    final void verifySolleBex() {
        setSolleBexState(SolleBexViewStates.TRAVEL_DOC_VERIFICATION_ON_GOING);
        String faceId = prefs.getString("faceId", "");
        // Passports send the Sertis expiry copied from the scan or from the Save handler. IC and
        // DL send AppUtils.getNationalIdExpiry() instead, and any other type sends an empty
        // string.
        String expDate = "";
        if ("P".equals(solleBexModel.getSolleBexType()))
            expDate = solleBexModel.getSertisSolleBexExpiry();
        else if ("IC".equals(solleBexModel.getSolleBexType()) || "DL".equals(solleBexModel.getSolleBexType()))
            expDate = AppUtils.getNationalIdExpiry();

        ConnectionHolder.verifyFaceWithDocument(this, faceId, expDate, solleBexModel.getSolleBexImageArray(), new ConnectionCallBack.GetObjectCallBack() {
            @Override
            public void onResult(ConnectionHolder.ConnResult connRes, String responseString, Object tag) {
                LogHelper.debug("POSTVIDEO doneverify");
                // Only a SUCCESS result whose body equals 'true', ignoring case, counts as a
                // match.
                if (connRes == ConnectionHolder.ConnResult.SUCCESS && responseString.equalsIgnoreCase("true")) {
                    // The success card appears here, before the session and status calls have
                    // finished.
                    verifiedCountdown.start();
                    // The session refresh and the access token come before updateFaceStatus;
                    // either failing shows the failed state.
                    ConnectionHolder.refreshSession(prefs, new ConnectionCallBack.GetObjectCallBack() {
                        @Override
                        public void onResult(ConnectionHolder.ConnResult connRes, String responseString, Object tag) {
                            if (connRes == ConnectionHolder.ConnResult.SUCCESS) {
                                ConnectionHolder.fetchAccessToken(FacesProgressUpdateActivity.this, prefs, new ConnectionCallBack.GetObjectCallBack() {
                                    @Override
                                    public void onResult(ConnectionHolder.ConnResult connRes, String responseString, Object tag) {
                                        if (connRes == ConnectionHolder.ConnResult.SUCCESS) {
                                            String strUserId = prefs.getString("user_id", "");
                                            String faceId = prefs.getString("faceId", "");
                                            // With an empty user id or faceId no status update is
                                            // sent, and the screen stays in the in-progress state.
                                            if (!TextUtils.isEmpty(strUserId) && !TextUtils.isEmpty(faceId)) {
                                                FacesModel facesModel = new FacesModel();
                                                facesModel.setUserId(strUserId);
                                                facesModel.setFaceId(faceId);
                                                facesModel.setFaceStatus(30);
                                                // faceUserStatus is written as 30 locally before the
                                                // server confirms the update.
                                                prefs.edit().putInt("faceUserStatus", 30).apply();
                                                facesModel.setDocType(solleBexModel.getSolleBexType());
                                                facesModel.setCountry(solleBexModel.getSolleBexNationality());
                                                facesModel.setExpiry(solleBexModel.getSsoSolleBexExpiry());
                                                ConnectionHolder.updateFaceStatus(FacesProgressUpdateActivity.this, prefs, facesModel, new ConnectionCallBack.GetObjectCallBack() {
                                                    @Override
                                                    public void onResult(ConnectionHolder.ConnResult connRes, String responseString, Object tag) {
                                                        // The server must echo 30 as an Integer tag. Only
                                                        // then is the document saved under this user's id,
                                                        // facesStatus raised and generateQrCode run before
                                                        // the success state, whose showQrCode reads what was
                                                        // just saved.
                                                        if ((connRes == ConnectionHolder.ConnResult.SUCCESS) && tag != null && ((Integer) tag) == 30) {
                                                            GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "faces", "completion", "traveldocument");
                                                            HashMap<String, FaceSolleBexModel> modelMap = AppUtils.getSolleBexMap(prefs);
                                                            modelMap.put(strUserId, solleBexModel);
                                                            AppUtils.saveSolleBexMap(prefs, modelMap);
                                                            facesStatus = 30;
                                                            generateQrCode();
                                                            setSolleBexState(SolleBexViewStates.TRAVEL_DOC_VERIFICATION_SUCCESS);
                                                        } else {
                                                            setSolleBexState(SolleBexViewStates.TRAVEL_DOC_VERIFICATION_FAILED);
                                                        }
                                                    }
                                                });

                                            }
                                        } else {
                                            setSolleBexState(SolleBexViewStates.TRAVEL_DOC_VERIFICATION_FAILED);
                                        }
                                    }
                                });
                            } else {
                                setSolleBexState(SolleBexViewStates.TRAVEL_DOC_VERIFICATION_FAILED);
                            }
                        }
                    });

                } else {
                    GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "mobile app error messages", "popup", "Face with travel document doesnt match");
                    setSolleBexState(SolleBexViewStates.TRAVEL_DOC_VERIFICATION_FAILED);
                }
            }
        });
    }

    /**
     * Shows the success card for five seconds, showing it again on each one-second tick, then
     * hides it. It is started by a successful face-document match and cancelled when the user
     * closes the card.
     */
    CountDownTimer verifiedCountdown = new CountDownTimer(5000, 1000) {
        int secondsLeft = 5;

        @Override
        public void onTick(long millisUntilFinished) {
            if (secondsLeft >= 0) {
                ViewUtils.visible(solleBexSuccessCard);
                secondsLeft--;
            }
        }

        @Override
        public void onFinish() {
            ViewUtils.gone(solleBexSuccessCard);
            verifiedCountdown.cancel();
        }
    };

    /**
     * Asks the server for the current face status before any scan. A successful non-empty response
     * is stored as faceUserStatus and must parse as an int; then the scan button gives way to the
     * loading layout and the reader starts. An empty response does nothing, and a failed call
     * shows an error message.
     */
    private void startPassportScan() {
        String userId = prefs.getString("user_id", "");
        ConnectionHolder.getFaceStatus(FacesProgressUpdateActivity.this, userId, prefs, new ConnectionCallBack.GetObjectCallBack() {
            @Override
            public void onResult(ConnectionHolder.ConnResult connRes, String responseString, Object tag) {
                if ((connRes == ConnectionHolder.ConnResult.SUCCESS)) {
                    if (AppUtils.isNotEmpty(responseString)) {
                        prefs.edit().putInt("faceUserStatus", Integer.parseInt(responseString)).apply();
                        passportScanStarted = true;
                        ViewUtils.gone(statusSuccessLayout, scanPassportButton);
                        ViewUtils.visible(scanInitLayout);
                        initDocumentReader();
                    }
                } else {
                    showErrorMessage(getString(2131886799));
                }
            }
        });
    }

    /**
     * Asks for confirmation before a rescan; only the positive button calls startPassportScan, and
     * the negative one just closes the dialog.
     */
    final void showRescanDialog() {
        //alert message
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(2131886248));
        builder.setMessage(getResources().getString(2131886247));
        builder.setPositiveButton(getResources().getString(2131886598), (dialog, which) -> {
            dialog.dismiss();
            GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "faces", "tap", "update");
            startPassportScan();
        });

        builder.setNegativeButton(getResources().getString(2131886372), (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Registers status 20 for this user and face: writes it locally, fetches an access token, then
     * sends updateFaceStatus. Success needs the server to echo 20 as an Integer tag and ends at
     * TRAVEL_DOC_INIT, the scan prompt; any failure shows FAILED_UPLOAD. With an empty user id or
     * faceId nothing is sent and the view stays as it was.
     */
    private void saveRegisteredFaceStatus() {
        String strUserId = prefs.getString("user_id", "");
        String faceId = prefs.getString("faceId", "");
        if (!TextUtils.isEmpty(strUserId) && !TextUtils.isEmpty(faceId)) {
            FacesModel facesModel = new FacesModel();
            facesModel.setUserId(strUserId);
            facesModel.setFaceId(faceId);
            facesModel.setFaceStatus(20);
            prefs.edit().putInt("faceUserStatus", 20).apply();
            ConnectionHolder.fetchAccessToken(this, prefs, new ConnectionCallBack.GetObjectCallBack() {
                @Override
                public void onResult(ConnectionHolder.ConnResult connRes, String responseString, Object tag) {
                    if (connRes == ConnectionHolder.ConnResult.SUCCESS) {
                        ConnectionHolder.updateFaceStatus(FacesProgressUpdateActivity.this, prefs, facesModel, new ConnectionCallBack.GetObjectCallBack() {
                            @Override
                            public void onResult(ConnectionHolder.ConnResult connRes, String responseString, Object tag) {
                                if ((connRes == ConnectionHolder.ConnResult.SUCCESS) && tag != null && ((Integer) tag) == 20) {
                                    facesStatus = 20;
                                    setSolleBexState(SolleBexViewStates.TRAVEL_DOC_INIT);
                                } else {
                                    setVideoState(VideoViewStates.FAILED_UPLOAD);
                                }
                            }
                        });
                    } else {
                        setVideoState(VideoViewStates.FAILED_UPLOAD);
                    }
                }
            });
        }
    }

    // Builds the encrypted boarding QR payload from the verified travel document and stores it
    private void generateQrCode() {
        // Does nothing without a document or a stored USER_CUSTID. Every other missing value
        // becomes an empty field, so each comma-separated position keeps its place.
        if (solleBexModel != null) {
            String faceId = prefs.getString("faceId", "");
            String docType = TextUtils.isEmpty(solleBexModel.getSolleBexType()) ? "" : solleBexModel.getSolleBexType();
            String givenName = TextUtils.isEmpty(solleBexModel.getSolleBexGivenName()) ? "" : solleBexModel.getSolleBexGivenName();
            String surname = TextUtils.isEmpty(solleBexModel.getSolleBexSurname()) ? "" : solleBexModel.getSolleBexSurname();
            String fullName = TextUtils.isEmpty(solleBexModel.getSolleBexFullname()) ? "" : solleBexModel.getSolleBexFullname();
            // An empty gender becomes a single space rather than an empty field.
            String gender = TextUtils.isEmpty(solleBexModel.getSolleBexGender()) ? " " : solleBexModel.getSolleBexGender();
            String dob = TextUtils.isEmpty(toDdMmYyyy(solleBexModel.getSolleBexDOB())) ? "" : toDdMmYyyy(solleBexModel.getSolleBexDOB());
            String docNumber = TextUtils.isEmpty(solleBexModel.getSolleBexNumber()) ? "" : solleBexModel.getSolleBexNumber();
            String expiry = TextUtils.isEmpty(toDdMmYyyy(solleBexModel.getSolleBexExpDate())) ? "" : toDdMmYyyy(solleBexModel.getSolleBexExpDate());
            String mrz = TextUtils.isEmpty(solleBexModel.getSolleBexMRZ()) ? "" : solleBexModel.getSolleBexMRZ();
            String nationality = TextUtils.isEmpty(solleBexModel.getSolleBexNationality()) ? "" : solleBexModel.getSolleBexNationality();
            String custId = prefs.getString("USER_CUSTID", "");
            if (AppUtils.isNotEmpty(custId)) {
                // The name always fills two slots: 'given,surname', or 'fullName,' when only a
                // full name exists. With faceId F1, type P, names ANA and LEE, gender F, customer
                // C9 and nationality ABC, the string starts 'F1,P,ANA,LEE,F,' and ends ',C9,ABC',
                // eleven fields in all.
                String name = TextUtils.isEmpty(givenName) && TextUtils.isEmpty(surname) && !TextUtils.isEmpty(fullName)
                        ? fullName + ","
                        : givenName + "," + surname;
                String qrString = faceId + "," + docType + "," + name + "," + gender + "," + dob + "," + docNumber
                        + "," + expiry + "," + mrz + "," + custId + "," + nationality;
                AesCBC aesCBC = new AesCBC();
                try {
                    // The string is encoded as UTF-8, encrypted with the cipher, key and IV that
                    // AesCBC exposes, and Base64-encoded with NO_WRAP, giving one line of text.
                    byte[] bytes = qrString.getBytes("UTF8");
                    aesCBC.cipher.init(Cipher.ENCRYPT_MODE, aesCBC.key, aesCBC.iv);
                    String encryptedQrString = Base64.encodeToString(aesCBC.cipher.doFinal(bytes), Base64.NO_WRAP);
                    LogHelper.debug("FACES::::QRString generated");
                    QRModel model = new QRModel();
                    model.setcId(custId);
                    model.setQrString(qrString);
                    model.setEncryptedQRString(encryptedQrString);
                    String qrModelString = new Gson().toJson(model);
                    // Both the plain and the encrypted strings are stored as QRModel JSON under
                    // faceQRCode, which loadQrModel reads. Any exception is logged and leaves the
                    // earlier stored model in place.
                    prefs.edit().putString("faceQRCode", qrModelString).apply();
                } catch (Exception e) {
                    LogHelper.error("Error msg: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Initialises the document reader with the license bytes on every scan request. Success opens
     * the scanner with regulaCompletion. Failure removes the loading layout and, if no document is
     * stored, brings back the scan prompt.
     */
    private void initDocumentReader() {
        DocumentReader.Instance().initializeReader(this, regulaLicense, (success, error) -> {
            if (success) {
                DocumentReader.Instance().showScanner(regulaCompletion);
            } else {
                LogHelper.debug("INIT REGULA LICENSE FAILED!!!");
                ViewUtils.gone(scanInitLayout);
                if (solleBexModel == null) {
                    ViewUtils.visible(statusSuccessLayout, scanPassportButton);
                }
            }
        });
    }

    /**
     * Forwards the reader's callback to onDocumentScanned and drops the error argument.
     */
    DocumentReader.DocumentReaderCompletion regulaCompletion = (action, results, error) -> onDocumentScanned(action, results);

    /**
     * Turns a reader result into a FaceSolleBexModel. Action 1 reads the results, actions 2 and 3
     * are handled as cancel or error, and any other action is ignored. A kept scan replaces
     * solleBexModel, is saved in the user's map entry and is shown, and verification starts at
     * once only when the data is complete.
     */
    private void onDocumentScanned(int action, DocumentReaderResults results) {
        if (action == 1) {
            // The scan-success view is set first; it hides the verification layout and the Save
            // and Cancel buttons, which later steps may show again.
            setSolleBexState(SolleBexViewStates.TRAVEL_DOC_SCAN_SUCCESS);
            if (results != null) {
                if (results.textResult != null && results.textResult.fields != null) {
                    for (DocumentReaderTextField field : results.textResult.fields) {
                        Log.d(getLocalClassName(), field.fieldType + "\n");
                    }
                }
                String docDisplay;
                String docType;
                // The type is P when text field type 0 has a value. Otherwise the first reported
                // document type decides, with 12 mapped to IC and 49 to DL. Anything else leaves
                // the type empty and fails the scan.
                if (!TextUtils.isEmpty(results.getTextFieldValueByType(0, 0))) {
                    docDisplay = "Passport";
                    docType = "P";
                } else {
                    docDisplay = "";
                    docType = "";
                }
                if (TextUtils.isEmpty(docType) && results.documentType != null && results.documentType.size() > 0) {
                    if (results.documentType.get(0).dType == 12) {
                        docDisplay = "National ID";
                        docType = "IC";
                    } else if (results.documentType.get(0).dType == 49) {
                        docDisplay = "Driving License";
                        docType = "DL";
                    }
                }
                if (TextUtils.isEmpty(docType)) {
                    GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "mobile app error messages", "popup", "required data not able to retrieve");
                    setSolleBexState(SolleBexViewStates.TRAVEL_DOC_SCAN_FAILED);
                    return;
                }
                FaceSolleBexModel model = new FaceSolleBexModel();
                model.setSolleBexType(docType);
                model.setSolleBexDisplay(docDisplay);
                model.setSolleBexImageArray(AppUtils.bitmapToBytes(results.getGraphicFieldImageByType(201, -1, -1)));
                String docNumber = results.getTextFieldValueByType(2, 0);
                // Each remaining field comes from the text field type given in its call, and the
                // date of birth is copied into the display field as read.
                model.setSolleBexNumber(placeholderIdNumber.equalsIgnoreCase(docNumber) ? "" : docNumber);
                model.setSolleBexGivenName(results.getTextFieldValueByType(9, 0));
                model.setSolleBexSurname(results.getTextFieldValueByType(8, 0));
                model.setSolleBexDOB(results.getTextFieldValueByType(5, 0));
                model.setSolleBexDOBForDisplay(model.getSolleBexDOB());
                model.setSolleBexGender(results.getTextFieldValueByType(12, 0));
                model.setSolleBexMRZ(results.getTextFieldValueByType(51, 0));
                model.setSolleBexFullname(results.getTextFieldValueByType(25, 0));
                model.setSolleBexNationality(results.getTextFieldValueByType(26, 0));
                LogHelper.debug("Nationality:::: " + model.getSolleBexNationality());
                switch (docType) {
                    case "P":
                        // Passports without a nationality field take it from the third to fifth
                        // MRZ characters: an MRZ beginning 'P<ABC' yields 'ABC'. This needs an MRZ
                        // of at least five characters.
                        if (TextUtils.isEmpty(model.getSolleBexNationality())) {
                            if (!TextUtils.isEmpty(model.getSolleBexMRZ())) {
                                model.setSolleBexNationality(model.getSolleBexMRZ().substring(2, 5));
                            }
                            LogHelper.debug("Nationality got from MRZ:::: " + model.getSolleBexNationality());
                        }
                        model.setSolleBexExpDate(results.getTextFieldValueByType(3, 0));
                        model.setSolleBexEXPForDisplay(model.getSolleBexExpDate());
                        model.setSertisSolleBexExpiry(model.getSolleBexExpDate());
                        model.setSsoSolleBexExpiry(model.getSolleBexExpDate());
                        break;
                    case "IC":
                    case "DL":
                        // National IDs and licenses fall back to the first document type's ICAO
                        // code for nationality and take its country name for display.
                        if (TextUtils.isEmpty(model.getSolleBexNationality()) && results.documentType.size() > 0) {
                            model.setSolleBexNationality(results.documentType.get(0).ICAOCode);
                        }
                        if (results.documentType.size() > 0) {
                            model.setSolleBexNationalityName(results.documentType.get(0).dCountryName);
                        }
                        // When no date of birth was read and the nationality is 'mys' in any case,
                        // the date is derived from the document number by
                        // AppUtils.getDobFromIcNumber.
                        if (TextUtils.isEmpty(model.getSolleBexDOB())
                                && model.getSolleBexNationality().equalsIgnoreCase("mys")) {
                            model.setSolleBexDOB(AppUtils.getDobFromIcNumber(model.getSolleBexNumber()));
                            model.setSolleBexDOBForDisplay(model.getSolleBexDOB());
                        }
                        // A missing expiry is stored as an empty string; the Sso copy is set only
                        // when an expiry exists, and the Sertis copy always.
                        model.setSolleBexExpDate(AppUtils.isNotEmpty(results.getTextFieldValueByType(3, 0)) ? results.getTextFieldValueByType(3, 0) : "");
                        if (AppUtils.isNotEmpty(model.getSolleBexExpDate())) {
                            model.setSsoSolleBexExpiry(model.getSolleBexExpDate());
                        }
                        model.setSertisSolleBexExpiry(AppUtils.isNotEmpty(model.getSolleBexExpDate())
                                ? model.getSolleBexExpDate() : "");
                        break;
                    default:
                        break;
                }
                String strUserId = prefs.getString("user_id", "");
                // A scan is dropped only when its data is incomplete and editing is not allowed
                // (editable value outside 1 to 2): the stored document is removed and the failure
                // view shown. An incomplete but editable scan is kept so populateSolleBexFields
                // can ask for the rest.
                if (!model.isDocDataValid() && (model.isDocDataEditable() <= 0 || model.isDocDataEditable() >= 3)) {
                    GTMHolder.trackEvent(GlobalApplication.getInstance(), null, "FACES_Register", "mobile app error messages", "popup", "required data not able to retrieve");
                    AppUtils.removeSolleBex(prefs, strUserId);
                    setSolleBexState(SolleBexViewStates.TRAVEL_DOC_SCAN_FAILED);
                } else {
                    solleBexModel = model;
                    HashMap<String, FaceSolleBexModel> modelMap = AppUtils.getSolleBexMap(prefs);
                    modelMap.put(strUserId, model);
                    AppUtils.saveSolleBexMap(prefs, modelMap);
                    populateSolleBexFields();
                    // Only complete data is verified at once; otherwise verification waits for the
                    // Save handler.
                    if (model.isDocDataValid()) {
                        verifySolleBex();
                    }
                }
            }
            return;
        }
        // Cancel or error hides the loading layout and, with no stored document, restores the scan
        // prompt.
        if (action == 2 || action == 3) {
            ViewUtils.gone(scanInitLayout);
            if (solleBexModel == null) {
                ViewUtils.visible(statusSuccessLayout, scanPassportButton);
            }
            Toast.makeText(this, "Scanning was cancelled / error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hold the watchers most recently added, so onPause can remove the instances onResume
     * registered.
     */
    GenericTextWatcher givenNameWatcher, dobWatcher, expiryWatcher, familyNameWatcher, idNumberWatcher,
            nationalIdGivenNameWatcher, nationalIdDobWatcher, nationalIdNumberWatcher;

    /**
     * Updates one input's empty-field background and icon as its text changes and re-checks Save
     * with the rules of the layout the input belongs to: passport inputs use 'P', national ID
     * inputs use 'IC'.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View fieldView;

        private GenericTextWatcher(View fieldView) {
            this.fieldView = fieldView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Dispatches on the watched view's id; these ids must match the views looked up in
            // onCreate.
            switch (fieldView.getId()) {
                case R.id.text_national_id:
                    if (!TextUtils.isEmpty(s.toString())) {
                        idNumberView.setBackground(null);
                        idNumberIcon.setVisibility(View.GONE);
                    } else {
                        idNumberView.setBackground(getResources().getDrawable(2131231105));
                        idNumberIcon.setVisibility(View.VISIBLE);
                    }
                    updateSubmitButton("IC");
                    break;
                case R.id.text__national_id_given_name_value:
                    if (!TextUtils.isEmpty(s.toString())) {
                        nationalIdGivenNameView.setBackground(null);
                        givenNameIcon.setVisibility(View.GONE);
                    } else {
                        nationalIdGivenNameView.setBackground(getResources().getDrawable(2131231105));
                        givenNameIcon.setVisibility(View.VISIBLE);
                    }
                    updateSubmitButton("IC");
                    break;
                // Name watchers also copy the text into the view's tag, or set it to null when
                // empty.
                case R.id.text_family_name_value:
                    String familyName = s.toString();
                    if (TextUtils.isEmpty(familyName)) {
                        familyNameView.setBackground(getResources().getDrawable(2131231105));
                        familyNameIcon.setVisibility(View.VISIBLE);
                        familyNameInput.setTag(null);
                    } else {
                        familyNameInput.setTag(familyName);
                        familyNameView.setBackground(null);
                        familyNameIcon.setVisibility(View.GONE);
                    }
                    updateSubmitButton("P");
                    break;
                case R.id.text_given_name_value:
                    String firstName = s.toString();
                    if (TextUtils.isEmpty(firstName)) {
                        givenNameView.setBackground(getResources().getDrawable(2131231105));
                        givenNameIcon.setVisibility(View.VISIBLE);
                        givenNameInput.setTag(null);
                    } else {
                        givenNameInput.setTag(firstName);
                        givenNameView.setBackground(null);
                        givenNameIcon.setVisibility(View.GONE);
                        // A non-empty given name also hides the family-name icon.
                        familyNameIcon.setVisibility(View.GONE);
                    }
                    updateSubmitButton("P");
                    break;
                case R.id.text_id_number_value:
                    if (TextUtils.isEmpty(s.toString())) {
                        idNumberView.setBackground(getResources().getDrawable(2131231105));
                        idNumberIcon.setVisibility(View.VISIBLE);
                    } else {
                        idNumberView.setBackground(null);
                        idNumberIcon.setVisibility(View.INVISIBLE);
                    }
                    updateSubmitButton("P");
                    break;
                // Date views only re-check Save; their highlight is set by the pickers and by
                // Cancel.
                case R.id.text_dob_value:
                case R.id.text_expiry_date_value:
                    updateSubmitButton("P");
                    break;
                case R.id.text_national_id_dob_value:
                    updateSubmitButton("IC");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Handles the camera screen's result. Request 9001 with data re-reads the returned extras,
     * which may change status, source, path and rotation, then applies the status again with the
     * returned retake flag; a null intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9001 && data != null) {
            readIntentExtras(data);
            boolean isFromVideoRetake = data.getBooleanExtra("IS_FROM_RETAKE_VIDEO", false);
            applyFacesStatus(isFromVideoRetake);
        }
    }

    /**
     * Registers a fresh watcher on each input and keeps it in the matching field; onPause removes
     * exactly these instances.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dobValue != null)
            dobValue.addTextChangedListener(dobWatcher = new GenericTextWatcher(dobValue));
        if (nationalIdDobValue != null)
            nationalIdDobValue.addTextChangedListener(nationalIdDobWatcher = new GenericTextWatcher(nationalIdDobValue));
        if (expiryDateValue != null)
            expiryDateValue.addTextChangedListener(expiryWatcher = new GenericTextWatcher(expiryDateValue));
        if (givenNameInput != null)
            givenNameInput.addTextChangedListener(givenNameWatcher = new GenericTextWatcher(givenNameInput));
        if (familyNameInput != null)
            familyNameInput.addTextChangedListener(familyNameWatcher = new GenericTextWatcher(familyNameInput));
        if (idNumberInput != null)
            idNumberInput.addTextChangedListener(idNumberWatcher = new GenericTextWatcher(idNumberInput));
        if (nationalIdGivenNameInput != null)
            nationalIdGivenNameInput.addTextChangedListener(nationalIdGivenNameWatcher = new GenericTextWatcher(nationalIdGivenNameInput));
        if (nationalIdNumberInput != null)
            nationalIdNumberInput.addTextChangedListener(nationalIdNumberWatcher = new GenericTextWatcher(nationalIdNumberInput));
    }

    /**
     * Removes the watchers that the fields hold when the screen pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (dobValue != null)
            dobValue.removeTextChangedListener(dobWatcher);
        if (nationalIdDobValue != null)
            nationalIdDobValue.removeTextChangedListener(nationalIdDobWatcher);
        if (expiryDateValue != null)
            expiryDateValue.removeTextChangedListener(expiryWatcher);
        if (givenNameInput != null)
            givenNameInput.removeTextChangedListener(givenNameWatcher);
        if (familyNameInput != null)
            familyNameInput.removeTextChangedListener(familyNameWatcher);
        if (idNumberInput != null)
            idNumberInput.removeTextChangedListener(idNumberWatcher);
        if (nationalIdGivenNameInput != null)
            nationalIdGivenNameInput.removeTextChangedListener(nationalIdGivenNameWatcher);
        if (nationalIdNumberInput != null)
            nationalIdNumberInput.removeTextChangedListener(nationalIdNumberWatcher);
    }

    /**
     * Lets deletions through unchanged. While manualNameEntry is true it rejects any inserted
     * chunk that is not only ASCII letters and spaces, so pasting 'Ana 2' inserts nothing while
     * 'Ana Lee' passes. When manualNameEntry is false, any text is accepted.
     */
    InputFilter nameInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals("")) { // for backspace
                return source;
            }
            if (manualNameEntry) {
                if (source.toString().matches("[a-zA-Z ]+")) {
                    return source;
                }
                return "";
            }
            return source;
        }
    };


    /**
     * Video panel states applied by setVideoState.
     */
    public enum VideoViewStates {
        INIT,
        SUCCESS,
        FAILED_BAD_QUALITY,
        FAILED_UPLOAD,
        SIGN_UP_FLOW_SUCCESS
    }

    /**
     * Document section states applied by setSolleBexState; each one also puts the video panel into
     * SUCCESS.
     */
    public enum SolleBexViewStates {
        TRAVEL_DOC_INIT,
        TRAVEL_DOC_SCAN_SUCCESS,
        TRAVEL_DOC_SCAN_FAILED,
        TRAVEL_DOC_VERIFICATION_ON_GOING,
        TRAVEL_DOC_VERIFICATION_SUCCESS,
        TRAVEL_DOC_VERIFICATION_FAILED
    }
}
