/*
 * Renders a configurable list row in Compose, either a plain STANDARD row or a tappable SELECTION
 * row, and offers a preview gallery of its variants. ListView.Model bundles the row's texts, text
 * models, colours, start and end content and a selection MutableState. The ListView(model)
 * overload unpacks that model into the parameter-based ListView, which does all of the layout.
 * That function builds a modifier from style and state, then lays out a Row with optional leading
 * space, a start element, a weighted text column and an optional end-element row. Selection state
 * is read during composition and flipped on click, so each toggle recomposes the row with new
 * background, border, text styling and end-element visibility.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.platform.LocalContext
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_ic_check
import org.jetbrains.compose.ui.tooling.preview.Preview
import com.lannotix.phoenix.ui.iconByName

/**
 * Serves only as a namespace for Style and Model; the top-level ListView functions of the same
 * name do the rendering.
 */
class ListView {

    /**
     * STANDARD rows get themed padding and always show their end element. SELECTION rows are
     * clickable and bordered, change background and text with their state, and show their end
     * element only while selected.
     */
    enum class Style {
        STANDARD,
        SELECTION,
    }

    /**
     * Holds every input of the parameter-based ListView. startElement is derived from
     * startElementModel when the Model is built, so passing an IconView or AvatarView model alone
     * is enough; any other type gives null. isSelected has no default, so the caller supplies and
     * owns the state, and that same MutableState reaches both the row's drawing and its click
     * handler.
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
                else -> null
            },
        // Lays out the end elements in a row, separated by small spacers.
        val endElement: @Composable RowScope.() -> Unit = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null list draws only the empty Row. Items of an unrecognised type draw nothing
                // but still count for spacing, so a 3 dp spacer can sit beside an empty slot.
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
                        // A spacer follows every item except the last, so a list of three items
                        // gets two 3 dp spacers.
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
                // The plain Strings are passed alongside the text models because ListView shows
                // the secondary and supporting models only when the matching String is non-null.
                return ListView.Model(
                    id = id,
                    style = style,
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

/** A standard list row's side padding and the selected row's text style, from the list tokens. */
private fun spacing(tokens: ThemeRegistry): Int = tokens.ref.space.spacing40.px

/**
 * Vertical padding of a row, taken from the spacing30 token; callers turn the returned Int into dp
 * with .dp, just as they do for spacing.
 */
private fun verticalSpacing(tokens: ThemeRegistry): Int = tokens.ref.space.spacing30.px

/**
 * Supplies the default primaryTextSelectedStyle of the parameter-based ListView from the list's
 * selected primary-text type token.
 */
@Composable
private fun selectedTextStyle(tokens: ThemeRegistry): TextStyle = textStyle(tokens.comp.list.selected.primaryText.type)

/**
 * Forwards every Model field by name. startElement and endElement arrive already resolved from the
 * Model, so the callee's own defaults, which read startElementModel and endElementModel, are not
 * used here.
 */
@Composable
fun ListView(model: ListView.Model) {
    ListView(
        modifier = model.modifier,
        style = model.style,
        containerColor = model.containerColor,
        selectedContainerColor = model.selectedContainerColor,
        primaryText = model.primaryText,
        primaryTextModel = model.primaryTextModel,
        primaryTextUnselectedColor = model.primaryTextUnselectedColor,
        primaryTextSelectedStyle = model.primaryTextSelectedStyle,
        primaryTextAlignment = model.primaryTextAlignment,
        secondaryText = model.secondaryText,
        secondaryTextModel = model.secondaryTextModel,
        startElement = model.startElement,
        startElementModel = model.startElementModel,
        supportingText = model.supportingText,
        supportingTextModel = model.supportingTextModel,
        paddingStart = model.paddingStart,
        endElement = model.endElement,
        endElementModel = model.endElementModel,
        endElementAlignment = model.endElementAlignment,
        state = model.isSelected
    )
}

/**
 * Defaults are evaluated on each call from theme tokens, and later defaults read earlier
 * parameters. The text models take their text from primaryText, secondaryText and supportingText,
 * and startElement and endElement read the two element models. Passing any one of these overrides
 * only that part; a custom primaryTextModel is drawn even when primaryText is null. The default
 * state is remembered per call site, so a row without an explicit state still keeps its selection
 * across recompositions.
 */
@Composable
fun ListView(
    modifier: Modifier? = null,
    style: ListView.Style = ListView.Style.STANDARD,
    containerColor: Color = ThemeRegistry.comp.list.container.colour.color(),
    selectedContainerColor: Color = ThemeRegistry.sys.colour.secondary_low.color(),
    primaryText: String? = null,
    primaryTextAlignment: Alignment.Vertical? = null,
    secondaryText: String? = null,
    supportingText: String? = null,
    primaryTextModel: TextView.Model = TextView.Model(
        text = primaryText,
        color = ThemeRegistry.comp.list.primaryText.colour.color(),
        style = textStyle(ThemeRegistry.comp.list.primaryText.type),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    ),
    primaryTextUnselectedColor: Color = ThemeRegistry.comp.list.secondaryText.colour.color(),
    primaryTextSelectedStyle: TextStyle = selectedTextStyle(ThemeRegistry),
    secondaryTextModel: TextView.Model = TextView.Model(
        text = secondaryText,
        color = ThemeRegistry.comp.list.secondaryText.colour.color(),
        style = textStyle(ThemeRegistry.comp.list.primaryText.type),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    ),
    supportingTextModel: TextView.Model = TextView.Model(
        text = supportingText,
        color = ThemeRegistry.comp.list.supportingText.colour.color(),
        style = textStyle(ThemeRegistry.comp.list.supportingText.type),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    ),
    startElementModel: Any? = null,
    endElementModel: List<Any>? = null,
    endElementAlignment: Alignment.Vertical = Alignment.CenterVertically,
    paddingStart: Dp = 0.dp,
    startElement: (@Composable () -> Unit)? = if (startElementModel is IconView.Model) {
        { IconView(model = startElementModel) }
    } else if (startElementModel is AvatarView.Model) {
        { AvatarView(model = startElementModel) }
    } else {
        // Start element models of any other type give no start element.
        null
    },
    endElement: (@Composable RowScope.() -> Unit)? = {
        Row {
            // A null list and an empty list both draw just an empty Row.
            if (endElementModel != null) {
                var index = 0
                for (element in endElementModel) {
                    when (element) {
                        is IconView.Model -> IconView(model = element)
                        is ButtonView.Model -> ButtonView(model = element)
                        is TextView.Model -> TextView(model = element)
                        is LabelView.Model -> LabelView(model = element)
                        is ToggleView.Model -> ToggleView(model = element)
                        is RadioButtonView.Model -> RadioButtonView(model = element)
                        is CheckboxView.Model -> CheckboxView(model = element)
                        else -> {}
                    }
                    // index advances only when a spacer is drawn, which happens after every item
                    // except the last. For two items it goes from 0 to 1 and one spacer is drawn;
                    // for the last item the check fails and no trailing spacer appears.
                    if (index < endElementModel.size - 1) {
                        Spacer(modifier = Modifier.width(3.dp))
                        index++
                    }
                }
            }
        }
    },
    state: MutableState<Boolean> = remember { mutableStateOf(false) }) {
    // A caller-supplied modifier replaces this whole chain, so it drops the background colour and
    // padding, although selection behaviour is still added below. Without one, the row fills the
    // width, wraps its height, and uses selectedContainerColor only for a SELECTION row whose
    // state is true; every other case uses containerColor. STANDARD rows get spacing and
    // verticalSpacing as padding here, while SELECTION rows get zero because their padding is
    // applied inside the border instead.
    val mod = if (modifier != null) modifier else Modifier.fillMaxWidth().wrapContentHeight().background(
        if (style == ListView.Style.SELECTION && state.value)
            selectedContainerColor
        else containerColor,
    ).padding(
        horizontal = if (style == ListView.Style.STANDARD) spacing(ThemeRegistry).dp else 0.dp,
        vertical = if (style == ListView.Style.STANDARD) verticalSpacing(ThemeRegistry).dp else 0.dp,
    )

    // A selection item toggles its state on click and draws a border that reflects it.
    val modifiedModifier = if (style != ListView.Style.SELECTION) {
        mod
    } else {
        // Order matters here: the border is drawn after the background, and the trailing padding
        // comes after the border, so content is inset within the border by spacing and
        // verticalSpacing. A selected row gets a 2 dp border in the secondary colour, an
        // unselected one a 1 dp border in outline_low. The click handler reads state.value when
        // tapped and writes its negation, which triggers the recomposition.
        mod.then(
            Modifier.clickable(
                onClick = {
                    state.value = !state.value
                }
            )
        ).then(
            Modifier.border(
                width = if (state.value) 2.dp else 1.dp,
                color = color(
                    if (state.value)
                        ThemeRegistry.sys.colour.secondary
                    else ThemeRegistry.sys.colour.outline_low,
                ),
                shape = ThemeRegistry.sys.shape.corner.small.toShape(),
            ).padding(
                horizontal = spacing(ThemeRegistry).dp,
                vertical = verticalSpacing(ThemeRegistry).dp,
            )
        )
    }

    // Children are placed left to right in a fixed order: leading space, start element, text
    // column, then the end row.
    Row(
        modifier = modifiedModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // paddingStart is always emitted, even at 0 dp, so it shifts the start element and the
        // texts together.
        Spacer(modifier = Modifier.width(paddingStart))
        // The 8 dp gap exists only when a start element is drawn.
        if (startElement != null) {
            startElement()
            Spacer(modifier = Modifier.width(8.dp))
        }

        // weight 1f gives the text column all the width left over by the start and end parts,
        // which pushes the end element to the row's end. Its vertical alignment is
        // primaryTextAlignment when given; otherwise it is centred for SELECTION rows and
        // top-aligned for STANDARD rows.
        Column(
            modifier = Modifier.weight(weight = 1f).align(
                primaryTextAlignment
                    ?: if (style == ListView.Style.SELECTION) Alignment.CenterVertically else Alignment.Top
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SELECTION rows change only one property of primaryTextModel. Unselected rows take
            // primaryTextUnselectedColor, while selected rows take primaryTextSelectedStyle and
            // keep the model's own colour. STANDARD rows use the model unchanged whatever the
            // state.
            TextView(
                model = if (style == ListView.Style.SELECTION && !state.value) {
                    primaryTextModel.copy(color = primaryTextUnselectedColor)
                } else if (style == ListView.Style.SELECTION && state.value) {
                    primaryTextModel.copy(style = primaryTextSelectedStyle)
                } else {
                    primaryTextModel
                }
            )
            // The secondary and supporting lines appear only when their String parameter is
            // non-null; text set only inside secondaryTextModel or supportingTextModel is not
            // shown.
            if (secondaryText != null) {
                TextView(
                    model = secondaryTextModel
                )
            }
            if (supportingText != null) {
                TextView(
                    model = supportingTextModel
                )
            }
        }

        // With the default endElement this branch runs even when endElementModel is null, so a
        // STANDARD row then still gets the 8 dp gap before an empty row.
        if (endElement != null) {
            if (style == ListView.Style.STANDARD) {
                Spacer(modifier = Modifier.width(8.dp))
                // endElementAlignment positions this row inside the top-aligned outer Row; Bottom,
                // for example, puts the end content at the row's bottom edge.
                Row(modifier = Modifier.align(endElementAlignment)) {
                    // endElement is an extension on RowScope, so it is invoked with this inner
                    // Row's scope as its receiver.
                    endElement(this)
                }
            } else {
                // Selection items show their end element only while selected.
                if (state.value) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Row(modifier = Modifier.align(endElementAlignment)) {
                        endElement(this)
                    }
                }
            }
        }
    }
}

/**
 * Shows a gallery of selection rows and standard rows. Texts, paddingStart and the start and end
 * content of the first standard row are read from deeplink query parameters, and each falls back
 * to a fixed value when absent.
 */
@Preview
@Composable
fun ListViewPreview() {
    val context = LocalContext.current
    val deeplink = context.deeplink()
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These remembered values are shared by every row built from them. The checkbox and toggle
        // rows reflect the same flags, and the two radio rows compare selectedRadio against 0 and
        // 1, so selecting one clears the other.
        var isChecked by remember { mutableStateOf(false) }
        var isToggled by remember { mutableStateOf(false) }
        var selectedRadio by remember { mutableIntStateOf(0) }

        // startAction picks the first standard row's start content; "none" and unknown values both
        // give null.
        val startElementModel: Any? = when (deeplink.getQueryParameter("startAction")) {
            "icon" -> IconView.Model(icon = iconByName("notification_important"))
            "avatar" -> AvatarView.Model(url = "https://images.example/avatar.png")
            "none" -> null
            else -> null
        }
        // endAction "none" gives an empty list and unknown values give null, and in both cases no
        // end items are drawn.
        val endElementModel: List<Any>? = when (deeplink.getQueryParameter("endAction")) {
            "none" -> emptyList()
            "icon" -> listOf(IconView.Model(icon = iconByName("notification_important")))
            "label" -> listOf(
                LabelView.Model(
                    style = LabelView.Style.TONED_LOW,
                    text = "Label",
                    leadingIcon = true,
                    iconRes = Res.drawable.phoenix_ic_check,
                    onClick = {}
                )
            )
            "toggle" -> listOf(
                ToggleView.Model(
                    checked = isToggled,
                    onCheckedChange = { isToggled = it }
                )
            )
            "button" -> listOf(
                ButtonView.Model(
                    text = "Small Button",
                    style = ButtonView.Style.SECONDARY_SMALL,
                    onClick = {}
                )
            )
            "text" -> listOf(
                TextView.Model.Default("+200 pts"),
                IconView.Model(
                    icon = iconByName("info"),
                    colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.container_medium.color())
                )
            )
            "checkbox" -> listOf(
                CheckboxView.Model(
                    checked = isChecked,
                    onCheckedChange = { isChecked = it }
                )
            )
            "radio" -> listOf(
                RadioButtonView.Model(
                    selected = selectedRadio == 0,
                    onClick = { selectedRadio = 0 }
                )
            )
            else -> null
        }

