/*
 * Page state for the passkey screen. The nullable fields stay null until a fetch or an update
 * reports, and both flags start false.
 */
package com.lannotix.sso.account.passkey.model

import com.lannotix.sso.account.models.State

data class PasskeyPageState(
    val fetchRegisteredPasskeyState: State? = null,
    val registeredPasskeys: List<RegisteredPasskeyUIModel>? = null,
    val updatedPasskey: Pair<State, Boolean>? = null,
    val showPasskeyBottomSheet: Boolean = false,
    val userHasDevicePasskey: Boolean = false,
)
