/*
 * Draws a top header bar in Jetpack Compose: an optional start icon, an avatar, a title block with
 * an optional icon, trailing text and supporting text, and trailing action icons or text. The
 * model overload only copies Model fields into the parameter overload. The parameter overload
 * builds default start and end slots from startIcon and actions, then picks a container by style.
 * The two standard styles wrap the shared row in a Surface with theme shape, color, elevation and
 * a minimum height, while immerse draws the row bare over whatever lies behind it. Colors, text
 * styles and spacings come from theme tokens, and several caller-supplied tints and text styles
 * are replaced by token values. A preview composable shows each variant, taking text overrides
 * from deeplink query parameters.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.material.AppBarDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.BadgeView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import android.widget.Toast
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
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import unnamed.ComposeNodeHelper.filledIconByName
import dimens.spacing20Px
import dimens.spacing50Px
import dimens.spacing10Px
import colours.containerLowColor
import dimens.spacingValue
import com.lannotix.phoenix.R
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.components.IconButtonView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.ThemeRegistry.comp
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink

/**
 * Only groups the Model, Action and Style types used by the HeaderView composables; the class has
 * no state or members of its own.
 */
class HeaderView {

    /**
     * HeaderView model, its look chosen by [Style]
     * @param modifier used for margin, height, width, padding
     * @param style said header type , Can be based on [Style]
     * @param onTitleClicked is callback function, when clicked on title view
     * @param titleIcon instance of [IconView.Model]  set the icon view next to title
     * @param titleEnd is text placed after [title]
     * @param title text to be drawn on header, optional
     * @param supportingText text displayed next to title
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
        val actions: List<HeaderView.Action>? = null,
        val elevation: Dp = AppBarDefaults.TopAppBarElevation,
        val containerColor: Color = DesignTokens.comp.header.container.colour.color()
    )

    /**
     * One header action. As startIcon, only iconModel and onClick are read. In the actions list
     * both iconModel and textModel may be set, and then an icon button is drawn followed by
     * clickable text: onClick belongs to the icon and onTextClick to the text. badgeModel is drawn
     * only on end-slot icons.
     */
    data class Action(
        val iconModel: IconView.Model? = null,
        val textModel: TextView.Model? = null,
        val badgeModel: BadgeView.Model? = null,
        val onTextClick: () -> Unit = {},
        val onClick: () -> Unit = { }
    )

    /**
     * STANDARD_MAIN_TITLE draws only the title in a heading style inside a Surface, dropping the
     * start slot, avatar, title icon, title end, supporting text and end slot. STANDARD_SUB_TITLE
     * draws the full row in a Surface and spaces the actions apart. IMMERSE draws the full row
     * with no Surface and puts start and end icons in filled 32dp containers.
     */
    enum class Style {
        STANDARD_MAIN_TITLE,

        STANDARD_SUB_TITLE,

        IMMERSE,
    }
}

/**
 * Forwards each Model field to the parameter overload. minHeight, startWith and endWith are not in
 * Model, so their defaults apply. model.modifier replaces the parameter default, so
 * statusBarsPadding is applied only if the Model's modifier includes it. Model's elevation default
 * is the top app bar elevation, not zero.
 */
@Composable
fun HeaderView(
    model: HeaderView.Model
) {
    HeaderView(
        modifier = model.modifier,
        style = model.style,
        title = model.title,
        onTitleClicked = model.onTitleClicked,
        titleIcon = model.titleIcon,
        titleEnd = model.titleEnd,
        supportingText = model.supportingText,
        withSelection = model.withSelection,
        startIcon = model.startIcon,
        avatarModel = model.avatarModel,
        actions = model.actions,
        elevation = model.elevation,
        containerColor = model.containerColor
    )
}
/**
 * The default startWith and endWith lambdas read the earlier startIcon, style and actions
 * parameters. Passing a custom slot therefore leaves the matching parameter unread. After the
 * slots are set, the body resolves the token shape and title content color and picks the container
 * by style. containerColor, elevation and minHeight only take effect for the two standard styles.
 */
