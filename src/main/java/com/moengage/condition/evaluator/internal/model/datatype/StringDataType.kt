package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.getCaseSensitiveValue

/**
 * Equality and hashCode of this data class use the raw value and flag, not the getValue result.
 */
internal data class StringDataType(
    private val value: String,
    private val isCaseSensitive: Boolean,
) {

    /**
     * Only the stored value passes through getCaseSensitiveValue. Every comparison below compares
     * expected exactly as given against this result.
     */
    fun getValue(): String {
        return getCaseSensitiveValue(value, isCaseSensitive)
    }

    /**
     * This checks if the value contains the input [expected].
     * @param expected : The string value which is to be checked against.
     */
    fun contains(expected: String): Boolean {
        val value = getValue()
        return value.contains(expected)
    }

    /**
     * This checks if the value is equal to the input [expected].
     * @param expected : The string value which is to be checked against.
     * @return [Boolean]
     */
    fun isEqual(expected: String): Boolean {
        val value = getValue()
        return value == expected
    }

    /**
     * This checks if the value starts with the input [expected].
     * @param expected : The string value which is to be checked against.
     * @return [Boolean]
     */
    fun startsWith(expected: String): Boolean {
        val value = getValue()
        return value.startsWith(expected)
    }

    /**
     * This checks if the value ends with the input [expected].
     * @param expected : The string value which is to be checked against.
     * @return [Boolean]
     */
    fun endsWith(expected: String): Boolean {
        val value = getValue()
        return value.endsWith(expected)
    }
}
