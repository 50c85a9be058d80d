/*
 * Applies one numeric comparison to each element of a list of wrapped doubles and combines the
 * results by the filter type. ALL_OF returns false at the first element that fails, and ANY_OF
 * returns true at the first element that passes. If the loop finishes, ALL_OF yields true and
 * ANY_OF yields false. The per-element tests are delegated to DoubleDataType.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.ArrayFilterType

internal class DoubleArrayDataType(val value: List<DoubleDataType>) {
    fun isEqual(expected: Double, arrayFilterType: ArrayFilterType): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (!it.isEqual(expected)) return false
                ArrayFilterType.ANY_OF -> if (it.isEqual(expected)) return true
            }
        }
        // An empty list gives true for ALL_OF and false for ANY_OF. For example, [2.0, 5.0]
        // greater than 1.0 under ALL_OF passes both elements and reaches this line.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun isGreaterThan(expected: Double, arrayFilterType: ArrayFilterType): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (!it.isGreaterThan(expected)) return false
                ArrayFilterType.ANY_OF -> if (it.isGreaterThan(expected)) return true
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun isLessThan(expected: Double, arrayFilterType: ArrayFilterType): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (!it.isLessThan(expected)) return false
                ArrayFilterType.ANY_OF -> if (it.isLessThan(expected)) return true
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun isInBetween(lowerRange: Double, upperRange: Double, arrayFilterType: ArrayFilterType): Boolean {
        value.forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (!it.isInBetween(lowerRange, upperRange)) return false
                ArrayFilterType.ANY_OF -> if (it.isInBetween(lowerRange, upperRange)) return true
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
