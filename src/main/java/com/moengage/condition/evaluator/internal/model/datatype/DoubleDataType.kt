/*
 * Wraps a double and compares it with expected values using plain numeric equality and ordering.
 */
package com.moengage.condition.evaluator.internal.model.datatype

internal class DoubleDataType(val value: Double) {

    fun isEqual(expected: Double): Boolean {
        return this.value == expected
    }

    fun isGreaterThan(expected: Double): Boolean {
        return this.value > expected
    }

    fun isLessThan(expected: Double): Boolean {
        return this.value < expected
    }

    fun isInBetween(lowerRange: Double, upperRange: Double): Boolean {
        // The lower bound is inclusive and the upper bound exclusive: for 1.0 to 3.0, the values
        // 1.0 and 2.5 pass but 3.0 fails.
        return isEqual(lowerRange) || (isGreaterThan(lowerRange) && isLessThan(upperRange))
    }
}
