/*
 * Fetches configurations from the configurations service, caches a successful result and hands
 * configurations to every callback waiting at delivery time. A load with no cache and no pending
 * request starts an async fetch, passing the manager itself as the result handler; while that
 * fetch is pending, later loads only add their callback to the waiting list. invoke stores a
 * successful result, clears the pending flag and triggers delivery, which runs on the main
 * dispatcher and empties the list. The flag, the cache and the list are all read and changed under
 * the lock on this instance.
 */
package com.tallenix.mobileid.sdk.enrolment.data.configurations

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.Configurations
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.IConfigurationsService
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.error.ServiceConfigurationsError
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.response.ConfigurationsResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConfigurationsManager(
    private val configurationsService: IConfigurationsService,
    private val preferences: ISdkEnrolmentPreferences,
    dispatcher: CoroutineDispatcher
) : IConfigurationsManager, CoroutineScope, (Result<ConfigurationsResponse, ServiceConfigurationsError>) -> Unit {

    /**
     * True while a service call is in flight, so further loads only queue their callback.
     */
    private var requestPending: Boolean = false

    private var cachedConfigurations: Configurations? = null

    override val coroutineContext: CoroutineContext = Job() + dispatcher

    private val callbacks = arrayListOf<ConfigurationsManagerCallback>()

    private fun finishWithConfigurations(configurations: Configurations?) {
        synchronized(this) {
            // Delivery is posted to the main dispatcher, so callbacks fire after this method
            // returns. The waiting callbacks are taken under the lock, so a callback added or
            // removed meanwhile, even by a notified callback, neither breaks nor loses a delivery.
            launch(Dispatchers.Main) {
                val readyCallbacks = synchronized(this@ConfigurationsManager) {
                    callbacks.toList().also { callbacks.clear() }
                }
                readyCallbacks.forEach { callback -> callback.onConfigurationsReady(configurations ?: Configurations()) }
            }
        }
    }

    override fun cancel() {
        configurationsService.cancelConfigurationsRequest()
    }

    override fun loadConfigurations(onConfigurationsReady: ConfigurationsManagerCallback) {
        synchronized(this) {
            // Callbacks are kept once by equality, so registering the same one twice yields a
            // single delivery.
            if (!callbacks.contains(onConfigurationsReady)) {
                callbacks.add(onConfigurationsReady)
            }
            if (!requestPending) {
                // With a cache, delivery happens without a new request; otherwise the stored
                // last-modified value goes along with the request.
                cachedConfigurations?.also { finishWithConfigurations(it) } ?: run {
                    this.requestPending = true

                    val lastMod = preferences.loadLocalisationLastModified()
                    configurationsService.getConfigurationsAsync(lastMod, this)
                }
            }
        }
    }

    override fun removeCallback(callback: ConfigurationsManagerCallback) {
        synchronized(this) {
            callbacks.remove(callback)
        }
    }

    /**
     * On failure the cache is left untouched, so after a failed first fetch the callbacks get an
     * empty Configurations() and the next load asks the service again.
     */
    override fun invoke(result: Result<ConfigurationsResponse, ServiceConfigurationsError>) {
        synchronized(this) {
            if (result.isSuccess) {
                cachedConfigurations = Configurations.fromApiConfigurations(result.get())
            }

            this.requestPending = false
            finishWithConfigurations(cachedConfigurations)
        }
    }

    interface ConfigurationsManagerCallback {

        fun onConfigurationsReady(configurations: Configurations)
    }
}
