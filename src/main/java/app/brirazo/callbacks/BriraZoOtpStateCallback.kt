/*
 * Maps OTP and wallet-type outcomes into the view model's mutable state, with one behaviour per
 * kind. Kind 0 handles an OTP validation error, kind 1 a wallet type that was looked up, kind 2 a
 * failed wallet-type lookup, and any other kind an OTP request error. Each branch first publishes
 * a state object tagged SUCCESS or ERROR. The error branches then may request a dialog, either
 * through displayDialogMutable or through the view model's generic and no-internet dialog helpers.
 * The error state is therefore always set before any dialog is requested.
 */
package app.brirazo.callbacks

import com.brirazo.libs.BriraZoOTPViewModel
import com.brirazo.libs.R
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.ExistingAccountInfo
import com.brirazo.libs.models.OtpVerifyData
import com.brirazo.libs.models.RequestOtpData
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.State
import com.brirazo.libs.models.WalletTypeData
import com.brirazo.libs.utils.StyleRange
import com.tallevel.litecore.models.OtpRequestError
import com.tallevel.litecore.models.OtpValidationError
import com.tallevel.litecore.models.WalletType

class BriraZoOtpStateCallback(
    val viewModel: BriraZoOTPViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val error = value as OtpValidationError
                // This error state is published for every validation error, including ordinals
                // that get no dialog below.
                viewModel.verifyOtpMutable.value = OtpVerifyData(
                    state = ResponseData(State.ERROR),
                    errorData = error
                )
                // Branches follow the declaration order of OtpValidationError
                when (error.ordinal) {
                    // Only this dialog carries errorType. The session-timeout dialog below does
                    // not set it, but it does set an icon.
                    0 -> {
                        viewModel.displayDialogMutable.value = DialogViewUiState(
                            errorType = error,
                            showDialog = true,
                            dialogTitle = R.string.brirazo_resend_limit_dialog_title,
                            dialogSubTitle = R.string.brirazo_resend_limit_dialog_sub_title,
                            btnText = R.string.brirazo_resend_limit_dialog_btn_okay
                        )
                    }

                    1 -> {
                        viewModel.displayDialogMutable.value = DialogViewUiState(
                            showDialog = true,
                            dialogIcon = R.drawable.brirazo_session_timeout,
                            dialogTitle = R.string.brirazo_session_time_up_dialog_title,
                            dialogSubTitle = R.string.brirazo_session_time_up_dialog_sub_title,
                            btnText = R.string.brirazo_session_time_up_dialog_btn_try_again
                        )
                    }

                    // Ordinal 2 and any ordinal past 4 match no branch, so they leave only the
                    // error state and show no dialog.
                    3 -> {
                        viewModel.showGenericErrorDialog()
                    }

                    4 -> {
                        viewModel.showNoInternetDialog()
                    }
                }
            }

            1 -> {
                val walletType = value as WalletType
                // Every wallet type other than NEW gets existing-account info. FULL uses the
                // already-exists texts and the link-account button. Other non-NEW types use the
                // already-linked texts and an okay button. Both variants highlight the same two
                // phrases, and only the second is underlined. NEW leaves requiredData null.
                val requiredData = if (walletType != WalletType.NEW) {
                    val isFull = walletType == WalletType.FULL
                    ExistingAccountInfo(
                        title = if (isFull) R.string.brirazo_account_already_exists_title else R.string.brirazo_account_already_linked_title,
                        subTitle = if (isFull) R.string.brirazo_account_already_exists_sub_title else R.string.brirazo_account_already_linked_sub_title,
                        description = if (isFull) R.string.brirazo_account_link_description else R.string.brirazo_account_login_description,
                        primaryBtnText = if (isFull) R.string.brirazo_account_link_account else R.string.brirazo_resend_limit_dialog_btn_okay,
                        highlightTextList = arrayOf(
                            StyleRange(R.string.brirazo_account_need_help, R.color.neutral70),
                            StyleRange(R.string.brirazo_account_get_support, R.color.red70, isUnderline = true)
                        )
                    )
                } else null
                // The state is SUCCESS for every wallet type; only walletType and requiredData
                // differ.
                viewModel.walletTypeMutable.value = WalletTypeData(
                    state = ResponseData(State.SUCCESS),
                    walletType = walletType,
                    requiredData = requiredData
                )
            }

            2 -> {
                // A failed lookup is reported as ERROR with the type set to NEW, and requiredData
                // is not passed.
                viewModel.walletTypeMutable.value = WalletTypeData(
                    state = ResponseData(State.ERROR),
                    walletType = WalletType.NEW
                )
            }

            else -> {
                val error = value as OtpRequestError
                val data = RequestOtpData(
                    state = ResponseData(State.ERROR),
                    errorData = error
                )
                // Both branches publish the same error data and differ only in the dialog.
                // NetworkError gets the no-internet dialog, and every other request error gets the
                // generic one.
                when (error) {
                    OtpRequestError.NetworkError -> {
                        viewModel.requestOtpMutable.value = data
                        viewModel.showNoInternetDialog()
                    }

                    else -> {
                        viewModel.requestOtpMutable.value = data
                        viewModel.showGenericErrorDialog()
                    }
                }
            }
        }
    }
}
