/*
 * Drives the chat photo-sending flow end to end under Robolectric. It seeds a channel with one
 * message on the stubbed chat service, then installs a content provider under the authority
 * "gallery" that serves one PNG. The test opens the conversation, taps the attach icon and then
 * Media, and answers the picker's request with a gallery uri. It then clicks the send dialog's
 * send button and passes once the chat service holds exactly one file for the channel, named after
 * the provider's display name. The private helpers walk the fragment tree, so the chat fragment
 * and the send dialog are found at any depth.
 */
package com.lannotix.mobile

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lannotix.chat.databinding.LayoutChatInputBinding
import com.lannotix.chat.ui.dialog.ChatImageSendDialogFragment
import com.lannotix.chat.ui.fragment.ChatFragment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the send dialog decodes the photo picked
class ChatImageJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** The phone's gallery: one photo, as the photo picker hands it over (a content uri). */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri and every filter and returns one row whose display name is "beach.png";
         * that name is what the last assertion looks for in the uploaded file.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("beach.png")) }
        /**
         * Each call writes a fresh 2x2 RGB PNG to a temp file and opens it read-only, so the
         * dialog always gets real image bytes to decode under native graphics.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File.createTempFile("beach", ".png").also { ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", it) },
                ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes do nothing: insert gives no uri, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The chat input's Media attachment opens the photo picker; the photo picked is sent to the conversation from the send dialog. */
    @Test fun aPickedPhotoIsSent() {
        val me = StartWalk.register("")!!
        ChatServer.addChannel("trip-crew", "Trip crew", mapOf(me to "Ana", "friend-1" to "Ben"))
        ChatServer.addMessage("trip-crew", "friend-1", "See you at the gate")
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        assertTrue(StartWalk.until { "Trip crew" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Trip crew")
        assertTrue(StartWalk.until { "See you at the gate" in StartWalk.texts(activity) })
        // single() fails the test if the tree holds no ChatFragment or more than one.
        val input = all(activity).filterIsInstance<ChatFragment>().single().binding!!.chatInputView
        DataBindingUtil.getBinding<LayoutChatInputBinding>(input.getChildAt(0))!!.attachIcon.performClick() // the attach icon
        val media = activity.getString(R.string.chat_media)
        assertTrue(StartWalk.until { media in StartWalk.texts(activity) })
        StartWalk.step(activity, media)
        // Takes the picker's start request and answers it with RESULT_OK and the gallery uri as
        // its data.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/photos/1")))
        // The send dialog opens asynchronously after the result, so the test waits for its button.
        assertTrue(StartWalk.until { sendButton(activity) != null })
        sendButton(activity)!!.performClick()
        // singleOrNull requires exactly one upload on the channel; two files would not match.
        assertTrue(StartWalk.until { ChatServer.files("trip-crew").singleOrNull()?.endsWith("beach.png") == true })
    }

    private fun all(activity: Activity): List<Fragment> {
        // Lists each fragment before the fragments of all their child managers, recursively, so
        // dialogs added under a child fragment are included.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        return all((activity as FragmentActivity).supportFragmentManager.fragments)
    }

    /** The send button of the open image send dialog. */
    private fun sendButton(activity: Activity): View? = all(activity).filterIsInstance<ChatImageSendDialogFragment>()
        .firstNotNullOfOrNull { it.dialog?.window?.decorView?.findViewById<View>(R.id.message_send_button) }
}
