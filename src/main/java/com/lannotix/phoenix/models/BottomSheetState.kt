/*
 * Bundles container, handle, text and icon styling into one serializable value, each part
 * defaulting through its own constructor.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetState(
    val container: BottomSheetContainer = BottomSheetContainer(),
    val handle: BottomSheetHandle = BottomSheetHandle(),
    val text: BottomSheetText = BottomSheetText(),
    val icon: BottomSheetIcon = BottomSheetIcon(),
)
