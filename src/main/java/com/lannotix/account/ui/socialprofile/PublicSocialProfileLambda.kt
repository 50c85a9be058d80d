/*
 * Renders a public social profile as a centred column: an optional header with name, nickname,
 * position and company, then chat and gift buttons, then an optional biography and rows for phone,
 * email, birth date and socials. Each optional section appears only when its field on
 * data.userProfileInfo is non-null and non-empty. Phone, email and birth date also need their show
 * flag to be exactly true, so a null userProfileInfo leaves only the two buttons and their
 * spacers. Taps go back through the callback parameters, and the phone and email rows also act on
 * their own. Resource strings are resolved with the passed Context.
 */
package com.lannotix.account.ui.socialprofile

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.account.R
import com.lannotix.account.models.SocialProfileData
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import app.ui.lambdas.Helpers.spacing10Px
import theming.ThemeExtensions.infoTextStyle
import theming.ThemeExtensions.nameTextStyle
import theming.ThemeExtensions.primaryTextColor
import theming.ThemeExtensions.rowTrailingIcon
import theming.ThemeExtensions.secondaryTextColor
import theming.ThemeExtensions.spacing30Px
import app.ui.callbacks.captionTextMediumStyle
import tokens.ThemeTokens.contentPrimaryTint
import tokens.ThemeTokens.spacing20Px
import tokens.ThemeTokens.spacing50Px

/**
 * The function keeps no state of its own; phoneDialogState belongs to the caller, and this
 * function only ever writes true to it, so resetting it to false is up to whoever shows the
 * dialog.
 */
