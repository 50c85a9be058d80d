/*
 * Builds a card for editing one profile image, either the background image or the avatar,
 * depending on isBackground. It reads the saved URL from the profile and any pending pick from the
 * edit form. A pending pick takes priority over the saved URL in the preview. One "has an image"
 * test (a non-blank URL or a pending pick) chooses between the edit and upload labels and decides
 * whether the delete link appears. The view keeps no state of its own and passes clicks straight
 * to the caller's two callbacks.
 */
package com.lannotix.account.ui.socialprofile

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.lambdas.Helpers
import unnamed.ComposeHelpers
import com.lannotix.account.R
import com.lannotix.account.models.EditSocialProfileData
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.toShape

/**
 * Both callbacks take no arguments, so the caller must remember which image (background or avatar)
 * this card was built for.
 */
@Composable
fun EditImageView(
    socialProfileState: EditSocialProfileData,
    isBackground: Boolean,
    onUploadImage: () -> Unit,
    onDeleteImage: () -> Unit,
) {
    // The context is only used to turn string resources into text through asString.
    LocalContext.current.let { context ->
        val profile = socialProfileState.profile
        // A null profile makes imageUrl null, which counts as having no image in the checks below.
        val imageUrl = if (isBackground) profile?.backgroundImage else profile?.avatar
        // A non-null value here means an image was chosen in the edit form, separate from what the
        // profile already stores.
        val profileEditImage = if (isBackground) {
            socialProfileState.editProfileForm.imagePath.background
        } else {
            socialProfileState.editProfileForm.imagePath.avatar
        }

        // Only the avatar card passes the first name to AvatarView; the background card always
        // passes null.
        val textName = if (isBackground) null else socialProfileState.profile?.firstName
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = ThemeRegistry.instance.sys.shape.corner.medium.toShape(),
            colors = CardDefaults.cardColors(
                containerColor = Helpers.containerLowColor(ThemeRegistry.instance),
                contentColor = ComposeHelpers.cardContentColor(ThemeRegistry.instance),
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives this column the width left after the spacer and avatar, so the
                // labels fill that space without pushing the avatar out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextView(
                        model = TextView.Model.Default().copy(
                            text = if (isBackground) UiText.StringResource(R.string.account_social_profile_text_background_image)
                                .asString(context)
                            else UiText.StringResource(R.string.account_social_profile_text_profile_photo).asString(context),
                            style = Helpers.bodyMediumTextStyle(ThemeRegistry.instance),
                            modifier = Modifier.fillMaxWidth(),
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // If imageUrl is "" and no image is pending, the label is upload. If
                        // imageUrl is blank but an image is pending, the label is edit. Both
                        // labels call onUploadImage.
                        TextView(
                            model = TextView.Model.Default().copy(
                                text = if (imageUrl.isNullOrBlank().not() || profileEditImage != null) UiText.StringResource(R.string.account_social_profile_button_edit)
                                    .asString(context)
                                else UiText.StringResource(R.string.account_social_profile_button_upload).asString(context),
                                color = ThemeRegistry.instance.sys.colour.interactive_link.color(),
                                style = ComposeHelpers.linkTextStyle(ThemeRegistry.instance),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .clickable { onUploadImage.invoke() },
                            )
                        )
                        // This repeats the label's condition, so the delete link appears only when
                        // the edit label does.
                        if (imageUrl.isNullOrBlank().not() || profileEditImage != null) {
                            Spacer(modifier = Modifier.width(16.dp))
                            TextView(
                                model = TextView.Model.Default().copy(
                                    text = UiText.StringResource(R.string.account_social_profile_button_delete)
                                        .asString(context),
                                    color = ThemeRegistry.instance.sys.colour.interactive_link.color(),
                                    style = ComposeHelpers.linkTextStyle(ThemeRegistry.instance),
                                    modifier = Modifier.wrapContentWidth()
                                        .clickable { onDeleteImage.invoke() },
                                )
                            )
                        }
                    }
                }
                // This spacer keeps a fixed 16dp gap between the text column and the avatar
                // preview.
                Spacer(modifier = Modifier.width(16.dp))

                // url prefers the pending path. If a saved URL exists and a new file was picked,
                // the preview shows the new file. With neither, url is the null or blank imageUrl.
                AvatarView(
                    name = textName,
                    modifier = Modifier
                        .wrapContentSize()
                        .border(
                            3.dp,
                            ThemeRegistry.instance.sys.colour.outline_none.color(),
                            CircleShape
                        ),
                    size = AvatarView.Size.EXTRA_LARGE,
                    url = profileEditImage?.path ?: imageUrl,
                    drawableId = if (isBackground && imageUrl.isNullOrBlank() && profileEditImage == null) R.drawable.img_default_background else null,
                )
            }
        }
    }
}
