/*
 * Concrete binding for add_guest_button_item, with no bound variables. The constructor maps the
 * two buttons into an array by their ids, passes them to the parent constructor, tags the root and
 * requests an initial rebind. That rebind only resets mDirtyFlags, because there are no
 * expressions to evaluate. The flag is shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.faces.R;

public class AddGuestButtonItemBindingImpl extends AddGuestButtonItemBinding {

  /**
   * btn_check_status is index 1 and btn_check_in is index 2, the reverse of the parent
   * constructor's parameter order.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_check_status, 1);
    sViewsWithIds.put(R.id.btn_check_in, 2);
  }

  public AddGuestButtonItemBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private AddGuestButtonItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes btnCheckIn first, so bindings[2] comes before bindings[1]; swapping the
    // indices would cross the two button fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one dirty bit is used, because the layout declares nothing to bind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until the first executeBindings clears the flag.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * All-ones until the constructor's invalidateAll sets it to 0x1L.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
