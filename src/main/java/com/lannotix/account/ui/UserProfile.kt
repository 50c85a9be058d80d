/*
 * Draws the top profile card of the account screen with Jetpack Compose. UserProfileCard picks one
 * of two header layouts from Utils.isRNSocialProfileEnabled(), then shows either the Loader
 * animation or UserDetails, chosen by data.showLoader. UserDetails checks the same flag to decide
 * whether to add a trailing chevron, so the chevron and HeaderView always appear together. Every
 * click is passed to a lambda from the caller. The only state kept here is the remembered position
 * and size of the header title, which the coachmark uses as its anchor.
 */
package com.lannotix.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lannotix.account.R
import com.lannotix.chat.util.Utils
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.BadgeView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.widgets.CoachmarkView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.textStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Renders the whole card, with all behaviour supplied by the caller's lambdas. Note that the two
 * flags are separate. The showLoader parameter only controls whether the coachmark is visible.
 * data.showLoader chooses between the loading animation and the user details.
 */
@Composable
internal fun UserProfileCard(
    data: Model,
    showLoader: Boolean,
    onCoachMarkDismissed: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onRNEditProfileClicked: () -> Unit,
    onRNQRCodeClicked: () -> Unit,
    onRNSocialProfileClicked: () -> Unit,
) {
    // A tap on the card that no inner IconButton handles calls onRNSocialProfileClicked. This is
    // the same callback that the UserDetails chevron receives, so both routes lead to the same
    // place.
    Card(
        onClick = { onRNSocialProfileClicked() },
        modifier = Modifier.fillMaxWidth(),
        shape = ThemeRegistry.sys.shape.corner.extra_large_bottom.toShape(),
        backgroundColor = ThemeRegistry.sys.colour.on_primary.color(),
    ) {
        // The content area is fixed at 195.dp whichever branch renders. Switching between the
        // loader and the details therefore does not resize the card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(195.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                // When the flag is off, the card shows a back button, a swipe-down hint and an
                // anchored coachmark. When the flag is on, the else branch replaces all three with
                // a HeaderView that has back, QR and edit actions.
                if (!Utils.isRNSocialProfileEnabled()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = 16.dp,
                                top = 47.dp
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The button stays clickable even when data.backArrow is null. In that
                        // case it draws no icon but still calls onBackButtonClicked.
                        IconButton(
                            onClick = { onBackButtonClicked() },
                            Modifier.testTag("accounts_back_button")
                        ) {
                            data.backArrow?.let { backArrow ->
                                IconView(
                                    IconView.Model(
                                        drawableId = backArrow,
                                        modifier = Modifier
                                            .height(36.dp)
                                            .width(36.dp)
                                    )
                                )
                            }
                        }
                        // Position and size of the header title, used to anchor the coachmark
                        val coach = remember { mutableStateOf(Offset.Zero) }
                        // Both values start at zero, so on the first frame the coachmark is
                        // anchored at the root origin. After layout, onGloballyPositioned writes
                        // the real values. Because CoachmarkView reads coach.value and
                        // coachBottom.value during composition, the state change recomposes it at
                        // the title's true position.
                        val coachBottom = remember { mutableStateOf(IntSize.Zero) }
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 24.dp),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // The drop-down glyph is a fixed 10×17.dp. The 8.dp spacer after it
                            // sets the gap before the hint text.
                            ImageView(
                                ImageView.Model(
                                    modifier = Modifier
                                        .width(10.dp)
                                        .height(17.dp)
                                        .testTag("accounts_header_icon"),
                                    drawableId = R.drawable.phoenix_drop_down
                                )
                            )
                            Spacer(
                                Modifier.width(8.dp)
                            )
                            // The hint is limited to one ellipsized line. This keeps the measured
                            // size that feeds the coachmark to a single line height.
                            TextView(
                                text = UiText.StringResource(R.string.phoenix_swipe_down_to_switch_to_social_profile).asString(),
                                modifier = Modifier
                                    .testTag("accounts_header_title")
                                    .onGloballyPositioned { coachUiData ->
                                        coach.value = coachUiData.positionInRoot()
                                        // positionInRoot gives the title's top-left corner in root
                                        // pixels, and size gives its measured pixel size. Both are
                                        // passed unchanged to CoachmarkView as parentOffset and
                                        // parentSize.
                                        coachBottom.value = coachUiData.size
                                    },
                                color = ThemeRegistry.sys.colour.content_secondary.color(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = ThemeRegistry.sys.typescale.body_text.textStyle()
                            )
                        }
                        // Visibility follows the showLoader parameter. This function keeps no
                        // dismissal state of its own, so the close button only forwards the click
                        // through onCoachMarkDismissed. Whether the coachmark then disappears
                        // depends on what the caller passes as showLoader afterwards.
                        CoachmarkView(
                            modifier = Modifier.padding(horizontal = 28.dp, vertical = 8.dp),
                            coachmarkVisible = showLoader,
                            primaryText = TextView.Model.Default().copy(
                                text = UiText.StringResource(R.string.account_social_profile_dialog_coach_mark_message).asString(),
                                modifier = Modifier.padding(horizontal = 10.dp),
                                color = ThemeRegistry.comp.coachmark.primaryText.colour.color(),
                            ),
                            parentOffset = coach.value,
                            parentSize = coachBottom.value,
                            closeIcon = ThemeRegistry.icon.main.navigation.close,
                            pointer = CoachmarkView.Bottom,
                            image = ImageView.Model(drawableId = R.drawable.account_coachmark_icon),
                            onCloseButtonClicked = { onCoachMarkDismissed() }
                        )
                    }
                } else {
                    // The IMMERSE header takes over the back action through its start chevron. It
                    // lists the QR and edit actions in the order given, each wired to its own
                    // callback.
                    HeaderView(
                        style = HeaderView.Style.IMMERSE,
                        startIcon = HeaderView.Action(
                            iconModel = IconView.Model(icon = ThemeRegistry.icon.main.navigation.chevron_left),
                            onClick = { onBackButtonClicked() }
                        ),
                        actions = listOf(
                            HeaderView.Action(
                                iconModel = IconView.Model(icon = ThemeRegistry.icon.main.communication.qr_code_scanner),
                                onClick = { onRNQRCodeClicked() }
                            ),
                            HeaderView.Action(
                                iconModel = IconView.Model(icon = ThemeRegistry.icon.main.image.edit),
                                onClick = { onRNEditProfileClicked() }
                            ),
                        ),
                    )
                }
                // When data.showLoader is true, the animation takes the place of the avatar and
                // name row entirely.
                if (data.showLoader) {
                    Loader()
                } else {
                    UserDetails(
                        data,
                        onSocialProfileClicked = onRNSocialProfileClicked
                    )
                    // Called with false, Loader emits no layout at all, because it draws only
                    // inside its if (showLoader) block. Only the details are visible in this
                    // branch.
                    Loader(showLoader = false)
                }
            }
        }
    }
}

