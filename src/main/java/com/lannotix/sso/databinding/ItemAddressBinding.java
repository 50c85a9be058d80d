/*
 * Base binding for an address list item. It holds a ShippingAddress in mAddress, which is read
 * through getAddress and set through the abstract setAddress, and it exposes labelText. The
 * inflate helpers build it from item_address; iconEdit is accepted by the constructor but not
 * stored.
 */
package com.lannotix.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.sso.R;
import com.lannotix.sso.userInfo.model.ShippingAddress;

public abstract class ItemAddressBinding extends ViewDataBinding {

  public ShippingAddress mAddress;

  @NonNull public final AppCompatTextView labelText;

public abstract void setAddress(@Nullable ShippingAddress address);

/**
 * Returns the last value passed to setAddress, or null if none has been set.
 */
public ShippingAddress getAddress() {
    return mAddress;
  }

public ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconEdit, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

@NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
@Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the view is returned
    // detached.
    return (ItemAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
  }
}
