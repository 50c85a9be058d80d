/*
 * Handles the three click actions of the update-detail screen, chosen by kind: going back, opening
 * the dialing-code country list, or submitting. Submitting either requests an OTP for a phone
 * update or changes the user name, depending on the fragment's arguments.
 */
package app.dispatch8

import android.view.View
import com.lannotix.core.utils.onBackPressed
import com.lannotix.genericcountrylisting.CountryListingHelper
import com.lannotix.ui.sso.UpdateDetailFragment

class UpdateDetailClickListener(val fragment: UpdateDetailFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0-> with(fragment) {
                onBackPressed()
            }

            1-> with(fragment) {
                CountryListingHelper.launcher(
                    fragment,
                    CountryListingHelper.TYPE.COUNTRY_DIALING_CODES,
                    null,
                    null,
                    activityLauncher
                )
            }

            else-> with(fragment) {
                showLoadingDialog()
                // The loading dialog is shown before either request. For a phone update, "+ " is
                // removed from the dial code, so "+ 65" is sent as "65".
                if (args.updatePhone) {
                    viewModel.requestOtpForPhoneNumberUpdate(
                        binding?.editTextDialCode?.text.toString().replace("+ ", ""),
                        binding?.editTextMobileNumber?.text.toString()
                    )
                } else {
                    viewModel.changeUserName(
                        binding?.editTextEmail?.text.toString()
                    )
                }
            }
        }
    }
}
