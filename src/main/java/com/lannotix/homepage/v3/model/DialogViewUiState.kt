/*
 * Bundles the values a dialog is built from, including the callback run on a dismiss request.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView

@Keep
data class DialogViewUiState(
    val modifier: Modifier = Modifier,
    val imageModel: ImageView.Model? = null,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val secondaryButtonModel: ButtonView.ButtonModel? = null,
    val primaryButtonModel: ButtonView.ButtonModel? = null,
    val containerColor: Color? = null,
    val onDismissRequest: () -> Unit = {}
)
