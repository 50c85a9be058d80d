/*
 * Tests that GenericDialogViewModel runs a dialog's countdown on the main looper. When the
 * countdown ends, the model posts OnTimerCompleted on its command LiveData, wrapped in an event
 * that is read here with peekContent.
 */
package com.lannotix.dialog.generic.viewmodel

import android.app.Application
import android.os.Looper
import com.lannotix.core.model.GenericDialogModel
import com.lannotix.dialog.generic.command.GenericDialogCommand
import java.time.Duration
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericDialogViewModelTest {

    /** When a dialog's countdown runs out, the model sends the timer command, which closes the dialog. */
    @Test
    fun expiredCountdownSendsTheTimerCommand() {
        val model = GenericDialogViewModel()
        // A countdown of 1 is expected to finish within the two seconds of looper time idled
        // below.
        model.configureDialog(GenericDialogModel(countDownTimer = 1))
        // idleFor advances the paused main looper's clock, so the timer fires without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // assertSame holds because OnTimerCompleted is referenced without being constructed, so it
        // is one shared instance.
        assertSame(GenericDialogCommand.OnTimerCompleted, model.command.value?.peekContent())
    }
}
