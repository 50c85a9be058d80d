/*
 * Holds a user's personal details; every field is nullable and defaults to null, so a profile can
 * be partly filled.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep

@Keep
data class UserProfile(val name: String? = null,
                       val gender: Int? = null,
                       val nationality: String? = null,
                       val dob: String? = null,
                       val email: String? = null,
                       val passportNumber: String? = null,
                       val icNumber: String? = null)
