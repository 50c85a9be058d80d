/*
 * Holds one menu row: its title, description and option type, plus whether an arrow is shown.
 */
package com.lannotix.sso.account.delete.models

import androidx.annotation.Keep

@Keep
data class MenuOption(
    var title: String,
    var description: String,
    var type: MenuOptionTypes = MenuOptionTypes.OTHERS,
    var withArrow: Boolean = true
)
