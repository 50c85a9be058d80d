/*
 * Runs the screen where the user creates, confirms, verifies or changes a wallet CDCVM PIN, moving
 * between those steps inside one activity instead of starting new ones. onCreate binds the views,
 * reads the step and styling from SdkManager and the intent, and applies both. Each full entry
 * reaches onPinEntered through the PIN listener. It either moves viewType on and redraws the
 * labels through applyViewType behind a slide animation, or it stores, checks or submits the PIN
 * through WalletCoreManager and WalletServiceManager. Wrong entries raise an attempt counter that
 * can lock the PIN, and a dialog then ends the flow or routes to the forgot-PIN handler. Results
 * and errors go to the SdkController, and the flow closes by finishing the activities registered
 * with ActivityBridge.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.microsoft.clarity.j4.g;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SSFingerprintHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.common.WalletCoreManager;
import my.com.elnefen.SSMobileWalletCore.common.config.AppContextHolder;
import my.com.elnefen.SSMobileWalletCore.security.hash.SSHashUtil;
import my.com.elnefen.SSMobileWalletSDK.service.core.handler.ServiceHandler;
import my.com.elnefen.SSMobileWalletSDK.service.core.manager.WalletServiceManager;
import my.com.elnefen.SSMobileWalletSDK.controller.core.SdkController;
import my.com.elnefen.SSMobileWalletSDK.controller.core.SdkManager;
import my.com.elnefen.SSMobileWalletSDK.common.internal.Logger2;
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSCdcvmDesignVO;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO;

/**
 * CDCVM Activity
 * Input CDCVM PIN
 */
public class WalletSdkCdcvmActivity extends SSCustomUIAppBaseActivity
{
    // Private Attributes
    private SdkController sdkController;
    /**
     * First PIN typed in the Create step, kept so the Confirm step can compare against it; set
     * back to null after a mismatch, a save attempt or a business login error.
     */
    private String enteredPin;
    /**
     * Set when a shake means "go back to Create"; onShakeEnd acts only while it is true and
     * viewType is Confirm, so the shake after a wrong Verify or Change PIN does not step back.
     */
    private boolean shakePending;
    /**
     * Styling taken from SdkManager; when it is null applyDesign changes nothing and the layout
     * keeps its own look.
     */
    private SSDesignVO design;
    /**
     * Decides whether onShakeEnd shows the mismatch message; applyViewType resets it to true, and
     * the business login error path sets it false so the step back happens without that message.
     */
    private boolean inputErrorShown;
    /**
     * Current step, first read from the intent and later reassigned by onPinEntered and onShakeEnd
     * before applyViewType redraws the labels for it.
     */
    private WalletSdkEnum.CDCVMViewType viewType;
    private ConstraintLayout mainLayout;
    private TextView titleLabel;
    private TextView descriptionLabel;
    private TextView errorLabel;
    private PinEntryEditText  pinEntry;
    private Button forgotPinButton;
    private ImageView iconImage;
    private ImageView creditImage;
    private ImageView partnerImage;
    private LinearLayout bottomLayout;

