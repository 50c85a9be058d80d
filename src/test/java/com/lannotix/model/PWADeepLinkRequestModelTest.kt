/*
 * Round-trips a deep link request through Java serialization into a byte array and back. It then
 * checks that the nested params came through, including their JSON object of device details.
 */
package com.lannotix.model

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The booking web's deep link request, passed on as a Serializable (as in a Bundle). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PWADeepLinkRequestModelTest {

    @Test
    fun serializesWithItsParams() {
        // org.json's JSONObject is not Serializable. Reading "os" back after the round trip shows
        // the params model carries that object across by its own means.
        val params = PWADeepLinkParamModel("MYR", "token", "user", JSONObject().put("os", "android"))
        val request = PWADeepLinkRequestModel("en-gb", "KUL", "BKI", "2025-01-01", null, 1, 0, 0, "MYR", "O", null, null, params)
        // use closes the ObjectOutputStream, which flushes its buffered bytes into the array
        // stream before toByteArray reads it.
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(request) } }.toByteArray()
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as PWADeepLinkRequestModel
        assertEquals("android", read.params.mobileDetails.getString("os"))
        assertEquals("user", read.params.userId)
    }
}
