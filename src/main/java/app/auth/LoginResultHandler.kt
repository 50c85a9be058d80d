/*
 * Maps login flow results into LoginViewModel state. Each instance is bound to one step from
 * LoginApiType.step. When invoked with a result, it casts the result to that step's type and
 * updates the pre-login, reset passcode, recovery code, login or device info state. Failure steps
 * parse the argument as a message through an error enum's from and branch on the enum's ordinal.
 * That ordinal decides whether to post a session time-up dialog, a generic or internet error
 * dialog, or nothing.
 */
package app.auth

import com.brirazo.libs.R
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.ExistingAccountInfo
import com.brirazo.libs.models.LiteLoginUserData
import com.brirazo.libs.models.PreLoginUserData
import com.brirazo.libs.models.ResetPassCodeData
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.State
import com.brirazo.libs.models.SubmitRecoveryCodeData
import com.brirazo.libs.ui.viewmodel.LoginApiType
import com.brirazo.libs.ui.viewmodel.LoginViewModel
import com.brirazo.libs.utils.StyleRange
import com.tallevel.litecore.models.LoginError
import com.tallevel.litecore.models.PreLoginState
import com.tallevel.litecore.models.PreLoginStateError
import com.tallevel.litecore.models.RecoveryCodeError
import com.tallevel.litecore.models.ResetPasscodeError
import com.tallevel.litecore.models.UserDeviceInfoError

/**
 * Steps 0 to 5 each have a branch; any other stepCount is handled as a user device info failure.
 */
