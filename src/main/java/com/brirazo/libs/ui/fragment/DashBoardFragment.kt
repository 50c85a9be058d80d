/*
 * Shows the wallet dashboard as Compose content inside a fragment. onViewCreated reads the wallet
 * type from the host activity's intent. FragmentContent then collects account, transaction,
 * notification, upgrade and dialog state from two view models and renders DashBoardScreen plus any
 * pending dialog. A one-time effect sends an analytics event, may load data, and then stays
 * suspended collecting top-up events through TopUpFlowCollector. Back presses finish the host
 * activity with a result, and onDestroyView resets shared state.
 */
package com.brirazo.libs.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.actions.DashBoardActions
import unnamed.MultiActionFunction0
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.ui.screens.DashBoardScreen
import com.brirazo.libs.ui.screens.DialogView
import com.brirazo.libs.ui.screens.FullScreenDialog
import com.brirazo.libs.ui.viewmodel.BrirazoViewModel
import com.brirazo.libs.ui.viewmodel.DashBoardViewModel
import com.tallevel.litecore.models.AccountStateError
import com.tallevel.litecore.models.TransactionListError
import com.tallevel.litecore.models.WalletType
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DashBoardFragment : BaseFragment() {

    /**
     * Created through Koin and scoped to this fragment. brirazoViewModel is shared with the host
     * activity, so its flags, such as isDataRefreshRequired and showNotification, outlive this
     * fragment's view.
     */
    val dashBoardViewModel by viewModel<DashBoardViewModel>()
    val brirazoViewModel by activityViewModels<BrirazoViewModel>()

    /**
     * Assigned in onViewCreated and read by the LaunchedEffect in FragmentContent. Reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var walletType: WalletType

    @Composable
    override fun FragmentContent() {
        val accountState = dashBoardViewModel.accountBalance.collectAsStateWithLifecycle()
        val transactionState =
            dashBoardViewModel.transactionData.collectAsStateWithLifecycle()
        val showUserNotification = brirazoViewModel.showNotification.collectAsStateWithLifecycle()
        val showUpgradeButton = dashBoardViewModel.shouldShowUpgradeButton.collectAsStateWithLifecycle()
        val dialogData = dashBoardViewModel.displayDialogEventFlow.collectAsStateWithLifecycle()
        // A plain call made again on each recomposition rather than a collected flow, so a change
        // in its result shows only when something else recomposes this content.
        val isInEarlySettlementNoticePeriod = dashBoardViewModel.isMaintenanceNoticePeriod()
        // An expired session on either request sends the user back to account linking
        if(accountState.value.accountStateError == AccountStateError.SESSION_TIMEOUT
            || transactionState.value.transactionListError == TransactionListError.SESSION_TIMEOUT) {
            // This check runs during composition, so it can run again on each recomposition while
            // the timeout error persists. Navigating only while the dashboard is still the current
            // destination keeps the action from being issued from another destination, where
            // Navigation would reject it.
            if (findNavController().currentDestination?.id == R.id.dashBoardFragment) {
                findNavController().navigate(
                    DashBoardFragmentDirections.actionDashBoardFragmentToAccountLinkFragment(
                        title = getString(R.string.brirazo_session_time_up_dialog_title),
                        description = getString(R.string.brirazo_session_time_up_try_again),
                        btnOneText = getString(R.string.brirazo_back_to_super_app),
                    ))
            }
        }
        // Keyed on Unit, so it runs once each time this content enters composition and is
        // cancelled when the content leaves. The collect at the end suspends for the rest of that
        // time, so code placed after it would not run.
        LaunchedEffect(Unit) {
            // The label uses the balance present when the effect starts, which may still be the
            // initial state. A null balance is sent as the text "null".
            BrirazoLiteManager.brirazoLiteSdkBridge
                ?.sendAnalyticsEvent(
                    action = "aa_bp_signup_successful",
                    category = "Zenwallet Lite|signupdetails",
                    label = accountState.value.accountState?.balance.toString(),
                    screenName = "Home page",
                    true
                )
            // Only LITE wallets ask the view model whether to show the upgrade button. For any
            // other type this call is not made.
            if(walletType == WalletType.LITE) {
                dashBoardViewModel.shouldShowUpgradeButton()
            }
            // Data is reloaded on every entry except the first one after a refresh was skipped
            if (brirazoViewModel.isDataRefreshRequired.value as Boolean) {
                dashBoardViewModel.getAccountState()
                dashBoardViewModel.getTransactionList()
                requireActivity().intent.extras?.let {
                    dashBoardViewModel.clientInfo(
                        latitude = it.getString("latitude")?.toDoubleOrNull(),
                        longitude = it.getString("longitude")?.toDoubleOrNull()
                    )
                }
            } else {
                // Skipping leaves the view model's current data in place and sets the flag again,
                // so the next entry reloads.
                brirazoViewModel.isDataRefreshRequired.value = true
            }
            dashBoardViewModel.topUpData
                .collect(TopUpFlowCollector(this@DashBoardFragment))
        }
        // Passes the wallet type from the account state, not the walletType property read from the
        // intent.
        HandleAlertDialog(dialogData.value, accountState.value.accountState?.walletType)
        // Registered once while this content is composed, and removed when it leaves composition
        // or the fragment is destroyed.
        DisposableEffect(Unit) {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val intent = Intent()
                    intent.putExtra("clearSignupScreen", true)
                    // Returns RESULT_OK with clearSignupScreen set to true to the caller. It then
                    // closes the whole activity instead of popping the fragment back stack.
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            }
            // Registered with this fragment as lifecycle owner, so the dispatcher also drops the
            // callback when the fragment is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(
                this@DashBoardFragment,
                callback)
            onDispose { callback.remove() }
        }
        DashBoardScreen(
            accountBalance = accountState.value,
            transactionList = transactionState.value,
            onBackIconClicked = DashBoardActions(this, 0),
            onSettingClicked = DashBoardActions(this, 1),
            onTopUpClicked = DashBoardActions(this, 2),
            onUpgradeButtonClicked = DashBoardActions(this, 3),
            showTransactions = showUpgradeButton.value,
            showBalance = showUserNotification.value,
            showUpgradeMessage = isInEarlySettlementNoticePeriod,
            showTopBarIcon = true
        )
    }

    @Composable
    fun HandleAlertDialog(dashBoardDialogState: DialogViewUiState?, walletType: WalletType?) {
        dashBoardDialogState?.let {
            when (dashBoardDialogState.showFullScreenDialog) {
                true -> {
                    FullScreenDialog(
                        iconResId = dashBoardDialogState.imageId,
                        title = dashBoardDialogState.title?.let { stringResource(id = it) },
                        message = dashBoardDialogState.subTitle?.let { stringResource(id = it) },
                        primaryButtonText = dashBoardDialogState.btnOneText?.let { stringResource(id = it) },
                        onSupportClicked = DashBoardActions(this, 4),
                        onPrimaryClicked = DashBoardActions(this, 5),
                        onBackBtnClicked = DashBoardActions(this, 4)
                    )
                }

                else -> {
                    DialogView(
                        title = dashBoardDialogState.title?.let { stringResource(id = it) },
                        description = dashBoardDialogState.subTitle?.let { stringResource(id = it) },
                        subDescription = dashBoardDialogState.description?.let { stringResource(id = it) },
                        buttonText = dashBoardDialogState.btnOneText?.let { stringResource(id = it) },
                        secondaryButtonText = dashBoardDialogState.btnTwoText?.let { stringResource(id = it) },
                        onButtonClicked = { MultiActionFunction0(dashBoardDialogState, 25, this@DashBoardFragment, walletType)() },
                        onSecondaryButtonClicked = DashBoardActions(this, 4),
                    )
                }
            }
        }
    }

    /**
     * Clears the shared notification flag and resets the view model's top-up data before any new
     * view is built. The collector started in FragmentContent reacts to whatever state it
     * receives, and a SUCCESS state navigates to top-up.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        brirazoViewModel.showNotification.value = false
        dashBoardViewModel.resetTopUpData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and newer use the typed getSerializable overload. Older versions use the untyped
        // one with a safe cast, so a value of another type yields null. Missing extras or a
        // missing value fall back to NEW.
        walletType = requireActivity().intent?.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable("walletType", WalletType::class.java)
                } else {
                    extras.getSerializable("walletType") as? WalletType
                }
            } ?: WalletType.NEW

        // For a LITE wallet the label becomes "transactionhistory|LITE".
        BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
            action = "screen_view",
            category = "zenwallet|transactionhistory",
            label = "transactionhistory|" + walletType.name,
            screenName = "Home page"
        )
    }
}
