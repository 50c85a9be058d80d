/*
 * Checks the app's MembersListResponse wrapper around a chat client members page. The JSON page is
 * decoded with the models package's fromJson and then wrapped. Its members are read for role and
 * state flags, sorted with MemberOperatorComparator, and written to and read back from a Parcel.
 * Both tests share one three-member page.
 */
package com.lannotix.chat.model.chat.cls

import android.app.Application
import android.os.Parcel
import com.lannotix.chat.models.fromJson
import com.lannotix.chat.ui.fragment.MemberOperatorComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembersListResponseTest {

    /**
     * Member u1 has its state in upper case and u2 has it in lower case, and the asserts expect
     * both to be recognised. The third member has only a nickname, which gives the missing-field
     * case.
     */
    private val json = """{"members":[
        {"userId":"u1","nickname":"Ann","state":"JOINED","metadata":{"tier":"gold"}},
        {"userId":"u2","nickname":"Bob","role":"operator","state":"invited"},
        {"nickname":"Cid"}],"next":"t2"}"""

    @Test
    fun membersFromTheChatClientKeepRoleAndStateAndOperatorsSortFirst() {
        val response = MembersListResponse(com.lannotix.chat.models.MembersListResponse.fromJson(json))
        val (ann, bob, cid) = response.members
        assertTrue(ann.isJoined)
        assertFalse(ann.isOperator)
        assertTrue(bob.isOperator)
        assertTrue(bob.isInvited)
        // A member without id or state becomes "" and "none", as the screens expect.
        assertEquals("", cid.userId)
        assertFalse(cid.isJoined || cid.isInvited || cid.isLeft)
        // The expected order puts the single operator, u2, first, then u1, then the member whose
        // id is empty.
        assertEquals(listOf("u2", "u1", ""), response.members.sortedWith(MemberOperatorComparator()).map { it.userId })
    }

    @Test
    fun aMembersPageComesBackWholeFromAParcel() {
        val response = MembersListResponse(com.lannotix.chat.models.MembersListResponse.fromJson(json))
        val parcel = Parcel.obtain()
        response.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Rewinding with setDataPosition(0) above lets CREATOR read from the start, and the assert
        // relies on MembersListResponse's equals.
        assertEquals(response, MembersListResponse.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
