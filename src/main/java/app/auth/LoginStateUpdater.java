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

/**
 * Zero-argument callback that marks one view-model flow as succeeded. Kind 0 selects the
 * reset-pass-code flow and kind 1 the lite-login flow. Every other value selects the device-info
 * flow.
 */
public final class LoginStateUpdater implements Function0<Unit> {
    public final int kind;
    public final LoginViewModel viewModel;

    public LoginStateUpdater(LoginViewModel model, int kind) {
        this.kind = kind;
        viewModel = model;
    }

    /** The kind of an event: its step in LoginApiType. */
    public LoginStateUpdater(LoginViewModel model, LoginApiType eventType) {
        this(model, eventType.getStep());
    }

    @Override
    public final Unit invoke() {
        switch (kind) { // Implements Function0.invoke
            case 0:
                // Each branch replaces the flow's value outright, so any earlier state held by
                // that flow is overwritten.
                MutableStateFlow<ResetPassCodeData> _resetPassCodeState = viewModel.getResetPassCodeState();
                ResponseData responseData = new ResponseData(State.SUCCESS, null);
                _resetPassCodeState.setValue(new ResetPassCodeData(responseData, null));
                return Unit.INSTANCE;
            case 1:
                MutableStateFlow<LiteLoginUserData> _liteLoginState = viewModel.getLiteLoginMutableState();
                ResponseData responseData1 = new ResponseData(State.SUCCESS, null);
                _liteLoginState.setValue(new LiteLoginUserData(responseData1, null));
                return Unit.INSTANCE;
            default:
                MutableStateFlow<ResponseData> _callUserDeviceInfoState = viewModel.getCallUserDeviceInfoState();
                ResponseData responseData2 = new ResponseData(State.SUCCESS, null);
                _callUserDeviceInfoState.setValue(responseData2);
                return Unit.INSTANCE;
        }
    }
}
