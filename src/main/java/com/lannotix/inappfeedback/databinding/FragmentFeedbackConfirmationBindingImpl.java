/*
 * Resolves the confirmation layout's views into the typed fields of its abstract parent and tracks
 * rebinding with a single dirty bit. The public constructor scans the root once, and the private
 * one casts each array slot into place. The binding cycle only sets and clears the flag, since no
 * variables or observed fields exist.
 */
package com.lannotix.inappfeedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.inappfeedback.R;

public class FragmentFeedbackConfirmationBindingImpl extends FragmentFeedbackConfirmationBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so the
   * ids take slots 1 to 4.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_heart, 1);
    sViewsWithIds.put(R.id.tv_title_thank_you, 2);
    sViewsWithIds.put(R.id.tv_description_thank_you, 3);
    sViewsWithIds.put(R.id.btn_close, 4);
  }

  public long mDirtyFlags = -1;

  public FragmentFeedbackConfirmationBindingImpl(DataBindingComponent bindings, @NonNull View root) {
    // 5 is the array size: the root plus the four ids in the table.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, sViewsWithIds));
  }

  private FragmentFeedbackConfirmationBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
    // Slot numbers follow the id table, not the parameter order; for example, the button is slot 4
    // but is the first view argument.
    super(bindings, root, 0
        , (Button) bindingComponent[4]
        , (AppCompatImageView) bindingComponent[1]
        , (AppCompatTextView) bindingComponent[3]
        , (AppCompatTextView) bindingComponent[2]
    );
    ((ConstraintLayout) bindingComponent[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
