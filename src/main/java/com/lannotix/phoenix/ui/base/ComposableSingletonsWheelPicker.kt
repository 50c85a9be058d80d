/*
 * Holds one cached composable lambda whose body emits no UI.
 */
package com.lannotix.phoenix.ui.base

import androidx.compose.runtime.Composable

internal object ComposableSingletonsWheelPicker {
    @JvmField
    val lambda1: @Composable () -> Unit = {

    }
}
