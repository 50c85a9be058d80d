/*
 * Describes one dialog button, with its title, action and action URL, as a Parcelable for passing
 * through Bundles.
 */
package com.lannotix.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GenericDialogButton(
    var title: String = "",
    var buttonAction: String = "",
    var buttonActionURL: String = ""
) :
    Parcelable
