/*
 * Handles the activate-pass screen's clicks, with the index fixing the role: 0 opens the
 * country-name picker through the fragment's launcher, 1 tracks and submits the form, and any
 * other index retries after a lost connection.
 */
package app.teltezo.listeners

import android.view.View
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.genericcountrylisting.CountryListingHelper
import com.lannotix.teltezo.ui.ActivatePassFragment

class ActivatePassClickListener(val fragment: ActivatePassFragment, val index: Int) : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                CountryListingHelper.launcher(
                    fragment,
                    CountryListingHelper.TYPE.COUNTRY_NAMES,
                    null,
                    null,
                    fragment.countryListingHelperLauncher,
                )
            }
            1 -> {
                // The submission is tracked before submitForm runs, so the event is recorded even
                // if the submit call then throws.
                fragment.analyticsWrapper.trackTelteZoRedemptionSubmitted()
                fragment.submitForm()
            }
            else -> {
                // Retry from the no-connection layout
                val binding = fragment.binding
                // The form is shown and resubmitted only when the binding is non-null; the
                // no-connection layout is hidden in either case, and with a null binding that line
                // does nothing.
                if (binding != null) {
                    binding.mainContent.show()
                    fragment.submitForm()
                }
                fragment.binding?.noConnectionLayout?.root?.hide()
            }
        }
    }
}
