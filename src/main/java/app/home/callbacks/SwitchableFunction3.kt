/*
 * Handles two three-argument UI callbacks chosen by caseId: caseId 0 opens a home recommendation
 * and reports the click, and every other caseId leaves the onboarding stories for the main screen
 * and reports the action and the exit. target is the fragment acted on, and secondary is an
 * optional analytics wrapper that is skipped when null. extra holds the list name reference in the
 * first case and the onboarding story list in the second.
 */
package app.home.callbacks

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.featurediscovery.OnboardingFragment
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.model.RecommendationItem
import com.lannotix.homepage.v3.ui.RecommendationAction
import com.lannotix.phoenix.pages.StoriesPageView
import kotlin.jvm.internal.Ref

class SwitchableFunction3(
    val target: Any?,
    val caseId: Int,
    val secondary: Any?,
    val extra: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val recommendationItem = p1 as RecommendationItem
                val recommendationAction = p2 as RecommendationAction
                val position = p3 as Int
                val fragment = target as HomeFragmentV3
                // Link and title follow the action: a card tap uses deepLink and title, an author
                // tap uses authorDeeplink and authorName, and a video tap uses videoUrl with the
                // item title.
                val link = when (recommendationAction) {
                    RecommendationAction.CARD_TAP -> recommendationItem.deepLink
                    RecommendationAction.AUTHOR_TAP -> recommendationItem.authorDeeplink
                    RecommendationAction.VIDEO_TAP -> recommendationItem.videoUrl
                }
                val title = when (recommendationAction) {
                    RecommendationAction.CARD_TAP -> recommendationItem.title
                    RecommendationAction.AUTHOR_TAP -> recommendationItem.authorName
                    RecommendationAction.VIDEO_TAP -> recommendationItem.title
                }
                // The deeplink opens even when no analytics wrapper is given. The list name
                // appends the referenced element as text, so element trending gives
                // recommendationListing|trending and a null element gives
                // recommendationListing|null. Prices keep only digits: slashPrice ₹1,299 gives
                // 1299, and price 1,299 gives 1299.0, while a price with no digits yields null.
                HomeFragmentV3.homePageBridge?.openDeeplink(fragment, link, title)
                (secondary as AnalyticsWrapper?)?.trackNewRecommendationItemClicked(
                    currency = fragment.preferenceHelper.userCurrency,
                    listName = "recommendationListing|" + (extra as Ref.ObjectRef<*>).element,
                    lob = recommendationItem.lob,
                    recommendationType = recommendationItem.recommendationType,
                    itemId = recommendationItem.lobItemId,
                    itemTitle = recommendationItem.title,
                    itemSubText = recommendationItem.label,
                    itemPrice = recommendationItem.slashPrice?.replace("[^0-9]".toRegex(), ""),
                    itemPriceInt = recommendationItem.price?.replace("[^0-9]".toRegex(), "")?.toDoubleOrNull(),
                    position = position
                )
                return Unit
            }

            else -> {
                // Handles every caseId other than 0. The cached onboarding map is cleared
                // and the main screen opened before any tracking, even when onboardingBridge is
                // null.
                val index = p1 as Int
                val gotoPosition = p2 as Long
                val source = p3 as StoriesPageView.NAVIGATION
                val fragment = target as OnboardingFragment
                fragment.viewModel.getOnboardingURLtoJSONmap().clear()
                OnboardingFragment.onboardingBridge?.openMainFragment(fragment)
                val sourceType: String?
                val sourceValue: String?
                when (source) {
                    StoriesPageView.NAVIGATION.NEXT_BUTTON -> {
                        sourceType = "next"
                        sourceValue = null
                    }

                    StoriesPageView.NAVIGATION.CLOSE_BUTTON -> {
                        sourceType = "close"
                        sourceValue = null
                    }

                    StoriesPageView.NAVIGATION.TITANIC_BUTTON -> {
                        sourceType = "cta"
                        sourceValue = "Get Started"
                    }

                    else -> {
                        sourceType = null
                        sourceValue = null
                    }
                }
                // index is zero-based, so contentRank is index + 1; an index outside the list
                // makes contentTitle end in null through getOrNull instead of throwing.
                val onboardingItems = extra as ArrayList<StoriesPageView.StoryModel>
                (secondary as AnalyticsWrapper?)?.trackOnboardingScreenActionClick(
                    contentId = "blt91e7b3e0c7209173",
                    contentTitle = "Onboarding|" + onboardingItems.getOrNull(index)?.primaryText?.text,
                    contentRank = index + 1,
                    totalContentCount = onboardingItems.size,
                    buttonName = sourceType,
                    buttonId = sourceValue
                )
                // The exit event reports gotoPosition as the time spent; its result becomes the
                // callback's return value, which is null when secondary is null.
                return (secondary as AnalyticsWrapper?)?.trackOnboardingScreenExit(
                    contentId = "blt91e7b3e0c7209173",
                    contentTitle = "Onboarding|" + onboardingItems.getOrNull(index)?.primaryText?.text,
                    contentRank = index + 1,
                    totalContentCount = onboardingItems.size,
                    timeSpent = gotoPosition,
                    buttonName = sourceType
                )
            }
        }
    }
}
