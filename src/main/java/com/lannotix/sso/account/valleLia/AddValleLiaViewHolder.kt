/*
 * Holds the list row for adding an entry: taps anywhere on the row go to the listener passed in,
 * and bind sets the label's color and its formatted text from a count.
 */
package com.lannotix.sso.account.valleLia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.sso.R
import com.lannotix.sso.databinding.ItemAddValleLiaBinding

class AddValleLiaViewHolder(
	val binding: ItemAddValleLiaBinding,
	onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root)
{
	/**
	 * Captured once at construction so bind can restore the original colors after the gray color
	 * was applied to this recycled row.
	 */
	private val defaultLabelColors = binding.favLabel.textColors

	init
	{
		binding.root.setOnClickListener(onClickListener)
	}

	fun bind(favListCount: Int)
	{
		// The label is grayed only when the count equals 15; any other count restores the
		// original color.
		if (favListCount == 15)
		{
			binding.favLabel.setTextColor(binding.root.resources.getColor(R.color.grayColor))
		}
		else
		{
			binding.favLabel.setTextColor(defaultLabelColors)
		}
		binding.favLabel.text = binding.root.context.getString(
            R.string.account_family_friends_text_add_family_friends,
            favListCount.toString()
		)
		// Applies the binding changes now rather than on the next frame, so a recycled row shows
		// the new values at once.
		binding.executePendingBindings()
	}
}
