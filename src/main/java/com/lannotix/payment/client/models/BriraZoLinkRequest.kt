/*
 * Serializable request model holding a single nullable country value.
 */
package com.lannotix.payment.client.models

import kotlinx.serialization.Serializable

@Serializable
data class BriraZoLinkRequest(val country: String?)
