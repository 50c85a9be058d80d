/*
 * Handles the visited-country picker's buttons: mode 0 closes the screen, and any other mode
 * reports the checked countries to analytics and saves them through the view model reached via
 * value.
 */
package app.account

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.account.fragments.VisitedCountrySelectionFragment
import com.lannotix.core.utils.CoreUtils

class VisitedCountryClick(
    private val fragment: VisitedCountrySelectionFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> with(fragment) {
                // Returns without logging or closing when the fragment has no activity, since
                // hiding the keyboard needs one.
                val activity = activity ?: return
                analytics.value.trackSocialCloseCountriesSelectionTap()
                CoreUtils.hideKeyboard(activity)
                findNavController().popBackStack()
            }
            else -> with(fragment) {
                accountViewModelV2.run {
                    // A null check flag counts as unchecked; firstLine supplies the names that are
                    // saved and secondLine the codes that are logged, with each list skipping
                    // entries whose line is null.
                    val selectedCountries = value.getCountryModelList().filter { it.check ?: false }
                    val selectedCountriesNames =
                        selectedCountries.mapNotNull { it.item?.firstLine?.let { code -> code } }
                    val selectedCountriesIso = selectedCountries.mapNotNull { it.item?.secondLine?.let { code -> code } }
                    analytics.value.trackSocialCountriesTap(isCountriesVisitedEmpty, selectedCountriesIso as ArrayList<String>)
                    value.updateVisitedCountries(selectedCountriesNames as ArrayList<String>)
                }
            }
        }
    }
}
