/*
 * Holds a literal string or a resource id with format args, resolved to text only within
 * composition.
 */
package com.lannotix.homepage.v3.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {
    data class DynamicString(val value: String) : UiText()
    class StringResource(val resId: Int, vararg val args: Any) : UiText()

    @Composable
    fun asString(): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> if (args.isNotEmpty()) {
                stringResource(resId, *args)
            } else {
                stringResource(id = resId)
            }
        }
    }
}
