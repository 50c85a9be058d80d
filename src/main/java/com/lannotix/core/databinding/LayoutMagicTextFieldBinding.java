/*
 * Abstract binding for layout_magic_text_field: inflate and bind pass the layout id to
 * ViewDataBinding, which builds the concrete binding. Through this constructor, that binding fills
 * the three final view fields that callers use to reach the input layout, the edit text and the
 * error text.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data binding of layout_magic_text_field: the text field of FormTextField: its input layout, edit text and error text.
 */
public abstract class LayoutMagicTextFieldBinding extends ViewDataBinding {
  public final TextInputLayout textInputLayout;

  public final TextInputEditText editText;

  public final AppCompatTextView customErrorView;

  /**
   * The views come already found by the concrete binding; each field is assigned once here.
   */
  protected LayoutMagicTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout textInputLayout, TextInputEditText editText, AppCompatTextView customErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputLayout = textInputLayout;
    this.editText = editText;
    this.customErrorView = customErrorView;
  }

  @NonNull
  public static LayoutMagicTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMagicTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMagicTextFieldBinding>inflateInternal(inflater,
        com.lannotix.core.R.layout.layout_magic_text_field, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutMagicTextFieldBinding bind(@NonNull View view) {
    return (LayoutMagicTextFieldBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.lannotix.core.R.layout.layout_magic_text_field);
  }
}
