/*
 * Wraps one ViewItineraryResponse under the JSON key link, in a mutable field.
 */
package com.lannotix.avalon.client.models

import kotlinx.serialization.Serializable

@Serializable
public data class ViewItineraryActionLinkResponse(var link: ViewItineraryResponse)
