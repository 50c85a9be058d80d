/*
 * Shows the credit account screen and keeps it in sync with a view model taken from the fragment's
 * Koin scope. Each time the view is created it logs a view event, starts a credit history fetch,
 * and observes the details LiveData for the view's lifetime, passing every value to a
 * CallbackDispatcher built from this fragment. Swipe-to-refresh repeats the same fetch. The public
 * setters switch between the refresh list, the error view and the empty-transaction views, and do
 * nothing while the binding is null. The "more" menu item first registers a bottom-sheet click
 * handler on the base activity, then navigates with a single FAQ action; clicking that action logs
 * an event and opens the FAQ URL in a web view.
 */
package com.lannotix.ui.menu.creditAccount

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.callbacks3.CallbackDispatcher
import com.lannotix.account.creditAccount.viewModel.CreditAccountViewModel
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentCreditAccountBinding
import org.koin.android.ext.android.getKoinScope
import com.lannotix.core.R as CoreR
import com.lannotix.miniapps.R as MiniappsR

class CreditAccountFragment :
    BaseFragment<FragmentCreditAccountBinding>() {

    override val layoutId: Int get() {
        return R.layout.fragment_credit_account
    }

    /**
     * Looked up on first use, not at construction; viewModel below returns this same instance.
     */
    private val creditAccountViewModel: CreditAccountViewModel by lazy {
        this.getKoinScope().get<CreditAccountViewModel>()
    }

    /**
     * Resolved lazily from the same Koin scope; it records the screen-view and FAQ-click events.
     */
    val analyticsWrapper: AnalyticsWrapper by lazy {
        this.getKoinScope().get<AnalyticsWrapper>()
    }

    /**
     * Method to return toolbar view if available
     * @return [Toolbar] view or null
     */
    override val toolbarView: Toolbar? get() {
        // Null while there is no binding, so callers must handle a missing toolbar.
        binding?.let {
            return it.toolbar
        }
        return null
    }

    /**
     * True hides the refresh layout and shows the error view; false does the reverse.
     */
    fun setErrorVisible(isErrorVisible: Boolean) {
        this.binding?.let { binding ->
            val swipeRefreshLayout = binding.refreshLayout
            val errorStub = binding.errorStub
            if (isErrorVisible) {
                swipeRefreshLayout.hide()
                errorStub.setOnInflateListener { _, inflated ->

                }
                // A stub can be inflated only once, so later calls show the root of the
                // already-inflated view instead.
                if (!errorStub.isInflated) {
                    errorStub.viewStub?.inflate()
                } else {
                    errorStub.binding?.let {
                        it.root.show()
                    }
                }
            } else {
                swipeRefreshLayout.show()
                // If the stub was never inflated, its binding is null and nothing needs hiding.
                errorStub.binding?.let {
                    it.root.hide()
                }
            }
        }
    }

    /**
     * The icon, the message and the "so far" text are always shown or hidden together.
     */
    fun setNoTransactionVisible(isVisible: Boolean) {
        if (isVisible) {
            this.binding?.let { binding ->
                val noTransactionBinding = binding.noTransactionBinding
                val emptyImage = noTransactionBinding.ivEmptyIcon
                emptyImage.show()
                val txtNoTransaction = noTransactionBinding.tvNoTransaction
                txtNoTransaction.show()
                val txtSoFar = noTransactionBinding.tvSoFarText
                txtSoFar.show()
            }
        } else {
            this.binding?.let { binding ->
                val noTransactionBinding = binding.noTransactionBinding
                val emptyImage = noTransactionBinding.ivEmptyIcon
                emptyImage.hide()
                val txtNoTransaction = noTransactionBinding.tvNoTransaction
                txtNoTransaction.hide()
                val txtSoFar = noTransactionBinding.tvSoFarText
                txtSoFar.hide()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's options-menu callbacks below are not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the menu whose R.id.more item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_more_actions, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.more -> {
                // Set before navigating, so that a click in the bottom sheet reaches this handler.
                // The handler ignores which action was clicked and opens the FAQ, since only one
                // action is offered.
                baseActivity()?.setMoreActionBottomSheetEvents(object : MoreActionBottomSheet.MoreActionBottomSheetEvents() {
                    override fun onClickAction(item: ActionModel) {
                        // Does nothing if the fragment is no longer attached, because the context
                        // is then null.
                        context?.let {
                            analyticsWrapper.trackCreditAccountFAQ()
                            CoreWebViewFragment.webViewModulesBridge?.open(
                                    it,
                                    creditAccountViewModel.getFAQUrl(),
                                    getString(MiniappsR.string.frequently_ask_questions),
                            )
                        }
                    }
                })
                // The single ActionModel reuses the menu item's id (R.id.more) together with the
                // FAQ title.
                findNavController().navigate(
                        CreditAccountFragmentDirections.actionCreditFragmentToFaq(
                                MoreActionModel(
                                        getString(MiniappsR.string.txt_more),
                                        arrayListOf(
                                                ActionModel(
                                                        item.itemId,
                                                        getString(MiniappsR.string.frequently_ask_questions),
                                                ),
                                        ),
                                ),
                        ),
                )
                // True marks the selection as handled; any other id returns false, so other
                // handlers still get the event.
                return true
            }
            else -> return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires on every view creation, including a return from the back stack.
        analyticsWrapper.trackCreditAccountView()
        binding?.let { binding ->
            val colorSchemeColors = intArrayOf(
                    ContextCompat.getColor(requireContext(), CoreR.color.color_0D4A25),
            )
            val refreshLayout = binding.refreshLayout
            // Only one color is given, so the refresh spinner stays that single color.
            refreshLayout.setColorSchemeColors(*colorSchemeColors)
            refreshLayout.setOnRefreshListener {
                creditAccountViewModel.fetchCreditHistoryDetails()
            }
        }

        // Starts an initial load every time the view is created, without waiting for a pull to
        // refresh.
        creditAccountViewModel.fetchCreditHistoryDetails()

        // Tied to viewLifecycleOwner, so each view's observer is removed when that view is
        // destroyed. A new observer also gets the latest value that was already loaded.
        creditAccountViewModel.getCreditAccountDetailsResponseLiveData().observe(viewLifecycleOwner) {
            CallbackDispatcher(this, 4).invoke(it)
        }
    }

    val viewModel: CreditAccountViewModel
        get() = creditAccountViewModel

    var isTransactionsLoaded = false

    var isCreditDetailsVisible = false
}
