/*
 * Handles an onboarding story navigation event. It marks onboarding complete on the last page,
 * then sends a screen view and a screen exit event, plus an action click for navigation other than
 * AUTO.
 */
package app.onboarding.callbacks

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.featurediscovery.OnboardingFragment
import com.lannotix.featurediscovery.OnboardingResponse
import com.lannotix.phoenix.pages.StoriesPageView.NAVIGATION
import com.lannotix.phoenix.pages.StoriesPageView.StoryModel

internal class OnboardingPageListener(
    private val pages: ArrayList<StoryModel>,
    private val fragment: OnboardingFragment,
    private val response: OnboardingResponse,
    private val analytics: AnalyticsWrapper?
) : (Int, Long, NAVIGATION) -> Unit {
    override fun invoke(index: Int, dur: Long, actionType: NAVIGATION) {
        // The completed flag is set on the last index whatever the navigation type, before any
        // analytics call.
        if (index == pages.size - 1) {
            fragment.preferenceHelper.isOnboardingCompleted = true
        }
        val action: String?
        val pageNumber: Int?
        var duration: Long? = dur
        // Branches follow the declaration order of NAVIGATION.
        when (actionType.ordinal) {
            1 -> {
                action = "next"
                // The exit event reports pageNumber plus one. For index 3 it reports page 3, while
                // the view event reports page 4.
                pageNumber = index - 1
            }
            0 -> {
                action = "prev"
                pageNumber = index + 1
            }
            2 -> {
                action = "auto"
                pageNumber = index - 1
                // Automatic moves report the configured story duration instead of dur. A null
                // anywhere in the chain yields null.
                duration =
                    response.data.nrs?.components?.get(0)?.stories?.duration?.toLong()
            }
            else -> {
                // Any other ordinal sends a null action and page number.
                action = null
                pageNumber = null
            }
        }
        analytics?.trackOnboardingScreenView(
            "blt91e7b3e0c7209173",
            "Onboarding|${pages.getOrNull(index)?.primaryText?.text}",
            (index + 1),
            pages.size
        )
        analytics?.trackOnboardingScreenExit(
            "blt91e7b3e0c7209173",
            "Onboarding|${pages.getOrNull(index)?.primaryText?.text}",
            pageNumber?.plus(1),
            pages.size,
            duration,
            action
        )
        if (actionType != NAVIGATION.AUTO) {
            analytics?.trackOnboardingScreenActionClick(
                "blt91e7b3e0c7209173",
                "Onboarding|${pages.getOrNull(index)?.primaryText?.text}",
                pageNumber?.plus(1),
                pages.size,
                action,
                null
            )
        }
    }
}
