/*
 * Holds the member and non-member widget orders with a version, built from a remote response or as
 * an empty default.
 */
package com.lannotix.data.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CachedHomeWidgetsOrderResponse(
    val version: Int,
    val member: List<HomeWidgetOrder>,
    val nonMember: List<HomeWidgetOrder>
) {
    constructor(remoteResponse: HomeWidgetsOrderResponse) : this(
        remoteResponse.meta.version,
        remoteResponse.member,
        remoteResponse.nonMember
    )

    /**
     * Empty default: version 1, no widgets.
     */
    constructor() : this(1, listOf(), listOf())
}
