/*
 * Binds the delete-photo dialog layout across six slots: the root and the close icon are found by
 * tag and the other four views by id. Its one variable, the close listener, is set through
 * setOnCloseClicked or setVariable id 41. Either path marks bit 0x1, and the next executeBindings
 * attaches the listener to the close icon.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class FragmentChatDialogDeletePhotoBindingImpl extends FragmentChatDialogDeletePhotoBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 2 to 5; slot 1, the close icon, is not listed because it is found by tag.
    sViewsWithIds.put(R.id.dialogTitle, 2);
    sViewsWithIds.put(R.id.dialogMessage, 3);
    sViewsWithIds.put(R.id.button_delete, 4);
    sViewsWithIds.put(R.id.button_cancel, 5);
  }

  public FragmentChatDialogDeletePhotoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private FragmentChatDialogDeletePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields are registered, and onFieldChange returns false for any change.
    super(bindingComponent, root, 0
        , (com.lannotix.phoenix.components.ButtonView) bindings[5]
        , (com.lannotix.phoenix.components.ButtonView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.closeImageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the invalidate-all bit and falls inside the 0x3 mask, so the next pass
        // re-attaches the listener even if it never changed.
        mDirtyFlags = 0x2L;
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
  public void setOnCloseClicked(View.OnClickListener CloseClicked) {
    this.mCloseClicked = CloseClicked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 41 is also the id setVariable accepts for this listener.
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    if (41 == variableId) {
      setOnCloseClicked((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener closeClicked = mCloseClicked;

    // Mask 0x3 is the listener bit 0x1 or the invalidate-all bit 0x2; a null listener is passed
    // through as is and replaces any earlier one.
    if ((dirtyFlags & 0x3L) != 0) {
        this.closeImageView.setOnClickListener(closeClicked);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): closeClicked
        flag 1 (0x2L): null
    flag mapping end*/
}
