/*
 * Shows a mini app's onboarding screen and a FAQ entry in its overflow menu. onCreate copies the
 * navigation arguments into the activity-scoped MiniAppViewModel, may navigate straight to the
 * terms screen, and asks the view model to load the mini app. onViewCreated then binds the layout
 * and fills the image and title from miniappLiveData.
 */
package com.lannotix.miniapps.ui.naluri

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreActionBottomSheetDirections
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.safeNavigate
import com.lannotix.miniapps.R
import com.lannotix.miniapps.databinding.FragmentNaluriMiniAppBinding
import org.koin.android.ext.android.inject

class MiniAppFirstFragment : BaseFragment<FragmentNaluriMiniAppBinding>() {
    /**
     * Shared by every fragment of the hosting activity that asks for it, so the url set here
     * outlives this fragment.
     */
    private val viewModel by activityViewModels<MiniAppViewModel>()

    val analyticsWrapper by inject<AnalyticsWrapper>()
    val args by navArgs<MiniAppFirstFragmentArgs>()

    override val layoutId: Int get() = R.layout.fragment_naluri_mini_app

    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
        if (args.URL.isSet()) {
            viewModel.url = args.URL
        }
        // id 2 is the GameSnacks mini app
        if (args.id == 2) {
            // This navigation runs before the view exists, and onViewCreated then skips all
            // binding for this id.
            findNavController().safeNavigate(MiniAppFirstFragmentDirections.actionNaluMiniAppFragmentToFragmentTermsAndCondition())
            if (args.id == 2) {
                analyticsWrapper.trackMiniAppGetStartedGameSnack()
            }
        }
        context?.let { viewModel.setUpMiniApp(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_more_actions, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.more -> {
                // Registered before the sheet opens so that a tap reaches it; only action id 1000,
                // built below, is handled.
                baseActivity()?.setMoreActionBottomSheetEvents(object :
                    MoreActionBottomSheet.MoreActionBottomSheetEvents() {
                    override fun onClickAction(item: ActionModel) {

                        when (item.id) {
                            1000 -> {
                                context?.let {
                                    // Skipped when the bridge is null; a missing mini app or
                                    // faqUrl passes an empty string.
                                    CoreWebViewFragment.webViewModulesBridge?.open(
                                        it,
                                        viewModel.miniappLiveData.value?.faqUrl.orEmpty(),
                                        getString(com.lannotix.miniapps.R.string.frequently_ask_questions)
                                    )
                                }
                            }
                        }
                    }
                })

                // The id must stay 1000 to match onClickAction above.
                val moreActionModel = MoreActionModel(
                    title = getString(R.string.txt_more), actions = arrayListOf(
                        ActionModel(
                            id = 1000,
                            name = getString(R.string.frequently_ask_questions)
                        )
                    )
                )
                findNavController().navigate(
                    MoreActionBottomSheetDirections.actionToMoreActionBottomSheet(
                        moreActionModel
                    )
                )
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every other id, including 0 from a bundle without an id key.
        if (args.id != 2) {
            binding?.apply {
                // Inside apply the bare name is the binding's variable, so the fragment's view
                // model needs this@MiniAppFirstFragment.
                viewModel = this@MiniAppFirstFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }
            binding?.onBoardingButton?.setOnClickListener {
                findNavController().safeNavigate(MiniAppFirstFragmentDirections.actionNaluMiniAppFragmentToFragmentTermsAndCondition())
            }
            // LiveData hands a new observer its current value, so a mini app posted in onCreate
            // still arrives here even if it came first.
            viewModel.miniappLiveData.observe(viewLifecycleOwner) { miniApp ->
                binding?.miniAppsImage?.load(miniApp.onBoardingImage)
                binding?.onBoardingTitle?.text = miniApp.onBoardingTitle
            }
        }
    }
}
