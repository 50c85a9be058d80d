/*
 * Renders a user's social profile screen. It shows a header bar with two action icons, an optional
 * full-size background image, and a scrolling layout whose collapsible header holds the profile
 * card and whose body lists communities and visited countries. It also shows an optional
 * social-media bottom sheet and a leave-app confirmation dialog. All data and visibility flags
 * come in as parameters, and each user action is reported back through a callback, so the caller
 * owns the bottom-sheet flag and the selected social link. The only local state is the immersive
 * flag, which the scroll layout writes and which restyles the header, shows or hides the divider
 * and recolours the system status bar.
 */
package com.lannotix.account.ui.socialprofile

import android.app.Activity
import android.content.ActivityNotFoundException
import android.os.Build
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import android.view.WindowInsetsController

import app.ui.callbacks.captionTextStyle
import app.ui.callbacks.contentPrimaryTint
import app.ui.callbacks.heading3TextStyle
import app.ui.callbacks.spacing20Px
import app.ui.callbacks.spacing50Px

import app.ui.lambdas.Helpers
import unnamed.ComposeNodeHelper

import com.lannotix.account.R
import com.lannotix.account.models.SocialMedia
import com.lannotix.account.models.SocialProfileData
import com.lannotix.core.ui.NestedScrollLayout
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.components.BottomSheetView
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.DividerView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.widgets.DialogView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.sso.account.models.CommunityChannelsData
import com.lannotix.sso.account.models.State
import com.lannotix.chat.ui.compose.SocialProfileCard
import com.lannotix.chat.ui.compose.SocialProfileCardLoader
import com.lannotix.account.ui.socialprofile.loaders.CommunitySectionLoader
import com.lannotix.account.ui.socialprofile.loaders.VisitedCountriesLoader

/**
 * Apart from the immersive flag, this composable holds no state. showSocialMedia decides whether
 * the bottom sheet is composed, and a non-null socialMedia decides whether the link dialog is
 * composed. Each one therefore closes only when the caller reacts to
 * onDisplaySocialMediaBottomSheet(false) or onDisplaySocialMediaLinkDialog(null). The two are
 * checked independently, so both are on screen together if the caller sets both.
 * onCommunityItemClicked is forwarded unchanged to the community list.
 */
