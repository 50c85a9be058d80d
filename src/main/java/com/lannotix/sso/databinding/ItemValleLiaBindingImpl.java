/*
 * Finds the item's views, marks the binding as pending, and clears that state once bound. The
 * constructor maps the inflated tree into an array whose slots follow viewIdMap, passes those
 * slots to ItemValleLiaBinding, and calls invalidateAll, which sets dirtyFlags and asks for a
 * rebind. executeBindings then only resets dirtyFlags, since this layout binds no values, so
 * hasPendingBindings reports false after the first pass.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Implementation of {@link ItemValleLiaBinding}.
 */
public class ItemValleLiaBindingImpl extends ItemValleLiaBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills: icon_edit to 1, name to 2
   * and dateOfBirth to 3, with the root at slot 0.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(com.lannotix.sso.R.id.icon_edit, 1);
    viewIdMap.put(com.lannotix.sso.R.id.name, 2);
    viewIdMap.put(com.lannotix.sso.R.id.dateOfBirth, 3);
  }

  /**
   * Nonzero means a rebind is pending; it is read and written only under the instance lock.
   */
  public long dirtyFlags = -1L;

  public ItemValleLiaBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots hold the root plus the three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ItemValleLiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (dateOfBirth) becomes dateOfBirthText and slot 2 (name) becomes nameText;
    // localFieldCount is 0 because nothing is observed.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the new binding dirty so that the first scheduled pass runs executeBindings.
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
            dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
      boolean variableSet = true;
          return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change notice can call for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, because there are no expressions to apply.
      this.dirtyFlags = 0;
    }
  }
}
