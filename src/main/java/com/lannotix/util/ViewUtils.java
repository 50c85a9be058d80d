package com.lannotix.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
}
