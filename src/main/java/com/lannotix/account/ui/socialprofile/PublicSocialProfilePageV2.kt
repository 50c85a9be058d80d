/*
 * Renders a public social profile screen in Compose. It has a header that switches between an
 * immersive and a standard style as the user scrolls, a nested scroll layout holding the profile
 * header and the community body, and three overlays: a social media bottom sheet, a confirmation
 * dialog before an external link opens, and a phone action sheet. The page also drives the window
 * chrome. On entry it sets edge-to-edge flags and a transparent status bar, re-applies status bar
 * colour, icon shade and layout flags whenever the scrolled-to-top state flips, and resets them on
 * disposal. The parent owns sheet visibility and the selected social media through parameters and
 * callbacks; only the top-bar and phone-dialog flags live here.
 */
package com.lannotix.account.ui.socialprofile

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.lannotix.account.R
import com.lannotix.account.models.SocialMedia
import com.lannotix.account.models.SocialProfileData
import com.lannotix.core.ui.NestedScrollLayout
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.BottomSheetView
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.DividerView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.widgets.DialogView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.sso.account.models.CommunityChannelsData
import app.ui.lambdas.Helpers
import theme.containerLowColor
import theme.getBodyTextStyle

/**
 * Builds the rows of the phone action sheet: a call row whose label formats phoneNumber into the
 * string resource, a divider, then a copy row. Both callbacks are passed through unchanged, so the
 * caller is responsible for closing the sheet.
 */
@Composable
fun BottomSheetContent(
    phoneNumber: String,
    onCallClick: () -> Unit,
    onCopyClick: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ActionItem(
            UiText.StringResource(
                R.string.account_social_profile_dialog_phone_number_calling_option,
                phoneNumber,
            ).asString(context),
            onClick = onCallClick,
        )

        DividerView(
            color = containerLowColor(DesignTokens),
            thickness = 1.dp,
        )

        ActionItem(
            UiText.StringResource(
                R.string.account_social_profile_dialog_phone_number_copy_option,
            ).asString(context),
            onClick = onCopyClick,
        )
    }
}

/**
 * Wires the parent's state and callbacks into the layout. The only state held here is whether the
 * immersive top bar is active and whether the phone sheet is open.
 */
