/*
 * Shows saved cards in a RecyclerView with an "add card" row first. setDataWithHeader inserts a
 * placeholder item whose id is -1 at index 0. getItemViewType maps that item to view type 0 and
 * every other item to 1, and onCreateViewHolder and onBindViewHolder choose the layout and holder
 * from that type. Card rows are styled from their card type code, and taps on either kind of row
 * are reported to the listener passed in.
 */
package com.lannotix.ui.menu.bigClick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.core.utils.getCreditCardExpiryDate
import com.lannotix.core.utils.getCreditCardNumberFormatter
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.LayoutListCardsBinding
import com.lannotix.sso.account.models.BriraZo

import java.util.Locale

class CreditCardAdapter(val listener: CreditCardInteractionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the very list passed to setDataWithHeader, not a copy, so it includes the header at
     * index 0 and reflects later changes the caller makes to that list.
     */
    private var creditCards = mutableListOf<BriraZo>()

    /**
     * Returns the live list, header included; changes made through it are not shown until the
     * adapter is notified.
     */
    fun getCreditCard(): MutableList<BriraZo> {
        return creditCards
    }

    override fun getItemCount(): Int = creditCards.size

    /**
     * This is the only rule that separates rows: id -1 gives 0 (the add row) and any other id
     * gives 1 (a card row), so [header, cardA, cardB] gives types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        val itemData = creditCards[position]
        return if (itemData.id == -1) {
            0
        } else {
            1
        }
    }

    /**
     * getItemViewType only ever returns 0 or 1, so the exception is reached only if that mapping
     * changes without this one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_add_credit_card_text, parent, false)
                TitleViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_list_cards, parent, false)
                CreditCardViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Dispatches on the holder class rather than the view type; a holder of neither class is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind()
            is CreditCardViewHolder -> holder.bind(creditCards[position])
        }
    }

    inner class CreditCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = LayoutListCardsBinding.bind(view)
        private val cardTypeIcon = binding.ivCardType
        private val cardNumberText = binding.tvCardNumber
        private val expiryDateText = binding.tvExpiryDate
        private val cardHolderText = binding.cardHolderName
        private val cardBackground = binding.cvCardBg
        private val defaultBadgeText = binding.tvDefault

        /**
         * Every branch below sets the icon, card background, badge background and badge colour,
         * and the badge is shown or hidden in both cases, so a recycled holder never keeps the
         * previous card's styling.
         */
        fun bind(item: BriraZo) {
            val formattedCardNumber =
                item.creditCardNumber.toString().getCreditCardNumberFormatter()
            // Each single space from the formatter becomes two, so "1234 5678" is shown as "1234
            // 5678".
            cardNumberText.text = formattedCardNumber.replace(" ", "  ")

            // Upper-casing with a fixed English locale lets lower-case codes such as "vi" match
            // whatever the device locale is. Any code not listed takes the default styling, and so
            // does a null value, which becomes "NULL".
            when (item.cardType.toString().uppercase(Locale.ENGLISH)) {
                "MC", "MD" -> {
                    cardTypeIcon.setImageResource(R.drawable.ic_mastercard)
                    cardBackground.setBackgroundResource(R.drawable.ic_base_master_card)
                    defaultBadgeText.setBackgroundResource(R.drawable.default_round_vi)
                    defaultBadgeText.setTextColor(
                        ContextCompat.getColor(
                            defaultBadgeText.context,
                            R.color.color_3A3D7D
                        )
                    )
                }
                "VI", "VH" -> {
                    cardTypeIcon.setImageResource(R.drawable.ic_visa_white)
                    cardBackground.setBackgroundResource(R.drawable.ic_base_visa_card)
                    defaultBadgeText.setBackgroundResource(R.drawable.default_round_vi)
                    defaultBadgeText.setTextColor(
                        ContextCompat.getColor(
                            defaultBadgeText.context,
                            R.color.color_4448A0
                        )
                    )
                }
                "AX" -> {
                    cardTypeIcon.setImageResource(R.drawable.ic_american_express_card)
                    cardBackground.setBackgroundResource(R.drawable.ic_base_american_exp)
                    defaultBadgeText.setBackgroundResource(R.drawable.default_round_ax)
                    defaultBadgeText.setTextColor(
                        ContextCompat.getColor(
                            defaultBadgeText.context,
                            R.color.color_036835
                        )
                    )
                }
                "JB" -> {
                    cardTypeIcon.setImageResource(R.drawable.ic_jcb)
                    cardBackground.setBackgroundResource(R.drawable.ic_base_jcb)
                    defaultBadgeText.setBackgroundResource(R.drawable.default_round_jb)
                    defaultBadgeText.setTextColor(
                        ContextCompat.getColor(
                            defaultBadgeText.context,
                            R.color.phoenix_color_B73810
                        )
                    )
                }
                "BM" -> {
                    cardTypeIcon.setImageResource(R.drawable.ic_brirazo)
                    cardBackground.setBackgroundResource(R.drawable.ic_base_brirazo)
                    defaultBadgeText.setBackgroundResource(R.drawable.default_round_vi)
                    defaultBadgeText.setTextColor(
                        ContextCompat.getColor(
                            defaultBadgeText.context,
                            R.color.color_2765BD
                        )
                    )
                }
                "EP" -> {
                    // "EP" uses the same resources as the fallback branch.
                    cardTypeIcon.setImageResource(R.drawable.ic_credit_card_default_logo)
                    cardBackground.setBackgroundResource(R.drawable.ic_base_default)
                    defaultBadgeText.setBackgroundResource(R.drawable.default_round_vi)
                    defaultBadgeText.setTextColor(
                        ContextCompat.getColor(
                            defaultBadgeText.context,
                            R.color.color_3A3D7D
                        )
                    )
                }
                else -> {
                    cardTypeIcon.setImageResource(R.drawable.ic_credit_card_default_logo)
                    cardBackground.setBackgroundResource(R.drawable.ic_base_default)
                    defaultBadgeText.setBackgroundResource(R.drawable.default_round_vi)
                    defaultBadgeText.setTextColor(
                        ContextCompat.getColor(
                            defaultBadgeText.context,
                            R.color.color_3A3D7D
                        )
                    )
                }
            }
            val getExpiryDate = item.expiryDate.toString().getCreditCardExpiryDate()
            expiryDateText.text = getExpiryDate
            cardHolderText.text = item.accountHolder
            if (item.preferredCard) {
                defaultBadgeText.show()
            } else {
                defaultBadgeText.hide()
            }
            // The position is read when the row is tapped, not when it is bound, so it follows
            // moves made since binding; it counts the header, so the first card is at 1.
            itemView.setOnClickListener {
                listener.onCardClick(item, adapterPosition)
            }
        }
    }

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The add row shows no item data, so binding it only attaches a click handler.
         */
        fun bind() {
            itemView.setOnClickListener {
                listener.onAddClick()
            }
        }
    }

    /**
     * Changes the caller's list by inserting the header at index 0, then adopts that same list and
     * redraws every row. A null list changes nothing: the old data stays and no notification is
     * sent.
     */
    fun setDataWithHeader(creditCardList: MutableList<BriraZo>?) {
        // An item with id -1 is rendered as the "add card" header row
        val headerItem = BriraZo().apply { id = -1 }
        creditCardList?.add(0, headerItem)
        creditCardList?.let {
            this.creditCards = it
            notifyDataSetChanged()
        }
    }

    /**
     * Card taps pass the tapped item and its adapter position, which includes the header offset;
     * the add row's tap passes nothing.
     */
    interface CreditCardInteractionListener {
        fun onCardClick(creditCardObject: BriraZo, position: Int)
        fun onAddClick()
    }

    companion object
}
