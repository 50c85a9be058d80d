/*
 * Binds the horizontal product tile layout, which has no data variables. It looks up the tile's
 * views by id, hands them to the parent's fields, and keeps a single dirty flag as its only state.
 * invalidateAll sets the flag and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class HomeProductTilesItemHorizontalBindingImpl extends HomeProductTilesItemHorizontalBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills. The values run from 1 to 3,
   * so slot 0 stays free for the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_promo, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.text_title, 3);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public HomeProductTilesItemHorizontalBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are needed: the root at 0 plus three ids numbered 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private HomeProductTilesItemHorizontalBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Cast indices follow the id table, so bindings[2] is the view with id iv_icon and becomes
    // ivIcon. Slot 0, the root, becomes rootLayout. The 0 passed first means no observable fields
    // are tracked.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[3]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set before requestRebind, so a rebind that runs reads it as pending. It goes
        // -1 at field init, then 1 here, then 0 after executeBindings.
        mDirtyFlags = 0x1L;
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
      // The binding holds no variables, so the value is not stored and true is returned for every
      // id.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views, so running the bindings only clears the pending flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }

}
