/*
 * Parcelable avatar holding a single URL, copied from the models-package Avatar.
 */
package com.lannotix.chat.model.chat.emoji

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Avatar(val url: String) : Parcelable {
    constructor(avatar: com.lannotix.chat.models.Avatar) : this(avatar.url)
}
