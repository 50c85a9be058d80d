package com.lannotix.chat.ui.dialog

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentGifsBottomSheetBinding
import com.lannotix.chat.ui.adapters.StickersAdapter
import com.lannotix.chat.ui.adapters.StickersSelectionAdapter
import com.lannotix.chat.ui.decorators.GifsDecorator
import com.lannotix.chat.viewmodel.StickersViewModel
import com.lannotix.core.utils.show
import com.lannotix.phoenix.extensions.hide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.ceil

/**
 * Bottom sheet that shows a four-column sticker grid, with a horizontal selection row above it in
 * the default mode.
 */
class StickersBottomSheetFragment :
    BottomSheetDialogFragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val viewModel by activityViewModels<StickersViewModel>()
    var binding: FragmentGifsBottomSheetBinding? = null

    /**
     * Converts 22dp to pixels and rounds up, so the gap is never narrower than 22dp; at density
     * 2.75 that is 60.5, giving 61.
     */
    private val horizontalSpacing by lazy {
        ceil(
            22 * Resources.getSystem().displayMetrics.density
        ).toInt()
    }

    private val verticalSpacing by lazy {
        ceil(
            19 * Resources.getSystem().displayMetrics.density
        ).toInt()
    }

    /**
     * The span count 4 must stay equal to the column count given to GifsDecorator and to the width
     * divisor for the adapter.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(context, 4) }

    /**
     * Null when the fragment has no arguments, so callers compare with `== true`.
     */
    val isPresetPhotoMode by lazy {
        arguments?.getBoolean(GifsFragment.IS_PHOTO_PRESET_MODE, false)
    }

    /**
     * Each cell gets a quarter of the screen width, so 1080px gives 270px per sticker.
     */
    val stickersAdapter by lazy {
        StickersAdapter(
            resources.displayMetrics.widthPixels / 4,
            horizontalSpacing,
            verticalSpacing,
            StickersAdapter.StickerItemClickListener(viewModel::onStickerItemClicked)
        )
    }

    /**
     * In preset mode presetClickListener replaces gifSelectionListener; the sticker listener is
     * the same in both modes.
     */
    val selectionAdapter by lazy {
        StickersSelectionAdapter(StickersSelectionAdapter.SelectionItemClickListener(
            if (isPresetPhotoMode == true)
                presetClickListener
            else gifSelectionListener, stickerSelectionListener
        ))
    }

    override fun getTheme(): Int {
        return R.style.ChatBottomSheetDialog
    }

    /**
     * Opens fully expanded with dragging off and the collapsed state skipped, so the sheet cannot
     * be dragged to a smaller height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isSkipCollapsed = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGifsBottomSheetBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers reach the views through binding?.run, so an emission is ignored whenever
        // binding is null.
        viewModel.stickersImmutableLiveData.observe(this, stickersObserver)
        viewModel.staticStickersImmutableLiveData.observe(this, staticStickersObserver)

        binding?.run {
            closeIcon.setOnClickListener { dismiss() }
            gifsRecyclerView.run {
                adapter = stickersAdapter
                layoutManager = gridLayoutManager
                addItemDecoration(
                    GifsDecorator(
                        4,
                        horizontalSpacing,
                        verticalSpacing
                    )
                )
            }
            recyclerGifSelection.run {
                adapter = selectionAdapter
                layoutManager = LinearLayoutManager(
                    requireContext(), LinearLayoutManager.HORIZONTAL, false
                )
            }

            // Preset mode hides the selection row, fetches static stickers and blocks cancelling,
            // so the close icon is the way out.
            if (isPresetPhotoMode == true) {
                recyclerGifSelection.hide()
                titleSelectionText.text =
                    getString(R.string.chat_btn_choose_preset_photo)
                rootContainer.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_gif_list)
                closeIcon.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                isCancelable = false
                viewModel.fetchStaticStickers()
            } else {
                viewModel.fetchStickers()
            }

        }

    }

    /**
     * Hides the loader that the selection listeners show before each fetch.
     */
    private val stickersObserver = Observer<List<Sticker>> {
        binding?.run {
            loaderView.hide()
            stickersAdapter.updateItems(it)
        }
    }

    /**
     * Rebuilds the whole selection row on every emission; only the first entry gets true as its
     * last value.
     */
    private val staticStickersObserver = Observer<List<Sticker>> {
        binding?.run {
            loaderView.hide()
            stickersAdapter.updateItems(it)
            selectionAdapter.updateItems(
                listOf(
                    StickerTypeMeta(
                        null,
                        ChatMessage.STICKER_MR_ORON,
                        "" to ContextCompat.getDrawable(requireContext(), R.drawable.ic_mr_oron),
                        true
                    ),
                    StickerTypeMeta(
                        null,
                        ChatMessage.STICKER_AIRILY,
                        "" to ContextCompat.getDrawable(requireContext(), R.drawable.ic_airily),
                        false
                    ),
                    StickerTypeMeta(
                        null,
                        ChatMessage.STICKER_TEEHEEJI,
                        "" to ContextCompat.getDrawable(requireContext(), R.drawable.ic_teeheeji),
                        false
                    ),
                    StickerTypeMeta(
                        null,
                        ChatMessage.STICKER_TOMKKI,
                        "" to ContextCompat.getDrawable(requireContext(), R.drawable.ic_tomkki),
                        false
                    ),
                    StickerTypeMeta(
                        null,
                        ChatMessage.STICKER_BOOKU,
                        "" to ContextCompat.getDrawable(requireContext(), R.drawable.ic_booku),
                        false
                    )
                )
            )
        }
    }

    /**
     * Only the Int is used, as the filter for the static stickers; the Pair is ignored.
     */
    val presetClickListener: (Int, Pair<String, Drawable?>) -> Unit = { resultText, _ ->
        viewModel.fetchStaticStickers(resultText)
        binding?.loaderView?.show()
    }

    /**
     * GIF_FILTER_NONE opens StringPicker instead of fetching. Without an ENTITY_ID argument no
     * fetch happens and the loader stays hidden.
     */
    private val gifSelectionListener: (Int, Pair<String, Drawable?>) -> Unit = { resultText, drawable ->
        if (resultText != ChatMessage.GIF_FILTER_NONE)
            arguments?.getString(GifsFragment.ENTITY_ID)?.let { cliendId ->
                viewModel.fetchGifs(resultText, drawable, cliendId)
                binding?.loaderView?.show()
            }
        else StringPicker.newInstance().show(childFragmentManager, StringPicker.FRAGMENT_TAG)
    }

    private val stickerSelectionListener: (Int, Pair<String, Drawable?>) -> Unit = { resultText, drawable ->
        viewModel.fetchStickers(resultText)
        binding?.run {
            loaderView.show()
            // INITIAL_VALUE (0) shows the preset-photo title; any other value shows the string
            // from the pair.
            titleSelectionText.text = if (INITIAL_VALUE == resultText)
                getString(R.string.chat_btn_choose_preset_photo) else drawable.first
            // Light mode uses the bg_gif_list drawable and a black close icon; dark mode uses
            // dialog_background and a white icon.
            when {
                requireContext().isDarkMode().not() -> rootContainer.background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.bg_gif_list
                    )
                else -> rootContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.dialog_background
                    )
                )
            }

            closeIcon.setColorFilter(
                when {
                    requireContext().isDarkMode().not() -> ContextCompat.getColor(
                        requireContext(), R.color.black
                    )
                    else -> ContextCompat.getColor(requireContext(), R.color.white)
                }
            )
        }

    }

}
