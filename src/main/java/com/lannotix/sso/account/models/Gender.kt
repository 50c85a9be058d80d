package com.lannotix.sso.account.models

/**
 * The gender that the profile and travel companion forms offer.
 */
enum class Gender {
    MALE,
    FEMALE,
}
