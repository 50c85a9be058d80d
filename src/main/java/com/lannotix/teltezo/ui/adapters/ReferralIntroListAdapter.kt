/*
 * Lists referral intro entries, each row showing an icon loaded from its URL and a line of text.
 * onCreateViewHolder inflates the row layout and wraps it in ReferralIntroViewHolder, which binds
 * the views once and fills them for each item.
 */
package com.lannotix.teltezo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.loadImageWithoutCache
import com.lannotix.teltezo.R
import com.lannotix.teltezo.databinding.ItemIntroWidgetBinding
import com.lannotix.teltezo.model.Referralintro

/**
 *
 * This adapter class is for showing the first introductary section
 *
 */
class ReferralIntroListAdapter(
    private val listItems: List<Referralintro>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = listItems.size

    /**
     * The safe cast skips binding for a holder of any other type, though onCreateViewHolder only
     * ever creates this type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ReferralIntroViewHolder)?.bind(listItems[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_intro_widget,
                parent,
                false
            )
        return ReferralIntroViewHolder(view)
    }


    class ReferralIntroViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder from the inflated view, then reused for every item the holder
         * displays.
         */
        val binding = ItemIntroWidgetBinding.bind(itemView)

        fun bind(
            item: Referralintro
        ) {
            binding.apply {
                // The icon is loaded without the image cache, and the mail drawable shows as the
                // placeholder.
                introImage.loadImageWithoutCache(item.iconUrl, R.drawable.ic_superplus_mail, false)
                introText.text = item.text
            }
        }
    }
}
