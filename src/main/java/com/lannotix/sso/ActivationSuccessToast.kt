/*
 * Shows a long toast for a successful activation. The success string is formatted with the value
 * the activation request was sent for, read from the same reference.
 */
package com.lannotix.sso

import android.app.Application
import android.widget.Toast
import com.lannotix.core.utils.getApplicationContext
import kotlin.jvm.internal.Ref

@Suppress("ktlint:standard:function-signature")
internal fun showActivationSuccessToast(
    model: SSOViewModel,
    ref: Ref.ObjectRef<String?>,
) {
    Toast
        .makeText(
            model.getApplication<Application>(),
            model.getApplicationContext().getString(R.string.deactivated_account_api_success, ref.element),
            Toast.LENGTH_LONG,
        ).show()
}
