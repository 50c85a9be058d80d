/*
 * Holds a boolean and tests it for equality with an expected value.
 */
package com.moengage.condition.evaluator.internal.model.datatype

internal class BoolDataType(val value: Boolean) {
    fun isEqual(expected: Boolean): Boolean {
        return this.value == expected
    }
}
