/*
 * Two-argument tile-card callback, with the branch fixed by an integer action. Action 0 forwards
 * two nullable strings to the fragment's onRedirectionClicked. Any other action takes a tile card
 * and an optional index, and either tracks a community tap or opens the chat for the card's id,
 * never both.
 */
package app.account

import com.lannotix.account.AccountHelper
import com.lannotix.account.fragments.AccountFragmentV3
import com.lannotix.phoenix.models.TileCardData

class TileCardClickHandler(
    private val fragment: AccountFragmentV3,
    private val action: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (action) {
            // 0 – delegates to onRedirectionClicked
            0 -> {
                // Inside this branch the local action shadows the constructor property; the when
                // has already chosen the branch, so only the forwarded value changes.
                val flightDetail = p1 as String?
                val action = p2 as String?
                fragment.onRedirectionClicked(flightDetail, action)
            }

            // 1 – onItemClick: with index track community tap, otherwise open chat
            else -> {
                val data = p1 as TileCardData
                val index = p2 as Int?

                if (index != null) {
                    fragment.accountAnalytics.trackSocialItemCommunitiesTap(
                        navigationSource = data.primaryDetail?.title,
                        index = index
                    )
                } else {
                    // A card with a null id, or a null bridge, leads to no navigation.
                    data.id?.let { AccountHelper.bridge?.openChatFragment(fragment, it) }
                }
            }
        }
    }
}
