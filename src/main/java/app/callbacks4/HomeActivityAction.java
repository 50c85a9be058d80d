/*
 * Runs one MainActivity2 action, chosen by the code given at construction, whenever invoke is
 * called. Codes 1 and 3 open system settings screens (app details, falling back to the application
 * list, or location) and then clear the home page dialog, while codes 2 and 4 only clear it. Code
 * 0 handles a dashboard deep link from the activity's current intent. Code 5 returns the
 * NavController of the app nav host fragment, or null, and any other code returns a new
 * PressBackCallback. Most cases return Unit.INSTANCE.
 */
package app.callbacks4;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lannotix.homepage.v3.HomePageViewModel;
import com.lannotix.mobile.MainActivity2;
import com.lannotix.mobile.PressBackCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeActivityAction implements Function0 {

  /**
   * Codes 0 to 5 each have their own case, and any other value reaches default.
   */
  public final int action;
  public final MainActivity2 activity;

  public HomeActivityAction(MainActivity2 activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    {
      int action = this.action;
      MainActivity2 activity = this.activity;

      switch (action) {
        case 1:
          {
            {
              {
                try {
                  Intent intent = new Intent();
                  intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                  // The "package:" URI points the details screen at this app rather than at a
                  // chooser.
                  intent.setData(Uri.parse("package:" + activity.getPackageName()));
                  activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                  // When no activity can show the details screen, the general manage-applications
                  // list opens instead.
                  Intent intent = new Intent();
                  intent.setAction(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                  activity.startActivity(intent);
                }
                HomePageViewModel homePageViewModel = activity.homePageViewModel;
                // onDisplayDialog(null) clears the dialog after the settings screen is launched;
                // nothing is cleared when the view model is not set.
                if (homePageViewModel != null) {
                  homePageViewModel.onDisplayDialog(null);
                }
              }
            }
            return Unit.INSTANCE;
          }
        case 2:
          {
            {
              HomePageViewModel homePageViewModel = activity.homePageViewModel;
              if (homePageViewModel != null) {
                homePageViewModel.onDisplayDialog(null);
              }
            }
            return Unit.INSTANCE;
          }
        case 3:
          {
            {
              Intent intent = new Intent();
              intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
              activity.startActivity(intent);
              activity.homePageViewModel.onDisplayDialog(null);
            }
            return Unit.INSTANCE;
          }
        case 4:
          {
            {
              activity.homePageViewModel.onDisplayDialog(null);
            }
            return Unit.INSTANCE;
          }
        case 5:
          {
            {
              NavController navController = null;
              Fragment navHostFragment = activity.getSupportFragmentManager().findFragmentById(com.lannotix.mobile.R.id.app_nav_host_fragment);
              // A missing fragment, or one of another type, becomes null, so the cast below cannot
              // fail and the method returns null.
              if (!(navHostFragment instanceof NavHostFragment)) {
                navHostFragment = null;
              }
              NavHostFragment hostFragment = (NavHostFragment) navHostFragment;
              if (hostFragment != null) {
                navController = hostFragment.getNavController();
              }
              return navController;
            }
          }
        // Java matches cases by value, so placing default before case 0 does not change which
        // branch runs.
        default:
          {
            {
              return new PressBackCallback(activity);
            }
          }
        case 0:
          {
            // getIntent supplies the intent currently held by the activity, which is where any
            // deep link data comes from.
            activity.handleDashboardDeepLink(activity.getIntent());
            return Unit.INSTANCE;
          }
      }
    }
  }
}
