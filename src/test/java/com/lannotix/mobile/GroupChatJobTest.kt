/*
 * Creates a group chat end to end. A ContentProvider registered under the contacts authority acts
 * as the phone's address book, and the stub chat service knows two users whose phone numbers match
 * its rows. The test reads the contacts, picks both, names the group and checks the channel the
 * service created and the chat that opens. The companion's fragment helper searches nested
 * fragments so the test can reach screens inside navigation hosts, while row and field find a
 * contact row by its text and the EditText inside a field.
 */
package com.lannotix.mobile

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lannotix.chat.ui.fragment.AddGroupMembersFragment
import com.lannotix.chat.ui.fragment.SetGroupDetailsFragment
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

@RunWith(RobolectricTestRunner::class)
class GroupChatJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }

        /** The first fragment of type [F] that shows a view, in the activity or any fragment's children. */
        inline fun <reified F : Fragment> fragment(activity: android.app.Activity): F? {
            // Works as a queue seeded with the activity's top-level fragments: each one removed is
            // tested, then its children are appended, so shallower fragments are found first. A
            // fragment without a view is skipped, but its children are still searched; null when
            // nothing matches.
            val all = (activity as FragmentActivity).supportFragmentManager.fragments.toMutableList()
            while (all.isNotEmpty()) {
                val f = all.removeAt(0)
                if (f is F && f.view != null) return f
                all += f.childFragmentManager.fragments
            }
            return null
        }
    }

    /** The phone's address book: the two friends' numbers. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, selection and order, so every query returns the same two rows.
         * MatrixCursor takes the caller's projection as its columns, so each two-value row needs a
         * two-column projection, and the name and number land in that column order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf("Ben", "+60111111111")); addRow(arrayOf("Cara", "+60122222222")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** New chat's group tab lists the address book's contacts who use the app; two picked and a name given create the group on the chat service, and its chat opens. */
    @Test fun newGroupWithTwoContacts() {
        val me = StartWalk.register("")!!
        ChatServer.addUser("friend-1", "ben", "+60111111111")
        ChatServer.addUser("friend-2", "cara", "+60122222222")
        // The provider and the READ_CONTACTS grant are both in place before the activity starts,
        // so reading the address book can succeed. Its numbers match the two users added just
        // above.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        ChatJobTest.tapHeaderIcon(activity, 0) // the chat home's new-chat icon
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.new_chat_options })
        StartWalk.step(activity, activity.getString(R.string.create_group))
        val add = fragment<AddGroupMembersFragment>(activity)!!
        val members = add.requireView()
        // Before the contacts image is tapped the address book has not been read, so the empty
        // layout must be showing.
        assertTrue(StartWalk.until { add.binding!!.emptyAppContactsLayout.root.isShown }) // no contact on the app yet
        add.binding!!.requestContactImage.performClick() // the contacts image: reads the address book
        // Each contact's row is awaited before it is clicked, and settle runs after each click so
        // the pick is applied before the next lookup.
        for (name in listOf("Ben", "Cara")) {
            assertTrue(StartWalk.until { row(members.findViewById(R.id.rv_contacts), name) != null })
            row(members.findViewById(R.id.rv_contacts), name)!!.performClick()
            StartWalk.settle()
        }
        assertTrue(StartWalk.until { members.findViewById<View>(R.id.btn_create_group).isShown })
        members.findViewById<View>(R.id.btn_create_group).performClick()
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.edit_group_details })
        val details = fragment<SetGroupDetailsFragment>(activity)!!.binding!!
        // The typed name is followed by settle so pending main-looper work from the text change
        // runs before the button is tapped.
        field(details.groupNameField)!!.setText("Weekend trip")
        StartWalk.settle()
        // This tap creates the group; the test then polls the stub service for a channel carrying
        // the typed name.
        details.btnMoreOptions.performClick()
        assertTrue(StartWalk.until { ChatServer.channelsNamed("Weekend trip").isNotEmpty() })
        // single() fails if more than one channel got this name, so a doubled create would fail
        // the test.
        val group = ChatServer.channelsNamed("Weekend trip").single()
        // The creator is a member along with both picked contacts.
        assertEquals(setOf(me, "friend-1", "friend-2"), ChatServer.members(group).toSet())
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_fragment })
        assertEquals(group, StartWalk.navController(activity)!!.currentBackStackEntry!!.arguments!!.getString("channel_id"))
    }

    /**
     * Looks only at the list's attached children and matches the name against both view texts and
     * Compose texts; returns the first match or null.
     */
    private fun row(list: ViewGroup, name: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in StartWalk.texts(it) + ComposeWalk.texts(it) }

    /**
     * Depth-first: returns the view itself if it is an EditText, otherwise the first EditText
     * among its children in child order, or null if there is none.
     */
    private fun field(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
}
