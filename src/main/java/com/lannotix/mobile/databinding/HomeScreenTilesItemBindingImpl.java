/*
 * Finds the views of the home screen tile layout by id and passes them to the parent constructor.
 * Because the layout binds no variables, a single dirty flag is the only binding state. The
 * constructor ends with invalidateAll, so a new binding starts with a rebind pending until
 * executeBindings clears the flag.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class HomeScreenTilesItemBindingImpl extends HomeScreenTilesItemBinding {

  /**
   * Each id maps to the index mapBindings writes the matching view to, from 1 to 4. Index 0 is
   * never listed here.
   */
  public static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.iv_shimmer, 2);
    sViewsWithIds.put(R.id.view_image_dummy, 3);
    sViewsWithIds.put(R.id.text_title, 4);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public HomeScreenTilesItemBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots are needed: the root at 0 plus the four ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private HomeScreenTilesItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast index comes from the id table. For example, bindings[3] holds view_image_dummy and
    // bindings[0] is the root linear layout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[4]
        , (android.view.View) bindings[3]
        );
    // Clears the tag on the root layout once its view has been placed in its slot.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, after the fields and root tag are set, so the first rebind sees fully built
    // state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks everything as needing a rebind. Any non-zero value makes
        // hasPendingBindings return true.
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
      // No variables exist for this layout, so the value is not stored and true is returned
      // whatever the id.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing bound to the views, this only resets the flag to 0, which ends the pending
      // state.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never ask for a rebind.
    return false;
  }

}
