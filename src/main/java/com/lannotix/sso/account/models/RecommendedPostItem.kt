/*
 * Holds one recommended post as six nullable strings that default to null; it can be put in a
 * Parcel and read or written as JSON by Moshi.
 */
package com.lannotix.sso.account.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class RecommendedPostItem(
    var id: String? = null,
    var title: String? = null,
    var category: String? = null,
    var author: String? = null,
    var redirectLink: String? = null,
    var heroImage: String? = null
) : Parcelable {

}
