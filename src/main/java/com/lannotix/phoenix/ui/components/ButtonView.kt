package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.models.Icon

class ButtonView {

    /**
     * onClick is the only parameter without a default, so every Model must supply it. As a data
     * class, equality also compares the lambda and modifier, so otherwise identical models holding
     * different lambda instances are unequal.
     */
    data class Model(
        val text: String = "",
        val modifier: Modifier = Modifier,
        val style: Style? = null,
        val enabled: Boolean = true,
        val shape: Shape? = null,
        val border: BorderStroke? = null,
        val colors: ButtonColors? = null,
        val textColor: Color? = null,
        val contentPadding: PaddingValues? = null,
        val icon: Icon? = null,
        val iconName: String? = null,
        val iconUrl: String? = null,
        val iconVector: ImageVector? = null,
        val isLoading: Boolean? = false,
        val size: Dp? = null,
        val eventName: String? = null,
        val eventMap: Map<String, Any>? = null,
        val onClick: () -> Unit,
    )

    enum class Style {
        PRIMARY,
        PRIMARY_SMALL,
        SECONDARY,
        SECONDARY_SMALL,
    }

    companion object {
        const val name: String = "ButtonView"
    }
}
