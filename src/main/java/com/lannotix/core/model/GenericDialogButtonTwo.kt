/*
 * Has the same title, action and URL fields as GenericDialogButton, but as a separate Parcelable
 * type.
 */
package com.lannotix.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GenericDialogButtonTwo(
    var title: String = "",
    var buttonAction: String = "",
    var buttonActionURL: String = ""
) :
    Parcelable
