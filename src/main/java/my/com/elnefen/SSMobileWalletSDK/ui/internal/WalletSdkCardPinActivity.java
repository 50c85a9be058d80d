/*
 * Drives a card PIN screen through four steps held in entryType: Create, Confirm, Verify and
 * Change. onCreate binds views, reads the design and controller from SdkManager and the step from
 * the launching intent, then fills in the titles. Each completed PIN arrives from the
 * PinEntryEditText listener at onPinEntered, which either checks it against WalletCoreManager or
 * moves to the next step with a slide animation. Change checks the old PIN, then runs Create and
 * Confirm; Create always leads to Confirm, and a Confirm mismatch shakes and steps back to Create.
 * Every exit goes through dismissAndClose, and results, errors and cancels are reported only
 * through the shared CardPinController.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal;

import android.app.Dialog;
import android.content.Intent;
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

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletCore.common.WalletCoreManager;
import my.com.elnefen.SSMobileWalletSDK.core.manager.CardPinController;
import my.com.elnefen.SSMobileWalletSDK.core.manager.SdkManager;
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSCardPinDesignVO;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO;

/**
 * Must be launched with a CardPinEntryType under the "Card_Pin_View_Type_Intent" extra, and
 * SdkManager must already hold a CardPinController, since every exit path calls it directly.
 */
public class WalletSdkCardPinActivity extends SSCustomUIAppBaseActivity
{
    // -------------------------------------------------------------------------
    // Member Variables
    // -------------------------------------------------------------------------
    private WalletSdkEnum.CardPinEntryType entryType;
    /**
     * First entry of a new PIN, kept from Create until Confirm compares against it; reset to null
     * after a mismatch or after it is submitted.
     */
    private String pendingPin;
    /**
     * The existing PIN once WalletCoreManager accepts it in Verify or Change; in a Change flow it
     * is passed with the new PIN to onCardPinCompleted, while in a flow that starts at Create it
     * stays null.
     */
    private String enteredPin;
    /**
     * Set when Confirm differs from pendingPin and read when the shake animation ends, so the
     * return to Create waits for the shake to finish.
     */
    private boolean pinMismatch;
    /**
     * Gates the unmatched-PIN message in onShakeEnd; updateTitlesForEntryType resets it to true on
     * every step change.
     */
    private boolean mismatchError;
    /**
     * Marks that the screen went through onPause, so the next onResume closes it as a cancel
     * instead of letting entry continue.
     */
    private boolean wasPaused = false;

    // -------------------------------------------------------------------------
    // Layout Members
    // -------------------------------------------------------------------------
    private ConstraintLayout mainLayout;
    private TextView titleLabel;
    private TextView descriptionLabel;
    private TextView errorLabel;
    private PinEntryEditText pinEntry;
    private Button forgotPinButton;
    private ImageView partnerImage;
    private ImageView cardIcon;
    private ImageView creditImage;
    private LinearLayout bottomLayout;

