package com.lannotix.chat.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.clicks.StickersChangeHandler
import app.ui.clicks.StickersLazyProvider
import app.ui.clicks.StickersResultObserver
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentGifsBottomSheetBinding
import com.lannotix.chat.ui.adapters.StickersAdapter
import com.lannotix.chat.ui.adapters.StickersSelectionAdapter
import com.lannotix.chat.ui.decorators.GifsDecorator
import com.lannotix.chat.viewmodel.StickersViewModel
import com.lannotix.phoenix.extensions.hide
import com.lannotix.sso.account.models.Sticker
import com.lannotix.sso.account.models.Stickers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Bottom sheet that shows a four-column sticker grid, with a horizontal selection row above it in
 * the default mode.
 */
class StickersBottomSheetFragment :
    BottomSheetDialogFragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val viewModel by sharedViewModel<StickersViewModel>()
    var binding: FragmentGifsBottomSheetBinding? = null

    fun fetchViewModel() = viewModel

    /**
     * The grid's edge and item spacings, in whole pixels.
     */
    private val horizontalSpacing by lazy(StickersLazyProvider(this, 0) as () -> Int)

    private val verticalSpacing by lazy(StickersLazyProvider(this, 1) as () -> Int)

    /**
     * The span count 4 must stay equal to the column count given to GifsDecorator.
     */
    private val gridLayoutManager by lazy(StickersLazyProvider(this, 2) as () -> GridLayoutManager)

    /**
     * True when opened with a non-empty "comingFrom" argument (the group photo's preset stickers).
     */
    val isPresetPhotoMode = lazy(StickersLazyProvider(this, 3) as () -> Boolean)

    /**
     * A tapped sticker goes to presetClickListener, which hands it on and closes the sheet.
     */
    val stickersAdapter = lazy(StickersLazyProvider(this, 4) as () -> StickersAdapter)

    /**
     * In preset mode comingFromSelectionListener replaces selectionListener.
     */
    val selectionAdapter = lazy(StickersLazyProvider(this, 5) as () -> StickersSelectionAdapter)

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
            behavior.skipCollapsed = true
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
        // Each mode observes only its own stickers (the view model reloads both while the packs are
        // observed), so the other set never replaces the grid.
        if (isPresetPhotoMode.value) viewModel.staticStickersImmutableLiveData.observe(this, staticStickersObserver)
        else viewModel.stickersImmutableLiveData.observe(this, stickersObserver)

        binding?.run {
            closeIcon.setOnClickListener { dismiss() }
            gifsRecyclerView.run {
                adapter = stickersAdapter.value
                layoutManager = gridLayoutManager
                addItemDecoration(
                    GifsDecorator(
                        4,
                        horizontalSpacing,
                        verticalSpacing
                    )
                )
            }
            gifSelectionRecyclerView.run {
                adapter = selectionAdapter.value
                layoutManager = LinearLayoutManager(
                    requireContext(), LinearLayoutManager.HORIZONTAL, false
                )
            }

            // Preset mode hides the selection row, fetches static stickers and blocks cancelling,
            // so the close icon is the way out.
            if (isPresetPhotoMode.value) {
                gifSelectionRecyclerView.hide()
                titleSelectionText.text =
                    getString(R.string.chat_btn_choose_preset_photo)
                rootLayout.background =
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
     * The sticker packs fill the selection row and show the first pack; the static packs show as
     * one flat list.
     */
    private val stickersObserver = StickersResultObserver(this, 0)

    private val staticStickersObserver = StickersResultObserver(this, 1)

    /**
     * A tapped sticker becomes the selected sticker, and the sheet closes.
     */
    val presetClickListener = StickersChangeHandler(this, 2) as (Sticker) -> Unit

    /**
     * A tapped pack is marked selected and its stickers shown.
     */
    val selectionListener = StickersChangeHandler(this, 0) as (Stickers) -> Unit

    val comingFromSelectionListener = StickersChangeHandler(this, 1) as (Stickers) -> Unit

}
