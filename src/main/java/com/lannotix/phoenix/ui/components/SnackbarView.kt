package com.lannotix.phoenix.ui.components

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration

class SnackbarView {
    companion object {
        fun snackbarData(
            message: String,
            actionLabel: String? = null,
            onAction: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ): SnackbarData {
            // The returned data keeps no state of its own. Dismissing and performing the action
            // only call the given callbacks, which do nothing by default.
            return object : SnackbarData {
                override val message: String = message
                override val actionLabel: String? = actionLabel
                /**
                 * Always Short, because the caller cannot choose a duration.
                 */
                override val duration: SnackbarDuration = SnackbarDuration.Short

                override fun dismiss() {
                    onDismiss()
                }

                override fun performAction() {
                    onAction()
                }
            }
        }
    }
}
