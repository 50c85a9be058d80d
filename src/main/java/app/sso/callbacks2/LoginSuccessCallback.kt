/*
 * Converts the AccessTokenResponse passed to invoke into a LoginResponse and passes it to
 * SSOViewModel.handleLoginSuccessResponse, together with the stored login name, the token and the
 * method tag "email". Both branches build the same LoginResponse and make the same call, so the
 * branch value does not change what happens. invoke returns Unit in every case.
 */
package app.sso.callbacks2

import android.content.SharedPreferences
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.remote.login.model.LoginResponse

// Turns an access token response into a login response and hands it to SSOViewModel.
class LoginSuccessCallback(
    private val preferences: SharedPreferences?,
    private val model: SSOViewModel,
    private val loginName: String,
    private val loginToken: String,
    private val branch: Int,
) : (Any?) -> Any? {
    /**
     * p1 must be an AccessTokenResponse; null or any other type makes the cast throw before
     * anything reaches the view model.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> (p1 as AccessTokenResponse).run {
                // updateForm falls back to false when the response leaves it null, so
                // LoginResponse always gets a definite flag.
                LoginResponse(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    userId = userId,
                    updateForm = updateForm ?: false,
                    firstName = firstName,
                    lastName = lastName,
                    gender = gender,
                    dialingCode = dialingCode,
                    mobilePhone = mobilePhone,
                    state = state
                ).let {
                    // With null preferences the success handler is skipped, and nothing signals
                    // that the login went unhandled.
                    preferences?.also { prefs ->
                        model.handleLoginSuccessResponse(it, prefs, loginName, loginToken, "email")
                    }
                }
            }
            else -> (p1 as AccessTokenResponse).run {
                // The mapping is the same as in branch 0, field for field.
                LoginResponse(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    userId = userId,
                    updateForm = updateForm ?: false,
                    firstName = firstName,
                    lastName = lastName,
                    gender = gender,
                    dialingCode = dialingCode,
                    mobilePhone = mobilePhone,
                    state = state
                ).let {
                    preferences?.also { prefs ->
                        model.handleLoginSuccessResponse(it, prefs, loginName, loginToken, "email")
                    }
                }
            }
        }
        // The value from let and also is dropped, so callers always get Unit.
        return Unit
    }
}
