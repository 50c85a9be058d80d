/*
 * Declares the data-binding holder for the phoenix_view_faces_error_page layout. It exposes a
 * ComposeView, an error AvatarView, and title and description TextViews. Both inflate methods end
 * in ViewDataBinding.inflateInternal, which builds the tree and the concrete binding. The overload
 * without a component passes DataBindingUtil's default component.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

@SuppressWarnings({"UnusedDataBindingModule", "deprecation"})
public abstract class PhoenixViewFacesErrorPageBinding extends ViewDataBinding {
  @NonNull
  public static PhoenixViewFacesErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixViewFacesErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the dialog box binding, root and attachToRoot are forwarded, so the view can be
    // attached to root during inflation.
    return ViewDataBinding.<PhoenixViewFacesErrorPageBinding>inflateInternal(inflater, R.layout.phoenix_view_faces_error_page, root, attachToRoot, component);
  }

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AvatarView errorImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  // Subclasses must pass the child views in this order: composeView, errorImage, description,
  // title.
  public PhoenixViewFacesErrorPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, AvatarView errorImage, TextView description,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.errorImage = errorImage;
    this.description = description;
    this.title = title;
  }
}
