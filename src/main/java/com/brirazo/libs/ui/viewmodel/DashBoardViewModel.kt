/*
 * Drives a dashboard screen's data loads. Each request method first sets its MutableStateFlow to
 * LOADING, then asks BrirazoLiteManager to run the call with DashBoardResultHandler callbacks,
 * each given this ViewModel and a DashboardApiType. Balance, transactions and top-up each pair a
 * public mutable flow, which the handlers can write, with a read-only StateFlow getter. Dialog and
 * upgrade-button flows are the same mutable objects, exposed under a StateFlow type. Dismissing a
 * dialog clears it and reloads the balance and transactions.
 */
package com.brirazo.libs.ui.viewmodel

import androidx.lifecycle.ViewModel

import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.models.AccountBalanceData
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.State
import com.brirazo.libs.models.TopUpData
import com.brirazo.libs.models.TransactionListData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import app.auth.DashBoardResultHandler

internal class DashBoardViewModel : ViewModel() {

    /**
     * Balance starts in LOADING, while the transaction list and top-up start in INITIAL.
     */
    val accountBalanceState = MutableStateFlow(AccountBalanceData(state = State.LOADING))
    private val accountBalanceFlow = accountBalanceState.asStateFlow()

    val transactionListState = MutableStateFlow(TransactionListData(state = State.INITIAL))
    private val transactionListFlow = transactionListState.asStateFlow()

    val topUpState = MutableStateFlow(TopUpData(state = State.INITIAL))
    private val topUpFlow = topUpState.asStateFlow()

    val dialogEventState = MutableStateFlow<DialogViewUiState?>(null)
    /**
     * No asStateFlow wrapper here, so the getter exposes this same mutable object typed as
     * StateFlow.
     */
    private val dialogEventFlow = dialogEventState

    val upgradeButtonState = MutableStateFlow(false)
    private val upgradeButtonFlow = upgradeButtonState

    // Public accessors
    val accountBalance: StateFlow<AccountBalanceData> get() = accountBalanceFlow
    fun getAccountState() {
        // The flow is reset before the call, so a repeated request shows LOADING again rather than
        // the previous result.
        accountBalanceState.value = AccountBalanceData(
            state = State.LOADING
        )
        BrirazoLiteManager.getAccountState(
            DashBoardResultHandler(this, DashboardApiType.BALANCE_SUCCESS_EVENT),
            DashBoardResultHandler(this, DashboardApiType.BALANCE_ERROR_EVENT)
        )
    }

    val displayDialogEventFlow: StateFlow<DialogViewUiState?> get() = dialogEventFlow

    val shouldShowUpgradeButton: StateFlow<Boolean> get() = upgradeButtonFlow

    val transactionData: StateFlow<TransactionListData> get() = transactionListFlow
    fun getTransactionList() {
        transactionListState.value = TransactionListData(
            state = State.LOADING
        )
        // The fixed arguments 0 and 5 are sent on every call.
        BrirazoLiteManager.getTransactionList(
            0, 5,
            DashBoardResultHandler(this, DashboardApiType.TRANSACTION_SUCCESS_EVENT),
            DashBoardResultHandler(this, DashboardApiType.TRANSACTION_ERROR_EVENT)
        )
    }

    fun isMaintenanceNoticePeriod(): Boolean {
        return BrirazoLiteManager.isMaintenanceNoticePeriod()
    }
    fun clientInfo(latitude: Double?, longitude: Double?) {
        // Both callbacks are empty, so the result of sending client info is dropped; null
        // coordinates are passed through as they are.
        BrirazoLiteManager.sendUserClientInfo(latitude = latitude, longitude = longitude, onRequestSuccess = { }, onRequestError = { })
    }

    /**
     * Only a success handler is passed, so upgradeButtonState changes only when that handler
     * writes it; it starts at false.
     */
    fun shouldShowUpgradeButton() {
        BrirazoLiteManager.isUpgradeEnabled(
            DashBoardResultHandler(this, DashboardApiType.LITE_UPGRADABLE_SUCCESS)
        )
    }

    /**
     * The dialog is cleared first, then both loads run, and each of them sets its own flow to
     * LOADING again.
     */
    fun onDismissDialog() {
        dialogEventState.value = null
        getAccountState()
        getTransactionList()
    }

    val topUpData: StateFlow<TopUpData> get() = topUpFlow

    fun getTopUpData() {
        topUpState.value = TopUpData(state = State.LOADING)
        BrirazoLiteManager.getTopUpData(
            onRequestSuccess = DashBoardResultHandler(viewModel = this, eventType = DashboardApiType.TOP_UP_SUCCESS_EVENT),
            onRequestError = DashBoardResultHandler(viewModel = this, eventType = DashboardApiType.TOP_UP_ERROR_EVENT)
        )
    }

    /**
     * Puts top-up back to INITIAL, the value it holds before any request.
     */
    fun resetTopUpData() {
        topUpState.value = TopUpData(state = State.INITIAL)
    }

   fun showInternetErrorDialog(){
       // isInternetError is set to true here, while the generic dialog leaves that field at its
       // default.
       dialogEventState.value = DialogViewUiState(
           description = R.string.brirazo_account_internet_desc,
           title = R.string.brirazo_internet_title,
           btnOneText = R.string.brirazo_session_time_up_dialog_btn_try_again,
           isInternetError = true
       )
   }

    fun showGenericErrorDialog() {
        dialogEventState.value = DialogViewUiState(
            description = R.string.brirazo_generic_dialog_message,
            title = R.string.brirazo_generic_dialog_title,
            btnOneText = R.string.brirazo_generic_button_title
        )
    }


}
