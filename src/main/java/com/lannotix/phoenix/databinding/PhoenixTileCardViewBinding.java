/*
 * Abstract data-binding holder for the tile card layout. It keeps final references to an
 * AvatarView, four TextViews, a LabelView, two LinearLayoutCompat containers and the root
 * ConstraintLayout. Callers get an instance through inflate, which passes the layout id to
 * ViewDataBinding.inflateInternal. The concrete subclass in this package then finds the views and
 * hands them to the constructor in its parameter order.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.TextView;

public abstract class PhoenixTileCardViewBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView mainDescription;

  @NonNull
  public final LabelView mainLabel;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView primaryDescription;

  @NonNull
  public final TextView primaryTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat typeMain;

  @NonNull
  public final LinearLayoutCompat typePrimary;

  /**
   * Only stores the views and passes _localFieldCount to ViewDataBinding unchanged; the subclass
   * passes 0. Positions matter because four parameters share the TextView type, so passing two of
   * them in swapped order still compiles and binds the wrong views.
   */
  public PhoenixTileCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatar, TextView mainDescription, LabelView mainLabel, TextView mainTitle,
      TextView primaryDescription, TextView primaryTitle, ConstraintLayout rootLayout,
      LinearLayoutCompat typeMain, LinearLayoutCompat typePrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.mainDescription = mainDescription;
    this.mainLabel = mainLabel;
    this.mainTitle = mainTitle;
    this.primaryDescription = primaryDescription;
    this.primaryTitle = primaryTitle;
    this.rootLayout = rootLayout;
    this.typeMain = typeMain;
    this.typePrimary = typePrimary;
  }

  /**
   * Same as the four-argument overload, called with the default component.
   */
  @NonNull
  public static PhoenixTileCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixTileCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout joins root only when attachToRoot is true; the type argument makes
    // inflateInternal's result come back typed as this binding.
    return ViewDataBinding.<PhoenixTileCardViewBinding>inflateInternal(inflater, R.layout.phoenix_tile_card_view, root, attachToRoot, component);
  }
}
