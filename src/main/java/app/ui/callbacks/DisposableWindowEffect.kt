/*
 * Supplies the dispose callback for a window-bound DisposableEffect, picking a page-specific
 * handler by caseIndex; the scope is not read and each call builds a new result from the stored
 * window.
 */
package app.ui.callbacks

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.lannotix.account.ui.socialprofile.PublicSocialProfilePageV2OnDispose
import com.lannotix.chat.ui.compose.SocialProfileQrCodePageOnDispose

class DisposableWindowEffect(
    @JvmField val window: Window,
    @JvmField val caseIndex: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Only 0 selects the public profile handler; every other value, negative ones included,
        // selects the QR code page handler.
        return when (caseIndex) {
            0 -> PublicSocialProfilePageV2OnDispose(window)
            else -> SocialProfileQrCodePageOnDispose(window)
        }
    }
}
