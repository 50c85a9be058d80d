/*
 * Sends a ChangeUserNameRequest built from the current and new email, and passes the result to the
 * model's success or failure callback.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.models.ChangeUserNameRequest

internal fun SsoViewModel.updateEmail(email: String, newEmail: String) {
    clientManager.changeUserName(ChangeUserNameRequest(email, newEmail))
        .onSuccess(
            { onSuccessUpdateEmail(it) }
        )
        .onFailure(
            { onFailureUpdateEmail(it) }
        )
}
