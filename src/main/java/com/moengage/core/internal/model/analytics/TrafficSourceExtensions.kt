/*
 * Treats a traffic source as empty when it is null, or when every text field is null or empty and
 * extras has no entries.
 */
@file:JvmName("TrafficSourceKt")

package com.moengage.core.internal.model.analytics

internal fun TrafficSource?.isEmpty(): Boolean {
    return if (this == null) {
        true
    } else {
        (source.isNullOrEmpty() && medium.isNullOrEmpty() && campaignName.isNullOrEmpty() &&
            campaignId.isNullOrEmpty() && content.isNullOrEmpty() && term.isNullOrEmpty() && extras.isEmpty())
    }
}
