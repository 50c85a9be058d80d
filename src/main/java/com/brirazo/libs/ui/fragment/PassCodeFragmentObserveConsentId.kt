/*
 * Collects the consent-id flow from the SDK bridge and turns a successful consent id into either a
 * passcode reset or a lite-user login. LOADING shows the loading dialog, and every other state
 * hides it. On SUCCESS it relies on storedPassCode, which PassCodeSubmitCollector sets before it
 * calls callConsentAPI. A non-empty recovery code in args picks the reset path. Location comes
 * from the activity's intent extras.
 */
package com.brirazo.libs.ui.fragment

import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.models.State
import com.tallevel.litecore.models.domain.DeviceLocation
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PassCodeFragment.observeConsentId() {
    // When the bridge is null, the safe call ends the function without collecting anything.
    // collectLatest cancels a handler that is still suspended when a newer value arrives.
    BrirazoLiteManager.brirazoLiteSdkBridge?.getConsentIdFlow()?.collectLatest { consentIdObject ->
        when (consentIdObject.state) {
            State.LOADING -> {
                showLoadingDialog()
            }

            // An error only dismisses the dialog and shows nothing to the user.
            State.ERROR -> {
                hideLoadingDialog()
            }

            State.SUCCESS -> {
                hideLoadingDialog()
                // The consent id travels in message, so a null message or a null storedPassCode
                // leaves SUCCESS doing nothing beyond hiding the dialog.
                consentIdObject.message?.let { consentId ->
                    storedPassCode?.let { passcode ->
                        // Check if this is a forget passcode flow (recoveryCode is not null/empty)
                        val isForgetPassCode = !args.recoveryCode.isNullOrEmpty()

                        // This is the same recovery-code test PassCodeSubmitCollector uses to
                        // decide whether to wait for a consent id.
                        if (isForgetPassCode) {
                            // Forget passcode flow - reset the passcode
                            requireActivity().intent.extras?.let { bundle ->
                                val lat = bundle.getString("latitude")?.toDoubleOrNull()
                                // All four extras arrive as strings and are parsed leniently, so a
                                // missing or non-numeric value becomes null instead of throwing.
                                val long = bundle.getString("longitude")?.toDoubleOrNull()
                                val accuracy =
                                    bundle.getString("accuracy")?.toDoubleOrNull()
                                val bearing = bundle.getString("bearing")?.toDoubleOrNull()
                                var location: DeviceLocation?
                                location = null
                                // A location is built only when all four values parse. For
                                // example, latitude "12.5" with longitude "abc" gives a null
                                // location, and the request is still sent without it.
                                if (lat != null && long != null
                                    && accuracy != null && bearing != null
                                ) {
                                    location = DeviceLocation(lat, long, accuracy, bearing)
                                }
                                // Here recoveryCode is known to be non-empty, so its toString() is
                                // the real code and not the text "null".
                                loginViewModel.resetPassCode(
                                    args.mobileNumber.toString(),
                                    passcode,
                                    args.recoveryCode.toString(),
                                    consentId,
                                    deviceLocation = location
                                )
                            }
                        } else {
                            // Regular login flow for lite user
                            requireActivity().intent.extras?.let { bundle ->
                                val lat = bundle.getString("latitude")?.toDoubleOrNull()
                                val long = bundle.getString("longitude")?.toDoubleOrNull()
                                val accuracy =
                                    bundle.getString("accuracy")?.toDoubleOrNull()
                                val bearing = bundle.getString("bearing")?.toDoubleOrNull()
                                // When the intent has no extras, the surrounding let is skipped
                                // and no login request is made.
                                var location: DeviceLocation?
                                location = null
                                if (lat != null && long != null
                                    && accuracy != null && bearing != null
                                ) {
                                    location = DeviceLocation(lat, long, accuracy, bearing)
                                }
                                loginViewModel.loginLiteUser(
                                    args.mobileNumber.toString(),
                                    passcode,
                                    consentId,
                                    location = location
                                )
                            }
                        }
                    }
                }
            }

            // These states need no action here apart from clearing any loading dialog.
            State.INITIAL, State.OTP_RESEND -> {
                hideLoadingDialog()
            }
        }
    }
}
