/*
 * Parcelable data class for one dialog button's title, action and action URL.
 */
package com.lannotix.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GenericDialogButton(var title:String = "", var buttonAction:String = "", var buttonActionURL:String = "") : Parcelable
