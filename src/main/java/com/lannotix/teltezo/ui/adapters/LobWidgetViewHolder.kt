/*
 * Fills one widget row with its title, description, button label and logo, and wires the button to
 * the listener passed in at bind time.
 */
package com.lannotix.teltezo.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.loadImage
import com.lannotix.teltezo.R
import com.lannotix.teltezo.databinding.ItemLobWidgetBinding
import com.lannotix.teltezo.model.LobWidgetResponse

class LobWidgetViewHolder(
  private val binding: ItemLobWidgetBinding
) : RecyclerView.ViewHolder(binding.root) {

  companion object {
    const val DEFAULT_TYPE = 0
  }

  fun onBind(item: LobWidgetResponse, listener: LobWidgetListAdapter.OnActionClicked) {
    binding.tvLobTitle.text = item.translatedTitle
    binding.tvLobDescription.text = item.description
    binding.btnLob.text = item.buttonText
    binding.btnLob.setOnClickListener {
      listener.onLobButtonClicked(item)
    }

    // A null logoUrl is passed as an empty string, with ud_placeholder_deals as the placeholder
    // drawable given to loadImage.
    binding.ivLob.loadImage(item.logoUrl ?: "", R.drawable.ud_placeholder_deals, true)
  }
}
