/*
 * RecyclerView adapter for the user's current passes with single-selection radio behaviour. The
 * constructor marks one pass as selected and hands the list to an AsyncListDiffer, and all binding
 * and counting read from that differ. A tap reported by a view holder reaches onPassSelected,
 * which notifies the listener and submits a fresh list with the new selection, so the differ
 * rebinds the rows that changed.
 */
package com.lannotix.teltezo.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.teltezo.databinding.ItemAvailablePlanBinding
import com.lannotix.teltezo.model.PassesForUserResponse
import com.lannotix.teltezo.model.SuperPlusGsheetResponse

/**
 * Adapter to manage the list of the user's current passes.
 */
class CurrentPassesListAdapter(
  private val gsheet: SuperPlusGsheetResponse?,
  private val items: MutableList<PassesForUserResponse>,
  private val selectedItem: PassesForUserResponse?,
  private val listener: ExistingPassesListAdapterListener
) : RecyclerView.Adapter<CurrentPassesViewHolder>(), CurrentPassesViewHolder.OnPassItemSelected {

  /**
   * Diffs run off the main thread, and differ.currentList, not items, is what the adapter actually
   * shows.
   */
  private val differ: AsyncListDiffer<PassesForUserResponse> = AsyncListDiffer(this, DIFF_CALLBACK)

  init {
    // set default
    if (items.isNotEmpty()) {
      // Selection is written onto the caller's own pass objects: with ids A, B, C and selectedItem
      // B, only B is marked; with selectedItem null or absent from the list, no id matches and the
      // next check picks A.
      items.forEach { it.selected = it.id == selectedItem?.id }
      if (items.all { !it.selected }) {
        items[0].selected = true
      }
    }
    differ.submitList(items)
  }

  override fun onBindViewHolder(holder: CurrentPassesViewHolder, position: Int) {
    holder.onBind(differ.currentList[position], gsheet)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrentPassesViewHolder {
    val binding = ItemAvailablePlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return CurrentPassesViewHolder(
      binding, onActivePassItemSelected = this
    )
  }

  override fun getItemCount(): Int = differ.currentList.size

  override fun onPassSelected(item: PassesForUserResponse) {
    listener.selectedPlan(item)

    // Copies are needed because the differ compares old and new rows with equals; flipping
    // selected on the shown objects would make both sides equal and no row would rebind. Selection
    // is rebuilt from the constructor list on every tap.
    val updated: ArrayList<PassesForUserResponse> = items.map { pass -> pass.copy() }.toMutableList() as ArrayList<PassesForUserResponse>
    updated.forEach { pass -> pass.selected = pass.id == item.id }
    differ.submitList(updated)
  }

  interface ExistingPassesListAdapterListener {

    fun selectedPlan(
      item: PassesForUserResponse
    )
  }

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PassesForUserResponse>() {
      override fun areItemsTheSame(oldItem: PassesForUserResponse, newItem: PassesForUserResponse): Boolean {
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(oldItem: PassesForUserResponse, newItem: PassesForUserResponse): Boolean {
        // Whole-object equality, so a change in selected alone counts as a content change and
        // triggers a rebind.
        return oldItem == newItem
      }
    }
  }
}
