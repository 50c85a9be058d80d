/*
 * Holds a parcelable contact email and checks it with the isValidEmail extension on nullable
 * strings.
 */
package com.lannotix.faces

import android.os.Parcelable

import androidx.annotation.Keep

import com.lannotix.core.utils.isValidEmail

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ContactForm(
        var email: String? = null
) : Parcelable {

    fun isValidEmail(): Boolean = email.isValidEmail()
}
