/*
 * Draws a themed notification banner in Compose: a full-width box with a border, holding a leading
 * icon or image and one or two blocks of text. The Style enum chooses which set of ThemeRegistry
 * notification tokens (container, outline, text, link, icon) supplies the defaults of
 * NotificationView's parameters, and a caller can override any single default.
 * NotificationViewPreview stacks sample banners for each style, and query parameters read from a
 * deeplink can replace their style, message, secondary text and icon URL.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import dimens.spacing20Px
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.NotificationView.Style
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import com.lannotix.phoenix.ui.iconByName
import unnamed.defaultPadding

/**
 * Internal definitions for `NotificationView`.
 */
internal class NotificationView {
  /**
   * Available styles for the notification, each defining a distinct semantic tone.
   */
  enum class Style {
    /**
     * Used to indicate positive outcomes, such as confirmations or completed actions.
     */
    SUCCESS,

    /**
     * Used to display cautionary information or alerts that may require attention.
     */
    WARNING,

    /**
     * Used to represent failures, errors, or critical issues requiring user awareness or action.
     */
    ERROR,

    /**
     * Used to display general informational messages.
     */
    INFO,

    /**
     * FILLED has its own container, shape, outline, text and link tokens. The icon default has no
     * FILLED case, so it falls to the "info" icon, and the tint falls to the notification_info
     * icon colour. FILLED is the only style that can show imageModel in place of the icon.
     */
    FILLED
  }
}

/**
 * Renders one banner. Kotlin evaluates default arguments in declaration order, so every
 * style-based default below can read the already bound style. Each when ends in else, which covers
 * INFO and any style it does not list. Passing only text and style gives a fully themed banner.
 * Passing, for example, containerColor as well replaces just that token and keeps the rest.
 */
