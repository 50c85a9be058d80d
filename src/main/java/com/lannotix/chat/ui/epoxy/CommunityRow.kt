/*
 * Epoxy model for one community row that binds a GroupChannel into a data-bound layout, whose
 * binding the holder takes from the inflated root view. bind first applies the font to the whole
 * view tree. It then fills the member count, last activity date and click listeners, and sets a
 * lock icon on the join button. The generated subclass sets the channel, font and both callbacks
 * before bind runs.
 */
package com.lannotix.chat.ui.epoxy

import android.view.View
import androidx.core.content.ContextCompat
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemCommunityRowBinding
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.core.utils.DateUtils
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.lannotix.core.utils.prettyCount
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class CommunityRow : EpoxyModelWithHolder<CommunityRow.ViewHolder>() {

    @EpoxyAttribute
    lateinit var groupChannel: GroupChannel

    /**
     * Still part of the model's equals and hashCode, but exempt from Epoxy's check that attribute
     * types implement hashCode, which lambdas do not.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.IgnoreRequireHashCode)
    lateinit var onJoinClicked: (GroupChannel) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.IgnoreRequireHashCode)
    lateinit var onCommunityClicked: (GroupChannel) -> Unit

    @EpoxyAttribute
    lateinit var fontStyle: String


    override fun bind(holder: ViewHolder) {

        // If the holder has no binding, nothing on the row is bound.
        holder.binding?.let { binding ->
            //change font style of all the text view
            binding.root.recursivelyFindChildren(fontStyle)

            //setting member count
            val memberCount: String? = groupChannel.joinedMemberCount?.let {
                // The plural form is chosen from the raw count, while the shown number is the
                // prettyCount string of that count; a null joinedMemberCount leaves memberCount
                // null.
                binding.root.context.resources.getQuantityString(
                    (R.plurals.members_pretty_count),
                    it,
                    groupChannel.joinedMemberCount?.toInt()?.prettyCount()
                )
            }
            //binding fields
            binding.setGroupChannel(groupChannel)
            binding.setMembersCount(memberCount)
            (groupChannel.lastMessage?.createdAt ?: groupChannel.createdAt)?.toLong()
                ?.let {
                    binding.setLastActivity(DateUtils.getChannelDisplayDate(binding.root.context, it))
                }

            // Both listeners capture this model's groupChannel, so each click reports the channel
            // bound here.
            binding.setOnCommunityClicked(View.OnClickListener { onCommunityClicked.invoke(groupChannel) })
            binding.setOnJoinClicked(View.OnClickListener { onJoinClicked.invoke(groupChannel) })
            //showing lock icon if community is private
            groupChannel.isPublic?.let {
                val context = binding.root.context
                val drawable =
                    if (!it) ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_community_lock
                    ) else null

                binding.joinButton.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_community_row

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by bindRoot<ItemCommunityRowBinding>()
    }
}
