/*
 * Holds the data for one shortcut tile, which the Shortcut composable reads.
 */
package com.lannotix.account.ui

import com.lannotix.phoenix.components.IconView

class Shortcuts {
    data class Model(
        val title: String?= null,
        val titleColor: Int? = null,
        val icon: IconView.Model? = null,
        val actionDeeplink: String?= null,
        val bgColor: String?= null,
    )
}
