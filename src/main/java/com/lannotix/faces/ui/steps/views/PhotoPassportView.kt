/*
 * Shows a photo, a passport image and a match-status area, switching which view groups are
 * visible. The init block reads the custom attributes once, applies photo-only, passport-only or a
 * match state, then sets the chip text. Afterwards callers update it through the public methods,
 * which all act on the shared binding.
 */
package com.lannotix.faces.ui.steps.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.invisibile
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.show
import com.lannotix.faces.R
import com.lannotix.faces.databinding.ViewPhotoPassportBinding
import com.lannotix.phoenix.extensions.setTextOrHide

class PhotoPassportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout and are reached only through this binding.
     */
    private val binding = ViewPhotoPassportBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.PhotoPassportView, 0, 0).apply {
            val showOnlyPhoto: Boolean
            val showOnlyPassport: Boolean
            val matchingState: Int
            val chipText: String
            try {
                showOnlyPhoto = this.getBoolean(R.styleable.PhotoPassportView_onlyPhoto, false)
                showOnlyPassport =
                    this.getBoolean(R.styleable.PhotoPassportView_onlyPassport, false)
                matchingState =
                    this.getInt(R.styleable.PhotoPassportView_matchState, 0)
                chipText = this.getString(R.styleable.PhotoPassportView_chipText)  ?: "Passport"
            } finally {
                // Recycling in finally returns the typed array even if a getter throws.
                recycle()
            }

            // onlyPhoto wins: with both flags true only the photo group shows, and matchState is
            // applied only when both flags are false.
            if (showOnlyPhoto) showOnlyPhoto()
            else if (showOnlyPassport) showOnlyPassPort()
            else handleMatchingState(matchingState)

            // Runs in every branch, so the chip text is set even when the passport group is
            // hidden.
            setSolleBexChipText(chipText)

            invalidate()
            requestLayout()
        }
    }

    // 1 = matching complete, 2 = not matched, 3 = verified, any other value shows loading
    fun handleMatchingState(state: Int) {
        // States 1 to 3 all hide the loading group and show the line and state icon; 1 and 3 share
        // the success icon, and only 3 sets the blue shield and blue text.
        when (state) {
            1 -> {
                binding.loadingGroup.hide()
                binding.lineView.show()
                binding.shieldImage.show()
                binding.stateImage.show()
                binding.stateImage.setImageResource(R.drawable.ic_match_success)
                val title = context.getString(R.string.faces_matching_complete)
                binding.stateText.setText(title)
                binding.stateText.setTextColor(
                    ContextCompat.getColor(context, R.color.black)
                )
            }
            2->{
                binding.loadingGroup.hide()
                binding.lineView.show()
                binding.shieldImage.hide()
                binding.stateImage.show()
                binding.stateImage.setImageResource(R.drawable.ic_match_fail)
                val textColor = ContextCompat.getColor(context, R.color.red_error)
                binding.stateText.setTextColor(textColor)
                val title = context.getString(R.string.faces_not_matched)
                binding.stateText.setText(title)
            }
            3->{
                binding.loadingGroup.hide()
                binding.lineView.show()
                binding.shieldImage.show()
                // Only this branch assigns a shield drawable, so state 1 shows whatever drawable
                // the shield already holds.
                binding.shieldImage.setImageResource(R.drawable.ic_shield_blue)
                binding.stateImage.show()
                binding.stateImage.setImageResource(R.drawable.ic_match_success)
                val title = context.getString(R.string.faces_verified)
                with(binding.stateText){
                    setText(title)
                    setTextColor(getColorCompat(R.color.color_2F73D2))
                }
            }
            else -> {
                // stateText is left untouched, so it keeps the text and colour of an earlier
                // state.
                binding.loadingGroup.show()
                binding.lineView.invisibile()
                binding.shieldImage.hide()
                binding.stateImage.hide()
            }
        }
    }

    fun setPassportImage(bitmap: Bitmap?) {
        // A null bitmap leaves the current image in place; setPhotoImage and setSolleBexChipText
        // skip null the same way.
        bitmap?.let {
            binding.passportImage.setImageBitmap(it)
        }
    }

    fun setPhotoImage(bitmap: Bitmap?) {
        bitmap?.let {
            binding.photoImage.setImageBitmap(it)
        }
    }

    fun setSolleBexChipText(text: String?) {
        text?.let { binding.passportText.setText(it) }
    }

    /**
     * No branch of handleMatchingState shows stateText, photoGroup or passportGroup, so calling it
     * after this or showOnlyPhoto does not restore the full layout.
     */
    fun showOnlyPassPort() {
        binding.photoGroup.hide()
        binding.passportGroup.show()
        binding.lineView.hide()
        binding.stateImage.hide()
        binding.shieldImage.hide()
        binding.stateText.hide()
        binding.loadingGroup.hide()
    }

    fun showOnlyPhoto() {
        binding.photoGroup.show()
        binding.passportGroup.hide()
        binding.lineView.hide()
        binding.stateImage.hide()
        binding.shieldImage.hide()
        binding.stateText.hide()
        binding.loadingGroup.hide()
    }

    fun updateLoadingText(loadingDesc: String?) {
        binding.loadingDesc.setTextOrHide(loadingDesc)
        binding.loadingTitle.apply {
            // The title uses faces_matching_for when loadingDesc.isSet() is true and
            // faces_matching otherwise.
            setText(
                if (loadingDesc.isSet())
                    resources.getString(R.string.faces_matching_for)
                else
                    resources.getString(R.string.faces_matching)
            )
        }
    }
}
