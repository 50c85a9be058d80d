/*
 * Creates typed handles for item_poor_experience, either by inflating it or by binding a view that
 * already exists, following the ViewBinding contract.
 */
package com.lannotix.inappfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lannotix.inappfeedback.R;

/**
 * View binding for item_poor_experience. The layout's root is itself the text view, so rootView
 * and textView are the same object.
 */
public final class ItemPoorExperienceBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  public ItemPoorExperienceBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoorExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching lets the layout params come from the parent,
    // while attaching is done separately; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_poor_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoorExperienceBinding bind(@NonNull View rootView) {
    // A runtime check, because the language does not enforce @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new ItemPoorExperienceBinding((AppCompatTextView) rootView, textView);
  }
}
