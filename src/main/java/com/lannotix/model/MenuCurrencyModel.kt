package com.lannotix.model

/** A currency of the menu's currency list: its code ("MYR") and its name ("Malaysian Ringgit"). */
class MenuCurrencyModel {
    var currency: String = ""
    var currencyName: String = ""
}
