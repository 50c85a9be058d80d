/*
 * Renders a bordered card that lists the user's registered passkeys under a pinned header. The
 * header holds the list title and, when the user has no passkey for this device, an add action.
 * Each entry comes from PasskeyPageState and is drawn by PasskeyListView as an icon, a column of
 * text lines and a delete icon. Clicks go back out through the two callbacks: add passes no
 * argument, and delete passes the passkey's id. Dividers separate entries, and the last entry gets
 * bottom space instead.
 */
package com.lannotix.sso.account.passkey.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.sso.R
import com.lannotix.sso.account.passkey.model.PasskeyPageState
import io.quateza.kmp.core.extensions.isTrue
import app.ui.lambdas.Helpers
import unnamed.ComposeNodeHelper

/**
 * The opt-in is required because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PasskeyRegisteredKeys(passkeyState: PasskeyPageState, onDeletePasskeyClicked: (String) -> Unit, onAddPasskeyClicked: () -> Unit) {

    // The context lets the UiText string resources below be resolved with asString, since they are
    // built outside stringResource.
    val context = LocalContext.current
    val registeredPasskeys = passkeyState.registeredPasskeys
    // The list state is remembered, so the scroll position survives recomposition.
    val listState = rememberLazyListState()

    // Background and border share the same large-corner shape, so the fill follows the outline.
    // Padding comes last in the chain, so it insets the content inside the border rather than
    // outside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(ThemeRegistry.sys.colour.container_none.color(), ThemeRegistry.sys.shape.corner.large.toShape())
            .border(BorderStroke(1.dp, ThemeRegistry.sys.colour.outline_low.color()), ThemeRegistry.sys.shape.corner.large.toShape())
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A null passkey list counts as zero items, so the LazyColumn then shows only the header.
        val size = registeredPasskeys?.size ?: 0
        LazyColumn(
            state = listState,
        ) {
            // The header stays pinned while the items scroll beneath it. Its row repaints the
            // card's container_none colour behind the title and action.
            stickyHeader {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeRegistry.sys.colour.container_none.color()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Title
                    TextView(
                        model = TextView.Model.Default(
                            UiText.StringResource(R.string.sso_passkey_management_text_list_title).asString(context)
                        ).copy(
                            color = ComposeNodeHelper.titleColor(ThemeRegistry),
                            style = Helpers.bodyMediumTextStyle(ThemeRegistry)
                        )
                    )

                    // Spacer
                    Spacer(Modifier.weight(1f).height(1.dp))

                    // Action button
                    if (passkeyState.userHasDevicePasskey.not()) {
                        // The add action appears only while userHasDevicePasskey is false. It
                        // disappears once this device has a passkey registered.
                        TextView(
                            model = TextView.Model.Default(
                                UiText.StringResource(R.string.sso_passkey_management_text_list_action).asString(context)
                            ).copy(
                                modifier = Modifier.clickable {
                                    // The add click carries no data; the caller decides how to
                                    // start registration.
                                    onAddPasskeyClicked.invoke()
                                },
                                color = ThemeRegistry.sys.colour.interactive_link.color(),
                                style = ThemeRegistry.sys.typescale.sub_body_text.textStyle()
                            )
                        )

                    }
                }

                // Spacer
                Spacer(Modifier.fillMaxWidth().height(12.dp))
            }

            // Passkey LazyColumn/LazyItem Content
            items(size) { index ->
                val key = registeredPasskeys?.get(index) ?: return@items

                // Both strings take the timestamps through string templates. The last-used text is
                // always built, but it is passed on only when lastUsedAt is non-null.
                val addedOnText = UiText.StringResource(R.string.sso_passkey_management_text_list_item_prefix_added_on, "${key.createdAt}").asString(context)
                val lastUsedText = UiText.StringResource(R.string.sso_passkey_management_text_list_item_prefix_last_used_on, "${key.lastUsedAt}").asString(context)

                // When a key has no iconUrl, a fixed fallback icon URL is used instead.
                PasskeyListView(
                    name = key.name,
                    lastUsedText = if (key.lastUsedAt != null) lastUsedText else null,
                    addedOnText = addedOnText,
                    icon = IconView.Model(
                        url = key.iconUrl ?: "https://static.cdn.example/mobile/phoenix/icons/v1/main/svg/hardware/phone_iphone.svg"
                    ),
                    deleteIcon = IconView.Model(
                        icon = ThemeRegistry.icon.main.actions.delete,
                        modifier = Modifier
                            .clickable {
                                // The delete click passes the key's id rather than its index, so
                                // the caller can identify the key whatever its position in the
                                // list.
                                onDeletePasskeyClicked.invoke(key.id)
                            }
                            .size(24.dp)
                    ),
                    isThisDevice = key.isThisDevice,
                )

                // Only non-last items get a divider. For example, with size 3, indices 0 and 1 get
                // a divider with 16dp vertical padding, and index 2 gets a 12dp spacer as bottom
                // space.
                if (index < size - 1) {
                    Divider(
                        modifier = Modifier.padding(vertical = 16.dp),
                        color = ComposeNodeHelper.colorFrom(ThemeRegistry),
                        thickness = 1.dp
                    )
                }
                else {
                    Spacer(Modifier.fillMaxWidth().height(12.dp))
                }
            }
        }
    }
}

/**
 * Lays out a single passkey row. Each of the three text lines is drawn only when its text is
 * non-null, and the this-device label appears only when isThisDevice is true, so null counts as
 * false.
 */