/**
 * Draws the avatar, name and nickname row. A trailing chevron is added only when
 * Utils.isRNSocialProfileEnabled() is true, which is the same flag that makes UserProfileCard drop
 * its own back row.
 */
@Composable
internal fun UserDetails(
    data: Model,
    onSocialProfileClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 80×80.dp box keeps the name column in the same horizontal place even when
        // data.avatar is null and nothing is drawn inside it.
        Box(
            modifier = Modifier.height(80.dp).width(80.dp),
            contentAlignment = Alignment.Center
        ) {
            // The avatar copies the caller's model, forces EXTRA_LARGE and appends the test tag to
            // the model's existing modifier rather than replacing it. takeIf keeps the badge only
            // when isSuperPlusUser is exactly true. False or null leaves badgeModel null, so no
            // badge is shown.
            data.avatar?.let { avatar ->
                AvatarView(
                    avatar.copy(
                        size = AvatarView.Size.EXTRA_LARGE,
                        modifier = avatar.modifier.testTag("accounts_user_profile_pic"),
                        badgeModel = BadgeView.Model(
                            style = BadgeView.Style.REGULAR_ICON,
                            icon = IconView.Model(
                                drawableId = R.drawable.phoenix_super_plus
                            )
                        ).takeIf { data.isSuperPlusUser == true }
                    )
                )

            }
        }
        Spacer(
            Modifier.width(8.dp)
        )
        // weight(1f) gives the text column all the width left after the 80.dp avatar, the 8.dp
        // spacer and the optional chevron. This lets long names ellipsize instead of pushing the
        // chevron off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextView(
                text = data.userName,
                modifier = Modifier.testTag("accounts_user_name"),
                color = ThemeRegistry.sys.colour.content_secondary.color(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeRegistry.sys.typescale.heading_4.textStyle()
            )
            // The nickname is shown with a literal "@" prefix added in a string template, for
            // example "anna" becomes "@anna".
            TextView(
                text = "@${data.nickname}",
                modifier = Modifier.testTag("accounts_user_nickname"),
                color = ThemeRegistry.sys.colour.content_secondary.color(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeRegistry.sys.typescale.body_text.textStyle()
            )
        }
        // This chevron shows only when the card also shows HeaderView. Its click goes to the same
        // callback as the Card's own onClick.
        if (Utils.isRNSocialProfileEnabled()) {
            IconButton(onClick = { onSocialProfileClicked() }) {
                IconView(
                    IconView.Model(
                        icon = ThemeRegistry.icon.main.navigation.chevron_right,
                        modifier = Modifier
                            .size(24.dp)
                    )
                )
            }
        }
    }
}

/**
 * Shows the looping placeholder animation when showLoader is true, which is the default. With
 * false it composes nothing.
 */
@Composable
internal fun Loader(showLoader: Boolean = true) {
    if (showLoader) {
        // The composition loads from a raw resource and is remembered. When loading finishes, the
        // delegated state changes and LottieAnimation recomposes with the loaded animation.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.phoenix_lazy_load_account),
        )
        // The sizes mirror UserDetails so the placeholder sits where the real content will appear.
        // The 16.dp start padding matches the row's start padding. The 8.dp spacer matches its top
        // padding, and the 80.dp animation height matches the avatar box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(195.dp)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(8.dp)
            )
            // IterateForever keeps the animation looping for as long as Loader stays in
            // composition. It stops only when data.showLoader turns false and this branch is
            // removed.
            LottieAnimation(
                composition,
                modifier = Modifier.height(80.dp),
                iterations = LottieConstants.IterateForever,
                alignment = Alignment.TopStart
            )
        }
    }
}
