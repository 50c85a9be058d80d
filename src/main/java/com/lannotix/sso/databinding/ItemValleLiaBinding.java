/*
 * Holds the view references for the item_fav_member layout and creates them by inflation. The
 * static inflate methods hand that layout to ViewDataBinding.inflateInternal, which builds the
 * binding object the data binding library maps to it. A subclass such as ItemValleLiaBindingImpl
 * passes the views it finds into the constructor.
 */
package com.lannotix.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * A wrapper class for the generated binding class, this class is used to instantiate binding
 * objects.
 */
public abstract class ItemValleLiaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateOfBirthText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Stores the two text views in their fields and passes localFieldCount on to ViewDataBinding,
   * which tracks that many observed values.
   */
  public ItemValleLiaBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView dateOfBirthText, AppCompatImageView iconEdit,
      AppCompatTextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.dateOfBirthText = dateOfBirthText;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemValleLiaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses DataBindingUtil's default component, which is null unless the app has registered one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemValleLiaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    // Inflates item_fav_member and returns the binding object the library maps to that layout,
    // typed as this class.
    return ViewDataBinding.<ItemValleLiaBinding>inflateInternal(inflater, com.lannotix.sso.R.layout.item_fav_member, parent, attachToParent, bindingComponent);
  }
}