@Composable
@JvmName("NotificationView")
internal fun NotificationView(
    modifier: Modifier = Modifier,
    style: Style = Style.SUCCESS,
    containerColor: Color = when(style) {
        // Container colour and shape come from the same style's container tokens. An ERROR banner
        // gets notification_error.container.colour, and an INFO banner reaches it through else.
        Style.SUCCESS -> ThemeRegistry.comp.notification_success.container.colour.color()
        Style.ERROR -> ThemeRegistry.comp.notification_error.container.colour.color()
        Style.WARNING -> ThemeRegistry.comp.notification_warning.container.colour.color()
        Style.FILLED -> ThemeRegistry.comp.notification_filled.container.colour.color()
        else -> ThemeRegistry.comp.notification_info.container.colour.color()
    },
    shape: Shape = when(style) {
        Style.SUCCESS -> toShape(ThemeRegistry.comp.notification_success.container.shape)
        Style.ERROR -> toShape(ThemeRegistry.comp.notification_error.container.shape)
        Style.WARNING -> toShape(ThemeRegistry.comp.notification_warning.container.shape)
        Style.FILLED -> toShape(ThemeRegistry.comp.notification_filled.container.shape)
        else -> toShape(ThemeRegistry.comp.notification_info.container.shape)
    },
    outlineColor: Color = when(style) {
        // The outline colour feeds the 1.dp border drawn in the Box below.
        Style.SUCCESS -> ThemeRegistry.comp.notification_success.outline.colour.color()
        Style.ERROR -> ThemeRegistry.comp.notification_error.outline.colour.color()
        Style.WARNING -> ThemeRegistry.comp.notification_warning.outline.colour.color()
        Style.FILLED -> ThemeRegistry.comp.notification_filled.outline.colour.color()
        else -> ThemeRegistry.comp.notification_info.outline.colour.color()
    },
    text: String,
    textStyle: TextStyle = when(style) {
        Style.SUCCESS -> textStyle(ThemeRegistry.comp.notification_success.text.type)
        Style.ERROR -> textStyle(ThemeRegistry.comp.notification_error.text.type)
        Style.WARNING -> textStyle(ThemeRegistry.comp.notification_warning.text.type)
        Style.FILLED -> textStyle(ThemeRegistry.comp.notification_filled.text.type)
        else -> textStyle(ThemeRegistry.comp.notification_info.text.type)
    },
    messageColor: Color = when(style) {
        // The primary message takes its colour from the style's text tokens. The secondary line
        // uses the separate link tokens at linkStyle and linkColor.
        Style.SUCCESS -> ThemeRegistry.comp.notification_success.text.colour.color()
        Style.ERROR -> ThemeRegistry.comp.notification_error.text.colour.color()
        Style.WARNING -> ThemeRegistry.comp.notification_warning.text.colour.color()
        Style.FILLED -> ThemeRegistry.comp.notification_filled.text.colour.color()
        else -> ThemeRegistry.comp.notification_info.text.colour.color()
    },
    maxLines: Int = Int.MAX_VALUE,
    secondaryText: String? = null,
    linkStyle: TextStyle = when(style) {
        Style.SUCCESS -> textStyle(ThemeRegistry.comp.notification_success.link.type)
        Style.ERROR -> textStyle(ThemeRegistry.comp.notification_error.link.type)
        Style.WARNING -> textStyle(ThemeRegistry.comp.notification_warning.link.type)
        Style.FILLED -> textStyle(ThemeRegistry.comp.notification_filled.link.type)
        else -> textStyle(ThemeRegistry.comp.notification_info.link.type)
    },
    linkColor: Color = when(style) {
        Style.SUCCESS -> ThemeRegistry.comp.notification_success.link.colour.color()
        Style.ERROR -> ThemeRegistry.comp.notification_error.link.colour.color()
        Style.WARNING -> ThemeRegistry.comp.notification_warning.link.colour.color()
        Style.FILLED -> ThemeRegistry.comp.notification_filled.link.colour.color()
        else -> ThemeRegistry.comp.notification_info.link.colour.color()
    },
    linkModifier: Modifier = Modifier,
    iconUrl: String? = null,
    iconDrawable: DrawableResource? = null,
    icon: Icon? = when(style) {
        // SUCCESS, ERROR and the else branch look their icon up by name through iconByName.
        // WARNING instead reads a fixed entry from ThemeRegistry.icon. FILLED and INFO both get
        // "info".
        Style.SUCCESS -> iconByName("check_circle")
        Style.ERROR -> iconByName("error_outline")
        Style.WARNING -> ThemeRegistry.icon.main.social.notifications_none
        else -> iconByName("info")
    },
    iconTint: Color? = null,
    placeholderDrawable: DrawableResource = Res.drawable.phoenix_placeholder_circle,
    imageModel: ImageView.Model? = null
) {
    // Modifiers after the caller's modifier add to it, so fillMaxWidth, background and border hold
    // whatever the caller passes. Background and border share one shape, so the 1.dp outline
    // follows the same rounded edge as the fill.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = containerColor, shape = shape)
            .border(width = 1.dp, color = outlineColor, shape = shape)
    ) {
        // Padding uses theme spacing, with defaultPadding horizontally and spacing20Px vertically.
        // Both are converted to dp here. Top alignment keeps the icon level with the first line of
        // the text when the message wraps to several lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ThemeRegistry.defaultPadding().dp,
                    vertical = ThemeRegistry.spacing20Px.dp
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both conditions must hold. A FILLED banner without an imageModel, or any other style
            // with one, takes the IconView branch instead. The image sits in a 40dp surface
            // clipped to the small corner shape from the system tokens.
            if (style == Style.FILLED && imageModel != null) {
                Surface(
                    modifier = Modifier.size(40.dp),
                    shape = toShape(ThemeRegistry.sys.shape.corner.small)
                ) {
                    ImageView(model = imageModel)
                }
            } else {
                // An explicit iconTint wins over the style tint. There is no FILLED case, so
                // FILLED uses the notification_info icon colour.
                val tint = iconTint ?: when (style) {
                    Style.SUCCESS -> ThemeRegistry.comp.notification_success.icon.colour.color()
                    Style.ERROR -> ThemeRegistry.comp.notification_error.icon.colour.color()
                    Style.WARNING -> ThemeRegistry.comp.notification_warning.icon.colour.color()
                    else -> ThemeRegistry.comp.notification_info.icon.colour.color()
                }
                // All of url, icon, drawableRes and the placeholder go to IconView, which decides
                // among them. Whichever image it draws is 20dp and tinted through the colour
                // filter.
                IconView(
                    url = iconUrl,
                    icon = icon,
                    drawableRes = iconDrawable,
                    placeHolderRes = placeholderDrawable,
                    size = 20.dp,
                    colorFilter = ColorFilter.tint(tint)
                )
            }
            // A fixed spacing20Px gap separates the icon or image from the text column.
            Spacer(modifier = Modifier.width(ThemeRegistry.spacing20Px.dp))
            // In a Row, an unweighted child is measured against the width its earlier siblings
            // leave. This column therefore gets what remains after the icon and gap, and its text
            // wraps within that.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // maxLines applies only to the primary message. The default Int.MAX_VALUE puts no
                // limit on it.
                TextView(
                    text = text,
                    color = messageColor,
                    maxLines = maxLines,
                    style = textStyle
                )
                // The secondary line and its 5dp gap appear only for a non-null secondaryText. An
                // empty string still adds the gap and an empty text. linkModifier reaches only
                // this text, not the whole banner.
                if (secondaryText != null) {
                    Spacer(modifier = Modifier.height(5.dp))
                    TextView(
                        text = secondaryText,
                        modifier = linkModifier,
                        color = linkColor,
                        style = linkStyle
                    )
                }
            }
        }
    }
}

/**
 * Preview that stacks ten banners with 10dp spacers in a scrolling column, so the whole list can
 * be seen even when the first message is long.
 */
