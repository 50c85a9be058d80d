/*
 * Draws a full-width notification banner: a shaped, bordered box holding a leading icon or image,
 * a message and an optional tappable action label. NotificationView takes every colour, shape,
 * text style and default icon from the chosen NotificationView.Style through default parameter
 * values, so a caller passing only text gets that style's full look, while any explicit argument
 * replaces just that one piece. The box is tracked as a view through the analytics context of the
 * composition, and tapping the action logs a click event before the caller's callback runs.
 * NotificationViewPreview reads deeplink query parameters and stacks ten banners in a scrolling
 * column to show the styles with and without an action.
 */
@file:JvmName("NotificationViewKt")

package com.lannotix.phoenix.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.AnalyticsHandler
import com.lannotix.phoenix.Event
import com.lannotix.phoenix.R
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.trackViewEvent
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import shapes.smallCornerShape
import dimens.spacing20Px
import unnamed.ComposeNodeHelper.filledIconByName
import unnamed.defaultPadding

/**
 * Each style-dependent default is a when over style and is evaluated only when the caller omits
 * that argument. Kotlin evaluates defaults in parameter order, so style is already bound when
 * these run. For example, style = ERROR with an explicit containerColor keeps the ERROR border,
 * text, link and icon but replaces only the fill.
 */
