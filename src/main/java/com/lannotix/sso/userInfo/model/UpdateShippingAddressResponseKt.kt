/*
 * Maps the models-package response onto this package's class by copying only shippingAddressId.
 */
package com.lannotix.sso.userInfo.model

fun com.lannotix.sso.models.UpdateShippingAddressResponse.toUpdateShippingAddressResponse(): UpdateShippingAddressResponse {
    return UpdateShippingAddressResponse(this.shippingAddressId)
}
