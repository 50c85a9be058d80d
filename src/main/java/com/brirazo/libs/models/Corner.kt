/*
 * Holds four integer corner sizes with hand-written value equality, hashing and text. The
 * companion factory builds uniform corners, and Corners.kt turns a Corner into a Compose shape.
 */
package com.brirazo.libs.models

class Corner(
    val topStart: Int,
    val topEnd: Int,
    val bottomStart: Int,
    val bottomEnd: Int
) {

    companion object {
        /**
         * Gives every corner the same size, so all(8) equals Corner(8, 8, 8, 8).
         */
        fun all(
            size: Int
        ): Corner = Corner(
            topStart = size,
            topEnd = size,
            bottomStart = size,
            bottomEnd = size
        )
    }

    /**
     * Equal only when the other object is a Corner and all four sizes match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Corner) {
            return false
        }
        if (this.topStart != other.topStart) {
            return false
        }
        if (this.topEnd != other.topEnd) {
            return false
        }
        if (this.bottomStart != other.bottomStart) {
            return false
        }
        if (this.bottomEnd != other.bottomEnd) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31; all(1) hashes to 29791 + 961 +
        // 31 + 1 = 30784.
        var result = this.topStart.hashCode()
        result = result * 31 + this.topEnd.hashCode()
        result = result * 31 + this.bottomStart.hashCode()
        result = result * 31 + this.bottomEnd.hashCode()
        return result
    }

    override fun toString(): String {
        return "Corner(topStart=${this.topStart}, topEnd=${this.topEnd}, bottomStart=${this.bottomStart}, bottomEnd=${this.bottomEnd})"
    }
}
