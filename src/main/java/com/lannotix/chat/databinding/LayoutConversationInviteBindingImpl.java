/*
 * Concrete binding for the invite layout with no expressions to evaluate. The constructor locates
 * the views and records the binding on the root. The dirty-flag methods only track and clear a
 * single full-rebind bit.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;

public class LayoutConversationInviteBindingImpl extends LayoutConversationInviteBinding {

  /**
   * The invite text, reject button and accept button are found by id into slots 1 to 3; slot 0 is
   * the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textViewInviteTextMessage, 1);
    sViewsWithIds.put(R.id.buttonReject, 2);
    sViewsWithIds.put(R.id.buttonAccept, 3);
  }

  public LayoutConversationInviteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LayoutConversationInviteBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are registered. Slot 3 is passed as the
    // accept button and slot 2 as the reject button, matching the id map.
    super(bindingComponent, root, 0
        , (com.lannotix.phoenix.components.ButtonView) bindings[3]
        , (com.lannotix.phoenix.components.ButtonView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the only flag, 0x1, so hasPendingBindings reports true until the next executeBindings
   * clears it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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

  /**
   * Always false, since no fields are observed for this layout.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no bound expressions, executing only clears the mask and changes no views.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
