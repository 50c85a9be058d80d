/*
 * Checks PinnedMessage and Avatar JSON conversion: decoding with fromJson, compact and pretty
 * encoding, and the defaults given for null input.
 */
package com.lannotix.chat.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatModelsJsonTest {

    @Test
    fun aPinnedMessageFromTheServerDecodesAndSkipsUnknownKeys() {
        // The extra key matches no PinnedMessage field, so decoding must skip it rather than fail.
        val json = """{"messageId":"m1","messageType":"FILE","mediaType":"video","extra":{"x":1},
            "sender":{"userId":"u1"},"messageCreatedAt":42}"""
        val message = PinnedMessage.fromJson(json)
        assertEquals("m1", message.messageId)
        assertEquals(42L, message.messageCreatedAt)
        assertTrue(message.isVideoFile())
        assertEquals(message, PinnedMessage.fromJson(message.toJson()))
    }

    @Test
    fun nullJsonGivesDefaultsAndAnEmptyArray() {
        // A null string yields the no-argument defaults rather than an exception, and the array
        // decoder yields an empty array.
        assertEquals(PinnedMessage(), PinnedMessage.fromJson(null))
        assertEquals(0, PinnedMessage.fromJsonArray(null).size)
        assertEquals(Avatar(""), Avatar.fromJson(null))
    }

    @Test
    fun onlyThePrettyConverterBreaksLines() {
        val message = PinnedMessage(messageId = "m2")
        // The assert passes only if the compact form contains no line breaks at all.
        assertFalse(message.toJson().contains("\n"))
        assertTrue(message.toJsonPretty().contains("\n"))
    }
}