internal class LoginResultHandler(
    val viewModel: LoginViewModel,
    val stepCount: Int
) : (Any?) -> Unit {

    /** The step of an event: its [LoginApiType.step]. */
    constructor(viewModel: LoginViewModel, eventType: LoginApiType) : this(viewModel, eventType.step)

    override fun invoke(data: Any?) {
        when (stepCount) {
            0 -> {
                val result = data as PreLoginUserData
                // Only EXISTING_ACCOUNT gets the recovery-code prompt, with a grey help line and a
                // red clickable support link. Every other state leaves existingAccountInfo null.
                val existingAccountInfo = when (result.preLoginState) {
                    PreLoginState.EXISTING_ACCOUNT -> ExistingAccountInfo(
                        titleResId = R.string.brirazo_new_passcode_title,
                        subTitleResId = R.string.brirazo_new_passcode_sub_title,
                        btnOneTextResId = R.string.brirazo_enter_recovery_code,
                        textHelperStyleRanges = arrayOf(
                            StyleRange(
                                textResId = R.string.brirazo_account_need_help,
                                colorId = R.color.neutral70
                            ),
                            StyleRange(
                                textResId = R.string.brirazo_account_get_support,
                                colorId = R.color.red70,
                                isClickable = true
                            )
                        )
                    )
                    else -> null
                }
                // A new PreLoginUserData is built, so the published value always carries a SUCCESS
                // response while keeping the incoming state, tries remaining and timeout.
                viewModel.preLoginState.value = PreLoginUserData(ResponseData(State.SUCCESS),
                    result.preLoginState,
                    result.passcodeTriesRemaining,
                    result.passcodeTimeoutTill,
                    existingAccountInfo)
            }
            1 -> {
                // The ERROR state is published before the dialog and carries only the response
                // state, with no error detail.
                viewModel.preLoginState.value = PreLoginUserData(ResponseData(State.ERROR))
                // Ordinal 0 gives the session time-up dialog, 1 the generic dialog and 2 the
                // internet dialog. Any further constant throws NoWhenBranchMatchedException, so
                // adding a PreLoginStateError constant needs a branch here.
                when (PreLoginStateError.from(data as String?).ordinal) {
                    0 ->
                        viewModel.dialogEventState.value =
                            DialogViewUiState(
                                imageId = R.drawable.brirazo_session_timeout,
                                title = R.string.brirazo_session_time_up_dialog_title,
                                subTitle = R.string.brirazo_session_time_up_dialog_sub_title,
                                btnOneText = R.string.brirazo_session_time_up_dialog_btn_try_again
                            )
                    1 -> viewModel.showGenericErrorDialog()
                    2 -> viewModel.showInternetErrorDialog()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                // The generic dialog covers both position 2 and any unknown position, so this when
                // never throws.
                when (ResetPasscodeError.from(data as String?).ordinal) {
                    0 ->
                        viewModel.dialogEventState.value =
                            DialogViewUiState(
                                imageId = R.drawable.brirazo_session_timeout,
                                title = R.string.brirazo_session_time_up_dialog_title,
                                subTitle = R.string.brirazo_session_time_up_dialog_sub_title,
                                btnOneText = R.string.brirazo_session_time_up_dialog_btn_try_again
                            )
                    // Same time-up dialog as ordinal 0, but with the passcode-used subtitle.
                    1 ->
                        viewModel.dialogEventState.value =
                            DialogViewUiState(
                                imageId = R.drawable.brirazo_session_timeout,
                                title = R.string.brirazo_session_time_up_dialog_title,
                                subTitle = R.string.brirazo_pass_code_used,
                                btnOneText = R.string.brirazo_session_time_up_dialog_btn_try_again
                            )
                    2 ->
                        viewModel.showGenericErrorDialog()
                    3 ->
                        viewModel.showInternetErrorDialog()
                    else -> {
                        viewModel.showGenericErrorDialog()
                    }
                }
                // Unlike step 1, this ERROR state is written after the dialog choice, and every
                // ordinal, including unknown ones, reaches it.
                viewModel.resetPassCodeState.value = ResetPassCodeData(ResponseData(State.ERROR))
            }
            // The Double may be null; it is stored unchanged with a SUCCESS response.
            3 ->
                viewModel.submitPassCodeState.value = SubmitRecoveryCodeData(
                    ResponseData(State.SUCCESS),
                    data as Double?
                )
            4 -> {
                // Ordinals past 2 throw before the ERROR state is written, so submitPassCodeState
                // is left unchanged in that case.
                val recoveryCodeError = RecoveryCodeError.from(data as String?)
                when (recoveryCodeError.ordinal) {
                    // Ordinal 0 posts no dialog; the error still reaches observers through the
                    // ERROR state set below.
                    0 -> {}
                    1 -> viewModel.showGenericErrorDialog()
                    2 -> viewModel.showInternetErrorDialog()
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.submitPassCodeState.value = SubmitRecoveryCodeData(
                    ResponseData(State.ERROR),
                    recoveryCodeError = recoveryCodeError
                )
            }
            5 -> {
                val loginError = LoginError.from(data as String?)
                // Chosen by position: 0 and 1 post nothing, and 2 and 5 post the same session
                // time-up dialog. 4 posts the internet dialog, while 3 or anything from 6 on posts
                // the generic dialog.
                when (loginError.ordinal) {
                    0, 1 -> {}
                    2 ->
                        viewModel.dialogEventState.value =
                            DialogViewUiState(
                                imageId = R.drawable.brirazo_session_timeout,
                                title = R.string.brirazo_session_time_up_dialog_title,
                                subTitle = R.string.brirazo_session_time_up_dialog_sub_title,
                                btnOneText = R.string.brirazo_session_time_up_dialog_btn_try_again
                            )
                    4 ->
                        viewModel.showInternetErrorDialog()
                    5 ->
                        viewModel.dialogEventState.value =
                            DialogViewUiState(
                                imageId = R.drawable.brirazo_session_timeout,
                                title = R.string.brirazo_session_time_up_dialog_title,
                                subTitle = R.string.brirazo_session_time_up_dialog_sub_title,
                                btnOneText = R.string.brirazo_session_time_up_dialog_btn_try_again
                            )
                    else -> viewModel.showGenericErrorDialog()
                }
                // The LoginError is attached to the ERROR state for every ordinal, which is the
                // only signal for positions 0 and 1.
                viewModel.liteLoginState.value = LiteLoginUserData(ResponseData(State.ERROR),
                    loginError)
            }
            else -> {
                // The device info ERROR state is published first, so positions past 2 throw
                // NoWhenBranchMatchedException after that state is already set.
                viewModel.callUserDeviceInfoState.value = ResponseData(State.ERROR)
                when (UserDeviceInfoError.from(data as String?).ordinal) {
                    0 -> viewModel.showGenericErrorDialog()
                    1 -> viewModel.showInternetErrorDialog()
                    2 ->
                        viewModel.dialogEventState.value =
                            DialogViewUiState(
                                imageId = R.drawable.brirazo_session_timeout,
                                title = R.string.brirazo_session_time_up_dialog_title,
                                subTitle = R.string.brirazo_session_time_up_dialog_sub_title,
                                btnOneText = R.string.brirazo_session_time_up_dialog_btn_try_again
                            )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