        TextView(
            text = "Selection List",
            modifier = Modifier.padding(16.dp),
            fontSize = 24.sp
        )
        // startElement is passed directly as a lambda here, bypassing the startElementModel
        // mapping. This row starts unselected through the default state, and its state is its own,
        // so tapping it leaves the next row unchanged.
        ListView(
            style = ListView.Style.SELECTION,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            endElementModel = listOf(
                IconView.Model(
                    icon = iconByName("check"),
                    colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.content_secondary.color())
                )
            ),
            paddingStart = deeplink.getParameterInt("paddingStart")?.dp ?: 0.dp,
            startElement = {
                IconView(model = IconView.Model(icon = iconByName("notification_important")))
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Starts selected through an explicit true state, so its check icon, thicker border and
        // selected background show before any tap.
        ListView(
            style = ListView.Style.SELECTION,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            endElementModel = listOf(
                IconView.Model(
                    icon = iconByName("check"),
                    colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.content_secondary.color())
                )
            ),
            paddingStart = deeplink.getParameterInt("paddingStart")?.dp ?: 0.dp,
            startElement = {
                IconView(model = IconView.Model(icon = iconByName("notification_important")))
            },
            state = remember { mutableStateOf(true) }
        )
        TextView(
            text = "Standard List",
            modifier = Modifier.padding(16.dp),
            fontSize = 24.sp
        )
        ListView(
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            startElementModel = startElementModel,
            endElementModel = endElementModel
        )
        // Passing startElement directly lets a BadgeView lead the row, a type the
        // startElementModel mapping does not cover.
        ListView(
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "Secondary Text",
            supportingText = deeplink.getQueryParameter("supportingText") ?: "Supporting Text",
            paddingStart = deeplink.getParameterInt("paddingStart")?.dp ?: 0.dp,
            startElement = {
                BadgeView(
                    style = BadgeView.Style.REGULAR_NUMBER,
                    text = deeplink.getQueryParameter("text") ?: "10"
                )
            }
        )
        // endElementAlignment Bottom drops the points text and info icon to the bottom of this
        // three-line row. paddingStart is converted after the null fallback here, which gives the
        // same dp as the ?.dp form used elsewhere.
        ListView(
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "Secondary Text",
            supportingText = deeplink.getQueryParameter("supportingText") ?: "Supporting Text",
            endElementAlignment = Alignment.Bottom,
            endElementModel = listOf(
                TextView.Model.Default("+200 pts"),
                IconView.Model(
                    icon = iconByName("info"),
                    colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.container_medium.color())
                )
            ),
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            paddingStart = (deeplink.getParameterInt("paddingStart") ?: 0).dp
        )
        ListView(
            startElementModel = IconView.Model(icon = iconByName("notification_important")),
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            endElementModel = listOf(
                IconView.Model(
                    icon = iconByName("info"),
                    colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.container_medium.color())
                )
            ),
            paddingStart = deeplink.getParameterInt("paddingStart")?.dp ?: 0.dp
        )
        ListView(
            startElementModel = AvatarView.Model(url = "https://images.example/avatar.png"),
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            endElementModel = listOf(
                LabelView.Model(
                    style = LabelView.Style.TONED_LOW,
                    text = "Label",
                    leadingIcon = true,
                    iconRes = Res.drawable.phoenix_ic_check,
                    onClick = {}
                )
            ),
            paddingStart = deeplink.getParameterInt("paddingStart")?.dp ?: 0.dp
        )
        ListView(
            startElementModel = CheckboxView.Model(
                checked = isChecked,
                onCheckedChange = { isChecked = it }
            ),
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "Secondary Text",
            endElementModel = listOf(
                ButtonView.Model(
                    text = "Small Button",
                    style = ButtonView.Style.SECONDARY_SMALL,
                    onClick = {}
                )
            ),
            paddingStart = deeplink.getParameterInt("paddingStart")?.dp ?: 0.dp
        )
        ListView(
            startElementModel = RadioButtonView.Model(
                selected = selectedRadio == 0,
                onClick = { selectedRadio = 0 }
            ),
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "Secondary Text",
            paddingStart = deeplink.getParameterInt("paddingStart")?.dp ?: 0.dp
        )
        // Its toggle shares isToggled with the endAction "toggle" case above, so both switches
        // always show the same value.
        ListView(
            startElementModel = RadioButtonView.Model(
                selected = selectedRadio == 1,
                onClick = { selectedRadio = 1 }
            ),
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Primary Text",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "Secondary Text",
            endElementModel = listOf(
                ToggleView.Model(
                    checked = isToggled,
                    onCheckedChange = { isToggled = it }
                )
            ),
            paddingStart = (deeplink.getParameterInt("paddingStart") ?: 0).dp
        )
    }
}
