package com.lannotix.mobile

import kotlinx.serialization.json.JsonPrimitive
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.sso.SsoServer

@RunWith(RobolectricTestRunner::class)
class PersonalInfoJobTest {
    companion object {
        /** The user that StartWalk.logIn logs in, registered first with the birth date and phone that the form requires. */
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("personalInfo:Personal information")
            StartWalk.register(""","gender":"male","dateOfBirth":"01021990","dialingCode":"60","phoneNumber":"123456789"""")
        }
    }

    /** The Account menu's Personal information shows the user's details from the sign-in service and saves a change there,
     * leaving the phone number as it was (the profile's phone line reads it apart from its dialing code). */
    @Test fun personalInfoShowsAndSavesTheUsersDetails() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "+60 123456789" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Personal information")
        assertEquals(R.id.accountV2PersonalInfo, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Ana", "Lim", "ana@example.com")) })
        clickSecond(activity, "radio_button") // the female option
        StartWalk.step(activity, "save_button")
        assertTrue(StartWalk.until { SsoServer.fieldsOf("ana@example.com")!!["gender"] == JsonPrimitive("female") })
        assertEquals(JsonPrimitive("60123456789"), SsoServer.fieldsOf("ana@example.com")!!["mobilePhone"])
    }

    /** Clicks the second Compose node tagged [tag] (a step clicks the first). */
    private fun clickSecond(activity: android.app.Activity, tag: String) {
        val tagged = ComposeWalk.roots(null).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.sortedBy { it.id }
        tagged[1].config[SemanticsActions.OnClick].action!!.invoke()
        StartWalk.settle()
    }
}
