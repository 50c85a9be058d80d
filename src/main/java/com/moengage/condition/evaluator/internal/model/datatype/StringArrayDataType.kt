package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.ArrayFilterType

/**
 * Uses the same ALL_OF/ONE_OF rules as DoubleArrayDataType. It stops at the first failing element
 * or at the first match.
 */
internal class StringArrayDataType(private val values: List<StringDataType>) {

    fun getValue(): List<StringDataType> {
        return values
    }

    /**
     * This checks if the values contain the input [expectedValues].
     * @param expectedValues : The string value which is to be checked against.
     */
    fun contains(expectedValues: String, arrayFilterType: ArrayFilterType): Boolean {
        // Each element applies its own case setting to itself. expectedValues is passed to it
        // unchanged.
        getValue().forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (!it.contains(expectedValues)) return false
                ArrayFilterType.ANY_OF -> if (it.contains(expectedValues)) return true
            }
        }
        // This is reached only without an early return. An empty list yields true for ALL_OF and
        // false for ONE_OF.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    /**
     * This checks if the values are equal to the input [expectedValues].
     * @param expectedValues : The string value which is to be checked against.
     * @return [Boolean]
     */
    fun isEqual(expectedValues: String, arrayFilterType: ArrayFilterType): Boolean {
        getValue().forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (!it.isEqual(expectedValues)) return false
                ArrayFilterType.ANY_OF -> if (it.isEqual(expectedValues)) return true
            }
        }
        // Same fall-through result here: ALL_OF is true when every element passed, and ONE_OF is
        // false when none matched.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    /**
     * This checks if the values start with the input [expectedValues].
     * @param expectedValues : The string value which is to be checked against.
     * @return [Boolean]
     */
    fun startsWith(expectedValues: String, arrayFilterType: ArrayFilterType): Boolean {
        getValue().forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (!it.startsWith(expectedValues)) return false
                ArrayFilterType.ANY_OF -> if (it.startsWith(expectedValues)) return true
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    /**
     * This checks if the values end with the input [expectedValues].
     * @param expectedValues : The string value which is to be checked against.
     * @return [Boolean]
     */
    fun endsWith(expectedValues: String, arrayFilterType: ArrayFilterType): Boolean {
        getValue().forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (!it.endsWith(expectedValues)) return false
                ArrayFilterType.ANY_OF -> if (it.endsWith(expectedValues)) return true
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
