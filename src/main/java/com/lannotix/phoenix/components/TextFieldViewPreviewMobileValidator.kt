/*
 * Wraps isValidMobile in a Function1 object so it can be passed as a String-to-Boolean validator.
 */
package com.lannotix.phoenix.components

internal object TextFieldViewPreviewMobileValidator : Function1<String, Boolean> {
    override fun invoke(mobile: String): Boolean {
        return isValidMobile(mobile)
    }
}
