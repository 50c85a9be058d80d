/*
 * Parcelable description of a dialog: title, description, image URL, close-button flag, an
 * optional button and a countdown value.
 */
package com.lannotix.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a no-argument instance has isShowCloseButton true, a null button
 * and countDownTimer 0.
 */
@Parcelize
data class GenericDialogModel( var title:String = "",
                               var description:String = "",
                               var isShowCloseButton:Boolean = true,
                               var imageURL:String = "",
                               var genericDialogButton: GenericDialogButton? = null,
                               var countDownTimer: Int = 0) : Parcelable
