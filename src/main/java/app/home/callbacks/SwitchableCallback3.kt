/*
 * Routes a three-argument callback to one of several handlers chosen by caseId, with target
 * supplying the receiver: a home fragment, a sign-in view model, an order landing fragment, a
 * profile fragment or a plain lambda. Each branch casts the three untyped arguments to the types
 * it expects, so a wrong or unexpected null argument throws before any work is done, and a caseId
 * with no branch does nothing.
 */
package app.home.callbacks

import com.lannotix.account.AccountHelper
import com.lannotix.account.fragments.PublicSocialProfileV2Fragment
import com.lannotix.avalon.models.Segment
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.model.BannerType
import com.lannotix.postbooking.myorders.LandingPageFragment
import com.lannotix.postbooking.myorders.LandingPageFragmentV2
import com.lannotix.sso.ui.SsoViewModel

/**
 * Dispatches on caseId. Every case returns Unit.
 */
class SwitchableCallback3(val target: Any?,val caseId : Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when(caseId){
            0->{
                p1 as String
                p2 as Int
                val bType = p3 as BannerType
                val fragment = target as HomeFragmentV3
                HomeFragmentV3.homePageBridge?.openDeeplink(fragment, p1, "")
                // The deeplink opens for every banner type, always with an empty title; only a
                // NORMAL banner stores p2 as the last viewed version, so other banner types leave
                // the stored version unchanged.
                if (bType == BannerType.NORMAL) fragment.preferenceHelper.notificationBannerLastViewedVersion =
                    p2
            }

            1->{
                p1 as String
                p2 as String
                p3 as String
                (target as SsoViewModel).login(p1,p2, p3)
            }

            2->{

                p1 as Segment?
                p2 as String
                p3 as String?
                val fragment = target as LandingPageFragmentV2
                LandingPageFragment.postBookingBridge?.navigateToItineraryPageV2(
                    fragment.activity, p1, p2, p3
                )
            }
            // The three casts only check the argument types; none of the values is used before the
            // plain target lambda runs.
            3->{
                p1 as Segment
                p2 as String
                p3 as String

                (target as () -> Unit).invoke()
            }
            4->{(target as (Throwable) -> Unit).invoke(p1 as Throwable)}

            6 -> {
                val channelName = p1 as String
                val channelId = p2 as String
                val position = p3 as Int?
                (target as PublicSocialProfileV2Fragment).apply {
                    // The communities tap is tracked only when a position is given; the chat still
                    // opens with channelId when position is null.
                    if (position != null) {
                        val analytics = accountAnalytics
                        analytics.trackSocialItemCommunitiesTap(channelName, position)
                    }
                    AccountHelper.bridge?.openChatFragment(
                        this,
                        channelId
                    )
                }
            }
        }
        return Unit
    }
}
