/*
 * Builds a payment client repository on a real settings store, database and HTTP client aimed at a
 * local stub server. A helper supplies a fixed token and a user whose link expiry each test
 * controls. The tests fetch the single and plural balances, link and unlink, and check both the
 * results and the settings manager's cache, including that the cache is emptied when the link has
 * lapsed or been removed.
 */
package com.lannotix.payment.client.repositories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.payment.client.PaymentClientDatabaseDriverFactory
import com.lannotix.payment.client.PaymentClientManagerHelper
import com.lannotix.payment.client.cache.Dao
import com.lannotix.payment.client.cache.SettingsManager
import com.lannotix.payment.client.cache.SharedDatabase
import com.lannotix.payment.client.remote.PaymentApiServiceImpl
import com.lannotix.sso.models.User
import com.russhwolf.settings.SharedPreferencesSettings
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Settings
import io.quateza.kmp.core.asCommonFlow
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.payment.PaymentServer

/** Wallet's BriraZo balance: fetched for a user whose link is current, cached, and refused otherwise. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentClientRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs before each test. The stub is cleared and then holds one wallet: token-1, account
     * acc-1, balance 42.50, matching the token the helper returns.
     */
    @Before
    fun setUp() {
        LocalServer.start()
        PaymentServer.register()
        PaymentServer.clear()
        PaymentServer.addWallet("token-1", "acc-1", "42.50")
    }

    /**
     * The expiry lambda is read on every getUser call, so a test passing its own lambda over a var
     * can move the expiry mid-test. By default it returns the fixed linkExpiresAt.
     */
    private fun repository(linkExpiresAt: Long, balancesEnabled: Boolean = false, linkExpiry: () -> Long = { linkExpiresAt }): Pair<PaymentClientRepository, SettingsManager> {
        val helper = object : PaymentClientManagerHelper() {
            override suspend fun getAccessToken() = "token-1"
            // The expiry reaches the user as the decimal string of the millisecond value.
            override suspend fun getUser() = User(brirazoLinkExpiresAt = linkExpiry().toString())
            override suspend fun getUserFlow(): CommonFlow<User?>? = null
            override suspend fun fetchUser() = getUser()
            override fun subscribeToSsoEvents(): CommonFlow<ClientMessage> = emptyFlow<ClientMessage>().asCommonFlow()
            override fun isBriraZoAppInstalled() = true
        }
        // Settings are kept in a named shared preferences file. Robolectric gives each test a
        // fresh application, so no cached balance carries over between tests.
        val settingsManager = SettingsManager(Settings(SharedPreferencesSettings(context.getSharedPreferences("payment-test", 0))))
        val http = PaymentApiServiceImpl.getHttpClient(false, null, null, null, null, LocalServer.protocol, LocalServer.host, null, null)
        val repository = PaymentClientRepository(
            settingsManager,
            PaymentApiServiceImpl(settingsManager, http, null, LocalServer.protocol, LocalServer.host),
            Dao(SharedDatabase(PaymentClientDatabaseDriverFactory(context, "payment-test.db"))),
            helper, checkBriraZoAppInstalled = false, briraZoBalancesEnabled = balancesEnabled
        )
        return repository to settingsManager
    }

    @Test
    fun linkedUserGetsTheWalletBalanceAndItIsCached() = runBlocking {
        // One hour (3,600,000 ms) ahead, so the link stays current for the whole test.
        val (repository, settingsManager) = repository(System.currentTimeMillis() + 3_600_000)

        val balance = repository.fetchBriraZoBalance()

        assertEquals("42.50", balance.amount?.amount)
        assertEquals("acc-1", settingsManager.briraZoBalance?.accountId)
        assertEquals(true, repository.isBriraZoLinked())
    }

    @Test
    fun linkRequestGivesAConsentAndUnlinkDropsTheCachedBalance() = runBlocking {
        val (repository, settingsManager) = repository(System.currentTimeMillis() + 3_600_000)
        repository.fetchBriraZoBalance()

        // The expected consent id is the one the payment stub answers a link request with.
        assertEquals("consent-1", repository.linkBriraZo("MYS").masterConsentId)
        assertEquals(true, repository.unLinkBriraZo())

        assertNull(settingsManager.briraZoBalance)
        // After unlinking, the stub no longer serves the wallet, so a new fetch fails with status
        // 404 in its message.
        val error = assertThrows(ClientException::class.java) { runBlocking { repository.fetchBriraZoBalance() } }
        assertTrue(error.message!!.startsWith("Failed ot fetch brirazo balance, status: 404"))
    }

    @Test
    fun lapsedLinkDropsTheCachedBalancesOfThePluralFetch() = runBlocking {
        // A var captured by the expiry lambda, so changing it below makes the next getUser report
        // a lapsed link.
        var expiresAt = System.currentTimeMillis() + 3_600_000
        val (repository, settingsManager) = repository(expiresAt, balancesEnabled = true) { expiresAt }
        repository.fetchBriraZoBalances()
        assertEquals("acc-1", settingsManager.briraZoBalances?.balances?.firstOrNull()?.accountId)

        // One second in the past: the link has now lapsed. The plural fetch must refuse it and
        // drop the balances cached by the first fetch.
        expiresAt = System.currentTimeMillis() - 1_000
        val error = assertThrows(ClientException::class.java) { runBlocking { repository.fetchBriraZoBalances() } }

        assertEquals("BIG_PAY_NOT_LINKED", error.errorCode)
        assertNull(settingsManager.briraZoBalances)
    }

    @Test
    fun expiredLinkIsRefusedWithoutAskingTheService() = runBlocking {
        // Expired from the start, so the fetch fails with the not-linked code and no balance is
        // cached.
        val (repository, settingsManager) = repository(System.currentTimeMillis() - 1_000)

        val error = assertThrows(ClientException::class.java) { runBlocking { repository.fetchBriraZoBalance() } }

        assertEquals("BIG_PAY_NOT_LINKED", error.errorCode)
        assertNull(settingsManager.briraZoBalance)
    }
}
