package com.lannotix.payment.client.models

import kotlinx.serialization.Serializable

/**
 * Its converters reuse the Json instances declared for BriraZoLinkRequest.
 */
@Serializable
data class BriraZoUidTokenResponse(val token: String?)
