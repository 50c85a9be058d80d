/*
 * Connects the inflated native ad widget to its binding. mapBindings places six views by id, five
 * go to the parent's fields, and the root constraint layout has its tag cleared. No variables or
 * observed fields exist, so a dirty flag set by invalidateAll and cleared by executeBindings is
 * the only state.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class ItemHomeAdsWidgetBindingImpl extends ItemHomeAdsWidgetBinding {

  /**
   * Slots 1 to 5 are listed here. Slot 0 is the root constraint layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.google_ads_layout, 1);
    sViewsWithIds.put(R.id.nativeAds, 2);
    sViewsWithIds.put(R.id.adsImage, 3);
    sViewsWithIds.put(R.id.ads_headline, 4);
    sViewsWithIds.put(R.id.ads_call_to_action, 5);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public ItemHomeAdsWidgetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are needed: the root plus five ids. The count must exceed the highest slot, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ItemHomeAdsWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow the table: ads_call_to_action (5) is passed first, then ads_headline (4),
    // adsImage (3), google_ads_layout (1) and nativeAds (2).
    super(bindingComponent, root, 0
        , (com.lannotix.phoenix.components.TextView) bindings[5]
        , (com.lannotix.phoenix.components.TextView) bindings[4]
        , (com.lannotix.phoenix.components.AvatarView) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (com.google.android.gms.ads.nativead.NativeAdView) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // After the root's tag is cleared, this binding is attached to the root view so it can be
    // looked up from that view.
    setRootTag(root);
    // Leaves a rebind pending once construction is done.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A non-zero value keeps hasPendingBindings true until executeBindings runs.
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
      // The binding has no variables, so the value is dropped and true is returned whatever the
      // id.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is the whole rebind, since no view is bound to an expression.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so a change never leads to a rebind.
    return false;
  }

}
