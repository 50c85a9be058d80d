package com.lannotix.sso.account.valleLia.viewModel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.ui.countrySearch.CountriesRepository
import com.lannotix.core.utils.SsoBridge
import com.lannotix.core.utils.TestSsoBridge
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.sso.R
import com.lannotix.sso.account.AccountDao
import com.lannotix.sso.account.AccountLocalRepository
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.valleLia.BigMemberSearchResponse
import com.lannotix.sso.account.valleLia.ValleLia
import com.lannotix.sso.account.valleLia.ValleLiaScreenInfo
import com.lannotix.sso.client.SsoClientDatabaseDriverFactory
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.cms.ContentApiService
import com.lannotix.sso.menu.remote.profile.MenuProfileApiService
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.UserInfoApiService
import com.lannotix.sso.userInfo.model.AddValleLiaResponse
import com.lannotix.sso.userInfo.model.UpdateValleLiaResponse
import com.squareup.moshi.Moshi
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.ErrorBody
import java.lang.reflect.Proxy
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * The family and friends form's rules: what its save checks before sending a traveller, and the error each failed call
 * leaves for the form's screen (which maps NO_INTERNET and the message keys "error_add", "error_edit" to its own texts,
 * and shows a failed member search's message).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValleLiaViewModelV2Test {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val added = mutableListOf<ValleLia>()
    private var failure: Throwable? = null

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("not called: ${method.name}") } as T

    /** The legacy user service (the SSO client flag is off): it keeps the travellers added, or fails with [failure]. */
    @Suppress("OVERRIDE_DEPRECATION")
    private val service = object : UserInfoApiService by unused<UserInfoApiService>() {
        override suspend fun addValleLia(ssoUserId: String, valleLia: ValleLia): AddValleLiaResponse {
            failure?.let { throw it }
            added += valleLia
            return AddValleLiaResponse("m${added.size}")
        }
        override suspend fun editValleLiaWithId(ssoUserId: String, memberId: String, valleLia: ValleLia): UpdateValleLiaResponse =
            throw failure!!
        override suspend fun getBigMemberList(username: String, firstname: String, lastname: String): BigMemberSearchResponse =
            throw failure!!
    }

    @Before
    fun setUp() {
        val account = MutableLiveData<Account?>(null)
        val dao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountDao::class.java)) { _, method, _ ->
            if (method.name == "liveData") account else error("not called: ${method.name}")
        } as AccountDao
        val bridge = TestSsoBridge()
        startKoin {
            modules(module {
                single<SsoBridge> { bridge }
                single {
                    UserInfoApiRepository(
                        AccountLocalRepository(dao), service,
                        PreferenceHelper(app.getSharedPreferences("valle_lia_test", Context.MODE_PRIVATE)),
                        unused<MenuProfileApiService>(), dao, unused<ContentApiService>(),
                        // Built as the app builds it, on this machine; with the flag off no call reaches it.
                        SsoClientManager.Builder("http://127.0.0.1:9", SsoClientDatabaseDriverFactory(app), null, null).build(),
                        CountriesRepository(), Moshi.Builder().build()
                    )
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun until(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return check()
    }

    @Test
    fun aTravellerIsSentOnlyOnceTheFormPasses() {
        val model = ValleLiaViewModelV2(app)

        // A blank form: both names and the date of birth are required; the passport details are optional.
        model.submitNewValleLia(emptyList())
        model.valleLiaScreenInfo.value.let {
            assertEquals(listOf(R.string.field_required, R.string.field_required, R.string.error_personal_info_dob, null),
                listOf(it.firstNameError, it.lastNameError, it.dateOfBirthError, it.docNoError))
        }

        // A name with a digit and a passport number of zeros are refused; the typed date shows as dd/MM/yyyy.
        model.onFistNameChange("Ana1", true)
        model.onLastNameChange("Lim", true)
        model.onDobChange("01021990")
        model.onPassportNumberChange("00000", true)
        model.submitNewValleLia(emptyList())
        model.valleLiaScreenInfo.value.let {
            assertEquals(listOf(R.string.error_name_malformed, null, null, R.string.error_invalid_id_number, "01/02/1990"),
                listOf(it.firstNameError, it.lastNameError, it.dateOfBirthError, it.docNoError, it.dateOfBirth))
        }
        assertTrue(added.isEmpty())
        assertNull(model.addValleLiaState.value)

        // Mended, the traveller is sent, its date back in the service's ddMMyyyy form and with no expiry.
        model.onFistNameChange("Ana", false)
        model.onPassportNumberChange("A1234567", false)
        model.submitNewValleLia(emptyList())
        assertTrue(until { model.addValleLiaState.value == Pair(State.Success, "added") })
        assertEquals(listOf(listOf("Ana", "Lim", "01021990", "A1234567", null)),
            added.map { listOf(it.firstName, it.lastName, it.dateOfBirth, it.docNo, it.expirationDate) })
    }

    @Test
    fun aTravellerIsSentWithItsOwnCustomerNumber() {
        val model = ValleLiaViewModelV2(app)

        // A BIG member whose loyalty id and customer number differ: each goes to the service as it is.
        model.setValleLiaState(ValleLiaScreenInfo(firstName = "Mei", lastName = "Lim", dateOfBirth = "01021990",
            loyaltyId = "L100", navitaireCustomerNumber = "N200"), emptyList())
        model.submitNewValleLia(emptyList())
        assertTrue(until { model.addValleLiaState.value == Pair(State.Success, "added") })
        assertEquals(listOf(listOf("L100", "N200")), added.map { listOf(it.loyaltyId, it.navitaireCustomerNumber) })
    }

    @Test
    fun aFailedCallLeavesTheErrorItsScreenShows() {
        val model = ValleLiaViewModelV2(app)

        // The service refuses a new traveller: a generic error with the "error_add" key.
        failure = HttpException(Response.error<Any>(500, "{}".toResponseBody()))
        model.onFistNameChange("Ravi", false)
        model.onLastNameChange("Kumar", false)
        model.onDobChange("02031985")
        model.submitNewValleLia(emptyList())
        assertTrue(until { model.addValleLiaState.value?.first is State.Error })
        assertEquals(ErrorDetails(ErrorDetails.ErrorType.GENERIC_ERROR, "error_add"),
            (model.addValleLiaState.value!!.first as State.Error).error)

        // A saved traveller's change fails for want of a network: NO_INTERNET.
        model.resetValleLiaState()
        failure = UnknownHostException("no network")
        model.setValleLiaState(ValleLiaScreenInfo(id = "m1", firstName = "Mei", lastName = "Lim", dateOfBirth = "01021990"), emptyList())
        model.submitNewValleLia(emptyList())
        assertTrue(until { model.addValleLiaState.value?.first is State.Error })
        assertEquals(ErrorDetails.ErrorType.NO_INTERNET, (model.addValleLiaState.value!!.first as State.Error).error.type)
        model.resetValleLiaState()
        failure = HttpException(Response.error<Any>(500, "{}".toResponseBody()))
        model.submitNewValleLia(emptyList())
        assertTrue(until { model.addValleLiaState.value?.first is State.Error })
        assertEquals("error_edit", (model.addValleLiaState.value!!.first as State.Error).error.message)

        // A BIG member search that the service refuses reports the service's error code.
        failure = ClientException(errorBody = ErrorBody("MEMBER_NOT_FOUND"))
        model.bigMemberSearch("mei@example.com", "Mei", "Lim")
        assertTrue(until { model.valleLiaDataState.value.state is State.Error })
        assertEquals("MEMBER_NOT_FOUND", (model.valleLiaDataState.value.state as State.Error).error.message)
        assertTrue(added.isEmpty())
    }
}
