/*
 * Callbacks through which the settings adapter reports overrides and asks for editing dialogs.
 */
package com.lannotix.phoenix.adapters

interface SettingsListAdapterListener {
    fun onResetClicked()
    fun fillLocalValue(model: SettingsListAdapter.Model?, localValue: String?)
    fun openDialog(model: SettingsListAdapter.Model?, valueType: Int)
}
