/*
 * Concrete binding for the travel-document preview sheet, driven by the formStatus LiveData.
 * setFormStatus, called directly or through setVariable with id 20, registers the LiveData in
 * local slot 0 and sets dirty bit 0x1. onFieldChange sets that same bit when the LiveData's value
 * changes. executeBindings takes a snapshot of the flags under the lock, clears them, reads the
 * form, and updates docPreview and the scroll view's bottom padding. Bit 0x2 means invalidate-all.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.faces.R;
import com.lannotix.faces.SolleBexForm;
import com.lannotix.faces.ui.steps.views.SolleBexFormPreview;

public class BottomSheetSolleBexPreviewBindingImpl extends BottomSheetSolleBexPreviewBinding {

  /**
   * Indices 1 and 2 are missing because nestedScrollView and docPreview carry binding expressions
   * and are found by their binding tags rather than listed ids; 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.handle, 4);
    sViewsWithIds.put(R.id.icon, 5);
    sViewsWithIds.put(R.id.footer_space, 6);
    sViewsWithIds.put(R.id.btn_update_passport, 7);
  }

  public BottomSheetSolleBexPreviewBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots hold the root plus seven views at indices 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private BottomSheetSolleBexPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves one observable slot, slot 0, for the formStatus
    // LiveData.
    super(bindingComponent, root, 1
        , (com.lannotix.phoenix.components.ButtonView) bindings[7]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.lannotix.faces.ui.steps.views.SolleBexFormPreview) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // These two views were found by their binding tags, so the tags are cleared after mapping and
    // do not stay on the views.
    this.docPreview.setTag(null);
    this.nestedScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the invalidate-all bit, kept apart from the variable bit 0x1L; executeBindings
        // tests both together through the mask 0x3L.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 20 is the id of the formStatus variable
    if (20 == variableId) {
      setFormStatus((MutableLiveData<SolleBexForm>) variable);
    }
    else {
      // Any other id is refused, so callers learn that this layout lacks that variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFormStatus(MutableLiveData<SolleBexForm> FormStatus) {
    // Stops observing the previous LiveData and observes the new one in slot 0. Its changes reach
    // onFieldChange only while a lifecycle owner is set on the binding.
    updateLiveDataRegistration(0, FormStatus);
    this.mFormStatus = FormStatus;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property-change listeners for id 20 are told before the rebind is scheduled.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, so every other id returns false and no rebind
        // follows.
        return onChangeFormStatus((MutableLiveData<SolleBexForm>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFormStatus(MutableLiveData<SolleBexForm> FormStatus, int fieldId) {
    // field id 0 stands for a change of the whole value
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class to schedule a rebind.
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    float dimensionBtnUpdateDocPanelBottomMargin = 0f;
    boolean formStatusIsDocUpdate = false;
    SolleBexForm formStatusGetValue = null;

    synchronized(this) {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets them again and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass uses the same LiveData reference even if
    // setFormStatus runs meanwhile.
    LiveData formStatus = mFormStatus;
    if ((dirtyFlags & 0x3L) != 0) {



                // A null LiveData or a null value leaves formStatusGetValue null, and isDocUpdate
                // stays false.
                if (formStatus != null) {
                    // read formStatus.getValue()
                    formStatusGetValue = ((SolleBexForm) formStatus.getValue());
                }


                if (formStatusGetValue != null) {
                    // read formStatus.getValue().isDocUpdate()
                    formStatusIsDocUpdate = ((formStatusGetValue).isDocUpdate());
                }
        // Bit 0x8 records the doc-update branch and bit 0x4 the other branch, in the local copy
        // only.
        if((dirtyFlags & 0x3L) != 0) {
            if(formStatusIsDocUpdate) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                // Example: when isDocUpdate is true, the padding is _36sdp converted to pixels by
                // getDimension. When it is false, or there is no form, the padding is 0.
                dimensionBtnUpdateDocPanelBottomMargin = formStatusIsDocUpdate ? nestedScrollView.getResources().getDimension(R.dimen._36sdp) : 0.0f;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs on invalidate-all or after any variable or value change; a null form is handed to
        // the adapter as is.
        SolleBexFormPreview.setFormStatusPreview(this.docPreview, formStatusGetValue);
        com.lannotix.core.ui.binding.CoreBindingAdapter.setLayoutPaddingBottom(this.nestedScrollView, dimensionBtnUpdateDocPanelBottomMargin);
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
