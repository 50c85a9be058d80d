/*
 * Holds twenty-one views as final fields and five public, non-final fields for the values taken by
 * the five abstract setters. The constructor only copies its arguments into the fields, one to one
 * in parameter order. How setter values are stored and when views are rebound is left to the
 * subclass.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.ListView;
import com.lannotix.phoenix.components.TextFieldView;
import com.lannotix.phoenix.components.TextView;

/**
 * Views and variables of the set-group-details screen (fragment_set_group_details), under the names
 * SetGroupDetailsFragment reads; the views come in the order FragmentSetGroupDetailsBindingImpl hands them.
 */
public abstract class FragmentSetGroupDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnMoreOptions;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextFieldView groupDescriptionField;

  @NonNull
  public final TextFieldView groupNameField;

  @NonNull
  public final AvatarView ivAvatar;

  /**
   * A plain android.widget.LinearLayout, written out in full because it is not imported, unlike
   * the LinearLayoutCompat fields.
   */
  @NonNull
  public final android.widget.LinearLayout llBtnCreateGroupchat;

  @NonNull
  public final LinearLayoutCompat llDescription;

  @NonNull
  public final LinearLayoutCompat llGroupMembers;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * Typed as the phoenix ListView, not a RecyclerView.
   */
  @NonNull
  public final ListView rvContacts;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View setGroupDivider;

  /**
   * The phoenix TextView, not android.widget.TextView; the fields typed AppCompatTextView are a
   * different class.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvBtnSubHeader;

  @NonNull
  public final AppCompatTextView tvExpandDesc;

  @NonNull
  public final AppCompatTextView tvDeletePhoto;

  @NonNull
  public final AppCompatTextView tvDescCount;

  @NonNull
  public final AppCompatTextView tvLabelPhoto;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final TextView tvVisibleToContacts;

  /** The last values handed to the setters; null until set (a null Boolean binds as false). */
  public View.OnClickListener mChoosePresetClickListener;

  public Boolean mShowGroupNameErrorIcon;

  public View.OnClickListener mCloseClickListener;

  public View.OnClickListener mUploadClickListener;

  public View.OnClickListener mDeletePhotoClickListener;

  /**
   * Several parameters share a type: two TextFieldViews, two LinearLayoutCompats, four phoenix
   * TextViews and five AppCompatTextViews. An argument misplaced within one of those groups still
   * compiles and lands in the wrong field.
   */
  public FragmentSetGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView btnMoreOptions, ConstraintLayout clPhoto, AppCompatImageView btnBack,
      TextFieldView groupDescriptionField, TextFieldView groupNameField, AvatarView ivAvatar,
      android.widget.LinearLayout llBtnCreateGroupchat, LinearLayoutCompat llDescription,
      LinearLayoutCompat llGroupMembers, LottieAnimationView loadingView, ListView rvContacts,
      View setGroupDivider, TextView tvTitle, TextView tvBtnSubHeader, AppCompatTextView tvExpandDesc,
      AppCompatTextView tvDeletePhoto, AppCompatTextView tvDescCount, AppCompatTextView tvLabelPhoto,
      TextView tvMemberCount, AppCompatTextView tvError, TextView tvVisibleToContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreOptions = btnMoreOptions;
    this.clPhoto = clPhoto;
    this.btnBack = btnBack;
    this.groupDescriptionField = groupDescriptionField;
    this.groupNameField = groupNameField;
    this.ivAvatar = ivAvatar;
    this.llBtnCreateGroupchat = llBtnCreateGroupchat;
    this.llDescription = llDescription;
    this.llGroupMembers = llGroupMembers;
    this.loadingView = loadingView;
    this.rvContacts = rvContacts;
    this.setGroupDivider = setGroupDivider;
    this.tvTitle = tvTitle;
    this.tvBtnSubHeader = tvBtnSubHeader;
    this.tvExpandDesc = tvExpandDesc;
    this.tvDeletePhoto = tvDeletePhoto;
    this.tvDescCount = tvDescCount;
    this.tvLabelPhoto = tvLabelPhoto;
    this.tvMemberCount = tvMemberCount;
    this.tvError = tvError;
    this.tvVisibleToContacts = tvVisibleToContacts;
  }

  /**
   * Abstract; the subclass decides how the listener is kept and when the view picks it up, and the
   * annotation allows null.
   */
  public abstract void setOnChoosePresetClicked(@Nullable View.OnClickListener onChoosePresetClicked);

  public abstract void setOnCloseClicked(@Nullable View.OnClickListener onCloseClicked);

  public abstract void setOnDeletePhotoClicked(@Nullable View.OnClickListener onDeletePhotoClicked);

  public abstract void setOnUploadClicked(@Nullable View.OnClickListener onUploadClicked);

  public abstract void setShowGroupNameErrorIcon(@Nullable Boolean showGroupNameErrorIcon);
}
