/*
 * Shows the chat font settings screen, with a slider for font size and a text field for the font
 * family, filled from ChatSettingsViewModel LiveData. The observers on the settings response, the
 * font size list and the mediator all redraw through setFontAndSize. That method reads the latest
 * values straight from the view model, so it does not rely on what any one emission carried. A
 * family picked from the bottom sheet and a press of the save button both hand selectedFontFamily
 * to downloadAndSaveFontFile.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.account.FontSettingsClick
import app.account.FontSettingsObserver
import com.lannotix.account.R
import com.lannotix.account.databinding.FragmentFontSettingsBinding
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.model.chat.FontFamily
import com.lannotix.chat.model.chat.FontSize
import com.lannotix.chat.viewmodel.ChatSettingsViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.phoenix.widgets.ToolbarView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class FontSettingsFragment : BaseFragment<FragmentFontSettingsBinding>() {

    val viewModel: ChatSettingsViewModel by viewModel()
    val analytics: ChatAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    override val layoutId = R.layout.fragment_font_settings

    /**
     * This stays null until a family is picked in the sheet, and the save button passes it on as
     * it is, null included.
     */
    var selectedFontFamily: FontFamily? = null
    var selectedFontSize: FontSize? = null
    /**
     * This is a cached family list that createFontListModel fills once and never refreshes.
     */
    val fontList: ArrayList<FontFamily> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observer is tied to the view lifecycle, so it stops when the view is destroyed. The
        // font family and font size lists each get two observers.
        viewModel.chatSettingsResponseImmutableLiveData.observe(viewLifecycleOwner, chatSettingsObserver)
        viewModel.fontFamilyDbLiveData.observe(viewLifecycleOwner, fontFamilyObserver)
        viewModel.fontFamilyDbLiveData.observe(viewLifecycleOwner, FontSettingsObserver(this, 0))
        viewModel.fontSizeListLiveData.observe(viewLifecycleOwner, fontSizeObserver)
        viewModel.fontSizeListLiveData.observe(viewLifecycleOwner, FontSettingsObserver(this, 1))
        // Fires once the chat settings and the font size are both available
        viewModel.mediatorLiveData.observe(viewLifecycleOwner) {
            hideLoadingDialog()
            setFontAndSize()
        }

        binding?.apply {
            toolbarView.apply {
                titlePosition = ToolbarView.TitlePosition.START
                title = this@FontSettingsFragment.context?.getString(R.string.chat_font)
                binding?.backButton?.setOnClickListener { findNavController().popBackStack() }
            }

            btnSave.setOnClickListener {
                viewModel.downloadAndSaveFontFile(selectedFontFamily)
                FontSettingsClick(this@FontSettingsFragment, 1).onClick(it)
            }
        }

    }

    private val fontFamilyObserver = Observer<List<FontFamily>> {
        createFontListModel(it)
    }

    private val fontSizeObserver = Observer<List<FontSize>> {
        setFontAndSize()
    }

    /**
     * Only SUCCESS triggers a redraw; loading and error states are ignored.
     */
    private val chatSettingsObserver = Observer<Resource<*>> {
        when (it.status) {
            Resource.Status.SUCCESS -> setFontAndSize()
            else -> {}
        }
    }

    private fun setFontAndSize() {
        binding?.apply {
            // indexOfFirst gives -1 when no size matches the mediator's size id, and a null list
            // gives 0. coerceIn then pulls the result into the slider range, so with valueFrom 0 a
            // result of -1 becomes 0.
            val sizeIndex = viewModel.fontSizeListLiveData.value?.indexOfFirst { it.id == viewModel.mediatorLiveData.value?.second?.id } ?: 0
            slider.value = sizeIndex.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
            menuField.binding.inputEditText.setText(viewModel.mediatorLiveData.value?.first?.name)
        }
    }

    // Picking a family stores it, downloads its font file and closes the sheet
    fun initFontSpinner(fontFamilies: List<FontFamily>) =
        object : MoreActionBottomSheet.MoreActionBottomSheetEvents() {
            override fun onClickAction(item: ActionModel) {
                // item.id is used as a position in fontFamilies, so action ids must match list
                // positions or this lookup throws.
                selectedFontFamily = fontFamilies[item.id]
                showLoadingDialog()
                viewModel.downloadAndSaveFontFile(selectedFontFamily)
                findNavController().popBackStack()
            }
        }

    private fun createFontListModel(fontFamilies: List<FontFamily>?) {
        // Only the first non-null list is kept; later emissions of fontFamilyDbLiveData leave
        // fontList unchanged.
        if (fontList.isEmpty() && fontFamilies != null) {
            fontList.addAll(fontFamilies)
        }
    }
}
