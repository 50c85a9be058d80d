/*
 * Sets alpha to 1 after a 200 ms pause when the icon was clicked, and otherwise sets it to 0 at
 * once.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun animateRewardsIconAlpha(
    onIconClicked: MutableState<Boolean>,
    alpha: MutableFloatState,
) {
    val target = if (onIconClicked.value) {
        delay(200L); 1f
    } else {
        0f
    }
    alpha.floatValue = target
}
