/*
 * Runs the wallet SDK's camera card-scanning screen and reports the outcome to the card scanner
 * controller obtained from SdkManager. onCreate decides whether the camera can be used: it checks
 * the skip flag in the intent, processor support and the CAMERA permission. Only when the camera
 * is usable does it inflate the layout, bind views, load the design and controller, apply the
 * design, and register the activity with SdkManager and ActivityBridge. onResume restarts the
 * scanner preview, or falls back to manual entry when the camera is unavailable or the preview
 * cannot start; it skips all of this while a permission request is pending. A detected card goes
 * to submitCard, while cancel, back, manual entry and scanner errors all end through
 * finishWithResult.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.microsoft.clarity.j4.g;

import io.card.payment.CardScanner;
import io.card.payment.CardScannerView;
import io.card.payment.CreditCard;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletCore.common.context.AppContextHolder;
import my.com.elnefen.SSMobileWalletSDK.business.controller.CardScannerController;
import my.com.elnefen.SSMobileWalletSDK.business.controller.SdkManager;
import my.com.elnefen.SSMobileWalletSDK.common.internal.Logger2;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.dialog.AlertDialogHelper;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.dialog.AlertDialogListener;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.dialog.AlertDialogType;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSCardScannerDesignVO;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO;

public class WalletSdkCardScannerActivity extends SSCustomUIAppBaseActivity implements CardScannerView.CardScannerViewDelegate {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 11;

    private final String TAG = "SdkCardScannerActivity";

    private CardScannerController controller;
    private LinearLayout titleLayout, instructionsLayout, footerLayout;
    private TextView titleLabel, subtitleLabel, instructionLabel;
    private Button manualEntryButton;
    private CardScannerView cardScannerView;
    private SSDesignVO designVo;
    private ImageView partnerImage,creditFasspayImage;

    /**
     * Set in onCreate and onRequestPermissionsResult and read in onCreate and onResume; once true,
     * onResume never touches cardScannerView and goes straight to manual entry.
     */
    private boolean cameraUnavailable = false;
    private boolean previewEnabled = true;
    /**
     * True only while the system permission dialog is pending, which makes onResume do nothing
     * until onRequestPermissionsResult clears it.
     */
    private boolean permissionRequested;


    /**
     * Uptime in milliseconds of the last accepted manual-entry click; starting at 0 lets the first
     * click through as long as the device has been up for at least one second.
     */
    private long lastClickTime = 0;

    /**
     * Closes the screen through ActivityBridge before telling the controller, passing the flag
     * straight to dismissCardScanner: manual entry and scanner errors pass true, cancel and back
     * pass false.
     */
    private void finishWithResult(boolean cancelled) {
        // loadConfig runs only on the camera path of onCreate, so when the intent carried the skip
        // flag, onResume reaches this method through manual entry with no controller loaded yet.
        if (controller == null) {
            controller = SdkManager.getInstance().getCardScannerController();
        }
        ActivityBridge.getInstance().finishCardScanner();
        controller.dismissCardScanner(cancelled);
    }

    private void loadConfig() {

        designVo = SdkManager.getInstance().getDesignVO();
        controller = SdkManager.getInstance().getCardScannerController();
    }

    /**
     * Must run after the layout is inflated; it also registers this activity as the scanner view's
     * delegate, which is how cardScannerViewCardDetected and cardScannerViewOnError get called.
     */
    private void bindViews(){
        titleLayout = (LinearLayout) findViewById(R.id.layout_title);
        titleLabel = (TextView) findViewById(R.id.lbl_cardscanner_title);
        subtitleLabel = (TextView) findViewById(R.id.lbl_cardscanner_subtitle);
        instructionLabel = (TextView) findViewById(R.id.lbl_cardscanner_instruction);
        footerLayout = (LinearLayout) findViewById(R.id.layout_camera_footer);
        partnerImage = (ImageView) findViewById(R.id.img_partner);
        creditFasspayImage = findViewById(R.id.img_credit_fasspay);

        cardScannerView = (CardScannerView)findViewById(R.id.card_scanner);
        cardScannerView.setDelegate(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        // Shifts the scanner up by 9% of the screen height, for example -180 px on a 2000 px tall
        // screen; the cast truncates the fraction.
        cardScannerView.setTranslationY(-(int)(screenHeight*0.09));

        instructionsLayout = (LinearLayout)findViewById(R.id.layout_instructions);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) instructionsLayout.getLayoutParams();
        // Bottom margin is 17% of the screen height (340 px on a 2000 px screen) and the right
        // margin is a fixed 10 px.
        params.setMargins(0, 0, 10, (int)(screenHeight *0.17));
        instructionsLayout.setLayoutParams(params);

        final View.OnClickListener mManualEntryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops clicks that come within one second of the last accepted one: with the last
                // click at 5000 ms, a click at 5600 ms is ignored and one at 6100 ms goes through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }

                btnManualEntryOnClicked(null);
                // The time is recorded only for accepted clicks, so ignored clicks do not push the
                // window forward.
                lastClickTime = SystemClock.elapsedRealtime();
            }
        };

        manualEntryButton = (Button)findViewById(R.id.btn_cardscanner_manual);
        manualEntryButton.setOnClickListener(mManualEntryListener);

        // The credit logo is hidden whenever the app context says not to show it, regardless of
        // any design settings.
        if (!AppContextHolder.getInstance().isShowCreditLogo()){
            creditFasspayImage.setVisibility(View.GONE);
        }
    }

    /**
     * Relies on bindViews having run, because every branch writes to bound views. A colour or size
     * of 0 and a null font or drawable mean "not set" and keep the layout's value, so a colour of
     * exactly 0 can never be applied. Sizes are applied in SP.
     */
    private void applyDesign() {
        if (designVo != null) {
            if (designVo.getToolbar() != null) {
                setToolbarDesign(designVo.getToolbar());
            }

            if (designVo.getGradientDrawable() != null) {
                // The same drawable instance becomes the background of both the title and footer
                // layouts.
                titleLayout.setBackground(designVo.getGradientDrawable());
                footerLayout.setBackground(designVo.getGradientDrawable());
            }

            if (designVo.getCardScanner() != null) {
                SSCardScannerDesignVO cardScannerDesignVO = designVo.getCardScanner();
                if (cardScannerDesignVO.getTitleFont() != null) {
                    if (cardScannerDesignVO.getTitleFont().getColor() != 0) {
                        titleLabel.setTextColor(cardScannerDesignVO.getTitleFont().getColor());
                    }

                    if (cardScannerDesignVO.getTitleFont().getFontTypeFace() != null) {
                        titleLabel.setTypeface(cardScannerDesignVO.getTitleFont().getFontTypeFace());
                    }

                    if (cardScannerDesignVO.getTitleFont().getSize() != 0) {
                        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardScannerDesignVO.getTitleFont().getSize());
                    }
                }

                if (cardScannerDesignVO.getSubtitleFont() != null) {
                    if (cardScannerDesignVO.getSubtitleFont().getColor() != 0) {
                        subtitleLabel.setTextColor(cardScannerDesignVO.getSubtitleFont().getColor());
                    }

                    if (cardScannerDesignVO.getSubtitleFont().getFontTypeFace() != null) {
                        subtitleLabel.setTypeface(cardScannerDesignVO.getSubtitleFont().getFontTypeFace());
                    }

                    if (cardScannerDesignVO.getSubtitleFont().getSize() != 0) {
                        subtitleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardScannerDesignVO.getSubtitleFont().getSize());
                    }
                }

                if (cardScannerDesignVO.getInstructionFont() != null) {
                    if (cardScannerDesignVO.getInstructionFont().getColor() != 0) {
                        instructionLabel.setTextColor(cardScannerDesignVO.getInstructionFont().getColor());
                    }

                    if (cardScannerDesignVO.getInstructionFont().getFontTypeFace() != null) {
                        instructionLabel.setTypeface(cardScannerDesignVO.getInstructionFont().getFontTypeFace());
                    }

                    if (cardScannerDesignVO.getInstructionFont().getSize() != 0) {
                        instructionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardScannerDesignVO.getInstructionFont().getSize());
                    }
                }

                if (cardScannerDesignVO.getEnterManualButton() != null) {
                    if (cardScannerDesignVO.getEnterManualButton().getTextColorStateList() != null) {
                        manualEntryButton.setTextColor(cardScannerDesignVO.getEnterManualButton().getTextColorStateList());
                    }

                    if (cardScannerDesignVO.getEnterManualButton().getTextTypeface() != null) {
                        manualEntryButton.setTypeface(cardScannerDesignVO.getEnterManualButton().getTextTypeface());
                    }

                    if (cardScannerDesignVO.getEnterManualButton().getTextSize() != 0) {
                        manualEntryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardScannerDesignVO.getEnterManualButton().getTextSize());
                    }
                }

                // The partner image is shown only when a drawable is supplied, with 10 px of right
                // padding.
                if (cardScannerDesignVO.getPartnerImage() != null && cardScannerDesignVO.getPartnerImage().getDrawable() != null) {
                    partnerImage.setVisibility(View.VISIBLE);
                    partnerImage.setPadding(0, 0, 10, 0);
                    partnerImage.setImageDrawable(cardScannerDesignVO.getPartnerImage().getDrawable());

                }
            }
        }
    }

    @Override
    public void btnCancelOnClicked(View v) {
        this.finishWithResult(false);
    }

    public void btnManualEntryOnClicked(View v) {
        this.finishWithResult(true);
    }

    @Override
    public void cardScannerViewCardDetected(CreditCard card) {
        Logger2.getInstance().debug(TAG, "cardScannerDelegateOnCardDetected");
        // The screen is closed before the card is handed to the controller, using the controller
        // set by loadConfig; this callback can only arrive from the scanner view, which exists
        // only on that path.
        ActivityBridge.getInstance().finishCardScanner();
        controller.submitCard(card);
    }

    @Override
    public void cardScannerViewOnError(String errorMessage) {
        // Show the error, then fall back to manual entry once it is dismissed
        AlertDialogHelper.showAlertDialog(SdkManager.getInstance().getCurrentActivity(), new AlertDialogListener() {
            @Override
            public void onAlertDialogButtonClicked(int dialogId, int buttonIndex) {
                // Any button index ends the screen the same way as manual entry, with true.
                finishWithResult(true);
            }
        }, AlertDialogType.AlertDialogTypeSingleAction, 0,
                g.f().getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE), errorMessage,
                g.f().getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK), null);
    }

    @Override
    public void onBackPressed() {
        // Back key pressed
        this.finishWithResult(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check to see if Card Scanner should be skipped.  If not, check for camera access
        Intent intent = this.getIntent();
        if (intent != null) {
            // When the caller sets this extra, scanning is skipped entirely, the layout is never
            // inflated, and onResume goes straight to manual entry.
            boolean shouldSkipCardScan = intent.getBooleanExtra("Intent_No_Camera", false);

            if (shouldSkipCardScan) {
                cameraUnavailable = true;
            }
            else {
                // CardScanner.processorSupported reports whether the device can run the card
                // scanner; when it cannot, the camera path is dropped.
                if (CardScanner.processorSupported()) {
                    try {
                        // Guards against asking again while a request is already outstanding.
                        if (!permissionRequested) {
                            if (this.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                                String[] permissionRequest = {Manifest.permission.CAMERA};
                                permissionRequested = true;
                                // The request is asynchronous: cameraUnavailable keeps its value
                                // (false on a fresh activity), so the layout below is still
                                // inflated, and onResume waits for the result.
                                requestPermissions(permissionRequest, REQUEST_CAMERA_PERMISSION);
                            }
                            else {
                                cameraUnavailable = false;
                            }
                        }
                    } catch (Exception e) {
                        // camera not available, fall back to card.io entry
                        cameraUnavailable = true;
                    }
                } else {
                    // camera not available, fall back to card.io entry
                    cameraUnavailable = true;
                }
            }

            // Views, design and controller are set up only on the camera path; otherwise
            // cardScannerView, designVo and controller stay null.
            if (!cameraUnavailable) {
                super.setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_card_scanner, false);
                this.bindViews();
                this.loadConfig();
                this.applyDesign();
                // Registering makes this activity the one SdkManager and ActivityBridge act on;
                // the error dialog, for example, is shown on SdkManager's current activity.
                SdkManager.getInstance().setCurrentActivity(this);
                ActivityBridge.getInstance().addActivity(this);
            }
        }
        else {
            // With no intent the screen shows nothing, and onResume falls back to manual entry.
            cameraUnavailable = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers the paths where the layout was never inflated; nulling the field
        // afterwards stops later calls from reaching a destroyed scanner.
        if( cardScannerView != null ) {
            cardScannerView.destroyScanner();
            cardScannerView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if( cardScannerView != null ) {
            cardScannerView.pauseScanner();
        }

        // Read by onResume on the branch where the preview is disabled.
        paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // camera denied?
            permissionRequested = false;
            // An empty result array, as when the permission interaction is interrupted, counts as
            // a denial.
            if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                previewEnabled = true;
                cameraUnavailable = false;
            }
            else {
                cameraUnavailable = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!permissionRequested) {
            // The short-circuit matters: when cameraUnavailable is true, restartPreview is not
            // called on a view that may never have been bound. A false result from restartPreview
            // also sends the user to manual entry.
            boolean shouldEnableCardScan = !cameraUnavailable && this.cardScannerView.restartPreview( this, previewEnabled );

            // enable card.io scanning
            if (shouldEnableCardScan){
                // Each resume starts with the flash turned off.
                this.cardScannerView.setFlashOn(false);

                if (previewEnabled) {
                    // re-enable in case app was backgrounded
                    if(designVo != null && designVo.getCardScanner() != null && designVo.getCardScanner().getOverlayGuideColor() != 0) {
                        // An overlay colour of 0 counts as unset and selects the fixed fallback
                        // colour instead.
                        this.cardScannerView.setOverlayColor(designVo.getCardScanner().getOverlayGuideColor());
                    }
                    else {
                        this.cardScannerView.setOverlayColor(Color.parseColor("#3CC8D3"));
                    }
                } else {
                    // Only a resume that follows an onPause ends the screen here, with false, and
                    // the flag is cleared so this happens once per pause.
                    if( paused ) {
                        this.finishWithResult(false);
                        paused = false;
                    }
                }
            }
            else {
                // Covers every case where scanning cannot run (skipped, unsupported, permission
                // denied, or the preview failing to restart); the screen ends with true.
                this.btnManualEntryOnClicked(null);
            }
        }
    }

    /**
     * Set in onPause and cleared in onResume after it has been acted on.
     */
    private boolean paused = false;

}
