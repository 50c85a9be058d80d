/*
 * Returns a section label for the communities fragment, chosen by `which`. Cases 2 and 4 wrap
 * their string in ExtraLabel, the other cases return plain strings, and any unlisted value returns
 * the account_communities string.
 */
package chat.ui.callbacks

import com.lannotix.chat.R
import com.lannotix.chat.model.ExtraLabel
import com.lannotix.chat.ui.fragment.CommunitiesFragment

class CommunitiesLabelProvider(
    val fragment: CommunitiesFragment,
    val which: Int
) : () -> Any? {
    override operator fun invoke(): Any? =
        when (which) {
            0 -> fragment.getString(R.string.my_communities)
            1 -> fragment.getString(R.string.recommended)
            2 -> ExtraLabel(fragment.getString(R.string.account_see_more))
            3 -> fragment.getString(R.string.games)
            4 -> ExtraLabel(fragment.getString(R.string.more_games))
            else -> fragment.getString(R.string.account_communities)
        }
}