@Composable
fun SocialProfilePageV2(
    socialProfileState: SocialProfileData,
    communityChannels: CommunityChannelsData,
    showSocialMedia: Boolean,
    onDisplaySocialMediaBottomSheet: (Boolean) -> Unit,
    onDisplaySocialMediaLinkDialog: (SocialMedia?) -> Unit,
    onExploreCommunitiesClicked: () -> Unit,
    onCommunityItemClicked: (String, String, Int) -> Unit,
    socialMedia: SocialMedia?,
    onCountriesSeeMoreClicked: () -> Unit,
    onProfileEditCountriesClicked: () -> Unit,
    onCountryChipClicked: () -> Unit,
    onProfileQRScanClicked: () -> Unit,
    onEditProfileClicked: () -> Unit,
) {
    // The context serves two purposes: it is cast to find the hosting Activity window, and it
    // resolves every string resource through UiText.asString.
    val context = LocalContext.current
    // Starts expanded (immersive) and survives configuration changes through rememberSaveable.
    // NestedScrollLayout's onScrolledToTop is the only writer. The value drives the
    // header style, the divider under it and the status bar effect.
    val isImmerse = rememberSaveable { mutableStateOf(true) }
    // Used only by the dialog's visit button, which opens the selected entry's subtitle as a URI.
    val uriHandler = LocalUriHandler.current

    // This is a safe cast, so a non-Activity context leaves activity and window null, and every
    // status bar call below then does nothing through the ?. chains.
    val activity = context as? Activity
    val window = activity?.window
    // Status bar follows the header style
    LaunchedEffect(isImmerse.value) {
        // The effect is keyed on isImmerse.value, so it runs once on first composition with true
        // and again on every change of the flag. Each run fully sets both the bar colour and the
        // icon appearance for the current style.
        if (isImmerse.value) {
            // In immersive mode the bar is transparent, so whatever is drawn under it shows
            // through.
            window?.statusBarColor = Color.Transparent.toArgb()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.decorView?.windowInsetsController?.let {
                    // setSystemBarsAppearance(appearance, mask) changes only the bits in the mask.
                    // Passing 0 with the light-status-bar mask clears that bit, so the status bar
                    // icons are drawn light.
                    it.setSystemBarsAppearance(
                        0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            } else {
                // Below API 30 the whole systemUiVisibility value is replaced with 0. This clears
                // the light-status-bar flag along with any other visibility flags set on the decor
                // view.
                @Suppress("DEPRECATION")
                window?.decorView?.systemUiVisibility = 0
            }
        } else {
            // In standard mode the bar is opaque white.
            window?.statusBarColor = Color.White.toArgb()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.decorView?.windowInsetsController?.let {
                    // Passing the same bit as both value and mask sets the light-status-bar
                    // appearance, so the icons are drawn dark on the white bar.
                    it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                // This is the pre-API 30 counterpart; assigning only this flag also drops any
                // other flags previously set on the decor view.
                @Suppress("DEPRECATION")
                window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
    // The top bar is a Column so the optional divider stacks under the header. The content lambda
    // emits the background image, the scroll layout, the bottom sheet and the dialog in that
    // order.
    Scaffold(
        topBar = {
            Column {
                // statusBarsPadding pushes the header below the status bar inset. The actions are
                // QR scan, then edit, and each is wired straight to its callback.
                HeaderView(
                    modifier = Modifier.statusBarsPadding(),
                    style = if (isImmerse.value) HeaderView.Style.IMMERSE else HeaderView.Style.STANDARD_SUB_TITLE,
                    actions = listOf(
                        HeaderView.Action(
                            IconView.Model(
                                icon = ThemeRegistry.icon.main.communication.qr_code_scanner
                            ),
                            onClick = onProfileQRScanClicked
                        ),
                        HeaderView.Action(
                            IconView.Model(
                                icon = ThemeRegistry.icon.main.image.edit
                            ),
                            onClick = onEditProfileClicked
                        )
                    )
                )
                // The 1 dp divider appears under the standard header and is left out while
                // immersive.
                if (!isImmerse.value) {
                    DividerView(
                        color = ComposeNodeHelper.colorFrom(ThemeRegistry),
                        thickness = 1.dp
                    )
                }
            }
        }
    ) { paddingValues ->
        paddingValues.calculateTopPadding()
        // A missing profile and a missing URL both fall back to "", so the single isNotEmpty check
        // below covers null and empty alike.
        val imageUrl = socialProfileState.userProfileInfo?.backgroundImageUrl ?: ""
        if (imageUrl.isNotEmpty()) {
            // The image fills the whole content area with a crop; nothing is drawn here when there
            // is no URL.
            ImageView(
                modifier = Modifier.fillMaxSize(),
                url = imageUrl,
                contentDescription = "img_profile_background",
                contentScale = ContentScale.Crop
            )
        }
        // The header scrolls away. Its scrolled-to-top callback at the end of this call toggles
        // isImmerse.
        NestedScrollLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            headerContent = {
                if (socialProfileState.state == State.Loading) {
                    // Only the loading state shows the placeholder card. Every other state,
                    // including errors, falls through to the real card with whatever
                    // userProfileInfo holds, which may be null.
                    SocialProfileCardLoader()
                } else {
                    val userProfileInfo = socialProfileState.userProfileInfo
                    // Arguments are positional, in this order: profile picture URL, the background
                    // URL turned back into null when empty, the body slot built below, the
                    // super-plus flag, then false, first name, nickname and true. The super-plus
                    // flag is true only when the info exists and its flag is true.
                    SocialProfileCard(
                        userProfileInfo?.profilePicUrl,
                        imageUrl.ifEmpty { null },
                        {
                            // The text block gets a fixed 80 dp top inset, with theme spacing on
                            // the other three sides, and the container_none colour behind it.
                            Box(
                                modifier = Modifier
                                    .padding(
                                        start = spacing50Px(ThemeRegistry).dp,
                                        top = 80.dp,
                                        end = spacing50Px(ThemeRegistry).dp,
                                        bottom = spacing50Px(ThemeRegistry).dp
                                    )
                                    .wrapContentSize()
                                    .background(color(ThemeRegistry.sys.colour.container_none)),
                                contentAlignment = Alignment.Center
                            ) {
                                // Every line is centred horizontally; only the biography overrides
                                // this with Start alignment.
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // First and last name share one row, and the first name
                                    // carries a trailing space as separator. For example, "Ana"
                                    // and "Lee" render as "Ana Lee", a lone first name renders as
                                    // "Ana " and a lone last name as "Lee".
                                    Row {
                                        val firstName = userProfileInfo?.firstName
                                        if (!firstName.isNullOrEmpty()) {
                                            TextView(
                                                "$firstName ",
                                                color = ComposeNodeHelper.primaryTextColor(ThemeRegistry),
                                                style = heading3TextStyle(ThemeRegistry)
                                            )
                                        }
                                        val lastName = userProfileInfo?.lastName
                                        if (!lastName.isNullOrEmpty()) {
                                            TextView(
                                                lastName,
                                                color = ComposeNodeHelper.primaryTextColor(ThemeRegistry),
                                                style = heading3TextStyle(ThemeRegistry)
                                            )
                                        }
                                    }
                                    // Both names are checked again, so the gap after the name row
                                    // appears only when that row drew something. When both names
                                    // are null or empty, the row is empty and no spacer is added.
                                    if (!userProfileInfo?.firstName.isNullOrEmpty() ||
                                        !userProfileInfo?.lastName.isNullOrEmpty()
                                    ) {
                                        Spacer(Modifier.padding(bottom = spacing20Px(ThemeRegistry).dp))
                                    }
                                    // The nickname gets an @ prefix, so "ana" shows as "@ana", and
                                    // it adds its own trailing gap only when shown.
                                    val nickname = userProfileInfo?.nickname
                                    if (!nickname.isNullOrEmpty()) {
                                        TextView(
                                            "@$nickname",
                                            color = ComposeNodeHelper.primaryTextColor(ThemeRegistry),
                                            style = textStyle(ThemeRegistry.sys.typescale.heading_4)
                                        )
                                        Spacer(Modifier.padding(bottom = spacing20Px(ThemeRegistry).dp))
                                    }
                                    // Position and company use the secondary colour and caption
                                    // style. Only position adds a trailing gap, and it uses
                                    // Helpers.spacing10Px rather than spacing20Px, so company
                                    // follows it directly.
                                    val position = userProfileInfo?.position
                                    if (!position.isNullOrEmpty()) {
                                        TextView(
                                            position,
                                            color = color(ThemeRegistry.sys.colour.content_secondary),
                                            style = captionTextStyle(ThemeRegistry)
                                        )
                                        Spacer(Modifier.padding(bottom = Helpers.spacing10Px(ThemeRegistry).dp))
                                    }
                                    val company = userProfileInfo?.company
                                    if (!company.isNullOrEmpty()) {
                                        TextView(
                                            company,
                                            color = color(ThemeRegistry.sys.colour.content_secondary),
                                            style = captionTextStyle(ThemeRegistry)
                                        )
                                    }
                                    // Details section only when at least one detail is present
                                    if (userProfileInfo != null && listOf(
                                            userProfileInfo.biography,
                                            userProfileInfo.mobilePhone,
                                            userProfileInfo.email,
                                            userProfileInfo.dateOfBirth,
                                            userProfileInfo.socials
                                        ).any { it != null }
                                    ) {
                                        // The section gate above tests only for non-null, so a
                                        // field holding an empty string still opens this section
                                        // and its divider. Each row below also skips empty values
                                        // on its own, and the divider gets padding spacers above
                                        // and below.
                                        Spacer(Modifier.padding(bottom = ComposeNodeHelper.paddingDp(ThemeRegistry).dp))
                                        DividerView(Modifier.fillMaxWidth())
                                        Spacer(Modifier.padding(bottom = ComposeNodeHelper.paddingDp(ThemeRegistry).dp))
                                        // The biography is left-aligned within the centred column
                                        // and cut to five lines with an ellipsis.
                                        val biography = userProfileInfo.biography
                                        if (!biography.isNullOrEmpty()) {
                                            TextView(
                                                biography,
                                                modifier = Modifier.align(Alignment.Start),
                                                color = ComposeNodeHelper.primaryTextColor(ThemeRegistry),
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 5,
                                                style = textStyle(ThemeRegistry.sys.typescale.heading_4)
                                            )
                                        }
                                        // The phone row needs both parts, so a number without a
                                        // dialing code is not shown, and dialingCode is not part
                                        // of the section gate. The text is "+", code, space,
                                        // number: "60" and "123456789" give "+60 123456789".
                                        val dialingCode = userProfileInfo.dialingCode
                                        val mobilePhone = userProfileInfo.mobilePhone
                                        if (!dialingCode.isNullOrEmpty() && !mobilePhone.isNullOrEmpty()) {
                                            Spacer(Modifier.padding(bottom = ComposeNodeHelper.paddingDp(ThemeRegistry).dp))
                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                IconView(
                                                    IconView.Model(
                                                        icon = ThemeRegistry.icon.main.hardware.phone_iphone,
                                                        colorFilter = contentPrimaryTint(ThemeRegistry, ColorFilter)
                                                    )
                                                )
                                                Spacer(Modifier.padding(start = 4.dp))
                                                TextView(
                                                    "+$dialingCode $mobilePhone",
                                                    color = ComposeNodeHelper.primaryTextColor(ThemeRegistry),
                                                    style = ComposeNodeHelper.bodyTextStyle(ThemeRegistry)
                                                )
                                            }
                                        }
                                        // Like the other detail rows, the email row starts with a
                                        // theme padding spacer and is drawn as icon, 4 dp gap,
                                        // then text. Email uses content_primary directly, while
                                        // the phone and birth date rows use primaryTextColor.
                                        val email = userProfileInfo.email
                                        if (!email.isNullOrEmpty()) {
                                            Spacer(Modifier.padding(bottom = ComposeNodeHelper.paddingDp(ThemeRegistry).dp))
                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                IconView(
                                                    IconView.Model(
                                                        icon = ThemeRegistry.icon.main.communication.email,
                                                        colorFilter = contentPrimaryTint(ThemeRegistry, ColorFilter)
                                                    )
                                                )
                                                Spacer(Modifier.padding(start = 4.dp))
                                                TextView(
                                                    email,
                                                    color = color(ThemeRegistry.sys.colour.content_primary),
                                                    style = ComposeNodeHelper.bodyTextStyle(ThemeRegistry)
                                                )
                                            }
                                        }
                                        val dateOfBirth = userProfileInfo.dateOfBirth
                                        if (!dateOfBirth.isNullOrEmpty()) {
                                            Spacer(Modifier.padding(bottom = ComposeNodeHelper.paddingDp(ThemeRegistry).dp))
                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                IconView(
                                                    IconView.Model(
                                                        icon = ThemeRegistry.icon.main.social.cake,
                                                        colorFilter = contentPrimaryTint(ThemeRegistry, ColorFilter)
                                                    )
                                                )
                                                Spacer(Modifier.padding(start = 4.dp))
                                                // Inside the vertically centred row, this text alone
                                                // is aligned to the bottom edge.
                                                TextView(
                                                    dateOfBirth,
                                                    modifier = Modifier.align(Alignment.Bottom),
                                                    color = ComposeNodeHelper.primaryTextColor(ThemeRegistry),
                                                    style = ComposeNodeHelper.bodyTextStyle(ThemeRegistry)
                                                )
                                            }
                                        }
                                        // The socials row appears only for a non-empty list.
                                        // Tapping anywhere on it asks the caller to show the
                                        // bottom sheet, where the individual links are listed.
                                        if (!userProfileInfo.socials.isNullOrEmpty()) {
                                            Spacer(Modifier.padding(bottom = ComposeNodeHelper.paddingDp(ThemeRegistry).dp))
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .clickable { onDisplaySocialMediaBottomSheet(true) },
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                IconView(
                                                    IconView.Model(
                                                        icon = ThemeRegistry.icon.main.actions.account_circle,
                                                        colorFilter = contentPrimaryTint(ThemeRegistry, ColorFilter)
                                                    )
                                                )
                                                Spacer(Modifier.padding(start = 4.dp))
                                                // The label is resolved from a string resource with
                                                // the screen's context, and the trailing chevron is
                                                // drawn after a 4 dp gap.
                                                TextView(
                                                    UiText.StringResource(R.string.account_social_profile_text_social_media)
                                                        .asString(context),
                                                    color = ComposeNodeHelper.primaryTextColor(ThemeRegistry),
                                                    style = ComposeNodeHelper.bodyTextStyle(ThemeRegistry)
                                                )
                                                Spacer(Modifier.padding(start = 4.dp))
                                                IconView(
                                                    IconView.Model(
                                                        icon = ThemeRegistry.icon.main.navigation.chevron_right,
                                                        colorFilter = contentPrimaryTint(ThemeRegistry, ColorFilter)
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        },
                        userProfileInfo?.isSuperPlusUser == true,
                        false,
                        userProfileInfo?.firstName,
                        userProfileInfo?.nickname,
                        true
                    )
                }
            },
            bodyContent = { _ ->
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .fillMaxHeight()
                ) {
                    // For the community section, loading shows a skeleton, and an error shows the
                    // empty view with the explore action. A successful but null or empty list also
                    // shows the empty view, while a non-empty list shows the channels. Any other
                    // state draws nothing.
                    when (communityChannels.state) {
                        is State.Loading -> CommunitySectionLoader()
                        is State.Error -> EmptyCommunityView(onExploreCommunitiesClicked)
                        is State.Success -> {
                            val channels = communityChannels.communityChannels
                            if (channels.isNullOrEmpty()) {
                                EmptyCommunityView(onExploreCommunitiesClicked)
                            } else {
                                CommunityView(
                                    onExploreCommunitiesClicked,
                                    channels,
                                    onCommunityItemClicked
                                )
                            }
                        }

                        else -> {}
                    }
                    // Visited countries follow the profile state, not the community state. A
                    // placeholder shows while loading; otherwise the section appears only when
                    // countriesVisited is non-null, and an empty list is still passed on.
                    if (socialProfileState.state == State.Loading)
                        VisitedCountriesLoader()
                    else
                        socialProfileState.userProfileInfo?.countriesVisited?.let { countriesVisited ->
                            VisitedCountriesView(
                                countriesVisited,
                                onCountriesSeeMoreClicked,
                                onProfileEditCountriesClicked,
                                onCountryChipClicked
                            )
                        }
                }
            },
            onScrolledToTop = { isImmerse.value = it },
            onVerticalScrollDirectionChanged = { }
        )
        // The sheet is composed only while the caller's flag is true, and dismissing it asks the
        // caller to clear that flag.
        if (showSocialMedia) {
            // The sheet title uses the same string resource as the socials row label.
            BottomSheetView(
                modifier = Modifier.wrapContentHeight(),
                title = UiText.StringResource(R.string.account_social_profile_text_social_media).asString(context),
                content = {
                    Column(modifier = Modifier.wrapContentHeight()) {
                        // One list item is drawn per social entry, with its title, subtitle and
                        // drawable icon. A null profile or null socials list yields an empty
                        // column.
                        socialProfileState.userProfileInfo?.socials?.forEach { social ->
                            ListView(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                                    .clickable {
                                        // The sheet is asked to close before the chosen entry is
                                        // handed over, so one tap sends the caller both updates:
                                        // hide the sheet and show the link dialog.
                                        onDisplaySocialMediaBottomSheet(false)
                                        onDisplaySocialMediaLinkDialog(social)
                                    },
                                primaryText = social.title,
                                secondaryText = social.subtitle,
                                startElementModel = IconView.Model(drawableId = social.icon)
                            )
                        }
                    }
                },
                onDismissRequest = { onDisplaySocialMediaBottomSheet(false) }
            )
        }
        // The confirmation dialog exists only while the caller holds a selected entry. Each of its
        // exits (visit, go back, dismiss) passes null back, which is how it closes.
        if (socialMedia != null) {
            // The subtitle serves both as the dialog message's format argument and as the URI to
            // open. A null subtitle becomes "", so the message still formats.
            val subtitle = socialMedia.subtitle ?: ""
            DialogView(
                modifier = Modifier,
                image = null,
                primaryText = UiText.StringResource(R.string.account_social_profile_dialog_leaving_airasia_title)
                    .asString(context),
                secondaryText = UiText.StringResource(R.string.account_social_profile_dialog_leaving_airasia_message, subtitle)
                    .asString(context),
                primaryButton = ButtonView.ButtonModel(
                    UiText.StringResource(R.string.account_social_profile_button_visit_link).asString(context),
                    Modifier.width(280.dp),
                    ButtonView.Styles.PRIMARY,
                    onClick = {
                        if (subtitle.isNotBlank()) {
                            // A blank subtitle skips opening entirely. If opening fails because no
                            // app handles the URI or the handler rejects it, the exception is
                            // caught and ignored. In every case, the dialog is then closed by the
                            // call after this block.
                            try {
                                uriHandler.openUri(subtitle)
                            } catch (e: ActivityNotFoundException) {
                            } catch (e: IllegalArgumentException) {
                            }
                        }
                        onDisplaySocialMediaLinkDialog(null)
                    }
                ),
                secondaryButton = ButtonView.ButtonModel(
                    UiText.StringResource(R.string.account_social_profile_button_go_back).asString(context),
                    Modifier.width(280.dp),
                    ButtonView.Styles.SECONDARY,
                    onClick = { onDisplaySocialMediaLinkDialog(null) }
                ),
                secondaryTextAlign = TextAlign.Center,
                onDismissRequest = { onDisplaySocialMediaLinkDialog(null) }
            )
        }
    }
}
