/*
 * A Parcelable user profile that Moshi can also turn into JSON, built from the client model's
 * User. The secondary constructor replaces each null field with an empty value, so the non-null
 * properties hold even when the client user is only partly filled.
 */
package com.lannotix.chat.model.chat.cls

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class User(

    val nickname: String,

    val metadata: Map<String, String>?,

    val userId: String,

    val loyaltyId: String? = "",

    val profileUrl: String,

    val isOnline: Boolean,

    val isActive: Boolean,

    val isCreated: Boolean,

    val phoneNumber: String,

    val requireAuthForProfileImage: Boolean,

    val lastSeenAt: Long,

    val discoveryKeys: List<String>,

    val preferredLanguages: List<String>,

    val hasEverLoggedIn : Boolean

) : Parcelable {
    /**
     * Each nullable client field falls back to "", false, 0 or an empty list, except metadata,
     * which is passed through and may stay null. For example, a null lastSeenAt becomes 0.
     */
    constructor(user: com.lannotix.chat.models.User) : this(
        nickname = user.nickname ?: "",
        metadata = user.metadata,
        userId = user.userId ?: "",
        loyaltyId = user.loyaltyId ?: "",
        profileUrl = user.profileUrl ?: "",
        isOnline = user.isOnline ?: false,
        isActive = user.isActive ?: false,
        isCreated = user.isCreated ?: false,
        phoneNumber = user.phoneNumber ?: "",
        requireAuthForProfileImage = user.requireAuthForProfileImage ?: false,
        lastSeenAt = user.lastSeenAt ?: 0,
        discoveryKeys = user.discoveryKeys ?: listOf(),
        preferredLanguages = user.preferredLanguages ?: listOf(),
        hasEverLoggedIn = user.hasEverLoggedIn ?: false
    )
}
