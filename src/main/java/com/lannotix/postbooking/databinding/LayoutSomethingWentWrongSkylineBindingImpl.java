/*
 * Binds the error layout, a ScrollView holding an image, a title, a subtitle and a retry button,
 * and has no variables to set. The id table assigns slots 1 to 4 and the root takes slot 0, which
 * gives the five-slot array. The private constructor passes the views to the superclass as button,
 * image, subtitle, title, which are slots 4, 1, 3 and 2. invalidateAll sets the dirty flag,
 * hasPendingBindings reads it and executeBindings clears it, each inside a block synchronized on
 * the instance.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotix.postbooking.R;

/**
 * Binds the data to the view.
 */
public class LayoutSomethingWentWrongSkylineBindingImpl extends LayoutSomethingWentWrongSkylineBinding {

  /**
   * Sparse array for the views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSomethingWentWrong, 1);
    sViewsWithIds.put(R.id.textViewTitle, 2);
    sViewsWithIds.put(R.id.textViewSubTitle, 3);
    sViewsWithIds.put(R.id.buttonRetry, 4);
  }

  /**
   * Stores the state of the binding.
   */
  public long dirtyFlags = -1L;

  public LayoutSomethingWentWrongSkylineBindingImpl(DataBindingComponent bindingComponent, @NonNull View _root) {
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 5, null, sViewsWithIds));
  }

  private LayoutSomethingWentWrongSkylineBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    super(bindingComponent, _root, 0, (com.lannotix.phoenix.components.ButtonView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.lannotix.phoenix.components.TextView) bindings[3]
        , (com.lannotix.phoenix.components.TextView) bindings[2]);
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can later be fetched from that view.
    setRootTag(_root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
      dirtyFlags = 0L;
    }
  }
}
