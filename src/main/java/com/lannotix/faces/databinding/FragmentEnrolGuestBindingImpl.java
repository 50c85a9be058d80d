/*
 * Concrete binding for a layout with a toolbar, a circle image group, two texts and two actions,
 * and no bound variables. The constructor maps eight ids into an array, casts each entry to its
 * view type and passes them to the parent in that constructor's own order. It then tags the root
 * and marks the binding dirty. executeBindings only resets mDirtyFlags under the instance lock,
 * because no expressions exist.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.faces.R;

public class FragmentEnrolGuestBindingImpl extends FragmentEnrolGuestBinding {

  /**
   * Eight ids take indices 1 to 8 in the order listed; index 0 is reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.circleImageView, 2);
    sViewsWithIds.put(R.id.circleImageChild, 3);
    sViewsWithIds.put(R.id.circleImageChild1, 4);
    sViewsWithIds.put(R.id.enroll_guest, 5);
    sViewsWithIds.put(R.id.enroll_guest_msg, 6);
    sViewsWithIds.put(R.id.yes_enroll, 7);
    sViewsWithIds.put(R.id.maybe_later, 8);
  }

  public FragmentEnrolGuestBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots cover the root plus the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private FragmentEnrolGuestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's parameter order differs from the index order. For example, circleImageChild is
    // bindings[3] and comes first, toolbar is bindings[1] and comes seventh, and yesEnroll is
    // bindings[7] and comes last. A wrong index here gives a ClassCastException or a mismatched
    // field.
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.lannotix.phoenix.widgets.ToolbarView) bindings[1]
        , (android.widget.Button) bindings[7]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root so the binding can be found again from that view.
    setRootTag(root);
    // The initial rebind only clears the flag, but it keeps hasPendingBindings consistent.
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
        return mDirtyFlags != 0;
    }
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

  /**
   * All-ones until invalidateAll in the constructor sets 0x1L.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
