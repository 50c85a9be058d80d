package com.lannotix.avalon.client.util

object Util {
    /** Lower-case hex of the bytes, two digits each. */
    fun encodeHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
