/*
 * Builds the payment client from a Builder and exposes BriraZo link state, balances, linking and
 * the UID token. Almost every public call is wrapped in a Task so that the PaymentClientRepository
 * work runs asynchronously. The repository is created lazily from the builder's config, database
 * driver and core client, and its settings manager is shared with the API service. Constructing
 * the manager immediately starts a load task, and reload() starts another.
 */
package com.lannotix.payment.client

import com.lannotix.payment.client.cache.Dao
import com.lannotix.payment.client.cache.SettingsManager
import com.lannotix.payment.client.cache.SharedDatabase
import com.lannotix.payment.client.remote.PaymentApiServiceImpl
import com.lannotix.payment.client.repositories.BriraZoBalanceFlow
import com.lannotix.payment.client.repositories.BriraZoBalancesFlow
import com.lannotix.payment.client.repositories.PaymentClientRepository
import com.lannotix.payment.models.Balance
import com.lannotix.payment.models.Balances
import com.lannotix.payment.models.LinkBriraZoResponse
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.CoreClient
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.Utils
import io.quateza.kmp.core.asCommonFlow

/**
 * The payment client: the user's BriraZo link, balances and UID token. Built with [Builder]; the
 * work is done by [PaymentClientRepository], which this hands to the app as tasks and flows.
 */
class PaymentClientManager private constructor(val builder: Builder) {

    /** The error codes of the client's failures (ClientException.errorType). */
    enum class Errors {
        /**
         * from() matches these constant names exactly, so the spelling of a constant is also its
         * wire value.
         */
        BIG_PAY_NOT_LINKED, BIG_PAY_NOT_INSTALLED, USER_NOT_LOGGED_IN;

        companion object {
            /**
             * The match is case-sensitive; for example "USER_NOT_LOGGED_IN" gives
             * USER_NOT_LOGGED_IN, while "user_not_logged_in", an unknown value or null gives null.
             */
            fun from(value: String?): Errors? = values().firstOrNull { it.name == value }
        }
    }

    /**
     * Null when no Config was given, in which case every option below falls back: HTTP logging to
     * false and the rest to null.
     */
    private val config = builder.config?.builder

    /**
     * The repository is built on first access, not at construction, so builder values are read
     * when it is first used.
     */
    internal val repository: PaymentClientRepository by lazy {
        // The API service and the repository receive this same SettingsManager instance, so both
        // see the same stored settings.
        val settingsManager = SettingsManager(settings)
        PaymentClientRepository(
            settingsManager = settingsManager,
            apiService = PaymentApiServiceImpl(
                settingsManager,
                PaymentApiServiceImpl.getHttpClient(
                    shouldLogHttpRequests = config?.logHttpRequests ?: false,
                    interceptors = config?.interceptors,
                    requestTimeout = config?.requestTimeoutMillis,
                    connectionTimeout = config?.connectTimeoutMillis,
                    environment = config?.environment,
                    clientProtocol = config?.protocol,
                    clientHost = config?.host,
                    appName = config?.appName,
                    appVersion = config?.appVersion
                ),
                config?.environment, config?.protocol, config?.host
            ),
            dao = Dao(SharedDatabase(builder.databaseDriverFactory)),
            helper = PaymentClientDefaultHelper(builder, builder.coreClient),
            checkBriraZoAppInstalled = builder.checkBriraZoAppInstalled,
            briraZoBalancesEnabled = builder.briraZoBalancesEnabled
        )
    }

    /**
     * Every build() therefore starts a load.
     */
    init {
        load()
    }

    private fun load() {
        // The outer manager is passed to the loader, while the inner this is the receiver of the
        // Task.execute block. A failure is only reported and is not rethrown to the caller.
        Task.execute { PaymentClientManagerLoad(this@PaymentClientManager)(this) }
            .onFailure { Utils.reportError(it) }
    }

    /**
     * This runs synchronously on the calling thread, unlike the Task-wrapped calls below.
     */
    fun isBriraZoLinked(): Boolean = repository.isBriraZoLinked()

    /** The cached balance, then each new one; an empty balance while linked and none is known. */
    fun getBriraZoBalanceFlow(): CommonFlow<Balance?> =
        BriraZoBalanceFlow(repository.getBriraZoBalanceFlow(), repository).asCommonFlow()

    /**
     * The flow itself is created inside a task, so the caller gets it asynchronously, whereas
     * getBriraZoBalanceFlow returns it directly.
     */
    fun getBriraZoBalancesFlow(): Task<CommonFlow<List<Balance>>> = Task.execute {
        BriraZoBalancesFlow(repository.getBriraZoBalancesFlow(), repository).asCommonFlow()
    }

    fun getBriraZoBalance(): Task<Balance> = Task.execute { repository.fetchBriraZoBalance() }

    fun getBriraZoBalances(): Task<Balances> = Task.execute { repository.fetchBriraZoBalances() }

    fun linkBriraZo(country: String?): Task<LinkBriraZoResponse> = Task.execute { repository.linkBriraZo(country) }

    fun unLinkBriraZo(): Task<Boolean> = Task.execute { repository.unLinkBriraZo() }

    fun getBriraZoUidToken(): Task<String> = Task.execute { repository.getBriraZoUidToken() }

    fun clearData(): Task<Boolean> = Task.execute { repository.clearData() }

    /** Reads the user's link state and balances again. */
    fun reload() {
        // Each call starts a fresh load task; nothing here waits for or cancels one that is
        // already running.
        load()
    }

    class Builder(
        internal val coreClient: CoreClient,
        internal val databaseDriverFactory: PaymentClientDatabaseDriverFactory,
    ) {
        /**
         * Every setter is private, so only the with... methods below can change these values;
         * defaults apply when a method is not called.
         */
        internal var config: Config? = null
            private set
        /**
         * A count of seconds, 0 by default; the whole builder is handed to
         * PaymentClientDefaultHelper.
         */
        internal var approveBriraZoDelay: Int = 0
            private set
        internal var checkBriraZoAppInstalled: Boolean = true
            private set
        /**
         * The first value is the package name and the second is the fingerprint.
         */
        internal var brirazoPayInfo: Pair<String, String>? = null
            private set
        internal var briraZoBalancesEnabled: Boolean = false
            private set

        /**
         * apply returns this builder, so the calls can be chained.
         */
        fun withConfig(config: Config) = apply { this.config = config }

        fun withApproveBriraZoDelay(seconds: Int) = apply { approveBriraZoDelay = seconds }

        fun withCheckBriraZoAppInstalled(check: Boolean) = apply { checkBriraZoAppInstalled = check }

        /** The BriraZo app's package name and signing certificate fingerprint. */
        fun withBriraZoAppInfo(packageName: String, fingerprint: String) =
            apply { brirazoPayInfo = packageName to fingerprint }

        fun isBriraZoBalancesEnabled(enabled: Boolean) = apply { briraZoBalancesEnabled = enabled }

        /**
         * The manager keeps this builder itself rather than a copy, and each build() creates a new
         * manager that starts its own load.
         */
        fun build(): PaymentClientManager = PaymentClientManager(this)
    }
}
