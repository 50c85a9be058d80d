/*
 * Concrete binding of layout_full_screen: each setter stores its value and marks the whole binding
 * dirty through invalidateAll, which asks for a rebind. executeBindings then clears the flag and
 * writes all four values to their views, so several setter calls in a row are applied together.
 */
package com.lannotix.core.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * layout_full_screen: the error image, title and subtitle and the retry listener that its setters
 * take are applied to the views at the next executeBindings.
 */
public class LayoutFullScreenBindingImpl extends LayoutFullScreenBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.core.R.id.retryButton, 1);
    sViewsWithIds.put(com.lannotix.core.R.id.errorImageView, 2);
    sViewsWithIds.put(com.lannotix.core.R.id.errorTitleView, 3);
    sViewsWithIds.put(com.lannotix.core.R.id.errorSubTitleView, 4);
  }

  @Nullable
  private View.OnClickListener mRetryClickListener;

  public LayoutFullScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LayoutFullScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatButton) bindings[1],
        (AppCompatImageView) bindings[2],
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings applies whatever values the fields
    // hold.
    invalidateAll();
  }

  @Override
  public void setErrorImageId(@Nullable Drawable errorImageId) {
    mErrorImageId = errorImageId;
    invalidateAll();
  }

  @Override
  public void setErrorSubTitle(@Nullable String errorSubTitle) {
    mErrorSubTitle = errorSubTitle;
    invalidateAll();
  }

  @Override
  public void setErrorTitle(@Nullable String errorTitle) {
    mErrorTitle = errorTitle;
    invalidateAll();
  }

  @Override
  public void setRetryClickListener(@Nullable View.OnClickListener retryClickListener) {
    mRetryClickListener = retryClickListener;
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit stands for all variables; any setter sets it, so each rebind rewrites every view.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the views are written, so a setter called during the writes marks the
      // binding dirty again instead of being lost.
      mDirtyFlags = 0;
    }
    // Null values reach the views as they are: a null drawable clears the image and a null
    // listener removes the click handler.
    errorImageView.setImageDrawable(mErrorImageId);
    errorTitleView.setText(mErrorTitle);
    errorSubTitleView.setText(mErrorSubTitle);
    retryButton.setOnClickListener(mRetryClickListener);
  }

  /**
   * Starts with every bit set, read as pending; the constructor's invalidateAll then narrows it to
   * the one bit used.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
