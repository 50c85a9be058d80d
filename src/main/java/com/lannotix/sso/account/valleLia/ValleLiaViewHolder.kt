/*
 * Binds one ValleLia to a list row, showing the full name and the date of birth reformatted from
 * ddMMyyyy to dd/MM/yyyy, and passes the entry to the listener when the row is clicked.
 */
package com.lannotix.sso.account.valleLia

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.getDateFormatter
import com.lannotix.sso.databinding.ItemValleLiaBinding

class ValleLiaViewHolder(
        private val binding: ItemValleLiaBinding,
        private val onValleLiaClickedListener: ValleLiaFragment.OnValleLiaClickedListener
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(valleLia: ValleLia) {
    binding.root.setOnClickListener {
      onValleLiaClickedListener.onValleLiaClicked(valleLia)
    }
    val name = "${valleLia.firstName} ${valleLia.lastName}"
    binding.nameText.text = name
    val dateOfBirth = valleLia.dateOfBirth.getDateFormatter("ddMMyyyy", "dd/MM/yyyy")
    binding.dateOfBirthText.text = dateOfBirth
    // Applies the binding immediately so the row shows the new entry before RecyclerView measures
    // and draws it.
    binding.executePendingBindings()
  }

  val listener: ValleLiaFragment.OnValleLiaClickedListener
    get() = onValleLiaClickedListener
}
