/*
 * Gson-mapped flight search metadata whose six nullable string fields, the private locale
 * included, all take part in equals, hashCode and toString; JSON keys come from the SerializedName
 * annotations.
 */
package com.lannotix.react

import com.google.gson.annotations.SerializedName

internal class SearchMetadata(@SerializedName("directDeeplink") val directDeeplink:String?=null,
                     @SerializedName("sortType") val sortType:String?=null,
                     @SerializedName("currency") val currency:String?=null,
                     @SerializedName("locale") private val locale:String?=null,
                     @SerializedName("flightProvider") val flightProvider:String?=null,
                     @SerializedName("snapProvider") val snapProvider:String?=null){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchMetadata) return false

        if (directDeeplink != other.directDeeplink) return false
        if (sortType != other.sortType) return false
        if (currency != other.currency) return false
        // locale is private but is still compared, so two instances that differ only in locale are
        // unequal.
        if (locale != other.locale) return false
        if (flightProvider != other.flightProvider) return false
        if (snapProvider != other.snapProvider) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null adding 0. An
        // instance with every field null hashes to 0, and equal instances always share a hash.
        var result = directDeeplink?.hashCode() ?: 0
        result = 31 * result + (sortType?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (flightProvider?.hashCode() ?: 0)
        result = 31 * result + (snapProvider?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchMetadata(" +
                "directDeeplink=$directDeeplink, sortType=$sortType, " +
                "currency=$currency, locale=$locale, flightProvider=$flightProvider, snapProvider=$snapProvider)"
    }
}
