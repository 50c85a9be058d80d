/*
 * Decides on each launch whether to show a rate-this-app dialog. Its launch counter, first-launch
 * time, reminder time and opt-out flags are kept in a private SharedPreferences file. appLaunched2
 * clears the flags when the installed version code changes and stops early if the user already
 * rated or declined. Otherwise it passes its pending editor to showRatingDialog, whose three
 * controls write the user's choice through that same editor for the next launch to read back.
 */
package com.lannotix.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannotix.holder.CrashlyticsHolder;
import com.lannotix.mobile.R;

/**
 * Show dialog rate app
 *
 */
public class AppRater {
  public static void appLaunched2(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
    LogHelper.debug("MASUK APPLAUNCHED");

    SharedPreferences.Editor editor = prefs.edit();
    long launch_count = prefs.getLong("launch_count", 0);
    long event_count = prefs.getLong("event_count", 0);
    long date_first_launch = prefs.getLong("date_firstlaunch", 0);
    long date_reminder_pressed = prefs.getLong("date_reminder_pressed", 0);

    try {
      int currVersionCode = context.getPackageManager()
                                   .getPackageInfo(context.getPackageName(), 0).versionCode;

      LogHelper.debug("version code from manifest: " + String.valueOf(currVersionCode));
      LogHelper.debug(
            "version code from shared pref: " + String.valueOf(prefs.getInt("versioncode", 0)));

      // A stored version code of 0 (first run) or a different one clears the rated and declined
      // flags and both counters, so each new version asks again. With the same version, either
      // flag ends the call at once.
      if (prefs.getInt("versioncode", 0) != currVersionCode) {
        event_count = 0;
        editor.putLong("event_count", 0);
        editor.putBoolean("rateclicked", false);
        editor.putBoolean("dontshow", false);
        launch_count = 0;
      } else if (prefs.getBoolean("dontshow", false) || prefs.getBoolean("rateclicked", false)) {
        // Returning here skips the final commit, so nothing is written on this path, not even the
        // launch count.
        return;
      }
      editor.putInt("versioncode", currVersionCode);
    } catch (Exception e) {
      // A failed package lookup skips both the version reset and the opt-out check, so the method
      // carries on with the stored counters and may still show the dialog.
      LogHelper.error("AppRater, appLaunched(Context), Exception: " + e.getMessage());
    }
    // Increment launch counter
    launch_count++;
    editor.putLong("launch_count", launch_count);
    if (date_first_launch == 0) {
      date_first_launch = System.currentTimeMillis();
      editor.putLong("date_firstlaunch", date_first_launch);
    }

    // Every threshold here is zero. Once past the early return, the dialog shows whenever the
    // counts are non-negative and any saved reminder time is not later than now. For example, a
    // reminder pressed yesterday lets it show again today.
    if (launch_count >= 0) {
      if (System.currentTimeMillis() >= date_first_launch + 0 || event_count >= 0) {
        if (date_reminder_pressed == 0) {
          showRatingDialog(context, editor);
        } else if (System.currentTimeMillis() >= date_reminder_pressed + 0) {
          showRatingDialog(context, editor);
        }
      }
    }

    // The dialog is still open when this synchronous commit runs. The button handlers later add
    // their own key to the same editor and commit again.
    editor.commit();
  }

  /**
   * shows custom alert dialog
   */
  @SuppressLint("NewApi")
  private static void showRatingDialog(final Context context, final SharedPreferences.Editor editor) {
    // Builds and shows a non-cancelable dialog. Each of its three controls records a choice in the
    // editor, commits it when the editor is non-null, and dismisses the dialog.
    final Dialog dialog = new Dialog(context);

    // Check sdk version
    if (Build.VERSION.RELEASE.startsWith("1.")
          || Build.VERSION.RELEASE.startsWith("2.0")
          || Build.VERSION.RELEASE.startsWith("2.1")) {

      // On release strings starting with 1., 2.0 or 2.1 the title bar is removed outright; newer
      // releases decide below from screen density and rotation.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      LogHelper.debug("Masuk sini");
    } else {
      // Check device class and resolution
      if (context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_LOW
            || context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
        LogHelper.debug("Masuk sini 2");

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Only low and medium density screens reach here. In landscape (rotation 90 or 270) the
        // title is dropped, and in portrait it is set.
        int rotation = display.getRotation();

        // Do we have a phone-sized device in landscape mode?
        if ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)) {
          // Hide the title
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
          // Set dialog title
          dialog.setTitle(String.format("Rate %s", "Skyline"));
        }
      } else {
        LogHelper.debug("Masuk sini 3");
        // Set dialog title
        dialog.setTitle(String.format("Rate %s", "Skyline"));
      }


    }
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    ScrollView scrollView = (ScrollView) layoutInflater.inflate(2131558836, null);

    //Set text message
    TextView textMessage = scrollView.findViewById(R.id.dialog_rating_title);
    textMessage.setText(String.format("If you enjoy using %s, rate us 5 stars? Thanks for your support!", "Skyline"));

    TextView positiveButton = scrollView.findViewById(R.id.dialog_rating_button_positive);
    positiveButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        CrashlyticsHolder.setStringKey("Button Name", "Rating Maybe Button");
        if (editor != null) {
          // The saved reminder time is compared against now on the next launch, so with the zero
          // offset above the dialog returns on any later launch.
          editor.putLong("date_reminder_pressed", System.currentTimeMillis());
          editor.commit();
        }
        dialog.dismiss();
      }
    });

    TextView negativeButton = scrollView.findViewById(R.id.dialog_rating_button_negative);
    negativeButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        CrashlyticsHolder.setStringKey("Button Name", "Rating Never Button");
        if (editor != null) {
          // dontshow stops future prompts until the version code changes and the reset in
          // appLaunched2 clears it.
          editor.putBoolean("dontshow", true);
          editor.commit();
        }
        dialog.dismiss();
      }
    });
    RatingBar ratingBar = scrollView.findViewById(R.id.dialog_rating_rating_bar);
    // Any rating change, whatever its value, opens the store page and marks the app as rated; a
    // missing store app is only logged.
    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar myRatingBar, float rating, boolean fromUser) {
        CrashlyticsHolder.setStringKey("Button Name", "Rating Rating Button");

        //Enter rating page in play store
        Uri uri = Uri.parse(String.format("market://details?id=com.lannotix.mobile", context.getPackageName()));
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
          LogHelper.error("AppRater, onRatingChanged, ActivityNotFoundException: " + e.getMessage());
        }

        if (editor != null) {
          editor.putBoolean("rateclicked", true);
          editor.commit();
        }
        dialog.dismiss();
      }
    });

    // Back presses and outside taps leave the dialog open, so only one of the three controls
    // closes it.
    dialog.setCancelable(false);
    dialog.setContentView(scrollView);
    dialog.show();
  }
}
