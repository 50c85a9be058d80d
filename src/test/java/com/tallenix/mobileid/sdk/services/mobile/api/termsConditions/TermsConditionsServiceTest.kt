/*
 * Runs TermsConditionsService end to end: from the service through TermsConditionsProcess and
 * APIClient over HTTP to a local server on which MobileIdServer is registered. await turns each
 * callback-based call into a blocking result. The performance stub records how each transaction
 * finished in `finished`, so tests check both the result and what was reported. setUp starts the
 * server, registers the stub and resets the stored acceptance status to UNKNOWN before each test,
 * so the tests do not depend on their order.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions

import android.app.Application
import com.tallenix.http_client.APIClient
import com.tallenix.http_client.config.APIConfig
import com.tallenix.http_client.config.APILogLevel
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.core.performance.IPerformanceEvent
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsClientError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.factory.TermsConditionsRequestFactory
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.models.AcceptanceStatus
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.mobileid.MobileIdServer

/** The mobile-ID terms-and-conditions service, through its process and HTTP client, against the local service. */
// a plain Application: the service needs nothing that the app starts
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class TermsConditionsServiceTest {

    /**
     * Holds one entry for each finished transaction, "ok" or "error" followed by the event name,
     * in the order they finished.
     */
    private val finished = mutableListOf<String>()

    private val performance = object : IPerformanceManager {
        // Creation is not recorded; only the outcome of a transaction is.
        override fun createTransaction(performanceEvent: IPerformanceEvent) {}
        override fun finishTransactionWithSuccess(performanceEvent: IPerformanceEvent) {
            finished += "ok " + performanceEvent.performanceEventName
        }
        override fun finishTransactionWithError(performanceEvent: IPerformanceEvent, performanceError: PerformanceError, error: Throwable?) {
            finished += "error " + performanceEvent.performanceEventName
        }
    }

    /**
     * Each call builds its own client on the given base URL, so a test can aim at a path the
     * server does not serve.
     */
    private fun service(baseUrl: String) = TermsConditionsService(
        TermsConditionsProcess(APIClient(APIConfig(URL(baseUrl), emptyList(), 5, APILogLevel.NONE, emptyList()))),
        TermsConditionsRequestFactory(),
        performance
    )

    /**
     * Hands the call a callback that stores its result and opens a latch, then waits up to 10
     * seconds. The assertion fails the test if the callback never runs, and the result is set
     * before the latch opens.
     */
    private fun <T> await(call: ((Result<T, TermsConditionsError>) -> Unit) -> Unit): Result<T, TermsConditionsError> {
        val latch = CountDownLatch(1)
        var result: Result<T, TermsConditionsError>? = null
        call { result = it; latch.countDown() }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return result!!
    }

    @Before
    fun setUp() {
        LocalServer.start()
        MobileIdServer.register()
        // The status is shared stub state, and the first read in acceptingTheTermsIsReadBack
        // expects UNKNOWN.
        MobileIdServer.acceptanceStatus = "UNKNOWN"
    }

    @Test
    fun acceptingTheTermsIsReadBack() {
        val service = service(MobileIdServer.baseUrl)
        // Reads the status, accepts the terms, then reads again. ACCEPTED is expected only after
        // the set call.
        assertEquals(AcceptanceStatus.UNKNOWN, await<AcceptanceStatus> { service.getAcceptanceStatusAsync(it) }.get())
        assertTrue(await<Unit> { service.setAcceptanceStatusAsync(true, it) }.isSuccess)
        assertEquals(AcceptanceStatus.ACCEPTED, await<AcceptanceStatus> { service.getAcceptanceStatusAsync(it) }.get())
        assertEquals(listOf("ok GET_ACCEPTANCE_STATUS", "ok SET_ACCEPTANCE_STATUS", "ok GET_ACCEPTANCE_STATUS"), finished)
    }

    @Test
    fun aMissingServiceIsAClientErrorWithTheProblemBody() {
        // The stub does not serve the "mobileid/v0" base, so the request gets a 404.
        val result = await<AcceptanceStatus> { service(LocalServer.baseUrl("mobileid/v0")).getAcceptanceStatusAsync(it) }
        // The cast fails the test if the error is of any type other than a client error.
        val error = result.error as TermsConditionsClientError
        assertEquals(404, error.apiError?.status)
        assertEquals(listOf("error GET_ACCEPTANCE_STATUS"), finished)
    }
}
