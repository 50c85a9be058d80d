/*
 * Handles taps on the home screen, and the integer type given at construction picks the action.
 * Type 0 opens the country listing with the subscription countries taken from the view model's
 * current home data. Any other type records a referral analytics event and navigates to the
 * referral screen.
 */
package app.teltezo.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.genericcountrylisting.CountryListingHelper
import com.lannotix.teltezo.model.TelteZoHomeData
import com.lannotix.teltezo.ui.TelteZoHomeFragment
import com.lannotix.teltezo.ui.TelteZoHomeFragmentDirections

class HomeClickListener (
    private val fragment: TelteZoHomeFragment,
    private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // pick one of the subscription countries
            0 -> {
                // This reads the LiveData's current value once, without observing it, so the list
                // reflects whatever home data is held at tap time. A missing value gives null
                // data.
                val data = (fragment.telteZoViewModel.userUnlimitedActivePassesAndWidget.value as Resource<TelteZoHomeData>?)?.data
                // A country without a code contributes "". Without a list the tap does nothing.
                CountryListingHelper.launcher(
                    fragment,
                    CountryListingHelper.TYPE.SUPPORTED_COUNTRY_CODES,
                    supportedCountryCodes = data?.onBoardingResponse?.data?.subscriptionCountries?.map { it.countryCode ?: "" } as? ArrayList<String> ?: return,
                    resultLauncher = fragment.activityResultLauncher
                )
            }

            else -> {
                // The analytics event is recorded before navigating, so it is still sent if
                // navigation throws.
                fragment.analyticsWrapper.trackSuperPlusReferralClicked()
                fragment.findNavController()
                    .navigate(
                        TelteZoHomeFragmentDirections.actionTelteZoHomeFragmentToSuperplusRefferalFragment()
                    )
            }
        }
    }
}
