/*
 * Shows a loading placeholder card for the passkey list. The card has a title row with the real
 * list title and a tappable add action, then four animated skeleton rows standing in for passkey
 * entries. All colours, shapes and text styles come from ThemeRegistry, and the add callback stays
 * usable while the list loads.
 */
package com.lannotix.sso.account.passkey.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.SkeletonLoaderView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.sso.R

@Composable
fun PasskeyLoader(onAddPasskeyClicked: () -> Unit) {
    // The context is read once and used to turn both string resource ids into text.
    val context = LocalContext.current

    // let only names the registry as theme. The background and border share the large corner shape
    // so the fill and the 1dp outline line up, and padding comes last so it sits inside the
    // border.
    ThemeRegistry.let { theme ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = theme.sys.colour.container_none.color(),
                    shape = theme.sys.shape.corner.large.toShape()
                )
                .border(
                    border = BorderStroke(1.dp, color = theme.sys.colour.outline_low.color()),
                    shape = theme.sys.shape.corner.large.toShape()
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title row with the add passkey action
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // copy keeps the default model and overrides only the colour and style, giving
                // primary content colour and medium body text.
                TextView(
                    TextView.Model.Default(
                        text = UiText.StringResource(R.string.sso_passkey_management_text_list_title)
                            .asString(context)
                    ).copy(
                        color = theme.sys.colour.content_primary.color(),
                        style = theme.sys.typescale.body_text_medium.textStyle()
                    )
                )
                // The weighted spacer takes all spare width in the row, which pushes the add
                // action to the end edge; its 1dp height does not make the row taller.
                Spacer(modifier = Modifier.weight(1f).height(1.dp))

                // The clickable modifier sits on the action text itself, so only this label is a
                // tap target, and tapping it calls onAddPasskeyClicked.
                TextView(
                    TextView.Model.Default(
                        text = UiText.StringResource(R.string.sso_passkey_management_text_list_action)
                            .asString(context)
                    ).copy(
                        modifier = Modifier.clickable { onAddPasskeyClicked.invoke() },
                        color = theme.sys.colour.interactive_link.color(),
                        style = theme.sys.typescale.sub_body_text.textStyle()
                    )
                )
            }

            Spacer(modifier = Modifier.height(12.dp).fillMaxWidth())

            // The count of four placeholder rows is fixed and does not depend on how many passkeys
            // will load.
            repeat(4) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A 48dp square with medium corners holds the place of each entry's leading
                    // image.
                    SkeletonLoaderView(
                        width = 48.dp, height = 48.dp,
                        shape = theme.sys.shape.corner.medium.toShape(),
                        playAnimation = true,
                    )

                    Spacer(modifier = Modifier.height(1.dp).width(10.dp))

                    // The text bars are 16 + 8 + 16 = 40dp tall and top-aligned, so the 48dp block
                    // sets each row's height.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SkeletonLoaderView(
                            width = 144.dp, height = 16.dp, shape = theme.sys.shape.corner.small.toShape(),
                            playAnimation = true
                        )

                        Spacer(modifier = Modifier.height(8.dp).fillMaxWidth())

                        SkeletonLoaderView(
                            width = 90.dp, height = 16.dp, shape = theme.sys.shape.corner.small.toShape(),
                            playAnimation = true
                        )
                    }

                }
                // This spacer follows every row, including the last, so each placeholder takes 48
                // + 30 = 78dp.
                Spacer(modifier = Modifier.height(30.dp).fillMaxWidth())
            }
        }
    }
}
