/*
 * Lists the profile's social media entries as clickable rows. Each entry gets one ListView showing
 * its title, subtitle and icon, padded 16 dp horizontally and 8 dp vertically. Each row's click
 * handler is a SocialMediaSelectAction built from the two callbacks and that row's entry. When the
 * profile info or its socials are null, the column is drawn empty.
 */
package com.lannotix.account.ui.socialprofile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.callbacks.SocialMediaSelectAction
import com.lannotix.account.models.SocialMedia
import com.lannotix.account.models.SocialProfileData
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ListView

@Composable
internal fun ColumnScope.SocialMediaListSection(
    data: SocialProfileData,
    onIconChange: (Boolean) -> Unit,
    onIconClick: (SocialMedia?) -> Unit,
) {
    val socialMediasLiveData = data.userProfileInfo?.socials

    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The null-safe call skips the loop entirely when there is no socials list.
        socialMediasLiveData?.forEach { media ->
            ListView(
                primaryText = media.title,
                secondaryText = media.subtitle,
                startElementModel = IconView.Model(drawableId = media.icon),
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp,
                    )
                    .clickable(
                        onClick = remember(onIconChange, onIconClick, media) {
                            // The handler is remembered per row against both callbacks and the
                            // entry, so a row gets a new handler only when one of those three
                            // changes.
                            SocialMediaSelectAction(onIconChange, onIconClick, media, 0)
                        }
                    ),
            )
        }
    }
}
