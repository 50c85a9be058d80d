/*
 * Serializable connection state with three values: disconnected, connecting and connected.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
enum class Status {
	DISCONNECTED, CONNECTING, CONNECTED;
}
