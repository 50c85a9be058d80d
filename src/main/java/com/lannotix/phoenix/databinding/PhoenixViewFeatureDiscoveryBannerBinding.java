/*
 * Binds the phoenix_view_feature_discovery_banner layout into a holder with a header, an image, a
 * body text and a see-more TextView under a ConstraintLayout root. inflate creates the view
 * detached and always finishes in bind. bind resolves banner_header, banner_img, banner_text and
 * see_more in that order and throws, naming the first id that is absent. The root itself needs no
 * lookup.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewFeatureDiscoveryBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Filled from the image constructor argument, which bind looks up under banner_img.
   */
  @NonNull
  public final AppCompatImageView bannerImg;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView seeMore;

  public PhoenixViewFeatureDiscoveryBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header, @NonNull AppCompatImageView image, @NonNull TextView text,
      @NonNull TextView seeMore) {
    this.rootView = rootView;
    this.header = header;
    this.bannerImg = image;
    this.text = text;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewFeatureDiscoveryBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_view_feature_discovery_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewFeatureDiscoveryBannerBinding bind(@NonNull View rootView) {
    // Id of the first required child view that could not be found
    int id;
    // Lookups stop at the first null. For example, if banner_img and see_more are both missing,
    // the message names only banner_img, and see_more is never searched.
    missingId: {
      TextView header = ViewBindings.findChildViewById(rootView, R.id.banner_header);
      if (header == null) {
        id = R.id.banner_header;
        break missingId;
      }

      AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.banner_img);
      if (image == null) {
        id = R.id.banner_img;
        break missingId;
      }

      TextView text = ViewBindings.findChildViewById(rootView, R.id.banner_text);
      if (text == null) {
        id = R.id.banner_text;
        break missingId;
      }

      // The root is cast once here and passed as rootView. A root that is not a ConstraintLayout
      // throws ClassCastException only after the first three lookups succeed.
      ConstraintLayout bannerLayout = (ConstraintLayout) rootView;

      TextView seeMore = ViewBindings.findChildViewById(rootView, R.id.see_more);
      if (seeMore == null) {
        id = R.id.see_more;
        break missingId;
      }

      return new PhoenixViewFeatureDiscoveryBannerBinding(bannerLayout, header, image,
          text, seeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
