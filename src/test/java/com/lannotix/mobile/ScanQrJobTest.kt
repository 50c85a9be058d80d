/*
 * Walks the QR path of the new chat screen in Robolectric, from the Chat tab to a friend's public
 * profile. The test adds a friend to the chat and life servers and opens the new chat's third tab.
 * It then catches the scanner launch and builds ScannerActivity from that launch's intent. The
 * scanner's image picker is fed a PNG from qrPng. The test then hands the scanner's result back to
 * the main activity by hand, because Robolectric routes no result between activities on its own.
 */
package com.lannotix.mobile

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lannotix.chat.ui.fragment.SingleChatFragment
import com.lannotix.scanner.ui.ScannerActivity
import com.lannotix.scanner.ui.ScannerFragment
import com.lannotix.mobile.GroupChatJobTest.Companion.fragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.chat.ChatServer
import stubs.life.LifeServer

/**
 * The new chat's Scan QR tab opens the QR scanner; a picked image of a friend's profile code is read there, and the
 * code it holds opens the friend's public social profile.
 */
@RunWith(RobolectricTestRunner::class)
class ScanQrJobTest {
    companion object {
        /**
         * Runs once before the class's tests, so the servers are up before the Application starts
         * and its clients take the address.
         */
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            LifeServer.register()
        }
    }

    /**
     * The friend is added to both servers: the chat server by id and nickname, and the life server
     * with the profile whose nickname and job the last check looks for.
     */
    @Test fun pickedProfileCodeOpensTheFriendsProfile() {
        ChatServer.addUser("friend-2", "chloe")
        LifeServer.putSocialProfile("friend-2", Json.parseToJsonElement(
            """{"firstName":"Chloe","lastName":"Tan","nickname":"chloe","socialJobPosition":"Pilot"}""").jsonObject)
        // Granted before the app starts, so the scanner activity finds the camera permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = FacesGuestJobTest.startLoggedIn()
        StartWalk.step(activity, "Chat")
        ChatJobTest.tapHeaderIcon(activity, 0) // the chat home's new-chat icon
        // until idles the app for up to 20 s of real time, so the new chat fragment may attach a
        // few frames after the tap.
        assertTrue(StartWalk.until { fragment<SingleChatFragment>(activity) != null })
        fragment<SingleChatFragment>(activity)!!.binding!!.tabNewChatOptions.getTabAt(2)!!.select() // the Scan QR tab
        StartWalk.settle()
        // Robolectric records the scanner launch instead of running it. Popping it here keeps the
        // intent that the result must later be matched against.
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, scan.intent.component!!.className)
        // setup takes the activity through create, start and resume, so its fragment and views
        // exist before the pick button is clicked.
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, scan.intent).setup().get()
        StartWalk.settle()
        // The gallery hands over an image of the friend's profile code.
        val image = Uri.parse("content://media/external/images/media/7")
        // The content resolver now answers this URI with the PNG's bytes, so the scanner decodes
        // the code that qrPng drew from whatever reads the picked image.
        shadowOf(scanner.contentResolver).registerInputStream(image, ByteArrayInputStream(qrPng("exampleapp://chat/profile?nickname=chloe&id=friend-2")))
        fragment<ScannerFragment>(scanner)!!.binding!!.pickImage.performClick()
        val pick = shadowOf(scanner).nextStartedActivityForResult
        // Answers the scanner's pick request as the gallery would, with RESULT_OK and the image
        // URI as the data.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, android.content.Intent().setData(image))
        StartWalk.settle()
        // The scanner finishes only after it has read a code and set its result, so this proves
        // the decode.
        assertTrue(scanner.isFinishing)
        // MainActivity hands the result to the new chat's launcher.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.publicSocialProfileV2Fragment })
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("@chloe", "Pilot")) })
    }

    /**
     * Encodes text into a 300 by 300 QR bit matrix and paints each cell black when set and white
     * otherwise. It returns the bitmap as PNG bytes, the form a gallery image would have.
     */
    private fun qrPng(text: String): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // matrix[x, y] reads column x of row y, the same order that setPixel takes.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
