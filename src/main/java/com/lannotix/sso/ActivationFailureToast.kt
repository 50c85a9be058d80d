/*
 * Shows a long toast saying the activation call failed, using the failure string formatted with
 * the word "activation".
 */
package com.lannotix.sso

import android.app.Application
import android.widget.Toast
import com.lannotix.core.utils.getApplicationContext

internal fun showActivationFailureToast(model: SSOViewModel) {
    Toast
        .makeText(
            model.getApplication<Application>(),
            model.getApplicationContext().getString(R.string.deactivated_account_api_failure, "activation"),
            Toast.LENGTH_LONG,
        ).show()
}
