package com.lannotix.phoenix.components

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration

class SnackbarView {

    companion object {
        /**
         * Both callbacks default to doing nothing, and actionLabel defaults to null.
         */
        fun snackbarData(
            message: String,
            actionLabel: String? = null,
            onAction: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ): SnackbarData = object : SnackbarData {
            override val message: String = message
            override val actionLabel: String? = actionLabel
            // Duration is always Short; callers cannot pick another.
            override val duration: SnackbarDuration = SnackbarDuration.Short

            override fun performAction() {
                onAction()
            }

            override fun dismiss() {
                onDismiss()
            }
        }
    }
}
