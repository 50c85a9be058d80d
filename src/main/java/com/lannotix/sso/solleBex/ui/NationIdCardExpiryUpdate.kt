/*
 * Copies isICExpiryDateNotRequired from the screen data into the given Compose state, replacing
 * whatever value it held.
 */
package com.lannotix.sso.solleBex.ui

import androidx.compose.runtime.MutableState
import com.lannotix.sso.account.models.SolleBexScreenInfo

internal fun applyIcExpiryDateNotRequired(
    solleBexScreenInfo: SolleBexScreenInfo,
    icExpiryDateNotRequired: MutableState<Boolean?>,
) {
    icExpiryDateNotRequired.value = solleBexScreenInfo.isICExpiryDateNotRequired
}
