/*
 * Holds mutable string lists keyed by string, starting empty.
 */
package com.moengage.inapp.internal.model

internal data class CampaignStats(val reasons: MutableMap<String, MutableList<String>> = mutableMapOf())
