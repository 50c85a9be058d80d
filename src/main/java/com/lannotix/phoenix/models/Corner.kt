/*
 * Holds four per-corner sizes, serializable with kotlinx.serialization, plus companion factories
 * for common corner patterns; equals, hashCode and toString make instances compare and print by
 * value.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Any corner left out copies topStart, so Corner(8) rounds all four corners at 8 while Corner()
 * leaves all four at 0.
 */
@Serializable
class Corner(
    val topStart: Int = 0,
    val topEnd: Int = topStart,
    val bottomStart: Int = topStart,
    val bottomEnd: Int = topStart
) {

    companion object {
        fun all(size: Int) = Corner(
            topStart = size,
            topEnd = size,
            bottomStart = size,
            bottomEnd = size
        )
        /**
         * The end corners are zeroed explicitly because their defaults would copy topStart:
         * start(6) gives 6, 0, 6, 0.
         */
        fun start(size: Int) = Corner(
            topStart = size,
            topEnd = 0,
            bottomStart = size,
            bottomEnd = 0
        )
        /**
         * Here topStart falls to 0 and bottomStart copies it, so end(6) gives 0, 6, 0, 6.
         */
        fun end(size: Int) = Corner(
            topEnd = size,
            bottomEnd = size
        )
        fun top(size: Int) = Corner(
            topStart = size,
            topEnd = size,
            bottomStart = 0,
            bottomEnd = 0
        )
        fun bottom(size: Int) = Corner(
            bottomStart = size,
            bottomEnd = size
        )
    }

    override fun toString(): String =
        "Corner(topStart=$topStart, topEnd=$topEnd, bottomStart=$bottomStart, bottomEnd=$bottomEnd)"

    /**
     * Mixes the same four fields that equals compares, so equal corners hash equally.
     */
    override fun hashCode(): Int {
        var result = 0

        result = result * 31 + topStart.hashCode()
        result = result * 31 + topEnd.hashCode()
        result = result * 31 + bottomStart.hashCode()
        result = result * 31 + bottomEnd.hashCode()

        return result
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Corner -> false
        topStart != other.topStart -> false
        topEnd != other.topEnd -> false
        bottomStart != other.bottomStart -> false
        bottomEnd != other.bottomEnd -> false
        else -> true
    }
}
