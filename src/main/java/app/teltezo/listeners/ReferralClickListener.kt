/*
 * Handles taps on the referral screen, and the type given at construction picks the action. Type 0
 * records a share event and opens the share sheet. Its message comes from the gsheet template, or
 * a string resource when data or the template is null, filled with the referral code currently
 * shown on screen. Any other type records a terms event and opens the referral terms URL in a web
 * view, titled from the gsheet terms text or a default string.
 */
package app.teltezo.listeners

import android.view.View
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.ShareUtils
import com.lannotix.teltezo.R
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.ui.SuperplusRefferalFragment

class ReferralClickListener (private val fragment: SuperplusRefferalFragment, private val data:SuperPlusGsheetResponse?, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // share the referral code
            0 -> {
                fragment.analyticsWrapper.value.trackUnlimitedReferralShareClicked()
                // The code is read from the view, so the message carries whatever referralCodeText
                // displays at tap time.
                ShareUtils.shareText(
                    fragment.requireContext(),
                    String.format(
                        data?.superPlusTextMessage
                            ?: fragment.getString(R.string.ud_share_message),
                        fragment.binding?.referralCodeText?.text
                    )
                )
            }

            // open the referral terms and conditions
            else -> {
                fragment.analyticsWrapper.value.run {
                    trackTelteZoTnCClicked(
                        "unlimited referrral"
                    )
                }
                // Nothing opens if the fragment has no context or webViewModulesBridge is null.
                // The analytics event above is still recorded in both cases.
                fragment.context?.let {
                    CoreWebViewFragment.webViewModulesBridge?.open(
                        it,
                        fragment.getString(R.string.ud_referral_tnc_url),
                        data?.tnc ?: fragment.getString(R.string.ud_terms_and_conditions)
                    )
                }
            }
        }
    }
}
