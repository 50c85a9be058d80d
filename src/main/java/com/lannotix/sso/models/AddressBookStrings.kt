/*
 * Groups four required non-null strings; unlike the models above, it has no serialization
 * annotation.
 */
package com.lannotix.sso.models

data class AddressBookStrings(
    val addresses: String,
    val subTitle: String,
    val addAddress: String,
    val default: String
)
