/*
 * Holds final references to the views of one inflated layout, including a toolbar, a profile
 * section with two avatar views and two text views, six container layouts, a divider and two
 * switch views, so callers can use them without lookups. A subclass locates each view and hands
 * them all to the single constructor, which stores them once; afterwards the set of referenced
 * views cannot change.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.SwitchView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentChatSettingsBinding extends ViewDataBinding {
  public final ConstraintLayout clProfileDetails;

  public final ConstraintLayout cvFont;

  public final ConstraintLayout cvReadReceipt;

  public final ConstraintLayout cvTheme;

  public final ConstraintLayout cvWallpaper;

  public final ConstraintLayout cvnotification;

  public final View divider;

  public final TextView fontType;

  public final AvatarView ivAvatar;

  public final AvatarView ivEdit;

  public final LinearLayoutCompat rootLayout;

  public final SwitchView switchNotification;

  public final SwitchView switchRead;

  public final TextView themeDescription;

  public final ToolbarView toolbarView;

  public final TextView tvName;

  public final TextView tvNickName;

  public final TextView wallpaperDescription;

  /**
   * Parameters are positional and several share a type, so their order must match the argument
   * order in the subclass's constructor exactly: a swap still compiles but stores the wrong view.
   * Only a subset of the passed views is kept in fields.
   */
  public FragmentChatSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, ConstraintLayout clProfileDetails, ConstraintLayout cvFont,
      ConstraintLayout cvReadReceipt, ConstraintLayout cvTheme, ConstraintLayout cvWallpaper,
      ConstraintLayout cvnotification, View divider, TextView fontTitile, TextView fontType,
      AvatarView ivAvatar, AvatarView ivEdit, AppCompatImageView ivFont, AppCompatImageView ivTheme,
      AppCompatImageView ivWallpaper, SwitchView switchNotification,
      SwitchView switchRead, TextView themeDescription, TextView themeTitle,
      ToolbarView toolbarView, TextView tvCaption, TextView tvName, TextView tvNickName,
      TextView tvNotificationCaption, TextView tvNotificationTitle, TextView tvTitle,
      TextView wallpaperDescription, TextView wallpaperTitle) {
    // The local field count tells the base class how many observable values this binding watches;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clProfileDetails = clProfileDetails;
    this.cvFont = cvFont;
    this.cvReadReceipt = cvReadReceipt;
    this.cvTheme = cvTheme;
    this.cvWallpaper = cvWallpaper;
    this.cvnotification = cvnotification;
    this.divider = divider;
    this.fontType = fontType;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.rootLayout = rootLayout;
    this.switchNotification = switchNotification;
    this.switchRead = switchRead;
    this.themeDescription = themeDescription;
    this.toolbarView = toolbarView;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.wallpaperDescription = wallpaperDescription;
  }
}
