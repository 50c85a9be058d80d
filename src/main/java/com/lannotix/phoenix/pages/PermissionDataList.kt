/*
 * Wraps a list of PermissionData items; the list defaults to empty.
 */
package com.lannotix.phoenix.pages

import com.lannotix.phoenix.adapters.PermissionData

data class PermissionDataList(
    val data: @JvmSuppressWildcards List<PermissionData> = mutableListOf()
)
