/*
 * Binds a GenericDialogViewModel to the dialog's views. Seven ObservableFields drive the views:
 * three Boolean flags set visibility, and four strings set the title, the description and the two
 * button labels. Three click listeners forward presses to the view model. setViewModel and the
 * per-field change callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock, rereads only the marked parts, moves the observable
 * registrations and writes the views. Click callbacks read mViewModel at click time.
 */
package com.lannotix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.core.generated.callback.OnClickListener;

public class DialogGenericBindingImpl extends DialogGenericBinding implements com.lannotix.core.generated.callback.OnClickListener.Listener {

    /**
     * Only the card (slot 6) and animation view (slot 7) are registered by id. Slots 0 to 5 (the
     * root, close button, title, description and the two buttons) are located by mapBindings
     * without an entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.core.R.id.card, 6);
        sViewsWithIds.put(com.lannotix.core.R.id.imageView, 7);
    }
    public final android.widget.FrameLayout rootLayout;
    /**
     * Each listener carries a fixed source id that _internalCallbackOnClick switches on.
     */
    public final OnClickListener buttonOneClickListener;
    public final OnClickListener buttonTwoClickListener;
    public final OnClickListener closeButtonClickListener;

    public DialogGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root FrameLayout, 1 close button, 2 title, 3 description, 4 button one, 5
        // button two, 6 card, 7 animation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields. It matches localFieldIds 0 to 6 in
        // onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 7
            , (com.lannotix.layout.FontableButton) bindings[4]
            , (com.lannotix.layout.FontableButton) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags on the views mapBindings located, before the root is tagged with this
        // binding.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source ids are 1 for close, 2 for button one and 3 for button two. Changing any of them
        // requires changing the matching case in _internalCallbackOnClick.
        buttonOneClickListener = new OnClickListener(this, 2);
        buttonTwoClickListener = new OnClickListener(this, 3);
        closeButtonClickListener = new OnClickListener(this, 1);
        // Runs after the listeners are created, because the rebind it schedules attaches them
        // under bit 8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 8 (0x100). Every mask tested in executeBindings includes 0x100, so
                // all seven fields are reread and the click listeners are attached again.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 76 is the binding id of the view model variable
        if (76 == variableId) {
            // A value that is not a GenericDialogViewModel makes this cast throw
            // ClassCastException.
            setViewModel((com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel ViewModel) {
        // The field is written before the flag, so the rebind that follows reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 (0x80) is part of every field mask (0x181 through 0x1c0). A new view model
            // therefore rereads all seven observables and moves their registrations.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that variable 76 changed.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, and object is
        // the ObservableField that fired. A true result means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonTwoVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCloseButtonVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleButtonTwo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitleButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 6 set no bit.
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelButtonVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is tested by mask 0x181, which updates button one's visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonTwoVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelButtonTwoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 is tested by mask 0x182, which updates button two's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseButtonVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCloseButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 is tested by mask 0x184, which updates the close button's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 3 is tested by mask 0x188, which updates the title text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 4 is tested by mask 0x190, which updates the description text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleButtonTwo(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleButtonTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 5 is tested by mask 0x1a0, which updates button two's label.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleButton(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 6 is tested by mask 0x1c0, which updates button one's label.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelButtonVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelButtonTwoVisibility = null;
        int viewModelCloseButtonVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleButtonGet = null;
        java.lang.String viewModelDescriptionGet = null;
        // Reads mViewModel once, so every read in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelTitleButtonTwoGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCloseButtonVisibility = null;
        int viewModelButtonTwoVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelButtonVisibility = null;

        // 0x1ff covers bits 0 to 8. The higher bits (0x200 to 0x4000) are only set inside this
        // pass.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 (buttonVisibility fired), bit 7 (new view model) and bit 8 (full
            // rebind). For example, setViewModel leaves 0x80, and 0x80 & 0x181 = 0x80, which is
            // nonzero, so this block runs.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonVisibility
                        viewModelButtonVisibility = viewModel.getButtonVisibility();
                    }
                    // Registering the current observable at slot 0 routes its later changes to
                    // onChangeViewModelButtonVisibility. With no view model the value is null,
                    // which leaves slot 0 unobserved.
                    updateRegistration(0, viewModelButtonVisibility);


                    // read viewModel.buttonVisibility.get()
                    boolean viewModelButtonVisibilityGet = safeUnbox(viewModelButtonVisibility != null ? viewModelButtonVisibility.get() : null);
                    if ((dirtyFlags & 0x181L) != 0) {
                        // Sets 0x1000 or 0x800 to record which branch of the ternary was taken.
                        // The inner test repeats the outer one, so it always holds here.
                        dirtyFlags |= viewModelButtonVisibilityGet ? 0x1000L : 0x800L;
                    }
                    // read viewModel.buttonVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelButtonVisibilityViewVISIBLEViewGONE = ((viewModelButtonVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x182 is bit 1, bit 7 and bit 8. It follows the same steps for button two at
            // registration slot 1.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonTwoVisibility
                        viewModelButtonTwoVisibility = viewModel.getButtonTwoVisibility();
                    }
                    updateRegistration(1, viewModelButtonTwoVisibility);


                    // read viewModel.buttonTwoVisibility.get()
                    boolean viewModelButtonTwoVisibilityGet = safeUnbox(viewModelButtonTwoVisibility != null ? viewModelButtonTwoVisibility.get() : null);
                    if ((dirtyFlags & 0x182L) != 0) {
                        dirtyFlags |= viewModelButtonTwoVisibilityGet ? 0x4000L : 0x2000L;
                    }
                    // read viewModel.buttonTwoVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelButtonTwoVisibilityViewVISIBLEViewGONE = ((viewModelButtonTwoVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x184 is bit 2, bit 7 and bit 8. It covers the close button at slot 2, recording
            // 0x400 or 0x200.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeButtonVisibility
                        viewModelCloseButtonVisibility = viewModel.getCloseButtonVisibility();
                    }
                    updateRegistration(2, viewModelCloseButtonVisibility);


                    // read viewModel.closeButtonVisibility.get()
                    boolean viewModelCloseButtonVisibilityGet = safeUnbox(viewModelCloseButtonVisibility != null ? viewModelCloseButtonVisibility.get() : null);
                    if ((dirtyFlags & 0x184L) != 0) {
                        dirtyFlags |= viewModelCloseButtonVisibilityGet ? 0x400L : 0x200L;
                    }
                    // read viewModel.closeButtonVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelCloseButtonVisibilityViewVISIBLEViewGONE = ((viewModelCloseButtonVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x188 is bit 3, bit 7 and bit 8. The title is read at slot 3, and viewModelTitleGet
            // stays null when there is no view model or no field.
            if ((dirtyFlags & 0x188L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // 0x190 covers the description at slot 4, with the same null handling.
            if ((dirtyFlags & 0x190L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(4, viewModelDescription);
                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // 0x1a0 covers button two's label at slot 5.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitleButtonTwo = null;
                    if (viewModel != null) {
                        // read viewModel.titleButtonTwo
                        viewModelTitleButtonTwo = viewModel.getTitleButtonTwo();
                    }
                    updateRegistration(5, viewModelTitleButtonTwo);
                    if (viewModelTitleButtonTwo != null) {
                        // read viewModel.titleButtonTwo.get()
                        viewModelTitleButtonTwoGet = viewModelTitleButtonTwo.get();
                    }
            }
            // 0x1c0 covers button one's label at slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitleButton = null;
                    if (viewModel != null) {
                        // read viewModel.titleButton
                        viewModelTitleButton = viewModel.getTitleButton();
                    }
                    updateRegistration(6, viewModelTitleButton);
                    if (viewModelTitleButton != null) {
                        // read viewModel.titleButton.get()
                        viewModelTitleButtonGet = viewModelTitleButton.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind (bit 8). A new view model needs no
        // reattachment because the callbacks read mViewModel when clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            this.buttonOne.setOnClickListener(buttonOneClickListener);
            this.buttonTwo.setOnClickListener(buttonTwoClickListener);
            this.closeButton.setOnClickListener(closeButtonClickListener);
        }
        // A button's label and visibility are tested with separate masks, so a label change does
        // not rewrite visibility.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonOne, viewModelTitleButtonGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.buttonOne.setVisibility(viewModelButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTwo, viewModelTitleButtonTwoGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.buttonTwo.setVisibility(viewModelButtonTwoVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.closeButton.setVisibility(viewModelCloseButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    /**
     * Called by the three OnClickListener instances with the source id given in the constructor.
     * The clicked view is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A local copy, so the null check and the call act on the same instance.
        com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Source id 2 is button one, which calls onButtonClicked. With no view model the click
            // does nothing.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                 // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onButtonClicked();
                }
                break;
            }
            // Source id 3 is button two, which calls onButtonTwoClicked.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                 // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onButtonTwoClicked();
                }
                break;
            }
            // Source id 1 is the close button, which calls onClosed. Any other id falls through
            // the switch with no effect.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                 // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClosed();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-6 are the view model's observable fields, bit 7 the view model, bit 8 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
