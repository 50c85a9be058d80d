/*
 * Binds a MutableLiveData<WalletUserInfoForm> to the user-info layout. On a form change (bit 0 of
 * mDirtyFlags) or a full invalidation (bit 1), executeBindings reads the email and mobile-number
 * errors and end icons, the dial code and its hint, and whether the mobile number changed. It
 * applies these through FormTextFieldBindingAdapter and then sets the title, message and divider
 * visibility. setForm registers the LiveData at slot 0, so onFieldChange maps value changes to bit
 * 0. Full name, nickname, identification and date of birth receive no form-driven bindings here.
 */
package com.lannotix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.core.ui.FormDateTextField;
import com.lannotix.core.ui.FormMenuField;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.core.ui.binding.FormTextFieldBindingAdapter;
import com.lannotix.wallet.view.WalletUserInfoForm;

public class WalletLayoutWalletUserInfoFormBindingImpl extends WalletLayoutWalletUserInfoFormBinding {
	/**
	 * Six views are found by resource id and fill slots 8–13. Slots 0–7 come from tagged views.
	 */
	public static final SparseIntArray sViewsWithIds;

	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.lannotix.wallet.R.id.title, 8);
		sViewsWithIds.put(com.lannotix.wallet.R.id.title_msg, 9);
		sViewsWithIds.put(com.lannotix.wallet.R.id.fullName, 10);
		sViewsWithIds.put(com.lannotix.wallet.R.id.nickName, 11);
		sViewsWithIds.put(com.lannotix.wallet.R.id.identification_number, 12);
		sViewsWithIds.put(com.lannotix.wallet.R.id.text_input_date_of_birth, 13);
	}

	public WalletLayoutWalletUserInfoFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
	}

	private WalletLayoutWalletUserInfoFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 10–13 supply full name, nickname, identification and date of birth. Those views
		// are located by id rather than tag, so only the tagged views have their tags cleared
		// below.
		super(bindingComponent, root, 1, (FormMenuField) bindings[7], (FormMenuField) bindings[2], (FormTextField) bindings[1], (FormTextField) bindings[10], (FormTextField) bindings[12], (FormTextField) bindings[3], (FormTextField) bindings[11], (FormDateTextField) bindings[13], (AppCompatTextView) bindings[4], (TextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (View) bindings[5]);
		this.countryField.setTag(null);
		this.dialCodeField.setTag(null);
		this.emailField.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.mobileNumberField.setTag(null);
		this.titleView.setTag(null);
		this.titleMessageView.setTag(null);
		this.divider.setTag(null);
		setRootTag(root);
		// Leaves only bit 1 set, so the first pass sets the country and dial-code end icons and
		// all form-driven values.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		int titleViewAndTitleMsgViewAndDividerViewVISIBLEGONE = 0;
		java.lang.String mobileNumberFieldPnvPhoneNumberErrorMessage = null;
		synchronized (this) {
			// Copying and clearing under the lock ensures that changes arriving mid-pass schedule
			// another pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		MutableLiveData form = this.mForm;
		// Declared outside the dirty block so that the bit-3 check below can still call
		// isMobileNumberValid on it.
		WalletUserInfoForm formValue = null;
		boolean emailFieldShowEndIcon = false;
		java.lang.String dialCodeFieldDialCodeForDisplay = null;
		java.lang.String dialCodeFieldUsrCountryHint = null;
		java.lang.String emailFieldEmEmailErrorMessage = null;
		boolean mobileNumberFieldShowEndIcon = false;
		boolean mobileNumberFieldChanged = false;
		boolean mobileNumberFieldValid = false;

		if ((dirtyFlags & 0x3L) != 0) {
			if (form != null) {
				formValue = (WalletUserInfoForm) form.getValue();
			}

			if (formValue != null) {
				mobileNumberFieldPnvPhoneNumberErrorMessage = formValue.getMobileNumberErrorMessage(getRoot().getContext());

				mobileNumberFieldChanged = formValue.isMobileNumberChanged();

				// The string returned by setCountryCode becomes the dial-code field's hint.
				dialCodeFieldUsrCountryHint = formValue.setCountryCode(getRoot().getContext());

				emailFieldShowEndIcon = formValue.shouldShowEmailEndIcon();

				mobileNumberFieldShowEndIcon = formValue.shouldShowMobileNumberEndIcon();

				dialCodeFieldDialCodeForDisplay = formValue.getDialCodeForDisplay();

				emailFieldEmEmailErrorMessage = formValue.getEmailErrorMessage(getRoot().getContext());

			}

			if ((dirtyFlags & 0x3L) != 0) {
				// Bit 3 marks a changed mobile number and gates the validity check below. Bit 2
				// marks an unchanged one.
				if (mobileNumberFieldChanged) {
						dirtyFlags |= (0x1L << 3);
				}
				else {
						dirtyFlags |= (0x1L << 2);
				}
			}
		}
		// isMobileNumberValid runs only when the number changed and a form is present. For an
		// unchanged number, bit 2 is set and validity stays false without the call.
		if ((dirtyFlags & (0x1L << 3)) != 0 && formValue != null) {
			mobileNumberFieldValid = formValue.isMobileNumberValid();
		}

		// title, message and divider are only shown for a changed and valid mobile number
		if ((dirtyFlags & 0x3L) != 0) {
			if (!mobileNumberFieldChanged) {
				mobileNumberFieldValid = false;
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (mobileNumberFieldValid) {
						dirtyFlags |= (0x1L << 5);
				}
				else {
						dirtyFlags |= (0x1L << 4);
				}
			}
			// Worked cases: changed and valid gives VISIBLE, changed but invalid gives GONE, and
			// an unchanged number or a null form also gives GONE.
			titleViewAndTitleMsgViewAndDividerViewVISIBLEGONE = mobileNumberFieldValid ? View.VISIBLE : View.GONE;
		}

		// Runs only on full invalidation: the country end icon is shown and the dial-code end icon
		// hidden. Form changes do not reapply these.
		if ((dirtyFlags & (0x1L << 1)) != 0) {
			FormTextFieldBindingAdapter.showEndIcon(this.countryField, true);
			FormTextFieldBindingAdapter.showEndIcon(this.dialCodeField, false);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// With no form, the dial-code display string and hint are both null, and the email and
			// mobile errors are cleared.
			FormTextFieldBindingAdapter.enableField(this.dialCodeField, dialCodeFieldDialCodeForDisplay);
			FormTextFieldBindingAdapter.setHint(this.dialCodeField, dialCodeFieldUsrCountryHint);
			FormTextFieldBindingAdapter.setTextInputLayoutError(this.emailField, emailFieldEmEmailErrorMessage);
			FormTextFieldBindingAdapter.showEndIcon(this.emailField, emailFieldShowEndIcon);
			FormTextFieldBindingAdapter.setTextInputLayoutError(this.mobileNumberField, mobileNumberFieldPnvPhoneNumberErrorMessage);
			FormTextFieldBindingAdapter.showEndIcon(this.mobileNumberField, mobileNumberFieldShowEndIcon);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// All three views share one computed visibility value, so they always appear or
			// disappear together.
			this.titleView.setVisibility(titleViewAndTitleMsgViewAndDividerViewVISIBLEGONE);
			this.titleMessageView.setVisibility(titleViewAndTitleMsgViewAndDividerViewVISIBLEGONE);
			this.divider.setVisibility(titleViewAndTitleMsgViewAndDividerViewVISIBLEGONE);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwriting is enough because bit 1 triggers all the work bit 0 would, plus the two
			// fixed end icons.
			mDirtyFlags = 0x1L << 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeForm(((MutableLiveData) object), fieldId);
		}
		return false;
	}
	private boolean onChangeForm(MutableLiveData FormObj, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= (0x1L << 0);
			}
			return true;
		}
		return false;
	}

	@Override
	public void setForm(@Nullable MutableLiveData<WalletUserInfoForm> Form) {
		// Moves observation at slot 0 from any earlier LiveData to this one. null only stops
		// observing.
		updateLiveDataRegistration(0, (MutableLiveData) Form);
		this.mForm = Form;
		synchronized (this) {
			mDirtyFlags |= (0x1L << 0);
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only id 20, the form variable, is accepted. Other ids return false.
		if (20 == variableId) {
			setForm((MutableLiveData) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

}
