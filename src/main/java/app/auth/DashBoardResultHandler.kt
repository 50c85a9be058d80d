/*
 * Turns dashboard call results into view-model state. Each instance is fixed to one step, taken
 * from a DashboardApiType ordinal. When invoked as a callback, it casts its single argument to the
 * type that step expects and writes a SUCCESS or ERROR value into the account balance, upgrade
 * button, top-up or transaction list state. Error steps also decide which dialog, if any, the view
 * model shows.
 */
package app.auth

import com.brirazo.libs.R
import com.brirazo.libs.models.AccountBalanceData
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.State
import com.brirazo.libs.models.TopUpData
import com.brirazo.libs.models.TransactionListData
import com.brirazo.libs.ui.viewmodel.DashBoardViewModel
import com.brirazo.libs.ui.viewmodel.DashboardApiType
import com.tallevel.litecore.models.AccountStateError
import com.tallevel.litecore.models.TransactionListError
import com.tallevel.litecore.models.domain.AccountState
import com.tallevel.litecore.models.domain.DuitNowData

/**
 * stepCount is matched against 0 to 5; any other value, including a negative one, takes the
 * transaction list error path.
 */
internal class DashBoardResultHandler(
    val viewModel: DashBoardViewModel,
    val stepCount: Int
) : (Any?) -> Unit {

    /** The step of an event: its place in [DashboardApiType]. */
    constructor(viewModel: DashBoardViewModel, eventType: DashboardApiType) : this(viewModel, eventType.ordinal)

    override fun invoke(p1: Any?) {
        when (stepCount) {
            0 -> {
                // Throws if p1 is null or not an AccountState, so step 0 must only receive account
                // state results.
                val accountState = p1 as AccountState
                viewModel.accountBalanceState.value = AccountBalanceData(
                    State.SUCCESS, accountState
                )
                // The balance is set before this check, so a fraud-locked account gets both the
                // SUCCESS balance and the blocked-account dialog.
                if (accountState.fraudLocked) {
                    viewModel.dialogEventState.value = DialogViewUiState(
                        accountState = accountState,
                        title = R.string.brirazo_account_blocked_title,
                        subTitle = R.string.brirazo_account_blocked_subtitle,
                        description = R.string.brirazo_account_blocked_description,
                        btnOneText = R.string.brirazo_account_blocked_button,
                        btnTwoText = R.string.brirazo_unable_sign_up_btn_dismiss
                    )
                }
            }
            1 -> {
                val message = p1 as String?
                viewModel.accountBalanceState.value = AccountBalanceData(
                    State.ERROR,
                    accountStateError = AccountStateError.from(message)
                )
                // Dialogs are picked by enum position, not by name, so reordering
                // AccountStateError constants changes which dialog appears. Position 3 shows none,
                // and every position other than 2 and 3 shows the generic dialog.
                when (AccountStateError.from(message).ordinal) {
                    2 -> viewModel.showInternetErrorDialog()
                    3 -> {}
                    else -> viewModel.showGenericErrorDialog()
                }
            }
            2 -> viewModel.upgradeButtonState.value = p1 as Boolean
            3 -> viewModel.topUpState.value = TopUpData(
                State.SUCCESS,
                (p1 as DuitNowData).accountNumber
            )
            4 -> viewModel.topUpState.value = TopUpData(State.ERROR)
            5 -> viewModel.transactionListState.value = TransactionListData(
                State.SUCCESS, p1 as List<Nothing>
            )
            else -> {
                val message = p1 as String?
                viewModel.transactionListState.value = TransactionListData(
                    State.ERROR,
                    transactionListError = TransactionListError.from(message)
                )
                // Same position-based choice for TransactionListError, with 1 giving the internet
                // dialog and 2 giving none.
                when (TransactionListError.from(message).ordinal) {
                    1 -> viewModel.showInternetErrorDialog()
                    2 -> {}
                    else -> viewModel.showGenericErrorDialog()
                }
            }
        }
    }
}
