/*
 * Static view helpers that set visibility for several views at once, hide the soft keyboard, and
 * start or stop a shimmer placeholder; null views and null shimmer layouts are ignored.
 */
package com.lannotix.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ViewUtils {
   /**
    * Null entries are skipped, and an empty call does nothing.
    */
   public static void hideTheViews(View... views) {
      View[] viewArray = views;
      int count = views.length;

      for(int i = 0; i < count; ++i) {
         View individualView = viewArray[i];
         if (individualView != null) {
            individualView.setVisibility(View.GONE);
         }
      }

   }

   /**
    * Skips nulls the same way as hideTheViews, but sets VISIBLE instead of GONE.
    */
   public static void showTheViews(View... views) {
      View[] viewArray = views;
      int count = views.length;

      for(int i = 0; i < count; ++i) {
         View individualView = viewArray[i];
         if (individualView != null) {
            individualView.setVisibility(View.VISIBLE);
         }
      }

   }

   public static void hideKeyboard(Activity activity) {
      InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      View currentFocus = activity.getCurrentFocus();
      // Nothing may have focus; a new unattached View is used instead, so getWindowToken is never
      // called on null.
      if (currentFocus == null) {
         currentFocus = new View(activity);
      }

      inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
   }

   /** The placeholder shows and shimmers while its content loads. */
   public static void startShimmer(ShimmerFrameLayout shimmerLayout) {
      if (shimmerLayout != null) {
         shimmerLayout.setVisibility(View.VISIBLE);
         shimmerLayout.startShimmer();
      }
   }

   /** The content is ready (or failed): the placeholder stops and hides. */
   public static void stopShimmer(ShimmerFrameLayout shimmerLayout) {
      if (shimmerLayout != null) {
         // The animation is stopped before the view is hidden, so it does not keep running behind
         // a GONE view.
         shimmerLayout.stopShimmer();
         shimmerLayout.setVisibility(View.GONE);
      }
   }
}
