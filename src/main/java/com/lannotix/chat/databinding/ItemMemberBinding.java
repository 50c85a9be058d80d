/*
 * Abstract data binding base for a member row with a Member variable and views for the avatar
 * frame, avatar image, status image and name. Both static inflate methods inflate the item_member
 * layout through ViewDataBinding.inflateInternal, and the three-argument form passes on the
 * default component from DataBindingUtil.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.model.members.Member;

public abstract class ItemMemberBinding extends ViewDataBinding {
  //region View binding scope variables
  @Nullable
  public Member member;
  public abstract void setMember(@Nullable Member member);

  @NonNull
  public final FrameLayout avatarFrame;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView avatarImage;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView statusImage;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;
  //endregion

  public ItemMemberBinding(Object dataBindingComponent, View root, int localFieldCount
  , FrameLayout avatarFrame
  , androidx.appcompat.widget.AppCompatImageView avatarImage
  , androidx.appcompat.widget.AppCompatImageView statusImage
  , androidx.appcompat.widget.AppCompatTextView nameText
  ) {
    super(dataBindingComponent, root, localFieldCount);

    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.statusImage = statusImage;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is fetched and passed on
    // With attachToRoot true the inflated view is added to root. The binding is returned in both
    // cases.
    return inflate(inflater, root,attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The three-argument overload forwards here with the default component, so both paths inflate
   * the same way.
   */
  @Deprecated
  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the layout to produce an ItemMemberBinding subtype; otherwise it throws
    // ClassCastException.
    return (ItemMemberBinding) ViewDataBinding.inflateInternal(inflater, com.lannotix.chat.R.layout.item_member, root, attachToRoot, component);
  }
}
