package com.lannotix.mobile

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.lannotix.chat.ui.fragment.ContactsFragment
import com.lannotix.mobile.GroupChatJobTest.Companion.fragment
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

    /** New chat's contacts tab reads the address book and lists the contact who uses the app under the chat service's nickname, and the other by number. */
    @Test fun contactsListsTheAddressBookWithTheAppUsers() {
        ChatServer.addUser("friend-1", "ben", "+60111111111")
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        ChatJobTest.tapHeaderIcon(activity, 0) // the chat home's new-chat icon
        assertTrue(StartWalk.until { fragment<ContactsFragment>(activity) != null }) // the chat tab's first page
        val contacts = fragment<ContactsFragment>(activity)!!
        contacts.binding!!.allowAccessText.performClick() // the allow-access link: reads the address book
        assertTrue(StartWalk.until {
            StartWalk.texts(contacts.binding!!.contactsList).containsAll(listOf("Ben", "ben", "Dina", "+60133333333"))
        })
    }
}
