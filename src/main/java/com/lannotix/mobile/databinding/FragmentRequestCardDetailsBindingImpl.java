/*
 * Keeps the card-request form's views in step with a RequestCardDetailsViewModel. Setting the view
 * model, or a change in any of its ten observed LiveData values, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and reads only the LiveData
 * whose bits are set, or all of them when the view model or a full rebind is pending. It pushes
 * bottom padding, error text, end icons, button styling, the CVV length limit, focus listeners and
 * text watchers onto the views. The four nested listener classes forward focus events from the
 * input fields to the view model.
 */
package com.lannotix.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.layout.FontableButton;
import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.model.RequestCardDetailsViewModel;
import com.lannotix.phoenix.widgets.ToolbarView;
import com.lannotix.sso.otp.request.RequestOtpBindingAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentRequestCardDetailsBindingImpl extends FragmentRequestCardDetailsBinding {

    /**
     * Maps view ids to slots 10 to 17 of the 18-slot bindings array filled by mapBindings. Slots 0
     * to 9 hold the views located through their binding tags. The constructor casts each slot to
     * the view type the base class expects.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.mobile.R.id.toolbar, 10);
        sViewsWithIds.put(com.lannotix.mobile.R.id.scroll_view_content, 11);
        sViewsWithIds.put(com.lannotix.mobile.R.id.card_request_root_layout, 12);
        sViewsWithIds.put(com.lannotix.mobile.R.id.tv_add_card, 13);
        sViewsWithIds.put(com.lannotix.mobile.R.id.barrier, 14);
        sViewsWithIds.put(com.lannotix.mobile.R.id.tv_msg_expire_card, 15);
        sViewsWithIds.put(com.lannotix.mobile.R.id.tv_card_tnc, 16);
        sViewsWithIds.put(com.lannotix.mobile.R.id.check_preferred, 17);
    }
    /**
     * Each focus listener object is created on the first bind that has a view model and is then
     * reused, with setValue retargeting it at the current view model.
     */
    public OnFocusChangeListenerImpl mExpiryDateFocusListener;
    public OnFocusChangeListenerImpl1 mCardNumberFocusListener;
    public OnFocusChangeListenerImpl2 mCvvFocusListener;
    public OnFocusChangeListenerImpl3 mNameFocusListener;

    public FragmentRequestCardDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 18-entry array, using
        // sViewsWithIds for the views it locates by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentRequestCardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the count of local observable fields, matching registration slots
        // 0 to 9 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (Barrier) bindings[14]
            , (FontableButton) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (AppCompatCheckBox) bindings[17]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[3]
            , (ScrollView) bindings[11]
            , (ToolbarView) bindings[10]
            , (FontableTextView) bindings[13]
            , (AppCompatTextView) bindings[16]
            , (FontableTextView) bindings[15]
            );
        // These views were found through their binding tags, so the tags are cleared once the
        // lookup is done. The root is then tagged so the binding can be reached from it, and
        // invalidateAll schedules the first bind.
        this.btnSubmit.setTag(null);
        this.etCardNumber.setTag(null);
        this.etSecurityCode.setTag(null);
        this.etExpiredDate.setTag(null);
        this.etCardOwnerName.setTag(null);
        this.tilCardNumber.setTag(null);
        this.tilSecurityCode.setTag(null);
        this.tilExpire.setTag(null);
        this.tilCardOwnerName.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending flags with bit 11 alone. Every section mask in executeBindings
        // includes 0x800, so one pass recomputes and re-applies everything.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it belongs to a LiveData slot, the view model or
        // a full rebind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 76 is accepted, and it is routed to setViewModel. Any other id leaves
        // the binding unchanged and returns false, so the caller knows it was not handled.
        if (76 == variableId) {
            setViewModel((RequestCardDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RequestCardDetailsViewModel ViewModel) {
        // Bit 10 makes every section test in executeBindings pass, because each mask includes
        // 0x400. All LiveData are then re-read and re-registered against the new view model. A
        // null view model is accepted and results in null listeners and watchers on the fields.
        this.mRequestViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so slot n here must stay in step with slot n there. Each handler sets bit n of
        // mDirtyFlags. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardNumberErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorIconIdName((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCvvErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorIconIdExpiry((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelHolderNameErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelShowSaveButtonLiveData((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelResId((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorIconCvv((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelExpiryDateErrorLiveData((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelCardType((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole object changed
    private boolean onChangeViewModelCardNumberErrorLiveData(MutableLiveData<Integer> ViewModelCardNumberErrorLiveData, int fieldId) {
        // Returning true tells the base class that a rebind is needed. Any other field id is
        // ignored and leaves the flags untouched, and the nine handlers below follow the same
        // pattern with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIconIdName(MutableLiveData<Integer> ViewModelErrorIconIdName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCvvErrorLiveData(MutableLiveData<Integer> ViewModelCvvErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIconIdExpiry(MutableLiveData<Integer> ViewModelErrorIconIdExpiry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHolderNameErrorLiveData(MutableLiveData<Integer> ViewModelHolderNameErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSaveButtonLiveData(MutableLiveData<Integer> ViewModelShowSaveButtonLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResId(MutableLiveData<Integer> ViewModelResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIconCvv(MutableLiveData<Integer> ViewModelErrorIconCvv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpiryDateErrorLiveData(MutableLiveData<Integer> ViewModelExpiryDateErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardType(MutableLiveData<String> ViewModelCardType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and causes another pass instead of being
        // lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequestCardDetailsViewModel viewModel = mRequestViewModel;
        // expiryPadding is initialised here, which is why the expiry section's else branch does
        // not reset it.
        float expiryPadding = 0.0F;
        String missingCardType = null;
        int cardNumberError;
        boolean cvvErrorIsZero;
        int expiryError;
        String expiryErrorText;
        OnFocusChangeListenerImpl2 cvvFocusListener;
        float namePadding;
        String cardNumberErrorText;
        String cvvErrorText;
        Drawable expiryIcon;
        Drawable nameIcon;
        String nameErrorText;
        int buttonTextColor;
        Drawable cardIcon;
        Drawable cvvIcon;
        int cvvMaxLength;
        TextWatcher cardHolderTextWatcher;
        OnFocusChangeListenerImpl1 cardNumberFocusListener;
        OnFocusChangeListenerImpl expiryDateFocusListener;
        int cvvError;
        boolean expiryErrorIsZero;
        TextWatcher cardNumberTextWatcher;
        boolean cardNumberErrorIsZero;
        float cvvPadding;
        float cardNumberPadding;
        OnFocusChangeListenerImpl3 nameFocusListener;
        TextWatcher cvvTextWatcher;
        Drawable buttonBackground;
        boolean nameErrorIsOne;
        TextWatcher expiryDateTextWatcher;

        // 0xfff covers bits 0 to 11. When none of them is set, every value keeps its empty default
        // and no view setter below runs, because each later test needs one of those bits.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Listeners and watchers depend only on the view model itself, so they are fetched
            // only when bit 10 or 11 is set. Without a view model all eight are null, which clears
            // the focus listeners and passes null watchers to RequestOtpBindingAdapter.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                expiryDateTextWatcher = viewModel.getExpiryDateTextWatcher();
                if (mExpiryDateFocusListener == null) {
                    mExpiryDateFocusListener = new OnFocusChangeListenerImpl();
                }
                expiryDateFocusListener = mExpiryDateFocusListener.setValue(viewModel);
                cardHolderTextWatcher = viewModel.getCardHolderTextWatcher();
                cvvTextWatcher = viewModel.getCvvTextWatcher();
                if (mCardNumberFocusListener == null) {
                    mCardNumberFocusListener = new OnFocusChangeListenerImpl1();
                }
                cardNumberFocusListener = mCardNumberFocusListener.setValue(viewModel);
                if (mCvvFocusListener == null) {
                    mCvvFocusListener = new OnFocusChangeListenerImpl2();
                }
                cvvFocusListener = mCvvFocusListener.setValue(viewModel);
                cardNumberTextWatcher = viewModel.getHolderCardNumber();
                if (mNameFocusListener == null) {
                    mNameFocusListener = new OnFocusChangeListenerImpl3();
                }
                nameFocusListener = mNameFocusListener.setValue(viewModel);
            } else {
                expiryDateTextWatcher = null;
                expiryDateFocusListener = null;
                cardHolderTextWatcher = null;
                cardNumberFocusListener = null;
                cvvFocusListener = null;
                nameFocusListener = null;
                cvvTextWatcher = null;
                cardNumberTextWatcher = null;
            }
            // Mask 0xc01 is bit 0 (the card number error LiveData) plus the view model and
            // full-rebind bits. Each section below uses the same pattern with its own slot bit.
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData cardNumberErrorLiveData = null;
                if (viewModel != null) {
                    cardNumberErrorLiveData = viewModel.getCardNumberErrorLiveData();
                }
                // Registering slot 0 with the current LiveData, or with null, replaces any earlier
                // observation, so later value changes arrive through onFieldChange case 0.
                updateLiveDataRegistration(0, cardNumberErrorLiveData);
                // safeUnbox turns a missing LiveData or a null value into 0. With no view model,
                // the card number layout therefore ends up in the value-0 state.
                cardNumberError = ViewDataBinding.safeUnbox(cardNumberErrorLiveData != null
                        ? (Integer) cardNumberErrorLiveData.getValue() : null);
                cardNumberErrorIsZero = cardNumberError == 0;
                if ((dirtyFlags & 0xc01L) != 0) {
                    // The high bits OR-ed in here record which branch was taken. Bit 24
                    // (0x1000000) is set only for a non-zero value, and it is read after the
                    // sections to compute cardNumberErrorIsOne.
                    dirtyFlags |= cardNumberErrorIsZero ? 0x800A000000L : 0x4005000000L;
                }
                // Example: a value of 0 gives dp_16 bottom padding and the card_number_error text.
                // Any other value gives dp_0 padding and a single space as the text.
                cardNumberPadding = cardNumberErrorIsZero ? tilCardNumber.getResources().getDimension(com.lannotix.mobile.R.dimen.dp_16)
                        : tilCardNumber.getResources().getDimension(com.lannotix.mobile.R.dimen.dp_0);
                cardNumberErrorText = cardNumberErrorIsZero
                        ? tilCardNumber.getResources().getString(com.lannotix.mobile.R.string.card_number_error) : " ";
            } else {
                cardNumberPadding = 0.0F;
                cardNumberErrorText = null;
                cardNumberError = 0;
                cardNumberErrorIsZero = false;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData errorIconIdName = null;
                if (viewModel != null) {
                    errorIconIdName = viewModel.getErrorIconIdName();
                }
                updateLiveDataRegistration(1, errorIconIdName);
                int nameIconId = ViewDataBinding.safeUnbox(errorIconIdName != null
                        ? (Integer) errorIconIdName.getValue() : null);
                // The LiveData value is used directly as a drawable resource id for the name
                // field's end icon.
                nameIcon = getRoot().getContext().getDrawable(nameIconId);
            } else {
                nameIcon = null;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData cvvErrorLiveData = null;
                if (viewModel != null) {
                    cvvErrorLiveData = viewModel.getCvvErrorLiveData();
                }
                updateLiveDataRegistration(2, cvvErrorLiveData);
                cvvError = ViewDataBinding.safeUnbox(cvvErrorLiveData != null
                        ? (Integer) cvvErrorLiveData.getValue() : null);
                cvvErrorIsZero = cvvError == 0;
                if ((dirtyFlags & 0xc04L) != 0) {
                    // Bit 18 (0x40000) is set only when the CVV error value is non-zero, and it is
                    // tested after the sections for cvvErrorIsOne.
                    dirtyFlags |= cvvErrorIsZero ? 0x2000082000L : 0x1000041000L;
                }
                // A value of 0 gives the invalid_cvv_error_msg text and dp_20 padding, unlike the
                // dp_16 used by the other fields. Other values give a single space and dp_0.
                cvvErrorText = cvvErrorIsZero ? tilSecurityCode.getResources().getString(com.lannotix.mobile.R.string.invalid_cvv_error_msg) : " ";
                cvvPadding = cvvErrorIsZero ? tilSecurityCode.getResources().getDimension(com.lannotix.mobile.R.dimen.dp_20)
                        : tilSecurityCode.getResources().getDimension(com.lannotix.mobile.R.dimen.dp_0);
            } else {
                cvvPadding = 0.0F;
                cvvErrorText = null;
                cvvErrorIsZero = false;
                cvvError = 0;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData errorIconIdExpiry = null;
                if (viewModel != null) {
                    errorIconIdExpiry = viewModel.getErrorIconIdExpiry();
                }
                updateLiveDataRegistration(3, errorIconIdExpiry);
                int expiryIconId = ViewDataBinding.safeUnbox(errorIconIdExpiry != null
                        ? (Integer) errorIconIdExpiry.getValue() : null);
                // The expiry LiveData value is likewise used as a drawable id, for the expiry
                // layout's end icon.
                expiryIcon = getRoot().getContext().getDrawable(expiryIconId);
            } else {
                expiryIcon = null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData holderNameErrorLiveData = null;
                if (viewModel != null) {
                    holderNameErrorLiveData = viewModel.getHolderNameErrorLiveData();
                }
                updateLiveDataRegistration(4, holderNameErrorLiveData);
                int nameError = ViewDataBinding.safeUnbox(holderNameErrorLiveData != null
                        ? (Integer) holderNameErrorLiveData.getValue() : null);
                // The name field is handled differently from the others. Its error is enabled only
                // for a value of 1, its text is always a single space, and its padding is dp_16
                // for 0 and dp_0 otherwise.
                nameErrorIsOne = nameError == 1;
                boolean nameErrorIsZero = nameError == 0;
                if ((dirtyFlags & 0xc10L) != 0) {
                    dirtyFlags |= nameErrorIsOne ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    dirtyFlags |= nameErrorIsZero ? 0x200000000L : 0x100000000L;
                }
                namePadding = tilCardOwnerName.getResources().getDimension(nameErrorIsZero ? com.lannotix.mobile.R.dimen.dp_16 : com.lannotix.mobile.R.dimen.dp_0);
                nameErrorText = " ";
            } else {
                namePadding = 0.0F;
                nameErrorText = null;
                nameErrorIsOne = false;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData showSaveButtonLiveData = null;
                if (viewModel != null) {
                    showSaveButtonLiveData = viewModel.getShowSaveButtonLiveData();
                }
                updateLiveDataRegistration(5, showSaveButtonLiveData);
                // The button gets the round background and white text only for a value of exactly
                // 1. A value of 0, null or anything else picks button_round_grey and
                // btn_txt_color_disable.
                boolean showSaveButton = ViewDataBinding.safeUnbox(showSaveButtonLiveData != null
                        ? (Integer) showSaveButtonLiveData.getValue() : null) == 1;
                if ((dirtyFlags & 0xc20L) != 0) {
                    dirtyFlags |= showSaveButton ? 0x800200000L : 0x400100000L;
                }
                buttonBackground = AppCompatResources.getDrawable(btnSubmit.getContext(),
                        showSaveButton ? com.lannotix.mobile.R.drawable.button_round : com.lannotix.mobile.R.drawable.button_round_grey);
                buttonTextColor = getColorFromResource(btnSubmit,
                        showSaveButton ? com.lannotix.mobile.R.color.white : com.lannotix.mobile.R.color.btn_txt_color_disable);
            } else {
                buttonBackground = null;
                buttonTextColor = 0;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData resId = null;
                if (viewModel != null) {
                    resId = viewModel.getResId();
                }
                updateLiveDataRegistration(6, resId);
                int cardIconId = ViewDataBinding.safeUnbox(resId != null ? (Integer) resId.getValue() : null);
                // resId supplies the drawable id for the card number layout's end icon.
                cardIcon = getRoot().getContext().getDrawable(cardIconId);
            } else {
                cardIcon = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData errorIconCvv = null;
                if (viewModel != null) {
                    errorIconCvv = viewModel.getErrorIconCvv();
                }
                updateLiveDataRegistration(7, errorIconCvv);
                int cvvIconId = ViewDataBinding.safeUnbox(errorIconCvv != null
                        ? (Integer) errorIconCvv.getValue() : null);
                // The CVV icon LiveData value is used as the drawable id for the security code
                // layout's end icon.
                cvvIcon = getRoot().getContext().getDrawable(cvvIconId);
            } else {
                cvvIcon = null;
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData expiryDateErrorLiveData = null;
                if (viewModel != null) {
                    expiryDateErrorLiveData = viewModel.getExpiryDateErrorLiveData();
                }
                updateLiveDataRegistration(8, expiryDateErrorLiveData);
                expiryError = ViewDataBinding.safeUnbox(expiryDateErrorLiveData != null
                        ? (Integer) expiryDateErrorLiveData.getValue() : null);
                expiryErrorIsZero = expiryError == 0;
                if ((dirtyFlags & 0xd00L) != 0) {
                    // Bit 16 (0x10000) marks the non-zero branch and is read after the sections
                    // for expiryErrorIsOne. A value of 0 gives the invalid_date_error_msg text and
                    // dp_16 padding, and any other value gives a single space and dp_0.
                    dirtyFlags |= expiryErrorIsZero ? 0x80820000L : 0x40410000L;
                }
                expiryPadding = expiryErrorIsZero ? tilExpire.getResources().getDimension(com.lannotix.mobile.R.dimen.dp_16)
                        : tilExpire.getResources().getDimension(com.lannotix.mobile.R.dimen.dp_0);
                expiryErrorText = expiryErrorIsZero
                        ? tilExpire.getResources().getString(com.lannotix.mobile.R.string.invalid_date_error_msg) : " ";
            } else {
                expiryErrorText = null;
                expiryError = 0;
                expiryErrorIsZero = false;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData cardType = null;
                if (viewModel != null) {
                    cardType = viewModel.getCardType();
                }
                updateLiveDataRegistration(9, cardType);
                // With no card type LiveData, the comparison uses missingCardType, which is null,
                // so it fails and the CVV limit becomes 3. When the comparison holds, the limit is
                // 4.
                boolean isAmex = (cardType != null ? (String) cardType.getValue() : missingCardType) == "AX";
                if ((dirtyFlags & 0xe00L) != 0) {
                    dirtyFlags |= isAmex ? 0x20000000L : 0x10000000L;
                }
                cvvMaxLength = isAmex ? 4 : 3;
            } else {
                cvvMaxLength = 0;
            }
        } else {
            expiryPadding = 0.0F;
            cvvPadding = 0.0F;
            cardNumberPadding = 0.0F;
            cardNumberTextWatcher = null;
            cvvFocusListener = null;
            cvvTextWatcher = null;
            expiryDateFocusListener = null;
            expiryDateTextWatcher = null;
            cardNumberFocusListener = null;
            buttonBackground = null;
            cardHolderTextWatcher = null;
            nameFocusListener = null;
            cardNumberErrorText = null;
            cardIcon = null;
            cvvErrorText = null;
            cvvIcon = null;
            expiryErrorText = null;
            expiryIcon = null;
            nameErrorText = null;
            nameIcon = null;
            expiryError = 0;
            buttonTextColor = 0;
            expiryErrorIsZero = false;
            cardNumberError = 0;
            cvvError = 0;
            cvvErrorIsZero = false;
            cvvMaxLength = 0;
            cardNumberErrorIsZero = false;
            namePadding = 0.0F;
            nameErrorIsOne = false;
        }
        // Each check needs its section's non-zero branch bit. Example: a card number error of 1
        // sets bit 24, so cardNumberErrorIsOne is true, while 0 leaves it false. The error is then
        // enabled for values 0 or 1 and disabled for any other value, such as 2.
        boolean cvvErrorIsOne = (dirtyFlags & 0x40000L) != 0 && cvvError == 1;
        boolean cardNumberErrorIsOne = (dirtyFlags & 0x1000000L) != 0 && cardNumberError == 1;
        boolean expiryErrorIsOne = (dirtyFlags & 0x10000L) != 0 && expiryError == 1;
        long expiryDirtyFlags = dirtyFlags & 0xd00L;
        boolean expiryErrorEnabled = expiryDirtyFlags != 0 && (expiryErrorIsZero || expiryErrorIsOne);
        long cvvDirtyFlags = dirtyFlags & 0xc04L;
        boolean cvvErrorEnabled = cvvDirtyFlags != 0 && (cvvErrorIsZero || cvvErrorIsOne);
        long cardNumberDirtyFlags = dirtyFlags & 0xc01L;
        boolean cardNumberErrorEnabled = cardNumberDirtyFlags != 0 && (cardNumberErrorIsZero || cardNumberErrorIsOne);

        // Each view update below is guarded by the same mask that computed its value. Views whose
        // inputs did not change are left alone, and the defaults from the skipped branches are
        // never written.
        if ((dirtyFlags & 0xc20L) != 0) {
            ViewBindingAdapter.setBackground(this.btnSubmit, buttonBackground);
            this.btnSubmit.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Focus listeners and text watchers are replaced together whenever the view model
            // changes, so all four fields refer to the same view model.
            this.etCardNumber.setOnFocusChangeListener(cardNumberFocusListener);
            RequestOtpBindingAdapter.setTextChangedListener(this.etCardNumber, cardNumberTextWatcher);
            this.etSecurityCode.setOnFocusChangeListener(cvvFocusListener);
            RequestOtpBindingAdapter.setTextChangedListener(this.etSecurityCode, cvvTextWatcher);
            this.etExpiredDate.setOnFocusChangeListener(expiryDateFocusListener);
            RequestOtpBindingAdapter.setTextChangedListener(this.etExpiredDate, expiryDateTextWatcher);
            this.etCardOwnerName.setOnFocusChangeListener(nameFocusListener);
            RequestOtpBindingAdapter.setTextChangedListener(this.etCardOwnerName, cardHolderTextWatcher);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Reapplied when either the card type or the view model changes, so the CVV field's
            // length limit follows the current card type.
            TextViewBindingAdapter.setMaxLength(this.etSecurityCode, cvvMaxLength);
        }
        if (cardNumberDirtyFlags != 0) {
            ViewBindingAdapter.setPaddingBottom(this.tilCardNumber, cardNumberPadding);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.tilCardNumber, cardNumberErrorEnabled, cardNumberErrorText);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.tilCardNumber.setEndIconDrawable(cardIcon);
        }
        if (cvvDirtyFlags != 0) {
            ViewBindingAdapter.setPaddingBottom(this.tilSecurityCode, cvvPadding);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.tilSecurityCode, cvvErrorEnabled, cvvErrorText);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.tilSecurityCode.setEndIconDrawable(cvvIcon);
        }
        if (expiryDirtyFlags != 0) {
            ViewBindingAdapter.setPaddingBottom(this.tilExpire, expiryPadding);
            RequestOtpBindingAdapter.setTextInputLayoutError(this.tilExpire, expiryErrorEnabled, expiryErrorText);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.tilExpire.setEndIconDrawable(expiryIcon);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.tilCardOwnerName, namePadding);
            // The name layout's error uses nameErrorIsOne directly, not a combined value-0-or-1
            // test like the other three layouts.
            RequestOtpBindingAdapter.setTextInputLayoutError(this.tilCardOwnerName, nameErrorIsOne, nameErrorText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.tilCardOwnerName.setEndIconDrawable(nameIcon);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements View.OnFocusChangeListener{
        public RequestCardDetailsViewModel value;
        /**
         * Stores the target and returns this listener, or returns null when there is no view
         * model, so the field gets no listener. The three classes below follow the same pattern.
         */
        public OnFocusChangeListenerImpl setValue(RequestCardDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards the view and its new focus state to the view model's expiry-date handler.
            this.value.onExpiryDateFocusChanged(arg0,arg1); 
        }
    }
    public static class OnFocusChangeListenerImpl1 implements View.OnFocusChangeListener{
        public RequestCardDetailsViewModel value;
        public OnFocusChangeListenerImpl1 setValue(RequestCardDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards focus changes of the card number field to the view model.
            this.value.onCardNUmberFocusChanged(arg0,arg1); 
        }
    }
    public static class OnFocusChangeListenerImpl2 implements View.OnFocusChangeListener{
        public RequestCardDetailsViewModel value;
        public OnFocusChangeListenerImpl2 setValue(RequestCardDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards focus changes of the security code field to the view model.
            this.value.onCvvFocusChanged(arg0,arg1); 
        }
    }
    public static class OnFocusChangeListenerImpl3 implements View.OnFocusChangeListener{
        public RequestCardDetailsViewModel value;
        public OnFocusChangeListenerImpl3 setValue(RequestCardDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards focus changes of the card owner name field to the view model.
            this.value.onNameFocusChanged(arg0,arg1); 
        }
    }
    // dirty flag: bits 0-9 are the view model's LiveData fields, bit 10 the view model, bit 11 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
