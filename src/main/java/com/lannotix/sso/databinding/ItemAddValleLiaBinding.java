/*
 * Base binding for an item built from the item_add_fav_member resource. It holds one label text
 * view and offers static inflate helpers.
 */
package com.lannotix.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.sso.R;

public abstract class ItemAddValleLiaBinding extends ViewDataBinding {

  @NonNull public final AppCompatTextView favLabel;

public ItemAddValleLiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView favLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favLabel = favLabel;
  }

/**
 * Delegates to the four-argument overload with the default binding component.
 */
@NonNull
  public static ItemAddValleLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
@Deprecated
  public static ItemAddValleLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the item is returned
    // detached, which is the usual case inside a RecyclerView adapter.
    return (ItemAddValleLiaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_fav_member, root, attachToRoot, component);
  }
}
