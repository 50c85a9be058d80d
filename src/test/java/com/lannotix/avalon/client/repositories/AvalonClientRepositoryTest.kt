/*
 * Tests AvalonClientRepository against a local stub orders server. setUp starts the server,
 * registers and clears the Avalon stub, and seeds three orders. For user u1 these are a future
 * flight B1 and a past hotel H1; for user u2 a future flight X9. repository wires every API
 * service to the local server through one shared HTTP client, a preferences-backed settings store
 * and an on-disk test database. Its helper returns the access token each test supplies. token
 * builds an unsigned JWT-shaped string whose payload carries the user id.
 */
package com.lannotix.avalon.client.repositories

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.lannotix.avalon.client.AvalonClientDatabaseDriverFactory
import com.lannotix.avalon.client.AvalonClientManagerHelper
import com.lannotix.avalon.client.cache.Dao
import com.lannotix.avalon.client.cache.SettingsManager
import com.lannotix.avalon.client.cache.SharedDatabase
import com.lannotix.avalon.client.cache.StationsDao
import com.lannotix.avalon.client.cache.TripsDao
import com.lannotix.avalon.client.remote.AvalonApiServiceImpl
import com.lannotix.avalon.client.remote.CheckInApiServiceImpl
import com.lannotix.avalon.client.remote.OmsApiServiceImpl
import com.lannotix.avalon.client.remote.StationsApiServiceImpl
import com.lannotix.avalon.client.remote.TripsApiServiceImpl
import com.lannotix.avalon.models.Order
import com.russhwolf.settings.SharedPreferencesSettings
import io.quateza.kmp.core.Settings
import io.quateza.kmp.core.models.ClientException
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.avalon.AvalonServer

/** My orders' data: the bookings of the signed-in user, fetched from the orders service and cached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AvalonClientRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        LocalServer.start()
        AvalonServer.register()
        // Clearing after register drops orders left in the shared stub by earlier tests, so each
        // test starts from the seeded three.
        AvalonServer.clear()
        // B1 departs in 2099, so it is expected among upcoming orders.
        AvalonServer.addOrder("u1", Json.parseToJsonElement(
            """{"bookingId":"B1","type":"flights","status":"confirmed","data":{"journeys":[{"segments":[
               {"origin":"KUL","destination":"SIN","departureDate":"2099-01-02T08:00:00","sortingTimestamp":"1"}]}]}}"""
        ).jsonObject)
        // H1's order date is in 2001, so it is expected among past orders.
        AvalonServer.addOrder("u1", Json.parseToJsonElement(
            """{"bookingId":"H1","type":"hotel","data":{"orderDate":"2001-01-02 10:00:00"}}"""
        ).jsonObject)
        // X9 is upcoming but belongs to u2, so its absence from u1's results shows only the token
        // user's orders come back.
        AvalonServer.addOrder("u2", Json.parseToJsonElement(
            """{"bookingId":"X9","type":"flights","data":{"orderDate":"2099-01-02 10:00:00"}}"""
        ).jsonObject)
    }

    private fun repository(token: String?): AvalonClientRepository {
        val helper = object : AvalonClientManagerHelper() {
            // The token is the only value the tests vary; null stands for no signed-in user.
            override suspend fun getAccessToken() = token
            override suspend fun getRefreshToken() = ""
            override suspend fun getUserId() = "u1"
        }
        val settings = Settings(SharedPreferencesSettings(context.getSharedPreferences("avalon-test", 0)))
        val http = AvalonApiServiceImpl.getHttpClient(false, null, null, null, null, LocalServer.protocol, LocalServer.host, null, null)
        // The settings file and database name are fixed, so every repository built here shares the
        // same stores.
        val database = SharedDatabase(AvalonClientDatabaseDriverFactory(context, "avalon-test.db"))
        return AvalonClientRepository(
            AvalonApiServiceImpl(SettingsManager(settings), http, null, LocalServer.protocol, LocalServer.host, helper),
            Dao(database), SettingsManager(settings),
            StationsApiServiceImpl(http, null, LocalServer.protocol, LocalServer.host),
            TripsApiServiceImpl(http, null, LocalServer.protocol, LocalServer.host, helper),
            CheckInApiServiceImpl(http, null, LocalServer.protocol, LocalServer.host, LocalServer.host, LocalServer.host, helper,
                null, null, "en-gb", "MYR", null, null, null, null, null, null, false),
            OmsApiServiceImpl(http, null, LocalServer.protocol, LocalServer.host, helper, null),
            StationsDao(database), TripsDao(database), "en-gb", null, null, true, null, "6"
        )
    }

    /**
     * Header and payload are base64url without padding, and the signature is the literal x. For u1
     * the payload is {"userId":"u1"}.
     */
    private fun token(userId: String) = listOf("""{"alg":"none"}""", """{"userId":"$userId"}""")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) } + ".x"

    @Test
    fun upcomingOrdersOfTheSignedInUserAreFetchedAndCached() = runBlocking {
        val repository = repository(token("u1"))

        // Fetching also fills the cache, which getOrdersFlow then reads back with the same B1.
        val fetched = repository.fetchOrders(Order.FulfillmentTime.upcoming, "en-gb")

        assertEquals(listOf("B1"), fetched.map { it.bookingId })
        assertEquals(listOf("B1"), repository.getOrdersFlow(Order.FulfillmentTime.upcoming).first().map { it.bookingId })
        assertEquals(listOf("H1"), repository.fetchOrders(Order.FulfillmentTime.past, "en-gb").map { it.bookingId })
    }

    @Test
    fun aBookingWhoseFlightsHaveAllDepartedIsRefusedCheckInWithItsValidationCode() = runBlocking {
        // B2's only flight left in 2001, and the check-in lookup names it by refId PNR001 and last
        // name Lee, which match the customer and passenger.
        AvalonServer.addOrder("u1", Json.parseToJsonElement(
            """{"bookingId":"B2","refId":"PNR001","type":"flights","customer":{"lastName":"Lee"},"data":{"journeys":[
               {"journeyType":"depart","passengers":[{"lastName":"Lee"}],
                "segments":[{"origin":"KUL","destination":"SIN","departureDate":"2001-01-02T08:00:00"}]}]}}"""
        ).jsonObject)

        val response = repository(token("u1")).fetchCheckInDeeplink("PNR001", "Lee", false, 0, "en-gb")

        // The booking check's code (all flights departed) is what the orders page turns into its message.
        assertEquals("MPVAL001", response.errorCode)
        // A refused booking gives no check-in URL.
        assertNull(response.url)
    }

    @Test
    fun withoutASignedInUserTheOrdersRequestFails() {
        val repository = repository(null)

        assertThrows(ClientException::class.java) {
            // runBlocking rethrows the suspend call's exception, so assertThrows can catch it.
            runBlocking { repository.fetchOrders(Order.FulfillmentTime.upcoming, "en-gb") }
        }
    }
}