@Composable
fun PublicSocialProfilePageV2(
    socialProfileState: SocialProfileData,
    communityChannels: CommunityChannelsData,
    showSocialMediaBottomSheet: Boolean,
    onDisplaySocialMediaBottomSheet: (show: Boolean) -> Unit,
    onDisplaySocialMediaLinkDialog: (socialMedia: SocialMedia?) -> Unit,
    selectedSocialMedia: SocialMedia?,
    onExploreCommunitiesClicked: () -> Unit,
    onCommunityItemClicked: (communityName: String, channelId: String, index: Int) -> Unit,
    onChatClicked: () -> Unit,
    onSendGiftClicked: () -> Unit,
    onCountriesSeeMoreClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onShareClicked: () -> (Unit),
    onEmailClicked: () -> (Unit),
    onMobileClicked: () -> (Unit),
) {
    val context = LocalContext.current
    // Set from NestedScrollLayout's onScrolledToTop. True selects the immersive header with a
    // transparent status bar; false selects the standard header with a white status bar.
    // rememberSaveable keeps the value across configuration changes.
    val showTopBar = rememberSaveable { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current
    // Shared with PublicSocialProfileLambda as phoneDialogState; when that sets it to true, the
    // phone overlay near the end of the content appears. Plain remember, so the value is lost if
    // the activity is recreated.
    val showDialog = remember {
        mutableStateOf(false)
    }
    // If the context is not an Activity, window is null and every window call below is skipped
    // through safe calls.
    val activity = context as? Activity
    val window = activity?.window
    // Handed to PublicSocialProfileContent; this page never reads it itself.
    val bottomSheetItems = remember { mutableStateOf<List<String>>(emptyList()) }
    var isDark = remember { mutableStateOf(false) }

    // Runs once when the page enters composition. The keyed effect below also runs with the
    // initial showTopBar value and may replace the colour, icon shade and flags set here.
    LaunchedEffect(Unit) {
        // Let the window extend beyond the screen bounds
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window?.let {
            // Passing true keeps content laid out inside the system bar insets even though
            // FLAG_LAYOUT_NO_LIMITS was just set.
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }

        // From API 30 the WindowInsetsController is used; older versions fall back to the
        // systemUiVisibility bit flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.decorView?.windowInsetsController?.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            )
            // Light (white) status bar icons
            window?.let {
                WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = false
            }
        } else {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar on
            // pre-API-30 devices.
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Make status bar transparent
        window?.statusBarColor = Color.Transparent.toArgb()
    }

    // Re-runs on every change of showTopBar. True means a transparent bar with light icons and no
    // layout limits; false means a white bar with dark icons and the limits flag cleared.
    LaunchedEffect(showTopBar.value) {
        if (showTopBar.value) {
            window?.statusBarColor = Color.Transparent.toArgb()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.let {
                    // In this branch !showTopBar.value is false, so icons become light. The
                    // platform controller call that follows clears the same
                    // APPEARANCE_LIGHT_STATUS_BARS bit again.
                    WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars =
                        !showTopBar.value
                }
                window?.decorView?.windowInsetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            } else {
                // Resetting to 0 drops both the layout flags from the first effect and any
                // light-status-bar flag.
                window?.decorView?.systemUiVisibility = 0
            }
        } else {
            // A white bar needs dark icons, so this branch sets isAppearanceLightStatusBars to
            // true (the negation of false) and sets the light-status-bar appearance bit.
            window?.statusBarColor = Color.White.toArgb()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.let {
                    WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars =
                        !showTopBar.value
                }
                window?.decorView?.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                // Once cleared, the window no longer draws beyond the screen bounds while the
                // standard header is shown.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                // This assignment replaces every visibility bit with LIGHT_STATUS_BAR alone,
                // dropping LAYOUT_STABLE and LAYOUT_FULLSCREEN.
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    // On leaving composition, restores the window for whatever screen follows: a fixed status bar
    // colour, light icons, FLAG_LAYOUT_NO_LIMITS cleared and the two layout visibility bits
    // removed.
    DisposableEffect(Unit) {
        onDispose {
            window?.let {
                // Revert status bar color and icon appearance
                it.statusBarColor =
                    Color(0xFF4169E1).toArgb()
                val controller = WindowCompat.getInsetsController(it, it.decorView)
                controller?.isAppearanceLightStatusBars = false  // icons back to white
                it.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                // ANDing with the inverted mask removes only the two layout bits and keeps the
                // rest. For example, LAYOUT_STABLE or LIGHT_STATUS_BAR becomes LIGHT_STATUS_BAR.
                it.decorView.systemUiVisibility = it.decorView.systemUiVisibility and
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
            }
        }
    }
    // statusBarsPadding applies only in standard mode. In immersive mode the header draws under
    // the transparent status bar and gets a 42dp top padding instead.
    Scaffold(
        modifier = Modifier
            .let { if (!showTopBar.value) it.statusBarsPadding() else it },
        topBar = {
            Column {
                // The close icon calls onCloseClicked and the single share action calls
                // onShareClicked. Only the style and top padding change with showTopBar.
                HeaderView(
                    modifier = Modifier.then(
                        if (showTopBar.value) Modifier.padding(top = 42.dp) else Modifier
                    ),
                    style = if (showTopBar.value) HeaderView.Style.IMMERSE else HeaderView.Style.STANDARD_SUB_TITLE,
                    startIcon = HeaderView.Action(
                        IconView.Model(icon = Helpers.closeIcon()),
                        onClick = onCloseClicked
                    ),
                    actions = listOf(
                        HeaderView.Action(
                            IconView.Model(icon = DesignTokens.icon.main.social.share),
                            onClick = { onShareClicked() }
                        )
                    ),
                )
                // The divider under the header appears only in standard mode; the immersive style
                // shows none.
                if (!showTopBar.value) {
                    DividerView(
                        color = containerLowColor(DesignTokens),
                        thickness = 1.dp,
                    )
                }
            }
        },
        content = { paddingValues ->
            paddingValues.calculateTopPadding()

            NestedScrollLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                headerContent = {
                    PublicSocialProfileLambda(
                        data = socialProfileState,
                        phoneClicked = onMobileClicked,
                        viewAllSocialsClicked = onDisplaySocialMediaBottomSheet,
                        context = context,
                        chatClicked = onChatClicked,
                        sendGiftClicked = onSendGiftClicked,
                        phoneDialogState = showDialog,
                        emailClicked = onEmailClicked,
                    )
                },
                bodyContent = {
                    PublicSocialProfileContent(
                        communityChannels = communityChannels,
                        bottomSheetItems = bottomSheetItems,
                        isDark = isDark,
                        onExploreCommunitiesClicked = onExploreCommunitiesClicked,
                        onCommunityItemClicked = onCommunityItemClicked,
                        socialProfileState = socialProfileState,
                        onCountriesSeeMoreClicked = onCountriesSeeMoreClicked,
                    )
                },
                onScrolledToTop = { state -> showTopBar.value = state },
                onVerticalScrollDirectionChanged = {},
            )

            if (showSocialMediaBottomSheet) {
                // Visibility belongs to the parent, so dismissal reports false back rather than
                // hiding the sheet locally. SocialMediaListSection gets the sheet toggle as
                // onIconChange and the link-dialog callback as onIconClick; tapping an icon is how
                // selectedSocialMedia becomes non-null.
                BottomSheetView(
                    modifier = Modifier.wrapContentHeight(),
                    title = UiText.StringResource(
                        R.string.account_social_profile_text_social_media
                    ).asString(context),
                    content = {
                        SocialMediaListSection(
                            data = socialProfileState,
                            onIconChange = onDisplaySocialMediaBottomSheet,
                            onIconClick = onDisplaySocialMediaLinkDialog,
                        )
                    },
                    onDismissRequest = { onDisplaySocialMediaBottomSheet(false) },
                )
            }

            selectedSocialMedia?.let { media ->

                val socialName = media.subtitle ?: ""

                // The dialog exists only while selectedSocialMedia is non-null. Every button and
                // the dismiss request pass null back to the parent, which is how it closes.
                // socialName comes from the subtitle and is empty when the subtitle is null.
                val title = UiText.StringResource(
                    R.string.account_social_profile_dialog_leaving_airasia_title
                ).asString(context)

                // The message string takes socialName as its format argument, so the user sees the
                // same value that will be opened.
                val message = UiText.StringResource(
                    R.string.account_social_profile_dialog_leaving_airasia_message,
                    socialName
                ).asString(context)

                val visitLink = UiText.StringResource(
                    R.string.account_social_profile_button_visit_link
                ).asString(context)

                val goBack = UiText.StringResource(
                    R.string.account_social_profile_button_go_back
                ).asString(context)

                // Both buttons share a fixed 280dp width. The secondary text is centred.
                DialogView(
                    modifier = Modifier,
                    primaryText = title,
                    secondaryText = message,
                    primaryButton = ButtonView.ButtonModel(
                        visitLink,
                        Modifier.width(280.dp),
                        ButtonView.Styles.PRIMARY,
                        onClick = {
                            if (socialName.isNotBlank()) {
                                // The subtitle itself is opened as the URI, and a blank value
                                // skips opening. A missing handler app or an unparsable URI is
                                // swallowed, so the dialog still closes through the call after
                                // this block.
                                try {
                                    uriHandler.openUri(socialName)
                                } catch (e: ActivityNotFoundException) {
                                } catch (e: IllegalArgumentException) {
                                }
                            }
                            onDisplaySocialMediaLinkDialog(null)
                        },
                    ),
                    secondaryButton = ButtonView.ButtonModel(
                        goBack,
                        Modifier.width(280.dp),
                        ButtonView.Styles.SECONDARY,
                        onClick = {
                            onDisplaySocialMediaLinkDialog(null)
                        },
                    ),
                    secondaryTextAlign = TextAlign.Center,
                    onDismissRequest = {
                        onDisplaySocialMediaLinkDialog(null)
                    },
                )
            }

            if (showDialog.value) {
                // The number comes from two nullable fields interpolated directly. Dialing code 60
                // with mobile 123456 gives "+60 123456"; if either field is null, Kotlin inserts
                // the word null in its place.
                val text = "+${socialProfileState.userProfileInfo?.dialingCode} " +
                    "${socialProfileState.userProfileInfo?.mobilePhone}"

                // Full-screen scrim at 50% black; a tap anywhere on it closes the sheet.
                // systemBarsPadding plus 16dp keeps the cards above the navigation bar.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable { showDialog.value = false }
                        .systemBarsPadding()
                        .padding(bottom = 16.dp)
                ) {
                    // Holds the cards bottom-centred at 90% of the screen width, like a system
                    // action sheet.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(0.9f)
                            .wrapContentHeight()
                    ) {
                        Column {
                            Card(
                                shape = RoundedCornerShape(16.dp),
                                elevation = CardDefaults.cardElevation(8.dp)
                            ) {
                                // Call uses ACTION_DIAL with "tel:" plus the formatted text, so
                                // the dialer opens pre-filled and no call is placed. Copy puts the
                                // same text on the clipboard as a plain-text clip. Both actions
                                // close the sheet first.
                                BottomSheetContent(
                                    phoneNumber = text,
                                    onCallClick = {
                                        showDialog.value = false
                                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$text")))
                                    },
                                    onCopyClick = {
                                        showDialog.value = false
                                        val clipboard =
                                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
                                    },
                                )
                            }
                            // An 8dp gap separates the action card from the cancel card.
                            Spacer(Modifier.height(8.dp).background(color = Color.Transparent))
                            Card(
                                shape = RoundedCornerShape(16.dp),
                                elevation = CardDefaults.cardElevation(8.dp)
                            ) {
                                // Cancel uses the platform's own cancel string and only closes the
                                // sheet.
                                ActionItem(
                                    UiText.StringResource(android.R.string.cancel).asString(context),
                                    onClick = { showDialog.value = false },
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * A full-width white row whose whole area is clickable, with centred text in a fixed blue at 16sp.
 * Padding comes after clickable in the chain, so the 15dp padded area is inside the touch target.
 */
@Composable
fun ActionItem(
    text: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(15.dp),
        contentAlignment = Alignment.Center
    ) {
        TextView(
            text = text,
            color = Color(0xFF1E82FF),
            fontSize = 16.sp,
            style = getBodyTextStyle(DesignTokens),
        )
    }
}
