/*
 * Routes taps on the chat settings screen by caseIndex: back navigation, theme, wallpaper, font
 * and, for any other index, social profile editing. The theme and wallpaper screens open through
 * AccountHelper.bridge. They receive fragment fields that ChatSettingsHandler fills in when theme
 * and wallpaper data arrive.
 */
package app.account

import androidx.navigation.fragment.findNavController
import com.lannotix.account.AccountHelper
import com.lannotix.account.R
import com.lannotix.account.fragments.ChatSettingsFragment
import com.lannotix.account.fragments.ChatSettingsFragmentDirections
import com.lannotix.chat.util.Utils

/**
 * Handles [ChatSettingsFragment] click actions, selected by [caseIndex].
 */
class ChatSettingsClickAction(
    val fragment: ChatSettingsFragment,
    val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {

        when (caseIndex) {
            0 ->
        {
                fragment.findNavController().navigateUp()
            }
            1 ->
        {
                // The tracked label is the localized title lowercased, so it depends on the device
                // language. Tracking happens even when bridge is null and nothing opens.
                fragment.chatAnalytics.trackChatSettingsTap(fragment.getString(R.string.theme_title).lowercase())
                AccountHelper.bridge?.openChatThemeSelectionFragment(
                    fragment, fragment.channelName.toString()
                )
            }
            2 ->
        {
                fragment.chatAnalytics.trackChatSettingsTap(fragment.getString(R.string.chat_wallpaper).lowercase())
                // wallpaperId, wallpaperUrl and bubbleColor come from text, draftText and
                // channelUrl. ChatSettingsHandler cases 3 and 2 set those fields when a wallpaper
                // or theme loads.
                AccountHelper.bridge?.openChatPreviewFragment(
                    fragment = fragment,
                    channelId = fragment.channelId,
                    wallpaperId = fragment.text,
                    wallpaperUrl = fragment.draftText,
                    bubbleColor = fragment.channelUrl,
                )
            }
            3 ->
        {
                fragment.chatAnalytics.trackChatSettingsTap(fragment.getString(R.string.chat_font).lowercase())
                fragment.findNavController().navigate(ChatSettingsFragmentDirections.actionToFontSettings())
            }
            else ->
        {
                // When isRNSocialProfileEnabled is true, the bridge opens its edit screen.
                // Otherwise the navigation graph goes to EditSocialProfileFragmentV2.
                if (Utils.isRNSocialProfileEnabled()) {
                    AccountHelper.bridge?.openRNSocialEditFragment(fragment)
                } else {
                    fragment.findNavController().navigate(
                        ChatSettingsFragmentDirections.actionToEditSocialProfileFragmentV2()
                    )
                }

            }
        }
    }
}
