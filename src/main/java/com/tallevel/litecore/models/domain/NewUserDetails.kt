/*
 * Details for a new user, where nric, passport, expiryDate and email are nullable and all other
 * fields are required.
 */
package com.tallevel.litecore.models.domain

import com.tallevel.litecore.models.Gender

data class NewUserDetails(
    val fullName: String,
    val phoneNum: String,
    val dateOfBirth: String,
    val nationality: String,
    val gender: Gender,
    val nric: String?,
    val passport: String?,
    val expiryDate: String?,
    val email: String?
)
