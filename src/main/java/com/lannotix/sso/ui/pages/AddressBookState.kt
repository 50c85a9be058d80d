/*
 * Holds address book screen state: submission progress, a network error flag, the outcome, error
 * details and the loaded addresses.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.ShippingAddressList
import com.lannotix.sso.models.SsoErrors

/**
 * Unlike the nullable outcome fields, submitting and isNetworkError are non-null and start as
 * false.
 */
data class AddressBookState(
    val success: Boolean? = null,
    val errorMessage: String? = null,
    val errorType: SsoErrors? = null,
    val submitting: Boolean = false,
    val isNetworkError: Boolean = false,
    val shippingAddressList: ShippingAddressList? = null
)
