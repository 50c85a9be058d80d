/*
 * Draws a themed app header bar in Compose: a row with a start slot, an optional avatar, a title
 * block and an end slot of actions. The nested Model, Action and Style types describe the header,
 * and the Model overload unpacks its fields into the parameter overload. The two STANDARD styles
 * wrap the row in a themed Surface of fixed height; IMMERSE draws the row with no container.
 * headerContent lays out the row, while startIconContent and endActionsContent are the default
 * start and end slot contents. STANDARD_MAIN_TITLE hides everything except the title, which it
 * draws with the heading_2 type scale.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.material.AppBarDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.BadgeView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.components.IconButtonView
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_tile_placeholder
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import colors.getContentPrimaryColor
import dimens.spacing10Px
import org.jetbrains.compose.ui.tooling.preview.Preview
import spacing.horizontalContentSpacingPx
import unnamed.ComposeNodeHelper.filledIconByName
import dimens.spacing20Px
import dimens.spacing50Px

/**
 * Namespace for the header's data types; it holds no state and is never instantiated by the
 * composables here.
 */
class HeaderView {

    /**
     * Everything the Model overload passes on. There is no height field, so headers built from a
     * Model always get the 48dp default. The default modifier and elevation here differ from the
     * parameter overload's defaults: no status bar padding and the top app bar elevation instead
     * of 0dp.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val style: Style = Style.STANDARD_SUB_TITLE,
        val title: String? = null,
        val onTitleClicked: (() -> Unit)? = null,
        val titleIcon: IconView.Model? = null,
        val titleEnd: String? = null,
        val supportingText: String? = null,
        val withSelection: Boolean = false,
        val startIcon: Action? = null,
        val avatarModel: AvatarView.Model? = null,
        val actions: List<Action>? = null,
        val elevation: Dp = AppBarDefaults.TopAppBarElevation,
        val containerColor: Color = ThemeRegistry.comp.header.container.colour.color()
    )

    /**
     * One start or end control. Both iconModel and textModel may be set, and in the end slot both
     * are then drawn, icon first. badgeModel is only shown next to an icon. onClick belongs to the
     * icon and onTextClick to the text.
     */
    data class Action(
        val iconModel: IconView.Model? = null,
        val textModel: TextView.Model? = null,

        val badgeModel: BadgeView.Model? = null,

        val onTextClick: () -> Unit = { },
        val onClick: () -> Unit = { }
    ) {
    }


    /**
     * Chooses both the container and which header parts are drawn.
     */
    enum class Style {
        /**
         * Title-only header: the start slot, avatar, title icon, title end, supporting text and
         * end slot are all skipped.
         */
        STANDARD_MAIN_TITLE,
        /**
         * Default style; it is the only style that puts the theme's horizontal content spacing
         * between end actions.
         */
        STANDARD_SUB_TITLE,
        /**
         * No Surface: the header is drawn over whatever is behind it, and each icon sits in its
         * own 32dp themed chip.
         */
        IMMERSE
    }
}

/**
 * Thin adapter over the parameter overload; startWith and endWith fall back to their defaults,
 * which build slots from startIcon and actions.
 */
@Composable
public fun HeaderView(model: HeaderView.Model) {
    // run puts the Model's fields in scope, so each argument below reads the field of the same
    // name.
    model.run {
        HeaderView(
            modifier = modifier,
            style = style,
            title = title,
            onTitleClicked = onTitleClicked,
            titleIcon = titleIcon,
            titleEnd = titleEnd,
            supportingText = supportingText,
            withSelection = withSelection,
            startIcon = startIcon,
            avatarModel = avatarModel,
            actions = actions,
            elevation = elevation,
            containerColor = containerColor,
        )
    }
}

/**
 * Main entry point. The startWith and endWith defaults read the earlier startIcon, actions and
 * style parameters. A caller who supplies its own slot therefore replaces that content, and the
 * matching startIcon or actions value is then used only if the custom slot reads it.
 */
