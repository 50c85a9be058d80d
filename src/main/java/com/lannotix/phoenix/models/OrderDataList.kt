/*
 * Holds an optional list of OrderData and compares by that list alone: instances with equal lists
 * are equal, and a null list hashes to 0.
 */
package com.lannotix.phoenix.models

class OrderDataList(val data: List<OrderData>? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDataList) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder("OrderDataList(data=")
        builder.append(data)
        builder.append(")")
        return builder.toString()
    }

}
