/*
 * Shows unlimited passes as single-choice cards, with one pass selected whenever the list is
 * non-empty. The constructor sets each pass's selected flag from selectedItem and hands the list
 * to an AsyncListDiffer. Rows are bound from the differ's current list together with sheet data
 * read from the activity-scoped view model. A row tap comes back through onPassItemSelected, which
 * notifies the listener and submits a rebuilt list, so only the changed rows rebind.
 */
package com.lannotix.teltezo.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.mvvm.Resource
import com.lannotix.teltezo.databinding.ItemPlanInformationBinding
import com.lannotix.teltezo.model.ActiveUnlimitedPasses
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.viewmodel.TelteZoViewModel

internal class PlanPassesListAdapter(
    private val list: List<ActiveUnlimitedPasses>,
    private val selectedItem: ActiveUnlimitedPasses?,
    private val listener: PlanPassesListAdapterListener,
    context: FragmentActivity
) : RecyclerView.Adapter<PlanPassesViewHolder>(), PlanPassesViewHolder.OnActivePassItemSelected {

    companion object {
        /**
         * Rows are matched by id, so a pass keeps its row across submissions; equals then decides
         * whether a matched row must be rebound.
         */
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<ActiveUnlimitedPasses>() {
            override fun areItemsTheSame(
                oldItem: ActiveUnlimitedPasses,
                newItem: ActiveUnlimitedPasses
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ActiveUnlimitedPasses,
                newItem: ActiveUnlimitedPasses
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    /**
     * Scoped to the activity, so this adapter reads the same TelteZoViewModel instance as
     * the activity.
     */
    private val viewModel: TelteZoViewModel =
        ViewModelProvider(context).get(TelteZoViewModel::class.java)

    /**
     * Writes the selected flag directly onto the passed-in objects, so the caller's items change
     * too. Example: of three passes, none matching selectedItem's id, only the first ends up
     * selected; an empty list skips this and an empty list is submitted.
     */
    init {
        if (list.isNotEmpty()) {
            list.forEach { offer ->
                offer.selected =
                    offer.id == selectedItem?.id
            }
            // Fall back to the first pass when none matches the selected item
            if (list.all { !it.selected }) {
                list[0].selected = true
            }
        }
        differ.submitList(list)
    }

    override fun onBindViewHolder(holder: PlanPassesViewHolder, position: Int) {
        val item: ActiveUnlimitedPasses = differ.currentList[position]
        // The value is read once per bind, not observed, so a row shows whatever sheet data is
        // loaded at that moment; with no value or no data, null is passed and the row's terms and
        // FAQ labels stay unchanged.
        val superPlusGSheetValue: Resource<SuperPlusGsheetResponse?>? =
            viewModel.getSuperPlusGsheetLiveData().value
        val cacheValue: SuperPlusGsheetResponse? =
            superPlusGSheetValue?.data
        holder.onBind(item, listener, cacheValue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanPassesViewHolder {
        val inflator: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemPlanInformationBinding =
            ItemPlanInformationBinding.inflate(inflator, parent, false)
        return PlanPassesViewHolder(
            binding,
            this
        )
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onPassItemSelected(item: ActiveUnlimitedPasses) {
        listener.selectedPlan(item)
        // Rebuilds from the constructor's list, not the differ's current list, and uses copies so
        // previously submitted items are not changed while the differ compares old and new; only
        // the pass with the tapped id ends up selected.
        val loopList: ArrayList<ActiveUnlimitedPasses> = ArrayList(list.map { it.copy() })
        loopList.forEach {
            it.selected = it.id == item.id
        }
        differ.submitList(loopList)
    }

    interface PlanPassesListAdapterListener {
        fun selectedPlan(item: ActiveUnlimitedPasses)
        fun onTermsAndConditionClicked(slug: String?)
        fun onFaqClicked(slug: String?)
    }
}
