/*
 * Turns an error string from a review-screen operation into view-model state when it is invoked as
 * a Kotlin Function1. Kind 0 handles device-info errors, and every other kind handles
 * account-creation errors. Each path first writes an ERROR response into its status flow. It then
 * parses the string with the matching error enum's Companion.from and, by the enum's ordinal,
 * either publishes a DialogViewUiState to _dialogState or calls showInternetDialog. Both paths
 * return Unit.
 */
package app.auth;

import com.brirazo.libs.R;
import com.brirazo.libs.models.CreateUserResponse;
import com.brirazo.libs.models.DialogViewUiState;
import com.brirazo.libs.models.ResponseData;
import com.brirazo.libs.models.State;
import com.brirazo.libs.ui.viewmodel.ReviewViewModel;
import com.tallevel.litecore.models.CreateUserError;
import com.tallevel.litecore.models.UserDeviceInfoError;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReviewErrorHandler implements Function1 {
    /**
     * This is chosen once at construction; only 0 is distinct, and any other value takes the
     * account-creation path.
     */
    public final int kind;
    public final ReviewViewModel viewModel;

    public ReviewErrorHandler(ReviewViewModel model, int i) {
        kind = i;
        viewModel = model;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableStateFlow<DialogViewUiState> flow;
        switch (kind) {
            case 0: // user device info error
                // The argument must be a String; any other type throws ClassCastException before
                // any state changes.
                String error = (String) obj;
                MutableStateFlow<ResponseData> flow2 = viewModel._deviceInfoState;
                ResponseData errorResponse = new ResponseData(State.ERROR, null, 2, null);
                // The error status is published before the dialog is chosen, so it stays set even
                // if the ordinal switch below throws.
                flow2.setValue(errorResponse);
                // Ordinal 0 shows the generic error dialog, 1 the internet dialog and 2 the
                // session-timeout dialog.
                switch (UserDeviceInfoError.Companion.from(error).ordinal()) {
                    case 0:
                        flow = viewModel._dialogState;
                        // This is the generic fallback dialog, with a title, a message and a
                        // single button, and no image or Boolean flag.
                        DialogViewUiState errorMessageDialog = new DialogViewUiState(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                Integer.valueOf(R.string.brirazo_generic_dialog_title),
                                Integer.valueOf(R.string.brirazo_generic_dialog_message),
                                null,
                                null,
                                Integer.valueOf(R.string.brirazo_generic_button_title),
                                null,
                                null,
                                null,
                                30335,
                                null);
                        // This replaces whatever dialog value was current, because the flow holds
                        // only one value at a time.
                        flow.setValue(errorMessageDialog);
                        break;
                    case 1:
                        // No dialog state is written here directly; the view model's
                        // showInternetDialog is called instead.
                        viewModel.showInternetDialog();
                        break;
                    case 2:
                        MutableStateFlow<DialogViewUiState> unauthorizedDialogState = viewModel._dialogState;
                        // Unlike the generic dialog, this one adds an image and passes
                        // Boolean.TRUE in the sixth slot.
                        DialogViewUiState unauthorizedDialog = new DialogViewUiState(
                                null,
                                null,
                                null,
                                null,
                                null,
                                Boolean.TRUE,
                                Integer.valueOf(R.drawable.brirazo_session_timeout),
                                Integer.valueOf(R.string.brirazo_session_time_up_dialog_title),
                                Integer.valueOf(R.string.brirazo_session_time_up_dialog_sub_title),
                                null,
                                null,
                                Integer.valueOf(R.string.brirazo_session_time_up_dialog_btn_try_again),
                                null,
                                null,
                                null,
                                30239,
                                null);
                        unauthorizedDialogState.setValue(unauthorizedDialog);
                        break;
                    default:
                        // Any ordinal above 2 lands here, so a new UserDeviceInfoError constant
                        // without its own case makes this callback throw after the ERROR status
                        // was already written.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default: // create user error
                // The argument is cast as on the device-info path, so a non-String argument throws
                // before any state is touched.
                String error2 = (String) obj;
                MutableStateFlow<CreateUserResponse> _accCreationState = viewModel._accCreationState;
                ResponseData responseData = new ResponseData(State.ERROR, null, 2, null);
                CreateUserError.Companion companion = CreateUserError.Companion;
                // The parsed error is stored with the ERROR response, so observers of the
                // account-creation state can tell which error occurred even when no dialog
                // follows.
                CreateUserResponse createUserResponse = new CreateUserResponse(
                        responseData,
                        companion.from(error2),
                        null,
                        4,
                        null);
                // This is written before the dialog switch, so the status is updated even for
                // ordinals that show no dialog.
                _accCreationState.setValue(createUserResponse);
                // from is called again on the same string. Ordinals 1, 2, 4, 5 and 6 pick a dialog
                // or the internet dialog, while 0, 3 and any other ordinal leave only the
                // account-creation state updated, with no exception.
                switch (companion.from(error2).ordinal()) {
                    case 1:
                        MutableStateFlow<DialogViewUiState> flow3 = viewModel._dialogState;
                        // The invalid-account dialog has a title, a description and a retry
                        // button.
                        DialogViewUiState invalidAccountDialog = new DialogViewUiState(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                Integer.valueOf(R.string.brirazo_invalid_acc_dialog_title),
                                Integer.valueOf(R.string.brirazo_invalid_acc_dialog_description),
                                null,
                                null,
                                Integer.valueOf(R.string.brirazo_retry),
                                null,
                                null,
                                null,
                                30335,
                                null);
                        flow3.setValue(invalidAccountDialog);
                        break;
                    case 2:
                        flow = viewModel._dialogState;
                        // This dialog also carries the parsed error as its second argument and,
                        // unlike the others, has a description plus two buttons.
                        DialogViewUiState unavailableDialog = new DialogViewUiState(
                                null,
                                companion.from(error2),
                                null,
                                null,
                                null,
                                Boolean.TRUE,
                                null,
                                Integer.valueOf(R.string.brirazo_unable_sign_up_dialog_title),
                                Integer.valueOf(R.string.brirazo_unable_sign_up_dialog_sub_title),
                                Integer.valueOf(R.string.brirazo_unable_sign_up_dialog_description),
                                null,
                                Integer.valueOf(R.string.brirazo_unable_sign_up_btn_download),
                                Integer.valueOf(R.string.brirazo_unable_sign_up_btn_dismiss),
                                null,
                                null,
                                25693,
                                null);
                        flow.setValue(unavailableDialog);
                        break;
                    case 4:
                        MutableStateFlow<DialogViewUiState> unauthorizedDialogState2 = viewModel._dialogState;
                        // This is built the same way as the device-info session-timeout dialog
                        // above, with an image, Boolean.TRUE and a try-again button.
                        DialogViewUiState unauthorizedDialog2 = new DialogViewUiState(
                                null,
                                null,
                                null,
                                null,
                                null,
                                Boolean.TRUE,
                                Integer.valueOf(R.drawable.brirazo_session_timeout),
                                Integer.valueOf(R.string.brirazo_session_time_up_dialog_title),
                                Integer.valueOf(R.string.brirazo_session_time_up_dialog_sub_title),
                                null,
                                null,
                                Integer.valueOf(R.string.brirazo_session_time_up_dialog_btn_try_again),
                                null,
                                null,
                                null,
                                30239,
                                null);
                        unauthorizedDialogState2.setValue(unauthorizedDialog2);
                        break;
                    case 5:
                        MutableStateFlow<DialogViewUiState> _dialogState = viewModel._dialogState;
                        // This is a generic error dialog with a retry button, using the same
                        // argument layout as the invalid-account dialog.
                        DialogViewUiState crashDialog = new DialogViewUiState(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                Integer.valueOf(R.string.brirazo_error_dialog_title),
                                Integer.valueOf(R.string.brirazo_error_dialog_description),
                                null,
                                null,
                                Integer.valueOf(R.string.brirazo_retry),
                                null,
                                null,
                                null,
                                30335,
                                null);
                        _dialogState.setValue(crashDialog);
                        break;
                    case 6:
                        // Ordinal 6 reuses the view model's internet dialog, as ordinal 1 does on
                        // the device-info path.
                        viewModel.showInternetDialog();
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
