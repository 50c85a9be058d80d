package com.lannotix.phoenix.widgets

import androidx.compose.runtime.MutableState
import com.lannotix.phoenix.models.OrderCardData
import kotlinx.coroutines.delay

// Hides the insurance after the animation delay plus the given offset
private suspend fun showInsuranceAfterOffsetDelay(
    data: OrderCardData,
    offset: Long,
    displayInsurance:MutableState<Boolean>
){
    // A null animation delay counts as 0; e.g. 2000 + 500 hides it after 2500 ms.
    delay((data.flight?.flightDateToInsuranceAnimationDelay ?: 0) + offset)
    displayInsurance.value = false
}
