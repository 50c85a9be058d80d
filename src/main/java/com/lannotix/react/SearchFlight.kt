/*
 * Gson-mapped pair of search metadata and parameters whose equality, hash and text form are built
 * from both nested objects, so two instances match when their nested objects are equal by their
 * own equals; a null part matches only null and hashes as 0.
 */
package com.lannotix.react

import com.google.gson.annotations.SerializedName

internal class SearchFlight(@SerializedName("searchMetadata") val metadata:SearchMetadata?=null,
                   @SerializedName("searchParams") val params:SearchParams?=null){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFlight) return false

        if (metadata != other.metadata) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = metadata?.hashCode() ?: 0
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchFlight(searchMetadata=$metadata, searchParams=$params)"
    }
}