@Composable
internal fun PublicSocialProfileLambda(
    data: SocialProfileData,
    context: Context,
    chatClicked: () -> Unit,
    sendGiftClicked: () -> Unit,
    phoneClicked: () -> Unit,
    phoneDialogState: MutableState<Boolean>,
    emailClicked: () -> Unit,
    viewAllSocialsClicked: (Boolean) -> Unit,
) {
    // theme refers to ThemeRegistry itself and is passed to every spacing, colour, icon and style
    // helper below, so all sizes and colours come from that one source.
    val theme = ThemeRegistry

    // Top padding is a fixed 80 dp while the other three sides use spacing50Px; wrapContentSize
    // lets the box shrink to the column's measured size before the background is drawn.
    Box(
        modifier = Modifier
            .padding(
                start = spacing50Px(theme).dp,
                top = 80.dp,
                end = spacing50Px(theme).dp,
                bottom = spacing50Px(theme).dp
            )
            .wrapContentSize()
            .background(color = color(theme.sys.colour.container_none)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The comparison with true means a null userProfileInfo or a null flag hides the name
            // row. The first and last names are checked separately, so either can show without the
            // other.
            if (data.userProfileInfo?.showFullName == true) {
                Row (
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ){
                    if (data.userProfileInfo?.firstName?.isNotEmpty() == true)
                        // The appended space separates first name from last name; when lastName is
                        // empty the space still renders but is not visible.
                        TextView(text = data.userProfileInfo?.firstName + " ",
                            color = primaryTextColor(theme),
                            style = nameTextStyle(theme))

                    if (data.userProfileInfo?.lastName?.isNotEmpty() == true)
                        // The non-null assertion relies on the isNotEmpty check just above having
                        // returned true for the same property.
                        TextView(text = data.userProfileInfo?.lastName!!,
                            color = primaryTextColor(theme),
                            style = nameTextStyle(theme))
                }

                // An empty Spacer with bottom padding adds vertical space equal to spacing20.
                // Because it sits inside the showFullName branch, the gap disappears together with
                // the name.
                Spacer(modifier = Modifier.padding(bottom = theme.ref.space.spacing20.px.dp))
            }

            // The nickname is shown with an "@" prefix, so a nickname "sam" is displayed as
            // "@sam".
            if (data.userProfileInfo?.nickname?.isNotEmpty() == true) {
                TextView(
                    text = "@${data.userProfileInfo?.nickname}",
                    color = primaryTextColor(theme),
                    style = textStyle(theme.sys.typescale.heading_4)
                )

                Spacer(modifier = Modifier.padding(bottom = spacing20Px(theme).dp))
            }

            // Position and company share the caption style and secondary colour. Only position
            // adds a gap after it, so when both are present they are spaced by spacing10, and
            // company sits directly above the unconditional gap that follows.
            if (data.userProfileInfo?.position?.isNotEmpty() == true) {
                TextView(
                    text = data.userProfileInfo?.position.orEmpty(),
                    color = secondaryTextColor(theme),
                    style = captionTextMediumStyle(theme)
                )

                Spacer(modifier = Modifier.padding(bottom = spacing10Px(theme).dp))
            }

            if (data.userProfileInfo?.company?.isNotEmpty() == true) {
                TextView(
                    text = data.userProfileInfo?.company.orEmpty(),
                    color = secondaryTextColor(theme),
                    style = captionTextMediumStyle(theme)
                )
            }

            // This gap is not conditional, so the buttons keep the same offset even when every
            // header field is hidden.
            Spacer(modifier = Modifier.padding(bottom = theme.ref.space.spacing40.px.dp))

            // Both buttons always render whatever the profile contains. Each label is looked up
            // through UiText with the passed Context, and each tap goes straight to its callback.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                ButtonView(
                    text = UiText.StringResource(
                        resId = R.string.account_social_profile_button_chat
                    ).asString(context),
                    style = ButtonView.Styles.PRIMARY_SMALL,
                    onClick = chatClicked,
                    icon = theme.icon.main.communication.chat_bubble_outline
                )

                // End padding on an empty Spacer inside a Row gives a 16 dp horizontal gap between
                // the two buttons.
                Spacer(modifier = Modifier.padding(end = 16.dp))

                ButtonView(
                    text = UiText.StringResource(
                        resId = R.string.account_social_profile_button_send_gift
                    ).asString(context),
                    style = ButtonView.Styles.PRIMARY_SMALL,
                    onClick = sendGiftClicked,
                    icon = theme.icon.custom.gift
                )
            }

            Spacer(modifier = Modifier.padding(bottom = theme.ref.space.spacing40.px.dp))

            // The biography is capped at five lines with an ellipsis. It is aligned to the start
            // edge, overriding the column's centre alignment for this text only.
            if (data.userProfileInfo?.biography?.isNotEmpty() == true) {
                TextView(
                    text = data.userProfileInfo?.biography.orEmpty(),
                    color = primaryTextColor(theme),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5,
                    style = textStyle(theme.sys.typescale.heading_4),
                    modifier = Modifier.align(Alignment.Start)
                )

                Spacer(modifier = Modifier.padding(bottom = spacing30Px(theme).dp))
            }

            // All three conditions must hold: showPhoneNumber is true, and the dialing code and
            // the number are both non-empty. A number without a dialing code hides the whole row.
            if (data.userProfileInfo?.showPhoneNumber == true &&
                data.userProfileInfo?.dialingCode?.isNotEmpty() == true &&
                data.userProfileInfo?.mobilePhone?.isNotEmpty() == true) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // phoneClicked runs before the flag is written, so inside that
                            // callback phoneDialogState still holds its previous value.
                            phoneClicked.invoke()
                            phoneDialogState.value = true
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    IconView(
                        model = IconView.Model(
                            icon = theme.icon.main.hardware.phone_iphone,
                            tint = contentPrimaryTint(theme, ColorFilter)
                        )
                    )

                    Spacer(modifier = Modifier.padding(start = 4.dp))

                    // The text is a plus sign, the dialing code, a space and the number; for
                    // example, dialingCode "44" and mobilePhone "7700" display as "+44 7700".
                    TextView(
                        text = "+${data.userProfileInfo?.dialingCode} ${data.userProfileInfo?.mobilePhone}",
                        color = primaryTextColor(theme),
                        style = infoTextStyle(theme)
                    )

                    Spacer(modifier = Modifier.padding(start = 4.dp))

                    // The trailing icon appears on the phone, email and socials rows, each of
                    // which is clickable. The birth date row has no click handler and no trailing
                    // icon.
                    IconView(
                        model = IconView.Model(
                            icon = rowTrailingIcon(),
                            tint = contentPrimaryTint(theme, ColorFilter)
                        )
                    )
                }

                Spacer(modifier = Modifier.padding(bottom = theme.ref.space.spacing40.px.dp))

            }

            // The email row needs showEmail to be exactly true and a non-empty email; either one
            // failing hides the row and its following gap.
            if (data.userProfileInfo?.showEmail == true &&
                data.userProfileInfo?.email?.isNotEmpty() == true) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            emailClicked.invoke()
                            // Opens the mail app addressed to the shown email
                            try {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_SENDTO,
                                        Uri.parse("mailto:" + data.userProfileInfo?.email.orEmpty())
                                    )
                                )
                            } catch (e: ActivityNotFoundException) {
                                // No app on the device handles mail links, so nothing opens.
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    IconView(
                        model = IconView.Model(
                            icon = theme.icon.main.communication.email,
                            tint = contentPrimaryTint(theme, ColorFilter)
                        )
                    )

                    Spacer(modifier = Modifier.padding(start = 4.dp))

                    // Unlike the other rows, this text colour comes directly from content_primary
                    // instead of the primaryTextColor helper.
                    TextView(
                        text = data.userProfileInfo?.email.orEmpty(),
                        color = color(theme.sys.colour.content_primary),
                        style = infoTextStyle(theme)
                    )

                    Spacer(modifier = Modifier.padding(start = 4.dp))

                    IconView(
                        model = IconView.Model(
                            icon = rowTrailingIcon(),
                            tint = contentPrimaryTint(theme, ColorFilter)
                        )
                    )
                }

                Spacer(modifier = Modifier.padding(bottom = theme.ref.space.spacing40.px.dp))
            }

            // The birth date is shown as the stored string, with no parsing or formatting. Like
            // phone and email, it also needs its show flag to be true.
            if (data.userProfileInfo?.showBirthDate == true &&
                data.userProfileInfo?.dateOfBirth?.isNotEmpty() == true) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    IconView(
                        model = IconView.Model(
                            icon = theme.icon.main.social.cake,
                            tint = contentPrimaryTint(theme, ColorFilter)
                        )
                    )

                    Spacer(modifier = Modifier.padding(start = 4.dp))

                    // Only this text is aligned to the bottom of the row, overriding the row's
                    // CenterVertically; the cake icon stays centred.
                    TextView(
                        text = data.userProfileInfo?.dateOfBirth.orEmpty(),
                        color = primaryTextColor(theme),
                        style = infoTextStyle(theme),
                        modifier = Modifier.align(Alignment.Bottom)
                    )

                }

                // This gap belongs to the birth date branch, so it is skipped along with the row.
                Spacer(modifier = Modifier.padding(bottom = theme.ref.space.spacing40.px.dp))
            }

            // The socials row shows whenever the socials collection is non-empty. Its label is a
            // fixed resource string rather than the count or names of the entries, and it is the
            // last element, with no gap after it.
            if (data.userProfileInfo?.socials?.isNotEmpty() == true) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewAllSocialsClicked.invoke(true) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    IconView(
                        model = IconView.Model(
                            icon = theme.icon.main.actions.account_circle,
                            tint = contentPrimaryTint(theme, ColorFilter)
                        )
                    )

                    Spacer(modifier = Modifier.padding(start = 4.dp))

                    TextView(
                        text = UiText.StringResource(
                            resId = R.string.account_social_profile_text_social_media
                        ).asString(context),
                        color = primaryTextColor(theme),
                        style = infoTextStyle(theme)
                    )

                    Spacer(modifier = Modifier.padding(start = 4.dp))

                    IconView(
                        model = IconView.Model(
                            icon = rowTrailingIcon(),
                            tint = contentPrimaryTint(theme, ColorFilter)
                        )
                    )
                }
            }
        }
    }
}
