/*
 * Concrete binding for the empty-contact layout. It locates the image, message and action views by
 * id and records the binding on the root. Its dirty-flag cycle only sets and clears a single bit,
 * because no expressions are bound.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;

public class LayoutEmptyAppContactBindingImpl extends LayoutEmptyAppContactBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The three children are found by id into slots 1 to 3, while the root at slot 0 is found by
    // tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_image, 1);
    sViewsWithIds.put(R.id.empty_message, 2);
    sViewsWithIds.put(R.id.empty_action, 3);
  }

  public LayoutEmptyAppContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LayoutEmptyAppContactBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes emptyAction. The root in slot 0 has no field here, so its tag is reset
    // through a cast to LinearLayoutCompat, which fails if the root is another type.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the single full-rebind flag, 0x1.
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
   * Always false: this binding registers no observable fields.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the mask, since no view values depend on variables.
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
