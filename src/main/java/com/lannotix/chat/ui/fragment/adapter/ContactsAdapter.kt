/*
 * Shows a contact list where each ContactsItem is either a section header (type 1) or a contact
 * row, and both kinds are drawn in one ItemListView holder. The list base class matches items by
 * phone and compares their contents by equality. On each bind the holder rewrites text,
 * visibility, click handlers and ConstraintLayout params, because a recycled view keeps whatever
 * the previous item set. Taps on a contact row and on its avatar go to listener, which has to be
 * assigned before either can fire.
 */
package com.lannotix.chat.ui.fragment.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.getInitialDrawable
import com.lannotix.core.utils.hide
import com.lannotix.data.contacts.model.ContactsItem
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.extensions.setPercentHeight
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.widgets.ItemListView

class ContactsAdapter : ListView.Adapter<ContactsItem, RecyclerView.ViewHolder>() {
    companion object {
        const val viewType = 0
    }

    /**
     * Lateinit, so a tap before assignment throws UninitializedPropertyAccessException; header
     * rows never call it.
     */
    lateinit var listener: ContactsAdapterAdapterListener

    override fun areContentsTheSame(
        oldItem: ContactsItem,
        newItem: ContactsItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ContactsItem, newItem: ContactsItem): Boolean {
        // Two items with the same phone count as the same row, so a changed name or nickname is a
        // content change of that row.
        return oldItem.phone == newItem.phone
    }

    inner class ViewHolder(val itemListView: ItemListView) :
        RecyclerView.ViewHolder(itemListView) {

        fun onBind(data: ContactsItem) {

            val binding = itemListView.binding

            // Type 1 marks a header; any other type value is bound as a contact row.
            if (data.type == 1) {
                // Header
                itemView.setOnClickListener(null)
                binding.firstLine.apply {
                    // Header text comes from name: exactly "APP_USER" gives the app contacts
                    // title, and any other value, null included, gives the phone contacts title.
                    text =
                        if (data.name == "APP_USER") itemView.context.getString(R.string.chat_app_contacts) else itemView.context.getString(
                            R.string.chat_phone_contacts
                        )
                    maxLines = 1
                    val constraint = binding.firstLine.layoutParams as ConstraintLayout.LayoutParams
                    constraint.setMargins(0, 0, 0, 0)
                    setPadding(0, 0, 0, 0)
                    // Headers take a height percent of 1, against 0.5 for each of the two contact
                    // lines.
                    setPercentHeight(1f)
                    layoutParams = constraint
                    show()
                }
                binding.secondLine.apply {
                    hide()
                }

                binding.avatarWithBadges.apply {
                    hide()
                }
            } else {
                // Item
                itemListView.startAction = ItemListView.ActionStart.AVATARWITHBADGES
                // The lambda captures this bind's data, so a recycled holder reports the contact
                // it currently shows.
                itemView.setOnClickListener {
                    listener.onItemClicked(
                        data
                    )
                }

                binding.firstLine.apply {

                    text = data.name
                    maxLines = 1
                    val constraint = binding.firstLine.layoutParams as ConstraintLayout.LayoutParams

                    // Pinned to the parent top with height 0 so the percent height applies, which
                    // puts the name in the upper half with its text toward the second line.
                    constraint.topToTop = ConstraintSet.PARENT_ID
                    constraint.height = 0
                    setPercentHeight(0.5f)
                    gravity = Gravity.BOTTOM
                    constraint.setMargins(0, 0, 0, 0)
                    setPadding(0, 0, 0, 0)
                    layoutParams = constraint
                    show()

                    // A null nickname falls back to the phone; an empty nickname is still shown as
                    // is.
                    val secondLineText = data.nickname ?: data.phone
                    binding.secondLine.apply {

                        text = secondLineText
                        maxLines = 1
                        val constraint =
                            binding.secondLine.layoutParams as ConstraintLayout.LayoutParams

                        // Drops the link below the first line and anchors to the parent bottom, so
                        // the two half-height lines split the row into top and bottom.
                        constraint.topToBottom = ConstraintSet.UNSET
                        constraint.bottomToBottom = ConstraintSet.PARENT_ID
                        gravity = Gravity.TOP
                        constraint.height = 0
                        setPercentHeight(0.5f)
                        constraint.setMargins(0, 0, 0, 0)
                        setPadding(0, 0, 0, 0)
                        layoutParams = constraint
                        show()


                        binding.avatarWithBadges.apply {
                            setOnClickListener {
                                listener.onAvatarClicked(
                                    data
                                )
                            }

                            // A null, blank or whitespace-only name shows "-" instead of an initial.
                            this.binding.avatarMain.getInitialDrawable(
                                itemListView.context,
                                if (data.name.isNullOrBlank())
                                    "-"
                                else
                                    data.name?.get(0).toString(),
                                null
                            )

                            val constraint =
                                this.layoutParams as ConstraintLayout.LayoutParams

                            constraint.topToTop = ConstraintSet.PARENT_ID
                            constraint.bottomToBottom = ConstraintSet.PARENT_ID
                            constraint.startToStart = ConstraintSet.PARENT_ID

                            // Square avatar of one eleventh of the screen width with integer
                            // division: a width of 1080 gives 98.
                            constraint.width = UiUtils.getScreenWidth() / 11
                            constraint.height = UiUtils.getScreenWidth() / 11
                            constraint.setMargins(0, 0, 0, 0)
                            setPadding(0, 0, 0, 0)
                            layoutParams = constraint
                        }.apply {
                            // The bottom badge is always hidden; the top badge shows a placeholder
                            // only when both id and nickname are non-empty, and is hidden
                            // otherwise so a recycled row drops it.
                            this.binding.avatarBottom.hide()
                            if (!(data.id.isNullOrEmpty() || data.nickname.isNullOrEmpty())) {
                                this.binding.avatarTop.apply {
                                    setImageDrawable(
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.ic_move_placeholder
                                        )
                                    )
                                    setAvatarSize(14, 14, ImageView.ScaleType.FIT_CENTER)
                                    show()
                                }
                            } else {
                                this.binding.avatarTop.hide()
                            }
                            // Shows the avatar again, since a header bind on this holder may have
                            // hidden it.
                            show()
                        }
                    }
                }
            }
        }

    }

    /**
     * Every row, header or contact, uses the same holder, and viewType is not consulted; the view
     * is built in code at full parent width and wrapped height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val container = ItemListView(context)
        container.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        return ViewHolder(container)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left unbound.
        if (holder is ViewHolder) {
            holder.onBind(getItem(position))
        }
    }
}
