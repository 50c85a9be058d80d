package com.lannotix.phoenix.widgets

import androidx.compose.runtime.MutableState
import com.lannotix.phoenix.models.OrderCardData
import kotlinx.coroutines.delay

/**
 * Displays the insurance after the flight's insurance animation delay.
 *
 * @param data The order card data containing flight information
 * @param displayInsurance State that controls whether the insurance is shown
 */
private suspend fun showInsuranceAfterDelay(
    data: OrderCardData,
    displayInsurance: MutableState<Boolean>
) {
    // The delay must be non-null, else this throws NullPointerException; zero or negative values
    // show the insurance at once.
    delay(data.flight!!.flightDateToInsuranceAnimationDelay!!)
    displayInsurance.value = true
}