@Composable
@JvmName("HeaderView")
fun HeaderView(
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
        if (startIcon != null) {
            // Immerse start icon: a 32dp token-colored container, padded by spacing20Px on every
            // side, with the icon centered. Its shape comes from the theme and is circular when
            // none is set.
            if (style == HeaderView.Style.IMMERSE) {
                Box(
                    modifier = Modifier
                        .padding(ThemeRegistry.spacing20Px.dp)
                        .size(32.dp)
                        .background(
                            color = comp.header_immerse.container.colour.color(),
                            shape = comp.header_immerse.container.shape?.toShape() ?: CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon's own tint wins, and the immerse start-icon token color is only the
                    // fallback. If iconModel is null, the container is still drawn, empty.
                    startIcon.iconModel?.let {
                        it.IconButtonView(
                            tint = it.tint
                                ?: ColorFilter.tint(comp.header_immerse.start_icon.colour.color()),
                            icon = it.icon,
                            onClick = startIcon.onClick
                        )
                    }
                }
            } else {
                // Standard start icon: a fixed square of spacing50Px with no background, and the
                // button pinned to the top-start corner.
                Box(
                    modifier = Modifier.size(
                        ThemeRegistry.spacing50Px.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Tagged header_icon for UI tests. The tint fallback here is the standard
                    // start-icon token.
                    startIcon.iconModel?.let {
                        it.IconButtonView(
                            modifier = Modifier.testTag("header_icon"),
                            tint = it.tint
                                ?: ColorFilter.tint(comp.header.start_icon.colour.color()),
                            icon = it.icon,
                            onClick = startIcon.onClick
                        )
                    }

                }
            }
            // This gap follows the start icon in both styles and, like the rest of the block, is
            // drawn only when startIcon is non-null.
            Spacer(modifier = Modifier.width(ThemeRegistry.spacing20Px.dp))
        }
    },
    avatarModel: AvatarView.Model? = null,
    actions: List<HeaderView.Action>? = null,
    endWith: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(if (style == HeaderView.Style.STANDARD_SUB_TITLE) ThemeRegistry.spacingValue.dp else 0.dp),
        ) {
            // The lead gap appears whenever the list is non-null, even if it is empty, so an empty
            // list still adds spacing20Px of width.
            if (actions != null) {
                Spacer(modifier = Modifier.width(ThemeRegistry.spacing20Px.dp))
            }
            // Each action draws its icon first and then its text, in list order; either part may
            // be absent.
            actions?.forEach { action ->
                action.iconModel?.let { iconModel ->

                    if (style == HeaderView.Style.IMMERSE) {
                        // Immerse action icons get the same filled 32dp container and fallback
                        // circle shape as the immerse start icon.
                        Box(
                            modifier = Modifier
                                .padding(ThemeRegistry.spacing20Px.dp)
                                .size(32.dp)
                                .background(
                                    color = comp.header_immerse.container.colour.color(),
                                    shape = comp.header_immerse.container.shape?.toShape() ?: CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The tint is always the end-icon token color, so any tint on the
                            // given iconModel is not used, unlike the start icon. The badge is
                            // passed through to the button.
                            iconModel.IconButtonView(
                                tint = ColorFilter.tint(comp.header_immerse.end_icon.colour.color()),
                                icon = iconModel.icon,
                                badgeModel = action.badgeModel,
                                onClick = action.onClick
                            )
                        }
                    } else {
                        // Standard action icons sit in a spacing50Px square tagged header_action,
                        // pinned top-start.
                        Box(
                            modifier = Modifier
                                .size(ThemeRegistry.spacing50Px.dp)
                                .testTag("header_action"),
                            contentAlignment = Alignment.TopStart){
                            iconModel.IconButtonView(
                                tint = ColorFilter.tint(comp.header.end_icon.colour.color()),
                                icon = iconModel.icon,
                                badgeModel = action.badgeModel,
                                onClick = action.onClick
                            )
                        }
                    }
                }
                // The text color and style from the caller's model are overwritten with the header
                // action tokens, whatever the caller set.
                action.textModel?.let { textModel ->
                    val textViewModel = textModel.copy(
                        color = comp.header.action.colour.color(),
                        style = comp.header.action.type.textStyle()
                    )
                    // clickable comes first in the chain, so onTextClick wraps any modifier
                    // already on the text model; a clickable the caller put there stays in the
                    // chain too.
                    TextView(
                        model = textViewModel.copy(
                            modifier = Modifier
                                .clickable(onClick = action.onTextClick)
                                .then(textViewModel.modifier)
                        )
                    )
                }
            }
        }
    },
    elevation: Dp = 0.dp,
    minHeight: Dp = 48.dp,
    containerColor: Color = comp.header.container.colour.color()
) {
    // Falls back to a plain rectangle when the theme gives no header shape. The shape is used only
    // by the Surface branch.
    val shape = comp.header.container.shape?.toShape() ?: RectangleShape
    // The content color is read from the title token and handed to the Surface, so it applies only
    // to the standard styles.
    val contentColor = comp.header.title.colour.color()
    when (style) {
        // Both standard styles share one Surface path. The style value still reaches
        // headerViewContent, which trims the main-title layout down to the title.
        HeaderView.Style.STANDARD_MAIN_TITLE, HeaderView.Style.STANDARD_SUB_TITLE -> {
            // heightIn() keeps the surface at least minHeight tall; taller content makes it
            // grow.
            Surface(
                modifier = Modifier
                    .then(modifier)
                    .heightIn(min = minHeight),
                shape = shape,
                color = containerColor,
                contentColor = contentColor,
                elevation = elevation
            ) {
                // The caller's modifier is applied only on the Surface, not on the inner row.
                headerViewContent(
                    Modifier,
                    style,
                    startWith,
                    avatarModel,
                    title,
                    supportingText,
                    endWith,
                    onTitleClicked,
                    withSelection,
                    titleIcon,
                    titleEnd
                )

            }
        }
        // Immerse draws no Surface, so containerColor, elevation, shape, contentColor and
        // minHeight are ignored. The caller's modifier goes straight onto the row, and whatever is
        // behind the header shows through.
        HeaderView.Style.IMMERSE -> {
            headerViewContent(
                modifier,
                style,
                startWith,
                avatarModel,
                title,
                supportingText,
                endWith,
                onTitleClicked,
                withSelection,
                titleIcon,
                titleEnd
            )
        }

    }

}

