/*
 * Holds settings dialog state: a required Status plus optional image, texts and button models,
 * each null by default so callers pass only what they need.
 */
package com.lannotix.wallet.v3

import androidx.annotation.Keep
import com.lannotix.core.mvvm.Status

import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView

@Keep
data class SettingsDialogStateModel(
    val state: Status,
    val image: ImageView.Model? = null,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val secondaryButtonModel: ButtonView.ButtonModel? = null,
    val primaryButtonModel: ButtonView.ButtonModel? = null
)
