/*
 * Shows a mini app's terms and conditions using a MiniAppViewModel shared with the host activity.
 * Once the view exists, the binding receives the view model and the allow and deny buttons get
 * listeners. An observer on the mini app live data then makes the highlighted terms open the
 * privacy page and fills the permission list. Back presses pop to NaluMiniAppFragment. For view
 * model id 2 that fragment is popped as well, and the overflow menu is not offered. The menu's one
 * action opens the FAQ page from a bottom sheet.
 */
package com.lannotix.miniapps.ui.naluri

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreActionBottomSheetDirections
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.setClickableString
import com.lannotix.miniapps.R
import com.lannotix.miniapps.databinding.FragmentTermsAndConditionBinding
import ui.terms.TermsConditionClickListener
import org.koin.android.ext.android.inject

class FragmentTermsAndCondition : BaseFragment<FragmentTermsAndConditionBinding>() {

    /**
     * activityViewModels scopes the view model to the activity, so fragments in the same activity
     * share one instance.
     */
    private val viewModelLazy = activityViewModels<MiniAppViewModel>()
    val viewModel get() = viewModelLazy.value

    val analyticsWrapper: AnalyticsWrapper by inject()

    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When inclusive is true, NaluMiniAppFragment itself is removed too. When it is false,
            // popping stops with that fragment on top.
            if (viewModel.id == 2) {
                findNavController().popBackStack(R.id.NaluMiniAppFragment, true)
            } else {
                findNavController().popBackStack(R.id.NaluMiniAppFragment, false)
            }
        }
    }

    companion object {
        var miniAppsBridge: MiniAppsBridge? = null
    }

    override val layoutId: Int get() = R.layout.fragment_terms_and_condition

    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a view model id other than 2 turns the menu on, so onCreateOptionsMenu and
        // onOptionsItemSelected run only in that case.
        if (viewModel.id != 2) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_more_actions, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.more -> {
                // The click handler is registered on the activity before the sheet is opened
                // below. Id 1000 matches the one action put into the sheet, and any other id does
                // nothing.
                baseActivity()?.setMoreActionBottomSheetEvents(object : MoreActionBottomSheet.MoreActionBottomSheetEvents() {
                    override fun onClickAction(item: ActionModel) {
                        when (item.id) {
                            1000 -> {
                                context?.let { context ->
                                    CoreWebViewFragment.webViewModulesBridge?.open(context,
                                        (viewModel.miniappLiveData.value?.faqUrl ?: ""),
                                        getString(R.string.frequently_ask_questions))
                                }
                            }
                            else -> {
                                // no-op.
                            }
                        }
                    }
                })

                findNavController().navigate(MoreActionBottomSheetDirections.actionToMoreActionBottomSheet(
                    MoreActionModel(
                        getString(R.string.txt_more),
                        arrayListOf(
                            ActionModel(1000, getString(R.string.frequently_ask_questions)))))
                )
                // Returning true marks the item as handled, and any other item returns false.
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            viewModel = this@FragmentTermsAndCondition.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Both buttons use the same listener class and differ only in the third argument: 0 for
        // allow, 1 for deny.
        binding?.let { binding ->
            binding.buttonSideBySide.btnAllow.setOnClickListener(TermsConditionClickListener(binding, this, 0))
            binding.buttonSideBySide.btnDeny.setOnClickListener(TermsConditionClickListener(binding, this, 1))
        }

        // The observer is bound to the view lifecycle. A null mini app is skipped; the terms'
        // highlighted words are made clickable and the mini app's permissions listed.
        viewModel.miniappLiveData.observe(viewLifecycleOwner) { miniApp ->
            miniApp?.let { app ->
                // The highlighted words open the mini app's privacy page.
                app.tncHighlighted?.let {
                    binding?.tncText?.setClickableString(it) { title ->
                        context?.let { context ->
                            CoreWebViewFragment.webViewModulesBridge?.open(context, app.privacyUrl ?: "", title)
                        }
                    }
                }
                // A new adapter is created on every emission of the live data, so the list always
                // shows the latest permissions.
                binding?.permissionList?.setHasFixedSize(true)
                binding?.permissionList?.isNestedScrollingEnabled = false
                binding?.permissionList?.adapter = PermissionAdapter(app.permissions)
            }
        }
    }
}
