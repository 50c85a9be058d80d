/*
 * Wraps the bpList array of boarding-pass entries, defaulting to an empty mutable list when the
 * key is absent.
 */
package com.lannotix.model.newboardingpass

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NewBoardingPassModelContainer(
    @Json(name = "bpList")
    var boardingPassDetailsListModel: MutableList<NewBoardingPassDetailsListModel> = mutableListOf()
)
