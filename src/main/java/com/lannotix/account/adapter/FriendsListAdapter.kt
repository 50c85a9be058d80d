/*
 * Renders friends as rows of one reusable ItemListView. onBind styles each row as a birthday
 * header, a one-pixel separator, a birthday-today row with an optional gift button, or a plain
 * name row. Diffing compares loyaltyId and then equality, and onBindViewHolder sets the view's
 * model before the holder restyles it. Holders are recycled across row kinds. Each bind therefore
 * restores the height and background captured at creation, and each branch shows or hides the
 * children it uses. Clicks go to FriendsClickListener, built from this adapter, the friend and an
 * integer.
 */
package com.lannotix.account.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.account.R
import com.lannotix.account.models.FriendItem
import com.lannotix.core.CoreManager
import com.lannotix.phoenix.utils.TextDrawable
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.hide
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.widgets.ItemListView
import friendslist.FriendsClickListener

class FriendsListAdapter : ListView.Adapter<FriendItem, RecyclerView.ViewHolder>() {
    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: FriendsListAdapterListener
    /**
     * A matching loyaltyId marks the same friend even if other fields changed; areContentsTheSame
     * then decides whether the row is rebound.
     */
    override fun areItemsTheSame(oldItem: FriendItem, newItem: FriendItem): Boolean {
        return (oldItem.loyaltyId == newItem.loyaltyId)
    }

