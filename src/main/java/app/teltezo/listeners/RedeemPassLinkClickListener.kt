/*
 * Opens one of three web pages from the redeem-pass screen, chosen by index: how to redeem (0),
 * terms and conditions (1) or the FAQ (any other value). Each branch logs an analytics event,
 * builds the URL from the TncFaq, and opens it through CoreWebViewFragment's web-view bridge. The
 * page title comes from the sheet response, with a string resource as the fallback.
 */
package app.teltezo.listeners

import android.view.View
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.teltezo.R
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.TncFaq
import com.lannotix.teltezo.model.buildFaqUrl
import com.lannotix.teltezo.model.buildRedeemPassUrl
import com.lannotix.teltezo.model.buildTncUrl
import com.lannotix.teltezo.ui.RedeemPassFragment

class RedeemPassLinkClickListener(
    val fragment: RedeemPassFragment,
    val faq: TncFaq,
    val superPlusGsheetResponse: SuperPlusGsheetResponse?,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                fragment.analyticsWrapper.trackTelteZoHowToRedeemClicked()

                // The event is already logged at this point, so without a context, for example
                // once the fragment is detached, the click is tracked but no page opens.
                val context = fragment.context

                context?.let {
                    // If webViewModulesBridge is null, the safe call skips opening; the title
                    // falls back to the string resource when either the response or its
                    // howToRedeem field is null.
                    CoreWebViewFragment.webViewModulesBridge?.open(
                        it,
                        faq.buildRedeemPassUrl(),
                        superPlusGsheetResponse?.howToRedeem
                            ?: fragment.getString(R.string.ud_how_to_redeem_flights)
                    )
                }
            }
            1 -> {

                // The terms and FAQ events pass the same fixed page label, and the how-to-redeem
                // event takes none.
                fragment.analyticsWrapper.trackTelteZoTnCClicked("unlimited redemption page")

                val context = fragment.context

                context?.let {
                    // As in the first branch, a null response or a null tnc field gives the
                    // localized terms title.
                    CoreWebViewFragment.webViewModulesBridge?.open(
                        it,
                        faq.buildTncUrl(),
                        superPlusGsheetResponse?.tnc ?: fragment.getString(R.string.ud_terms_and_conditions)
                    )
                }

            }
            else -> {
                fragment.analyticsWrapper.trackTelteZoFaqClicked("unlimited redemption page")

                val context = fragment.context

                context?.let {
                    // Any index other than 0 or 1 reaches this FAQ branch, with the faq field or
                    // the FAQ string resource as the title.
                    CoreWebViewFragment.webViewModulesBridge?.open(
                        it,
                        faq.buildFaqUrl(),
                        superPlusGsheetResponse?.faq ?: fragment.getString(R.string.ud_title_faq)
                    )
                }
            }
        }
    }
}
