package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle

class ListView {

    enum class Style {
        STANDARD,
        SELECTION,
    }

    /**
     * The theme colour defaults are read when the model is built, and the three text models are
     * required, so Default is the usual way to get a complete instance.
     */
    data class Model(
        val id: String,
        val model: Any? = null,
        val modifier: Modifier? = null,
        val style: Style = Style.STANDARD,

        val containerColor: Color= ThemeRegistry.comp.list.container.colour.color(),
        val selectedContainerColor: Color= ThemeRegistry.instance.sys.colour.secondary_low.color(),

        val primaryText: String? = null,
        val secondaryText: String? = null,
        val supportingText: String? = null,

        val primaryTextModel: TextView.Model,
        val primaryTextAlignment: Alignment.Vertical? = null,
        val primaryTextUnselectedColor: Color= ThemeRegistry.comp.list.secondaryText.colour.color(),
        val primaryTextSelectedStyle: TextStyle,
        val secondaryTextModel: TextView.Model,
        val supportingTextModel: TextView.Model,

        val startElementModel: Any? = null,
        val endElementModel: List<Any>? = null,

        val endElementAlignment: Alignment.Vertical = Alignment.CenterVertically,

        val paddingStart: Dp = 0.dp,

        var isSelected: MutableState<Boolean>,

        val startElement: (@Composable () -> Unit)? =
            when (startElementModel) {
                is IconView.Model -> (@Composable { IconView(startElementModel) })
                is AvatarView.Model -> (@Composable { AvatarView(startElementModel) })
                else -> (@Composable {})
            },
        // Lays out the end elements in a row, separated by small spacers.
        val endElement: @Composable RowScope.() -> Unit = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null list leaves the row empty.
                endElementModel?.let { list ->
                    list.forEachIndexed { index, item ->
                        when (item) {
                            is IconView.Model -> IconView(item)
                            is ButtonView.Model -> ButtonView(item)
                            is TextView.Model -> TextView(item)
                            is LabelView.Model -> LabelView(item)
                            is ToggleView.Model -> ToggleView(item)
                            is CheckboxView.Model -> CheckboxView(item)
                            is RadioButtonView.Model -> RadioButtonView(item)
                            else -> {}
                        }
                        // Spacers go only between items, so n items get n-1 gaps. For example,
                        // three items get two 3dp spacers, 6dp in all. Items of an unmatched type
                        // still count toward the index.
                        if (index < list.size - 1) {
                            Spacer(modifier = Modifier.width(3.dp))
                        }
                    }
                }
            }
        }
    ) {
        companion object {

            @Composable
            fun Default(
                id: String,
                primaryText: String?,
                style: Style = Style.STANDARD,
                secondaryText: String? = null,
                supportingText: String? = null,             ): Model {
                // The text models carry the same strings as primaryText, secondaryText and
                // supportingText. They are set here because the constructor does not derive them.
                return ListView.Model(
                    id = id,
                    primaryText = primaryText,
                    secondaryText = secondaryText,
                    supportingText = supportingText,
                    primaryTextModel = TextView.Model(
                        text = primaryText,
                        color = ThemeRegistry.comp.list.primaryText.colour.color(),
                        style = textStyle(ThemeRegistry.comp.list.primaryText.type)
                    ),
                    secondaryTextModel = TextView.Model(
                        text = secondaryText,
                        color = ThemeRegistry.comp.list.secondaryText.colour.color(),
                        style = textStyle(ThemeRegistry.comp.list.primaryText.type)
                    ),
                    supportingTextModel = TextView.Model(
                        text = supportingText,
                        color = ThemeRegistry.comp.list.supportingText.colour.color(),
                        style = textStyle(ThemeRegistry.comp.list.supportingText.type)
                    ),
                    primaryTextSelectedStyle = textStyle(ThemeRegistry.instance.sys.typescale.body_text_medium),
                    isSelected = remember { mutableStateOf(false) }

                )
            }
        }
    }

}
