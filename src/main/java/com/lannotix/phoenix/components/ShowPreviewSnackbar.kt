/*
 * Shows a snackbar with a message and an action label read from a ref, suspending until the
 * snackbar is dismissed or its action is performed.
 */
package com.lannotix.phoenix.components

import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import kotlin.jvm.internal.Ref

internal suspend fun showPreviewSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
    actionText: Ref.ObjectRef<String>,
) {
    when (snackbarHostState.showSnackbar(message, actionText.element)) {
        SnackbarResult.Dismissed -> {
            println()
        }

        SnackbarResult.ActionPerformed -> {
            println()
        }
    }
}
