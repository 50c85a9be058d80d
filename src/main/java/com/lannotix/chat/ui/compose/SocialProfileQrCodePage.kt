/*
 * Renders a full-screen page that shows a social profile with a QR code bitmap inside a profile
 * card, with a header offering close and share. On first composition it makes the hosting
 * activity's window draw under a transparent status bar. When the page leaves composition it
 * restores the saved status bar colour and resets the other window settings to fixed values. Each
 * name part, the nickname, job position and company name appear only when non-empty, and the QR
 * image only when a bitmap is given. Close and share taps go straight to the caller's callbacks.
 */
package com.lannotix.chat.ui.compose

import unnamed.ComposeNodeHelper
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import android.view.WindowInsetsController
import app.ui.callbacks.captionTextMediumStyle
import app.ui.callbacks.heading3TextStyle
import callbacks.spacing20Px
import callbacks.spacing50Px
import app.ui.lambdas.Helpers
import coil.compose.rememberAsyncImagePainter
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.sso.account.models.LifeProfile

@Composable
fun SocialProfileQrCodePage(
    socialProfileState: LifeProfile,
    bitmap: Bitmap?,
    onCloseClicked:() -> Unit,
    onShareClicked: () -> Unit
) {
    val context = LocalContext.current
        // immerse view
        val activity = context as? Activity
        // If the context is not an Activity, activity and window are null, and every window step
        // below is skipped through the safe calls.
        val window = activity?.window
        // Remembered once on first composition, so it keeps the colour from before this page
        // changed it; the transparent colour set later never overwrites it on recomposition.
        val previousStatusBarColor = remember { window?.statusBarColor }

        // Keyed on Unit, so this runs once each time the page enters composition, not on
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            // Passing the same value as flags and mask sets only FLAG_LAYOUT_NO_LIMITS and leaves
            // other window flags alone.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            // Content now draws behind the system bars; the header's statusBarsPadding keeps its
            // icons below the status bar.
            window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
            // API 30 and above use WindowInsetsController; older versions fall back to
            // systemUiVisibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A value of 0 with APPEARANCE_LIGHT_STATUS_BARS as the mask clears that
                // appearance bit.
                window?.decorView?.windowInsetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                // Request light status bar icons
                window?.let {
                    // Sets the same appearance through the compat controller, with
                    // isAppearanceLightStatusBars false.
                    WindowCompat.getInsetsController(
                        it,
                        it.decorView
                    )
                }?.isAppearanceLightStatusBars = false
            } else {
                // Fallback for older Android versions
                window?.decorView?.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            // Made transparent so the card's background shows through behind the status bar.
            window?.statusBarColor = Color.Transparent.toArgb()
        }

        // Keyed on Unit, so onDispose runs once, when the page leaves composition.
        DisposableEffect(Unit) {
            // Restores the saved status bar colour; otherwise sets fixed values rather than saved
            // ones: decor fits system windows again and the no-limits flag is cleared. Below API 30
            // this also sets LIGHT_STATUS_BAR.
            onDispose {
                // With no window, nothing is restored.
                window?.let {
                    WindowCompat.setDecorFitsSystemWindows(it, true)
                    it.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    if (previousStatusBarColor != null) it.statusBarColor = previousStatusBarColor
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Passing APPEARANCE_LIGHT_STATUS_BARS as both value and mask sets that
                        // bit, whatever it was before the page opened.
                        it.decorView.windowInsetsController?.let { controller -> controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) }
                    } else {
                        // This assignment replaces the whole flag set, so LAYOUT_FULLSCREEN set on
                        // entry is dropped.
                        it.decorView.systemUiVisibility =
                            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    }
                }
            }
        }

    Scaffold(
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding(),
                style = HeaderView.Style.IMMERSE,
                startIcon = HeaderView.Action(iconModel = IconView.Model(icon = Helpers.closeIcon()), onClick = onCloseClicked),
                actions = listOf(HeaderView.Action(iconModel = IconView.Model(icon = ThemeRegistry.icon.main.social.share), onClick = {
                    onShareClicked()
                }))
            )
        }
    ) { paddingValues ->
        val topPadding = paddingValues.calculateTopPadding()
        // The same registry supplies all spacing, colours and text styles below.
        val theme = ThemeRegistry

        // isSuperPlusUser == true turns a null value into false before it is passed on.
        SocialProfileCard(socialProfileState.avatar, socialProfileState.backgroundImage, {

            // Top padding is a fixed 80 dp; the other three sides use the theme's spacing50 value.
            Box(
                modifier = Modifier
                    .padding(
                        top = 80.dp,
                        start = Dp(spacing50Px(theme)),
                        end = Dp(spacing50Px(theme)),
                        bottom = Dp(spacing50Px(theme))
                    )
                    .wrapContentSize()
                    .background(color(theme.sys.colour.container_none)),

                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // First and last name sit side by side in one row.
                    Row (
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                    ){
                        // The trailing space separates the names; for "Ana" and "Lee" the row
                        // reads "Ana Lee". If the first name is empty, the last name shows alone
                        // with no leading space.
                        if (!socialProfileState.firstName.isNullOrEmpty()) TextView(
                            text = "${socialProfileState.firstName} ",
                            color = ComposeNodeHelper.primaryTextColor(theme),
                            style = heading3TextStyle(theme)
                        )
                        if (!socialProfileState.lastName.isNullOrEmpty()) TextView(
                            text = "${socialProfileState.lastName}",
                            color = ComposeNodeHelper.primaryTextColor(theme),
                            style = heading3TextStyle(theme)
                        )
                    }

                    // This gap is always added, even when both names are empty.
                    Spacer(Modifier.padding(bottom = Dp(theme.ref.space.spacing20.px.toFloat())))
                    if (!socialProfileState.nickname.isNullOrEmpty()) {

                        // The nickname is shown with an "@" prefix, so "ana" becomes "@ana".
                        TextView(
                            text = "@${socialProfileState.nickname}",
                            color = ComposeNodeHelper.primaryTextColor(theme),
                            style = textStyle(theme.sys.typescale.heading_4)
                        )
                    }

                    // The spacer sits inside the condition, so no gap is left when the job
                    // position is missing.
                    if (!socialProfileState.socialJobPosition.isNullOrEmpty()) {

                        Spacer(Modifier.padding(bottom = Dp(spacing20Px(theme))))
                        TextView(
                            text = "${socialProfileState.socialJobPosition}",
                            color = color(theme.sys.colour.content_secondary),
                            style = captionTextMediumStyle(theme)
                        )
                    }
                    // The company name gets its own smaller spacing10 gap, again only when it is
                    // present.
                    if (!socialProfileState.socialCompanyName.isNullOrEmpty()) {
                        Spacer(Modifier.padding(bottom = Dp(Helpers.spacing10Px(theme).toFloat())))
                        TextView(
                            text = "${socialProfileState.socialCompanyName}",
                            color = color(theme.sys.colour.content_secondary),
                            style = captionTextMediumStyle(theme)

                        )
                    }
                    // The box is always 281 dp square, so it reserves that space even when no
                    // bitmap is given.
                    Box(modifier = Modifier.size(281.dp)) {
                        if (bitmap != null) {
                            Spacer(Modifier.padding(bottom = Dp(spacing50Px(theme))))
                            // The painter is built from the bitmap and drawn at the same 281 dp
                            // size as its box.
                            ImageView(
                                Modifier
                                    .size(281.dp)
                                    .paint(rememberAsyncImagePainter(bitmap))
                            )
                        }
                    }

                }
            }
        }, socialProfileState.isSuperPlusUser == true, true, socialProfileState.firstName )
    }
}
