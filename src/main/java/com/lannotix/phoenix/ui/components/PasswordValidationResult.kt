/*
 * Holds three optional password checks where null means unchecked; isInValid is true only when a
 * check is explicitly false.
 */
package com.lannotix.phoenix.ui.components

data class PasswordValidationResult(
    val isLengthValid: Boolean? = null,
    val isCharactersValid: Boolean? = null,
    val isDigitValid: Boolean? = null
) {
    fun isInValid() = isLengthValid == false ||
        isCharactersValid == false ||
        isDigitValid == false
}
