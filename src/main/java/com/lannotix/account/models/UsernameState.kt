/*
 * Models a username check result as sealed singleton states, Valid and Invalid.
 */
package com.lannotix.account.models

sealed class UsernameState {
    data object Valid : UsernameState()
    data object Invalid : UsernameState()
}
