/*
 * Runs the screen that collects a card number, expiry date and CVV and passes them to the bind
 * card service. onCreate binds the views, reads the design and service from SdkManager and the
 * mode and ids from the intent, applies the optional design, then builds one of two layouts. In
 * new-entry mode all three fields are editable, formatted and checked for card type. In
 * existing-card mode the stored number and expiry are shown read-only and only the CVV is typed.
 * Text watchers, editor actions and taps all run through validateInput and checkFieldValid, which
 * show or clear field errors and enable or disable the submit button; submit wraps the fields in
 * value objects and calls bindCard. The flags autoAdvanceEnabled, submitClicked, paused and
 * cameraLaunched coordinate these handlers with the lifecycle, and any resume after a pause not
 * caused by the card scanner cancels the binding.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal;

import android.Manifest;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.card.payment.CreditCard;

import java.util.ArrayList;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil;
import my.com.elnefen.SSMobileUtilEngine.common.DateUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.common.context.AppContextHolder;
import my.com.elnefen.SSMobileWalletSDK.service.internal.BindCardService;
import my.com.elnefen.SSMobileWalletSDK.service.internal.CardScannerController;
import my.com.elnefen.SSMobileWalletSDK.service.internal.SdkManager;
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSBindCardDesignVO;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO;

/**
 * Overrides the base activity's cancel handler so cancelling goes through cancelBinding. Registers
 * itself with SdkManager and ActivityBridge at the end of onCreate and again after each card
 * scanner result.
 */
public class WalletSdkBindCardActivity extends SSCustomUIAppBaseActivity {

    /**
     * Inserted at every fifth position of the card number field, for example "1234 5678". It is
     * stripped again before validation and before submission.
     */
    private static final char CARD_NUMBER_SEPARATOR = ' ';

    /**
     * Filled by initFromIntent from SdkManager. When null, applyDesign leaves every view as the
     * layout defines it.
     */
    private SSDesignVO designVo;
    /**
     * Selects the mode. BindCardNewEntry and VisaCardEntry count as new entry; any other value,
     * null included, takes the existing-card path in setupView.
     */
    private WalletSdkEnum.BindCardViewType viewType;
    private String profileId;
    private String walletId;
    /**
     * The stored card looked up by the id extra. Existing-card mode needs it non-null, because
     * setupView reads its number, expiry and type, and a BindCardSubsequentCharge submit copies
     * its card id.
     */
    private SSWalletCardVO walletCard;
    /**
     * Number to prefill, taken from the intent. It is replaced by a scanned number and set to null
     * when a scan is cancelled.
     */
    private String panNumber;

    private BindCardService bindCardController;

    /**
     * Built only in new-entry mode. validateInput iterates these lists only when isNewEntryMode is
     * true, so in existing-card mode they stay null.
     */
    private ArrayList<TextInputEditText> inputEditTexts;
    private ArrayList<TextInputLayout> inputLayouts;

    // Design Declaration
    private static GradientDrawable backgroundDrawable;
    private TextInputLayout cardNumberLayout;
    private TextInputLayout expiryDateLayout;
    private TextInputLayout cvvLayout;
    private TextInputEditText cardNumberEditText;
    private TextInputEditText expiryDateEditText;
    private TextInputEditText cvvEditText;
    private Button submitButton;
    private ImageButton cameraButton;
    private ConstraintLayout mainLayout;
    private ImageView cardTypeImage;
    private TextView titleLabel;
    private TextView disclaimerLabel;
    private TextView bottomDisclaimerLabel;
    private ImageView partnerImage;
    private ImageView creditFasspayImage;
    private LinearLayout dateAndCvvLayout;

