package com.lannotix.sso.account.addresses

/**
 * The argument keys of the address details screen, as the address book's directions write them.
 */
object Params {
    const val ADDRESS_DETAILS = "Address"
    const val IS_PREFERRED = "preferred"
}
