/*
 * Receives a country item together with its new checked state.
 */
package com.lannotix.account.adapter

import com.lannotix.account.models.CountryItem

interface CountryListAdapterListener {
    fun setOnItemCheckedChange(item: CountryItem, isChecked:Boolean)

}
