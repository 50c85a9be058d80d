/*
 * Waits for the flight's insurance animation delay, then sets displayInsurance to true. Throws if
 * the flight or that delay is null.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun showInsuranceAfterDelay(
    data: OrderCardView.Model,
    displayInsurance: MutableState<Boolean>
) {
    delay(data.flight!!.flightDateToInsuranceAnimationDelay!!)
    displayInsurance.value = true
}