/**
 * Stacks every header variant. LocalModifier supplies the modifier given to each header. The
 * deeplink Uri lets the query parameters title, supportingText, titleEnd and action replace the
 * sample text, and each header falls back to fixed text when its parameter is absent.
 */
@Composable
@Preview
fun HeaderViewPreview() {
    val modifier = LocalModifier.current
    val context = LocalContext.current
    val uri = LocalContext.current.deeplink()
    Column(
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier
        ) {
            Spacer(
                modifier = Modifier.height(10.dp)
            )
            // Main-title style shows only the title, so the two actions passed here are not drawn.
            HeaderView(
                modifier = modifier,
                style = HeaderView.Style.STANDARD_MAIN_TITLE,
                title = uri.getQueryParameter("title") ?: "Place Title Here",
                onTitleClicked = remember(context) {
                    // remember keyed on context keeps one callback instance across recompositions
                    // as long as the context stays the same.
                    fun() {
                        Toast.makeText(context, "Title Clicked", Toast.LENGTH_SHORT).show()
                    }
                },
                actions = listOf(
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = filledIconByName("search")
                        )
                    ),
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = ThemeRegistry.icon.main.social.notifications_none
                        ),
                    )
                )
            )

            Spacer(
                modifier = Modifier.height(10.dp)
            )
            // Default sub-title style with a back icon, a clickable title and two action icons.
            HeaderView(
                modifier = modifier,
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = filledIconByName("arrow_back")
                    )
                ),
                title = uri.getQueryParameter("title") ?: "Place Title Here",
                onTitleClicked = remember(context) {
                    fun() {
                        Toast.makeText(context, "Title Clicked", Toast.LENGTH_SHORT).show()
                    }
                },
                actions = listOf(
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = filledIconByName("search")
                        )
                    ),
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = ThemeRegistry.icon.main.social.notifications_none
                        ),
                    )
                )
            )

            Spacer(
                modifier = Modifier.height(10.dp)
            )
            // With no start icon, the avatar is the first item, and the title and supporting text
            // stack in a column beside it.
            HeaderView(
                modifier = modifier,
                startIcon = null,
                title = uri.getQueryParameter("title")
                    ?: "Happy Travel Friends Group Chat",
                onTitleClicked = null,
                supportingText = uri.getQueryParameter("supportingText")
                    ?: "You, Mara, Tobi, Lena Marsh, Ivo",
                withSelection = false,
                actions = listOf(
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = filledIconByName("grid_off")
                        )
                    ),
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = filledIconByName("dark_mode")
                        )
                    ),
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = filledIconByName("settings")
                        )
                    )
                ),
                avatarModel = AvatarView.Model("R"),
            )
            Spacer(
                modifier = Modifier.height(10.dp)
            )
            // Same content as the previous sample, with a back icon drawn before the avatar.
            HeaderView(
                modifier = modifier,
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = filledIconByName("arrow_back")
                    )
                ),
                title = uri.getQueryParameter("title")
                    ?: "Happy Travel Friends Group Chat",
                onTitleClicked = null,
                supportingText = uri.getQueryParameter("supportingText")
                    ?: "You, Mara, Tobi, Lena Marsh, Ivo",
                withSelection = false,
                actions = listOf(
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = filledIconByName("grid_off")
                        )
                    ),
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = filledIconByName("dark_mode")
                        )
                    ),
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = filledIconByName("settings")
                        )
                    )
                ),
                avatarModel = AvatarView.Model("R"),
            )
            Spacer(
                modifier = Modifier.height(10.dp)
            )
            // withSelection swaps the styling: the title takes the supporting-text color and type,
            // and the supporting text takes the title ones plus a drop-down arrow. The actions mix
            // a badged icon with a text action.
            HeaderView(
                modifier = modifier,
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = filledIconByName("arrow_back")
                    )
                ),
                title = uri.getQueryParameter("title")
                    ?: "Delivery to",
                onTitleClicked = null,
                supportingText = uri.getQueryParameter("supportingText")
                    ?: "8, Example Road",
                withSelection = true,
                actions = listOf(
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = filledIconByName("search")
                        )
                    ),
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = ThemeRegistry.icon.main.social.notifications_none
                        ),
                        badgeModel = BadgeView.Model(
                            style = BadgeView.Style.SMALL_DOT,
                            containerColor = comp.badge_small_dot.container.colour.color()
                        )
                    ),
                    HeaderView.Action(
                        textModel = TextView.Model.Default(
                            uri.getQueryParameter("action") ?: "Action"
                        ).copy(
                            modifier = Modifier.clickable(onClick = remember { fun() {} })
                        )
                    )
                )
            )
            Spacer(
                modifier = Modifier.height(10.dp)
            )
            // titleIcon and titleEnd follow the title on one line: title, a 4dp gap, the icon, a
            // 4dp gap, then the end text, with the supporting text below.
            HeaderView(
                modifier = modifier,
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = filledIconByName("arrow_back")
                    )
                ),
                title = uri.getQueryParameter("title")
                    ?: "Jakarta",
                titleIcon = IconView.Model(
                    icon = filledIconByName("double_arrow")
                ),
                titleEnd =
                uri.getQueryParameter("titleEnd")
                    ?: "Bali",
                onTitleClicked = null,
                supportingText = uri.getQueryParameter("supportingText")
                    ?: "19 Oct - 23 Oct 2022",
                withSelection = false
            )
        }
        // The immerse sample sits on a LightGray column because the immerse style draws no
        // container of its own.
        Column(
            modifier = Modifier
                .background(Color.LightGray)
        ) {
            // The first action's icon is given positionally as a drawable resource rather than by
            // name.
            HeaderView(
                modifier = modifier,
                style = HeaderView.Style.IMMERSE,
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = filledIconByName("error_outline")
                    )
                ),
                actions = listOf(
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            null,
                            null,
                            R.drawable.phoenix_ic_aa_placeholder
                        )
                    ),
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = ThemeRegistry.icon.main.social.notifications_none
                        )
                    )
                )
            )
        }
    }
}

