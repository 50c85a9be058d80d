/*
 * Checks ClientMessage, the CNH message model. The tests cover building a message from a push id
 * and data map, its JSON round trip, the GENERAL type fallback, splitting notification tags, and
 * subscribe and unsubscribe requests. A last test checks the default of SubscriptionRequest's
 * builder.
 */
package com.lannotix.cnh.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ClientMessageTest {

    /** A push's data map becomes a CNH message; its JSON form reads back the same. */
    @Test
    fun pushDataBecomesMessageAndSurvivesJson() {
        val message = ClientMessage.from(
            "m1",
            mapOf("type" to "ride", "title" to "Driver arriving", "body" to "2 min", "event" to "trip_update", "ttl" to "60")
        )
        // The type is stored as the enum's name, so "ride" becomes RIDE.
        assertEquals(ClientMessage.Type.RIDE.name, message.type)
        assertEquals("Driver arriving", message.title)
        assertEquals("2 min", message.content)
        // The body key becomes content, and ttl is parsed from the text "60" into the number 60.
        assertEquals(60L, message.ttl)
        // from also marks the payload, setting KEY_FROM_CNH to the text "true".
        assertEquals("true", message.payload?.get(ClientMessage.KEY_FROM_CNH))

        val back = ClientMessage.fromJson(message.toJson())
        assertEquals(message, back)
    }

    @Test
    fun unknownOrMissingTypeFallsBackToGeneral() {
        // Type.from gives GENERAL for an unknown name and for null, and a data map with no type
        // key gives it as well.
        assertEquals(ClientMessage.Type.GENERAL, ClientMessage.Type.from("no-such-type"))
        assertEquals(ClientMessage.Type.GENERAL, ClientMessage.Type.from(null))
        assertEquals(ClientMessage.Type.GENERAL.name, ClientMessage.from("m2", emptyMap()).type)
    }

    /** The notification tag splits at its first underscore into id and reference id. */
    @Test
    fun clickedTagSplitsIntoIdAndReference() {
        // Later underscores stay in the reference id, as ref_1 shows.
        val clicked = ClientMessage.getNotificationClicked("abc_ref_1", "app://x")
        assertEquals("abc", clicked.id)
        assertEquals("ref_1", clicked.referenceId)
        // A tag that ends at its underscore gives a null reference id, not an empty one.
        assertNull(ClientMessage.getNotificationDismissed("abc_").referenceId)
    }

    @Test
    fun subscribeAndUnsubscribeRequestsNameTheirTopic() {
        assertEquals("rides", ClientMessage.getSubscribeRequest("rides").requestMessage?.subscribeTopic)
        val unsubscribe = ClientMessage.getUnSubscribeRequest("rides").requestMessage
        assertEquals("rides", unsubscribe?.unSubscribeTopic)
        // An unsubscribe request names its topic only in unSubscribeTopic.
        assertNull(unsubscribe?.subscribeTopic)
    }

    @Test
    fun aBuiltSubscriptionIsPersistentByDefault() {
        // With no further builder calls, persistent comes out true.
        assertEquals(true, SubscriptionRequest.builder("p1", arrayOf("rides")).build().persistent)
    }
}
