package com.lannotix.galmero

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.compat.SystemApiHelper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.setMargin
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.phoenix.adapters.ContentsViewListener
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.pages.GalmeRoEpisodeReadPageListener
import com.lannotix.phoenix.widgets.ContentsView
import com.lannotix.phoenix.widgets.EpisodeView.Status
import com.lannotix.galmero.databinding.GalmeroEpisodeReadFragmentBinding

class GalmeroEpisodeReadFragment :
    BaseFragment<GalmeroEpisodeReadFragmentBinding>() {

    val viewModel by activityViewModels<GalmeroViewModel>()

    private val navArgs by navArgs<GalmeroEpisodeReadFragmentArgs>()

    private var isFullScreen = false

    var currentEpisodeId: String? = null

    override val layoutId: Int get() = R.layout.galmero_episode_read_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.root?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, _ -> WindowInsetsCompat.CONSUMED }
        }

        val windowRect = Rect().also { rect ->
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
        }

        binding?.toolbar?.setMargin(top = windowRect.top)

        binding?.readEpisodeLayout?.apply {
            setContentsViewListener(object : ContentsViewListener {
                override fun onContentItemClicked(item: ContentsView.Image) {
                    if (isFullScreen || !(this@GalmeroEpisodeReadFragment.binding?.readEpisodeLayout?.contentView as RecyclerView).canScrollVertically(
                            -1
                        )
                    ) {
                        showHideFullScreen(false)
                    } else {
                        showHideFullScreen(true)
                    }
                }
            })
        }

        val recyclerView = binding?.readEpisodeLayout?.contentView as RecyclerView

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> if (!isFullScreen) {
                        binding?.readGuideContainer?.let { guideLayout ->
                            if (guideLayout.isVisible) {
                                guideLayout.visible(false)
                                viewModel.galmeroEpisodeData.let {
                                    it.value = it.value?.copy(showReadGuide = false)
                                }
                            }
                        }
                        showHideFullScreen(true)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                /**
                 * Update episode status once the user scrolled to the bottom of the current episode.
                 * But only update episode status if the episode status not already set as COMPLETED.
                 */
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    val episodeStatusData = viewModel.galmeroEpisodeData.value?.episodes?.find {
                        it.id == currentEpisodeId
                    }?.status

                    if (episodeStatusData != Status.COMPLETED) {
                        currentEpisodeId?.let { id ->
                            viewModel.updateEpisodeStatusData(
                                id,
                                Status.COMPLETED,
                            )
                        }
                    }
                }
            }
        })

        binding?.readEpisodeLayout?.setGalmeRoEpisodeReadPageListener(object :
            GalmeRoEpisodeReadPageListener {
            override fun onEpisodeChanged(episodeId: String) {
                /**
                 * Update episode view count every time when episode changed.
                 * Update episode status to CONTINUE if episode status was NEW,
                 * which indicate the episode start read by user.
                 */
                viewModel.updateViewCountData(episodeId)

                val episodesData = viewModel.galmeroEpisodeData.value
                val episodeTitle = episodesData?.episodes?.find {
                    it.id == episodeId
                }?.title
                val episodeStatus = episodesData?.episodes?.find {
                    it.id == episodeId
                }?.status

                binding?.titleText?.text = episodeTitle

                if (episodeStatus == Status.NEW) {
                    viewModel.updateEpisodeStatusData(episodeId, Status.CONTINUE)
                }

                currentEpisodeId = episodeId
            }
        })

        bindReadData()

        viewModel.galmeroEpisodeData.value?.let { data ->
            data.episodes?.get(navArgs.episodePosition)?.let { episode ->
                binding?.titleText?.text = episode.title
            }
        }

        viewModel.galmeroEpisodeData.value?.let { data ->
            data.showReadGuide.let { value ->
                if (value) binding?.readGuideContainer?.apply { visible(true) }
            }
        }

        binding?.btnBack?.setOnClickListener { parentFragmentManager.popBackStack() }
        binding?.ivShare?.setOnClickListener {
            currentEpisodeId?.let { episodeId ->
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, episodeId)
                }
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }

        if (NetWorkManager.isDisconnected()) {
            binding?.readEpisodeLayout?.hide()
            binding?.toolbar?.hide()
            binding?.readGuideContainer?.hide()
            binding?.layoutNoConnection?.root?.show()
        }

        binding?.layoutNoConnection?.retryButton?.setOnClickListener { parentFragmentManager.popBackStack() }
    }

    fun bindReadData() {
        viewModel.galmeroEpisodeData.value?.let { galmeroEpisodeData ->
            galmeroEpisodeData.episodeReadData?.let { data ->
                binding?.readEpisodeLayout?.setData(
                    data,
                    navArgs.episodePosition,
                    isReversed = true
                )
            }
        }
    }

    fun applyReadWindowStyle() {
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = false

        requireActivity().window.statusBarColor =
            getColorCompat(R.color.color_4C4C50)

        showHideFullScreen(isFullScreen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SystemApiHelper.enableEdgeToEdge(requireActivity().window)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = true

        requireActivity().window.statusBarColor =
            getColorCompat(R.color.white)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.insetsController?.show(WindowInsets.Type.statusBars())
            SystemApiHelper.disableEdgeToEdge(requireActivity().window)
        } else {
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        if (binding?.layoutNoConnection?.root?.visibility != View.VISIBLE) {
            applyReadWindowStyle()
        }
    }

    fun showHideFullScreen(showFullScreen: Boolean) {
        if (showFullScreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window.insetsController?.hide(WindowInsets.Type.statusBars())
                requireActivity().window.insetsController?.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                requireActivity().window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_FULLSCREEN) // hide status bar
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window.insetsController?.show(WindowInsets.Type.statusBars())
            } else {
                requireActivity().window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }

        binding?.toolbar?.apply {
            visible(!showFullScreen)
        }
        binding?.readEpisodeLayout?.bottomBarView?.apply {
            visible(!showFullScreen)
        }

        isFullScreen = showFullScreen
    }
}