    /**
     * Order matters: bindViews must run first because applyDesign and applyViewType write into the
     * bound views, and initFromIntent must come before both because they read design and viewType.
     */
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        this.setContentViewWithAnimation ( my.com.elnefen.SSMobileWalletCore.R.layout.ss_activity_wallet_sdk_cdcvm, Boolean.FALSE );
        this.bindViews();
        // The intent must carry a CDCVM_View_Type_Intent extra, because applyViewType switches on
        // viewType and a switch on null throws.
        this.initFromIntent();
        this.applyDesign();
        this.applyViewType();
        // Tapping the background hides the soft keyboard and pulls focus off the PIN field; the
        // BACK key listener in setupPinListeners reuses this handler through performClick.
        this.mainLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view )
            {
                UIUtil.dismissKeyboard( WalletSdkCdcvmActivity.this );
                mainLayout.requestFocus();
            }
        } );

        // Register this activity with the SDK manager
        SdkManager.getInstance().setCurrentActivity( this );
        // Registering here lets exitFlowWithResult and the login error path close this screen
        // through ActivityBridge.finishActivities.
        ActivityBridge.getInstance().addActivity(this );
    }

    /**
     * Records that the activity left the foreground; the next onResume turns this into a
     * cancellation.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        paused = true;
    }

    /**
     * Stays false on the first onResume after onCreate, so only a return from a pause ends the
     * flow.
     */
    private boolean paused = false;
    @Override
    public void onResume()
    {
        super.onResume();

        // In the Verify step each resume rechecks the lock without counting an attempt; true means
        // a lock dialog is already on screen.
        boolean showedForgotPinDialog = false;
        if (this.viewType == WalletSdkEnum.CDCVMViewType.CDCVMViewTypeVerify)
        {
            showedForgotPinDialog = this.handlePinAttempt( false );
        }

        // With a dialog open the keyboard is kept hidden; otherwise the PIN field takes focus so
        // input can start at once.
        if (showedForgotPinDialog)
        {
            // hide keyboard
            getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        else
        {
            // Always focus on PIN entry
            this.pinEntry.requestFocus();
        }

        // Any return after onPause, such as coming back from the background, closes the flow and
        // reports it as cancelled. This runs after the lock check above, so a lock dialog opened
        // there is followed straight away by the exit.
        if (paused)
        {
            this.exitFlowWithResult( true );
            paused = false;
        }
    }

    /**
     * Intent Initialization
     */
    private void initFromIntent()
    {
        // Get assets
        this.design = SdkManager.getInstance().getDesign();
        // sdkController receives every completion, error, cancellation and forgot-PIN call made
        // below.
        this.sdkController = SdkManager.getInstance().getController();

        // Get View Type
        if ( this.getIntent() != null )
            this.viewType  = (WalletSdkEnum.CDCVMViewType) this.getIntent().getSerializableExtra( "CDCVM_View_Type_Intent" );
    }

    /**
     * Binding views from layout to variables
     */
    private void bindViews()
    {
        this.mainLayout = findViewById( my.com.elnefen.SSMobileWalletCore.R.id.main_layout_cdcvm );
        this.titleLabel = findViewById( my.com.elnefen.SSMobileWalletCore.R.id.lbl_cdcvm_title );
        this.descriptionLabel = findViewById( my.com.elnefen.SSMobileWalletCore.R.id.lbl_cdcvm_description );
        this.errorLabel = findViewById( my.com.elnefen.SSMobileWalletCore.R.id.lbl_cdcvm_error );
        this.pinEntry  = findViewById(my.com.elnefen.SSMobileWalletCore.R.id.cdcvm_pin_entry);
        this.forgotPinButton  = findViewById(my.com.elnefen.SSMobileWalletCore.R.id.btn_cdcvm_forgotUserPin);
        this.partnerImage = findViewById(my.com.elnefen.SSMobileWalletCore.R.id.img_partner);
        this.creditImage  = findViewById(my.com.elnefen.SSMobileWalletCore.R.id.img_credit_fasspay);
        this.partnerImage  = findViewById(my.com.elnefen.SSMobileWalletCore.R.id.img_partner);
        this.iconImage = findViewById( my.com.elnefen.SSMobileWalletCore.R.id.icon_cdcvm );
        this.bottomLayout = findViewById(my.com.elnefen.SSMobileWalletCore.R.id.bottom_linear_layout);
        // Listeners are attached only after pinEntry is bound, since setupPinListeners does
        // nothing while pinEntry is null.
        this.setupPinListeners();
        // The error label and forgot-PIN button start hidden; applyViewType shows the button only
        // for Change, and the error paths show the label.
        this.errorLabel.setVisibility(View.GONE);
        this.forgotPinButton.setVisibility(View.GONE);
    }

    /**
     * Apply Design to UI
     */
    private void applyDesign()
    {
        // Each block below applies only the parts of the design that are set, so a partial design
        // overrides only those attributes.
        if (this.design != null)
        {
            if (this.design.getToolbar() != null)
            {
                this.setToolbarDesign( this.design.getToolbar() );
            }

            if (this.design.getGradientDrawable() != null)
            {
                this.mainLayout.setBackground( this.design.getGradientDrawable() );
            }

            if (this.design.getCdcvm() != null)
            {
                SSCdcvmDesignVO designItem = this.design.getCdcvm();
                ConstraintLayout entryLayout = findViewById( my.com.elnefen.SSMobileWalletCore.R.id.layout_entry );

                // Left removes the end-side constraints of the PIN field and error label and both
                // horizontal constraints of the icon, and start-aligns the title and description.
                // Right removes the start-side constraints instead and end-aligns the text. Any
                // other alignment value matches no case and changes nothing.
                if (designItem.getViewAlignmentType() != null)
                {
                    switch (designItem.getViewAlignmentType())
                    {
                        case ComponentAlignmentTypeLeft:
                        {
                            // The set is cloned from the live layout so that, when applied back,
                            // only the cleared anchors differ.
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone( entryLayout );
                            constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.icon_cdcvm, ConstraintSet.START );
                            constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.icon_cdcvm, ConstraintSet.END );
                            this.titleLabel.setTextAlignment( View.TEXT_ALIGNMENT_TEXT_START );
                            this.descriptionLabel.setTextAlignment( View.TEXT_ALIGNMENT_TEXT_START );

                            constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.cdcvm_pin_entry, ConstraintSet.END );
                            constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.lbl_cdcvm_error, ConstraintSet.END );

                            constraintSet.applyTo( entryLayout );
                        }
                        break;

                        case ComponentAlignmentTypeRight:
                        {
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone( entryLayout );
                            // Unlike the Left case, only the icon's start constraint is removed
                            // here.
                            constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.icon_cdcvm, ConstraintSet.START );
                            this.titleLabel.setTextAlignment( View.TEXT_ALIGNMENT_TEXT_END );
                            this.descriptionLabel.setTextAlignment( View.TEXT_ALIGNMENT_TEXT_END );

                            constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.cdcvm_pin_entry, ConstraintSet.START );
                            constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.lbl_cdcvm_error, ConstraintSet.START );

                            constraintSet.applyTo( entryLayout );
                        }
                        break;
                    }
                }
                else
                {
                    // With no alignment given, both horizontal constraints of the icon, PIN field
                    // and error label are removed and the text is start-aligned.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone( entryLayout );
                    constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.icon_cdcvm, ConstraintSet.START );
                    constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.icon_cdcvm, ConstraintSet.END );
                    this.titleLabel.setTextAlignment( View.TEXT_ALIGNMENT_TEXT_START );
                    this.descriptionLabel.setTextAlignment( View.TEXT_ALIGNMENT_TEXT_START );

                    constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.cdcvm_pin_entry, ConstraintSet.START );
                    constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.cdcvm_pin_entry, ConstraintSet.END );
                    constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.lbl_cdcvm_error, ConstraintSet.START );
                    constraintSet.clear( my.com.elnefen.SSMobileWalletCore.R.id.lbl_cdcvm_error, ConstraintSet.END );

                    constraintSet.applyTo( entryLayout );
                }

                // A color of 0, a size of 0 or a null typeface counts as unset, so each attribute
                // falls back to the layout's value on its own; the description, error, button and
                // PIN blocks below follow the same rule.
                if (designItem.getTitleFont() != null)
                {
                    if (designItem.getTitleFont().getColor() != 0)
                    {
                        this.titleLabel.setTextColor( designItem.getTitleFont().getColor() );
                    }
                    if (designItem.getTitleFont().getFontTypeFace() != null)
                    {
                        this.titleLabel.setTypeface( designItem.getTitleFont().getFontTypeFace() );
                    }
                    if (designItem.getTitleFont().getSize() != 0)
                    {
                        this.titleLabel.setTextSize( designItem.getTitleFont().getSize() );
                    }
                }

                if (designItem.getDescriptionFont() != null)
                {
                    if (designItem.getDescriptionFont().getColor() != 0)
                    {
                        this.descriptionLabel.setTextColor( designItem.getDescriptionFont().getColor() );
                    }
                    if (designItem.getDescriptionFont().getFontTypeFace() != null)
                    {
                        this.descriptionLabel.setTypeface( designItem.getDescriptionFont().getFontTypeFace() );
                    }
                    if (designItem.getDescriptionFont().getSize() != 0)
                    {
                        this.descriptionLabel.setTextSize( designItem.getDescriptionFont().getSize() );
                    }
                }

                if (designItem.getErrorFont() != null)
                {
                    if (designItem.getErrorFont().getColor() != 0)
                    {
                        this.errorLabel.setTextColor( designItem.getErrorFont().getColor() );
                    }
                    if (designItem.getErrorFont().getFontTypeFace() != null)
                    {
                        this.errorLabel.setTypeface( designItem.getErrorFont().getFontTypeFace() );
                    }
                    if (designItem.getErrorFont().getSize() != 0)
                    {
                        this.errorLabel.setTextSize( designItem.getErrorFont().getSize() );
                    }
                }

                if (designItem.getForgotPinButton() != null)
                {
                    if (designItem.getForgotPinButton().getTextColorStateList() != null)
                    {
                        this.forgotPinButton.setTextColor( designItem.getForgotPinButton().getTextColorStateList() );
                    }
                    if (designItem.getForgotPinButton().getBackgroundDrawable() != null)
                    {
                        this.forgotPinButton.setBackground( designItem.getForgotPinButton().getBackgroundDrawable() );
                    }
                    if (designItem.getForgotPinButton().getTextTypeface() != null)
                    {
                        this.forgotPinButton.setTypeface( designItem.getForgotPinButton().getTextTypeface() );
                    }
                    if (designItem.getForgotPinButton().getTextSize() != 0)
                    {
                        this.forgotPinButton.setTextSize( designItem.getForgotPinButton().getTextSize() );
                    }

                }

                if (designItem.getPin() != null)
                {
                    if (designItem.getPin().getPinLineColorStateList() != null)
                    {
                        this.pinEntry.setPinLineColors( designItem.getPin().getPinLineColorStateList() );
                    }
                    if (designItem.getPin().getPinTextColor() != 0)
                    {
                        this.pinEntry.setTextColor( designItem.getPin().getPinTextColor() );
                    }
                    if (designItem.getPin().getPinTextSize() != 0)
                    {
                        this.pinEntry.setTextSize( designItem.getPin().getPinTextSize() );
                    }
                }

                // The partner logo is shown only when a drawable is supplied; setPadding takes
                // pixels, so the right gap is 10 px at any screen density.
                if (designItem.getImagePartner() != null && designItem.getImagePartner().getDrawable() != null)
                {
                    this.partnerImage.setVisibility(View.VISIBLE);
                    this.partnerImage.setPadding(0,0,10,0);
                    this.partnerImage.setImageDrawable( designItem.getImagePartner().getDrawable() );
                }
            }
        }
    }

    /**
     * Apply View Type to UI (States)
     */
    private void applyViewType()
    {
        // Every redraw starts from a clean state: empty PIN, hidden forgot button, no pending
        // shake and the mismatch message enabled. The error label is hidden only in the Confirm
        // case, so a message set before a slide stays visible on the Create, Verify and Change
        // steps.
        this.pinEntry.clearPin();
        this.forgotPinButton.setVisibility( View.GONE );
        this.shakePending = false;
        this.inputErrorShown = true;

        switch (this.viewType)
        {
        case CDCVMViewTypeCreate:
            // Create
            try {
                // First-time setup and replacing an existing PIN use different texts; if the
                // registration check throws, the error is printed and the labels keep their
                // previous text.
                if (!WalletCoreManager.getInstance().isCdcvmRegistered())
                {
                    this.titleLabel.setText( this.getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_SETUP ) );
                    this.descriptionLabel.setText( this.getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_SETUP_DESCRIPTION ) );
                }
                else
                {
                    this.titleLabel.setText( this.getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_CREATE ) );
                    this.descriptionLabel.setText( this.getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_CREATE_DESCRIPTION ) );
                }
            } catch (SSError ssError) {
                ssError.printStackTrace();
            }

            break;

        case CDCVMViewTypeConfirm:
            // Confirm
            this.titleLabel.setText( this.getString(my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_CONFIRM) );
            this.descriptionLabel.setText( this.getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_CONFIRM_DESCRIPTION ) );
            this.errorLabel.setVisibility( View.GONE );
            break;

        case CDCVMViewTypeVerify:
            // Verify
            this.titleLabel.setText( this.getString(my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER) );
            this.descriptionLabel.setText( this.getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER_DESCRIPTION ) );
            break;

        case CDCVMViewTypeChange:
            // Change
            this.titleLabel.setText( this.getString(my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER_EXISTING) );
            this.descriptionLabel.setText( this.getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER_EXISTING_DESCRIPTION ) );
            // The forgot-PIN button is offered only in the Change step.
            this.forgotPinButton.setVisibility( View.VISIBLE );
            this.forgotPinButton.setOnClickListener( v -> btnForgotUserPINOnClicked() );

            // A failed lock check also counts as locked here, because isPinLocked returns true
            // when the core throws.
            if (this.isPinLocked())
            {
                // PIN is already locked, so offer the reset dialog right away
                showForgotPinDialog();
            }
            break;
        }

        // Hide the credit logo when it is not enabled
        if (!AppContextHolder.getInstance().isCreditLogoVisible())
        {
            // The logo is only ever hidden here, never shown, so otherwise it keeps the visibility
            // set in the layout.
            this.creditImage.setVisibility( View.GONE );
        }
    }

    /**
     * Handle the entered PIN according to the current view type
     */
    private void onPinEntered( final String pin )
    {
        final String localPin = pin;

        // Check
        if (!StringFormatUtil.isEmptyString( localPin ))
        {
            // get the view type
            WalletSdkEnum.CDCVMViewType viewType = this.viewType;

            // Any earlier error message is cleared as soon as a new non-empty PIN arrives.
            if (this.errorLabel.getVisibility() == View.VISIBLE)
            {
                this.errorLabel.setVisibility( View.GONE );
            }

            // Nothing happens unless the field holds exactly six characters; for example, a
            // five-digit entry leaves the screen and the field unchanged.
            if(pinEntry.getText().toString().length() == 6) {
                // The switch reads the local copy taken above, so the checks on the step the PIN
                // was typed in still hold after a branch moves this.viewType on.
                switch (viewType) {
                case CDCVMViewTypeCreate: {
                    // Create keeps the PIN and switches to Confirm, and the slide animation's end
                    // calls applyViewType, which redraws the labels and clears the field for the
                    // second entry.
                    this.enteredPin = localPin;
                    this.viewType = WalletSdkEnum.CDCVMViewType.CDCVMViewTypeConfirm;
                    this.animateLeftSlideOut(  );
                    break;
                }

                case CDCVMViewTypeConfirm: {
                    if ( localPin.equalsIgnoreCase( this.enteredPin ) ) {
                        // Login if required
                        if (
                                WalletCoreManager.getInstance().isTransactionFeatureEnabled( SSMobileWalletCoreEnumType.TransactionFeatureType.TransactionFeatureTypeEcommerce )
                        ) {
                            // When the e-commerce transaction feature is on, the PIN first goes to
                            // the login service and is saved only from its success callback; the
                            // break skips the direct save below.
                            this.submitLoginPin();
                            break;
                        }

                        // Without that feature the confirmed PIN is saved at once.
                        this.finishPinEntry();
                    } else {
                        // On a mismatch the stored first PIN is dropped, and shakePending tells
                        // onShakeEnd to return to Create once the shake finishes.
                        this.enteredPin = null;
                        this.shakePending = true;
                        this.pinEntry.playAnimation( this.getApplicationContext(), my.com.elnefen.SSMobileWalletCore.R.anim.ss_anim_shake );
                    }
                    break;
                }

                case CDCVMViewTypeVerify:
                case CDCVMViewTypeChange: {
                    try {
                        // A correct PIN resets the failed-attempt counter to 0 before moving on.
                        if ( WalletCoreManager.getInstance().verifyCdcvm( localPin ) ) {
                            WalletCoreManager.getInstance().setCdcvmAttemptCount( 0 );

                            if ( viewType == WalletSdkEnum.CDCVMViewType.CDCVMViewTypeVerify ) {
                                // Verify ends here, because enrollFingerprint reports completion
                                // and closes the flow.
                                this.enrollFingerprint();
                            } else if ( viewType == WalletSdkEnum.CDCVMViewType.CDCVMViewTypeChange ) {
                                // Change goes on to a new PIN. Once the old PIN is accepted, the
                                // screen becomes Create and then Confirm, and finishPinEntry saves
                                // the replacement.
                                this.viewType = WalletSdkEnum.CDCVMViewType.CDCVMViewTypeCreate;
                                this.animateLeftSlideOut();
                            }
                        } else {
                            // On a wrong PIN shakePending stays false, so the shake only signals
                            // the error and onShakeEnd does nothing; handlePinAttempt then counts
                            // the failure and may show a lock dialog.
                            this.pinEntry.clearPin();
                            this.pinEntry.playAnimation( this.getApplicationContext(), my.com.elnefen.SSMobileWalletCore.R.anim.ss_anim_shake );
                            this.errorLabel.setText( this.getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_INPUT_ERROR_INVALID ) );
                            this.errorLabel.setVisibility( View.VISIBLE );
                            this.handlePinAttempt( true );
                        }
                    } catch (SSError ssError) {
                        // A core error while checking ends the flow with the error and no
                        // cancellation callback.
                        this.sdkController.onError( ssError );
                        this.exitFlowWithResult( false );
                    }
                    break;
                }
            }
            }
        }
    }

    /**
     * Handle Pin Attempt, and also will alert if locked
     */
    private boolean handlePinAttempt( boolean addAttempt )
    {
        // Returns true only when the PIN is locked and a dialog was shown for it; any SSError from
        // the core leaves the result false and shows nothing.
        boolean returnValue = false;

        try
        {
            if (addAttempt)
            {
                // For example, a stored count of 2 is written back as 3; whether that locks the
                // PIN is decided by isCdcvmLocked, not here.
                int currentAttempt = WalletCoreManager.getInstance().getCdcvmAttemptCount();
                WalletCoreManager.getInstance().setCdcvmAttemptCount( ++currentAttempt );
            }

            // The lock check runs even when addAttempt is false, which is how onResume rechecks
            // without counting.
            if (WalletCoreManager.getInstance().isCdcvmLocked())
            {
                returnValue = true;
                UIUtil.dismissKeyboard( this );

                // Verify gets a single-button dialog whose only action reports error 80102 and
                // ends the flow; every other step gets the reset-or-cancel dialog.
                if (this.viewType == WalletSdkEnum.CDCVMViewType.CDCVMViewTypeVerify)
                {
                    // The dialog and its strings use the activity that SdkManager holds as
                    // current, which onCreate set to this screen.
                    AlertDialogs.AlertDialogManager.show( SdkManager.getInstance().getCurrentActivity(), new AlertDialogs.AlertDialogListener() {
                        @Override
                        public void onButtonClicked( final int buttonIndex,  final int checkboxStatus )
                        {
                            // Perform the main thread run on UI Thread
                            SharedHandler.runOnUiThread( new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // The error is built and reported inside a Runnable posted
                                    // through SharedHandler, and the flow then exits without a
                                    // cancellation callback.
                                    SSError ssError = new SSError( "SSMobileWalletSdkErrorDomain",
                                            SSErrorType.SSErrorTypeApplication, "80102",
                                            g.f().getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_TITLE ),
                                            g.f().getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_MSG ), null, null );

                                    // Call the controller to notify
                                    sdkController.onError( ssError );
                                    exitFlowWithResult( false );
                                }
                            }, 300 );
                        }
                    }, AlertDialogs.AlertDialogType.AlertDialogTypeSingleAction, 1011, SdkManager.getInstance().getCurrentActivity().getResources().getString(my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_TITLE),
                            SdkManager.getInstance().getCurrentActivity().getResources().getString(my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_MSG),
                            SdkManager.getInstance().getCurrentActivity().getResources().getString(my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK),null );
                }
                else
                {
                    showForgotPinDialog();
                }
            }
        }
        catch (SSError ignored)
        {
        }

        return returnValue;
    }

    /**
     * Offers a reset of the locked PIN. The positive button hands over to the forgot-PIN handler
     * and keeps the screen open, the negative one reports error 80103 and exits, and any other
     * button index does nothing.
     */
    private void showForgotPinDialog() {
        AlertDialogs.AlertDialogManager.show( WalletSdkCdcvmActivity.this, new AlertDialogs.AlertDialogListener()
        {
            @Override
            public void onButtonClicked( final int buttonIndex, final int checkboxStatus )
            {
                if (buttonIndex == DialogInterface.BUTTON_POSITIVE)
                {
                    // Reset now
                    btnForgotUserPINOnClicked();
                }
                else if (buttonIndex == DialogInterface.BUTTON_NEGATIVE)
                {
                    // Inform error to host app
                    SSError ssError = new SSError( "SSMobileWalletSdkErrorDomain", SSErrorType.SSErrorTypeApplication, "80103",
                            g.f().getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_TITLE ),
                            g.f().getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_CHANGE_PIN_MSG ), null, null );

                    // Call the controller to notify
                    sdkController.onError( ssError );

                    // Exit the flow
                    exitFlowWithResult( false );
                }
            }
        }, AlertDialogs.AlertDialogType.AlertDialogTypeTwoButtonsTwoActions, 0,
                g.f().getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_TITLE ),
                g.f().getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_CHANGE_PIN_MSG ),
                g.f().getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_RESET_NOW ),
                g.f().getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_CANCEL ) );
    }

    /**
     * Returns true when the core throws, so a lock state that cannot be read is handled like a
     * locked PIN.
     */
    private boolean isPinLocked() {
        try
        {
            return WalletCoreManager.getInstance().isCdcvmLocked();
        } catch (SSError ignored) {
        }
        return true;
    }

    /**
     * Perform the enroll fingerprint after entering the CDCVM.
     */
    private void enrollFingerprint()
    {

        // Runs only when both the service and the core report fingerprint as enabled. Both flags
        // are turned off for the enrollment, and only the core flag is set back to true
        // afterwards.
        try {
            // Check if fingerprint is active
            if (WalletServiceManager.getInstance().isFingerprintEnabled() && WalletCoreManager.getInstance().isFingerprintEnabled())
            {
                // Disable fingerprint
                WalletServiceManager.getInstance().setFingerprintEnabled( false );
                WalletCoreManager.getInstance().setFingerprintEnabled( false );

                // Enroll Fingerprint
                SSFingerprintHandler.performFingerprintEnrollment( this );
                WalletCoreManager.getInstance().setFingerprintEnabled( true );
            }
        }
        catch (SSError ssError) {
            // An enrollment error is only logged; completion is still reported below.
            Logger2.getInstance().info( "performFingerprintEnrollment error :: " + ssError.getCode() );
        }

        // Handle the CDCVM PIN Entry/change
        this.sdkController.onCdcvmCompleted( this.viewType );
        // viewType is Verify on this path, so the controller receives a Verify completion, and the
        // flow closes without a cancellation callback.
        this.exitFlowWithResult( false );
    }

    /**
     * Saves the confirmed PIN, resets the attempt counter, reports completion for the current step
     * (Confirm when reached from onPinEntered or the login callback), then closes. enteredPin is
     * cleared on both the failure and success paths.
     */
    private void finishPinEntry()
    {
        try {
            WalletCoreManager.getInstance().saveCdcvm( this.enteredPin );
            WalletCoreManager.getInstance().setCdcvmAttemptCount( 0 );
        }
        catch (SSError e) {
            this.enteredPin = null;
            this.sdkController.onError( e );
            this.exitFlowWithResult( false );
            return;
        }
        this.enteredPin = null;
        this.pinEntry.clearPin();
        this.sdkController.onCdcvmCompleted( this.viewType );
        this.exitFlowWithResult( false );
    }

    /**
     * Submit the CDCVM PIN hash through the login service
     */
    private void submitLoginPin( )
    {
        // Dismiss keyboard, and create model and vo
        UIUtil.dismissKeyboard( this );
        // Only the hash of enteredPin goes into the login model; enteredPin itself stays set until
        // finishPinEntry or the business error path clears it.
        SSLoginModelVO ssLoginModelVO = new SSLoginModelVO();
        SSHashUtil ssHashUtil = SSHashUtil.getInstance();
        ssLoginModelVO.setCdcvmPinHash( ssHashUtil.hash( this.enteredPin) );

        // Call the login service
        WalletServiceManager.getInstance().performLogin( ssLoginModelVO, this, new ServiceHandler.ServiceListener() {

            @Override
            public String onServiceMessage( SSMobileWalletCoreEnumType.ServiceType serviceType, String code, String message )
            {
                return null;
            }

            @Override
            public void onServiceSuccess( SSMobileWalletCoreEnumType.ServiceType serviceType, Object response )
            {
                // On login success the PIN is saved locally, which also reports completion and
                // closes the screen.
                finishPinEntry();
            }

            @Override
            public void onServiceError( SSMobileWalletCoreEnumType.ServiceType serviceType, SSError error )
            {
                // Application errors and code 9301 close the flow and report the error. Business
                // errors keep the user here with an alert, after which the Confirm step shakes and
                // returns to Create. Errors of any other type match neither branch and leave the
                // screen as it is.
                if (error.getType() == SSErrorType.SSErrorTypeApplication || error.getCode().equals( "9301" ) )
                {
                    UIUtil.dismissKeyboard( WalletSdkCdcvmActivity.this );
                    // This closes the flow the same way exitFlowWithResult(false) would: keyboard
                    // dismissed, activities finished, no cancellation callback.
                    ActivityBridge.getInstance().finishActivities();
                    sdkController.onError( error );
                }
                else if (error.getType() == SSErrorType.SSErrorTypeBusiness)
                {
                    AlertDialogs.AlertDialogManager.show( SdkManager.getInstance().getCurrentActivity(), new AlertDialogs.AlertDialogListener() {
                        @Override
                        public void onButtonClicked( final int buttonIndex, final int checkboxStatus )
                        {
                            SharedHandler.runOnUiThread( new Runnable() {
                                @Override
                                public void run()
                                {
                                    // Reset and go back to PIN creation after the shake
                                    enteredPin = null;
                                    shakePending = true;
                                    inputErrorShown = false;
                                    WalletSdkCdcvmActivity.this.pinEntry.playAnimation( getApplicationContext(), my.com.elnefen.SSMobileWalletCore.R.anim.ss_anim_shake );
                                }
                            }, 300 );
                        }
                    }, AlertDialogs.AlertDialogType.AlertDialogTypeSingleAction, 0,
                            g.f().getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE ),
                            error.getMessage(),
                            g.f().getString( my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK ), null );
                }
            }
        } );
    }

    /**
     * Dismiss and exit the activity, and notify cancellation when requested
     */
    private void exitFlowWithResult( boolean notifyCancelled )
    {
        // The keyboard is dismissed before the activities are finished; cancellation is reported
        // only when asked, as by the Cancel button and a return from a pause.
        UIUtil.dismissKeyboard( this );
        ActivityBridge.getInstance().finishActivities();

        if (notifyCancelled) this.sdkController.onCancelled();
    }

    /**
     * Setup the PIN entry listeners
     */
    private void setupPinListeners()
    {
        // A missing PIN view leaves the screen without these listeners instead of failing.
        if (this.pinEntry != null)
        {
            this.pinEntry.setOnPinEnteredListener( new PinEntryEditText.OnPinEnteredListener() {
                @Override
                public void onPinEntered( CharSequence str )
                {
                    WalletSdkCdcvmActivity.this.onPinEntered(str.toString() );
                }
            } );

            this.pinEntry.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the field handle the touch in its usual way.
                    return false;
                }
            });

            this.pinEntry.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // BACK pressed in the PIN field is consumed: it hides the keyboard through the
                    // background click handler instead of leaving the screen.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        mainLayout.performClick();
                        return true;
                    }
                    return false;
                }
            });

            this.pinEntry.setOnPinShakeAnimListener(new PinEntryEditText.OnPinShakeAnimListener() {

                @Override
                public void onShakeStart() {
                }

                @Override
                public void onShakeRepeat() {
                }

                @Override
                public void onShakeEnd() {
                    // PIN confirmation mismatch: go back to PIN creation after the shake animation
                    if (shakePending && viewType == WalletSdkEnum.CDCVMViewType.CDCVMViewTypeConfirm) {
                        shakePending = false;

                        viewType = WalletSdkEnum.CDCVMViewType.CDCVMViewTypeCreate;
                        // viewType becomes Create before the slide, so the applyViewType call at
                        // the end of the animation draws the setup or create texts.
                        pinEntry.clearPin();

                        // Show the mismatch error
                        if (inputErrorShown) {
                            errorLabel.setText(getString(my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_CDCVM_INPUT_ERROR_UNMATCH));
                            errorLabel.setVisibility(View.VISIBLE);
                        }

                        // Restored so that the next mismatch shows the message again.
                        inputErrorShown = true;

                        // The right slide is used for stepping back and the left slide for
                        // stepping forward.
                        animateRightSlideOut();
                    }
                }
            });
        }
    }

    // Button OnClick Handlers
    /**
     * Override to handle back button for Cancel action.
     */
    @Override
    public void btnCancelOnClicked(View view)
    {
        // Cancel leaves the flow and tells the controller it was cancelled.
        this.exitFlowWithResult( true );
    }

    /**
     * Forgot Pin button handler, clear pin and hide the error
     */
    public void btnForgotUserPINOnClicked()
    {
        // The screen stays open; what follows a forgotten PIN is left to the controller.
        this.pinEntry.clearPin();
        this.errorLabel.setVisibility( View.GONE );
        this.sdkController.onForgotPin();
    }

    /**
     * Slide the labels out to the left and back in from the right
     */
    private void animateLeftSlideOut()
    {
        // Animate Out
        final Animation out = AnimationUtils.loadAnimation( this, my.com.elnefen.SSMobileWalletCore.R.anim.ss_slide_cdcvm_left_out );
        // One Animation instance drives the title, description and icon, so the three move
        // together.
        this.titleLabel.startAnimation( out );
        this.descriptionLabel.startAnimation( out );
        this.iconImage.startAnimation( out );

        // Animation listener out
        out.setAnimationListener( new Animation.AnimationListener() {

            @Override
            public void onAnimationStart( Animation animation ) {
            }

            @Override
            public void onAnimationEnd( Animation animation )
            {
                // applyViewType runs while the labels are off screen, so the new step's texts
                // slide in; callers must set viewType before starting this animation.
                applyViewType();
                final Animation animation2 = AnimationUtils.loadAnimation( WalletSdkCdcvmActivity.this, my.com.elnefen.SSMobileWalletCore.R.anim.ss_slide_cdcvm_right_in );
                titleLabel.startAnimation( animation2 );
                descriptionLabel.startAnimation( animation2 );
                iconImage.startAnimation( animation2 );
            }

            @Override
            public void onAnimationRepeat( Animation animation ) {
            }
        } );
    }

    /**
     * Slide the labels out to the right and back in from the left
     */
    private void animateRightSlideOut()
    {
        // Animate Out
        final Animation out = AnimationUtils.loadAnimation( this, my.com.elnefen.SSMobileWalletCore.R.anim.ss_slide_cdcvm_right_out );
        // Mirror of animateLeftSlideOut, used only by onShakeEnd when stepping back from Confirm
        // to Create.
        this.titleLabel.startAnimation( out );
        this.descriptionLabel.startAnimation( out );
        this.iconImage.startAnimation( out );

        // Animation listener out
        out.setAnimationListener( new Animation.AnimationListener() {

            @Override
            public void onAnimationStart( Animation animation ) {
            }

            @Override
            public void onAnimationEnd( Animation animation )
            {
                // viewType is Create by now, so the labels come back with the create texts, and
                // the mismatch error stays visible when it was set.
                applyViewType();
                final Animation animation2 = AnimationUtils.loadAnimation( WalletSdkCdcvmActivity.this, my.com.elnefen.SSMobileWalletCore.R.anim.ss_slide_cdcvm_left_in );
                titleLabel.startAnimation( animation2 );
                descriptionLabel.startAnimation( animation2 );
                iconImage.startAnimation( animation2 );
            }

            @Override
            public void onAnimationRepeat( Animation animation ) {
            }
        } );
    }

}
