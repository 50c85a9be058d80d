package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.widgets.PassengerData

/**
 * Listener for item clicks in [BoardingPassPassengerAdapter].
 */
interface BoardingPassPassengerAdapterListener {

    /**
     * Called when a passenger item is clicked.
     */
    fun onItemClicked(passengerData: PassengerData?)
}
