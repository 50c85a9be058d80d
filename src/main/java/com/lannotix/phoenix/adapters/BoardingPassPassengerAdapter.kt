/*
 * Shows PassengerData rows in a RecyclerView. setList hands a new list to an AsyncListDiffer,
 * which diffs it in the background and sends the updates to this adapter. Item count and binding
 * both read the differ's current list. Each row shows the passenger name and reports clicks to the
 * listener, which is looked up when the click happens.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.lannotix.phoenix.databinding.PhoenixBoardingPassPassengersViewBinding
import com.lannotix.phoenix.widgets.PassengerData

class BoardingPassPassengerAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PassengerData>() {
            // Items with the same passengerId are treated as one row, so a changed field on that
            // passenger rebinds the row in place instead of removing and inserting it.
            override fun areItemsTheSame(oldItem: PassengerData, newItem: PassengerData): Boolean =
                oldItem.passengerId == newItem.passengerId

            override fun areContentsTheSame(oldItem: PassengerData, newItem: PassengerData): Boolean =
                oldItem == newItem
        }
    }

    @JvmField var listener: BoardingPassPassengerAdapterListener? = null
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BoardingPassPassengerViewHolder) {
            holder.onBind(differ.currentList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BoardingPassPassengerViewHolder(
            PhoenixBoardingPassPassengersViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Submitting the same list instance again is ignored, so each update needs a new list object;
     * the shown rows change only after the diff completes.
     */
    fun setList(boardingPassData: List<PassengerData>) {
        differ.submitList(boardingPassData)
    }

    fun setListener(adapterListener: BoardingPassPassengerAdapterListener) {
        listener = adapterListener
    }

    inner class BoardingPassPassengerViewHolder(val binding: PhoenixBoardingPassPassengersViewBinding) :
        ViewHolder(binding.root) {

        fun onBind(
            passengerData: PassengerData?
        ) {
            // A null item binds nothing, so the row keeps its earlier name and click handler.
            if (passengerData != null) {
                with(binding) {
                    // A null name is shown as empty text so a recycled row keeps no earlier name.
                    passengerView.setPassengerName(passengerData.passengerName ?: "")
                    // The lambda captures this row's passengerData, so a click reports the item
                    // last bound to the row.
                    root.setOnClickListener { listener?.onItemClicked(passengerData) }
                }
            }
        }
    }
}
