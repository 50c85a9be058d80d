/*
 * Holds the views of an expanded verification step card, including a ComposeView, a QR image and
 * two divider views, and inflates item_step_expanded_verification into a new binding of this type.
 */
package com.lannotix.faces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.faces.R;

public abstract class ItemStepExpandedVerificationBinding extends ViewDataBinding {
  
  /**
   * Filled from slot 8, the last one in the shown subclass.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivQr;

  /**
   * line and line2 are plain Views, filled from slots 3 and 5 by the shown subclass.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemStepExpandedVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, ImageView ivImage, ImageView ivQr, View line,
      View line2, AppCompatTextView tvDesc, AppCompatTextView tvScanDesc,
      AppCompatTextView tvTitle) {
    // _localFieldCount tells the base class how many observables the binding can watch; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.ivImage = ivImage;
    this.ivQr = ivQr;
    this.line = line;
    this.line2 = line2;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStepExpandedVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStepExpandedVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_step_expanded_verification with the given parent and attach flag, and returns
    // the binding created for that layout.
    return ViewDataBinding.<ItemStepExpandedVerificationBinding>inflateInternal(inflater, R.layout.item_step_expanded_verification, root, attachToRoot, component);
  }
}
