/*
 * Groups twenty-two required, read-only text values into one data class, so callers pass them
 * together and compare them by value.
 */
package com.lannotix.sso.models

/**
 * Each property is a non-null val set at construction, so any changed text means building a new
 * instance, for example with the generated copy, which keeps the other values.
 */
data class AddressDetailStrings (
    val header: String,
    val editAddress: String,
    val label: String,
    val contactName: String,
    val dialingCode: String,
    val country: String,
    val addressLine: String,
    val postCode: String,
    val city: String,
    val state: String,
    val useDefaultAddress: String,
    val validNumber: String,
    val popularCountries: String,
    val issuingCountry: String,
    val fieldRequired: String,
    val errorAddressLength: String,
    val defaultAddressDeleteMessage: String,
    val addressCreated: String,
    val addressUpdated: String,
    val addressDeleted: String,
    val save: String,
    val delete: String
)
