/*
 * Hides the soft keyboard from whichever view holds focus in an activity.
 */
package com.lannotix.layout;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import java.util.Hashtable;

public abstract class UiUtil {

  static {
    new Hashtable<>();
  }

  public static void hideKeyBoard(@NonNull Context context) {
    if (context != null) {
      InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      // context must be an Activity, or the cast throws; if no view has focus, nothing is hidden.
      if (((Activity) context).getCurrentFocus() != null) {
        inputMethodManager.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
      }
    }
  }
}
