/*
 * Holds an address id and its new data; invoking it asks the repository to update that shipping
 * address and returns the result.
 */
package com.lannotix.sso.client

import com.lannotix.sso.models.ShippingAddress

class SsoClientManagerUpdateShippingAddressWithId internal constructor(
    val manager: SsoClientManager, val uuid: String, val shippingAddress: ShippingAddress
){
    suspend operator fun invoke() = this.manager.repository.updateShippingAddressWithId(uuid, shippingAddress)
}
