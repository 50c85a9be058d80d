/*
 * Concrete binding that collects the layout's three views, clears the root's tag and raises a
 * dirty flag. Its only effect is to report pending work, because executeBindings sets no view
 * state and just clears the flag.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;


public class ItemObreliaActionGamesLayoutBindingImpl extends ItemObreliaActionGamesLayoutBinding {

  /**
   * Maps view ids to slots in the array that mapBindings fills; slot 0, the root, has no entry.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.chat.R.id.ivActionGame, 1);
    sViewsWithIds.put(com.lannotix.chat.R.id.tvActionGameName, 2);
  }

  /**
   * mapBindings gathers 3 views into slots 0 to 2, which the private constructor casts and passes
   * up; a view of the wrong type fails the cast.
   */
  public ItemObreliaActionGamesLayoutBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ItemObreliaActionGamesLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.lannotix.phoenix.components.AvatarView) bindings[1]
        , (com.lannotix.phoenix.components.TextView) bindings[2]
        );
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
