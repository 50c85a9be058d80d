package com.lannotix.chat.client.remote

/**
 * The chat client's base64 codec, as its form builders decode attached files; on the JVM it hands
 * on to java.util.Base64.
 */
object Base64 {
    @get:JvmName("decoderInstance")
    val decoder: java.util.Base64.Decoder = java.util.Base64.getDecoder()

    fun getDecoder(): java.util.Base64.Decoder = decoder
}
