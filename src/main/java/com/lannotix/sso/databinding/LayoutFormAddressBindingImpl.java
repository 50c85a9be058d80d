/*
 * Binds an AddressForm held in LiveData to the address form's fields: error messages, end icons,
 * country, dial code and state text, and the action hint's visibility. setForm and LiveData change
 * notices set bits in dirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, reads each value from the form once, and pushes the values through
 * FormTextFieldBindingAdapter. The first pass after construction comes from invalidateAll, which
 * also applies fixed end-icon settings that only a full invalidation reapplies.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.sso.account.addresses.AddressForm;

/**
 * Implementation of {@link LayoutFormAddressBinding}.
 */
public class LayoutFormAddressBindingImpl extends LayoutFormAddressBinding {
  /**
   * Only title and check_preferred are found by id, into slots 11 and 12; slots 1 to 10 hold the
   * views with binding expressions and are filled from their view tags, which the constructor then
   * clears.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(com.lannotix.sso.R.id.title, 11);
    viewIdMap.put(com.lannotix.sso.R.id.check_preferred, 12);
  }

  // 0x1: form changed, 0x2: full rebind pending
  public long dirtyFlags = -1L;

  public LayoutFormAddressBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots hold the root at 0, the tagged views at 1 to 10 and the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
  }

  private LayoutFormAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the slots in the base class's parameter order, for example slot 7 as addressLine and
    // slot 12 as preferredCheckBox; localFieldCount 1 reserves local field 0 for the form
    // LiveData.
    super(bindingComponent, root, 1, (com.lannotix.core.ui.FormTextField) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatCheckBox) bindings[12], (com.lannotix.core.ui.FormTextField) bindings[9], (com.lannotix.core.ui.FormTextField) bindings[3], (com.lannotix.core.ui.FormMenuField) bindings[6], (com.lannotix.core.ui.FormMenuField) bindings[4], (com.lannotix.core.ui.FormTextField) bindings[2], (com.lannotix.core.ui.FormTextField) bindings[5], (com.lannotix.core.ui.FormTextField) bindings[8], (com.lannotix.core.ui.FormMenuField) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[11]);
    // Clears the lookup tags on each bound view and on the root; title and the check box were
    // found by id and are not touched.
    this.addressLine.setTag(null);
    this.actionHint.setTag(null);
    this.city.setTag(null);
    this.contactName.setTag(null);
    this.country.setTag(null);
    this.dialCode.setTag(null);
    this.label.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.mobileNumber.setTag(null);
    this.postCode.setTag(null);
    this.state.setTag(null);
    setRootTag(root);
    // Sets 0x2 so that the first pass applies both the form values and the fixed end icons.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x2 alone makes both blocks of
            // executeBindings run: (0x2 & 0x3) != 0 covers the form values too.
            dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller that this layout has no such variable; a
    // value of the wrong type fails at the cast.
    if (19 == variableId) {
      setForm((MutableLiveData<AddressForm>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the form LiveData registered in setForm, and no other local field is
    // observed.
    switch (localFieldId) {
      case 0 :
        return onChangeForm((androidx.lifecycle.MutableLiveData<com.lannotix.sso.account.addresses.AddressForm>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeForm(MutableLiveData<AddressForm> form, int fieldId) {
    // field id 0 stands for a change of the whole value
    if (fieldId == 0) {
      // Sets only the form bit, so the next pass refreshes the form values but skips the fixed end
      // icons guarded by 0x2; returning true makes the base class schedule that pass.
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setForm(MutableLiveData<AddressForm> form) {
    // Registering first moves observation from any earlier LiveData to this one, so only its
    // changes reach onFieldChange, and passing null just drops the old observation; LiveData is
    // observed only once the binding has a lifecycle owner.
    updateLiveDataRegistration(0, form);
    this.form = form;
    synchronized (this) {
        // OR keeps a pending 0x2, so calling setForm right after construction gives 0x2 | 0x1 =
        // 0x3.
        dirtyFlags |= 0x1L;
    }
    // 19: binding id of the form variable
    notifyPropertyChanged(19);
    // Schedules executeBindings rather than running it, so several changes before the next frame
    // lead to a single pass.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copies and clears dirtyFlags under the lock, so a change that arrives during this pass sets
    // fresh bits and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String formAddressLineErrorMessage = null;
    MutableLiveData<AddressForm> form = this.form;
    AddressForm formValue = null;
    String formCountryName = null;
    String formPostCodeErrorMessage = null;
    String formCityErrorMessages = null;
    String formMobileNumberErrorMessage = null;
    boolean formShouldShowCityEndIcon = false;
    String formLabelErrorMessage = null;
    String formContactNameErrorMessage = null;
    String formDialCodeErrorMessage = null;
    String formDialCodeForDisplay = null;
    String formCountryNameCountryText = null;
    int actionHintVisibleAndActionEnabledViewGONEViewVISIBLE = 0;
    boolean formShouldShowPostCodeEndIcon = false;
    String formState = null;
    boolean formShouldShowContactNameEndIcon = false;
    boolean formShouldShowAddressLineEndIcon = false;
    boolean formShouldShowLabelEndIcon = false;
    String formStateErrorMessage = null;
    boolean formShouldShowMobileNumberEndIcon = false;
    boolean formIsActionButtonEnabled = false;
    String formCountryErrorMessage = null;
    String formStateText = null;
    boolean formCountryNameIsNull = false;
    boolean formStateIsNull = false;
    // Either 0x1 or 0x2 means the form may have changed, so every value is read again; with a null
    // form or a null value, every string stays null and every boolean stays false.
    if ((dirtyFlags & 0x3L) != 0) {

        if (form != null) {
          // read form.getValue()
          formValue = form.getValue();
        }


        // Only the messages that need a Context take one, and they get the root view's context.
        if (formValue != null) {
          // read form.getMobileNumberErrorMessage(getRoot().getContext())
          formMobileNumberErrorMessage = formValue.getMobileNumberErrorMessage(getRoot().getContext());
          // read form.shouldShowCityEndIcon()
          formShouldShowCityEndIcon = formValue.shouldShowCityEndIcon();
          // read form.getLabelErrorMessage(getRoot().getContext())
          formLabelErrorMessage = formValue.getLabelErrorMessage(getRoot().getContext());
          // read form.getContactNameErrorMessage(getRoot().getContext())
          formContactNameErrorMessage = formValue.getContactNameErrorMessage(getRoot().getContext());
          // read form.getDialCodeErrorMessage()
          formDialCodeErrorMessage = formValue.getDialCodeErrorMessage();
          // read form.getCountryName()
          formCountryName = formValue.getCountryName();
          // read form.shouldShowPostCodeEndIcon()
          formShouldShowPostCodeEndIcon = formValue.shouldShowPostCodeEndIcon();
          // read form.shouldShowContactNameEndIcon()
          formShouldShowContactNameEndIcon = formValue.shouldShowContactNameEndIcon();
          // read form.shouldShowAddressLineEndIcon()
          formShouldShowAddressLineEndIcon = formValue.shouldShowAddressLineEndIcon();
          // read form.shouldShowLabelEndIcon()
          formShouldShowLabelEndIcon = formValue.shouldShowLabelEndIcon();
          // read form.getCityErrorMessages(getRoot().getContext())
          formCityErrorMessages = formValue.getCityErrorMessages(getRoot().getContext());
          // read form.getState()
          formState = formValue.getState();
          // read form.getStateErrorMessage()
          formStateErrorMessage = formValue.getStateErrorMessage();
          // read form.shouldShowMobileNumberEndIcon()
          formShouldShowMobileNumberEndIcon = formValue.shouldShowMobileNumberEndIcon();
          // read form.getPostCodeErrorMessage(getRoot().getContext())
          formPostCodeErrorMessage = formValue.getPostCodeErrorMessage(getRoot().getContext());
          // read form.isActionButtonEnabled()
          formIsActionButtonEnabled = formValue.isActionButtonEnabled();
          // read form.getAddressLineErrorMessage(getRoot().getContext())
          formAddressLineErrorMessage = formValue.getAddressLineErrorMessage(getRoot().getContext());
          // read form.getCountryErrorMessage()
          formCountryErrorMessage = formValue.getCountryErrorMessage();
          // read form.getDialCodeForDisplay()
          formDialCodeForDisplay = formValue.getDialCodeForDisplay();
        }
        // Records in the local copy which side of isActionButtonEnabled was taken; this.dirtyFlags
        // itself stays cleared.
        if ((dirtyFlags & 0x3L) != 0) {
          if (formIsActionButtonEnabled) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }


        // read form.getCountryName() == null
        formCountryNameIsNull = (formCountryName) == (null);


        // read form.getState() == null
        formStateIsNull = (formState) == (null);
        // read form.isActionButtonEnabled() ? View.VISIBLE : View.GONE
        actionHintVisibleAndActionEnabledViewGONEViewVISIBLE = ((formIsActionButtonEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // Null country and state names are turned into "" just below, so enableField never gets
        // null for those two fields: getState() returning null gives formStateText "", which goes
        // to the state field.
        if ((dirtyFlags & 0x3L) != 0) {
          if (formCountryNameIsNull) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (formStateIsNull) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


        // read form.getCountryName() == null ? "" : form.getCountryName()
        formCountryNameCountryText = ((formCountryNameIsNull) ? ("") : (formCountryName));
        // read form.getState() == null ? "" : form.getState()
        formStateText = ((formStateIsNull) ? ("") : (formState));
    }
    // Pushes every value derived from the form on both 0x1 and 0x2, so the views always receive
    // what was read above, including the null and default values when no form is set.
    if ((dirtyFlags & 0x3L) != 0) {

      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.addressLine, formAddressLineErrorMessage);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.addressLine, formShouldShowAddressLineEndIcon);
      // The hint is VISIBLE only when isActionButtonEnabled is true and GONE otherwise, including
      // when no form is set.
      this.actionHint.setVisibility(actionHintVisibleAndActionEnabledViewGONEViewVISIBLE);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.city, formCityErrorMessages);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.city, formShouldShowCityEndIcon);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.contactName, formContactNameErrorMessage);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.contactName, formShouldShowContactNameEndIcon);
      // For the three menu fields, enableField takes the display text, while their end icons are
      // set only in the 0x2 block below.
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableField(this.country, formCountryNameCountryText);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.country, formCountryErrorMessage);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableField(this.dialCode, formDialCodeForDisplay);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.dialCode, formDialCodeErrorMessage);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.label, formLabelErrorMessage);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.label, formShouldShowLabelEndIcon);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.mobileNumber, formMobileNumberErrorMessage);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.mobileNumber, formShouldShowMobileNumberEndIcon);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.postCode, formPostCodeErrorMessage);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.postCode, formShouldShowPostCodeEndIcon);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableField(this.state, formStateText);
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.state, formStateErrorMessage);
    }
    // Only a full invalidation reapplies these constants: icons on for country and state, off for
    // dial code; a form change that sets only 0x1 skips them.
    if ((dirtyFlags & 0x2L) != 0) {

      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.country, (true));
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.dialCode, (false));
      com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.state, (true));
    }
  }
}
