/*
 * Groups the two-argument navigation callbacks of LandingPageFragmentV2, chosen by `kind`. Three
 * kinds receive a URL and a second string, and route to a web view, a shop order or the deep-link
 * router. Those three act only while the fragment has a context. Any other kind opens the boarding
 * pass page for a Segment and optional boarding-pass data.
 */
package postbooking.ui

import com.lannotix.avalon.models.BoardingPassData
import com.lannotix.avalon.models.Segment
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.postbooking.myorders.LandingPageFragment
import com.lannotix.postbooking.myorders.LandingPageFragmentV2

class LandingPageV2NavCallbacks(
    private val fragment: LandingPageFragmentV2,
    private val kind: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(param1: Any?, param2: Any?): Any {
        fragment.also { localf ->
            when (kind) {
                0 -> {
                    (param1 as String).let { url ->
                        (param2 as String?).let { title ->
                            with(localf) {
                    // The final `true` is passed to every web view opened from this screen.
                    context?.let {
                        // A missing title is sent as an empty string.
                        CoreWebViewFragment.webViewModulesBridge?.open(it, url, title ?: "", true)
                    }
                }
                        }
                    }
                }

                1 -> {
                    (param1 as String).let { url ->
                        (param2 as String).let { title ->
                            with(localf) {
                    context?.let {
                        // Here the title is cast as non-null, so a null second argument fails the
                        // cast. Kinds 0 and 2 accept null.
                        LandingPageFragment.postBookingBridge?.navigateToShopOrder(
                            it,
                            url,
                            title
                        )
                    }
                }
                        }
                    }
                }

                2 -> {
                    (param1 as String).let { url ->
                        (param2 as String?).let { orderId ->
                            with(localf) {
                    context?.let {
                        // A missing order id is sent as an empty string, so the router always
                        // receives a non-null id.
                        LandingPageFragment.postBookingBridge?.navigateToDeepLinkRouter(
                            it,
                            url,
                            orderId ?: ""
                        )
                    }
                }
                        }
                    }
                }

                else -> {
                    (param1 as Segment).let { item ->
                        (param2 as BoardingPassData?).let { boardingPassData ->
                            with(localf) {
                    // Both `activity` and the boarding-pass data may be null and are passed on
                    // unchanged. No context check applies in this branch.
                    LandingPageFragment.postBookingBridge?.navigateToBoardingPassPageV2(
                        activity,
                        item,
                        boardingPassData
                    )
                }
                        }
                    }
                }
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
