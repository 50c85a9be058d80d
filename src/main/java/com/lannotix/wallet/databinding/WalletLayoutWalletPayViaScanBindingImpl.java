/*
 * Binds a MutableLiveData<WalletPayViaScanForm> to the amount field. On a form change (bit 0 of
 * mDirtyFlags) or a full invalidation (bit 1), executeBindings reads the amount error message and
 * end-icon flag and applies both through FormTextFieldBindingAdapter. setForm registers the
 * LiveData at local slot 0, and onFieldChange maps its later value changes back to bit 0. All flag
 * access is synchronized on this.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.core.ui.FormTextField;
import com.lannotix.core.ui.binding.FormTextFieldBindingAdapter;
import com.lannotix.wallet.view.WalletPayViaScanForm;

public class WalletLayoutWalletPayViaScanBindingImpl extends WalletLayoutWalletPayViaScanBinding {
	public long mDirtyFlags = -1L;

	public WalletLayoutWalletPayViaScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Asks mapBindings for two tag-located slots: slot 0 is the root ConstraintLayout and slot
		// 1 the amount field. No id map is needed.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
	}

	private WalletLayoutWalletPayViaScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (FormTextField) bindings[1]);
		this.amountField.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// Leaves only bit 1 set, so the first pass applies the amount bindings even without a
		// form.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		boolean amountFieldShowEndIcon = false;
		String amountFieldPitAmountErrorMessage = null;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			// Copying and clearing under the lock makes a change during this pass schedule another
			// pass.
			this.mDirtyFlags = 0L;
		}
		MutableLiveData form = this.mForm;

		if ((dirtyFlags & 0x3L) != 0) {
			WalletPayViaScanForm formValue = null;
			if (form != null) {
				formValue = (WalletPayViaScanForm) form.getValue();
			}

			// With a null LiveData or value, the error becomes null and the end icon is hidden.
			if (formValue != null) {
				amountFieldShowEndIcon = formValue.shouldShowAmountEndIcon();

				amountFieldPitAmountErrorMessage = formValue.getAmountErrorMessage(getRoot().getContext());

			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			FormTextFieldBindingAdapter.setTextInputLayoutError(this.amountField, amountFieldPitAmountErrorMessage);
			FormTextFieldBindingAdapter.showEndIcon(this.amountField, amountFieldShowEndIcon);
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
			// Overwriting is enough because bit 1 triggers everything bit 0 would.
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
	public void setForm(@Nullable MutableLiveData<WalletPayViaScanForm> Form) {
		// Moves observation from any earlier LiveData to this one. null stops observing.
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
		// 20 is the form variable id, the same one setForm passes to notifyPropertyChanged.
		if (20 == variableId) {
			setForm((MutableLiveData) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

}
