/*
 * Typed access to twelve views of the view_photo_passport layout, with static methods that inflate
 * it. The views include three ConstraintLayout Groups. Setting a Group's visibility applies it to
 * every view the Group references, so a caller can show or hide a whole set of views in one call.
 * The three-argument inflate supplies the default binding component, and the four-argument one
 * inflates R.layout.view_photo_passport through ViewDataBinding.inflateInternal.
 */
package com.lannotix.faces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.faces.R;
import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewPhotoPassportBinding extends ViewDataBinding {
  @NonNull
  public final Group loadingGroup;
  @NonNull
  public final Group passportGroup;
  @NonNull
  public final Group photoGroup;
  @NonNull
  public final CircleImageView passportImage;
  @NonNull
  public final CircleImageView photoImage;
  @NonNull
  public final ImageView shieldImage;
  @NonNull
  public final ImageView stateImage;
  @NonNull
  public final View lineView;
  @NonNull
  public final AppCompatTextView loadingTitle;
  @NonNull
  public final AppCompatTextView loadingDesc;
  @NonNull
  public final FontableTextView passportText;
  @NonNull
  public final FontableTextView stateText;

  /**
   * The subclass passes the views in this parameter order. It takes each one from the slot its id
   * maps to in a bindings array, not from consecutive slots. The final fields are assigned once
   * here and never change.
   */
  public ViewPhotoPassportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group loadingGroup, Group passportGroup, Group photoGroup, CircleImageView passportImage,
      CircleImageView photoImage, ImageView shieldImage, ImageView stateImage, View lineView,
      LottieAnimationView loading, Barrier photosBarrier, Barrier photosBottomBarrier,
      Barrier photosMatchBarrier, AppCompatTextView loadingTitle, AppCompatTextView loadingDesc,
      FontableTextView passportText, FontableTextView photoText, FontableTextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingGroup = loadingGroup;
    this.passportGroup = passportGroup;
    this.photoGroup = photoGroup;
    this.passportImage = passportImage;
    this.photoImage = photoImage;
    this.shieldImage = shieldImage;
    this.stateImage = stateImage;
    this.lineView = lineView;
    this.loadingTitle = loadingTitle;
    this.loadingDesc = loadingDesc;
    this.passportText = passportText;
    this.stateText = stateText;
  }

  @NonNull
  public static ViewPhotoPassportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent() when no component is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPhotoPassportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated tree is added to root, as in LayoutInflater.inflate.
    return ViewDataBinding.<ViewPhotoPassportBinding>inflateInternal(inflater, R.layout.view_photo_passport, root, attachToRoot, component);
  }
}
