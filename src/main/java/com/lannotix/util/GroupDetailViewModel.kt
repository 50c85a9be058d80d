package com.lannotix.util

import androidx.lifecycle.ViewModel

/**
 * The chat group details that a language change clears from the device. The chat service serves
 * group details here and no table on the device holds them, so there is nothing to delete.
 */
class GroupDetailViewModel : ViewModel() {
    fun clearSqlTable() = Unit
}
