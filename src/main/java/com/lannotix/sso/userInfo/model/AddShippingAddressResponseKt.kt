/*
 * Copies addressId from the models-package response into this package's same-named class.
 */
@file:JvmName("AddShippingAddressResponseKt")

package com.lannotix.sso.userInfo.model

fun com.lannotix.sso.models.AddShippingAddressResponse.toAddShippingAddressResponse(): AddShippingAddressResponse =
    AddShippingAddressResponse(addressId = addressId)
