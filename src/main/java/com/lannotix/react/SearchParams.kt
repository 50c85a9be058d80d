/*
 * Gson-mapped flight search parameters covering route, dates, promo code, trip type and passenger
 * counts. Every field takes part in equals, hashCode and toString, so two searches are equal only
 * when all nine values match.
 */
package com.lannotix.react

import com.google.gson.annotations.SerializedName

internal class SearchParams(@SerializedName("tripType") val tripType:String?=null,
                   @SerializedName("promocode") val promocode:String?=null,
                   @SerializedName("from") val from:String?=null,
                   @SerializedName("to") val to:String?=null,
                   @SerializedName("depart") val departDate:String?=null,
                   @SerializedName("adult") val adult:Int=0,
                   @SerializedName("infant") val infant:Int=0,
                   @SerializedName("return") val returnDate:String?=null,
                   @SerializedName("child")val child:Int=0) {

    /**
     * Uses the 31-multiplier pattern, where a null adds 0 and an Int hashes to its own value. A
     * default instance hashes to 0, and one with only child = 1 set hashes to 0 * 31 + 1 = 1,
     * since child is added last.
     */
    override fun hashCode(): Int {
        var result = tripType?.hashCode() ?: 0
        result = 31 * result + (promocode?.hashCode() ?: 0)
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (departDate?.hashCode() ?: 0)
        result = 31 * result + adult.hashCode()
        result = 31 * result + infant.hashCode()
        result = 31 * result + (returnDate?.hashCode() ?: 0)
        result = 31 * result + child.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchParams) return false

        if (tripType != other.tripType) return false
        if (promocode != other.promocode) return false
        if (from != other.from) return false
        if (to != other.to) return false
        if (departDate != other.departDate) return false
        if (adult != other.adult) return false
        if (infant != other.infant) return false
        if (returnDate != other.returnDate) return false
        if (child != other.child) return false

        return true
    }

    override fun toString(): String {
        return "SearchParams(tripType=$tripType, promocode=$promocode, from=$from, " +
                "to=$to, departDate=$departDate, adult=$adult, infant=$infant, " +
                "returnDate=$returnDate, child=$child)"
    }
}
