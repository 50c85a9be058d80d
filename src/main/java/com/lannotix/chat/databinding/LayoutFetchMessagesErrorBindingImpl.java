/*
 * Concrete binding for the fetch-error layout that attaches the refresh listener to the retry
 * button through two dirty bits. Bit 0x1 marks a new listener and bit 0x2 a full rebind. The
 * setter sets its bit and requests a rebind, and executeBindings consumes the mask and reassigns
 * the click listener when either bit is present.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;

public class LayoutFetchMessagesErrorBindingImpl extends LayoutFetchMessagesErrorBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The image and text views are found by id into slots 2 and 3; the retry button (slot 1) and
    // root (slot 0) are found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView2, 2);
    sViewsWithIds.put(R.id.textView, 3);
  }

  public LayoutFetchMessagesErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LayoutFetchMessagesErrorBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields; slot 1 becomes retryButton and slot 0 rootLayout.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Both views were located through their tags, which are reset once the views have been
    // captured.
    this.retryButton.setTag(null);
    rootLayout.setTag(null);
    setRootTag(root);
    // Ensures the first pass attaches the current, initially null, listener.
    invalidateAll();
  }

  /**
   * Sets 0x2, the full-rebind bit, which the 0x3 check in executeBindings accepts.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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

  /**
   * Only id 57 is handled, routed to the refresh-listener setter; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (57 == variableId) {
      setOnRefreshClickedListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks bit 0x1 and requests a rebind, so the new listener reaches the button on the next pass
   * rather than immediately.
   */
  @Override
  public void setOnRefreshClickedListener(@Nullable android.view.View.OnClickListener OnRefreshClickedListener) {
    this.refreshClickListener = OnRefreshClickedListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The mask is read and zeroed under the lock so that a setter running meanwhile sets a fresh bit
   * for the next pass.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener refreshClickListener = this.refreshClickListener;
    // 0x3 covers the listener bit and the full-rebind bit. For example, after invalidateAll the
    // mask is 0x2, and 0x2 & 0x3 is nonzero, so the listener is set even if it is null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.retryButton.setOnClickListener(refreshClickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onRefreshClickedListener
      flag 1 (0x2L): null
    flag mapping end*/
}
