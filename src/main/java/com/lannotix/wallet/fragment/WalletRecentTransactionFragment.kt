/*
 * Decides, each time the fragment is created, builds its view or builds its menu, whether to show
 * the pocket transaction screen or the BriraZo screen. Each of these points re-runs the same
 * checks against the activity-scoped WalletViewModel's screenName, the BriraZo linking flag for
 * the stored personal email, and the stored wallet id. The pocket path hides its action buttons,
 * attaches click listeners with action codes, and observes five WalletViewModel streams. The
 * BriraZo path observes the AVA response and the BriraZo balance instead. On the pocket path
 * onViewCreated clears screenName, so any check made after that point sees null.
 */
package com.lannotix.wallet.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.viewmodel.AVAEncryptedDataViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.setClickableString
import com.lannotix.core.utils.show
import com.lannotix.scanner.util.QRCodeScannerHelper
import com.lannotix.wallet.PaymentViewModel
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.adapter.RecentTransactionAdapter
import com.lannotix.wallet.databinding.WalletFragmentRecentTransactionDetailsBinding
import com.lannotix.wallet.helper.showAlert
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks.WalletRecentTransactionClickListener
import app.callbacks.WalletResourceObserver
import app.home.callbacks.ResultHandler

/**
 * Shows either the pocket transaction list or the BriraZo view. The choice depends on the
 * activity-shared screenName, the BriraZo linking flag for the user's email, and whether a wallet
 * id is stored.
 */
class WalletRecentTransactionFragment : BaseFragment<WalletFragmentRecentTransactionDetailsBinding>() {

    /**
     * Activity-scoped, so screenName and the wallet LiveData are shared with the host activity and
     * with any other fragment of it that uses activityViewModels.
     */
    val walletViewModel by activityViewModels<WalletViewModel>()

    val avaViewModel: AVAEncryptedDataViewModel by viewModel()

    lateinit var adapter: RecentTransactionAdapter

    val analyticsWrapper: AnalyticsWrapper by inject()

    /**
     * Fragment-scoped, unlike walletViewModel, so the BriraZo balance state lives and dies with
     * this fragment.
     */
    val paymentViewModel by viewModels<PaymentViewModel>()

    override val layoutId: Int
        get() = R.layout.wallet_fragment_recent_transaction_details

