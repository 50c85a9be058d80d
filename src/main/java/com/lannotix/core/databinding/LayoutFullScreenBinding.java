/*
 * Typed holder for a full-screen error layout with a retry button, an image, and title and
 * subtitle texts. The image, title and subtitle values live in public fields, and the view fields
 * are set once by the constructor. Subclasses must implement the four setters, one of which takes
 * the retry button's click listener.
 */
package com.lannotix.core.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFullScreenBinding extends ViewDataBinding {
  public final AppCompatButton retryButton;

  public final AppCompatImageView errorImageView;

  public final AppCompatTextView errorTitleView;

  public final AppCompatTextView errorSubTitleView;

  /**
   * Holds a Drawable, not a resource number.
   */
  public Drawable mErrorImageId;

  public String mErrorSubTitle;

  public String mErrorTitle;

  public LayoutFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton retryButton, AppCompatImageView errorImageView,
      AppCompatTextView errorTitleView, AppCompatTextView errorSubTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.errorImageView = errorImageView;
    this.errorTitleView = errorTitleView;
    this.errorSubTitleView = errorSubTitleView;
  }

  public abstract void setErrorImageId(Drawable errorImageId);

  public abstract void setErrorSubTitle(String errorSubTitle);

  public abstract void setErrorTitle(String errorTitle);

  public abstract void setRetryClickListener(View.OnClickListener retryClickListener);
}
