/*
 * Wraps a list of RegisteredPasskey values in one serializable data object.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class RegisteredPasskeyList(val list: List<RegisteredPasskey>)
