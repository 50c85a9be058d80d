package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_set_group_details.xml (SetGroupDetailsFragment), written from FragmentSetGroupDetailsBindingImpl:
 * its views in the order the Impl passes them, and the variables the Impl sets.
 */
public abstract class FragmentSetGroupDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.lannotix.phoenix.components.ButtonView btnCreateGroupchat;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPhoto;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnBack;

  @NonNull
  public final com.lannotix.phoenix.components.TextFieldView groupDescriptionField;

  @NonNull
  public final com.lannotix.phoenix.components.TextFieldView groupNameField;

  @NonNull
  public final com.lannotix.phoenix.components.AvatarView ivAvatar;

  @NonNull
  public final android.widget.LinearLayout llBtnCreateGroupchat;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llDescription;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llGroupMembers;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView loadingView;

  @NonNull
  public final com.lannotix.phoenix.components.ListView rvContacts;

  @NonNull
  public final android.view.View setGroupDivider;

  @NonNull
  public final com.lannotix.phoenix.components.TextView textViewTitle;

  @NonNull
  public final com.lannotix.phoenix.components.TextView tvBtnSubHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvExpandDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDeletePhoto;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDescCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLabelPhoto;

  @NonNull
  public final com.lannotix.phoenix.components.TextView tvMemberCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvError;

  @NonNull
  public final com.lannotix.phoenix.components.TextView tvVisibleToContacts;

  @Bindable
  protected View.OnClickListener mChoosePresetClickListener;

  @Bindable
  protected View.OnClickListener mCloseClickListener;

  @Bindable
  protected View.OnClickListener mDeletePhotoClickListener;

  @Bindable
  protected View.OnClickListener mUploadClickListener;

  @Bindable
  protected Boolean mShowGroupNameErrorIcon;

  public FragmentSetGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.lannotix.phoenix.components.ButtonView btnCreateGroupchat
      , androidx.constraintlayout.widget.ConstraintLayout clPhoto
      , androidx.appcompat.widget.AppCompatImageView btnBack
      , com.lannotix.phoenix.components.TextFieldView groupDescriptionField
      , com.lannotix.phoenix.components.TextFieldView groupNameField
      , com.lannotix.phoenix.components.AvatarView ivAvatar
      , android.widget.LinearLayout llBtnCreateGroupchat
      , androidx.appcompat.widget.LinearLayoutCompat llDescription
      , androidx.appcompat.widget.LinearLayoutCompat llGroupMembers
      , com.airbnb.lottie.LottieAnimationView loadingView
      , com.lannotix.phoenix.components.ListView rvContacts
      , android.view.View setGroupDivider
      , com.lannotix.phoenix.components.TextView textViewTitle
      , com.lannotix.phoenix.components.TextView tvBtnSubHeader
      , androidx.appcompat.widget.AppCompatTextView tvExpandDesc
      , androidx.appcompat.widget.AppCompatTextView tvDeletePhoto
      , androidx.appcompat.widget.AppCompatTextView tvDescCount
      , androidx.appcompat.widget.AppCompatTextView tvLabelPhoto
      , com.lannotix.phoenix.components.TextView tvMemberCount
      , androidx.appcompat.widget.AppCompatTextView tvError
      , com.lannotix.phoenix.components.TextView tvVisibleToContacts
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateGroupchat = btnCreateGroupchat;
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
    this.textViewTitle = textViewTitle;
    this.tvBtnSubHeader = tvBtnSubHeader;
    this.tvExpandDesc = tvExpandDesc;
    this.tvDeletePhoto = tvDeletePhoto;
    this.tvDescCount = tvDescCount;
    this.tvLabelPhoto = tvLabelPhoto;
    this.tvMemberCount = tvMemberCount;
    this.tvError = tvError;
    this.tvVisibleToContacts = tvVisibleToContacts;
  }

  public abstract void setOnChoosePresetClicked(@Nullable View.OnClickListener onChoosePresetClicked);

  public abstract void setOnCloseClicked(@Nullable View.OnClickListener onCloseClicked);

  public abstract void setOnDeletePhotoClicked(@Nullable View.OnClickListener onDeletePhotoClicked);

  public abstract void setOnUploadClicked(@Nullable View.OnClickListener onUploadClicked);

  public abstract void setShowGroupNameErrorIcon(@Nullable Boolean showGroupNameErrorIcon);
}
