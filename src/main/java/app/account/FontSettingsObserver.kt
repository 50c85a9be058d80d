/*
 * Reacts to three kinds of live data on the font settings screen, with the mode deciding how the
 * untyped value is cast: 0 a list of font families, 1 a list of font sizes, and anything else a
 * Resource from saving. Families fill the style field and wire its bottom sheet, sizes set up the
 * labelled slider, and the save status drives the loading dialog and a success toast.
 */
package app.account

import androidx.lifecycle.Observer
import com.lannotix.account.R
import com.lannotix.account.fragments.FontSettingsFragment
import com.lannotix.chat.model.chat.FontFamily
import com.lannotix.chat.model.chat.FontSize
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Resource.Status
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionModel
import app.teltezo.listeners.TelteZoClickListener

class FontSettingsObserver(
    private val fragment: FontSettingsFragment,
    private val mode: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> with(fragment) {
                value as List<FontFamily>
                val fontList = ArrayList<ActionModel>()
                value.forEachIndexed() { index, item ->
                    fontList.add(ActionModel(index, name = item.name.toString(), selected = item.isSelected ?: false))
                }
                // The style menu is wired only while no family has been chosen and the list has
                // entries, so later emissions after a selection just refresh the field text.
                if (selectedFontFamily == null && value.isNotEmpty()) {
                    val model = MoreActionModel(getString(R.string.chat_font_style), actions = fontList)
                    baseActivity()?.setMoreActionBottomSheetEvents(initFontSpinner(value))
                    binding?.menuFieldTouch?.setOnClickListener(TelteZoClickListener(5, fragment, model))
                }
                // With no selected entry the first family is shown, and an empty list leaves the
                // field blank.
                val index = value.indexOfFirst { it.isSelected == true }.coerceAtLeast(0)
                binding?.menuField?.binding?.inputEditText?.setText(value.getOrNull(index)?.name?:"")
            }
            1 -> with(fragment) {
                value as List<FontSize>
                binding?.apply {
                    // With one size or none, the slider is left as it is.
                    if (value.size > 1) {
                        slider.valueFrom = 0F
                        slider.valueTo = (value.size - 1).toFloat()
                        slider.setLabeledSlider(value.map { it.name ?: "" }.toTypedArray())
                        // indexOfFirst gives -1 when nothing is selected, which falls back to
                        // position 0; three sizes with the second selected give a range of 0 to 2
                        // and a value of 1.
                        val index = value.indexOfFirst { it.isSelected == true }.toFloat()
                        slider.value = if (index > 0F) index else 0F
                        slider.addOnChangeListener(FontSizeSliderListener(this@with, value))
                    }
                }
            }
            else -> with(fragment) {
                value as Resource<*>
                when (value.status) {
                    Status.SUCCESS -> {
                        hideLoadingDialog()
                        showToast(getString(R.string.account_changes_saved_successfully))
                    }
                    Status.ERROR -> {
                        hideLoadingDialog()
                    }
                    Status.LOADING -> showLoadingDialog()
                    // A null status changes nothing, so the dialog stays as it was.
                    null -> {}
                    else -> {
                        hideLoadingDialog()
                    }
                }
            }
        }
    }
}
