/*
 * Provides three composable lambdas that emit nothing, for slots that need content but should stay
 * empty.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.Composable

internal val dateTimeFieldLambda1: (@Composable () -> Unit) = {
}

internal val dateTimeFieldLambda2: (@Composable () -> Unit) = {
}

internal val dateTimeFieldLambda3: (@Composable () -> Unit) = {
}
