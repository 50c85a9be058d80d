/*
 * Shows a bottom sheet for deleting a linked social account, but only while the caller's boolean
 * state is true. The sheet has a close icon, a header, a body text and tappable Apple, Facebook
 * and Google icons. All text comes from LocalSsoStrings and every tap handler comes from
 * LocalSsoNavigation. Each provider handler is nullable, and a tap does nothing when its handler
 * is unset. The close icon writes to the shared state, which removes the sheet on the next
 * recomposition. Since onDismissRequest is empty here, the close icon is the only thing in this
 * code that clears the flag.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.BottomSheetView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.resources.Res
import com.lannotix.sso.ui.resources.apple_icon
import com.lannotix.sso.ui.resources.facebook_icon
import com.lannotix.sso.ui.resources.google_icon
import styles.captionTextStyle
import styles.getBodyTextStyle
import styles.getContentPrimaryColor
import styles.getContentSecondaryColor

import kotlinx.coroutines.launch

/**
 * The caller owns isDeleteSocialAccount. The sheet reads it to decide whether to show itself, and
 * writes it only from the close icon, so any other composable observing the same state is
 * recomposed when the sheet closes.
 */
@Composable
internal fun DeleteSocialAccountSheet(
    isDeleteSocialAccount: MutableState<Boolean>
) {

    // This scope is bound to this composable's place in the composition. Coroutines launched in it
    // for the Facebook and Google taps are cancelled if the composable leaves the composition. The
    // Apple tap does not use this scope.
    val coroutineScope = rememberCoroutineScope()
    // These strings supply the header, the primary text and the three provider labels used below.
    val strings = LocalSsoStrings.current.deleteSocialAccountSheet

    val navigation = LocalSsoNavigation.current
    // When the flag is false, nothing at all is composed, so setting it back to true later creates
    // the sheet from scratch.
    if (isDeleteSocialAccount.value) {
        BottomSheetView(
            modifier = Modifier.wrapContentHeight(),
            content = {
                Box(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The click negates the flag rather than setting it to false. Because
                            // this code only runs while the flag is true, a tap always turns true
                            // into false and hides the sheet.
                            IconView(
                                IconView.Model(
                                    modifier = Modifier.width(24.dp).height(24.dp).clickable(
                                        onClick = { isDeleteSocialAccount.value = !isDeleteSocialAccount.value }),
                                    icon = DesignTokens.icon.main.navigation.close,
                                    size = 24.dp,
                                )
                            )
                            Spacer(Modifier.width(8.dp))
                            // fillMaxWidth makes the header take the width left after the 24dp
                            // icon and the 8dp spacer. Longer headers are cut to two lines with an
                            // ellipsis.
                            TextView(
                                text = strings.header,
                                modifier = Modifier.fillMaxWidth(),
                                style = textStyle(DesignTokens.comp.bottom_sheet.text.type),
                                color = color(DesignTokens.comp.bottom_sheet.text.colour),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                        // This spacer gets its size from the navigation bar insets. The gap
                        // between header and body therefore changes by device and is zero where
                        // there is no bottom navigation bar.
                        Spacer(Modifier.navigationBarsPadding())

                        TextView(
                            text = strings.primaryText,
                            style = getBodyTextStyle(DesignTokens),
                            color = getContentPrimaryColor(DesignTokens),
                        )
                        Spacer(Modifier.height(16.dp))
                        // The three provider columns are centred as a group with 48dp between
                        // them, and the row adds 24dp above and below.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                            horizontalArrangement = Arrangement.spacedBy(48.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Apple button
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The Apple handler is called directly inside the click callback.
                                // The safe call skips it when navigation leaves it null.
                                ImageView(
                                    modifier = Modifier.size(48.dp).clickable(
                                        onClick = { navigation.onDeleteAccountAppleClicked?.invoke() }),
                                    drawableRes = Res.drawable.apple_icon,
                                )

                                TextView(
                                    text = strings.apple,
                                    style = captionTextStyle(DesignTokens),
                                    color = getContentSecondaryColor(DesignTokens),
                                )
                            }

                            // Facebook button
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Unlike Apple, the Facebook handler runs in a new coroutine in
                                // coroutineScope, so the click callback returns before the handler
                                // is invoked.
                                ImageView(
                                    modifier = Modifier.size(48.dp).clickable(
                                        onClick = {
                                            coroutineScope.launch {
                                                navigation.onDeleteAccountFacebookClicked?.invoke()
                                            }
                                        }),
                                    drawableRes = Res.drawable.facebook_icon,
                                )

                                // This label is aligned to the column's end instead of being
                                // centred. The column is as wide as the wider of the 48dp icon and
                                // the label, so a label narrower than 48dp sits at the icon's
                                // right edge.
                                TextView(
                                    text = strings.facebook,
                                    modifier = Modifier.align(Alignment.End),
                                    style = captionTextStyle(DesignTokens),
                                    color = getContentSecondaryColor(DesignTokens),
                                )
                            }
                            // Google button
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The Google handler follows the Facebook pattern: it is launched
                                // in coroutineScope and skipped when null.
                                ImageView(
                                    modifier = Modifier.size(48.dp).clickable(
                                        onClick = {
                                            coroutineScope.launch {
                                                navigation.onDeleteAccountGoogleClicked?.invoke()
                                            }
                                        }),
                                    drawableRes = Res.drawable.google_icon,
                                )

                                TextView(
                                    text = strings.google,
                                    style = captionTextStyle(DesignTokens),
                                    color = getContentSecondaryColor(DesignTokens),
                                )
                            }
                        }
                        // This fixed 16dp spacer closes the column below the provider row, on top
                        // of the row's own 24dp vertical padding.
                        Spacer(Modifier.height(16.dp))
                    }
                }
            },
            onDismissRequest = {}
        )
    }
}
