/*
 * Drives LoginViewModel's recovery-code submission against a local stub of the BriraZoLite server.
 * The submit helper calls submitRecoveryCode, blocks with StartWalk.until until submitPassCode
 * leaves LOADING, and returns that state, so each assertion sees a finished request. The test
 * starts the server, registers the stub and initialises settings and the SDK in test mode. It then
 * seeds one recovery code and a verified OTP token for the phone number. Finally it submits one
 * wrong code, the right code, and three wrong codes in a row.
 */
package com.brirazo.libs.ui.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.models.State
import com.brirazo.libs.models.SubmitRecoveryCodeData
import com.russhwolf.settings.SettingsInitializer
import com.tallevel.litecore.BriraZoLite
import com.lannotix.mobile.StartWalk
import com.tallevel.litecore.models.RecoveryCodeError
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.brirazolite.BriraZoLiteServer

/** The forgotten-passcode recovery code: accepted, refused, and the lockout after three wrong codes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    private fun LoginViewModel.submit(phone: String, code: String): SubmitRecoveryCodeData {
        submitRecoveryCode(phone, code)
        // A null responseData also ends the wait, since its null state is not LOADING.
        StartWalk.until { submitPassCode.value.responseData?.state != State.LOADING }
        return submitPassCode.value
    }

    @Test
    fun anAcceptedCodeHasNoLockTimeAndTheThirdWrongCodeLocks() {
        LocalServer.start()
        BriraZoLiteServer.register()
        val context = ApplicationProvider.getApplicationContext<Application>()
        SettingsInitializer().create(context) // the app's startup provider does this; a test's Application runs none
        BrirazoLiteManager.initSdk(context, isProduction = false)
        BriraZoLiteServer.addRecoveryCode("0123456789", "AB12CD")
        BriraZoLite.getInstance().keyValueStore.successOtp(BriraZoLiteServer.verifiedOtpToken("0123456789"))
        val viewModel = LoginViewModel()

        val refused = viewModel.submit("0123456789", "ZZ99ZZ")
        assertEquals(State.ERROR, refused.responseData?.state)
        assertEquals(RecoveryCodeError.INVALID_CODE, refused.recoveryCodeError)

        val accepted = viewModel.submit("0123456789", "AB12CD")
        assertEquals(State.SUCCESS, accepted.responseData?.state)
        assertNull(accepted.accountLockTime)

        // With the accepted code before them, these are the first two of three wrong codes in a
        // row.
        viewModel.submit("0123456789", "ZZ99ZZ")
        viewModel.submit("0123456789", "ZZ99ZZ")
        val locked = viewModel.submit("0123456789", "ZZ99ZZ")
        // The third wrong code comes back as SUCCESS rather than ERROR, and its payload carries a
        // lock time of 30.0.
        assertEquals(State.SUCCESS, locked.responseData?.state)
        assertEquals(30.0, locked.accountLockTime!!, 0.0)
    }
}
