/*
 * Checks NickNameViewModel's nickname form: the server availability check, the local format rules
 * of NicknameFormStatus, reading the current name, and saving a new one. ProfileApiService,
 * ChatManager and IPreferenceHelper are dynamic proxies built by one helper. The API and
 * preference proxies append what they receive to the shared saved list, so the save test can check
 * the id, request and stored name in call order. Results arrive on LiveData, which the tests poll
 * while idling the main looper.
 */
package com.lannotix.chat.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.nickname.NicknameFormStatus
import com.lannotix.chat.repository.ProfileRepository
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.profile.data.UserHandleSchema
import com.lannotix.sso.profile.data.UserRequestSchema
import com.lannotix.sso.profile.remote.ProfileApiService
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NickNameViewModelTest {

    /**
     * Filled in call order by the saveNickname and setUserProfileNickname stubs.
     */
    private val saved = mutableListOf<Any?>()
    /**
     * Wraps Proxy.newProxyInstance so each stub is a lambda over the method name and arguments. A
     * call with no arguments passes null, which becomes an empty array here.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args ?: arrayOf()) })

    /**
     * validateNickname fills the second field only for taken_name. saveNickname records its first
     * two arguments and answers with id "1" and the requested nickname.
     */
    private val api = proxy(ProfileApiService::class.java) { name, args ->
        when (name) {
            // The server answers with the name when it is taken.
            "validateNickname" -> UserHandleSchema(null, (args[0] as String).takeIf { it == "taken_name" }, null, null, null)
            "saveNickname" -> { saved.add(args[0]); saved.add(args[1]); UserHandleSchema("1", (args[1] as UserRequestSchema).nickname, null, null, null) }
            else -> null
        }
    }
    /**
     * The current user id is "u1" and the current nickname is old_name; every other call answers
     * null.
     */
    private val chatManager = proxy(ChatManager::class.java) { name, _ ->
        when (name) { "getCurrentUserSsoID" -> "u1"; "getCurrentNickName" -> "old_name"; else -> null }
    }
    /**
     * Records the nickname being stored, then returns null because the setter returns nothing.
     */
    private val preferences = proxy(IPreferenceHelper::class.java) { name, args ->
        if (name == "setUserProfileNickname") saved.add(args[0]); null
    }
    /**
     * JUnit creates a new test instance for each test, so the model and the saved list start fresh
     * every time.
     */
    private val model = NickNameViewModel(chatManager, ProfileRepository(api), preferences)
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls for up to five seconds, idling the main looper between checks. It returns without
     * failing and leaves the next assert to report a timeout.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun check(name: String): NicknameFormStatus {
        // Resetting availability to null lets the wait below tell when hasNickname has written its
        // answer. The third argument is the current name.
        model.statusLiveData.value = NicknameFormStatus(name, null, "old_name")
        model.hasNickname(name)
        await { model.statusLiveData.value?.isAvailable != null }
        return model.statusLiveData.value!!
    }

    /** A free, well-formed name gets the tick; a taken one the taken message; the current name neither. */
    @Test
    fun typedNameIsCheckedWithTheServer() {
        assertTrue(check("free_name").shouldShowTickMark())
        val taken = check("taken_name")
        assertFalse(taken.shouldShowTickMark())
        assertEquals(NicknameFormStatus.ValidationError.NOT_AVAILABLE, taken.nameValidity)
        // The message text is resolved through the application's resources.
        assertEquals("This nickname is already taken", taken.getErrorMessage(context))
        model.getCurrentNickName()
        assertEquals("old_name", model.currentNickNameLiveData.value?.data)
        // This status is built directly instead of through hasNickname, with the typed name equal
        // to the current name.
        val current = NicknameFormStatus("old_name", true, "old_name")
        assertFalse(current.shouldShowTickMark())
        assertNull(current.getErrorMessage(context))
    }

    /** Too short or not lowercase letters, digits and underscores: an error, no tick, whatever the server says. */
    @Test
    fun malformedNamesAreRefused() {
        // abc has three characters and is refused for length, while abcd is accepted below, so
        // four is the shortest valid length.
        assertEquals(NicknameFormStatus.ValidationError.INVALID_LENGTH, NicknameFormStatus("abc", true).nameValidity)
        // A single upper-case letter fails the character rule even at length four with the server
        // reporting available.
        assertEquals(NicknameFormStatus.ValidationError.INVALID_CHARACTERS, NicknameFormStatus("Abcd", true).nameValidity)
        // Thirty-one lowercase letters get no tick, so valid names must be shorter than 31
        // characters.
        assertFalse(NicknameFormStatus("a".repeat(31), true).shouldShowTickMark())
        assertFalse(model.isValidCharacters("no-dash"))
        assertTrue(model.isValidNicknameLength("abcd"))
    }

    /** Saving sends the name under the user's id, keeps it as the current name and ends in success. */
    @Test
    fun savingKeepsTheName() {
        model.saveNickname("new_name")
        await { model.saveNicknameLiveData.value?.status == Resource.Status.SUCCESS }
        assertEquals("new_name", model.saveNicknameLiveData.value?.data?.nickname)
        // The first two entries are the user id and the request sent to saveNickname. The third is
        // the name passed to setUserProfileNickname. The id comes from getCurrentUserSsoID.
        assertEquals(listOf("u1", UserRequestSchema("u1", "new_name"), "new_name"), saved)
    }
}