@Composable
fun PasskeyListView(
    name : String,
    lastUsedText: String? = null,
    addedOnText: String? = null,
    icon : IconView.Model,
    deleteIcon: IconView.Model,
    isThisDevice : Boolean? = null
){
    // Top alignment keeps the icon and the delete icon level with the first text line as the text
    // column grows taller.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Icon
        IconView(model = icon)

        // Text
        Spacer(Modifier.width(8.dp))

        // The weight gives the text column all the width left over after the icons and spacers.
        // That width is what makes a long name ellipsize to one line instead of pushing the delete
        // icon off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // PRIMARY
            TextView(
                model = TextView.Model(
                    text = name,
                    color = ThemeRegistry.comp.list.primaryText.colour.color(),
                    style = ThemeRegistry.comp.list.primaryText.type.textStyle(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            )

            // SECONDARY
            if (lastUsedText != null)
            // With no braces, the if above governs only this TextView call. The same holds for the
            // supporting line.
            TextView(
                model = TextView.Model.Default().copy(
                    text = lastUsedText,
                    color = ThemeRegistry.comp.list.secondaryText.colour.color(),
                    style = ThemeRegistry.comp.list.secondaryText.type.textStyle()
                )
            )

            // SUPPORTING
            if (addedOnText != null)
            TextView(
                model = TextView.Model.Default().copy(
                    text = addedOnText,
                    color = ThemeRegistry.comp.list.supportingText.colour.color(),
                    style = ThemeRegistry.comp.list.supportingText.type.textStyle()
                )
            )

            // If the passkey is for 'this' device, add the label this device text
            if (isThisDevice.isTrue()) {
                // The 4dp gap separates the label from the text lines above it.
                Spacer(Modifier.height(4.dp))

                // This label resolves its text with stringResource, unlike the parent composable,
                // which uses UiText with a context.
                LabelView(
                    text = stringResource(id = R.string.sso_passkey_management_text_this_device),
                    style = LabelView.Style.TONED_BLUE
                )
            }
        }

        // The 8dp gap keeps the text column's weighted width from touching the delete icon.
        Spacer(Modifier.width(8.dp))

        // The wrapping row pins the delete icon to the top of the entry, level with the name.
        Row(
            modifier = Modifier
                .align(Alignment.Top),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Action button / Icon
            IconView(model = deleteIcon)
        }
    }
}
