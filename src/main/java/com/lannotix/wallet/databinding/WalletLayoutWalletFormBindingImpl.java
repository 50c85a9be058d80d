/*
 * Binds a MutableLiveData<WalletRegistrationForm> to the six registration fields. When the
 * LiveData's value changes or everything is invalidated, executeBindings reads error messages,
 * end-icon flags and the country name from the current form and pushes them into the fields
 * through FormTextFieldBindingAdapter. The shared state is mDirtyFlags, guarded by
 * synchronized(this): bit 0 marks a form change (set by setForm or onFieldChange) and bit 1 a full
 * invalidation. setForm registers the LiveData at local slot 0, so its later changes reach
 * onFieldChange as localFieldId 0.
 */
package com.lannotix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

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
import com.lannotix.wallet.view.WalletRegistrationForm;

public class WalletLayoutWalletFormBindingImpl extends WalletLayoutWalletFormBinding {
	/**
	 * Lists the one view that mapBindings locates by resource id, placing it in slot 7. Views
	 * without an entry here are found through their binding tags.
	 */
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Starts with all bits set, but the constructor's invalidateAll overwrites it with bit 1 alone
	 * before any bind runs.
	 */
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.lannotix.wallet.R.id.tv_my_kad_msg, 7);
	}

	public WalletLayoutWalletFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks root and returns an 8-slot array. Slot 0 holds the root
		// ConstraintLayout, slots 1–6 the form fields, and slot 7 the id-mapped text view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	private WalletLayoutWalletFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from field order. For example, bindings[1] becomes fullNameField and
		// bindings[4] becomes countryField, so any change to slot assignment must be mirrored
		// here.
		super(bindingComponent, root, 1, (FormMenuField) bindings[4], (FormDateTextField) bindings[6], (FormTextField) bindings[3], (FormTextField) bindings[1], (FormTextField) bindings[5], (AppCompatTextView) bindings[7], (FormTextField) bindings[2]);
		// The binding tags were needed only for mapBindings to locate views, so they are cleared
		// once the array is built.
		this.countryField.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.dateOfBirthField.setTag(null);
		this.emailField.setTag(null);
		this.fullNameField.setTag(null);
		this.identificationField.setTag(null);
		this.nickNameField.setTag(null);
		// Links this binding to root, so that later lookups on that view return it.
		setRootTag(root);
		// Sets bit 1 and requests a rebind, so the first pass applies every field even before any
		// form is set.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		String identificationFieldErrorMessage = null;
		String dateOfBirthFieldError = null;
		// The flags are copied and cleared under the lock. A change that arrives while this pass
		// runs sets bits again and schedules another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		MutableLiveData form = this.mForm;
		boolean fullNameFieldShowEndIcon = false;
		String countryFieldCountryErrorMessage = null;
		boolean identificationFieldShowEndIcon = false;
		String fullNameFieldFnErrorMessage = null;
		boolean countryNameIsNull = false;
		String countryFieldCountryName = null;
		boolean nickNameFieldShowEndIcon = false;
		boolean emailFieldShowEndIcon = false;
		String emailFieldEmEmailErrorMessage = null;
		boolean dateOfBirthFieldShowEndIcon = false;
		String nickNameFieldNnNickNameErrorMessage = null;

		// Mask 0x3 means the form changed or everything was invalidated. If form is null or holds
		// a null value, every message stays null and every end-icon flag stays false, so the
		// fields' errors and icons are cleared.
		if ((dirtyFlags & 0x3L) != 0) {
			WalletRegistrationForm formValue = null;
			if (form != null) {
				formValue = (WalletRegistrationForm) form.getValue();
			}

			if (formValue != null) {
				identificationFieldErrorMessage = formValue.getIdentificationErrorMessage(getRoot().getContext());

				fullNameFieldShowEndIcon = formValue.shouldShowFullNameEndIcon();

				dateOfBirthFieldError = formValue.getDateOfBirthError();

				nickNameFieldShowEndIcon = formValue.shouldShowNickNameEndIcon();

				nickNameFieldNnNickNameErrorMessage = formValue.getNickNameErrorMessage(getRoot().getContext());

				countryFieldCountryName = formValue.getCountryName();

				dateOfBirthFieldShowEndIcon = formValue.shouldShowDateOfBirthEndIcon();

				emailFieldShowEndIcon = formValue.shouldShowEmailEndIcon();

				identificationFieldShowEndIcon = formValue.shouldIdentificationErrorEndIcon();

				countryFieldCountryErrorMessage = formValue.getCountryErrorMessage();

				emailFieldEmEmailErrorMessage = formValue.getEmailErrorMessage(getRoot().getContext());

				fullNameFieldFnErrorMessage = formValue.getFullNameErrorMessage(getRoot().getContext());

			}

			countryNameIsNull = countryFieldCountryName == null;
			if ((dirtyFlags & 0x3L) != 0) {
				if (countryNameIsNull) {
						dirtyFlags |= (0x1L << 3);
				}
				else {
						dirtyFlags |= (0x1L << 2);
				}
			}
		}

		String countryFieldDisplayName = null;
		if ((dirtyFlags & 0x3L) != 0) {
			// Converts a missing country name to an empty string for enableField. For example, a
			// null from getCountryName gives "", while "X" passes through unchanged.
			countryFieldDisplayName = countryNameIsNull ? "" : countryFieldCountryName;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Each field receives its error text, and all fields except country also receive their
			// end-icon state. Country instead gets enableField with the display name, and its end
			// icon is handled below.
			FormTextFieldBindingAdapter.setTextInputLayoutError(this.countryField, countryFieldCountryErrorMessage);
			FormTextFieldBindingAdapter.enableField(this.countryField, countryFieldDisplayName);
			FormTextFieldBindingAdapter.setTextInputLayoutError(this.dateOfBirthField, dateOfBirthFieldError);
			FormTextFieldBindingAdapter.showEndIcon(this.dateOfBirthField, dateOfBirthFieldShowEndIcon);
			FormTextFieldBindingAdapter.setTextInputLayoutError(this.emailField, emailFieldEmEmailErrorMessage);
			FormTextFieldBindingAdapter.showEndIcon(this.emailField, emailFieldShowEndIcon);
			FormTextFieldBindingAdapter.setTextInputLayoutError(this.fullNameField, fullNameFieldFnErrorMessage);
			FormTextFieldBindingAdapter.showEndIcon(this.fullNameField, fullNameFieldShowEndIcon);
			FormTextFieldBindingAdapter.setTextInputLayoutError(this.identificationField, identificationFieldErrorMessage);
			FormTextFieldBindingAdapter.showEndIcon(this.identificationField, identificationFieldShowEndIcon);
			FormTextFieldBindingAdapter.setTextInputLayoutError(this.nickNameField, nickNameFieldNnNickNameErrorMessage);
			FormTextFieldBindingAdapter.showEndIcon(this.nickNameField, nickNameFieldShowEndIcon);
		}
		// Only bit 1 reaches this branch. The country end icon is therefore forced on once per
		// full invalidation and is not touched by ordinary form changes.
		if ((dirtyFlags & (0x1L << 1)) != 0) {
			FormTextFieldBindingAdapter.showEndIcon(this.countryField, true);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// Returns true while any bit is set, including the state straight after construction.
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
			// Plain assignment rather than OR. A pending bit 0 is dropped, but bit 1 triggers all
			// the work bit 0 would, plus the country end icon.
			mDirtyFlags = 0x1L << 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Slot 0 is the form LiveData registered in setForm. No other slot is observed, so
				// other ids return false.
				return onChangeForm(((MutableLiveData) object), fieldId);
		}
		return false;
	}
	private boolean onChangeForm(MutableLiveData FormObj, int fieldId) {
		// fieldId 0 signals that the observed LiveData as a whole changed, meaning it has a new
		// value. Returning true tells the base class that a rebind is needed.
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= (0x1L << 0);
			}
			return true;
		}
		return false;
	}

	@Override
	public void setForm(@Nullable MutableLiveData<WalletRegistrationForm> Form) {
		// Re-registering slot 0 stops observing any earlier LiveData and starts observing this
		// one. A null argument only stops observation.
		updateLiveDataRegistration(0, (MutableLiveData) Form);
		this.mForm = Form;
		synchronized (this) {
			mDirtyFlags |= (0x1L << 0);
		}
		// 20 is the id of the form variable, the same id setVariable matches.
		notifyPropertyChanged(20);
		super.requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 20 is accepted. Any other id returns false and leaves the binding
		// unchanged.
		if (20 == variableId) {
			setForm((MutableLiveData) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

}
