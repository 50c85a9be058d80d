/*
 * Holds passcode-screen state, defaulting to signup on the Create step with no dots filled and
 * zero attempts left. The messageId default is read from Create, so it does not follow a different
 * activeStep passed in.
 */
package com.brirazo.libs.models

import com.tallevel.litecore.models.LoginType

data class PassInfo(
    val loginType: LoginType = LoginType.SIGNUP,
    val activeStep: Step = Step.Create,
    val filledDots: Int = 0,
    val remAttempt: Int = 0,
    val messageId: Int = Step.Create.messageId,
)
