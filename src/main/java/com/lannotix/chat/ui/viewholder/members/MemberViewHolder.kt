/*
 * Binds one chat member into a list row. It picks a display name, fills the avatar with an image
 * or a text placeholder, and sends name and avatar taps to the adapter's listener. The status
 * image is made visible only when the constructor flag is set.
 */
package com.lannotix.chat.ui.viewholder.members

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemMemberBinding
import com.lannotix.chat.model.members.Member
import com.lannotix.chat.ui.adapters.ChatMembersAdapter
import com.lannotix.core.utils.loadImageWithTextPlaceHolder

class MemberViewHolder(
    val binding: ItemMemberBinding,
    @JvmField val onGroupMemberClick: ChatMembersAdapter.OnGroupMemberClick,
    private val isProfilePicNeedsToBeShown: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(member: Member) {
        // A null, empty or whitespace-only name falls back to the member id, so a member named "
        // " with id "u42" is labelled "u42".
        val name = if (member.name.isNullOrBlank()) member.id else member.name
        binding.apply {
            this.member = member
            if (isProfilePicNeedsToBeShown) {
                statusImage.visibility = View.VISIBLE
            }
            avatarImage.loadImageWithTextPlaceHolder(
                name,
                if (isProfilePicNeedsToBeShown) ""
                else member.avatar ?: "",
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_move_placeholder),
                ContextCompat.getColor(itemView.context, R.color.color_sentiment_low),
                ContextCompat.getColor(itemView.context, R.color.color_EDEDF6),
            )
            // Each tap goes to its own callback of the adapter's listener.
            nameText.setOnClickListener {
                onGroupMemberClick.onUserNameClick(member)
            }
            avatarImage.setOnClickListener {
                onGroupMemberClick.onAvatarClick(member)
            }
            // Applies the bound member at once rather than on the next frame, so a reused row does
            // not briefly show the previous member.
            executePendingBindings()
        }
    }
}
