/*
 * Session attributes whose serialized keys come from the SerialName annotations.
 */
package com.moengage.core.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InSessionAttributes(
    @SerialName("USER_TYPE") val visitType: VisitType,
    @SerialName("DAY_OF_THE_WEEK") val dayOfTheWeek: String,
    @SerialName("TIME_OF_THE_DAY") val timeOfTheDay: String,
    @SerialName("utm_source") val source: String? = null
)
