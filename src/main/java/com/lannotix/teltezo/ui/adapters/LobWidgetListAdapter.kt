/*
 * Adapter that shows a fixed list of Lob widgets, one row per item, and forwards each row's button
 * tap to the OnActionClicked listener along with that widget.
 */
package com.lannotix.teltezo.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.teltezo.databinding.ItemLobWidgetBinding
import com.lannotix.teltezo.model.LobWidgetResponse

class LobWidgetListAdapter(
  private val items: List<LobWidgetResponse>,
  private val listener: OnActionClicked
) : RecyclerView.Adapter<LobWidgetViewHolder>() {

  override fun onBindViewHolder(holder: LobWidgetViewHolder, position: Int) {
    // The listener is handed over at bind time, so a recycled holder always clicks through to the
    // item it currently shows.
    holder.onBind(items[position], listener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LobWidgetViewHolder {
    return LobWidgetViewHolder(ItemLobWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun getItemCount(): Int = items.size

  interface OnActionClicked {

    fun onLobButtonClicked(widget: LobWidgetResponse)
  }
}
