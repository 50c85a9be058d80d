/*
 * Immutable holder of six values; only facesProfileList, firstName and lastName may be null.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class RedirectToFaces(
    val shouldShowSkip: Boolean,
    val comingFrom: String,
    val pnr: String,
    val facesProfileList: ArrayList<*>?,
    val firstName: String?,
    val lastName: String?
)
