package com.lannotix.phoenix.ui.components

/**
 * Exposes isValidMobile as a (String) -> Boolean function object.
 */
private object TextFieldViewPreviewMobileValidator : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.isValidMobile()
    }
}
