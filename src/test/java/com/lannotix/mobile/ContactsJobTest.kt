package com.lannotix.mobile

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import com.lannotix.chat.ui.dialog.UserInviteDialog
import com.lannotix.chat.ui.fragment.ContactsFragment
import com.lannotix.mobile.GroupChatJobTest.Companion.fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class ContactsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** The phone's address book: one friend who uses the app, one who doesn't. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf("Ben", "+60111111111")); addRow(arrayOf("Dina", "+60133333333")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** New chat's contacts tab reads the address book and lists the contact who uses the app under the chat service's nickname, and the other by number;
     * the other's row opens the invite dialog, whose send shares the invite text, and the app user's row opens their profile. */
    @Test fun contactsListsTheAddressBookWithTheAppUsers() {
        val me = StartWalk.register("")!!
        ChatServer.addUser("friend-1", "ben", "+60111111111")
        ChatServer.addChannel("ana-cara", "Cara", mapOf(me to "Ana", "friend-2" to "cara"))
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        ChatJobTest.tapHeaderIcon(activity, 0) // the chat home's new-chat icon
        assertTrue(StartWalk.until { fragment<ContactsFragment>(activity) != null }) // the chat tab's first page
        val contacts = fragment<ContactsFragment>(activity)!!
        contacts.binding!!.allowAccessText.performClick() // the allow-access link: reads the address book
        assertTrue(StartWalk.until {
            StartWalk.texts(contacts.binding!!.contactsList).containsAll(listOf("Ben", "ben", "Dina", "+60133333333"))
        })
        // Dina doesn't use the app: her row offers an invite, whose send shares the invite text.
        StartWalk.step(activity, "Dina")
        assertTrue(StartWalk.until { fragment<UserInviteDialog>(activity)?.dialog?.isShowing == true })
        val invite = fragment<UserInviteDialog>(activity)!!.dialog!!
        assertEquals(activity.getString(R.string.txt_non_airasia, "Dina"), invite.findViewById<TextView>(R.id.tvMessage).text.toString())
        invite.findViewById<View>(R.id.btnSend).performClick()
        StartWalk.settle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.contact_share_text) + " " + activity.getString(R.string.share_link),
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(invite.isShowing)
        // Ben uses the app, and the user's one chat is with someone else: his row opens his profile.
        StartWalk.step(activity, "Ben")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.publicSocialProfileV2Fragment })
        assertEquals("friend-1", StartWalk.navController(activity)!!.currentBackStackEntry!!.arguments!!.getString("loyaltyId"))
    }
}
