/*
 * Applies the slider position to the font settings preview: it stores the size at that index as
 * the fragment's selection, then resizes the avatar and both sample message texts to match it.
 */
package app.account

import android.util.TypedValue
import com.lannotix.account.fragments.FontSettingsFragment
import com.lannotix.chat.model.chat.FontSize
import com.lannotix.chat.util.Utils
import com.lannotix.phoenix.extensions.setHeight
import com.lannotix.phoenix.extensions.setWidth
import com.google.android.material.slider.Slider

class FontSizeSliderListener(
    private val fragment: FontSettingsFragment,
    private val sizes: List<FontSize>,
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // The slider's value is used as a whole-number index into sizes, so 2.0 picks the third
        // entry.
        fragment.selectedFontSize = sizes[value.toInt()]
        fragment.binding?.apply {
            // Without an avatar size the avatar falls back to 24 dp, and without a value the texts
            // below fall back to 14 sp.
            ivChatroom.setWidth(Utils.dpToPx(fragment.selectedFontSize?.avatarSize ?: 24))
            ivChatroom.setHeight(Utils.dpToPx(fragment.selectedFontSize?.avatarSize ?: 24))
            tvSender.setTextSize(TypedValue.COMPLEX_UNIT_SP, fragment.selectedFontSize?.value?.toFloat() ?: 14f)
            tvReceiver.setTextSize(TypedValue.COMPLEX_UNIT_SP, fragment.selectedFontSize?.value?.toFloat() ?: 14f)
        }
    }
}
