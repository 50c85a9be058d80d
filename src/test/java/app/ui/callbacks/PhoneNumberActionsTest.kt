/*
 * Runs PhoneNumberActions once against the Robolectric application context, with a Compose state
 * flag standing for the open sheet. It then checks three effects of that one invoke: the flag
 * turns false, the system clipboard's primary clip holds the number, and ShadowToast records the
 * confirmation text.
 */
package app.ui.callbacks

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The social profile card's "copy" action: the number goes to the clipboard and a toast says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberActionsTest {

    @Test
    fun copyingTheNumberClosesTheSheetAndTellsTheUser() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Starts true, so the later false can only come from invoke.
        val visible = mutableStateOf(true)

        PhoneNumberActions(visible, context, "+60123456789", 1).invoke()

        assertFalse(visible.value)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is read back from the same system ClipboardManager the action writes to, so no
        // mock is needed.
        assertEquals("+60123456789", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Phone number copied", ShadowToast.getTextOfLatestToast())
    }
}
