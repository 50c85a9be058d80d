/*
 * Handles the onboarding screen's three buttons, chosen by clickType: 0 opens a country list, 1
 * registers a notify-me request, and any other value starts the subscription flow. Each branch
 * runs inside the fragment's scope, reading its view model and analytics wrapper.
 */
package app.teltezo.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.core.utils.safeNavigate
import com.lannotix.genericcountrylisting.CountryListingHelper
import com.lannotix.teltezo.TelteZoHelperClass
import com.lannotix.teltezo.ui.NotifyMeBottomSheet
import com.lannotix.teltezo.ui.PassNotifyMeListener
import com.lannotix.teltezo.ui.TelteZoOnboardingFragment
import com.lannotix.teltezo.ui.TelteZoOnboardingFragmentDirections

class TelteZoOnboardingClickListener(val fragment: TelteZoOnboardingFragment, val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                fragment.apply {
                    // Country codes come from the onboarding response, and a null code becomes an
                    // empty string; if the countries are missing, the cast yields null and the
                    // click returns without launching anything.
                    val countryCodeList = viewModel.userUnlimitedActivePassesAndWidget.value?.data?.onBoardingResponse?.data?.subscriptionCountries?.map {
                        it.countryCode ?: ""
                    } as? ArrayList<String> ?: return
                    // The result comes back through the fragment's startActivityLauncher.
                    CountryListingHelper.launcher(fragment, CountryListingHelper.TYPE.SUPPORTED_COUNTRY_CODES, countryCodes = countryCodeList, activityLauncher = startActivityLauncher)
                }
            }

            1 -> {
                fragment.apply {
                    analyticsWrapper.trackTelteZoNotifyMe()
                    // A logged-in user is registered directly; otherwise a bottom sheet collects
                    // the request, with PassNotifyMeListener holding both the fragment and the
                    // sheet.
                    if (viewModel.isLoggedIn()) {
                        viewModel.notifyMe()
                    } else {
                        NotifyMeBottomSheet.prepareBottomSheet().apply {
                            setNotifyMeInterface(PassNotifyMeListener(fragment, this))
                            show(childFragmentManager, "NotifyMeBottomSheetFragment")
                        }
                    }
                }
            }

            else -> {
                fragment.apply {
                    // The tap is tracked before the login check, so it is counted whether or not
                    // the user is logged in.
                    analyticsWrapper.trackTelteZoSubscribeNow()
                    if (viewModel.isLoggedIn()) {
                        findNavController().safeNavigate(TelteZoOnboardingFragmentDirections.actionToTelteZoPlanListingFragment())
                    } else {
                        // Without a bridge the tap has no effect.
                        TelteZoHelperClass.bridge?.openLoginActivity(fragment)
                    }
                }
            }
        }
    }
}
