/*
 * Binds one current-pass row: title, expiry text, radio state and background all follow the item.
 * Taps on the radio or its container report the pass to the OnPassItemSelected callback, which is
 * the adapter that created this holder.
 */
package com.lannotix.teltezo.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.teltezo.R
import com.lannotix.teltezo.databinding.ItemAvailablePlanBinding
import com.lannotix.teltezo.model.PassesForUserResponse
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.utils.toUnlimitedPassValidDate

class CurrentPassesViewHolder(
  private val binding: ItemAvailablePlanBinding,
  val onActivePassItemSelected: OnPassItemSelected
) : RecyclerView.ViewHolder(binding.root) {

  interface OnPassItemSelected {

    fun onPassSelected(item: PassesForUserResponse)
  }

  companion object {
    const val DEFAULT_TYPE = 0
  }

  fun onBind(item: PassesForUserResponse, gsheet: SuperPlusGsheetResponse?) {
    val context = binding.root.context
    binding.tvPlanName.text = item.passTitle
    // validUntilDate is used as a format pattern with one %s slot for the formatted expiry date;
    // without gsheet data the bare %s leaves just the date.
    val availableUntilStr = gsheet?.validUntilDate ?: "%s"
    binding.tvExpiry.text = String.format(availableUntilStr, item.expiryDate?.toUnlimitedPassValidDate(context))

    binding.ivRadioSelection.isChecked = item.selected
    // Selection is reported to the callback rather than kept here; the row's checked state comes
    // back through the next bind.
    binding.ivRadioSelection.setOnClickListener { onActivePassItemSelected.onPassSelected(item) }

    // highlight if selected
    if (item.selected) {
      binding.containerAvailablePass.setBackgroundResource(R.drawable.ud_round_white_purple_boarder_4dp_corner)
    } else {
      binding.containerAvailablePass.setBackgroundResource(R.drawable.ud_btn_round_white_4dp_corner)
    }

    // a click on the container acts like a click on the radio button
    binding.containerAvailablePass.setOnClickListener {
      // Routing through performClick keeps a single path to onPassSelected for both tap targets.
      binding.ivRadioSelection.performClick()
    }
  }
}
