/*
 * Runs the account deletion view model against a fake DeleteAccountApiService and checks what each
 * refused password check or deletion leaves in its LiveData. Koin supplies the preferences, an SSO
 * bridge and a repository that wraps the fake. The test sets failure before each call, so one fake
 * answers every case in turn. The helper next pumps the main looper until a LiveData holds a new
 * value.
 */
package com.lannotix.sso.account.delete

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.SsoBridge
import com.lannotix.core.utils.TestSsoBridge
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.sso.remote.delete.AccountDeletionResponse
import com.lannotix.sso.remote.delete.DeleteAccountApiService
import com.lannotix.sso.remote.login.model.LoginRequest
import com.lannotix.sso.remote.login.model.LoginResponse
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/**
 * Delete account's password check and deletion on the sign-in service's own API (the SSO client flag off): a refusal
 * reaches the terms page, or the deletion screen's error dialog, with the service's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountDeletionViewModelTest {

    /**
     * When set, both fake calls throw it; when null, they succeed.
     */
    private var failure: Throwable? = null
    /**
     * Every password that reaches the login call, in the order the calls were made.
     */
    private val passwords = mutableListOf<String?>()

    private val service = object : DeleteAccountApiService {
        override suspend fun newLogin(loginRequest: LoginRequest): LoginResponse {
            passwords += loginRequest.password
            failure?.let { throw it }
            return LoginResponse("a1", "r1", "u1")
        }
        override suspend fun deleteAccount(ssoUserId: String): AccountDeletionResponse =
            failure?.let { throw it } ?: AccountDeletionResponse(1767225600000)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * A Retrofit HTTP error with the given status and raw body, the kind a refused call throws.
     */
    private fun refusal(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    /**
     * Polls for up to five seconds, idling the main looper every 10 ms, until read gives a value
     * that is not the very object passed as previous. Comparing identity rather than equality lets
     * an equal new state count as new. If the wait ends with null, the !! fails the test.
     */
    private fun <T> next(read: () -> T?, previous: T?): T {
        val end = System.currentTimeMillis() + 5000
        while ((read() == null || read() === previous) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read()!!
    }

    @Test
    fun aRefusedPasswordOrDeletionShowsTheServicesMessage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = PreferenceHelper(context.getSharedPreferences("account_deletion_test", Context.MODE_PRIVATE))
        preferences.personalEmail = "ana@example.com"
        val bridge = TestSsoBridge()
        startKoin {
            modules(module {
                single<IPreferenceHelper> { preferences }
                single<SsoBridge> { bridge }
                single { AccountDeletionRepository(service) }
            })
        }
        // Created only after the Koin modules are in place.
        val model = AccountDeletionViewModel()
        val login = { model.loginLivedata.value }

        failure = refusal(401, """{"code":"INVALID_CREDENTIALS","message":"Incorrect email or password"}""")
        model.loginUsingEmail("wrong")
        var state = next(login, null)
        // The message field of the 401 body becomes the text of the state.
        assertEquals("Incorrect email or password", state.toString())
        // A body that is not the service's error gives no text (the terms page then says it is a normal account) ...
        failure = refusal(502, "<html>Bad gateway</html>")
        model.loginUsingEmail("wrong")
        // Passing the last state makes next wait for the state this attempt posts, instead of
        // returning the previous one.
        state = next(login, state)
        assertEquals("", state.toString())
        // ... and a failure without a response gives its own message.
        failure = UnknownHostException("Unable to resolve host")
        model.loginUsingEmail("wrong")
        state = next(login, state)
        assertEquals("Unable to resolve host", state.toString())
        failure = null
        model.loginUsingEmail("secret")
        assertTrue(next(login, state) === AccountDeletionViewModel.LoginState.SUCCESS)
        // Each attempt reaches the service with the password given, the refused ones included.
        assertEquals(listOf("wrong", "wrong", "wrong", "secret"), passwords)

        failure = refusal(409, """{"code":"DELETION_NOT_ALLOWED","message":"Your account cannot be deleted now"}""")
        model.deleteAccount()
        val deletion = next({ model.getDeleteAccountLiveData().value }, null)
        // The message of the 409 body reaches the deletion LiveData together with the ERROR
        // status.
        assertEquals(Resource.Status.ERROR to "Your account cannot be deleted now", deletion.status to deletion.message)
    }
}
