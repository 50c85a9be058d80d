/*
 * Turns UI text into a displayable String, either inside Compose through stringResource or from a
 * Context; each variant holds a literal string, a resource id with format arguments, or a resource
 * followed by a literal suffix.
 */
package com.lannotix.core.utils

import android.content.Context
import androidx.compose.runtime.Composable

sealed class UiText {
    /**
     * A plain class rather than a data class, so two instances with the same id and args are not
     * equal.
     */
    class StringResource(
        val resId: Int,
        vararg val args: Any
    ) : UiText()

    data class DynamicString(
        val value: String
    ) : UiText()

    data class CombinedString(
        val resId: Int,
        val dynamicValue: String,
        val args: List<Any> = emptyList()
    ) : UiText()

    @Composable
    fun asString(): String {
        return when (this) {
            is DynamicString -> this.value
            is StringResource -> {
                if (this.args.isNotEmpty()) androidx.compose.ui.res.stringResource(this.resId, *this.args)
                else androidx.compose.ui.res.stringResource(this.resId)
            }
            is CombinedString -> {
                // No separator is added, so resource "Total:" with dynamicValue "5" yields
                // "Total:5".
                val resourceText = if (args.isNotEmpty()) {
                    androidx.compose.ui.res.stringResource(this.resId, *args.toTypedArray())
                } else {
                    androidx.compose.ui.res.stringResource(this.resId)
                }
                resourceText + this.dynamicValue
            }
        }
    }

    fun asString(context: Context?): String {
        return when (this) {
            is DynamicString -> this.value
            is StringResource -> {
                // Only DynamicString can be resolved with a null context; both resource variants
                // throw.
                if (context == null) throw UnsupportedOperationException("asString() without Context is not supported for StringResource")
                if (this.args.isNotEmpty()) context.getRemoteString(this.resId, *this.args)
                else context.getRemoteString(this.resId)
            }
            is CombinedString -> {
                if (context == null) throw UnsupportedOperationException("asString() without Context is not supported for CombinedString")
                // Unlike the composable form, a space joins the parts, so "Total:" and "5" give
                // "Total: 5".
                val resourceText = if (this.args.isNotEmpty()) {
                    context.getRemoteString(this.resId, *this.args.toTypedArray())
                } else {
                    context.getRemoteString(this.resId)
                }
                "$resourceText ${this.dynamicValue}"
            }
        }
    }
}
