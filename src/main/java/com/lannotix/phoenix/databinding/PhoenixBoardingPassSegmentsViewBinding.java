/*
 * Binds the boarding pass segments layout: a FrameLayout root with one required child under the
 * component ID, the same ID the passengers layout uses, with the search limited to this root.
 * inflate creates the layout unattached, optionally adds it to parent, then bind either returns
 * the binding or throws a NullPointerException naming the missing ID.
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
import com.lannotix.phoenix.widgets.BoardingPassSegmentView;

public final class PhoenixBoardingPassSegmentsViewBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final BoardingPassSegmentView segmentView;

   public PhoenixBoardingPassSegmentsViewBinding(@NonNull FrameLayout rootView, @NonNull BoardingPassSegmentView segmentView) {
      this.rootView = rootView;
      this.segmentView = segmentView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PhoenixBoardingPassSegmentsViewBinding bind(@NonNull View rootView) {
      int id = R.id.component;
      BoardingPassSegmentView segmentView = ViewBindings.findChildViewById(rootView, id);
      if (segmentView != null) {
         // The FrameLayout cast happens only after the child lookup succeeds; another root type
         // throws ClassCastException.
         return new PhoenixBoardingPassSegmentsViewBinding((FrameLayout) rootView, segmentView);
      } else {
         final String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static PhoenixBoardingPassSegmentsViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.phoenix_boarding_pass_segments_view, parent, false);
      if (attachToParent) {
         // Requires a non-null parent whenever attachToParent is true.
         parent.addView(root);
      }

      // A failed bind here throws after the view has already been added to parent.
      return bind(root);
   }
}
