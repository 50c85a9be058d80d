/*
 * Suspends for the flight's insurance animation delay, or zero when it is null, plus
 * delayedHideOffset, then sets displayInsurance to false. Throws if data.flight is null.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideInsuranceAfterDelay(
    data: OrderCardView.Model,
    delayedHideOffset: Long,
    displayInsurance: MutableState<Boolean>
) {
    val totalDelay = (data.flight!!.flightDateToInsuranceAnimationDelay ?: 0L) + delayedHideOffset
    delay(totalDelay)
    displayInsurance.value = false
}