    /**
     * Back does not pop the navigation stack: it closes the whole host activity. Disabling the
     * callback first means a second back dispatch before the activity finishes falls through to
     * the default handling.
     */
    override val pressBackCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                activity?.finish()
            }
        }

    override val toolbarView: Toolbar?
        get() = binding?.toolbarTopUp

    /**
     * The same screen values are reported whether the pocket view or the BriraZo view is shown.
     */
    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel("wallet-brirazo", "brirazo", "general")

    var scrollListener: WalletRecentTransactionScrollListener? = null


    /**
     * Registered as a property initializer, so the launcher already exists before onCreate runs.
     */
    val scannerLauncher = QRCodeScannerHelper.registerScannerResult(this) { code ->
        //QR response code here
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, screenName "aaPocket" makes this false whatever the flag says, while a null
        // screenName with the flag enabled makes it true.
        val brirazoOnly =
            ((walletViewModel?.screenName == "aaPocket").not())
                    && PaymentViewModel.isBriraZoLinkingFlagEnabled(iPreferenceHelper.personalEmail)

        if (brirazoOnly) {
            val walletId = this.iPreferenceHelper?.walletId

            // The blocked-PIN alert needs a stored wallet id, a screenName other than
            // briraZoWallet, and a null screenName. In practice that means a null screenName.
            if (walletId.isSet() && walletViewModel?.screenName != "briraZoWallet") {
                setHasOptionsMenu(true)

                // Only the LiveData's current value is read. If wallet data has not arrived yet,
                // status is null and no alert is shown.
                val status = walletViewModel.walletLiveData.value?.data?.isCDCVMPinActive

                if (status == "CDCVMPinStatusTypeBlocked" && walletViewModel.screenName == null) {
                    showNoBriraZoAlert()
                }
            } else
                setHasOptionsMenu(true)

        } else {

            setHasOptionsMenu(true)

            // Same blocked-PIN check as the BriraZo-only branch, but here it needs no wallet id.
            val status = walletViewModel.walletLiveData.value?.data?.isCDCVMPinActive

            if (status == "CDCVMPinStatusTypeBlocked" && walletViewModel.screenName == null) {
                showNoBriraZoAlert()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Recomputed rather than cached, so the menu follows screenName as it stands when the menu
        // is built, which may already be null after onViewCreated.
        val brirazoOnly =
            ((walletViewModel?.screenName == "aaPocket").not())
                    && PaymentViewModel.isBriraZoLinkingFlagEnabled(iPreferenceHelper.personalEmail)

        // brirazo_menu_settings is used only when BriraZo-only applies and there is no wallet id, or
        // the screen is briraZoWallet. Every other case gets wallet_menu_settings.
        if (brirazoOnly) {
            val walletId = this.iPreferenceHelper?.walletId

            if (walletId.isSet() && walletViewModel?.screenName != "briraZoWallet") {
                // For example, BriraZo-only with a stored wallet id and a null screenName lands
                // here and gets the wallet menu.
                inflater.inflate(R.menu.wallet_menu_settings, menu)
                super.onCreateOptionsMenu(menu, inflater)
            } else {
                inflater.inflate(R.menu.brirazo_menu_settings, menu)
                super.onCreateOptionsMenu(menu, inflater)
            }

        } else {
            inflater.inflate(R.menu.wallet_menu_settings, menu)
            super.onCreateOptionsMenu(menu, inflater)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the BriraZo settings item is handled here. Everything else goes to the default
        // handling.
        return if (item.itemId == R.id.brirazo_settings) {
            // Uses the generated navigation directions class to move to the settings destination.
            findNavController().navigate(WalletRecentTransactionFragmentDirections.actionWalletrecenttransactionfragmentToBigpaysettingfragment())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Restores a white window with dark status-bar icons for whatever is shown after this
        // fragment.
        setStatusBar(true, Color.WHITE)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The result is observed only when the BriraZo view was bound.
        paymentViewModel.fetchBriraZoBalance()
        // setStatusBar reads screenName, so the gradient chosen here depends on whether
        // onViewCreated has already cleared it.
        setStatusBar(false, Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same test as brirazoOnly in onCreate, plus no stored wallet id.
        if (((walletViewModel?.screenName == "aaPocket").not()
                    && PaymentViewModel.isBriraZoLinkingFlagEnabled(iPreferenceHelper.personalEmail)) && !iPreferenceHelper?.walletId.isSet()
        ) {
            bindBriraZoView(binding)
            // Returning early skips the screenName reset below. That keeps screenName at
            // "briraZoWallet" for the check in setStatusBar on resume.
            return
        } else if (PaymentViewModel.isBriraZoLinkingFlagEnabled(iPreferenceHelper.personalEmail) && walletViewModel?.screenName == "briraZoWallet") {
            // This branch is taken even when a wallet id is stored, as long as the flag is enabled
            // and screenName is "briraZoWallet".
            bindBriraZoView(binding)
            return
        } else {
            // On the pocket path every action button and label starts hidden, and the listeners
            // below are attached anyway.
            binding?.btnTopUp?.hide()
            binding?.textTopUp?.hide()

            binding?.btnTransfer?.hide()
            binding?.textTransfer?.hide()
            binding?.btnRequest?.hide()
            binding?.textRequest?.hide()

            binding?.btnPay?.hide()
            binding?.textPay?.hide()

            // Hands the view model to the layout's data-binding variable so binding expressions
            // can read it.
            binding?.setViewModel(walletViewModel)
            // Each button gets its own action code: 1 to 4 here, 5 and 6 in bindBriraZoView.
            binding?.btnPay?.setOnClickListener(
                WalletRecentTransactionClickListener(
                    this,
                    1
                )
            )
            analyticsWrapper.trackPocketHomeView()
            binding?.rvTopUpList?.layoutManager = LinearLayoutManager(activity)
            adapter = RecentTransactionAdapter()
            binding?.rvTopUpList?.adapter = adapter
            // Each stream gets its own WalletResourceObserver with a distinct index from 0 to 4,
            // and index 5 is used by the AVA observer. Observing with viewLifecycleOwner removes
            // the observers when the view is destroyed.
            with(walletViewModel) {
                walletLiveData.observe(
                    viewLifecycleOwner,
                    WalletResourceObserver(this@WalletRecentTransactionFragment, 0)
                )
                transactionLiveData.observe(
                    viewLifecycleOwner,
                    WalletResourceObserver(this@WalletRecentTransactionFragment, 1)
                )
                validatePinActionLiveData.observe(
                    viewLifecycleOwner,
                    WalletResourceObserver(this@WalletRecentTransactionFragment, 2)
                )
                paymentLiveData.observe(
                    viewLifecycleOwner,
                    WalletResourceObserver(this@WalletRecentTransactionFragment, 3)
                )
                scanQRodeLiveData.observe(
                    viewLifecycleOwner,
                    WalletResourceObserver(this@WalletRecentTransactionFragment, 4)
                )
            }


            // Tints the pull-to-refresh spinner with the wallet colour.
            binding?.refreshContainer?.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_0D4A25
                )
            )
            binding?.refreshContainer?.setOnRefreshListener {
            }
            binding?.btnTopUp?.setOnClickListener(
                WalletRecentTransactionClickListener(
                    this,
                    2
                )
            )
            binding?.btnTransfer?.setOnClickListener(
                WalletRecentTransactionClickListener(
                    this,
                    3
                )
            )
            binding?.btnRequest?.setOnClickListener(
                WalletRecentTransactionClickListener(
                    this,
                    4
                )
            )
        }

        // Reached only on the pocket path. A non-empty value becomes null, and null or empty is
        // left alone. For example, "aaPocket" becomes null, so on the next resume setStatusBar
        // takes the blue branch if the flag is enabled and no wallet id is stored.
        if (walletViewModel?.screenName.isNullOrEmpty()
                .not()
        ) walletViewModel?.screenName = null
    }


    /**
     * isLight true gives a white window with dark icons. False gives a gradient background with
     * light icons: the blue gradient for briraZoWallet or an unlinked BriraZo-only user, the other
     * gradient otherwise.
     */
    fun setStatusBar(isLight: Boolean, colorCode: Int) {

        // The two blue branches match the two BriraZo cases in onViewCreated, so the window
        // background agrees with the view that was bound.
        if (isLight.not()) {
            if (walletViewModel?.screenName == "briraZoWallet") {
                requireActivity().window.setBackgroundDrawable(
                    context?.let {
                        AppCompatResources.getDrawable(
                            it,
                            R.drawable.wallet_ic_new_gradient_bg_rectangle_blue
                        )
                    }
                )
            } else if (((walletViewModel?.screenName == "aaPocket").not()
                        && PaymentViewModel.isBriraZoLinkingFlagEnabled(iPreferenceHelper.personalEmail)) && !iPreferenceHelper?.walletId.isSet()
            ) {
                requireActivity().window.setBackgroundDrawable(
                    context?.let {
                        AppCompatResources.getDrawable(
                            it,
                            R.drawable.wallet_ic_new_gradient_bg_rectangle_blue
                        )
                    }
                )
            } else {
                requireActivity().window.setBackgroundDrawable(
                    context?.let {
                        AppCompatResources.getDrawable(
                            it,
                            R.drawable.wallet_ic_new_gradient_bg_rectangle
                        )
                    }
                )
            }

        } else
            requireActivity().window.setBackgroundDrawableResource(R.color.white)

        // Set after the background in both cases. onResume passes Color.TRANSPARENT so the
        // gradient shows behind the status bar, and onPause passes white.
        requireActivity().window.statusBarColor = colorCode

        val windowInsetsController =
            WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)

        // True asks for dark status-bar icons, which suit the white window. False asks for light
        // icons over the gradient.
        windowInsetsController.isAppearanceLightStatusBars = isLight
    }

    private fun bindBriraZoView(binding: WalletFragmentRecentTransactionDetailsBinding?) {

        // Uses index 5 so the shared observer type can tell this stream apart from the five pocket
        // streams.
        avaViewModel.getAvaResponse().observe(viewLifecycleOwner,
            WalletResourceObserver(this@WalletRecentTransactionFragment, 5)
        )

        // The buttons are hidden only when the flag check returns exactly false.
        if (CoreManager.isFlagEnabled("android_enable_brirazo_top_up_version") == false) {
            binding?.btnTopUp?.hide()
            binding?.textTopUp?.hide()
        }
        if (CoreManager.isFlagEnabled("android_enable_brirazo_pay_version") == false) {
            binding?.btnPay?.hide()
            binding?.textPay?.hide()
        }
        // Transfer and request are never offered in the BriraZo view.
        binding?.btnTransfer?.hide()
        binding?.textTransfer?.hide()
        binding?.btnRequest?.hide()
        binding?.textRequest?.hide()


        if (binding != null) {
            // onResume runs after onViewCreated, so the balance fetched there is delivered to this
            // observer once the BriraZo view is bound.
            paymentViewModel.getBriraZoBalanceLiveData().observe(viewLifecycleOwner, ResultHandler(binding, 2))

            // Switches the header to the blue gradient and the BriraZo title, matching the window
            // background chosen in setStatusBar.
            binding.ivRectangle.setImageResource(R.drawable.wallet_ic_new_gradient_bg_rectangle_blue)
            binding.toolbarTopUp.title = "BriraZo"

            val layoutLinkBriraZo = binding.recentTransactionErrorLayout

            layoutLinkBriraZo.rootLayout.show()
            binding.rootLayout.show()
            // The pull-to-refresh list is hidden, and the empty BriraZo layout takes its place.
            binding.refreshContainer.hide()
            // Turns the BriraZo app text in the title into a clickable span coloured with
            // color_4448A0.
            with(layoutLinkBriraZo.titleText) {
                setClickableString(
                    context.getString(R.string.wallet_brirazo_app),
                    R.color.color_4448A0
                ) {
                    // on click action
                }
            }
            binding.btnTopUp.setOnClickListener(
                WalletRecentTransactionClickListener(this, 5)
            )
            binding.btnPay.setOnClickListener(
                WalletRecentTransactionClickListener(this, 6)
            )

        }

    }


    /**
     * Does nothing when the fragment has no context.
     */
    fun showNoBriraZoAlert() {
        context?.showAlert {
        }


    }
    /**
     * Shows a KYC prompt built from remotely supplied strings. Nothing is shown when the fragment
     * has no activity.
     */
    fun showKycDialog() {

        val builder = activity?.let { MaterialAlertDialogBuilder(it, R.style.WalletAlertDialogTheme) }
        builder?.setMessage(context?.getRemoteString(R.string.wallet_home_text_popup_kyc_message))

            ?.setPositiveButton(
                context?.getRemoteString(R.string.wallet_home_button_popup_kyc_ok)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            ?.setNegativeButton(
                context?.getRemoteString(R.string.wallet_home_button_popup_kyc_cancel)
            ) { dialog, which ->
                dialog.dismiss()
            }

        // Not cancelable, so only the two buttons close the dialog, and both of them just dismiss
        // it.
        builder?.setCancelable(false)
        builder?.create()?.show()

    }

}
