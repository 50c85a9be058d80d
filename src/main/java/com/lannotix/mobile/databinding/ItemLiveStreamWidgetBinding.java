/*
 * Declares the binding type for item_live_stream_widget. It keeps a CardView, an image view and
 * three text views, and offers inflate methods that create the layout and return its binding. The
 * constructor stores each view once, and the three-argument inflate passes the default component
 * to the four-argument form.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.mobile.R;

public abstract class ItemLiveStreamWidgetBinding extends ViewDataBinding {
  /**
   * The root card; the subclass passes slot 0 here.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView livemallImage;

  /**
   * Comes from id tv_influncer_id, slot 3.
   */
  @NonNull
  public final FontableTextView influencerId;

  @NonNull
  public final FontableTextView livemallTitle;

  @NonNull
  public final TextView livestream;

  /**
   * influencerId is taken before livemallTitle, the reverse of their slots 3 and 2 in the
   * subclass.
   */
  public ItemLiveStreamWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, AppCompatImageView livemallImage,
      FontableTextView influencerId, FontableTextView livemallTitle, TextView livestream) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.livemallImage = livemallImage;
    this.influencerId = influencerId;
    this.livemallTitle = livemallTitle;
    this.livestream = livestream;
  }

  @NonNull
  public static ItemLiveStreamWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLiveStreamWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_live_stream_widget through DataBindingUtil and returns the
    // binding cast to this type.
    return ViewDataBinding.<ItemLiveStreamWidgetBinding>inflateInternal(inflater, R.layout.item_live_stream_widget, root, attachToRoot, component);
  }
}
