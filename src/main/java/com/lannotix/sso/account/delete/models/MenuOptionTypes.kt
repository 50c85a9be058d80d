package com.lannotix.sso.account.delete.models

/**
 * What a row of the security and connections menu does when tapped.
 */
enum class MenuOptionTypes {
    LOGOUT,
    CHANGE_PASSWORD,
    PASSKEYS,
    DELETE_ACCOUNT,
    OTHERS,
}
