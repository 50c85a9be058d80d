/*
 * Draws one list row in two styles. STANDARD is a padded row; SELECTION is a bordered row that,
 * while enabled, flips a MutableState<Boolean> on each tap. The main ListView composable turns its
 * parameters into colours, a modifier chain and text models, then lays out a Row of gutter,
 * optional start element, weighted text column and optional end element. Text colours and styles
 * are worked out in default parameter expressions, so they follow enabled, style and selected only
 * while the caller leaves those text models at their defaults. The Model overload forwards a
 * ListView.Model into the main composable, and ListViewPreview renders sample rows whose content
 * can be overridden through deeplink query parameters.
 */
@file:JvmName("ListViewKt")

package com.lannotix.phoenix.components

import com.lannotix.phoenix.ui.components.ToggleView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.phoenix.R
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.preview.DevicePreviews
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterInt

/**
 * Kotlin evaluates default parameter expressions in declaration order, so the text models,
 * startElement and endElement defaults can read primaryText, enabled, style, selected and the
 * element models declared above them. Passing any of these explicitly replaces its whole
 * derivation. For example, a caller-supplied primaryTextModel no longer changes colour or style
 * when the row is selected or disabled.
 */
@Composable
fun ListView(
    modifier: Modifier? = null,
    style: ListView.Style = ListView.Style.STANDARD,
    enabled: Boolean = true,
    containerColor: Color = pd.comp.list.container.colour.color(),
    disabledContainerColor: Color = pd.comp.list.disabled.container.colour.color(),
    selectedContainerColor: Color = pd.comp.list_selection.selected.container.colour.color(),
    primaryText: String? = null,
    primaryTextAlignment: Alignment.Vertical? = null,
    secondaryText: String? = null,
    supportingText: String? = null,
    primaryTextUnselectedColor: Color = pd.comp.list.secondaryText.colour.color(),
    primaryTextSelectedStyle: TextStyle = pd.comp.list_selection.primaryText.type.textStyle(),
    selected: MutableState<Boolean> = remember { mutableStateOf(false) },
    primaryTextModel: TextView.Model = TextView.Model(
        text = primaryText,
        color = if (enabled) {
            // While enabled, only an unselected SELECTION row takes primaryTextUnselectedColor,
            // which defaults to the secondary text colour. Selected SELECTION rows and every
            // STANDARD row use the list primary text colour.
            if (style == ListView.Style.SELECTION && !selected.value) {
                primaryTextUnselectedColor
            } else {
                pd.comp.list.primaryText.colour.color()
            }
        } else {
            // The disabled branch ignores style and selection entirely, and the style choice below
            // does the same.
            pd.comp.list.disabled.primaryText.colour.color()
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = if (enabled) {
            // The selected style replaces the list primary style only for a selected SELECTION row
            // that is enabled.
            if (style == ListView.Style.SELECTION && selected.value) {
                primaryTextSelectedStyle
            } else {
                pd.comp.list.primaryText.type.textStyle()
            }
        } else {
            pd.comp.list.disabled.primaryText.type.textStyle()
        },
    ),
    secondaryTextModel: TextView.Model = TextView.Model(
        text = secondaryText,
        color = pd.comp.list.secondaryText.colour.color(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = pd.comp.list.secondaryText.type.textStyle(),
    ),
    supportingTextModel: TextView.Model = TextView.Model(
        text = supportingText,
        color = pd.comp.list.supportingText.colour.color(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = pd.comp.list.supportingText.type.textStyle(),
    ),
    startElementModel: Any? = null,
    endElementModel: List<Any>? = null,
    endElementAlignment: Alignment.Vertical = Alignment.CenterVertically,
    paddingStart: Dp = 0.dp,
    startElement: (@Composable () -> Unit)? = when (startElementModel) {
        is IconView.Model -> {
            { IconView(model = startElementModel) }
        }

        is AvatarView.Model -> {
            { AvatarView(model = startElementModel) }
        }

        else -> null
    },
    endElement: (@Composable RowScope.() -> Unit)? = {
        Row {
            // The default endElement lambda is never null, even when endElementModel is null. A
            // STANDARD row therefore still reaches the end slot, adds its 8.dp spacer and composes
            // an empty Row, unless the caller passes endElement = null.
            if (endElementModel != null) {
                // The when has no else branch, so an element of any unlisted type draws nothing.
                // It still counts for the spacer below, which can leave a 3.dp gap with nothing
                // drawn after it.
                endElementModel.forEachIndexed { index, element ->
                    when (element) {
                        is IconView.Model -> IconView(element)
                        is ButtonView.ButtonModel -> ButtonView(element)
                        is TextView.Model -> TextView(element)
                        is LabelView.LabelModel -> LabelView(element)
                        is ToggleView.Model -> ToggleView(element)
                        is RadioButtonView.Model -> RadioButtonView(element)
                        is CheckboxView.Model -> CheckboxView(element)
                    }
                    // Gap between end elements, none after the last one
                    if (index < endElementModel.size - 1) {
                        // With three elements, spacers follow indices 0 and 1, which gives two
                        // 3.dp gaps.
                        Spacer(modifier = Modifier.width(3.dp))
                    }
                }
            }
        }
    },
) {
    // Model Props
    val isSelected = selected
    val listStyle = style
    val isEnabled = enabled

    // Wrapper
    val backgroundColor = if (isEnabled) {
        // The container colour has three cases. A disabled row always takes
        // disabledContainerColor. An enabled row takes selectedContainerColor only when it is a
        // selected SELECTION row, and containerColor otherwise.
        if (listStyle == ListView.Style.SELECTION && isSelected.value) {
            selectedContainerColor
        } else {
            containerColor
        }
    } else {
        disabledContainerColor
    }

    // The elvis operator binds looser than the call chain, so the whole
    // fillMaxWidth/wrapContentHeight/background/padding chain is only the fallback. A
    // caller-supplied modifier is used alone, without the computed background colour or the
    // STANDARD 16.dp/12.dp padding. SELECTION gets zero padding here because its padding is added
    // inside the border further down.
    val lpMod = modifier ?: Modifier.fillMaxWidth()
        .wrapContentHeight()
        .background(color = backgroundColor)
        .padding(
            horizontal = if (listStyle == ListView.Style.STANDARD) 16.dp else 0.dp,
            vertical = if (listStyle == ListView.Style.STANDARD) 12.dp else 0.dp,
        )

    // Only an enabled SELECTION row is clickable. Disabled rows and every STANDARD row ignore taps
    // at this level.
    val ppMod = if (listStyle == ListView.Style.SELECTION && isEnabled) {
        lpMod.then(
            Modifier.clickable(
                onClick = remember(isSelected) {
                    {
                        // remember is keyed on the MutableState object, so the click lambda is
                        // rebuilt only when a different state holder is passed in, not each time
                        // its value changes. The toggle writes straight into the caller's state,
                        // so any other composable reading that state sees the flip too.
                        isSelected.value = !isSelected.value
                    }
                },
            ),
        )
    } else {
        lpMod
    }

    // Only a row that is both selected and enabled gets the selection outline colour. Every other
    // row, including an enabled unselected one, uses the list's disabled outline colour.
    val borderColor =
        ((if (isSelected.value && isEnabled) pd.comp.list_selection.selected else pd.comp.list.disabled).outline.colour.color())

    // Order matters. The border is applied after the background and clickable, and the 16.dp/12.dp
    // padding comes after the border, so the content sits inside the outline. For example, a
    // selected enabled row draws a 2.dp outline, and any other SELECTION row draws 1.dp.
    val bgMod = if (listStyle == ListView.Style.SELECTION) {
        ppMod.then(
            Modifier.border(
                width = if (isSelected.value && isEnabled) 2.dp else 1.dp,
                color = borderColor,
                shape = pd.sys.shape.corner.small.toShape(),
            ).padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        )
    } else {
        ppMod
    }

    // The pattern matches any angle-bracket tag, such as "<b>" or "<span style='...'>". Text with
    // no such tag skips HTML handling.
    val settingsRegex = "<[^>]+>".toRegex()

    // copy keeps every other field of primaryTextModel but always sets annotatedString. It holds
    // the highlightInHtml result when a tag is found and null otherwise, so any annotatedString in
    // a caller-supplied model is overwritten. For example, "Primary <b>Text</b>" matches and is
    // converted, while "Primary Text" gets null.
    val primaryModel = if (primaryText != null) {
        primaryTextModel.copy(
            annotatedString = if (settingsRegex.containsMatchIn(
                    primaryText,
                )
            ) {
                primaryText.highlightInHtml()
            } else {
                null
            }
        )
    } else {
        primaryTextModel
    }

    // Secondary text gets the same tag check; supporting text is passed through unchanged.
    val secondaryModel = if (secondaryText != null) {
        secondaryTextModel.copy(
            annotatedString = if (settingsRegex.containsMatchIn(
                    secondaryText
                )
            ) {
                secondaryText.highlightInHtml()
            } else {
                null
            },
        )
    } else {
        secondaryTextModel
    }

    // The children are aligned to the top by default; the text column and end element below
    // override this with their own align modifiers.
    Row(
        modifier = bgMod,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Gutter
        Spacer(modifier = Modifier.width(paddingStart))

        // Start Element
        if (startElement != null) {
            startElement()
            // The 8.dp gap is added whenever startElement is non-null, even if the lambda draws
            // nothing, as with the preview's startElement = {}.
            Spacer(modifier = Modifier.width(8.dp))
        }

        // Text Content
        Column(
            modifier = Modifier.weight(1f)
                .align(primaryTextAlignment ?: if (listStyle == ListView.Style.SELECTION) Alignment.CenterVertically else Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Primary Text
            primaryText?.let {
                // Each TextView is gated on the raw String parameter, not on the model. A
                // caller-supplied primaryTextModel with text set is not drawn when primaryText is
                // null.
                TextView(
                    model = primaryModel,
                )
            }

            // Secondary Text
            secondaryText?.let {
                TextView(
                    model = secondaryModel,
                )
            }

            // Supporting Text
            supportingText?.let {
                TextView(
                    model = supportingTextModel,
                )
            }
        }

        // End Element
        if (endElement != null) {
            // A STANDARD row always composes its end slot. A SELECTION row composes it only while
            // selected, so the preview's check icon appears when a tap turns selected to true and
            // disappears on the next tap.
            if (listStyle == ListView.Style.STANDARD) {
                Spacer(modifier = Modifier.width(8.dp))
                Row(
                    modifier = Modifier.align(endElementAlignment),
                ) {
                    endElement()
                }
            } else if (isSelected.value) {
                // The selected branch repeats the STANDARD layout, with the same 8.dp gap and
                // endElementAlignment.
                Spacer(modifier = Modifier.width(8.dp))
                Row(
                    modifier = Modifier.align(endElementAlignment),
                ) {
                    endElement()
                }
            }
        }
    }
}

/**
 * Fields taken from the model are passed explicitly, so the main overload's derived defaults for
 * those parameters, such as the enabled- and selection-dependent text models, do not apply.
 */
@Composable
fun ListView(model: ListView.Model) {
    ListView(
        modifier = model.modifier,
        style = model.style,
        containerColor = model.containerColor,
        disabledContainerColor = model.disabledContainerColor,
        selectedContainerColor = model.selectedContainerColor,
        primaryText = model.primaryText,
        primaryTextAlignment = model.primaryTextAlignment,
        secondaryText = model.secondaryText,
        supportingText = model.supportingText,
        primaryTextUnselectedColor = model.primaryTextUnselectedColor,
        primaryTextSelectedStyle = model.primaryTextSelectedStyle,
        selected = model.isSelected,
        primaryTextModel = model.primaryTextModel,
        secondaryTextModel = model.secondaryTextModel,
        supportingTextModel = model.supportingTextModel,
        startElementModel = model.startElementModel,
        endElementModel = model.endElementModel,
        endElementAlignment = model.endElementAlignment,
        paddingStart = model.paddingStart,
        startElement = model.startElement,
        endElement = model.endElement,
    )
}

/**
 * Each row reads its values through deeplink query parameters and falls back to fixed samples, so
 * one link can restyle every row at once. For example, enabled=false disables the rows that
 * default to enabled.
 */
@DevicePreviews
@Composable
fun ListViewPreview() {
    // The deeplink is resolved from the current Context; when a parameter is missing or cannot be
    // parsed, the helpers' null result selects the fallback after each elvis.
    val deeplink = deeplink(LocalContext.current)

    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This checkbox state is shared by the dynamic row's "checkbox" end action and the Text
        // row's checkbox model, so both read and write the same value.
        val checkboxState = remember { mutableStateOf(false) }
        fun setCheckboxState(state: Boolean) {
            checkboxState.value = state
        }
        val toggleState = remember { mutableStateOf(false) }
        fun setToggleState(state: Boolean) {
            toggleState.value = state
        }
        // The index ties the radio rows together. The dynamic "radio" action and the Radio row
        // both claim index 0, and the Switch row claims 1, so picking one clears the others.
        val selectionState = remember { mutableIntStateOf(0) }
        fun selectedIndex() = selectionState.intValue
        fun selectIndex(index: Int) {
            selectionState.intValue = index
        }

        // Selection ListViews
        TextView(
            text = "Selection List",
            modifier = Modifier.padding(16.dp),
            fontSize = 24.sp,
        )

        // Selection ListView Dynamic
        ListView(
            style = ListView.Style.SELECTION,
            enabled = deeplink.getParameterBoolean("enabled") ?: true,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            endElementModel = listOf(
                IconView.Model(
                    icon = pd.icon.filled["check"],
                    tint = ColorFilter.tint(pd.sys.colour.container_medium.color()),
                ),
            ),
            paddingStart = (deeplink.getParameterInt("paddingStart") ?: 0).dp,
            startElement = {},
        )

        // Spacers separate only the three selection rows; the standard rows below stack directly.
        Spacer(modifier = Modifier.size(8.dp))

        // Selection ListView Selected
        ListView(
            style = ListView.Style.SELECTION,
            enabled = deeplink.getParameterBoolean("enabled") ?: true,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            selected = remember { mutableStateOf(true) },
            endElementModel = listOf(
                IconView.Model(
                    icon = pd.icon.filled["check"],
                    tint = ColorFilter.tint(pd.sys.colour.container_medium.color()),
                ),
            ),
            paddingStart = (deeplink.getParameterInt("paddingStart") ?: 0).dp,
            startElement = {},
        )

        Spacer(modifier = Modifier.size(8.dp))

        // Selection ListViews Disabled
        ListView(
            style = ListView.Style.SELECTION,
            enabled = deeplink.getParameterBoolean("enabled") ?: false,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            endElementModel = listOf(
                IconView.Model(
                    icon = pd.icon.filled["check"],
                    tint = ColorFilter.tint(pd.sys.colour.container_medium.color()),
                ),
            ),
            paddingStart = (deeplink.getParameterInt("paddingStart") ?: 0).dp,
            startElement = {},
        )

        // Standard Listviews
        TextView(
            text = "Standard List",
            modifier = Modifier.padding(16.dp),
            fontSize = 24.sp,
        )

        // Standard Listview Dynamic
        ListView(
            enabled = deeplink.getParameterBoolean("enabled") ?: true,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            endElementModel = when (deeplink.getQueryParameter("endAction")) {
                "radio" -> listOf(
                    RadioButtonView.Model(
                        selected = selectedIndex() == 0,
                        onClick = {
                            selectIndex(0)
                        },
                    ),
                )

                "checkbox" -> listOf(
                    CheckboxView.Model(
                        checked = checkboxState.value,
                        onCheckedChange = { setCheckboxState(it) },
                    ),
                )

                "toggle" -> listOf(
                    ToggleView.Model(
                        checked = toggleState.value,
                        onCheckedChange = { setToggleState(it) },
                    ),
                )

                "icon" -> listOf(
                    IconView.Model(
                        icon = pd.icon.filled["notification_important"],
                    ),
                )

                "label" -> listOf(
                    LabelView.LabelModel(
                        text = "Label",
                        iconDrawableId = R.drawable.phoenix_ic_check,
                        leadingIcon = true,
                        style = LabelView.Style.TONED_BLUE,
                        onClick = {
                        },
                    ),
                )

                "button" -> listOf(
                    ButtonView.ButtonModel(
                        text = "Small Button",
                        style = ButtonView.Styles.SECONDARY_SMALL,
                        onClick = {
                        },
                    ),
                )

                "text" -> listOf(
                    TextView.Model.Default(
                        text = "+200 pts"
                    ),
                    IconView.Model(
                        icon = pd.icon.filled["info"],
                        tint = ColorFilter.tint(pd.sys.colour.container_medium.color()),
                    ),
                )

                "none" -> emptyList()

                else -> null
            },
            startElementModel = when (deeplink.getQueryParameter("startAction")) {
                "icon" -> IconView.Model(
                    icon = pd.icon.filled["notification_important"],
                )

                "avatar" -> AvatarView.Model(
                    url = "https://cdn.example/images/sample-avatar.png",
                )

                else -> null
            },
        )

        // Standards ListViews
        ListView(
            enabled = deeplink.getParameterBoolean("enabled") ?: true,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "Secondary Text",
            supportingText = deeplink.getQueryParameter("supportingText") ?: "Supporting Text",
            endElementModel = listOf(
                TextView.Model.Default(
                    text = "+200 pts",
                ),
                IconView.Model(
                    icon = pd.icon.filled["info"],
                    tint = ColorFilter.tint(pd.sys.colour.container_medium.color()),
                ),
            ),
            paddingStart = (deeplink.getParameterInt("paddingStart") ?: 0).dp,
            startElement = {
                BadgeView(
                    style = BadgeView.Style.REGULAR_NUMBER,
                    text = deeplink.getQueryParameter("text") ?: "10",
                )
            },
        )

        // Standards ListViews Disabled
        ListView(
            enabled = deeplink.getParameterBoolean("enabled") ?: false,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            startElementModel = AvatarView.Model(
                url = "https://cdn.example/images/sample-avatar.png",
            ),
            endElementModel = listOf(
                LabelView.LabelModel(
                    text = "Label",
                    iconDrawableId = R.drawable.phoenix_ic_check,
                    leadingIcon = true,
                    style = LabelView.Style.TONED_BLUE,
                    onClick = {

                    },
                ),
            ),
            paddingStart = (deeplink.getParameterInt("paddingStart") ?: 0).dp,
        )

        // The link colour's hex is interpolated into a span style, so the secondary text contains
        // tags, matches the tag pattern and goes through highlightInHtml. This row and the next
        // two pass Checkbox and Radio models as startElementModel. The default startElement
        // mapping only turns IconView and AvatarView models into content, so their start slots
        // stay empty.
        val linkColor = pd.sys.colour.interactive_link.hex
        // Text Listview
        ListView(
            enabled = deeplink.getParameterBoolean("enabled") ?: true,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary <b>Text</b>",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "<b>Secondary</b> <span style='color: $linkColor;'>Text</span>",
            startElementModel = CheckboxView.Model(
                checked = checkboxState.value,
                onCheckedChange = { setCheckboxState(it) },
            ),
            endElementModel = listOf(
                ButtonView.ButtonModel(
                    text = "Small Button",
                    style = ButtonView.Styles.SECONDARY_SMALL,
                    onClick = {
                    },
                ),
            ),
            paddingStart = (deeplink.getParameterInt("paddingStart") ?: 0).dp,
        )

        // Radio Listview
        ListView(
            enabled = deeplink.getParameterBoolean("enabled") ?: true,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "Secondary Text",
            startElementModel = RadioButtonView.Model(
                selected = selectedIndex() == 0,
                onClick = {
                    selectIndex(0)
                },
            ),
            paddingStart = (deeplink.getParameterInt("paddingStart") ?: 0).dp,
        )

        // Switch Listview
        ListView(
            enabled = deeplink.getParameterBoolean("enabled") ?: true,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "Secondary Text",
            startElementModel = RadioButtonView.Model(
                selected = selectedIndex() == 1,
                onClick = {
                    selectIndex(1)
                },
            ),
            endElementModel = listOf(
                ToggleView.Model(
                    checked = toggleState.value,
                    onCheckedChange = { setToggleState(it) },
                ),
            ),
            paddingStart = (deeplink.getParameterInt("paddingStart") ?: 0).dp,
        )
    }
}