    // -------------------------------------------------------------------------
    // Controller
    // -------------------------------------------------------------------------
    private CardPinController cardPinController;
    /**
     * Design taken from SdkManager; when null, applyDesign leaves the layout's own styling in
     * place.
     */
    private SSDesignVO designVo;

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_card_pin_entry, false);

        // Order matters: views must exist before applyDesign styles them, and loadArguments must
        // set designVo and entryType before applyDesign and updateTitlesForEntryType read them.
        bindViews();
        loadArguments();
        applyDesign();
        updateTitlesForEntryType();

        // Tapping the background hides the keyboard and moves focus off the PIN field; the back
        // key on the PIN field reuses this handler through performClick.
        mainLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UIUtil.dismissKeyboard(WalletSdkCardPinActivity.this);
                mainLayout.requestFocus();
            }
        });

        // Registers this instance so SdkManager can hand it out as the dialog host and
        // ActivityBridge can finish it later from dismissAndClose.
        SdkManager.getInstance().setCurrentActivity(this);
        ActivityBridge.getInstance().setActivity(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Recorded so the following onResume treats any return to this screen as abandonment.
        wasPaused = true;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Show cannot unlock card dialog if PIN is blocked
        boolean blocked = false;
        // Only Verify rechecks the block state on every resume, without counting a new failure;
        // handleFailedAttempt(false) shows the blocked dialog itself and returns true.
        if (entryType == WalletSdkEnum.CardPinEntryType.CardPinEntryTypeVerify)
        {
            if (handleFailedAttempt(false))
            {
                // Keeps the keyboard hidden behind the blocked dialog instead of focusing the PIN
                // field.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                blocked = true;
            }
        }
        if (!blocked)
        {
            // When not blocked, focus goes back to the PIN field so typing can continue.
            pinEntry.requestFocus();
        }

        // Coming back after a pause closes the screen and reports onCancel, so a PIN entry cannot
        // be resumed halfway; the flag is cleared afterwards.
        if (wasPaused)
        {
            dismissAndClose(true);
            wasPaused = false;
        }
    }

    // -------------------------------------------------------------------------
    // Listeners
    // -------------------------------------------------------------------------
    @Override
    public void btnCancelOnClicked(View view)
    {
        // The cancel button closes the screen and reports onCancel to the controller.
        dismissAndClose(true);
    }

    public void btnForgotCardPINOnClicked(View view)
    {
        // Also reached from the blocked dialog's positive button with a null view; clears typed
        // digits and the error before handing control to the controller's forgot-PIN flow, and
        // leaves this screen open.
        pinEntry.clearPin();
        errorLabel.setVisibility(View.GONE);
        cardPinController.onForgotCardPin();
    }

    // -------------------------------------------------------------------------
    // Private Methods
    // -------------------------------------------------------------------------
    private void loadArguments()
    {
        // Both come from the SdkManager singleton, so they must be set there before this activity
        // starts.
        designVo = SdkManager.getInstance().getDesignVO();
        cardPinController = SdkManager.getInstance().getCardPinController();

        // Get the entry type from the activity intent
        Intent intent = getIntent();
        if (intent != null)
        {
            // A missing intent or extra leaves entryType null, and updateTitlesForEntryType then
            // switches on null, which throws a NullPointerException in Java.
            entryType = (WalletSdkEnum.CardPinEntryType) intent.getSerializableExtra("Card_Pin_View_Type_Intent");
        }
    }

    private void bindViews()
    {
        mainLayout = findViewById(R.id.main_layout_cdcvm);
        titleLabel = findViewById(R.id.lbl_card_pin_title);
        descriptionLabel = findViewById(R.id.lbl_card_pin_description);
        errorLabel = findViewById(R.id.lbl_card_pin_error);
        pinEntry = findViewById(R.id.card_pin_entry);
        forgotPinButton = findViewById(R.id.btn_forgotCardPin);
        partnerImage = findViewById(R.id.img_partner);
        cardIcon = findViewById(R.id.icon_card_pin);
        creditImage = findViewById(R.id.img_credit_fasspay);
        bottomLayout = findViewById(R.id.bottom_linear_layout);

        // Listeners are attached right after lookup; the error label and the forgot button both
        // start hidden, and only Change shows the button later.
        setupPinListeners();
        errorLabel.setVisibility(View.GONE);
        forgotPinButton.setVisibility(View.GONE);
    }

    private void setupPinListeners()
    {
        if (pinEntry != null)
        {
            pinEntry.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener()
            {
                @Override
                public void onPinCompleted(CharSequence str)
                {
                    onPinEntered(str.toString());
                }
            });
            // Returning false lets the touch go on to the view's normal handling.
            pinEntry.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    return false;
                }
            });
            pinEntry.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    // Back on the PIN field is consumed by returning true and turned into a
                    // background tap, so it hides the keyboard instead of reaching the activity;
                    // the check matches both key-down and key-up events.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                    {
                        mainLayout.performClick();
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
            });
            // Only the end of the shake matters; start and repeat are left empty.
            pinEntry.setOnPinShakeAnimListener(new PinEntryEditText.OnPinShakeAnimListener()
            {
                @Override
                public void onShakeStart()
                {
                }

                @Override
                public void onShakeRepeat()
                {
                }

                @Override
                public void onShakeEnd()
                {
                    // The mismatch path runs here, after the shake ends: Confirm falls back to
                    // Create, the digits are cleared, the unmatched message is shown and the
                    // labels slide back. A shake from a wrong Verify or Change PIN leaves
                    // pinMismatch false and does nothing here.
                    if (pinMismatch && entryType == WalletSdkEnum.CardPinEntryType.CardPinEntryTypeConfirm)
                    {
                        pinMismatch = false;
                        entryType = WalletSdkEnum.CardPinEntryType.CardPinEntryTypeCreate;
                        pinEntry.clearPin();

                        // mismatchError is true here whenever updateTitlesForEntryType has run, so
                        // the message is shown; it stays visible on the Create step because Create
                        // does not hide errorLabel, until onPinEntered hides it on the next entry.
                        if (mismatchError == true)
                        {
                            errorLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_INPUT_ERROR_UNMATCH));
                            errorLabel.setVisibility(View.VISIBLE);
                        }
                        mismatchError = true;
                        animateStepBack();
                    }
                }
            });
        }
    }

    /**
     * Returns WalletCoreManager's blocked state, and true when that query throws, so a failed
     * lookup is handled as blocked; Change uses it to decide whether to show the blocked dialog.
     */
    private boolean hasCardPin()
    {
        boolean hasCardPin = false;
        try
        {
            hasCardPin = WalletCoreManager.getInstance().isCardPinBlocked();
        }
        catch (SSError sse)
        {
            hasCardPin = true;
        }
        return hasCardPin;
    }

    /**
     * Single exit path: hides the keyboard, finishes through ActivityBridge, then calls onCancel
     * only when cancel is true; success and error paths pass false because they have already
     * reported to the controller.
     */
    private void dismissAndClose(boolean cancel)
    {
        UIUtil.dismissKeyboard(this);
        ActivityBridge.getInstance().finishActivity();

        if (cancel)
        {
            cardPinController.onCancel();
        }
    }

    /**
     * Two-button dialog: the positive button starts the forgot-PIN flow and keeps the screen open,
     * and the negative button reports a blocked-PIN SSError and closes without onCancel.
     */
    private void showPinBlockedDialog()
    {
        AlertDialogs.AlertDialogManager.showAlertDialog(this, new AlertDialogs.AlertDialogListener()
        {
            @Override
            public void onAlertDialogResult(int which, int actionId)
            {
                if (which == Dialog.BUTTON_POSITIVE)
                {
                    btnForgotCardPINOnClicked(null);
                }
                else if (which == Dialog.BUTTON_NEGATIVE)
                {
                    SSError sse = new SSError("SSMobileWalletSdkErrorDomain",
                            SSErrorType.SSErrorTypeApplication,
                            "80108",
                            g.f().getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_TITLE),
                            g.f().getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_MSG),
                            null,
                            null);

                    // The error is reported before closing, so the controller receives onError
                    // rather than onCancel.
                    cardPinController.onError(sse);

                    dismissAndClose(false);
                }
            }
        }, AlertDialogs.AlertDialogType.AlertDialogTypeTwoButtonsTwoActions, 0,
                g.f().getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_TITLE),
                g.f().getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_MSG),
                g.f().getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_RESET_NOW),
                g.f().getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_CANCEL));
    }

    // -------------------------------------------------------------------------
    // CVM Logic
    // -------------------------------------------------------------------------
    private void updateTitlesForEntryType()
    {
        // Every step change resets the same state: digits cleared, forgot button hidden, mismatch
        // flags reset. This runs in onCreate and in the middle of each slide animation.
        pinEntry.clearPin();
        forgotPinButton.setVisibility(View.GONE);
        pinMismatch = false;
        mismatchError = true;


        switch (entryType)
        {
            case CardPinEntryTypeCreate:
            {
                try
                {
                    // The wording depends on whether WalletCoreManager already has a PIN set up:
                    // CREATE strings when one exists, SETUP strings otherwise. If the query
                    // throws, the labels keep their previous text.
                    if (WalletCoreManager.getInstance().isCardPinSetup() == true)
                    {
                        titleLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_CREATE));
                        descriptionLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_CREATE_DESCRIPTION));
                    }
                    else
                    {
                        titleLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_SETUP));
                        descriptionLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_SETUP_DESCRIPTION));
                    }
                }
                catch (SSError ssError)
                {
                    ssError.printStackTrace();
                }

                break;
            }

            case CardPinEntryTypeConfirm:
            {
                titleLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_CONFIRM));
                descriptionLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_CONFIRM_DESCRIPTION));
                // Confirm hides any error left from the previous step; Create does not, which is
                // how the mismatch message stays visible.
                errorLabel.setVisibility(View.GONE);
                break;
            }

            case CardPinEntryTypeVerify:
            {
                titleLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER));
                descriptionLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER_DESCRIPTION));
                break;
            }

            case CardPinEntryTypeChange:
            {
                titleLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER_EXISTING));
                descriptionLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER_EXISTING_DESCRIPTION));
                // Only Change offers the forgot-PIN button, and it checks the block state up
                // front, before any digits are typed, showing the two-button blocked dialog if
                // needed.
                forgotPinButton.setVisibility(View.VISIBLE);
                if (hasCardPin())
                {
                    showPinBlockedDialog();
                }
                break;
            }

            default:
            {
                break;
            }
        }
    }

    private void animateStepForward()
    {
        // Slides out toward the left. One Animation instance is shared by the three views, and its
        // end callback swaps the text, so the labels change while they are off screen.
        Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.ss_slide_cdcvm_left_out);
        titleLabel.startAnimation(animationOut);
        descriptionLabel.startAnimation(animationOut);
        cardIcon.startAnimation(animationOut);

        animationOut.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation arg)
            {
                // entryType must already hold the next step when the animation starts, because the
                // titles are read from it only here, at the end.
                updateTitlesForEntryType();

                // Once slid off, set animation to slide from right for new labels
                Animation animationIn = AnimationUtils.loadAnimation(WalletSdkCardPinActivity.this, R.anim.ss_slide_cdcvm_right_in);
                titleLabel.startAnimation(animationIn);
                descriptionLabel.startAnimation(animationIn);
                cardIcon.startAnimation(animationIn);
            }

            @Override
            public void onAnimationStart(Animation arg0)
            {
                // don't care
            }

            @Override
            public void onAnimationRepeat(Animation arg0)
            {
                // don't care
            }
        });
    }

    /**
     * Mirror of animateStepForward, used after a Confirm mismatch: out to the right and in from
     * the left, so the move back to Create reads as a step backwards.
     */
    private void animateStepBack()
    {
        Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.ss_slide_cdcvm_right_out);
        titleLabel.startAnimation(animationOut);
        descriptionLabel.startAnimation(animationOut);
        cardIcon.startAnimation(animationOut);

        animationOut.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation arg)
            {
                updateTitlesForEntryType();

                // Once slid off, set animation to slide from left for new labels
                Animation animationIn = AnimationUtils.loadAnimation(WalletSdkCardPinActivity.this, R.anim.ss_slide_cdcvm_left_in);
                titleLabel.startAnimation(animationIn);
                descriptionLabel.startAnimation(animationIn);
                cardIcon.startAnimation(animationIn);
            }

            @Override
            public void onAnimationStart(Animation arg0)
            {
                // don't care
            }

            @Override
            public void onAnimationRepeat(Animation arg0)
            {
                // don't care
            }
        });
    }

    /**
     * Central step handler, called each time PinEntryEditText reports a completed entry.
     */
    private void onPinEntered(String pin)
    {
        // Empty input is ignored, and the step only advances when the field holds exactly six
        // characters, measured on the view's own text rather than on the passed string.
        if (!StringFormatUtil.isEmptyString(pin))
        {
            // Remove error label if showing
            if (errorLabel.getVisibility() == View.VISIBLE)
            {
                errorLabel.setVisibility(View.GONE);
            }

            // If 6 digits entered start next flow
            if (pinEntry.getText().toString().length() == 6)
            {
                switch (entryType)
                {
                    // Create stores the first entry and advances to Confirm; the field is cleared
                    // by updateTitlesForEntryType once the slide-out ends.
                    case CardPinEntryTypeCreate:
                    {
                        pendingPin = pin;
                        entryType = WalletSdkEnum.CardPinEntryType.CardPinEntryTypeConfirm;
                        animateStepForward();
                        break;
                    }
                    case CardPinEntryTypeConfirm:
                    {
                        // Example: Create 123456 then Confirm 123456 submits. Confirm 123465
                        // instead drops pendingPin and starts the shake, and onShakeEnd then
                        // returns to Create, so both entries must be typed again.
                        if (pin.equalsIgnoreCase(pendingPin))
                        {
                            // -------------------------
                            // PIN confirmed
                            // -------------------------
                            submitNewPin();
                        }
                        else
                        {
                            // -------------------------
                            // PIN mismatch
                            // -------------------------
                            pendingPin = null;
                            pinMismatch = true;
                            // Mismatch handling continues in onShakeEnd, keyed by pinMismatch.
                            pinEntry.startShakeAnimation(getApplicationContext(), R.anim.ss_anim_shake);
                        }
                        break;
                    }
                    case CardPinEntryTypeVerify:
                    case CardPinEntryTypeChange:
                    {
                        // Validate against current PIN
                        try
                        {
                            // Verify and Change both check the typed PIN against WalletCoreManager
                            // first. If that throws an SSError, the catch leaves the screen
                            // unchanged with the digits still typed.
                            if (WalletCoreManager.getInstance().verifyCardPin(pin))
                            {
                                // -------------------------------
                                // Correct PIN entered for verify
                                // -------------------------------
                                enteredPin = pin;
                                // On success the verified PIN is stored back and the failure count
                                // is reset to zero before branching.
                                WalletCoreManager.getInstance().setCardPin(enteredPin);
                                WalletCoreManager.getInstance().setCardPinFailedCount(0);

                                // Verify ends here and reports no PIN values. Change continues
                                // into Create so the user picks the new PIN, and enteredPin is
                                // kept for submitNewPin.
                                if (entryType == WalletSdkEnum.CardPinEntryType.CardPinEntryTypeVerify)
                                {
                                    submitEntry();
                                }
                                else if (entryType == WalletSdkEnum.CardPinEntryType.CardPinEntryTypeChange)
                                {
                                    entryType = WalletSdkEnum.CardPinEntryType.CardPinEntryTypeCreate;
                                    animateStepForward();
                                }
                            }
                            else
                            {
                                // -------------------------------------
                                // Incorrect PIN entered for verify
                                // -------------------------------------
                                pinEntry.clearPin();
                                // Digits are cleared before the shake, and pinMismatch stays
                                // false, so onShakeEnd takes no action for this case.
                                pinEntry.startShakeAnimation(getApplicationContext(), R.anim.ss_anim_shake);
                                errorLabel.setText(getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_INPUT_ERROR_INVALID));
                                errorLabel.setVisibility(View.VISIBLE);
                                // Counts the failure and may show a blocked dialog; the return
                                // value is not needed here because the dialog itself drives
                                // closing or the forgot flow.
                                handleFailedAttempt(true);
                            }
                        }
                        catch (SSError e)
                        {
                            // error
                        }
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns true when WalletCoreManager reports the PIN blocked, after optionally adding one
     * failure. For Verify it shows a one-button dialog that reports onError and closes; for other
     * steps it shows the two-button reset-or-cancel dialog. Any SSError from the core yields
     * false.
     */
    private boolean handleFailedAttempt(boolean incrementFailure)
    {
        try
        {
            if (incrementFailure)
            {
                // Increment failed attempts count
                int currentValue = WalletCoreManager.getInstance().getCardPinFailedCount();
                // Example: a stored count of 2 becomes 3 here; whether that blocks the PIN is
                // decided by isCardPinBlocked, not by this class.
                WalletCoreManager.getInstance().setCardPinFailedCount(++currentValue);
            }

            // Check if PIN is blocked
            if (WalletCoreManager.getInstance().isCardPinBlocked())
            {
                // Show blocked dialog
                UIUtil.dismissKeyboard(this);

                // Verify offers no reset: its only button reports the blocked error and closes the
                // screen.
                if (entryType == WalletSdkEnum.CardPinEntryType.CardPinEntryTypeVerify)
                {
                    // Report the blocked PIN and close once the dialog is dismissed
                    AlertDialogs.AlertDialogManager.showAlertDialog(SdkManager.getInstance().getCurrentActivity(), new AlertDialogs.AlertDialogListener()
                    {
                        @Override
                        public void onAlertDialogResult(int which, int actionId)
                        {
                            // The report and close are posted through SharedHandler rather than
                            // run directly inside the dialog callback.
                            SharedHandler.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    SSError sse = new SSError("SSMobileWalletSdkErrorDomain",
                                            SSErrorType.SSErrorTypeApplication,
                                            "80107",
                                            g.f().getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_TITLE),
                                            g.f().getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_MSG),
                                            null,
                                            null);

                                    cardPinController.onError(sse);

                                    // Closes without onCancel, since onError has already reported
                                    // the outcome.
                                    dismissAndClose(false);
                                }
                            }, 300L);
                        }
                    }, AlertDialogs.AlertDialogType.AlertDialogTypeSingleAction, 1013,
                            SdkManager.getInstance().getCurrentActivity().getResources().getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_TITLE),
                            SdkManager.getInstance().getCurrentActivity().getResources().getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_MSG),
                            SdkManager.getInstance().getCurrentActivity().getResources().getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK),
                            null);

                }
                else
                {
                    showPinBlockedDialog();
                }
                return true;
            }
        }
        catch (SSError ignore)
        {
        }

        // Reached when the PIN is not blocked or when the core threw.
        return false;
    }

    private void submitEntry()
    {
        // Used only for Verify; only the step is passed, with no PIN values.
        cardPinController.onCardPinCompleted(entryType, null, null);
        dismissAndClose(false);
    }

    private void submitNewPin()
    {
        // entryType is Confirm here. pendingPin is the new PIN, and enteredPin is the old one from
        // a Change flow, or null when the flow began at Create.
        cardPinController.onCardPinCompleted(entryType, pendingPin, enteredPin);

        // Reset pending PIN
        pendingPin = null;

        // Clear PIN digits and close activity
        pinEntry.clearPin();
        // Closes with cancel false, so the controller sees completion without onCancel.
        dismissAndClose(false);
    }

    // -------------------------------------------------------------------------
    // UI Design
    // -------------------------------------------------------------------------
    private void applyDesign()
    {
        // With no design, the layout keeps its own styling and alignment.
        if (designVo != null)
        {
            // -------------------------
            // Customize toolbar design
            // -------------------------
            if (this.designVo.getToolbar() != null)
            {
                this.setToolbarDesign(designVo.getToolbar());
            }

            // -------------------------
            // Set background gradient
            // -------------------------
            if (designVo.getGradientDrawable() != null)
            {
                mainLayout.setBackground(designVo.getGradientDrawable());
            }

            // -------------------------
            // Set specific CVM design
            // -------------------------
            if (designVo.getCardPin() != null)
            {
                SSCardPinDesignVO cardPin = designVo.getCardPin();

                // Set view alignments
                ConstraintLayout constraintLayout = findViewById(R.id.layout_entry);

                // Left alignment drops the icon's side constraints and the end constraints of the
                // PIN field and error label, so those stay pinned at the start. Right drops the
                // start constraints so they pin to the end. Any other alignment value keeps the
                // XML layout.
                if (cardPin.getViewAlignmentType() != null)
                {
                    switch (cardPin.getViewAlignmentType())
                    {
                        case ComponentAlignmentTypeLeft:
                        {
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(constraintLayout);
                            constraintSet.clear(R.id.icon_card_pin, ConstraintSet.START);
                            constraintSet.clear(R.id.icon_card_pin, ConstraintSet.END);
                            titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                            descriptionLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                            constraintSet.clear(R.id.card_pin_entry, ConstraintSet.END);
                            constraintSet.clear(R.id.lbl_card_pin_error, ConstraintSet.END);
                            constraintSet.applyTo(constraintLayout);
                            break;
                        }

                        case ComponentAlignmentTypeRight:
                        {
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(constraintLayout);
                            constraintSet.clear(R.id.icon_card_pin, ConstraintSet.START);
                            titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                            descriptionLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                            constraintSet.clear(R.id.card_pin_entry, ConstraintSet.START);
                            constraintSet.clear(R.id.lbl_card_pin_error, ConstraintSet.START);
                            constraintSet.applyTo(constraintLayout);
                            break;
                        }

                        default:
                        {
                            break;
                        }
                    }
                }
                else
                {
                    // With no alignment given, both side constraints of the icon, PIN field and
                    // error label are cleared, and the text aligns to the start.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(constraintLayout);
                    constraintSet.clear(R.id.icon_card_pin, ConstraintSet.START);
                    constraintSet.clear(R.id.icon_card_pin, ConstraintSet.END);
                    titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    descriptionLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                    constraintSet.clear(R.id.card_pin_entry, ConstraintSet.START);
                    constraintSet.clear(R.id.card_pin_entry, ConstraintSet.END);
                    constraintSet.clear(R.id.lbl_card_pin_error, ConstraintSet.START);
                    constraintSet.clear(R.id.lbl_card_pin_error, ConstraintSet.END);
                    constraintSet.applyTo(constraintLayout);
                }

                // Font style
                if (cardPin.getTitleFont() != null)
                {
                    // A color or size of zero, or a null typeface, counts as not set and leaves
                    // the view's layout value; the same rule applies to the description, error,
                    // button and PIN styles below.
                    if (cardPin.getTitleFont().getColor() != 0)
                    {
                        titleLabel.setTextColor(cardPin.getTitleFont().getColor());
                    }
                    if (cardPin.getTitleFont().getFontTypeFace() != null)
                    {
                        titleLabel.setTypeface(cardPin.getTitleFont().getFontTypeFace());
                    }
                    if (cardPin.getTitleFont().getSize() != 0)
                    {
                        // TextView.setTextSize with one argument reads the value in scaled pixels.
                        titleLabel.setTextSize(cardPin.getTitleFont().getSize());
                    }
                }

                if (cardPin.getDescriptionFont() != null)
                {
                    if (cardPin.getDescriptionFont().getColor() != 0)
                    {
                        descriptionLabel.setTextColor(cardPin.getDescriptionFont().getColor());
                    }
                    if (cardPin.getDescriptionFont().getFontTypeFace() != null)
                    {
                        descriptionLabel.setTypeface(cardPin.getDescriptionFont().getFontTypeFace());
                    }
                    if (cardPin.getDescriptionFont().getSize() != 0)
                    {
                        descriptionLabel.setTextSize(cardPin.getDescriptionFont().getSize());
                    }
                }

                if (cardPin.getErrorFont() != null)
                {
                    if (cardPin.getErrorFont().getColor() != 0)
                    {
                        errorLabel.setTextColor(cardPin.getErrorFont().getColor());
                    }
                    if (cardPin.getErrorFont().getFontTypeFace() != null)
                    {
                        errorLabel.setTypeface(cardPin.getErrorFont().getFontTypeFace());
                    }
                    if (cardPin.getErrorFont().getSize() != 0)
                    {
                        errorLabel.setTextSize(cardPin.getErrorFont().getSize());
                    }
                }

                // Forgot Card PIN
                if (cardPin.getForgotPinButton() != null)
                {
                    if (cardPin.getForgotPinButton().getTextColorStateList() != null)
                    {
                        forgotPinButton.setTextColor(cardPin.getForgotPinButton().getTextColorStateList());
                    }
                    if (cardPin.getForgotPinButton().getBackgroundDrawable() != null)
                    {
                        forgotPinButton.setBackground(cardPin.getForgotPinButton().getBackgroundDrawable());
                    }

                    if (cardPin.getForgotPinButton().getTextTypeface() != null)
                    {
                        forgotPinButton.setTypeface(cardPin.getForgotPinButton().getTextTypeface());
                    }

                    if (cardPin.getForgotPinButton().getTextSize() != 0)
                    {
                        forgotPinButton.setTextSize(cardPin.getForgotPinButton().getTextSize());
                    }
                }

                // 6-digit PIN entry line color
                if (cardPin.getPin() != null)
                {
                    if (cardPin.getPin().getPinLineColorStateList() != null)
                    {
                        pinEntry.setPinLineColors(cardPin.getPin().getPinLineColorStateList());
                    }
                    if (cardPin.getPin().getPinTextColor() != 0)
                    {
                        pinEntry.setTextColor(cardPin.getPin().getPinTextColor());
                    }
                    if (cardPin.getPin().getPinTextSize() != 0)
                    {
                        pinEntry.setTextSize(cardPin.getPin().getPinTextSize());
                    }
                }

                // Partner drawable
                if (cardPin.getImagePartner() != null)
                {
                    // The partner image is shown only when a drawable is supplied; setPadding
                    // takes pixels, so the 10 on the right side is 10 px whatever the screen
                    // density.
                    if (cardPin.getImagePartner().getDrawable() != null)
                    {
                        partnerImage.setVisibility(View.VISIBLE);
                        partnerImage.setPadding(0, 0, 10, 0);
                        partnerImage.setImageDrawable(cardPin.getImagePartner().getDrawable());
                    }
                }
            }
        }
    }
}
