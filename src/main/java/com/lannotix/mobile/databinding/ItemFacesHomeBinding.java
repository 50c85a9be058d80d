/*
 * Exposes the views of the item_faces_home layout, a card with a bell image, a login title and two
 * buttons, and offers static inflate methods that build the binding from that layout. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, so the library's mapping
 * for that id decides which concrete binding is returned.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.mobile.R;

public abstract class ItemFacesHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton ivFace;

  @NonNull
  public final AppCompatButton bannerTextButton;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final AppCompatImageView bannerBellImage;

  @NonNull
  public final FontableTextView loginTitle;

  /**
   * Stores the five views in the order given. A subclass decides which found view fills each
   * parameter, so its super call must keep this order.
   */
  public ItemFacesHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton ivFace, AppCompatButton bannerTextButton, CardView bannerCard,
      AppCompatImageView bannerBellImage, FontableTextView loginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFace = ivFace;
    this.bannerTextButton = bannerTextButton;
    this.bannerCard = bannerCard;
    this.bannerBellImage = bannerBellImage;
    this.loginTitle = loginTitle;
  }

  @NonNull
  public static ItemFacesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal. The three-argument overload calls this one
   * with DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static ItemFacesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, the new layout is added to root only when attachToRoot is true and
    // root is not null.
    return ViewDataBinding.<ItemFacesHomeBinding>inflateInternal(inflater, R.layout.item_faces_home, root, attachToRoot, component);
  }
}
