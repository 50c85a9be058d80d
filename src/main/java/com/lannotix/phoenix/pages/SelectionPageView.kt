/*
 * A ConstraintLayout that inflates the selection page layout, with a header, a list of selectable
 * themes and a save button. The init block reads the save-button label from XML attributes and
 * shows the button. Any exception there goes to Phoenix.exceptionListener. Callers then pass a
 * Model and a listener to setData, which fills the list and texts, sets the button's visibility
 * and sends clicks to the listener.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewSelectionPageBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.widgets.SelectionView
import com.lannotix.phoenix.widgets.SelectionsView

class SelectionPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Inflated with attachToParent set to true, so the child views are added to this layout when
     * this property is set, before the init block runs.
     */
    val binding: PhoenixViewSelectionPageBinding = PhoenixViewSelectionPageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        tag = "SelectionPageView"
        var typedArray: TypedArray? = null
        try {

            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_SelectionPageView,
                0,
                0
            )

            // A missing attribute gives an empty label instead of null.
            setSaveButtonText(typedArray.getString(R.styleable.phoenix_SelectionPageView_btnSaveText) ?: "")
            setSaveButtonVisibility(true)
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // The finally block runs even after a failure, so the TypedArray is released and the
            // view refreshed in every case.
            typedArray?.recycle()
            refreshView()
        }
    }

    /**
     * List events and save clicks go to the same listener; calling this again replaces the save
     * button's earlier click listener.
     */
    private fun setClickListener(selectionPageViewListener: SelectionPageViewListener) {
        binding.selectionsView.setListener(selectionPageViewListener)
        binding.saveButton.setOnClickListener { selectionPageViewListener.onSaveButtonClick() }
    }

    private fun setHeaderText(text: String) {
        binding.headerTitle.text = text
    }

    private fun setSaveButtonText(text: String) {
        binding.saveButton.text = text
    }

    private fun setSaveButtonVisibility(visibility: Boolean) {
        if (visibility) {
            binding.saveButton.show()
        } else {
            binding.saveButton.hide()
        }
    }

    /**
     * To set adapter to selectionsview widget
     * @param list list of themes
     */
    fun setAdapter(list: List<SelectionView.Model>, currentThemeId: String?) {

        with(binding.selectionsView) {
            setListLayout(2f)
            setList(list)
            setCurrentThemeId(currentThemeId)
            setHasFixedSize(true)
        }
    }

    /**
     * Set data to selection page view
     * @param model the data that is used to set up the view
     */
    fun setData(
        model: Model,
        selectionPageViewListener: SelectionPageViewListener,
    ) {
        // toList hands the selections view a copy, so later changes to the model's list are not
        // seen by it.
        setAdapter(model.themeList.toList(), model.currentThemeId)
        setSaveButtonText(model.buttonText)
        setHeaderText(model.headerText)
        setSaveButtonVisibility(model.buttonVisibility)
        setClickListener(selectionPageViewListener)
    }

    /**
     * Used for binding the data to the ui
     * @param themeList list of themes
     * @param buttonText button text
     * @param headerText header text
     * @param buttonVisibility button visibility
     * @param currentThemeId selected theme
     */
    data class Model(
        val themeList: List<SelectionView.Model>,
        val buttonText: String,
        val headerText: String,
        val buttonVisibility: Boolean,
        val currentThemeId: String? = null,
    )
}
