package com.lannotix.mobile

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer
import stubs.sso.SsoServer

@RunWith(RobolectricTestRunner::class)
class CommunitiesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** The Account menu's "Explore communities" lists the chat service's communities; one opens and the user joins it. */
    @Test fun exploreCommunitiesJoinsOne() {
        val me = register()
        ChatServer.addChannel("runners", "Runners club", mapOf("friend-1" to "Ben"), customType = "community")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Account")
        assertTrue(StartWalk.until { "Explore communities" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Explore communities")
        assertEquals(R.id.communities_fragment, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until { "Runners club" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Runners club")
        val follow = activity.getString(R.string.follow_channel_lbl) // the details page's join button
        assertTrue(StartWalk.until { follow in StartWalk.texts(activity) })
        StartWalk.step(activity, follow)
        assertTrue(StartWalk.until { me in ChatServer.members("runners") })
    }

    /** The user that StartWalk.logIn logs in, with a loyalty id (communities load only for one): its id. */
    private fun register(): String = Json.parseToJsonElement(SsoServer.handle("POST", "users", emptyMap(),
        """{"username":"ana@example.com","password":"secret123","firstName":"Ana","lastName":"Lim","mobilePhone":"+60123456789","loyaltyId":"1000123456"}""")
        .body).jsonObject["id"]!!.jsonPrimitive.content
}
