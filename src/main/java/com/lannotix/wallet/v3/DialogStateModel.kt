/*
 * Immutable UI state holding only whether a dialog should be shown.
 */
package com.lannotix.wallet.v3

data class DialogStateModel(
    val showDialog: Boolean,
)
