/*
 * Currency payload parsed by Moshi, with an id and two string maps; @Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.lannotix.account.currency

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CurrencyResponseModel(
     var id: Int =0,
    val currency: Map<String, String>? = null,

    val default: Map<String, String?>? = null
){
    override fun toString(): String {
        return "CurrencyResponseModel(id=$id, currency=$currency, default=$default)"
    }
}
