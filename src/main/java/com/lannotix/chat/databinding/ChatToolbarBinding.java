/*
 * Declares the typed view fields for the chat toolbar layout under data binding. A concrete
 * subclass finds the views and passes them to the constructor. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding and keeps eight of the views as
 * final fields.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ChatToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionChatTitle;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView ivAnnounce;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView textViewSubTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * guidelineCenter, ivAnnounceMenu and longPressGroup are accepted but not stored, so callers
   * cannot reach them through this binding.
   */
  public ChatToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionChatTitle, AppCompatImageView buttonBack,
      AppCompatImageView ivAnnounce, Guideline guidelineCenter, ImageView iconLeft,
      ImageView iconRight, AppCompatImageView ivAnnounceMenu, LinearLayout llTitle,
      Group longPressGroup, AppCompatTextView textViewSubTitle, Toolbar toolbar) {
    // super has to run first; it records the root and the count of observed fields before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionChatTitle = actionChatTitle;
    this.buttonBack = buttonBack;
    this.ivAnnounce = ivAnnounce;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.llTitle = llTitle;
    this.textViewSubTitle = textViewSubTitle;
    this.toolbar = toolbar;
  }
}
