/*
 * Drives ModalView.Dialog through a real FragmentActivity's fragment manager. The first test shows
 * a model with a title, a description and a primary button, and checks the bound texts and that
 * the secondary button stays hidden. It then clicks the primary button and expects the button's
 * action and URL, then onClosed, and the dialog to be removed. The second test expects the close
 * button to report onClosed exactly once. The main looper is idled after every show and click so
 * posted fragment work runs.
 */
package com.lannotix.phoenix.pages

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModalViewTest {

    @Test
    fun primaryButtonReportsItsActionThenClosesTheDialog() {
        // setup takes the activity through create, start and resume so its fragment manager can
        // commit the dialog.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        val dialog = ModalView.Dialog()

        dialog.show(
            activity.supportFragmentManager,
            ModalView.Model(
                title = "Update available",
                description = "A new version is ready",
                primaryButton = ModalView.Model.ModalButton("Update", "update", "https://example.test/app")
            ),
            object : ModalView.ModalListener() {
                override fun onPrimaryButtonClicked(buttonAction: String?, buttonActionURL: String?) {
                    events += "primary:$buttonAction:$buttonActionURL"
                }

                override fun onClosed() {
                    events += "closed"
                }
            }
        )
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog's root view is cast to ModalView, so that view is expected to be the dialog's
        // content.
        val modal = dialog.requireView() as ModalView
        assertEquals("Update available", modal.binding.titleText.text.toString())
        assertEquals("Update", modal.binding.primaryButton.text.toString())
        // A button without a title stays hidden.
        assertEquals(View.GONE, modal.binding.secondaryButton.visibility)

        modal.binding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The order matters: the button's action is reported before the dialog reports closed.
        assertEquals(listOf("primary:update:https://example.test/app", "closed"), events)
        // isAdded is false only after the dismissal posted to the looper has run.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun closeButtonReportsClosedOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var closed = 0
        val dialog = ModalView.Dialog()
        dialog.show(activity.supportFragmentManager, ModalView.Model(title = "Notice"),
            object : ModalView.ModalListener() {
                override fun onClosed() { closed++ }
            })
        shadowOf(Looper.getMainLooper()).idle()

        (dialog.requireView() as ModalView).binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The test counts calls instead of setting a flag, so a second onClosed from the dismiss
        // path would fail it.
        assertEquals(1, closed)
    }
}