// Row content shared by the surfaced styles and the immerse style.
@Composable
private fun headerViewContent(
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
    titleEnd: String?
) {
    // The caller's modifier comes before fillMaxWidth and the theme padding, so the padding sits
    // inside whatever size the caller sets. The standard styles pass an empty Modifier here.
    Row(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .padding(
                horizontal = ThemeRegistry.spacingValue.dp,
                vertical = ThemeRegistry.spacing10Px.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // STANDARD_MAIN_TITLE skips this slot. The same style check recurs for the avatar, title
        // icon, title end, supporting text and end slot, leaving only the title for that style.
        if (style != HeaderView.Style.STANDARD_MAIN_TITLE) {
            startWith()
        }
        // The avatar is forced to SMALL size and centered vertically, whatever size the caller's
        // model gives.
        if (avatarModel != null && style != HeaderView.Style.STANDARD_MAIN_TITLE) {
            AvatarView(
                avatarModel.copy(
                    modifier = avatarModel.modifier.align(Alignment.CenterVertically),
                    size = AvatarView.Size.SMALL
                )
            )
            // This gap reads the spacing reference token directly, while the start and end slots
            // use the spacing20Px shortcut.
            Spacer(modifier = Modifier.width(ThemeRegistry.ref.space.spacing20.px.dp))
        }
        // With no text at all, a weighted spacer still takes the free width, so the end slot stays
        // pushed to the right edge.
        if (title == null && supportingText == null) {
            Spacer(modifier = Modifier.weight(1f))

        } else {

            // Weight 1f gives the text block all the width left after the start slot, avatar and
            // end slot are measured, so long text ellipsizes instead of pushing the actions out.
            // With supporting text the two lines align to the top; a lone title is centered.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = if (supportingText != null) Alignment.Top else Alignment.CenterVertically
            ) {
                Column {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Once shown, the title is always clickable, with no ripple; when
                        // onTitleClicked is null the tap does nothing.
                        if (title != null) {
                            TextView(
                                modifier = Modifier
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { onTitleClicked?.invoke() }
                                    .testTag("header_title"),
                                text = title,
                                color =
                                if (style == HeaderView.Style.STANDARD_MAIN_TITLE) ThemeRegistry.containerLowColor
                                else {
                                    // Color rule: the main title uses containerLowColor. Otherwise
                                    // withSelection gives the title the supporting-text color, and
                                    // without it the title color.
                                    with(comp.header) {
                                        if (withSelection) {
                                            this.supporting_text.colour.color()
                                        } else {
                                            this.title.colour.color()
                                        }
                                    }
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = when {
                                    // The type follows the same order. The main title gets
                                    // heading_2; otherwise withSelection picks the type, so
                                    // sub-title style with withSelection true uses
                                    // supporting_text.type.
                                    style == HeaderView.Style.STANDARD_MAIN_TITLE -> ThemeRegistry.sys.typescale.heading_2
                                    !withSelection -> comp.header.title.type
                                    else -> comp.header.supporting_text.type
                                }.textStyle()
                            )
                        }
                        // The caller's tint on titleIcon is replaced with the title-icon token
                        // color.
                        if (titleIcon != null && style != HeaderView.Style.STANDARD_MAIN_TITLE) {
                            Spacer(modifier = Modifier.width(4.dp))
                            IconView(
                                model = titleIcon.copy(
                                    tint = ColorFilter.tint(comp.header.title_icon.colour.color())
                                )
                            )
                        }
                        // titleEnd keeps the title color and type even when withSelection is true,
                        // so with selection it can look different from the title before it.
                        if (titleEnd != null && style != HeaderView.Style.STANDARD_MAIN_TITLE) {
                            Spacer(modifier = Modifier.width(4.dp))
                            TextView(
                                text = titleEnd,
                                color = comp.header.title.colour.color(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = comp.header.title.type.textStyle()
                            )
                        }
                    }
                    // The supporting text drops to a second line under the title row.
                    if (supportingText != null && style != HeaderView.Style.STANDARD_MAIN_TITLE) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives the text the row's width minus the arrow, so a long
                            // string such as an address ellipsizes while the arrow stays visible.
                            TextView(
                                modifier = Modifier.weight(1f),
                                text = supportingText,
                                color = with(comp.header) {
                                    // This mirrors the title rule: with selection, this line takes
                                    // the title color and type.
                                    if (withSelection) {
                                        this.title.colour.color()
                                    } else {
                                        this.supporting_text.colour.color()
                                    }
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = (if (withSelection) comp.header.title.type else comp.header.supporting_text.type).textStyle()
                            )
                            // The drop-down arrow marks the selectable line; no click handler is
                            // attached to it or to the text here.
                            if (withSelection) {
                                IconView(
                                    icon = filledIconByName("arrow_drop_down")
                                )
                            }
                        }

                    }
                }
            }
        }
        // The end slot comes last, after the weighted text block, so it sits at the right edge.
        if (style != HeaderView.Style.STANDARD_MAIN_TITLE) {
            endWith()
        }
    }
}
