/*
 * A Function0 that SplashFragment runs either to initialise ads or to return its shared
 * preference, chosen by the action code. Code 0 initialises CoreAdsManager with the fragment's
 * context when Google Play services are available and returns Unit. Any other code returns
 * getSharedPreference() from the fragment's preference helper.
 */
package app.callbacks4;

import android.content.Context;

import com.lannotix.core.CoreAdsManager;
import com.lannotix.mobile.SplashScreenViewModel;
import com.lannotix.ui.splash.SplashFragment;
import com.lannotix.util.GlobalApplicationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashInitAction implements Function0 {

  /**
   * Only 0 has its own case; every other value returns the shared preference.
   */
  public final int action;
  public final SplashFragment fragment;

  public SplashInitAction(SplashFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    {
      SplashFragment fragment = this.fragment;
      int action = this.action;
      switch (action) {
        default:
          {
            {
              int none = SplashFragment.NONE;
              return fragment.getIPreferenceHelper().getSharedPreference();
            }
          }
        case 0:
          {
            {
              boolean initialised = SplashScreenViewModel.isInitialised;
              if (GlobalApplicationHelper.INSTANCE.isGooglePlayServicesAvailable()) {
                // Initialise ads manager
                Context context = fragment.getContext();
                // A fragment that is not attached has a null context, so ads are skipped for this
                // call.
                if (context != null) {
                  CoreAdsManager.INSTANCE.initializeAds(context);
                }
              }
            }
            return Unit.INSTANCE;
          }
      }
    }
  }
}
