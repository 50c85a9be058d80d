package com.lannotix.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ViewUtils {
   /**
    * 8 is View.GONE. Null entries are skipped, and an empty call does nothing.
    */
   public static void hideTheViews(View... views) {
      View[] viewArray = views;
      int count = views.length;

      for(int i = 0; i < count; ++i) {
         View individualView = viewArray[i];
         if (individualView != null) {
            individualView.setVisibility(8);
         }
      }

   }

   public static void showTheViews(View... views) {
      View[] viewArray = views;
      int count = views.length;

      for(int i = 0; i < count; ++i) {
         View individualView = viewArray[i];
         if (individualView != null) {
            // 0 is View.VISIBLE.
            individualView.setVisibility(0);
         }
      }

   }

   public static void hideKeyboard(Activity activity) {
      // "input_method" is Context.INPUT_METHOD_SERVICE.
      InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
      View currentFocus = activity.getCurrentFocus();
      if (currentFocus == null) {
         // When nothing has focus, a new unattached view supplies the window token instead.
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
         shimmerLayout.stopShimmer();
         shimmerLayout.setVisibility(View.GONE);
      }
   }
}
