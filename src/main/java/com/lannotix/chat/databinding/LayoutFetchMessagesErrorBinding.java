/*
 * Abstract data binding for the message-fetch error layout. It exposes the retry button and root
 * layout, and it declares one bindable variable, a refresh click listener, whose setter subclasses
 * implement. The static inflate methods inflate layout_fetch_messages_error through
 * DataBindingUtil and return the resulting binding.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;

public abstract class LayoutFetchMessagesErrorBinding extends ViewDataBinding {
  /**
   * Holds the last listener given to setOnRefreshClickedListener; null until it is set.
   */
  public View.OnClickListener refreshClickListener;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The image and text views are accepted but only the retry button and root are stored.
   */
  public LayoutFetchMessagesErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton retryButton, AppCompatImageView imageView2,
      ConstraintLayout rootLayout, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutFetchMessagesErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFetchMessagesErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, or detached when attachToRoot is false, and returns the
    // binding created for this layout.
    return ViewDataBinding.<LayoutFetchMessagesErrorBinding>inflateInternal(inflater, R.layout.layout_fetch_messages_error, root, attachToRoot, component);
  }

  /**
   * Implementations record the listener and schedule a rebind that attaches it to the retry
   * button.
   */
  public abstract void setOnRefreshClickedListener(@Nullable View.OnClickListener onRefreshClickedListener);
}
