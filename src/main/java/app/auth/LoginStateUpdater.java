/*
 * Publishes a success result into one of three state flows of a LoginViewModel when it is invoked
 * as a Kotlin Function0. The integer kind is fixed at construction and picks the flow: 0 is the
 * reset-pass-code state, 1 is the lite-login state, and any other value is the device-info call
 * state. Each write replaces the flow's current value, and the call returns Unit.
 */
package app.auth;

import com.brirazo.libs.models.LiteLoginUserData;
import com.brirazo.libs.models.ResetPassCodeData;
import com.brirazo.libs.models.ResponseData;
import com.brirazo.libs.models.State;
import com.brirazo.libs.ui.viewmodel.LoginApiType;
import com.brirazo.libs.ui.viewmodel.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoginStateUpdater implements Function0<Unit> {
    public final int kind;
    public final LoginViewModel viewModel;

    public LoginStateUpdater(LoginViewModel model, int kind) {
        this.kind = kind;
        viewModel = model;
    }

    /** The kind of an event: its step in LoginApiType. */
    public LoginStateUpdater(LoginViewModel model, LoginApiType eventType) {
        // The step is used unchanged as the switch key, so a step other than 0 or 1 falls to the
        // device-info branch.
        this(model, eventType.getStep());
    }

    @Override
    public final Unit invoke() {
        switch (kind) { // Implements Function0.invoke
            case 0:
                MutableStateFlow<ResetPassCodeData> resetPassCodeState = viewModel.getResetPassCodeState();
                resetPassCodeState.setValue(new ResetPassCodeData(new ResponseData(State.SUCCESS, null), null));
                return Unit.INSTANCE;
            case 1:
                MutableStateFlow<LiteLoginUserData> liteLoginState = viewModel.getLiteLoginMutableState();
                liteLoginState.setValue(new LiteLoginUserData(new ResponseData(State.SUCCESS, null), null));
                return Unit.INSTANCE;
            default:
                MutableStateFlow<ResponseData> callUserDeviceInfoState = viewModel.getCallUserDeviceInfoState();
                callUserDeviceInfoState.setValue(new ResponseData(State.SUCCESS, null));
                return Unit.INSTANCE;
        }
    }
}
