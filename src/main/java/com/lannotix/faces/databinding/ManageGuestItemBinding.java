/*
 * Typed access to the views of the manage_guest_item layout, with static methods that inflate that
 * layout. The constructor stores five of the views in final fields and passes the binding
 * component, root and local field count to ViewDataBinding. The three-argument inflate fills in
 * the default component and calls the four-argument one, which inflates R.layout.manage_guest_item
 * through ViewDataBinding.inflateInternal and returns the result typed as this class.
 */
package com.lannotix.faces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.faces.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ManageGuestItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;
  @NonNull
  public final ImageView facesImage;
  @NonNull
  public final AppCompatTextView guestTitle;
  @NonNull
  public final AppCompatButton registerBtn;
  @NonNull
  public final AppCompatTextView verifyText;

  /**
   * The views arrive already found in the inflated tree; the subclass passes them in this
   * parameter order, reading each from its own slot of a bindings array.
   */
  public ManageGuestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonLayout, CircleImageView circleImageView, ImageView facesImage,
      AppCompatTextView guestTitle, ConstraintLayout imageLayout, AppCompatButton registerBtn,
      AppCompatTextView verifyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.facesImage = facesImage;
    this.guestTitle = guestTitle;
    this.registerBtn = registerBtn;
    this.verifyText = verifyText;
  }

  @NonNull
  public static ManageGuestItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() supplies the component, so callers without a custom
    // DataBindingComponent can leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageGuestItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate: with attachToRoot true, the new
    // view tree is added to root.
    return ViewDataBinding.<ManageGuestItemBinding>inflateInternal(inflater, R.layout.manage_guest_item, root, attachToRoot, component);
  }
}
