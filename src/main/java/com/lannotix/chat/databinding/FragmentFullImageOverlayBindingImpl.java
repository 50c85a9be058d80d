/*
 * Binds the full-image overlay layout by mapping its tree into four slots and passing three of
 * them to the parent constructor. The root in slot 0 is cast to ConstraintLayout only to clear its
 * tag, so this code requires the layout's root to be that type. Rebind bookkeeping is a single-bit
 * dirty flag, as in the other layouts without variables.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class FragmentFullImageOverlayBindingImpl extends FragmentFullImageOverlayBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 is the close icon, 2 the image container and 3 the cover image; the count of 4
    // passed to mapBindings covers these plus the root.
    sViewsWithIds.put(com.lannotix.chat.R.id.iv_close_full_image, 1);
    sViewsWithIds.put(com.lannotix.chat.R.id.rl_image_url, 2);
    sViewsWithIds.put(com.lannotix.chat.R.id.iv_cover_url, 3);
  }

  public FragmentFullImageOverlayBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FragmentFullImageOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lannotix.phoenix.components.AvatarView) bindings[1]
        , (com.lannotix.phoenix.components.AvatarView) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every change notification is declined.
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
