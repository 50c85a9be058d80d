package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.databinding.PhoenixBoardingPassSegmentsViewBinding
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.widgets.BoardingPassSegmentView

class BoardingPassSegmentsAdapter : RecyclerView.Adapter<BoardingPassSegmentsAdapter.SegmentViewHolder>() {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FlightData>() {
            // Example: stringId null on both with ids 3 and 3 gives the same item. If stringId is
            // "A1" on one side and null on the other, the items differ even when the ids match.
            override fun areItemsTheSame(oldItem: FlightData, newItem: FlightData): Boolean {
                // Fall back to the numeric id only when neither item has a string id
                return if (!oldItem.stringId.isSet() && !newItem.stringId.isSet()) {
                    oldItem.id == newItem.id
                } else {
                    oldItem.stringId.equals(newItem.stringId)
                }
            }

            // FlightData is a data class, so a change to any of its eleven fields rebinds the row.
            override fun areContentsTheSame(oldItem: FlightData, newItem: FlightData): Boolean =
                oldItem == newItem
        }
    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    @JvmField var listener: BoardingPassSegmentListener? = null

    /**
     * To perform binding of items in the list to the specific viewHolder
     */
    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        val item: FlightData = differ.currentList[position]
        holder.onBind(item)
    }

    /**
     * method to create the viewholder for the specific viewType
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder =
        SegmentViewHolder(PhoenixBoardingPassSegmentsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = differ.currentList.size

    fun setList(flightData: List<FlightData>?) {
        differ.submitList(flightData)
    }

    fun setListener(boardingPassFlightListener: BoardingPassSegmentListener) {
        listener = boardingPassFlightListener
    }

    /**
     * Listener for clicks on a flight segment item.
     */
    interface BoardingPassSegmentListener {
        /**
         * Called when a segment item is clicked.
         *
         * @param item
         */
        fun onItemClicked(item: FlightData)
    }

    data class FlightData(
        val id: Int,
        val stringId: String?,
        val flightDate: String?,
        val flightNumber: String?,
        val passengerName: String?,
        val iconType: BoardingPassSegmentView.FlightIconType,
        val arrivalStationCode: String?,
        val departStationCode: String?,
        val bookingNoLabel: String?,
        val pnr: String?,
        val shouldShowBookingNo: Boolean
    )

    inner class SegmentViewHolder(val binding: PhoenixBoardingPassSegmentsViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(flightData: FlightData) {
            with(binding) {
                // Null date, number or name are set as empty text, so a recycled row clears its old value.
                // Station codes and icon are always passed.
                segmentView.setFlightDate(flightData.flightDate ?: "")
                segmentView.setFlightNumber(flightData.flightNumber ?: "")
                segmentView.setPassengerName(flightData.passengerName ?: "")
                segmentView.setIcon(flightData.iconType)
                segmentView.setStationCode(flightData.departStationCode, flightData.arrivalStationCode)
                // Example: label "Booking No." and pnr "XYZ789" give "Booking No. XYZ789". When
                // hidden, an empty string is still set so a recycled row clears its old text.
                val bookingNumber = if (flightData.shouldShowBookingNo) {
                    "${flightData.bookingNoLabel} ${flightData.pnr}"
                } else {
                    ""
                }
                segmentView.setBookingNumber(bookingNumber)
                // The click is attached to segmentView, not the row root.
                segmentView.setOnClickListener { listener?.onItemClicked(flightData) }
            }
        }
    }
}