@Composable
@JvmName("NotificationView")
fun NotificationView(
    modifier: Modifier = Modifier,
    style: NotificationView.Style = NotificationView.Style.SUCCESS,
    containerColor: Color =
        when (style) {
            // Container fill comes from the token group of the chosen style. The when has no else
            // branch, so it must be exhaustive over Style, and adding a Style value means adding a
            // branch to every such when.
            NotificationView.Style.SUCCESS ->
                pd.comp.notification_success.container.colour.color()

            NotificationView.Style.ERROR ->
                pd.comp.notification_error.container.colour.color()

            NotificationView.Style.WARNING ->
                pd.comp.notification_warning.container.colour.color()

            NotificationView.Style.INFO ->
                pd.comp.notification_info.container.colour.color()

            NotificationView.Style.FILLED ->
                pd.comp.notification_filled.container.colour.color()
        },
    shape: Shape =
        when (style) {
            // The one shape value is used for both the background and the border, so overriding it
            // reshapes the fill and the outline together.
            NotificationView.Style.SUCCESS ->
                toShape(pd.comp.notification_success.container.shape)

            NotificationView.Style.ERROR ->
                toShape(pd.comp.notification_error.container.shape)

            NotificationView.Style.WARNING ->
                toShape(pd.comp.notification_warning.container.shape)

            NotificationView.Style.INFO ->
                toShape(pd.comp.notification_info.container.shape)

            NotificationView.Style.FILLED ->
                toShape(pd.comp.notification_filled.container.shape)
        },
    borderColor: Color =
        when (style) {
            // Colour of the 1dp outline drawn around the container.
            NotificationView.Style.SUCCESS ->
                pd.comp.notification_success.outline.colour.color()

            NotificationView.Style.ERROR ->
                pd.comp.notification_error.outline.colour.color()

            NotificationView.Style.WARNING ->
                pd.comp.notification_warning.outline.colour.color()

            NotificationView.Style.INFO ->
                pd.comp.notification_info.outline.colour.color()

            NotificationView.Style.FILLED ->
                pd.comp.notification_filled.outline.colour.color()
        },
    text: String,
    messageStyle: TextStyle =
        when (style) {
            // Message typography. Each style has its own text token, so the message size and
            // weight can differ per style.
            NotificationView.Style.SUCCESS ->
                textStyle(pd.comp.notification_success.text.type)

            NotificationView.Style.ERROR ->
                textStyle(pd.comp.notification_error.text.type)

            NotificationView.Style.WARNING ->
                textStyle(pd.comp.notification_warning.text.type)

            NotificationView.Style.INFO ->
                textStyle(pd.comp.notification_info.text.type)

            NotificationView.Style.FILLED ->
                textStyle(pd.comp.notification_filled.text.type)
        },
    messageColor: Color =
        when (style) {
            // Message colour, paired with messageStyle and read from the same style's text tokens.
            NotificationView.Style.SUCCESS ->
                pd.comp.notification_success.text.colour.color()

            NotificationView.Style.ERROR ->
                pd.comp.notification_error.text.colour.color()

            NotificationView.Style.WARNING ->
                pd.comp.notification_warning.text.colour.color()

            NotificationView.Style.INFO ->
                pd.comp.notification_info.text.colour.color()

            NotificationView.Style.FILLED ->
                pd.comp.notification_filled.text.colour.color()
        },
    actionLabel: String? = null,
    actionStyle: TextStyle =
        when (style) {
            // Link typography. It is used only when actionLabel is non-null, so it has no visible
            // effect otherwise.
            NotificationView.Style.SUCCESS ->
                textStyle(pd.comp.notification_success.link.type)

            NotificationView.Style.ERROR ->
                textStyle(pd.comp.notification_error.link.type)

            NotificationView.Style.WARNING ->
                textStyle(pd.comp.notification_warning.link.type)

            NotificationView.Style.INFO ->
                textStyle(pd.comp.notification_info.link.type)

            NotificationView.Style.FILLED ->
                textStyle(pd.comp.notification_filled.link.type)
        },
    actionColor: Color =
        when (style) {
            // Link colour of the action label. Like actionStyle, it matters only when a label is
            // given.
            NotificationView.Style.SUCCESS ->
                pd.comp.notification_success.link.colour.color()

            NotificationView.Style.ERROR ->
                pd.comp.notification_error.link.colour.color()

            NotificationView.Style.WARNING ->
                pd.comp.notification_warning.link.colour.color()

            NotificationView.Style.INFO ->
                pd.comp.notification_info.link.colour.color()

            NotificationView.Style.FILLED ->
                pd.comp.notification_filled.link.colour.color()
        },
    actionModifier: Modifier = Modifier,
    imageIconUrl: String? = null,
    iconSize: Int? = null,
    icon: Icon? =
        when (style) {
            // Only three styles get their own default icon. INFO and FILLED both fall to else and
            // show the info icon. WARNING reads its icon from a property chain rather than looking
            // one up by name.
            NotificationView.Style.SUCCESS -> filledIconByName("check_circle")
            NotificationView.Style.ERROR -> filledIconByName("error_outline")
            NotificationView.Style.WARNING -> pd.icon.main.social.notifications_none
            else -> filledIconByName("info")
        },
    iconTint: Color? = null,
    iconRes: Int = R.drawable.phoenix_placeholder_circle,
    imageModel: ImageView.Model? = null,
    onActionClick: (() -> Unit)? = null,
) {
    val designTokens = pd
    // Read once during composition, so the view tracking on the box and the click logging in the
    // action lambda use the same context. The lambda captures this value.
    val analyticsContext = LocalAnalyticsContext.current
    // The caller's modifier comes first, then full width, the fill, the border and the view
    // tracking with the component name and message text. The background is applied before the
    // border, so the outline is drawn on top of the fill edge.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(color = containerColor, shape = shape)
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = shape,
                ).trackViewEvent(
                    analyticsContext,
                    NotificationView.name,
                    text,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Top alignment keeps the icon level with the first line when the message wraps onto
        // several lines. Horizontal and vertical padding come from separate spacing helpers.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = designTokens.defaultPadding().dp,
                        vertical = designTokens.spacing20Px.dp,
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The filled style shows the given image in place of the icon
            if (style != NotificationView.Style.FILLED || imageModel == null) {
                // Reached for every style except FILLED, and for FILLED when imageModel is null.
                // An imageModel passed with any other style is therefore ignored. The url, icon
                // and drawableId are all handed to IconView, which chooses among them. Size
                // defaults to 20dp when iconSize is null; iconSize = 32 gives 32dp.
                IconView(
                    url = imageIconUrl,
                    icon = icon,
                    drawableId = iconRes,
                    size = (iconSize ?: 20).dp,
                    colorFilter =
                        ColorFilter.tint(
                            iconTint
                                ?: when (style) {
                                    // An explicit iconTint wins. Otherwise the tint comes from the
                                    // style's icon colour. FILLED only gets here without an image,
                                    // and it falls into else, taking the info icon colour.
                                    NotificationView.Style.SUCCESS ->
                                        pd.comp.notification_success.icon.colour.color()

                                    NotificationView.Style.ERROR ->
                                        pd.comp.notification_error.icon.colour.color()

                                    NotificationView.Style.WARNING ->
                                        pd.comp.notification_warning.icon.colour.color()

                                    else ->
                                        pd.comp.notification_info.icon.colour.color()
                                },
                        ),
                )
            } else {
                // Shown only for FILLED with a non-null imageModel. It is a fixed 40dp surface
                // with a small-corner shape, so any image model is drawn at this size, and no tint
                // is applied to it.
                Surface(
                    modifier = Modifier.size(40.dp),
                    shape = smallCornerShape(designTokens),
                ) {
                    ImageView(model = imageModel)
                }
            }
            // The horizontal gap between the icon and the text reuses the same spacing value as
            // the row's vertical padding.
            Spacer(modifier = Modifier.width(designTokens.spacing20Px.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The test tag lets UI tests find the message text regardless of style.
                TextView(
                    text = text,
                    modifier = Modifier.testTag("notification_text"),
                    style = messageStyle,
                    color = messageColor,
                )
                // Without a label, nothing below is composed. That means onActionClick,
                // actionModifier, actionStyle and actionColor then have no effect.
                if (actionLabel != null) {
                    // A fixed 5dp gap separates the message from the action label.
                    Spacer(modifier = Modifier.height(5.dp))
                    // clickable is chained onto the end of actionModifier, so the caller's
                    // modifiers are applied before the click handling. Only the label text is
                    // tappable; the rest of the banner is not.
                    TextView(
                        text = actionLabel,
                        modifier =
                            actionModifier.clickable {
                                // The click is logged with the component name, the label text and
                                // the click action before the callback runs. It is logged even
                                // when onActionClick is null.
                                AnalyticsHandler.logEvent(
                                    analyticsContext,
                                    event =
                                        Event(
                                            viewName = NotificationView.name,
                                            label = actionLabel,
                                            action = Event.Action.click,
                                        ),
                                )
                                // A null callback makes a tap only record the analytics event.
                                onActionClick?.invoke()
                            },
                        style = actionStyle,
                        color = actionColor,
                    )
                }
            }
        }
    }
}

