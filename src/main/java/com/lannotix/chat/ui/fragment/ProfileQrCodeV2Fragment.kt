/*
 * Shows a profile QR code page with close and share actions. On first composition it triggers a
 * profile fetch on the activity-scoped view model, then reads the profile state and encodes its
 * URL into a QR bitmap with a logo overlaid. Sharing sends a fixed string plus the URL through the
 * share helper.
 */
package com.lannotix.chat.ui.fragment

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.R
import com.lannotix.chat.ui.compose.SocialProfileQrCodePage
import com.lannotix.chat.util.Utils
import com.lannotix.chat.util.encodeAsQrCodeBitmap
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.getColorCompat
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.models.Theme
import com.lannotix.sso.userInfo.UserInfoViewModel
import org.koin.android.ext.android.inject

class ProfileQrCodeV2Fragment : ThemedFragment() {

    /**
     * Scoped to the activity, so this fragment shares the instance and its profile state with the
     * activity's other fragments.
     */
    private val userInfoViewModel: UserInfoViewModel by activityViewModels()
    val chatAnalytics: ChatAnalytics by inject()
    /**
     * Starting at 0 lets the first tap pass, since the elapsed-realtime clock has already run well
     * past one second.
     */
    private var lastShareTime: Long = 0

    // Ignores repeated taps within one second of the last share
    fun share(url: String?) {
        if (SystemClock.elapsedRealtime() - lastShareTime >= 1000) {
            if (url != null) {
                val message = "${getString(R.string.chat_extra_message_qr)} \n\n$url"
                ShareUtils.shareText(requireActivity(), message)
            }
            // Set even when the URL is null, so a tap with no URL still starts the one-second
            // window.
            lastShareTime = SystemClock.elapsedRealtime()
        }
    }

    @Composable
    override fun ThemedContent(theme: Theme) {
        // The constant key runs the fetch once when this content enters composition, not on each
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            userInfoViewModel.fetchLocalLifeProfileInfo()
        }
        // The !! throws if the state is still null, so a non-null value must be available before
        // first composition.
        val profileList = userInfoViewModel.socialProfileInfo.collectAsStateWithLifecycle().value!!

        // Rebuilt on every recomposition. It stays null when the URL is empty or encoding fails,
        // and the page then gets null.
        var qrCodeBitmap: Bitmap? = null
        val url = profileList.url
        if (!url.isNullOrEmpty()) {
            try {
                // The logo is 100dp against a 500dp code, one fifth of its width.
                val size = Utils.dpToPx(500)
                val logo = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_move_placeholder)
                    ?.toBitmap(Utils.dpToPx(100), Utils.dpToPx(100))

                qrCodeBitmap = url.encodeAsQrCodeBitmap(
                    size,
                    logo,
                    requireContext().getColorCompat(R.color.color_secondary),
                    -1
                )
            } catch (ex: Exception) {
                // Encoding errors are logged, not rethrown, so the page still renders without a
                // bitmap.
                CrashlyticsHolder.logException(ex)
            }
        }

        PhoenixTheme(theme) {
            // Runs on each composition of the themed content, so any loading dialog is dismissed
            // once the page shows.
            hideLoadingDialog()
            SocialProfileQrCodePage(
                socialProfileState = profileList,
                bitmap = qrCodeBitmap,
                onCloseClicked = { findNavController().navigateUp() },
                onShareClicked = {
                    share(profileList.url)
                }
            )
        }
    }
}