    /**
     * True while the last watcher check found the field not yet valid. The keyboard action then
     * validates with errors shown. Once a field is accepted, the flag goes false so that action
     * skips a second check.
     */
    private boolean autoAdvanceEnabled = true;
    /**
     * Set by submit so that the mainLayoutOnClicked call it makes skips the whole-form validation
     * once, then resets.
     */
    private boolean submitClicked = false;
    /**
     * Set on every pause. onResume reads it to tell a return from the background apart from the
     * first resume after onCreate.
     */
    private boolean paused = false;
    /**
     * Set just before the card scanner starts, so the pause and resume the scanner causes do not
     * cancel binding.
     */
    private boolean cameraLaunched = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bindViews, because findViewById searches it.
        // initFromIntent must run before applyDesign and setupView, since both read designVo,
        // viewType and walletCard.
        super.setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_bindcard, Boolean.FALSE);

        // Initial Activity
        bindViews();

        // Initial Parameter
        initFromIntent();

        // Apply Design
        applyDesign();

        // Initial View
        updateCameraButtonVisibility();
        // Runs after the camera button visibility is set from the permission. The card number
        // watcher installed here hides or refreshes that button again as text changes.
        setupView();
        // Done last, so the activity is registered only after its views and listeners exist.
        registerCallbacks();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Any pause is recorded, including one caused by the card scanner; onResume tells the two
        // apart through cameraLaunched.
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Request focus and show keyboard
        cardNumberEditText.requestFocus();
        // SHOW_FORCED opens the keyboard on every resume, so the focused field can be typed into
        // at once.
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Returning from the background (not from the camera) cancels binding
        if (this.cameraLaunched) {
            // The pause came from the scanner: only the flag is reset, and the form stays open for
            // the scanned result.
            this.cameraLaunched = false;
        } else if (this.paused) {
            // A resume after a pause that was not caused by the scanner ends the whole bind flow.
            // The flag is then cleared so a later resume does not cancel twice.
            this.cancelBinding();
            this.paused = false;
        }
    }

    // ============= Private Function / Method =============

    private void bindViews() {
        // The casts rely on the layout's view types. Every later method uses these fields, so
        // bindViews must run before any of them.
        this.cardNumberLayout = (TextInputLayout) findViewById(R.id.til_bindcard_card_number);
        this.expiryDateLayout = (TextInputLayout) findViewById(R.id.til_bindcard_expiry_date);
        this.cvvLayout = (TextInputLayout) findViewById(R.id.til_bindcard_card_cvv);
        this.cardNumberEditText = (TextInputEditText) findViewById(R.id.txt_bindcard_card_number);
        this.expiryDateEditText = (TextInputEditText) findViewById(R.id.txt_bindcard_expiry_date);
        this.cvvEditText = (TextInputEditText) findViewById(R.id.txt_bindcard_card_cvv);
        this.submitButton = (Button) findViewById(R.id.btn_bindcard_submit);
        this.cameraButton = (ImageButton) findViewById(R.id.btn_bindcard_camera);
        this.mainLayout = (ConstraintLayout) findViewById(R.id.main_layout_bindcard);
        this.cardTypeImage = (ImageView) findViewById(R.id.img_bindcard_card_type);
        this.titleLabel = (TextView) findViewById(R.id.lbl_bindcard_title);
        this.disclaimerLabel = (TextView) findViewById(R.id.lbl_disclaimer);
        this.partnerImage = (ImageView) findViewById(R.id.img_partner);
        this.creditFasspayImage = (ImageView) findViewById(R.id.img_credit_fasspay);
        this.dateAndCvvLayout = (LinearLayout) findViewById(R.id.layout_bindcard_date_and_cvv);
        this.bottomDisclaimerLabel = (TextView) findViewById(R.id.lbl_bottom_disclaimer);
    }

    /**
     * Reads the design and bind card service from the SdkManager singleton, then the mode, ids and
     * prefilled number from the intent extras. Without an intent, viewType stays null, which
     * selects existing-card mode.
     */
    private void initFromIntent() {
        // Get Design
        this.designVo = SdkManager.getInstance().getDesign();

        // Get Bind Card Controller
        bindCardController = SdkManager.getInstance().getBindCardService();

        if (getIntent() != null) {
            this.viewType = (WalletSdkEnum.BindCardViewType) getIntent().getSerializableExtra("Bind_Card_Type_Mode");
            this.walletId = getIntent().getStringExtra("Bind_Card_Wallet_Id");
            this.profileId = getIntent().getStringExtra("Bind_Card_Profile_Id");
            this.panNumber = getIntent().getStringExtra("Bind_Card_Pan_Number");
            // The stored card is resolved through SdkManager from the id extra rather than passed
            // in the intent.
            this.walletCard = SdkManager.getInstance().getWalletCard(getIntent().getStringExtra("Bind_Card_DebitCredit_Card_Id"));
        }
    }

    /**
     * Each design value is applied only when set: null objects, and a color or size of 0, leave
     * the layout default. So a fully transparent color (0) can never be applied through this path.
     */
    private void applyDesign() {
        if (this.designVo != null) {
            SSBindCardDesignVO bindCardDesign;

            // Apply toolbar design
            if (this.designVo.getToolbar() != null) {
                this.setToolbarDesign(this.designVo.getToolbar());
            }

            // Apply main background design
            if (this.designVo.getGradientDrawable() != null) {
                // A new drawable is built from the design's constant state, so this layout gets
                // its own GradientDrawable object. It is kept in the static field.
                backgroundDrawable = (GradientDrawable)(designVo.getGradientDrawable().getConstantState().newDrawable());
                this.mainLayout.setBackground(backgroundDrawable);
            }

            // Apply bind card design
            if (this.designVo.getBindCard() != null) {
                bindCardDesign = this.designVo.getBindCard();

                // Title Font
                if (bindCardDesign.getTitleFont() != null) {
                    // Color
                    if (bindCardDesign.getTitleFont().getColor() != 0) {
                        this.titleLabel.setTextColor(bindCardDesign.getTitleFont().getColor());
                    }
                    // Font Type Face
                    if (bindCardDesign.getTitleFont().getFontTypeFace() != null) {
                        this.titleLabel.setTypeface(bindCardDesign.getTitleFont().getFontTypeFace());
                    }
                    // Font Size
                    if (bindCardDesign.getTitleFont().getSize() != 0) {
                        this.titleLabel.setTextSize(bindCardDesign.getTitleFont().getSize());
                    }
                    // Text Alignment
                    if (bindCardDesign.getTitleFont().getTextAlignmentType() != null) {
                        // Right maps to end, middle to center, and any other type to start, so
                        // unknown values fall back to start alignment.
                        switch (bindCardDesign.getTitleFont().getTextAlignmentType()) {
                            case ComponentAlignmentTypeRight:
                                this.titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                                break;
                            case ComponentAlignmentTypeMiddle:
                                this.titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                break;
                            default:
                                this.titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                break;
                        }
                    }
                }

                // Disclaimer Font
                if (bindCardDesign.getDisclaimerFont() != null) {
                    // Color
                    if (bindCardDesign.getDisclaimerFont().getColor() != 0) {
                        this.disclaimerLabel.setTextColor(bindCardDesign.getDisclaimerFont().getColor());
                    }
                    // Font Type Face
                    if (bindCardDesign.getDisclaimerFont().getFontTypeFace() != null) {
                        this.disclaimerLabel.setTypeface(bindCardDesign.getDisclaimerFont().getFontTypeFace());
                    }
                    // Font Size
                    if (bindCardDesign.getDisclaimerFont().getSize() != 0) {
                        this.disclaimerLabel.setTextSize(bindCardDesign.getDisclaimerFont().getSize());
                    }
                    // Text Alignment
                    if (bindCardDesign.getDisclaimerFont().getTextAlignmentType() != null) {
                        switch (bindCardDesign.getDisclaimerFont().getTextAlignmentType()) {
                            case ComponentAlignmentTypeRight:
                                this.disclaimerLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                                break;
                            case ComponentAlignmentTypeMiddle:
                                this.disclaimerLabel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                break;
                            default:
                                this.disclaimerLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                break;
                        }
                    }
                }

                // Card Number Font
                if (bindCardDesign.getCardNumberFont() != null) {
                    // Color
                    if (bindCardDesign.getCardNumberFont().getColor() != 0) {
                        this.cardNumberEditText.setTextColor(bindCardDesign.getCardNumberFont().getColor());
                    }
                    // Font Type Face
                    if (bindCardDesign.getCardNumberFont().getFontTypeFace() != null) {
                        this.cardNumberEditText.setTypeface(bindCardDesign.getCardNumberFont().getFontTypeFace());
                    }
                    // Font Size
                    if (bindCardDesign.getCardNumberFont().getSize() != 0) {
                        this.cardNumberEditText.setTextSize(bindCardDesign.getCardNumberFont().getSize());
                    }

                    // Camera icon color
                    if (bindCardDesign.getCameraImageColor() != 0) {
                        // The camera tint is read only inside the card number font block. A camera
                        // color without a card number font is ignored.
                        this.cameraButton.setBackgroundTintList(ColorStateList.valueOf(bindCardDesign.getCameraImageColor()));
                    }
                }

                // Expiry Date Font
                if (bindCardDesign.getExpiryDateFont() != null) {
                    // Color
                    if (bindCardDesign.getExpiryDateFont().getColor() != 0) {
                        this.expiryDateEditText.setTextColor(bindCardDesign.getExpiryDateFont().getColor());
                    }
                    // Font Type Face
                    if (bindCardDesign.getExpiryDateFont().getFontTypeFace() != null) {
                        this.expiryDateEditText.setTypeface(bindCardDesign.getExpiryDateFont().getFontTypeFace());
                    }
                    // Font Size
                    if (bindCardDesign.getExpiryDateFont().getSize() != 0) {
                        this.expiryDateEditText.setTextSize(bindCardDesign.getExpiryDateFont().getSize());
                    }
                }

                // CVV Font
                if (bindCardDesign.getCvvFont() != null) {
                    // Color
                    if (bindCardDesign.getCvvFont().getColor() != 0) {
                        this.cvvEditText.setTextColor(bindCardDesign.getCvvFont().getColor());
                    }
                    // Font Type Face
                    if (bindCardDesign.getCvvFont().getFontTypeFace() != null) {
                        this.cvvEditText.setTypeface(bindCardDesign.getCvvFont().getFontTypeFace());
                    }
                    // Font Size
                    if (bindCardDesign.getCvvFont().getSize() != 0) {
                        this.cvvEditText.setTextSize(bindCardDesign.getCvvFont().getSize());
                    }
                }

                // Button
                if (bindCardDesign.getSubmitButton() != null) {
                    // Text color
                    if (bindCardDesign.getSubmitButton().getTextColorStateList() != null) {
                        this.submitButton.setTextColor(bindCardDesign.getSubmitButton().getTextColorStateList());
                    }
                    // Background
                    if (bindCardDesign.getSubmitButton().getBackgroundDrawable() != null) {
                        this.submitButton.setBackground(bindCardDesign.getSubmitButton().getBackgroundDrawable());
                    }
                    // Text typeface
                    if (bindCardDesign.getSubmitButton().getTextTypeface() != null) {
                        this.submitButton.setTypeface(bindCardDesign.getSubmitButton().getTextTypeface());
                    }
                    // Text Size
                    if (bindCardDesign.getSubmitButton().getTextSize() != 0) {
                        this.submitButton.setTextSize(bindCardDesign.getSubmitButton().getTextSize());
                    }
                    // Button alignment position
                    if (bindCardDesign.getSubmitButton().getButtonAlignmentType() != null) {
                        // The constraints are cloned from the live layout, changed, and applied
                        // back. Any alignment other than right or middle keeps the layout's own
                        // constraints.
                        ConstraintSet constraintSet;
                        switch (bindCardDesign.getSubmitButton().getButtonAlignmentType()) {
                            default:
                                // Do nothing, by default is leveraging this parameter
                                break;
                            case ComponentAlignmentTypeRight:
                                // Right: the start constraint is cleared and the end is tied to
                                // the parent's end, so the button hugs the right edge.
                                constraintSet = new ConstraintSet();
                                constraintSet.clone(this.mainLayout);
                                constraintSet.clear(R.id.btn_bindcard_submit, ConstraintSet.START);
                                constraintSet.connect(R.id.btn_bindcard_submit, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                                constraintSet.applyTo(this.mainLayout);
                                break;
                            case ComponentAlignmentTypeMiddle:
                                // Middle: start and end are both tied to the parent, which centers
                                // the button horizontally.
                                constraintSet = new ConstraintSet();
                                constraintSet.clone(this.mainLayout);
                                constraintSet.connect(R.id.btn_bindcard_submit, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                                constraintSet.connect(R.id.btn_bindcard_submit, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                                constraintSet.applyTo(this.mainLayout);
                                break;
                        }
                    }
                }

                // Partner image
                if (bindCardDesign.getPartnerImage() != null) {
                    if (bindCardDesign.getPartnerImage().getDrawable() != null) {
                        // Show Partner Image
                        this.partnerImage.setVisibility(View.VISIBLE);
                        // Padding is in raw pixels: 10 px on the right, with no density
                        // conversion.
                        this.partnerImage.setPadding(0, 0, 10, 0);
                        this.partnerImage.setImageDrawable(bindCardDesign.getPartnerImage().getDrawable());
                    }
                }
            }
        }
    }

    /**
     * Makes this instance the bind card activity known to SdkManager and ActivityBridge.
     * attachCallbacks repeats this after each scanner result.
     */
    private void registerCallbacks() {
        SdkManager.getInstance().setBindCardActivity(this);
        ActivityBridge.getInstance().registerActivity(this);
    }

    /**
     * Builds the mode-specific layout, installs the text watchers, prefills the scanned or passed
     * number, and wires the click listeners. Submit starts disabled and is enabled only by
     * validateInput.
     */
    private void setupView() {
        // Disclaimer
        if (this.viewType == WalletSdkEnum.BindCardViewType.VisaCardEntry) {
            this.disclaimerLabel.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.submitButton.getLayoutParams();
            // 200 dp is turned into pixels with the display density. At a density of 2.0, for
            // example, the submit button's top margin becomes 400 px.
            layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, this.getResources().getDisplayMetrics());
            this.submitButton.setLayoutParams(layoutParams);
        } else {
            this.bottomDisclaimerLabel.setVisibility(View.GONE);
        }

        // Disable Edit Button
        this.submitButton.setEnabled(false);

        // Limit CVV length to 3
        this.cvvLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

        // Existing-card mode: only the CVV is typed. The stored number and expiry are set as text
        // before any watcher exists, so no formatting runs on them.
        if (!isNewEntryMode()) {
            // Card Entry Mode
            this.cameraButton.setVisibility(View.INVISIBLE);

            this.titleLabel.setText(R.string.SSMOBILEWALLETSDK_BIND_CARD_TITLE_SC);

            updateCardTypeIcon(this.walletCard);
            this.cardTypeImage.setVisibility(View.VISIBLE);

            // Only the CVV field gets the editor action listener here, since the other two cannot
            // take focus.
            this.cvvEditText.setOnEditorActionListener(createEditorActionListener());

            // Bind existed card number and expiry date to input box
            this.cardNumberLayout.getEditText().setText(this.walletCard.getCardNumber());
            // The stored expiry is shown as held on the card object, without the slash formatting
            // of new-entry mode.
            this.expiryDateLayout.getEditText().setText(this.walletCard.getExpiryDate());

            // Disable Zooming, Copying of entry
            this.cardNumberLayout.getEditText().setFocusable(false);
            // Non-focusable, non-long-clickable fields cannot be edited, selected or copied.
            this.expiryDateLayout.getEditText().setFocusable(false);
            this.cardNumberLayout.getEditText().setLongClickable(false);
            this.expiryDateLayout.getEditText().setLongClickable(false);

            // Remove Visibility button
            this.cardNumberLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            this.expiryDateLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }
        else {
            // New Card Mode

            // Accommodate maximum card length of 19 along with separators
            this.cardNumberLayout.getEditText().setFilters(new InputFilter[] { new InputFilters.CardNumberFilter(), new InputFilter.LengthFilter(19) });

            // Add Card expiry date max length check
            this.expiryDateLayout.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });

            // Arrange input layouts
            this.inputLayouts = new ArrayList<>();
            // The order card number, expiry, CVV is the order validateInput checks the fields in.
            this.inputLayouts.add(this.cardNumberLayout);
            this.inputLayouts.add(this.expiryDateLayout);
            this.inputLayouts.add(this.cvvLayout);

            // Add edit texts
            this.inputEditTexts = new ArrayList<>();
            this.inputEditTexts.add(this.cardNumberEditText);
            this.inputEditTexts.add(this.expiryDateEditText);
            this.inputEditTexts.add(this.cvvEditText);

            // Add editor action to each edit texts
            for (TextInputEditText textInputEditText : this.inputEditTexts) {
                // Each field gets its own listener instance. The listener picks its branch by
                // comparing the view it receives.
                textInputEditText.setOnEditorActionListener(createEditorActionListener());
            }
        }

        // Setup Text Watcher
        setupTextWatchers();

        // Clear Errors
        clearErrors();

        // Runs after setupTextWatchers, so the prefilled number passes through the spacing
        // formatter and the prefix check. detectCardType is also called directly for the icon.
        if (!StringFormatUtil.isEmptyString(this.panNumber)) {
            this.cardNumberLayout.getEditText().setText(this.panNumber);
            this.detectCardType(this.panNumber);
        }

        // The image is shown by the layout and removed only when the app context has that option
        // off.
        if (!AppContextHolder.getInstance().isCreditFasspayEnabled()) {
            this.creditFasspayImage.setVisibility(View.GONE);
        }

        // Listeners
        this.mainLayout.setOnClickListener(new View.OnClickListener() {
            // A tap on empty layout space hides the keyboard and validates the whole form, showing
            // errors on non-empty invalid fields.
            public void onClick(View v) {
                // hide keyboard when clicking empty space in the layout
                mainLayoutOnClicked(v);
            }
        });

        this.cameraButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                btnCameraOnClicked(v);
            }
        });

        // Submit is clickable only after validateInput has enabled it.
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                btnSubmitOnClicked(v);
            }
        });
    }

    /**
     * Every branch returns true, so the keyboard's default action is always consumed. Card number
     * always moves focus to expiry. Expiry moves to CVV, and CVV hides the keyboard and parks
     * focus on the main layout. Both validate only while autoAdvanceEnabled is true.
     */
    private TextView.OnEditorActionListener createEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                TextInputEditText nextTextInputEditText = null;

                // Branches by view identity, because one factory serves all three fields.
                if (v.equals(getCardNumberEditText())) {
                    validateInput(getCardNumberEditText(), true);

                    nextTextInputEditText = getExpiryDateEditText();
                } else if (v.equals(getExpiryDateEditText())) {
                    // Validates only when the watcher has not already accepted the field, then
                    // turns auto-advance off so a repeated action does not check again.
                    if (isAutoAdvanceEnabled()) {
                        validateInput(getExpiryDateEditText(), true);
                        setAutoAdvanceEnabled(false);
                    }
                    nextTextInputEditText = getCvvEditText();
                } else if (v.equals(getCvvEditText())) {
                    if (isAutoAdvanceEnabled()) {
                        validateInput(getCvvEditText(), true);
                        setAutoAdvanceEnabled(false);
                    }
                    // Focus moves to the main layout, so no field keeps the cursor after the last
                    // entry.
                    UIUtil.dismissKeyboard(WalletSdkBindCardActivity.this);
                    getMainLayout().requestFocus();
                    return true;
                } else {
                    // do nothing with next text input
                    return true;
                }

                if (nextTextInputEditText != null) {
                    nextTextInputEditText.requestFocus();
                }

                return true;
            }
        };
    }

    private boolean isAutoAdvanceEnabled() {
        return this.autoAdvanceEnabled;
    }

    private void setAutoAdvanceEnabled(boolean autoAdvanceEnabled) {
        this.autoAdvanceEnabled = autoAdvanceEnabled;
    }

    private TextInputLayout getCardNumberLayout() {
        return this.cardNumberLayout;
    }

    private TextInputEditText getCardNumberEditText() {
        return this.cardNumberEditText;
    }

    private TextInputLayout getExpiryDateLayout() {
        return this.expiryDateLayout;
    }

    private TextInputEditText getExpiryDateEditText() {
        return this.expiryDateEditText;
    }

    private TextInputLayout getCvvLayout() {
        return this.cvvLayout;
    }

    private TextInputEditText getCvvEditText() {
        return this.cvvEditText;
    }

    private ImageButton getCameraButton() {
        return this.cameraButton;
    }

    private ImageView getCardTypeImage() {
        return this.cardTypeImage;
    }

    private ConstraintLayout getMainLayout() {
        return this.mainLayout;
    }

    /**
     * VisaCardEntry shares the editable new-card layout; it only differs in disclaimer placement
     * and button margin.
     */
    private boolean isNewEntryMode() {
        return (this.viewType == WalletSdkEnum.BindCardViewType.BindCardNewEntry
                || this.viewType == WalletSdkEnum.BindCardViewType.VisaCardEntry);
    }

    /**
     * Disabling error mode removes each error message and the space reserved for it.
     */
    private void clearErrors() {
        this.cardNumberLayout.setErrorEnabled(false);
        this.expiryDateLayout.setErrorEnabled(false);
        this.cvvLayout.setErrorEnabled(false);
    }

    /**
     * Maps the card type to its logo. A null type or any unlisted type shows the generic card
     * logo.
     */
    private void updateCardTypeIcon(SSWalletCardVO walletCardVO) {
        int cardTypeImageResId;

        if (walletCardVO.getCardType() != null) {
            switch (walletCardVO.getCardType()) {
                case CardTypeVisa:
                    cardTypeImageResId = R.drawable.logo_visa_entry;
                    break;

                case CardTypeMaster:
                    cardTypeImageResId = R.drawable.logo_master_entry;
                    break;

                case CardTypeUnionPay:
                    cardTypeImageResId = R.drawable.logo_unionpay_entry;
                    break;

                case CardTypeJcb:
                    cardTypeImageResId = R.drawable.logo_jcb_entry;
                    break;

                default:
                    cardTypeImageResId = R.drawable.logo_cards_entry;
            }
        }
        else {
            cardTypeImageResId = R.drawable.logo_cards_entry;
        }
        this.getCardTypeImage().setImageResource(cardTypeImageResId);
    }

    /**
     * The card number and expiry watchers are added only in new-entry mode. The CVV watcher is
     * added in both modes.
     */
    private void setupTextWatchers() {
        if (this.isNewEntryMode()) {
            // Card Number Field: Apply Card Spacing Format and Detect Card Number Prefix
            this.cardNumberEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                public void afterTextChanged(Editable editable) {
                    // apply card spacing format
                    for (int curIdx = 1; curIdx < editable.length(); curIdx++) {
                        // pos is the 1-based position, so a separator belongs where pos is a
                        // multiple of 5, at indexes 4, 9 and 14. Typing "12345" puts '5' at index
                        // 4, so a space is inserted, giving "1234 5".
                        int pos = curIdx + 1;
                        int posMod5 = pos % 5;

                        // if the field requires space but there isn't one, insert one at the current position
                        if (posMod5 == 0 && editable.charAt(curIdx) != CARD_NUMBER_SEPARATOR) {
                            // Inserting changes the editable inside afterTextChanged, which runs
                            // the watcher again. The loop also rereads editable.length() on each
                            // pass.
                            editable.insert(curIdx, String.valueOf(CARD_NUMBER_SEPARATOR));
                        }
                        // if the field doesn't require space but there is one, delete one at the current position
                        else if (posMod5 > 0 && editable.charAt(curIdx) == CARD_NUMBER_SEPARATOR) {
                            // Removes the one misplaced space at curIdx, so a space left after a
                            // deletion or paste is dropped.
                            editable.delete(curIdx, pos);
                        }
                    }

                    // validate card number input
                    setAutoAdvanceEnabled(true);
                    // Each edit re-arms auto-advance before the check. validateInput with false
                    // hides this field's error while typing, but may still enable submit when all
                    // three fields are valid.
                    validateInput(getCardNumberEditText(), false);
                }

                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // hide camera button if card number exists
                    if (getCardNumberEditText().getText().length() != 0) {
                        // The camera button is hidden while any text, separators included, is in
                        // the field. Clearing it re-checks the camera permission.
                        getCameraButton().setVisibility(View.GONE);
                    } else {
                        refreshCameraButton();
                    }

                    // The error is hidden on every keystroke. It is shown again only by a check
                    // made with showAllErrors true.
                    getCardNumberLayout().setErrorEnabled(false);

                    // detect card number prefix
                    String cardNumberPrefix = charSequence.toString();
                    // Two characters are needed to tell the prefixes apart, for example "34" from
                    // "35". Shorter text falls back to the generic logo.
                    if (cardNumberPrefix.length() >= 2) {
                        onCardNumberPrefixChanged(cardNumberPrefix);
                    } else if (cardNumberPrefix.length() < 2) {
                        getCardTypeImage().setImageResource(R.drawable.logo_cards_entry);
                        // With fewer than two characters, the CVV length limit is set back to 3.
                        getCvvLayout().getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)}); // 3 CVV digits for unknown card type
                    }
                }
            });

            // Apply Card Number Format to cater back space button behaviour
            this.cardNumberEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts on key release of the delete key. When the character before the cursor
                    // is a separator, the cursor steps back over it, so the next delete removes a
                    // digit instead of a space the formatter would re-insert.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                        int selectionEnd = getCardNumberEditText().getSelectionEnd();
                        if (selectionEnd > 0) {
                            SpannableStringBuilder spn = new SpannableStringBuilder(getCardNumberEditText().getText());
                            if (spn.charAt(selectionEnd - 1) == ' ') {
                                getCardNumberEditText().setSelection(selectionEnd - 1);
                            }
                        }
                    }
                    // Returning false lets the delete key still perform its normal edit.
                    return false;
                }
            });

            // Expiry Date Field: Apply expiry date format
            this.expiryDateEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    String text = charSequence.toString();

                    // count > before means characters were added. Typing the second digit, as in
                    // "12", appends the slash to give "12/" and moves the cursor to the end.
                    if (count > before) {
                        // characters added
                        if (text.length() == 2) {
                            text = text.concat("/");
                            // setText runs this watcher again. With three characters the length
                            // check no longer matches, so it does not loop.
                            getExpiryDateEditText().setText(text);
                            getExpiryDateEditText().setSelection(getExpiryDateEditText().getText().length());
                        }
                    } else {
                        // characters removed at the separator position: drop the last character
                        if (start == 2) {
                            // A removal starting at index 2 is the slash being deleted. "12/"
                            // becomes "12" and is cut to "1", so the month digit goes with the
                            // slash. The nested run starts at 0 and changes nothing.
                            text = text.substring(0, text.length() - 1);
                            getExpiryDateEditText().setText(text);
                            getExpiryDateEditText().setSelection(getExpiryDateEditText().getText().length());
                        }
                    }

                    getExpiryDateLayout().setErrorEnabled(false);
                }

                public void afterTextChanged(Editable editable) {
                    // A valid date moves focus to CVV and turns auto-advance off. Four digits that
                    // fail the check still move to CVV but keep auto-advance on, so the keyboard
                    // action later shows the error.
                    if (validateInput(getExpiryDateEditText(), false)) {
                        setAutoAdvanceEnabled(false);
                        getCvvEditText().requestFocus();
                    } else {
                        if (editable.toString().replace("/", "").length() == 4) {
                            getCvvEditText().requestFocus();
                        }
                        setAutoAdvanceEnabled(true);
                    }
                }
            });
        }

        // CVV Field: Display Error State when text changed
        this.cvvEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getCvvLayout().setErrorEnabled(false);
            }

            public void afterTextChanged(Editable editable) {
                // Once a valid CVV is typed, the keyboard closes and focus leaves the field, as
                // the editor action does for the last field.
                if (validateInput(getCvvEditText(), false)) {
                    setAutoAdvanceEnabled(false);

                    UIUtil.dismissKeyboard(WalletSdkBindCardActivity.this);
                    getMainLayout().requestFocus();
                } else {
                    setAutoAdvanceEnabled(true);
                }
            }
        });
    }

    /**
     * Sets the type on a temporary card and passes it to updateCardTypeIcon; the resulting
     * CardType values come from fromId. Prefixes are checked in this order: "4" gives id 0, any
     * listed two-digit prefix gives 1, "34"/"37" give 2, "35" gives 3, "62" gives 7.
     */
    private void detectCardType(String cardNumberPrefix) {
        SSWalletCardVO walletCard = new SSWalletCardVO(); // temp object for use
        // The loop walks this list only for the "starts with" test. The other checks repeat on
        // each pass, and the first match breaks out. For "5512" no test matches until "55", giving
        // id 1. For "3412", "34" matches on the first pass.
        String[] cardType = {"51", "52", "53", "54", "55", "22", "23", "24", "25", "26", "27"};
        for (String type : cardType) {
            if (cardNumberPrefix.startsWith("4")) {
                walletCard.setCardType(SSMobileWalletCoreEnumType.CardType.fromId(0));
                break;
            } else if (cardNumberPrefix.startsWith(type)) {
                walletCard.setCardType(SSMobileWalletCoreEnumType.CardType.fromId(1));
                break;
            } else if (cardNumberPrefix.startsWith("34") || cardNumberPrefix.startsWith("37")) {
                walletCard.setCardType(SSMobileWalletCoreEnumType.CardType.fromId(2));
                break;
            } else if (cardNumberPrefix.startsWith("35")) {
                walletCard.setCardType(SSMobileWalletCoreEnumType.CardType.fromId(3));
                break;
            } else if (cardNumberPrefix.startsWith("62")) {
                walletCard.setCardType(SSMobileWalletCoreEnumType.CardType.fromId(7));
                break;
            } else {
                // No match on this pass sets id -1 and tries the next listed prefix. Only when all
                // 11 fail does -1 remain, which shows the generic logo.
                walletCard.setCardType(SSMobileWalletCoreEnumType.CardType.fromId(-1));
            }
        }
        this.updateCardTypeIcon(walletCard);
    }

    /**
     * Shared by the card number watcher and the scanner result, so both paths update the icon the
     * same way.
     */
    private void onCardNumberPrefixChanged(String cardNumberPrefix) {
        this.detectCardType(cardNumberPrefix);
    }

    private void refreshCameraButton() {
        this.updateCameraButtonVisibility();
    }

    /**
     * The permission is checked against the parent activity held in the SDK design. The button is
     * shown only when the state is GRANT and removed from layout otherwise.
     */
    private void updateCameraButtonVisibility() {
        if (PermissionUtil.check(SdkManager.getInstance().getDesign().getParentActivity(), Manifest.permission.CAMERA) == PermissionUtil.PermissionState.GRANT) {
            this.cameraButton.setVisibility(View.VISIBLE);
        } else {
            this.cameraButton.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the keyboard, tells the bind card service the flow was cancelled, then closes the
     * screen through ActivityBridge. It is called from the cancel button, from a resume after a
     * background pause, and from a cancelled scan.
     */
    private void cancelBinding() {
        UIUtil.dismissKeyboard(this);
        this.bindCardController.cancelBindCard();
        ActivityBridge.getInstance().close();
    }

    /**
     * Static helper that lets the scanner callbacks re-register this activity through
     * registerCallbacks.
     */
    private static void attachCallbacks(WalletSdkBindCardActivity activity) {
        activity.registerCallbacks();
    }

    /**
     * Checks one field and returns whether it is valid. With showAllErrors false, an invalid
     * field's error is hidden. With true, the error text is shown only when the field is
     * non-empty, so empty fields never display an error from here. A valid field always has its
     * error cleared.
     */
    private boolean checkFieldValid(TextInputEditText textInputEditText, boolean showAllErrors) {
        TextInputEditText invalidTextInputEditText = null;
        String errorString = null;
        String inputString = textInputEditText.getText().toString();
        boolean isFieldInputEmpty = false;

        // Card Number Field Error Check (ALL)
        if (textInputEditText == this.cardNumberEditText) {
            // Separators are removed first, so "4111 1111 1111 1111" is checked as
            // "4111111111111111".
            inputString = inputString.replace(" ", "");

            invalidTextInputEditText = this.cardNumberEditText;

            if (!StringFormatUtil.isEmptyString(inputString)) {
                if (!StringFormatUtil.checkCreditCardNumberFormat(inputString)) {
                    errorString = getResources().getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_CARD_NUMBER_INVALID);
                }
            } else {
                isFieldInputEmpty = true;
                errorString = getResources().getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_CARD_NUMBER_EMPTY);
            }
        }

        // Expiry Date Field Error Check (ALL)
        else if (textInputEditText == this.expiryDateEditText) {
            inputString = inputString.replace("/", "");

            invalidTextInputEditText = this.expiryDateEditText;

            if (!StringFormatUtil.isEmptyString(inputString)) {
                // The slash is removed first: "12/30" becomes "1230". It must be exactly 4
                // characters, parse as MMyy and not be expired.
                if (inputString.length() != 4
                    || !DateUtil.checkDateFormat(inputString, "MMyy")
                    || DateUtil.isDateExpired(inputString, "MMyy")) {
                    errorString = getResources().getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_EXPIRY_DATE_INVALID);
                }
            } else {
                isFieldInputEmpty = true;
                errorString = getResources().getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_EXPIRY_DATE_EMPTY);
            }
        }

        // CVV Field Error Check (ALL)
        else if (textInputEditText == this.cvvEditText) {
            invalidTextInputEditText = this.cvvEditText;

            if (StringFormatUtil.isEmptyString(inputString)) {
                isFieldInputEmpty = true;
                errorString = getResources().getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_CVV_EMPTY);
            } else if (inputString.length() != 3 || !StringFormatUtil.checkNumericFormat(inputString)) {
                errorString = getResources().getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_CVV_INVALID);
            }
        }

        if (errorString != null) {
            if (!showAllErrors) {
                if (invalidTextInputEditText == this.getCardNumberEditText()) {
                    this.getCardNumberLayout().setErrorEnabled(false);
                }

                if (invalidTextInputEditText == this.getExpiryDateEditText()) {
                    this.getExpiryDateLayout().setErrorEnabled(false);
                }

                if (invalidTextInputEditText == this.getCvvEditText()) {
                    this.getCvvLayout().setErrorEnabled(false);
                }
            }
            else if (!isFieldInputEmpty) {
                // Reached only with showAllErrors true and a non-empty value. Only the checked
                // field's layout gets the message.
                if (invalidTextInputEditText == this.getCardNumberEditText()) {
                    this.getCardNumberLayout().setError(errorString);
                }

                if (invalidTextInputEditText == this.getExpiryDateEditText()) {
                    this.getExpiryDateLayout().setError(errorString);
                }

                if (invalidTextInputEditText == this.getCvvEditText()) {
                    this.getCvvLayout().setError(errorString);
                }
            }

            // An invalid field returns false whether its error was shown or hidden.
            return false;
        }

        if (invalidTextInputEditText == this.getCardNumberEditText()) {
            this.getCardNumberLayout().setErrorEnabled(false);
        }

        if (invalidTextInputEditText == this.getExpiryDateEditText()) {
            this.getExpiryDateLayout().setErrorEnabled(false);
        }

        if (invalidTextInputEditText == this.getCvvEditText()) {
            this.getCvvLayout().setErrorEnabled(false);
        }

        return true;
    }

    /**
     * With null, the whole form is checked: every field in new-entry mode, only the CVV otherwise.
     * Submit is then enabled exactly when all checks pass. With a field, that field's error is
     * cleared first, then the whole form is checked with errors shown. Submit is enabled and true
     * is returned when the form passes. Otherwise the result is that field's own check, and submit
     * is disabled only when that field fails.
     */
    private boolean validateInput(TextInputEditText textInputEditText, boolean showAllErrors) {
        if (textInputEditText == null) {
            // All errors are cleared before the checks, so only fields still invalid show a
            // message afterwards.
            this.clearErrors();

            boolean hasErrors = false;

            if (isNewEntryMode()) {
                for (TextInputEditText inputEditText : this.inputEditTexts) {
                    if (!checkFieldValid(inputEditText, showAllErrors)) {
                        hasErrors = true;
                    }
                }
            } else {
                if (!checkFieldValid(this.getCvvEditText(), showAllErrors)) {
                    hasErrors = true;
                }
            }

            if (!hasErrors) {
                this.submitButton.setEnabled(true);
                return true;
            }

            this.submitButton.setEnabled(false);
            return false;
        }

        if (textInputEditText == cardNumberEditText) {
            this.getCardNumberLayout().setErrorEnabled(false);
        } else if (textInputEditText == expiryDateEditText) {
            this.getExpiryDateLayout().setErrorEnabled(false);
        } else if (textInputEditText == cvvEditText) {
            this.getCvvLayout().setErrorEnabled(false);
        }

        // This pass uses showAllErrors true, so every non-empty invalid field shows its error even
        // during typing.
        if (isNewEntryMode()) {
            boolean hasErrors = false;
            for (TextInputEditText inputEditText : this.inputEditTexts) {
                if (!checkFieldValid(inputEditText, true)) {
                    hasErrors = true;
                }
            }
            if (!hasErrors) {
                this.submitButton.setEnabled(true);
                return true;
            }
        } else if (checkFieldValid(this.getCvvEditText(), true)) {
            this.submitButton.setEnabled(true);
            return true;
        }

        // When the form as a whole fails but this field passes, true is returned and the submit
        // button is left as it was.
        if (checkFieldValid(textInputEditText, showAllErrors)) {
            return true;
        }

        this.submitButton.setEnabled(false);
        return false;
    }

    // ============= Widgets Event Function / Method =============

    public void btnCameraOnClicked(View view) {
        // Set before the scanner starts, so the coming pause and resume do not cancel binding.
        cameraLaunched = true;

        UIUtil.dismissKeyboard(this);

        // The scanner reports back through this controller.
        ActivityBridge.getInstance().startCardScanner(new CardScannerController() {
            @Override
            public void onCardScanned(CreditCard card) {
                // Each result re-registers this activity before acting on it.
                attachCallbacks(WalletSdkBindCardActivity.this);
                if (!StringFormatUtil.isEmptyString(card.cardNumber)) {
                    panNumber = card.cardNumber;
                    // Setting the text runs the card number watcher, which adds the separators.
                    // The direct call updates the icon from the raw scanned number.
                    getCardNumberLayout().getEditText().setText(panNumber);
                    onCardNumberPrefixChanged(panNumber);
                }
            }

            @Override
            public void onScanCancelled(boolean bIsCameraNotAvailable) {
                attachCallbacks(WalletSdkBindCardActivity.this);
                // The prefilled number is dropped when the scan is cancelled.
                panNumber = null;

                // A cancelled scan ends the bind flow, but when the camera was not available the
                // user stays on the form to type the card.
                if (!bIsCameraNotAvailable) {
                    // leave the bind card flow
                    cancelBinding();
                }
            }
        });
    }

    @Override
    public void btnCancelOnClicked(View view) {
        // The base class's cancel action ends the flow through cancelBinding.
        this.cancelBinding();
    }

    public void btnSubmitOnClicked(View view) {
        // Set before mainLayoutOnClicked so that call only hides the keyboard and does not
        // validate the form again.
        this.submitClicked = true;
        mainLayoutOnClicked(view);

        String cardNumber = this.getCardNumberEditText().getText().toString();
        if (!StringFormatUtil.isEmptyString(cardNumber)) {
            // Separators are removed, so the service receives digits only, for example
            // "4111111111111111".
            cardNumber = cardNumber.replaceAll(" ", "");
        }
        // The expiry is sent as shown, slash included, for example "12/30". The CVV is sent as
        // typed.
        String expiryDate = this.getExpiryDateEditText().getText().toString();
        String cvv = this.getCvvEditText().getText().toString();

        SSWalletCardVO walletCard = new SSWalletCardVO();
        walletCard.setCardNumber(cardNumber);
        walletCard.setExpiryDate(expiryDate);
        walletCard.setCvv(cvv);

        // Only in subsequent-charge mode is the stored card's id copied onto the new card object.
        if (this.viewType.equals(WalletSdkEnum.BindCardViewType.BindCardSubsequentCharge)) {
            walletCard.setCardId(this.walletCard.getCardId());
        }
        walletCard.setProfileId(this.profileId);

        SSBindCardModelVO bindCardModelVO = new SSBindCardModelVO();
        SSBindCardDetailVO bindCardDetailVO = new SSBindCardDetailVO();

        bindCardModelVO.setWalletId(this.walletId);
        bindCardModelVO.setBindCardDetail(bindCardDetailVO);
        bindCardModelVO.getBindCardDetail().setCreditDebitCard(walletCard);

        // The card, wrapped in a detail object under the wallet id, is handed to the service. This
        // method does not wait for or handle the outcome.
        this.bindCardController.bindCard(bindCardModelVO);
    }

    public void mainLayoutOnClicked(View view) {
        UIUtil.dismissKeyboard(this);

        // A call coming from submit only clears the flag. Every other tap validates the whole form
        // with errors shown.
        if (this.submitClicked) {
            this.submitClicked = false;
        } else {
            validateInput(null, true);
        }
    }
}
