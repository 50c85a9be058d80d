package com.lannotix.chat.ui.fragment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.model.AddGroupMemberData
import com.lannotix.phoenix.widgets.ItemListView
import com.lannotix.phoenix.components.ListView

/**
 * The members chosen for a new group, one row each with the member's name, as the set-group-details
 * screen lists them (its ListView is handed the list through setItems); the add-members screen's
 * lists hand a tapped row to the listener.
 */
class GroupMembersListAdapter : ListView.Adapter<AddGroupMemberData, GroupMembersListAdapter.ViewHolder>() {
    var listener: GroupMembersListAdapterListener? = null

    override fun areItemsTheSame(oldItem: AddGroupMemberData, newItem: AddGroupMemberData): Boolean =
        oldItem.ssoUserId == newItem.ssoUserId

    inner class ViewHolder(val itemListView: ItemListView) : RecyclerView.ViewHolder(itemListView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val container = ItemListView(parent.context)
        container.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(container)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = getItem(position)
        holder.itemListView.firstLine = member.name ?: member.nickname
        holder.itemListView.setOnClickListener { listener?.onItemClicked(member) }
    }
}
