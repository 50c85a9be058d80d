/*
 * Typed holder for the feedback confirmation screen's views: a data-binding subclass finds the
 * close button and the title and description text views in the inflated layout and hands them to
 * this constructor, which keeps them in public final fields for callers to use.
 */
package com.lannotix.inappfeedback.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFeedbackConfirmationBinding extends ViewDataBinding {

  @NonNull
  public final Button closeButton;
  @NonNull
  public final AppCompatTextView tvDescriptionThankYou;
  @NonNull
  public final AppCompatTextView titleText;

  public FragmentFeedbackConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount , Button closeButton, AppCompatImageView heartImage, AppCompatTextView tvDescriptionThankYou, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount );
    // bind objects
    this.closeButton = closeButton;
    this.tvDescriptionThankYou = tvDescriptionThankYou;
    this.titleText = titleText;
  }
}
