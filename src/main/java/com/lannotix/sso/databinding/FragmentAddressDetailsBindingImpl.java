/*
 * Concrete details binding that ties the save button and the address form to the view model's form
 * LiveData. setViewModel, or setVariable with id 76, stores the model and sets a dirty bit.
 * executeBindings then reads getFormLiveData, registers it as observed local field 0, and pushes
 * the form's save-enabled state and the LiveData itself into the views. Later LiveData changes
 * arrive through onFieldChange, set bit 0x1 and schedule another pass.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.sso.R;

public class FragmentAddressDetailsBindingImpl extends FragmentAddressDetailsBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The form and the save button, slots 1 and 2, are not in this table; mapBindings finds them
    // through their layout tags, which the constructor then clears.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.btn_close, 4);
    sViewsWithIds.put(R.id.scroll_view, 5);
  }
  // dirty bits: 0x1 viewModel.formLiveData, 0x2 viewModel, 0x4 all
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAddressDetailsBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private FragmentAddressDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, index 0, for the form LiveData.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (com.lannotix.sso.account.addresses.AddressFormView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    this.addressForm.setTag(null);
    this.btnSave.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 76 is accepted; any other id leaves the model unchanged and returns false.
    if (76 == variableId) {
      setViewModel((com.lannotix.sso.account.addresses.AddressBookViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lannotix.sso.account.addresses.AddressBookViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 on its own is enough to pass the 0x7 mask in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    // Property 76 is reported changed before the rebind is requested.
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFormLiveData((androidx.lifecycle.MutableLiveData<com.lannotix.sso.account.addresses.AddressForm>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFormLiveData(androidx.lifecycle.MutableLiveData<com.lannotix.sso.account.addresses.AddressForm> ObservableField, int fieldId) {
    // Only field id 0 sets 0x1, so that the next pass rereads the form value.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Any dependency bit (0x1, 0x2 or 0x4) leads to the same full recomputation, because both
    // guards use the mask 0x7.
    com.lannotix.sso.account.addresses.AddressBookViewModel viewModel = mViewModel;
    boolean viewModelFormLiveDataSaveButtonEnabled = false;
    com.lannotix.sso.account.addresses.AddressForm viewModelFormLiveDataValue = null;
    androidx.lifecycle.MutableLiveData<com.lannotix.sso.account.addresses.AddressForm> viewModelFormLiveData = null;

    if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelFormLiveData = viewModel.getFormLiveData();
            }
            // Called even when the LiveData is null, so the LiveData of a replaced or cleared
            // model stops being observed.
            updateLiveDataRegistration(0, viewModelFormLiveData);

            if (viewModelFormLiveData != null) {
                viewModelFormLiveDataValue = viewModelFormLiveData.getValue();
            }

            // A null model, LiveData or value leaves the flag at its initial false, so the save
            // button is disabled until the form reports it enabled.
            if (viewModelFormLiveDataValue != null) {
                viewModelFormLiveDataSaveButtonEnabled = viewModelFormLiveDataValue.isSaveButtonEnabled();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.btnSave.setEnabled(viewModelFormLiveDataSaveButtonEnabled);
        // The form view is handed the LiveData object itself, possibly null, rather than its
        // current value.
        com.lannotix.sso.account.addresses.AddressFormView.setLiveData(this.addressForm, viewModelFormLiveData);
    }
  }
}
