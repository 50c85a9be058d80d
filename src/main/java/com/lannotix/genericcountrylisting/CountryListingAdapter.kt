/*
 * Shows a mixed list of header rows, country rows and a no-result row in a RecyclerView. DataItem
 * subtypes map to integer view types, and those map back to view holder classes. onBindViewHolder
 * relies on this pairing when it casts the item to the holder's type. Country rows report taps to
 * the optional listener with the row's CountryListingModel. A row shows a dialing-code label only
 * in the dialing-code listing type.
 */
package com.lannotix.genericcountrylisting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.databinding.ItemNoResultBinding
import com.lannotix.core.ui.NoResultViewHolder
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.show
import com.lannotix.genericcountrylisting.databinding.ItemBodyBinding
import com.lannotix.genericcountrylisting.databinding.ItemHeaderBinding

class CountryListingAdapter(private val listener: CountryListingAdapterListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this copy, so later changes to a list passed to assignList do not affect
     * what is shown.
     */
    private val items: ArrayList<DataItem> = ArrayList()

    interface CountryListingAdapterListener {
        fun onItemSelected(item: CountryListingModel?)
    }

    /**
     * Replaces the whole contents rather than diffing them, so every visible row is rebound. An
     * empty list shows nothing, not the no-result row, unless the caller adds a DataItem.Empty.
     */
    fun assignList(list: List<DataItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DataItem.Header -> TYPE_HEADER
            is DataItem.Body -> TYPE_DATA
            is DataItem.Empty -> TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts hold because the holder class came from getItemViewType for the same item.
        // NoResultViewHolder needs no item data.
        when (holder) {
            is HeadingViewHolder -> holder.bind(items[position] as DataItem.Header)
            is BodyViewHolder -> holder.bind(items[position] as DataItem.Body)
            is NoResultViewHolder -> holder.bind()

        }
    }

    /**
     * Any view type other than header or data, which in practice is TYPE_EMPTY, falls to the else
     * branch and gets a no-result row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeadingViewHolder(
                ItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TYPE_DATA -> BodyViewHolder(
                ItemBodyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listener
            )

            else -> NoResultViewHolder(
                ItemNoResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    class HeadingViewHolder(private val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataItem.Header?) {
            // A null item or a blank title leaves the header text untouched.
            item?.let {
                if (it.title.isSet())
                    binding.headerText.text = it.title
            }
        }
    }

    class BodyViewHolder(
        private val binding: ItemBodyBinding,
        val adapterListener: CountryListingAdapterListener?
    )
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataItem.Body?) {
            item?.let {
                if (it.title.isSet()) {
                    binding.bodyText.text = it.title
                }

                // The else branch hides the label explicitly, so a recycled holder that showed a
                // dialing code does not keep it for a row without one.
                if(it.listingType == CountryListingHelper.TYPE.COUNTRY_DIALING_CODES && it.dialingCodeLabel.isSet()){
                    binding.bodyCountryDialingCodeText.show()
                    binding.bodyCountryDialingCodeText.text = it.dialingCodeLabel
                }else{
                    binding.bodyCountryDialingCodeText.hide()
                }
                // The listener is set again on every bind, so a recycled view reports the model of
                // the item it now shows. With a null adapter listener, a tap does nothing.
                binding.root.setOnClickListener { _ ->
                    adapterListener?.onItemSelected(it.countryModel)
                }
            }
        }
    }

    /**
     * These values only need to be distinct and stable, since getItemViewType and
     * onCreateViewHolder must agree on them.
     */
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_DATA = 2
        private const val TYPE_EMPTY = 3
    }
}
