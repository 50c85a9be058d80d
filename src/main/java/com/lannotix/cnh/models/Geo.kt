/*
 * Serializable geometry made of a type name and a Double coordinate array; getPoint sets the type
 * to "Point". equals, hashCode and toString are overridden so that two instances compare, hash and
 * print by the array's contents rather than by array identity.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class Geo(
    val type: String,
    val coordinates: Array<Double>,
) {
    companion object {
        fun getPoint(coordinates: Array<Double>): Geo {
            return Geo("Point", coordinates)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Geo) return false
        if (type != other.type) return false
        if (!coordinates.contentEquals(other.coordinates)) return false
        return true
    }
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + coordinates.contentHashCode()
        return result
    }
    override fun toString(): String {
        return "Geo(type=$type, coordinates=${coordinates.contentToString()})"
    }
    fun string(): String {
        // Only indexes 0 and 1 are read, so fewer than two coordinates throws an index error; for
        // [1.5, 2.0] this gives "Point(1.5 2.0)".
        return "Point(${coordinates[0]} ${coordinates[1]})"
    }
}