    /**
     * Relies on FriendItem's equals; any difference causes that row to be rebound.
     */
    override fun areContentsTheSame(oldItem: FriendItem, newItem: FriendItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Builds a round badge showing text at font size 52, with text colour and fill taken from two
     * colour resources. Every builder step is a safe call, so a null at any step makes the result
     * null.
     */
    private fun getInitialDrawable(context: Context, text: String): Drawable? {
        return TextDrawable.Builder()
            .beginConfig()
            .fontSize(52)
            ?.textColor(
                context.getColorCompat(
                    R.color.color_4B4FA6
                )
            )
            ?.toUpperCase()
            ?.endConfig()
            ?.buildRound(
                text, context.getColorCompat(
                    R.color.color_EDEDF6
                )
            )
            ?.current
    }

    /**
     * Only holders of the inner ViewHolder type are bound. The item model is set on the view
     * before onBind adjusts the view's children and constraints.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.itemListView.model = getItem(position).item
            holder.onBind(getItem(position))
        }
    }

    /**
     * viewType is ignored, so every row starts as the same full-width, wrap-height ItemListView
     * and differs only in how onBind styles it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = ItemListView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(binder)
    }


    inner class ViewHolder(val itemListView: ItemListView) : RecyclerView.ViewHolder(itemListView) {
        /**
         * Captured once from the freshly built view so onBind can undo the separator's 1-pixel
         * height on reuse. Falls back to WRAP_CONTENT when the root has no layout params.
         */
        private val defaultRootHeight = itemListView.binding.root.layoutParams?.height
            ?: ViewGroup.LayoutParams.WRAP_CONTENT
        /**
         * Kept so a reused holder gets its original background back after a separator row has
         * replaced it with a solid colour.
         */
        private val defaultRootBackground: Drawable? = itemListView.binding.root.background
        fun onBind(friend: FriendItem) {
            // The whole row passes 0; the gift button and the avatar below pass 1 and 2.
            itemView.setOnClickListener(FriendsClickListener(this@FriendsListAdapter,
                friend, 0))
            with(itemListView.binding) {
                // Defaults are restored first; without this, a row last bound as a separator would
                // stay 1 pixel high.
                root.updateLayoutParams { height = defaultRootHeight }
                root.background = defaultRootBackground
                // Header rows show only the birthday title, centred. Returning from with skips the
                // avatar setup below, so the avatar stays hidden; a null flag counts as false.
                if (friend.isBirthdayHeader == true) {
                    firstLine.text = itemView.context.getString(R.string.chat_birthday)
                    firstLine.textSize = 14f

                    firstLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToTop = ConstraintSet.PARENT_ID
                        bottomToBottom = ConstraintSet.PARENT_ID
                        startToStart = ConstraintSet.PARENT_ID
                    }

                    firstLine.show()
                    avatar.hide()
                    firstLineLabel.hide()
                    secondLine.hide()
                    endButton.hide()
                    return@with
                }
                // Separator rows collapse to a 1-pixel, full-width line in the separator colour,
                // with every child hidden and the avatar setup skipped.
                if (friend.birthdaySeparator == true) {

                    with(root) {
                        updateLayoutParams<ConstraintLayout.LayoutParams> {
                            height = 1
                            width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        }
                        setBackgroundColor(
                            itemView.context.getColor(
                                R.color.color_D9DBE0
                            )
                        )
                    }
                    avatar.hide()
                    firstLine.hide()
                    firstLineLabel.hide()
                    secondLine.hide()
                    endButton.hide()
                    return@with
                }
                // Birthday-today rows replace the name with a small blue label and show secondLine
                // beneath it; the gift button appears only when the remote flag is on.
                if (friend.birthdayToday == true) {
                    firstLine.hide()
                    val label = itemView.context.getString(R.string.my_birtday_msg)
                    firstLineLabel.apply {
                        text = label
                        textSize = 10f
                        setColorCode(
                            LabelView.ColorCode.BLUE,
                            LabelView.LabelStyle(8f, null, null, 4f, 2f)
                        )
                        show()
                    }


                    secondLine.apply {
                        text = friend.item?.secondLine
                        setTextColor(itemView.context.getColorCompat(R.color.color_212124))
                        show()
                    }

                    // Send gift button
                    if (CoreManager.isFlagEnabled("android_enable_gifting_feature")) {
                        endButton.apply {
                            // Padding, width, height and margins in this file are raw pixel
                            // values, not density-scaled.
                            setPadding(18, 8, 18, 8)

                            // The gift button passes 1, so its click is kept apart from the row's
                            // 0.
                            setOnClickListener(
                                FriendsClickListener(
                                    this@FriendsListAdapter,
                                    friend,
                                    1
                                )
                            )
                            setBackgroundResource(R.drawable.account_send_gift_gradient)
                            setText(R.string.send_gift)
                            setTextColor(
                                itemView.context.getColorCompat(
                                    R.color.color_secondary
                                )
                            )
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.account_ic_gift,
                                0,
                                0,
                                0
                            )
                            compoundDrawableTintList =
                                resources.getColorStateList(R.color.color_secondary)
                            compoundDrawablePadding = 10

                            updateLayoutParams<ConstraintLayout.LayoutParams> {
                                topToTop = ConstraintSet.PARENT_ID
                                bottomToBottom = ConstraintSet.PARENT_ID
                                endToEnd = ConstraintSet.PARENT_ID
                                width = 288
                                height = 90
                                gravity = Gravity.CENTER
                                textSize = 12f
                                compoundDrawablePadding = 4
                            }

                            show()
                        }
                    } else {
                        endButton.hide()
                    }

                    // Stacks the label above secondLine between the avatar's top and bottom,
                    // starting 22 px to the right of the avatar.
                    firstLineLabel.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToTop = avatar.id
                        bottomToTop = secondLine.id
                        startToEnd = avatar.id
                        marginStart = 22
                    }

                    secondLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = firstLineLabel.id
                        bottomToBottom = avatar.id
                        startToStart = firstLineLabel.id
                    }

                } else {
                    // Plain rows show only the name, vertically centred beside the avatar. The
                    // other children are hidden so that nothing from a recycled birthday row
                    // remains.
                    firstLine.text = friend.item?.firstLine
                    firstLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToTop = ConstraintSet.PARENT_ID
                        bottomToBottom = ConstraintSet.PARENT_ID
                        startToEnd = avatar.id
                        marginStart = 22
                    }
                    firstLine.show()
                    firstLineLabel.hide()
                    secondLine.hide()
                    endButton.hide()
                }

                // Reset before choosing between initials and a URL image below.
                avatar.setAvatarImage(null)
                // displaying avatar in image or text initials form
                val url = friend.item?.avatarUrl
                // A null or empty URL falls back to initials. A firstLine of "maya" gives "m", and
                // a null or blank firstLine gives "-".
                if (url.isNullOrEmpty()) {
                    val firstLine = friend.item?.firstLine
                    val initial = if (firstLine.isNullOrBlank()) {
                        "-"
                    } else {
                        firstLine[0].toString()
                    }
                    avatar.setImageDrawable(getInitialDrawable(itemListView.context, initial))
                } else {
                    avatar.setAvatarImage(
                        avatarImageUrl = friend.item?.avatarUrl,
                        imageShape = AvatarView.ImageShape.CIRCLE,
                        placeHolder = R.drawable.ic_move_placeholder
                    )
                }
                // Avatar taps pass 2, distinct from the row's 0 and the gift button's 1.
                avatar.setOnClickListener(
                    FriendsClickListener(
                        this@FriendsListAdapter,
                        friend,
                        2
                    )
                )

                // The avatar is 100 by 100 px, pinned to the start and centred vertically. It is
                // shown for every row that gets past the two early returns.
                avatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = ConstraintSet.PARENT_ID
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                    width = 100
                    height = 100
                }


                avatar.show()
            }
        }
    }
}
