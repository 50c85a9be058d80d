/*
 * Shows CountryData rows in CountryView items and tracks one selected row by index, where -1 means
 * none and hides every selection marker. Lists arrive through AsyncListDiffer. getSelectedCountry
 * maps the stored index onto the current list. Taps only notify listener, passing neither item nor
 * position.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.databinding.PhoenixCountryItemViewBinding
import com.lannotix.phoenix.widgets.CountriesViewListener
import com.lannotix.phoenix.widgets.CountryView

class CountriesViewAdapter : RecyclerView.Adapter<CountriesViewAdapter.CountriesViewHolder>() {
    /**
     * Changing this does not rebind anything; visible rows update only when they are bound again.
     */
    var selectedItemPosition: Int = -1
    private var listener: CountriesViewListener? = null

    private val differ = AsyncListDiffer(this, CountriesDiffCallback())

    inner class CountriesViewHolder(private val binding: PhoenixCountryItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: CountryData?) {
            binding.countryView.apply {
                if (selectedItemPosition == -1) selectionVisibility(false) else {
                    // With selectedItemPosition 2, only the row at adapter position 2 is marked,
                    // and every other row, recycled ones included, is cleared.
                    if (selectedItemPosition == adapterPosition) {
                        selectionVisibility(true)
                        isSelected = true
                    } else {
                        selectionVisibility(false)
                        isSelected = false
                    }
                }
                // A null field skips its setter, so the view keeps whatever title or icon it
                // already had.
                data?.name?.let { setTitle(it) }
                data?.iconUrl?.let { setIcon(null, url = it) }
                setOnClickListener {
                    listener?.onItemClicked()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CountriesViewHolder, position: Int) {
        holder.onBind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountriesViewHolder {
        val binding = PhoenixCountryItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountriesViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun setList(list: List<CountryData>) {
        differ.submitList(list)
    }

    fun setListener(countriesViewListener: CountriesViewListener) {
        listener = countriesViewListener
    }

    /**
     * getOrNull gives null for -1 or an index past the end, e.g. index 5 with three items.
     */
    fun getSelectedCountry(): CountryData? = differ.currentList.getOrNull(selectedItemPosition)
}
