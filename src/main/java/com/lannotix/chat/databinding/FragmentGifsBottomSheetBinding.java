/*
 * Gives typed access to the views of the GIF bottom sheet layout through plain view binding. bind
 * looks up each required child by id and throws as soon as one is absent. rootView and rootLayout
 * refer to the same ConstraintLayout, because the layout's root is itself that view. The
 * empty-sticker area is wrapped in its own LayoutEmptyStickerBinding. The inflate overloads always
 * inflate without attaching and add the root by hand when asked, so bind receives the layout's own
 * root.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.TextView;

public final class FragmentGifsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyStickerBinding emptyStickerBinding;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView gifSelectionRecyclerView;

  @NonNull
  public final RecyclerView gifsRecyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleSelectionText;

  public FragmentGifsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull LayoutEmptyStickerBinding emptyStickerBinding,
      @NonNull AppCompatImageView closeIcon, @NonNull RecyclerView gifSelectionRecyclerView,
      @NonNull RecyclerView gifsRecyclerView,
      @NonNull TextView titleSelectionText) {
    this.rootView = rootView;
    this.emptyStickerBinding = emptyStickerBinding;
    this.closeIcon = closeIcon;
    this.gifSelectionRecyclerView = gifSelectionRecyclerView;
    this.gifsRecyclerView = gifsRecyclerView;
    this.rootLayout = rootLayout;
    this.titleSelectionText = titleSelectionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGifsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGifsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; attaching is
    // done afterwards.
    View root = inflater.inflate(com.lannotix.chat.R.layout.fragment_gifs_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGifsBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root of another type makes bind throw
      // ClassCastException before any id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = com.lannotix.chat.R.id.empty_sticker;
      View emptySticker = ViewBindings.findChildViewById(rootView, id);
      if (emptySticker == null) {
        break missingId;
      }
      LayoutEmptyStickerBinding emptyStickerBinding = LayoutEmptyStickerBinding.bind(emptySticker);

      id = com.lannotix.chat.R.id.icon_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.nested_scroll;
      // The NestedScrollView must exist for bind to succeed, yet it is not passed to the
      // constructor and no field keeps it.
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.recycler_gif_selection;
      RecyclerView gifSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gifSelectionRecyclerView == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.recycler_view_gifs;
      RecyclerView gifsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gifsRecyclerView == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.title_selection_gifs;
      TextView titleSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectionText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rootLayout.
      return new FragmentGifsBottomSheetBinding((ConstraintLayout) rootView, rootLayout,
          emptyStickerBinding, closeIcon, gifSelectionRecyclerView, gifsRecyclerView,
          titleSelectionText);
    }
    // id still holds the last id tried, so the message names the first missing view; for example
    // it names icon_close when empty_sticker was found but the close icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
