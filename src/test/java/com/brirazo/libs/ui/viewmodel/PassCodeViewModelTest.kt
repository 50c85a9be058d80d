/*
 * Exercises PassCodeViewModel's keypad flow under Robolectric. type presses each digit through
 * enterKey, then idles the main looper so queued state updates land before passInfo is read.
 * confirmedOf collects onPasscodeConfirmed on Dispatchers.Main.immediate while a block runs. It
 * then idles the looper again, cancels the scope and returns every passcode emitted. In the
 * sign-up test, the first entry moves to Confirm, a mismatch moves to WrongPassword, and a
 * matching entry emits once and returns to Create. In the login test, a deleted digit is replaced
 * before the sixth digit sends the code.
 */
package com.brirazo.libs.ui.viewmodel

import android.app.Application
import com.brirazo.libs.R
import com.brirazo.libs.models.Step
import com.tallevel.litecore.models.LoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The BriraZo passcode set-up rules: create, confirm, a mismatch, and the login passcode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassCodeViewModelTest {

    private fun PassCodeViewModel.type(passcode: String) {
        passcode.forEach { enterKey(it.toString()) }
        ShadowLooper.idleMainLooper()
    }

    private fun confirmedOf(viewModel: PassCodeViewModel, block: () -> Unit): List<String> {
        val confirmed = mutableListOf<String>()
        // Main.immediate starts the collector at once on the test's main thread, so it is
        // subscribed before block presses any key.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.onPasscodeConfirmed.collect { confirmed += it } }
        block()
        ShadowLooper.idleMainLooper()
        scope.cancel()
        return confirmed
    }

    @Test
    fun signUpPasscodeIsConfirmedOnlyWhenTheSecondEntryMatches() {
        val viewModel = PassCodeViewModel()
        val confirmed = confirmedOf(viewModel) {
            viewModel.type("123456")
            assertEquals(Step.Confirm, viewModel.passInfo.value.activeStep)
            // The dot count is back to zero on entering Confirm.
            assertEquals(0, viewModel.passInfo.value.filledDots)

            viewModel.type("654321")
            assertEquals(Step.WrongPassword, viewModel.passInfo.value.activeStep)
            assertEquals(R.string.brirazo_passcode_screen_unmatch_password, viewModel.passInfo.value.messageId)

            viewModel.type("123456")
        }
        assertEquals(listOf("123456"), confirmed)
        assertEquals(Step.Create, viewModel.passInfo.value.activeStep)
    }

    @Test
    fun loginPasscodeIsSentOnTheSixthDigitAndADeletedDigitIsRetyped() {
        val viewModel = PassCodeViewModel()
        viewModel.setLoginType(LoginType.LOGIN)
        ShadowLooper.idleMainLooper()
        assertEquals(Step.Login, viewModel.passInfo.value.activeStep)

        val confirmed = confirmedOf(viewModel) {
            // Five digits with the last deleted leaves 1234, and two more make 123499, the only
            // emission.
            viewModel.type("12345")
            viewModel.deleteKey()
            viewModel.type("99")
        }
        assertEquals(listOf("123499"), confirmed)
        assertEquals(Step.Login, viewModel.passInfo.value.activeStep)

        // With two tries left, the message switches to the pre-blocked warning.
        viewModel.setRemainingTries(2)
        assertEquals(R.string.brirazo_passcode_screen_preBlocked, viewModel.passInfo.value.messageId)
    }
}
