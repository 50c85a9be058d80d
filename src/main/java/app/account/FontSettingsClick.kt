/*
 * Handles the font settings screen's buttons: mode 0 navigates back, and any other mode logs the
 * current choice and then sends the selected font family and size to the view model.
 */
package app.account

import android.view.View
import com.lannotix.account.fragments.FontSettingsFragment
import com.lannotix.chat.model.chat.FontFamilyData
import com.lannotix.chat.model.chat.FontSize
import com.lannotix.chat.model.chat.Weight
import androidx.navigation.fragment.findNavController
import java.util.Locale

class FontSettingsClick(
    private val fragment: FontSettingsFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> with(fragment) {
                findNavController().navigateUp()
            }
            else -> with(fragment) {
                // The second argument joins the family name and the lowercased size name with a
                // pipe, so a family named Serif and a size named LARGE give "Serif|large"; a
                // missing selection appears as the text null.
                analytics.trackUpdateChatSettingsTap(
                    binding?.toolbarView?.title.toString().lowercase(),
                    "${selectedFontFamily?.name}|${
                        selectedFontSize?.name.toString().lowercase(Locale.ROOT)
                    }"
                )
                // Logging happens before the update request, using the toolbar title in lowercase
                // as the first argument.
                viewModel.updateChatSettings(
                    fontFamily = selectedFontFamily?.let {
                        // A null family selection passes null; otherwise the selected family's id,
                        // name and four weight values are copied into a new FontFamilyData.
                        FontFamilyData(
                            id = it.id,
                            name = it.name,
                            weight = Weight(
                                bold = it.bold,
                                medium = it.medium,
                                regular = it.regular,
                                semiBold = it.semiBold
                            )
                        )
                    },
                    fontSize = selectedFontSize?.let {
                        // The size is rebuilt the same way from id, name, value and avatarSize, or
                        // passed as null when nothing is selected.
                        FontSize(
                            id = it.id, name = it.name,
                            value = it.value, avatarSize = it.avatarSize
                        )
                    }
                )
            }
        }
    }
}
