package app.wallet

import com.lannotix.homepage.v3.model.BriraZoData
import com.lannotix.wallet.data.WalletCardUIState
import com.lannotix.wallet.v3.WalletHomeViewModel
import com.brirazo.libs.models.BriraZoUserStatus
import kotlinx.coroutines.flow.update

/**
 * Updates the BriraZo summary card in the wallet card state of [WalletHomeViewModel].
 * `kind = 0` takes a [BriraZoUserStatus], copies its wallet type, login type and phone number into
 * the card's [BriraZoData] and stops the card's spinner. Any other `kind` only stops the
 * spinner.
 */
class WalletHomeStateUpdater(
    private val viewModel: WalletHomeViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Throws ClassCastException for any argument that is not a BriraZoUserStatus.
                val briraZoUserStatus = arg as BriraZoUserStatus
                viewModel.apply {
                    // Read from the current snapshot before the update; stays null when there is
                    // no summary card or it has no data, so no status fields are applied then.
                    var briraZoData: BriraZoData? = (walletCardsUiState.value as WalletCardUIState).briraZoSummaryCard?.briraZoData
                    if ((walletCardsUiState.value as WalletCardUIState).briraZoSummaryCard != null && briraZoData != null) {
                        briraZoData = briraZoData.copy(
                            walletType = briraZoUserStatus.walletType,
                            loginType = briraZoUserStatus.loginType,
                            mobileNumber = briraZoUserStatus.phoneNumber,
                        )
                    }

                    // A missing summary card stays null; only an existing card gets the new data
                    // and has its spinner stopped.
                    _walletCardsUiState.update { currentState ->
                        (currentState as WalletCardUIState).copy(
                            briraZoSummaryCard = currentState.briraZoSummaryCard?.copy(
                                showSpinner = false,
                                briraZoData = briraZoData,
                            ),
                        )
                    }
                }
            }

            else -> {
                // Leaves the BriraZo data untouched; the spinner is stopped only if a summary
                // card exists.
                viewModel._walletCardsUiState.update { currentState ->
                    (currentState as WalletCardUIState).copy(
                        briraZoSummaryCard = currentState.briraZoSummaryCard?.copy(
                            showSpinner = false,
                        ),
                    )
                }
            }
        }
    }
}
