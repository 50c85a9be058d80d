/*
 * Opens the terms or the FAQ page through the core web view bridge when tapped: kind 0 opens the
 * terms and conditions, and any other kind opens the FAQ. The URL comes from the TncFaq builder
 * extensions. The page title comes from the gsheet response, with string resources as the
 * fallback.
 */
package app.teltezo.listeners

import android.view.View
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.teltezo.R
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.TncFaq
import com.lannotix.teltezo.model.buildFaqUrl
import com.lannotix.teltezo.model.buildTncUrl
import com.lannotix.teltezo.ui.TelteZoOnboardingFragment

internal class TncFaqClickListener(
    private val fragment: TelteZoOnboardingFragment,
    private val faq: TncFaq,
    private val response: SuperPlusGsheetResponse?,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Analytics fires before the context check. So a tap is tracked even when no page opens
     * because the context or webViewModulesBridge is null.
     */
    override fun onClick(v: View?) {

        when (kind) {

            0 -> {
                fragment.analyticsWrapper.trackTelteZoTnCClicked("unlimited onboarding")
                fragment.context?.let {
                    CoreWebViewFragment.webViewModulesBridge?.open(
                        it,
                        faq.buildTncUrl(),
                        response?.tnc ?: fragment.getString(R.string.ud_terms_and_conditions)
                    )
                }

            }

            else -> {
                fragment.analyticsWrapper.trackTelteZoFaqClicked(
                    "unlimited onboarding"
                )
                fragment.context?.let {
                    CoreWebViewFragment.webViewModulesBridge?.open(
                        it,
                        faq.buildFaqUrl(),
                        response?.faq ?: fragment.getString(R.string.ud_title_faq)
                    )
                }
            }
        }
    }
}
