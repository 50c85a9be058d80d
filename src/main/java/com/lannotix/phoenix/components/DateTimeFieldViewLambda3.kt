/*
 * Defines a composable lambda with an empty body, so calling it draws nothing.
 */
package com.lannotix.phoenix.components

import androidx.compose.runtime.Composable

internal val dateTimeFieldViewLambda3 = @Composable {
}
