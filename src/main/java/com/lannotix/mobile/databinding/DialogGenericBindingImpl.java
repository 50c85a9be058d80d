/*
 * Binds a GenericDialogViewModel to the dialog views. Five observable fields drive the visibility
 * of the primary and close buttons and the title, message and primary-button texts, and clicks on
 * the two buttons are sent back to the view model as commands. Setters and field changes only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes the flags under the lock
 * and updates only the views whose bits are set. Clicks arrive through onPositionClick with the id
 * carried by each callback: 1 for the close button and 2 for the primary button.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel;
import com.lannotix.mobile.R;
import com.lannotix.model.GenericDialogModel;

public class DialogGenericBindingImpl extends DialogGenericBinding implements com.lannotix.mobile.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expressions take slots 5 to 7 of the bindings array.
    // Slots 0 to 4 hold the root and the four views the expressions use.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 5);
    sViewsWithIds.put(R.id.relativeLayout, 6);
    sViewsWithIds.put(R.id.imageView, 7);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback1;
  // dirty flags
  private long mDirtyFlags = -1L;

  public DialogGenericBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects eight views under root into an array, and the private constructor casts
    // each slot to the view type the base class expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogGenericBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.lannotix.layout.FontableButton) bindings[4]
        , (android.widget.ImageButton) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clears the tags mapBindings used to find these views, since the views are now held in
    // fields.
    this.primaryButton.setTag(null);
    this.closeButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    // Stores this binding on the root under the dataBinding id, so the binding can be found from
    // its root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback2 = new com.lannotix.mobile.generated.callback.OnClickListener(this, 2);
    mCallback1 = new com.lannotix.mobile.generated.callback.OnClickListener(this, 1);

    // Schedules the first full bind; until it runs, no view has been filled and neither button has
    // a click listener.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-refresh bit. Every update mask in executeBindings includes it, so all
        // five values are rewritten and both click listeners are attached.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is still owed, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setViewModel(GenericDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x20 is in every mask except the listener block, so a new view model rewrites all five
        // values and moves the observers to its fields. Example: with flags 0x20 alone, the 0x61,
        // 0x62, 0x64, 0x68 and 0x70 blocks all run, but the 0x40 listener block does not.
        mDirtyFlags |= 0x20L;
    }
    // Reports property id 1 to callbacks registered on this binding, then schedules the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean ı(int localFieldId, int fieldId) {
    // Receives the slot that updateRegistration gave an observable when that observable changes.
    // Slots 0 to 4 map to dirty bits 0x1, 0x2, 0x4, 0x8 and 0x10. An unknown slot returns false,
    // so nothing is rebound.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelField0(fieldId);
      case 1 :
        return onChangeViewModelField1(fieldId);
      case 2 :
        return onChangeViewModelField2(fieldId);
      case 3 :
        return onChangeViewModelField3(fieldId);
      case 4 :
        return onChangeViewModelField4(fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelField0(int fieldId) {
      // Only fieldId 0, the whole-value change an ObservableField reports when set, marks the bit;
      // returning true asks for a rebind. The four handlers below follow the same rule for their
      // own slots.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      else {
          return false;
      }
  }
  /**
   * Slot 1 is the close-button visibility field.
   */
  private boolean onChangeViewModelField1(int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      else {
          return false;
      }
  }
  /**
   * Slot 2 is the message text field.
   */
  private boolean onChangeViewModelField2(int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      else {
          return false;
      }
  }
  /**
   * Slot 3 is the title text field.
   */
  private boolean onChangeViewModelField3(int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
      }
      else {
          return false;
      }
  }
  /**
   * Slot 4 is the primary-button text field.
   */
  private boolean onChangeViewModelField4(int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
      }
      else {
          return false;
      }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock. A change that arrives during the bind then
      // sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelPrimaryVisibleViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPrimaryButtonVisible = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMessageText = null;
    java.lang.String viewModelMessageTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
    java.lang.String viewModelTitleTextGet = null;
    int viewModelCloseVisibleViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCloseButtonVisible = null;
    GenericDialogViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelPrimaryButtonText = null;
    java.lang.String viewModelPrimaryButtonTextGet = null;

    // 0x7f covers the five field bits plus 0x20 and 0x40, and each block below reads its value
    // only when its own bit or one of those two is set. Example: a change to messageText alone
    // leaves 0x4, so only the 0x64 block runs and only the message view is rewritten.
    if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPrimaryButtonVisible
                    viewModelIsPrimaryButtonVisible = viewModel.isPrimaryButtonVisible;
                }
                // Moves slot 0's observer to the current field, or drops it when there is no
                // field, so later changes to this field reach ı as slot 0.
                updateRegistration(0, viewModelIsPrimaryButtonVisible);


                // read viewModel.isPrimaryButtonVisible.get()
                boolean viewModelIsPrimaryButtonVisibleGet = ViewDataBinding.safeUnbox(viewModelIsPrimaryButtonVisible != null ? (java.lang.Boolean) viewModelIsPrimaryButtonVisible.mValue : null);
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelIsPrimaryButtonVisibleGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // safeUnbox turns a missing view model, field or value into false, so in those
                // cases the primary button is GONE.
                viewModelPrimaryVisibleViewVISIBLEViewGONE = viewModelIsPrimaryButtonVisibleGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCloseButtonVisible
                    viewModelIsCloseButtonVisible = viewModel.isCloseButtonVisible;
                }
                updateRegistration(1, viewModelIsCloseButtonVisible);


                // read viewModel.isCloseButtonVisible.get()
                boolean viewModelIsCloseButtonVisibleGet = ViewDataBinding.safeUnbox(viewModelIsCloseButtonVisible != null ? (java.lang.Boolean) viewModelIsCloseButtonVisible.mValue : null);
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelIsCloseButtonVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // The same null rule applies here: with no value, the close button is GONE.
                viewModelCloseVisibleViewVISIBLEViewGONE = viewModelIsCloseButtonVisibleGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageText
                    viewModelMessageText = viewModel.messageText;
                }
                updateRegistration(2, viewModelMessageText);

                if (viewModelMessageText != null) {
                    // Reads the field's stored mValue directly; a missing view model or field
                    // leaves the text null.
                    viewModelMessageTextGet = (java.lang.String) viewModelMessageText.mValue;
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                }
                updateRegistration(3, viewModelTitleText);

                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = (java.lang.String) viewModelTitleText.mValue;
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.primaryButtonText
                    viewModelPrimaryButtonText = viewModel.primaryButtonText;
                }
                updateRegistration(4, viewModelPrimaryButtonText);

                if (viewModelPrimaryButtonText != null) {
                    viewModelPrimaryButtonTextGet = (java.lang.String) viewModelPrimaryButtonText.mValue;
                }
        }
    }
    if ((dirtyFlags & 0x70L) != 0) {

        // TextViewBindingAdapter.setText skips the write when the new text matches what the view
        // already shows.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, viewModelPrimaryButtonTextGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // The listeners depend on no observable value, so they are attached only on a full refresh
        // and not when a view model is set.
        this.primaryButton.setOnClickListener(mCallback2);
        this.closeButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        this.primaryButton.setVisibility(viewModelPrimaryVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        this.closeButton.setVisibility(viewModelCloseVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageTextGet);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int position) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    GenericDialogViewModel viewModel = mViewModel;



    // Ids come from the two callbacks created in the constructor; any other id does nothing.
    switch(position) {
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // viewModel.currentModel
            GenericDialogModel viewModelCurrentModel = viewModel.currentModel;
            // viewModel.currentModel.genericDialogButton != null
            boolean viewModelCurrentModelGenericDialogButtonJavaLangObjectNull = false;
            // viewModel.currentModel.genericDialogButton
            com.lannotix.model.GenericDialogButton viewModelCurrentModelGenericDialogButton = null;


            // Each link of viewModel.currentModel.genericDialogButton is null-checked, and a
            // missing link drops the click without any command being set.
            viewModelCurrentModelGenericDialogButtonJavaLangObjectNull = (viewModelCurrentModel) != (null);
            if (viewModelCurrentModelGenericDialogButtonJavaLangObjectNull) {


                // read viewModel.currentModel.genericDialogButton
                viewModelCurrentModelGenericDialogButton = viewModelCurrentModel.getGenericDialogButton();


                viewModelCurrentModelGenericDialogButtonJavaLangObjectNull = (viewModelCurrentModelGenericDialogButton) != (null);
                // Wraps the button's action and URL in a new Event and sets it on
                // genericDialogButtonCommand for the view model's observers.
                if(viewModelCurrentModelGenericDialogButtonJavaLangObjectNull) {


                    // read viewModel.currentModel.genericDialogButton.buttonAction
                    // read viewModel.currentModel.genericDialogButton.buttonActionURL
                    viewModel.genericDialogButtonCommand.setValue(new com.lannotix.util.Event<>(new com.lannotix.dialog.generic.command.GenericDialogCommand.OnButtonClicked(viewModelCurrentModelGenericDialogButton.getButtonAction(), viewModelCurrentModelGenericDialogButton.getButtonActionURL())));
                }
            }
        }
        break;
      }
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A close click needs only the view model, not a current model, and it always sends
            // the shared OnCloseButtonClicked instance.
            viewModel.genericDialogButtonCommand.setValue(new com.lannotix.util.Event<>(com.lannotix.dialog.generic.command.GenericDialogCommand.OnCloseButtonClicked.INSTANCE));
        }
        break;
      }
    }
  }
}