@Preview
@Composable
fun NotificationViewPreview() {
    // The deeplink is built from the current context. Each getQueryParameter call below that
    // returns null leaves the sample's own fallback in place.
    val deeplink = deeplink(LocalContext.current)
    Column(
        modifier = LocalModifier.current.padding(12.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The style parameter must match an upper-case name exactly. A missing or unknown value,
        // "FILLED" included, gives SUCCESS. In the message fallback, elvis binds looser than plus,
        // so the whole concatenation is the fallback. That is one copy plus repeat(38), 39 copies
        // joined with no separator. maxLines = 10 then cuts this long text short.
        NotificationView(
            modifier = LocalModifier.current,
            style = when (deeplink.getQueryParameter("style")) {
                "SUCCESS" -> NotificationView.Style.SUCCESS
                "INFO" -> NotificationView.Style.INFO
                "ERROR" -> NotificationView.Style.ERROR
                "WARNING" -> NotificationView.Style.WARNING
                else -> NotificationView.Style.SUCCESS
            },
            text = deeplink.getQueryParameter("message") ?: "Success. Your account has been saved." + "Success. Your account has been saved.".repeat(38),
            maxLines = 10,
            secondaryText = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more",
            iconUrl = deeplink.getQueryParameter("imageIconUrl")
        )
        Spacer(modifier = LocalModifier.current.height(10.dp))
        // Same style lookup as above, but with a single-sentence message and no maxLines, so the
        // text is not limited.
        NotificationView(
            modifier = LocalModifier.current,
            style = when (deeplink.getQueryParameter("style")) {
                "SUCCESS" -> NotificationView.Style.SUCCESS
                "INFO" -> NotificationView.Style.INFO
                "ERROR" -> NotificationView.Style.ERROR
                "WARNING" -> NotificationView.Style.WARNING
                else -> NotificationView.Style.SUCCESS
            },
            text = deeplink.getQueryParameter("message") ?: "Success. Your account has been saved.",
            secondaryText = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more",
            iconUrl = deeplink.getQueryParameter("imageIconUrl")
        )
        Spacer(modifier = LocalModifier.current.height(10.dp))
        // From here on the style is fixed in code, and only the message, secondary text and icon
        // URL follow the deeplink. Each style appears twice, once without and once with a
        // secondary line.
        NotificationView(
            modifier = LocalModifier.current,
            style = NotificationView.Style.ERROR,
            text = deeplink.getQueryParameter("message") ?: "Error. Sorry, we have fewer units of this item available than what you ordered",
            iconUrl = deeplink.getQueryParameter("imageIconUrl")
        )
        Spacer(modifier = LocalModifier.current.height(10.dp))
        NotificationView(
            modifier = LocalModifier.current,
            style = NotificationView.Style.ERROR,
            text = deeplink.getQueryParameter("message") ?: "Error. Sorry, we have fewer units of this item available than what you ordered",
            secondaryText = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more",
            iconUrl = deeplink.getQueryParameter("imageIconUrl")
        )
        Spacer(modifier = LocalModifier.current.height(10.dp))
        // With no iconUrl from the deeplink, IconView gets null for url and depends on the style's
        // default icon.
        NotificationView(
            modifier = LocalModifier.current,
            style = NotificationView.Style.INFO,
            text = deeplink.getQueryParameter("message") ?: "Information. Name must be on ID or passport in english alphabets (A-Z) without special characters.",
            iconUrl = deeplink.getQueryParameter("imageIconUrl")
        )
        Spacer(modifier = LocalModifier.current.height(10.dp))
        NotificationView(
            modifier = LocalModifier.current,
            style = NotificationView.Style.INFO,
            text = deeplink.getQueryParameter("message") ?: "Information. Name must be on ID or passport in english alphabets (A-Z) without special characters.",
            secondaryText = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more"
        )
        Spacer(modifier = LocalModifier.current.height(10.dp))
        // The WARNING samples pass no iconUrl at all, so they always show the default icon that
        // ThemeRegistry gives WARNING.
        NotificationView(
            modifier = LocalModifier.current,
            style = NotificationView.Style.WARNING,
            text = deeplink.getQueryParameter("message") ?: "Warning. This email is not linked to any member account. You can still proceed with booking."
        )
        Spacer(modifier = LocalModifier.current.height(10.dp))
        NotificationView(
            modifier = LocalModifier.current,
            style = NotificationView.Style.WARNING,
            text = deeplink.getQueryParameter("message") ?: "Warning. This email is not linked to any member account. You can still proceed with booking.",
            secondaryText = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more"
        )
        Spacer(modifier = LocalModifier.current.height(10.dp))
        // Style FILLED with a non-null imageModel takes the 40dp image branch instead of IconView.
        // Only the message can be replaced from the deeplink here.
        NotificationView(
            modifier = LocalModifier.current,
            style = NotificationView.Style.FILLED,
            text = deeplink.getQueryParameter("message") ?: "Success. The total amount has been deducted",
            imageModel = ImageView.Model(
                url = "https://static.media-host.example/mobile/storybook/play-ground/sample-logo.png"
            )
        )
        Spacer(modifier = LocalModifier.current.height(10.dp))
        // Same FILLED image banner as above, with a secondary line added below the message.
        NotificationView(
            modifier = LocalModifier.current,
            style = NotificationView.Style.FILLED,
            text = deeplink.getQueryParameter("message") ?: "Success. The total amount has been deducted",
            secondaryText = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more",
            imageModel = ImageView.Model(
                url = "https://static.media-host.example/mobile/storybook/play-ground/sample-logo.png"
            )
        )
    }
}
