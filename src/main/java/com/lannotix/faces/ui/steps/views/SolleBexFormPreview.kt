/*
 * Wraps a PhotoPassportView in a preview layout: the init block forwards the matchState attribute
 * to it, and a data-binding adapter pushes a SolleBexForm into the binding and picks the chip text
 * from the form's document type.
 */
package com.lannotix.faces.ui.steps.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.lannotix.faces.R
import com.lannotix.faces.SolleBexForm
import com.lannotix.faces.databinding.LayoutSolleBexPreviewBinding

class SolleBexFormPreview @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Public so that setFormStatusPreview can assign solleBexForm on it.
     */
    var binding: LayoutSolleBexPreviewBinding = LayoutSolleBexPreviewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.PassportFormPreview,
            defStyle, 0
        ).apply {
            try {
                binding.photoPassportView.apply {
                    // Without the attribute the default 1 reaches handleMatchingState, which shows
                    // the matching-complete state.
                    val states = getInteger(
                        R.styleable.PassportFormPreview_matchState,
                        1
                    )

                    handleMatchingState(states)
                }
            } catch (e: Throwable) {
                // a failure while applying the match state is ignored
            }
            // Called after the try/catch, so the typed array is recycled whether or not applying
            // the state threw.
            recycle()
            invalidate()
            requestLayout()
        }
    }

    companion object {
        @BindingAdapter("app:setFormStatusPreview")
        @JvmStatic
        fun setFormStatusPreview(solleBexFormPreview: SolleBexFormPreview, solleBexForm: SolleBexForm?) {
            // A null form leaves the preview unchanged.
            solleBexForm?.let {
                solleBexFormPreview.binding.setSolleBexForm(it)

                val context = solleBexFormPreview.context

                // Only P selects the passport string; any other docTypeView value gets the
                // national ID string.
                if (it.docTypeView == "P") {
                    solleBexFormPreview.binding.photoPassportView.setSolleBexChipText(context.getString(R.string.faces_passport))
                } else {
                    solleBexFormPreview.binding.photoPassportView.setSolleBexChipText(context.getString(R.string.faces_doc_national_id))
                }
            }
        }
    }
}
