/*
 * Wraps isValidMobile as a String-to-Boolean function object, passing input unchanged.
 */
package com.lannotix.phoenix.ui.components

import com.lannotix.phoenix.components.isValidMobile

private object TextFieldViewPreviewMobileValidator : (String) -> Boolean {
    override fun invoke(mobile: String): Boolean {
        return isValidMobile(mobile)
    }
}