@Composable
@JvmName("HeaderView")
public fun HeaderView(
    modifier: Modifier = Modifier.statusBarsPadding(),
    style: HeaderView.Style = HeaderView.Style.STANDARD_SUB_TITLE,
    title: String? = null,
    onTitleClicked: (() -> Unit)? = null,
    titleIcon: IconView.Model? = null,
    titleEnd: String? = null,
    supportingText: String? = null,
    withSelection: Boolean = false,
    startIcon: HeaderView.Action? = null,
    startWith: @Composable () -> Unit = {
        startIconContent(
            startIcon = startIcon,
            style = style,
        )
    },
    avatarModel: AvatarView.Model? = null,
    actions: List<HeaderView.Action>? = null,
    endWith: @Composable () -> Unit = {
        endActionsContent(
            actions = actions,
            style = style,
        )
    },
    elevation: Dp = 0.dp,
    height: Dp = Dp(48f),
    containerColor: Color = ThemeRegistry.comp.header.container.colour.color(),
) {
    val theme = ThemeRegistry

    // Only the STANDARD branch uses containerColor, elevation, height and the theme shape; IMMERSE
    // ignores all four.
    when (style) {
        HeaderView.Style.STANDARD_MAIN_TITLE, HeaderView.Style.STANDARD_SUB_TITLE -> {
            val contentColor = theme.comp.header.title.colour.color()
            // Falls back to a plain rectangle when the theme gives the header container no shape.
            val shape = theme.comp.header.container.shape?.toShape() ?: RectangleShape

            // The caller's modifier (status bar padding by default) is applied before the fixed
            // height, so the padding is laid out inside that height.
            Surface(
                modifier = modifier.height(height),
                shape = shape,
                color = containerColor,
                contentColor = contentColor,
                elevation = elevation,
                content = {
                    headerContent(
                        modifier = Modifier,
                        style = style,
                        startWith = startWith,
                        avatarModel = avatarModel,
                        title = title,
                        supportingText = supportingText,
                        endWith = endWith,
                        onTitleClicked = onTitleClicked,
                        withSelection = withSelection,
                        titleIcon = titleIcon,
                        titleEnd = titleEnd,
                    )
                },
            )
        }
        HeaderView.Style.IMMERSE -> {
            // The caller's modifier goes straight onto the content row, since there is no Surface
            // to carry it.
            headerContent(
                modifier = modifier,
                style = style,
                startWith = startWith,
                avatarModel = avatarModel,
                title = title,
                supportingText = supportingText,
                endWith = endWith,
                onTitleClicked = onTitleClicked,
                withSelection = withSelection,
                titleIcon = titleIcon,
                titleEnd = titleEnd,
            )
        }
    }
}

/**
 * Default start slot. It draws nothing, not even the trailing spacer, when startIcon is null.
 */
