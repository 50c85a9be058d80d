/*
 * Feeds two push payloads through MoEngage's Firebase helper. It then checks that
 * MoEngageInboxViewModel, reading through MoEngageInboxRepository, lists them in order as inbox
 * messages, with an unread count that drops when one is clicked.
 */
package com.lannotix.chat.viewmodel

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lannotix.chat.repository.MoEngageInboxRepository
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.inbox.core.model.actions.NavigationAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoEngageInboxViewModelTest {

    @Test
    fun inboxShowsThePushedMessagesAndCountsTheUnclickedOnes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val pushes = MoEFireBaseHelper.getInstance()
        // The test expects gcm_title to become the message title and gcm_webUrl to become the
        // message's single navigation action. The second push has no URL.
        pushes.passPushPayload(context, mapOf("moengage" to "1", "gcm_title" to "Sale", "gcm_alert" to "Fares from 9", "gcm_webUrl" to "app://deals"))
        pushes.passPushPayload(context, mapOf("moengage" to "1", "gcm_title" to "Check-in", "gcm_alert" to "Open now"))
        val model = MoEngageInboxViewModel(MoEngageInboxRepository(context))

        // Values are read straight after loadInbox with no looper idling, so they must be set by
        // the time it returns.
        model.loadInbox()
        assertEquals(listOf("Sale", "Check-in"), model.messages.value.map { it.textContent.title })
        assertEquals("app://deals", (model.messages.value.first().action.single() as NavigationAction).value)
        assertEquals(2L, model.unreadCount.value)

        // Clicking one of the two unread messages takes the count from 2 to 1.
        model.onMessageClicked(model.messages.value.first())
        assertEquals(1L, model.unreadCount.value)
    }
}