/**
 * A preview screen driven by a deeplink from the current context. Its query parameters replace the
 * default texts and icon URL of every banner they apply to.
 */
@Composable
fun NotificationViewPreview() {
    val deeplink = deeplink(LocalContext.current)
    val localModifier = LocalModifier.current
    // Only four names are matched, and case counts. A missing parameter or any other value,
    // including FILLED, gives SUCCESS. The parsed style drives only the first two banners; the
    // rest fix their own style.
    val style =
        when (deeplink.getQueryParameter("style")) {
            "SUCCESS" -> NotificationView.Style.SUCCESS
            "INFO" -> NotificationView.Style.INFO
            "ERROR" -> NotificationView.Style.ERROR
            "WARNING" -> NotificationView.Style.WARNING
            else -> NotificationView.Style.SUCCESS
        }
    // Padding and vertical scrolling go on the column only. Each banner gets the plain local
    // modifier, so the banners are not padded twice and the whole list scrolls when it is taller
    // than the screen.
    val modifier = localModifier.padding(12.dp).verticalScroll(rememberScrollState())
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first two banners are identical. Both use the parsed style, the message parameter or
        // a default text, and a default action label. When the message parameter is set, every
        // banner shows that same text.
        NotificationView(
            modifier = localModifier,
            style = style,
            text =
                deeplink.getQueryParameter("message")
                    ?: "Success. Your account has been saved.",
            actionLabel = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more",
            imageIconUrl = deeplink.getQueryParameter("imageIconUrl"),
        )
        // The same 10dp spacer separates every pair of banners.
        Spacer(modifier = localModifier.height(10.dp))
        NotificationView(
            modifier = localModifier,
            style = style,
            text =
                deeplink.getQueryParameter("message")
                    ?: "Success. Your account has been saved.",
            actionLabel = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more",
            imageIconUrl = deeplink.getQueryParameter("imageIconUrl"),
        )
        Spacer(modifier = localModifier.height(10.dp))
        // An ERROR banner with no action, so only the icon and message are composed.
        NotificationView(
            modifier = localModifier,
            style = NotificationView.Style.ERROR,
            text =
                deeplink.getQueryParameter("message")
                    ?: "Error. Sorry, we have fewer units of this item available than what you ordered",
            imageIconUrl = deeplink.getQueryParameter("imageIconUrl"),
        )
        Spacer(modifier = localModifier.height(10.dp))
        // The same ERROR banner with an action label, showing the extra 5dp gap and the link
        // styling.
        NotificationView(
            modifier = localModifier,
            style = NotificationView.Style.ERROR,
            text =
                deeplink.getQueryParameter("message")
                    ?: "Error. Sorry, we have fewer units of this item available than what you ordered",
            actionLabel = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more",
            imageIconUrl = deeplink.getQueryParameter("imageIconUrl"),
        )
        Spacer(modifier = localModifier.height(10.dp))
        // An INFO banner without an action. It uses the default info icon unless imageIconUrl is
        // given.
        NotificationView(
            modifier = localModifier,
            style = NotificationView.Style.INFO,
            text =
                deeplink.getQueryParameter("message")
                    ?: "Information. Name must be on ID or passport in english alphabets (A-Z) without special characters.",
            imageIconUrl = deeplink.getQueryParameter("imageIconUrl"),
        )
        Spacer(modifier = localModifier.height(10.dp))
        // An INFO banner with an action but no imageIconUrl, so it always shows the default info
        // icon.
        NotificationView(
            modifier = localModifier,
            style = NotificationView.Style.INFO,
            text =
                deeplink.getQueryParameter("message")
                    ?: "Information. Name must be on ID or passport in english alphabets (A-Z) without special characters.",
            actionLabel = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more",
        )
        Spacer(modifier = localModifier.height(10.dp))
        // A WARNING banner with neither an action nor an image URL, showing the WARNING default
        // icon.
        NotificationView(
            modifier = localModifier,
            style = NotificationView.Style.WARNING,
            text =
                deeplink.getQueryParameter("message")
                    ?: "Warning. This email is not linked to any member account. You can still proceed with booking.",
        )
        Spacer(modifier = localModifier.height(10.dp))
        // A WARNING banner with an action label added.
        NotificationView(
            modifier = localModifier,
            style = NotificationView.Style.WARNING,
            text =
                deeplink.getQueryParameter("message")
                    ?: "Warning. This email is not linked to any member account. You can still proceed with booking.",
            actionLabel = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more",
        )
        Spacer(modifier = localModifier.height(10.dp))
        // FILLED with an imageModel, so the 40dp image takes the place of the icon. imageIconUrl
        // is not passed because the icon path is skipped.
        NotificationView(
            modifier = localModifier,
            style = NotificationView.Style.FILLED,
            text =
                deeplink.getQueryParameter("message")
                    ?: "Success. The total amount has been deducted",
            imageModel =
                ImageView.Model(
                    url =
                        "https://static.example/mobile/phoenix/storybook/play-ground/sample.png",
                ),
        )
        Spacer(modifier = localModifier.height(10.dp))
        // The same FILLED banner with an action label. It uses the same image and the FILLED link
        // tokens.
        NotificationView(
            modifier = localModifier,
            style = NotificationView.Style.FILLED,
            text =
                deeplink.getQueryParameter("message")
                    ?: "Success. The total amount has been deducted",
            actionLabel = deeplink.getQueryParameter("bottomCTAText") ?: "Find out more",
            imageModel =
                ImageView.Model(
                    url =
                        "https://static.example/mobile/phoenix/storybook/play-ground/sample.png",
                ),
        )
    }
}
