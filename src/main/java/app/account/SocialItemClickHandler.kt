/*
 * Three-argument callback for social items on the account screen, with the branch fixed by an
 * integer action. Action 0 takes a title, a channel id and an index; it tracks a community tap
 * when an index is present and opens the chat when a channel id is present. Any other action takes
 * a tile card, an index and a type string and only records analytics.
 */
package app.account

import com.lannotix.account.AccountHelper
import com.lannotix.account.fragments.AccountFragmentV3
import com.lannotix.phoenix.models.TileCardData

class SocialItemClickHandler(
    private val fragment: AccountFragmentV3,
    private val action: Int
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (action) {
            // 0 – onItemClick: track community tap + open chat
            0 -> {
                val itemTitle = p1 as String?
                val channelId = p2 as String?
                val index = p3 as Int?

                if (index != null) {
                    // Tracking and opening the chat are independent: a tap with an index but no
                    // channel id tracks only, and the reverse opens the chat without tracking.
                    fragment.accountAnalytics.trackSocialItemCommunitiesTap(
                        navigationSource = itemTitle,
                        index = index
                    )
                }
                if (channelId != null) {
                    AccountHelper.bridge?.openChatFragment(fragment, channelId)
                }
            }

            // 1 – itemClick: track recommended post or category tap
            else -> {
                // These casts are to non-null types, so a null or mistyped argument throws.
                val item = p1 as TileCardData
                val index = p2 as Int
                val type = p3 as String

                // The match is exact and case-sensitive; any other string, including "Post", is
                // tracked as a category tap.
                if (type == "post") {
                    fragment.accountAnalytics.trackSocialItemRecommendedPostTap(
                        tileCardData = item,
                        index = index
                    )
                } else {
                    fragment.accountAnalytics.trackSocialItemRecommendedCategoryTap(
                        tileCardData = item,
                        index = index
                    )
                }
            }
        }
    }
}
