/*
 * Binds the activate-pass layout: it maps the inflated views into an indexed array, tracks changes
 * in a bit mask and, on each pass, pushes the three variables and the view model's watchers and
 * error LiveData into the views. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears that mask under the lock and
 * touches only the views whose bits are set. The included no-connection layout is a child binding
 * that is invalidated, given the lifecycle owner and run together with this one.
 */
package com.lannotix.teltezo.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.teltezo.R;
import com.lannotix.teltezo.viewmodel.ActivatePassViewModel;

public class FragmentActivatePassBindingImpl extends FragmentActivatePassBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots match the bindings array that mapBindings fills. The include entry says
        // the view at slot 1 (rootLayout) holds layout_no_connection, whose binding lands in slot
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_connection"},
            new int[] {6},
            new int[] {com.lannotix.core.R.layout.layout_no_connection});
        // Maps view ids to slots 7 to 18. Slots 0 to 6 are filled otherwise: the root, the tagged
        // views and the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.main_content, 9);
        sViewsWithIds.put(R.id.redemption_greeting_message, 10);
        sViewsWithIds.put(R.id.redemption_message, 11);
        sViewsWithIds.put(R.id.warning_layout, 12);
        sViewsWithIds.put(R.id.warning, 13);
        sViewsWithIds.put(R.id.warning_msg, 14);
        sViewsWithIds.put(R.id.redemption_name_msg, 15);
        sViewsWithIds.put(R.id.redemption_msg, 16);
        sViewsWithIds.put(R.id.bottom_app_bar, 17);
        sViewsWithIds.put(R.id.passes_subscribed, 18);
    }

    public FragmentActivatePassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot, which the private
        // constructor then casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentActivatePassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots for the last-name error LiveData (0), the first-name error
        // LiveData (1) and the included layout (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.lannotix.core.databinding.LayoutNoConnectionBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.Button) bindings[5]
            , (com.lannotix.core.ui.FormTextField) bindings[3]
            , (com.lannotix.core.ui.FormTextField) bindings[2]
            , (com.lannotix.core.ui.FormMenuField) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find these views, now that the binding holds
        // direct references to them.
        this.rootLayout.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Makes the included binding a child of this one, so its rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.noConnectionLayout);
        this.submitButton.setTag(null);
        this.lastNameField.setTag(null);
        this.firstNameField.setTag(null);
        this.nationalityField.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; without it the fields and the
        // button would stay unbound until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because the full-rebind bit already covers
            // every expression.
            mDirtyFlags = 0x100L;
        }
        // The child is invalidated too, since executeBindings runs the child's pass at the end of
        // this one.
        noConnectionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding or the included one still has changes not yet pushed to
        // the views.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noConnectionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids are the ones passed to notifyPropertyChanged by the setters
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids leave variableSet false so the caller can tell this layout does not declare
        // that variable. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (27 == variableId) {
            setIsUpdate((Boolean) variable);
        }
        else if (36 == variableId) {
            setNationality((String) variable);
        }
        else if (76 == variableId) {
            setViewModel((ActivatePassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        noConnectionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under. Returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastNameErrorLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstNameErrorLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeNoConnectionLayout((com.lannotix.core.databinding.LayoutNoConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastNameErrorLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLastNameErrorLiveData, int fieldId) {
        // fieldId 0 means the whole object changed, which is how LiveData updates arrive. Any
        // other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameErrorLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFirstNameErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoConnectionLayout(com.lannotix.core.databinding.LayoutNoConnectionBinding NoConnectionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIsUpdate(Boolean IsUpdate) {
        this.mIsUpdate = IsUpdate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged only informs observers of this binding's variables and does not
        // update views, hence the requestRebind after it. Each call rebinds even when the value is
        // unchanged.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setNationality(String Nationality) {
        this.mNationality = Nationality;
        synchronized(this) {
            // Only 0x40 is marked, so the next pass reruns just the nationality field's
            // enableField call.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ActivatePassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model marks 0x80, which the next pass uses to refetch all three watchers
            // and re-register both error LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive while views are being updated
        // set fresh bits and get their own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so one pass uses a consistent set of values even if
        // a setter runs meanwhile.
        java.lang.Boolean isUpdate = mIsUpdate;
        java.lang.String nationality = mNationality;
        com.lannotix.teltezo.viewmodel.ActivatePassViewModel viewModel = mViewModel;
        java.lang.String viewModelSubmitButtonValueViewModelGetDialogTryAgain = null;
        float lastNameFieldAndroidDimenDp0LastNameFieldResourcesGetDimensionLastNameFieldResourcesGetDimensionR_dimenDp_16BooleanGetViewModelLastNameErrorLiveDataInt0DpToFloat = 0f;
        float firstNameFieldAndroidDimenDp0FirstNameFieldResourcesGetDimensionFirstNameFieldResourcesGetDimensionR_dimenDp_16BooleanGetViewModelFirstNameErrorLiveDataInt0DpToFloat = 0f;
        TextWatcher viewModelFirstNameTextWatcher = null;
        TextWatcher viewModelLastNameTextWatcher = null;
        boolean booleanGetViewModelLastNameErrorLiveDataInt0 = false;
        TextWatcher viewModelUserNationalityTextWatcher = null;
        boolean booleanGetViewModelFirstNameErrorLiveDataInt0 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLastNameErrorLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFirstNameErrorLiveData = null;

        if ((dirtyFlags & 0x108L) != 0) {
            if (androidx.databinding.ViewDataBinding.safeUnbox(isUpdate)) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // This runs when isUpdate changes or on a full rebind. safeUnbox maps null to false,
            // so a null or false isUpdate gives ud_submit and true gives ud_btn_update.
            viewModelSubmitButtonValueViewModelGetDialogTryAgain = (androidx.databinding.ViewDataBinding.safeUnbox(isUpdate)) ? submitButton.getResources().getString(R.string.ud_btn_update) : submitButton.getResources().getString(R.string.ud_submit);
        }
        // 0x183 collects every bit that can change a watcher or the error-driven padding: full
        // rebind, view model and either error LiveData.
        if ((dirtyFlags & 0x183L) != 0) {

            // Watchers are refetched only when the view model itself changed or on a full rebind,
            // not when an error value changes.
            if ((dirtyFlags & 0x180L) != 0) {

                viewModelUserNationalityTextWatcher=(viewModel!=null)?viewModel.getUserNationalityTextWatcher():null;
                viewModelLastNameTextWatcher=(viewModel!=null)?viewModel.getUserLastNameTextWatcher():null;
                viewModelFirstNameTextWatcher=(viewModel!=null)?viewModel.getUserFirstNameTextWatcher():null;
            }
            if ((dirtyFlags & 0x181L) != 0) {

                viewModelLastNameErrorLiveData = (viewModel != null) ? viewModel.getLastNameErrorLiveData() : null;
                // Replaces the observation in slot 0 with the new LiveData, or drops it when null,
                // so later value changes call onFieldChange with localFieldId 0.
                com.lannotix.teltezo.databinding.FragmentActivatePassBindingImpl.this.updateLiveDataRegistration(0, viewModelLastNameErrorLiveData);

                // safeUnbox turns a missing LiveData or a null value into 0, and 0 > -1 is true.
                // For example, -1 gives false, while 0 or 5 gives true.
                booleanGetViewModelLastNameErrorLiveDataInt0 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLastNameErrorLiveData != null) ? viewModelLastNameErrorLiveData.getValue() : null) > (-1);
                if((dirtyFlags & 0x181L) != 0) {
                    if(booleanGetViewModelLastNameErrorLiveDataInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // True selects dp_0 and false selects dp_16. getDimension returns that size in
                // pixels for the current display.
                lastNameFieldAndroidDimenDp0LastNameFieldResourcesGetDimensionLastNameFieldResourcesGetDimensionR_dimenDp_16BooleanGetViewModelLastNameErrorLiveDataInt0DpToFloat = lastNameField.getResources().getDimension((booleanGetViewModelLastNameErrorLiveDataInt0) ? R.dimen.dp_0 : R.dimen.dp_16);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                viewModelFirstNameErrorLiveData = (viewModel != null) ? viewModel.getFirstNameErrorLiveData() : null;
                // The same registration in slot 1 for the first name, so its updates arrive as
                // localFieldId 1.
                com.lannotix.teltezo.databinding.FragmentActivatePassBindingImpl.this.updateLiveDataRegistration(1, viewModelFirstNameErrorLiveData);

                booleanGetViewModelFirstNameErrorLiveDataInt0 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelFirstNameErrorLiveData != null) ? viewModelFirstNameErrorLiveData.getValue() : null) > (-1);
                if((dirtyFlags & 0x182L) != 0) {
                    if(booleanGetViewModelFirstNameErrorLiveDataInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // Same rule as for the last name: a value above -1, or no value at all, gives dp_0
                // bottom padding; -1 or below gives dp_16.
                firstNameFieldAndroidDimenDp0FirstNameFieldResourcesGetDimensionFirstNameFieldResourcesGetDimensionR_dimenDp_16BooleanGetViewModelFirstNameErrorLiveDataInt0DpToFloat = firstNameField.getResources().getDimension((booleanGetViewModelFirstNameErrorLiveDataInt0) ? R.dimen.dp_0 : R.dimen.dp_16);
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelSubmitButtonValueViewModelGetDialogTryAgain);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.lastNameField, lastNameFieldAndroidDimenDp0LastNameFieldResourcesGetDimensionLastNameFieldResourcesGetDimensionR_dimenDp_16BooleanGetViewModelLastNameErrorLiveDataInt0DpToFloat);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // No method here sets 0x10, so this runs only on full rebinds and always passes null.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableField(this.lastNameField, null);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // All three watchers are reapplied together. A null view model passes null for each of
            // them.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextChangedListener(this.lastNameField, viewModelLastNameTextWatcher);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextChangedListener(this.firstNameField, viewModelFirstNameTextWatcher);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextChangedListener(this.nationalityField, viewModelUserNationalityTextWatcher);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.firstNameField, firstNameFieldAndroidDimenDp0FirstNameFieldResourcesGetDimensionFirstNameFieldResourcesGetDimensionR_dimenDp_16BooleanGetViewModelFirstNameErrorLiveDataInt0DpToFloat);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // As with the last-name field, no method here sets 0x20, so this runs only with full
            // rebinds.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableField(this.firstNameField, null);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The value is constant, so it is applied only on a full rebind.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.nationalityField, true);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // Runs when nationality changes or on a full rebind, passing the nationality string
            // even when it is null.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableField(this.nationalityField, nationality);
        }
        // The child binding runs its own pending changes last, within the same pass.
        executeBindingsOn(noConnectionLayout);
    }
    // dirty flag bits: 0x1 last name error, 0x2 first name error, 0x4 no connection layout,
    // 0x8 isUpdate, 0x40 nationality, 0x80 viewModel, 0x100 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
