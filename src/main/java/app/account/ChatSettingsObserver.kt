/*
 * Observes LiveData emissions for the chat settings screen, casting each one to Resource and
 * updating the fragment's observable fields and loading dialog. Action 0 handles a wallpaper
 * lookup, action 1 the read-receipt setting, and any other action account profile data. The first
 * two branches select on the ordinal of the resource status and show or hide the loading dialog
 * accordingly. The account branch shows a loading label before checking for success.
 */
package app.account

import androidx.lifecycle.Observer
import com.lannotix.account.R
import com.lannotix.account.fragments.ChatSettingsFragment
import com.lannotix.chat.model.chat.ChatSettingsResponse
import com.lannotix.chat.model.chat.WallpaperByChannelID
import com.lannotix.core.mvvm.Resource
import com.lannotix.sso.account.models.Account

class ChatSettingsObserver(
    private val fragment: ChatSettingsFragment,
    private val action: Int
) : Observer<Any> {
    /**
     * Any emission that is not a Resource throws a ClassCastException here.
     */
    override fun onChanged(resource: Any) {
        val resource = resource as Resource<*>
        var stringBuilder: StringBuilder
        when (action) {
            // 0 – wallpaper result
            0 -> {
                ChatSettingsFragment.INITIAL_INDEX
                // The branch is picked by the status constant's position, not its name, so
                // reordering the Status constants changes behaviour; a null status matches no
                // branch and nothing happens.
                when (resource.status?.ordinal) {
                    0 -> {
                        fragment.hideLoadingDialog()
                        val wallpaper = resource.data as WallpaperByChannelID?
                        val selectedWallpaper = wallpaper?.data
                        // When the wallpaper, its data, id or url is null, calling toString on
                        // null gives the text "null", and that text is stored in text and
                        // draftText.
                        fragment.text = (selectedWallpaper?.id ?: null).toString()
                        fragment.draftText = (selectedWallpaper?.url ?: null).toString()
                        // nameText mirrors text, which holds the wallpaper id, not its URL.
                        fragment.nameText.value = fragment.text
                    }

                    1 -> {
                        fragment.hideLoadingDialog()
                    }

                    2 -> {
                        fragment.hideLoadingDialog()
                    }

                    3 -> {
                        val nameState = fragment.nameText
                        val context = fragment.context
                        // Without a context the label is null, so the state receives the text
                        // "null".
                        val loadingText = if (context == null) null else context.getString(R.string.loading)
                        nameState.value = loadingText.toString()
                        fragment.showLoadingDialog()
                    }
                }
            }

            // 1 – read receipt setting result
            1 -> {
                ChatSettingsFragment.INITIAL_INDEX
                when (resource.status?.ordinal) {
                    0 -> {
                        fragment.hideLoadingDialog()
                        // String?.equals with ignoreCase returns false for a null receiver, so a
                        // missing response or status counts as off; "ON" or "On" counts as on.
                        val value = (resource.data as ChatSettingsResponse?)?.data?.readReceiptStatus
                            .equals("on", true)
                        // The same value goes to the preference helper and to the observable
                        // state, so the two stay in step.
                        fragment.iPreferenceHelper.isEnabledReadReceipt = value
                        fragment.isReadReceiptOn.value = value
                    }

                    1 -> {
                        fragment.hideLoadingDialog()
                    }

                    2 -> {
                        fragment.hideLoadingDialog()
                    }

                    3 -> {
                        fragment.showLoadingDialog()
                    }
                }
            }

            // 2 – account data
            else -> {
                ChatSettingsFragment.INITIAL_INDEX
                // Every emission first sets both labels to the loading text, and only a SUCCESS
                // status overwrites them, so other statuses leave the loading text in place.
                val wallpaperNameState = fragment.wallpaperName
                val wallpaperContext = fragment.context
                val wallpaperLoadingText = if (wallpaperContext == null) null else wallpaperContext.getString(R.string.loading)
                wallpaperNameState.value = wallpaperLoadingText.toString()
                val themeNameState = fragment.themeName
                val themeContext = fragment.context
                val themeLoadingText =
                    if (themeContext == null) null else themeContext.getString(R.string.loading)


                themeNameState.value = themeLoadingText.toString()
                if (resource.status === Resource.Status.SUCCESS) {
                    val lifeProfile = (resource.data as Account?)?.lifeProfile
                    fragment.subtitle.value = (lifeProfile?.avatar ?: "")
                    // A null nickname gives the text "@null".
                    fragment.wallpaperName.value = "@" + lifeProfile?.nickname

                    val str2 = ""
                    // A missing name part becomes empty and the trim removes the leftover space:
                    // first "Ana" with last null gives "Ana ", trimmed to "Ana", and both null
                    // give "".
                    stringBuilder = StringBuilder()
                    stringBuilder.append(lifeProfile?.firstName ?: str2)
                    stringBuilder.append(" ")
                    stringBuilder.append(lifeProfile?.lastName ?: str2)
                    fragment.themeName.value = stringBuilder.toString().trim()
                }

            }
        }
    }
}