@Composable
private fun startIconContent(startIcon: HeaderView.Action?, style: HeaderView.Style) {
    val theme = ThemeRegistry
    startIcon?.let { action ->
        val iconModel = action.iconModel
        when (style) {
            HeaderView.Style.IMMERSE -> {
                // Padding comes before size, so the 32dp themed circle is inset inside a larger
                // touch area rather than shrunk by the padding.
                Box(
                    modifier = Modifier
                        .padding(theme.spacing20Px.dp)
                        .size(32.dp)
                        .background(
                            theme.comp.header_immerse.container.colour.color(),
                            theme.comp.header_immerse.container.shape?.toShape() ?: CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // A tint set on the icon model wins; otherwise the immerse start icon colour
                    // from the theme is used. A null iconModel leaves the chip empty but still
                    // drawn.
                    iconModel?.let {
                        it.IconButtonView(
                            tint = it.tint ?: ColorFilter.tint(
                                theme.comp.header_immerse.start_icon.colour.color(),
                            ),
                            icon = it.icon,
                            onClick = action.onClick,
                        )
                    }
                }
            }
            else -> {
                // Fixed square box of spacing50Px with the button pinned to its top start corner.
                Box(
                    modifier = Modifier.size(theme.spacing50Px.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    iconModel?.let {
                        it.IconButtonView(
                            modifier = Modifier.testTag("header_icon"),
                            tint = it.tint ?: ColorFilter.tint(
                                theme.comp.header.start_icon.colour.color(),
                            ),
                            icon = it.icon,
                            onClick = action.onClick,
                        )
                    }
                }
            }
        }
        // The gap after the start slot is added whenever startIcon is non-null, even if it carries
        // no icon.
        Spacer(Modifier.width(theme.spacing20Px.dp))
    }
}

/**
 * Default end slot: a row of icon buttons and text actions built from the action list in order.
 */
@Composable
private fun endActionsContent(actions: List<HeaderView.Action>?, style: HeaderView.Style) {
    val theme = ThemeRegistry
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            if (style == HeaderView.Style.STANDARD_SUB_TITLE) {
                theme.horizontalContentSpacingPx.dp
            } else {
                0.dp
            },
        ),
    ) {
        // A null list draws an empty row. A non-null list, even an empty one, still adds the
        // leading spacer.
        actions?.let {
            // The leading spacer is itself a row item, so in SUB_TITLE the spacedBy gap is added
            // after it as well.
            Spacer(Modifier.width(theme.spacing20Px.dp))
            // An action with neither an icon nor a text model renders nothing but still counts as
            // a row item.
            it.forEach { action ->
                action.iconModel?.let { iconModel ->
                    when (style) {
                        HeaderView.Style.IMMERSE -> {
                            Box(
                                modifier = Modifier
                                    .padding(theme.spacing20Px.dp)
                                    .size(32.dp)
                                    .background(
                                        theme.comp.header_immerse.container.colour.color(),
                                        theme.comp.header_immerse.container.shape?.toShape() ?: CircleShape,
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Unlike the start icon, end icons always use the theme tint and
                                // ignore any tint on the icon model.
                                iconModel.IconButtonView(
                                    tint = ColorFilter.tint(
                                        theme.comp.header_immerse.end_icon.colour.color(),
                                    ),
                                    icon = iconModel.icon,
                                    badgeModel = action.badgeModel,
                                    onClick = action.onClick,
                                )
                            }
                        }
                        else ->
                            Box(
                                modifier = Modifier.size(theme.spacing50Px.dp).testTag("header_action"),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                iconModel.IconButtonView(
                                    tint = ColorFilter.tint(
                                        theme.comp.header.end_icon.colour.color(),
                                    ),
                                    icon = iconModel.icon,
                                    badgeModel = action.badgeModel,
                                    onClick = action.onClick,
                                )
                            }
                    }
                }
                // The clickable is placed before the text model's own modifier, and colour and
                // type style are replaced with the theme's action values whatever the model set.
                action.textModel?.let { textView ->
                    TextView(
                        textView.copy(
                            modifier = Modifier.clickable(onClick = action.onTextClick).then(textView.modifier),
                            color = theme.comp.header.action.colour.color(),
                            style = theme.comp.header.action.type.textStyle(),
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Lays out one header row: start slot, avatar, a weighted title block, then the end slot.
 */
@Composable
private fun headerContent(
    modifier: Modifier,
    style: HeaderView.Style,
    startWith: @Composable () -> Unit,
    avatarModel: AvatarView.Model?,
    title: String?,
    supportingText: String?,
    endWith: @Composable () -> Unit,
    onTitleClicked: (() -> Unit)?,
    withSelection: Boolean,
    titleIcon: IconView.Model?,
    titleEnd: String?,
) {
    val theme = ThemeRegistry
    // Full width with theme padding on both axes, inside the 48dp Surface height for the STANDARD
    // styles.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = theme.horizontalContentSpacingPx.dp,
                vertical = theme.spacing10Px.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (style != HeaderView.Style.STANDARD_MAIN_TITLE) {
            startWith()
        }

        // Avatars are forced to SMALL and vertically centred whatever size the model asked for,
        // and they are dropped entirely in STANDARD_MAIN_TITLE.
        avatarModel?.let {
            if (style != HeaderView.Style.STANDARD_MAIN_TITLE) {
                AvatarView(
                    model = it.copy(
                        modifier = it.modifier.align(Alignment.CenterVertically),
                        size = AvatarView.Size.SMALL,
                    ),
                )
                Spacer(Modifier.width(theme.ref.space.spacing20.px.dp))
            }
        }

        // With no title and no supporting text, a weighted spacer still fills the middle so the
        // end slot stays against the end edge.
        if (title == null && supportingText == null) {
            Spacer(Modifier.weight(1f))
        } else {
            // The weight takes all width left after the start slot, avatar and end slot, which is
            // what lets long titles ellipsize instead of pushing actions off screen.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = if (supportingText != null) {
                    Alignment.Top
                } else {
                    Alignment.CenterVertically
                },
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        title?.let { titleText ->
                            val interactionSource = remember { MutableInteractionSource() }
                            TextView(
                                modifier = Modifier.clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = { onTitleClicked?.invoke() },
                                ).testTag("header_title"),
                                text = titleText,
                                color = when (style) {
                                    HeaderView.Style.STANDARD_MAIN_TITLE ->
                                        theme.getContentPrimaryColor()
                                    else ->
                                        if (withSelection) {
                                            theme.comp.header.supporting_text.colour.color()
                                        } else {
                                            theme.comp.header.title.colour.color()
                                        }
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = if (style == HeaderView.Style.STANDARD_MAIN_TITLE) {
                                    theme.sys.typescale.heading_2.textStyle()
                                } else if (!withSelection) {
                                    theme.comp.header.title.type.textStyle()
                                } else {
                                    theme.comp.header.supporting_text.type.textStyle()
                                },
                            )
                        }
                        // The title icon is shown only outside STANDARD_MAIN_TITLE, and its tint
                        // is always replaced with the theme title icon colour.
                        titleIcon?.takeIf {
                            style != HeaderView.Style.STANDARD_MAIN_TITLE
                        }?.let { icon ->
                            Spacer(Modifier.width(4.dp))
                            IconView(
                                model = icon.copy(
                                    tint = ColorFilter.tint(theme.comp.header.title_icon.colour.color()),
                                ),
                            )
                        }
                        // Trailing title text drawn in the title colour and type, 4dp after the
                        // title or title icon; withSelection does not change it.
                        titleEnd?.takeIf {
                            style != HeaderView.Style.STANDARD_MAIN_TITLE
                        }?.let { titleEnd ->
                            Spacer(Modifier.width(4.dp))
                            TextView(
                                text = titleEnd,
                                color = theme.comp.header.title.colour.color(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = theme.comp.header.title.type.textStyle(),
                            )
                        }
                    }
                    // Second line under the title row, skipped in STANDARD_MAIN_TITLE.
                    supportingText?.takeIf {
                        style != HeaderView.Style.STANDARD_MAIN_TITLE
                    }?.let { supportingText ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            TextView(
                                text = supportingText,
                                color = if (!withSelection) {
                                    theme.comp.header.supporting_text.colour.color()
                                } else {
                                    theme.comp.header.title.colour.color()
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = if (!withSelection) {
                                    theme.comp.header.supporting_text.type.textStyle()
                                } else {
                                    theme.comp.header.title.type.textStyle()
                                },
                                modifier = Modifier.weight(1f),
                            )
                            // The drop-down arrow appears only with withSelection, marking the
                            // supporting line as a selectable value.
                            if (withSelection) {
                                IconView(
                                    icon = filledIconByName("arrow_drop_down"),
                                )
                            }
                        }
                    }
                }
            }
        }
        // Skipped in STANDARD_MAIN_TITLE, so any actions passed with that style are not drawn.
        if (style != HeaderView.Style.STANDARD_MAIN_TITLE) {
            endWith()
        }
    }
}

/**
 * Preview gallery of the header variants stacked in one column.
 */
@Preview
@Composable
public fun HeaderViewPreview() {
    // Modifier taken from the preview environment and shared by every sample header.
    val modifier = LocalModifier.current
    // Query parameters from the context's deeplink, when present, replace each sample's text;
    // otherwise the literal fallbacks are shown.
    val deeplink = LocalContext.current.deeplink()
    // 10dp vertical gap placed between the sample headers.
    val spacing = 10f
    Column {
        Column {
            Spacer(Modifier.height(spacing.dp))
            // Main title sample; its actions are supplied but not drawn, because this style skips
            // the end slot.
            HeaderView(
                modifier = modifier,
                style = HeaderView.Style.STANDARD_MAIN_TITLE,
                title = deeplink.getQueryParameter("title") ?: "Place Title Here",
                onTitleClicked = {},
                actions = listOf(
                    HeaderView.Action(IconView.Model(icon = filledIconByName("search"))),
                    HeaderView.Action(IconView.Model(icon = ThemeRegistry.icon.main.social.notifications_none)),
                ),
            )
            Spacer(Modifier.height(spacing.dp))

            // Sub title sample with a back arrow and two end icons.
            HeaderView(
                modifier = modifier,
                style = HeaderView.Style.STANDARD_SUB_TITLE,
                title = deeplink.getQueryParameter("title") ?: "Place Title Here",
                onTitleClicked = {},
                startIcon = HeaderView.Action(IconView.Model(icon = filledIconByName("arrow_back"))),
                actions = listOf(
                    HeaderView.Action(IconView.Model(icon = filledIconByName("search"))),
                    HeaderView.Action(IconView.Model(icon = ThemeRegistry.icon.main.social.notifications_none)),
                ),
            )
            Spacer(Modifier.height(spacing.dp))

            // Default style with an avatar and supporting text but no start icon, so the avatar
            // begins the row.
            HeaderView(
                modifier = modifier,
                title = deeplink.getQueryParameter("title") ?: "Happy Travel Friends Group Chat",
                supportingText = deeplink.getQueryParameter("supportingText")
                    ?: "You, Alice, Bob, Carol Smith, Dana",
                avatarModel = AvatarView.Model(name = "R"),
                actions = listOf(
                    HeaderView.Action(
                        IconView.Model(icon = filledIconByName("grid_off")),
                    ),
                    HeaderView.Action(
                        IconView.Model(icon = filledIconByName("dark_mode")),
                    ),
                    HeaderView.Action(
                        IconView.Model(icon = filledIconByName("settings")),
                    ),
                ),
            )
            Spacer(Modifier.height(spacing.dp))

            // Same group chat sample with a back arrow before the avatar.
            HeaderView(
                modifier = modifier,
                title = deeplink.getQueryParameter("title") ?: "Happy Travel Friends Group Chat",
                supportingText = deeplink.getQueryParameter("supportingText")
                    ?: "You, Alice, Bob, Carol Smith, Dana",
                startIcon = HeaderView.Action(IconView.Model(icon = filledIconByName("arrow_back"))),
                avatarModel = AvatarView.Model(name = "R"),
                actions = listOf(
                    HeaderView.Action(
                        IconView.Model(icon = filledIconByName("grid_off")),
                    ),
                    HeaderView.Action(
                        IconView.Model(icon = filledIconByName("dark_mode")),
                    ),
                    HeaderView.Action(
                        IconView.Model(icon = filledIconByName("settings")),
                    ),
                ),
            )

            Spacer(Modifier.height(spacing.dp))

            // withSelection sample with a badged icon and a text action; the drop-down arrow
            // follows the supporting line.
            HeaderView(
                modifier = modifier,
                title = deeplink.getQueryParameter("title") ?: "Delivery to",
                supportingText = deeplink.getQueryParameter("supportingText") ?: "14, Jalan KL Sentral",
                withSelection = true,
                startIcon = HeaderView.Action(IconView.Model(icon = filledIconByName("arrow_back"))),
                actions = listOf(
                    HeaderView.Action(IconView.Model(icon = filledIconByName("search"))),
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = ThemeRegistry.icon.main.social.notifications_none,
                        ),
                        badgeModel = BadgeView.Model(
                            style = BadgeView.Style.SMALL_DOT,
                            containerColor = ThemeRegistry.comp.badge_small_dot.container.colour.color(),
                        ),
                    ),
                    HeaderView.Action(
                        textModel = TextView.Model.Default(
                            text = deeplink.getQueryParameter("action") ?: "Action",
                        ).let { it.copy(modifier = Modifier.clickable(onClick = {})) },
                    ),
                ),
            )

            Spacer(Modifier.height(spacing.dp))

            // Route sample using the title icon and titleEnd between the two place names, with a
            // date range as supporting text.
            HeaderView(
                modifier = modifier,
                title = deeplink.getQueryParameter("title") ?: "Jakarta",
                titleIcon = IconView.Model(icon = filledIconByName("double_arrow")),
                titleEnd = deeplink.getQueryParameter("titleEnd") ?: "Bali",
                supportingText = deeplink.getQueryParameter("supportingText") ?: "19 Oct - 23 Oct 2022",
                startIcon = HeaderView.Action(iconModel = IconView.Model(icon = filledIconByName("arrow_back"))),
            )
        }

        // A grey backdrop makes the IMMERSE chips visible, since that style draws no container of
        // its own.
        Column(modifier = Modifier.background(Color.LightGray)) {
            HeaderView(
                modifier = modifier,
                style = HeaderView.Style.IMMERSE,
                startIcon = HeaderView.Action(iconModel = IconView.Model(icon = filledIconByName("error_outline"))),
                actions = listOf(
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            drawableRes = Res.drawable.phoenix_tile_placeholder,
                        ),
                    ),
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = ThemeRegistry.icon.main.social.notifications_none,
                        ),
                    ),
                ),
            )
        }
    }
}
