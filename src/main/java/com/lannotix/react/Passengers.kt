/*
 * Parcelable passenger counts for adults, infants and children, each nullable and null by default.
 */
package com.lannotix.react

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Passengers(var adult:Int? = null, var infant:Int? = null, var child:Int? = null) : Parcelable
