/*
 * Binds the feature discovery card item layout: a FrameLayout root whose one required child
 * carries the feature_discovery_item ID and is exposed as featureDiscoveryCard. inflate builds the
 * layout unattached, optionally adds it to parent, then calls bind, which throws a
 * NullPointerException naming that ID if the child is missing.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.widgets.FeatureDiscoveryGroupView;

public final class PhoenixCardFeatureDiscoveryItemBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final FeatureDiscoveryGroupView featureDiscoveryCard;

   public PhoenixCardFeatureDiscoveryItemBinding(@NonNull FrameLayout rootView, @NonNull FeatureDiscoveryGroupView featureDiscoveryItem) {
      this.rootView = rootView;
      // The featureDiscoveryItem argument is stored under the field name featureDiscoveryCard.
      this.featureDiscoveryCard = featureDiscoveryItem;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PhoenixCardFeatureDiscoveryItemBinding bind(@NonNull View rootView) {
      int id = R.id.feature_discovery_item;
      FeatureDiscoveryGroupView featureDiscoveryItem = ViewBindings.findChildViewById(rootView, id);
      if (featureDiscoveryItem != null) {
         // A root that is not a FrameLayout throws ClassCastException at this cast.
         return new PhoenixCardFeatureDiscoveryItemBinding((FrameLayout) rootView, featureDiscoveryItem);
      } else {
         final String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static PhoenixCardFeatureDiscoveryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.phoenix_card_feature_discovery_item, parent, false);
      if (attachToParent) {
         // Requires a non-null parent whenever attachToParent is true; a later bind failure leaves
         // the view added.
         parent.addView(root);
      }

      return bind(root);
   }
}
