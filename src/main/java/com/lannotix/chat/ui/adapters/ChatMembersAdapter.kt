/*
 * Shows group members in a RecyclerView through an AsyncListDiffer. setItems hands over a new
 * list, the differ computes the changes, and each row is bound to its Member. Every view holder
 * receives the click listener and the profile-picture flag given to the constructor.
 */
package com.lannotix.chat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.chat.databinding.ItemMemberBinding
import com.lannotix.chat.model.members.Member
import com.lannotix.chat.ui.diffutil.ChatMembersDiffUtilCallback
import com.lannotix.chat.ui.viewholder.members.MemberViewHolder

class ChatMembersAdapter(
    private val onGroupMemberClick: OnGroupMemberClick,
    val isProfilePicNeedsToBeShown: Boolean = false
) :
    RecyclerView.Adapter<MemberViewHolder>() {

    private val differ = AsyncListDiffer(this, ChatMembersDiffUtilCallback())
    /**
     * This field is overwritten on every onCreateViewHolder call, so it only keeps the latest
     * inflation. Each holder keeps its own binding.
     */
    private lateinit var binding: ItemMemberBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        binding = ItemMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding, onGroupMemberClick, isProfilePicNeedsToBeShown)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val member = differ.currentList[position]
        holder.bind(member)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun setItems(list: List<Member>) {
        // Copying into a new ArrayList matters because AsyncListDiffer ignores a submitList call
        // that passes the same list instance it already holds. The copy makes sure a resubmitted
        // caller list is diffed again.
        val newList = arrayListOf<Member>()
        newList.addAll(list)
        differ.submitList(newList)

    }

    /**
     * Separates taps on a member's name from taps on their avatar.
     */
    interface OnGroupMemberClick {
        fun onUserNameClick(member: Member)
        fun onAvatarClick(member: Member)
    }
}
