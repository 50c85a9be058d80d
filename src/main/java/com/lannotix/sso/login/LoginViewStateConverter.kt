/*
 * Turns every LoginResponse into an Idle view state, never into Loading or Error.
 */
package com.lannotix.sso.login

import com.lannotix.core.utils.rx.Converter
import com.lannotix.remote.sso.login.model.LoginResponse

class LoginViewStateConverter: Converter<LoginResponse, LoginResultViewState> {
    override fun convert(from: LoginResponse): LoginResultViewState = LoginResultViewState.Idle(from)
}
