/*
 * Holds typed references to the group chat detail screen: header and secondary images, title,
 * subtitle, description and footer text, an action button, a Lottie animation and the members
 * list. The included toolbar arrives as its own GroupchatDetailsToolbarBinding rather than as a
 * view. The constructor takes eleven views but keeps ten, because the LinearLayoutCompat
 * contentLayout is not stored. There are no inflate helpers. Callers must pass arguments in the
 * parameter order, from headerImageView to footerTextView, which differs from the field order.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.ListView;
import com.lannotix.phoenix.components.TextView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView actionButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ListView membersListView;

  @NonNull
  public final AppCompatImageView secondaryImageView;

  @NonNull
  public final GroupchatDetailsToolbarBinding toolbarBinding;

  @NonNull
  public final AppCompatImageView headerImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  public FragmentGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerImageView, ButtonView actionButton,
      AppCompatImageView secondaryImageView, LinearLayoutCompat contentLayout,
      LottieAnimationView lottieAnimationView, ListView membersListView,
      GroupchatDetailsToolbarBinding toolbarBinding, TextView titleTextView,
      TextView descriptionTextView, TextView subtitleTextView, TextView footerTextView) {
    // Four arguments share the TextView type, so swapping title, description, subtitle or footer
    // would still compile but bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImageView = headerImageView;
    this.actionButton = actionButton;
    this.secondaryImageView = secondaryImageView;
    this.lottieAnimationView = lottieAnimationView;
    this.membersListView = membersListView;
    this.toolbarBinding = toolbarBinding;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.subtitleTextView = subtitleTextView;
    this.footerTextView = footerTextView;
  }
}
