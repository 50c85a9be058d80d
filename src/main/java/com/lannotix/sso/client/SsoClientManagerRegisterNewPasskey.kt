/*
 * Invoking it fetches the passkeys already registered, through the manager.
 */
package com.lannotix.sso.client

class SsoClientManagerRegisterNewPasskey internal constructor(val manager: SsoClientManager){
    suspend operator fun invoke() = this.manager.fetchRegisteredPasskeys()
}
