/*
 * Bundles the passkey list, a registration error and a device flag, all defaulting to empty.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.RegisteredPasskey

data class PasskeyRegistrationState(
    val passkeys: List<RegisteredPasskey> = emptyList(),
    val passkeyRegistrationError: String? = null,
    val deviceHasPasskey: Boolean = false,
)
