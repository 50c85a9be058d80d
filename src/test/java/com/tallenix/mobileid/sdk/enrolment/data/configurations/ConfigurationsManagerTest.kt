/*
 * Checks that ConfigurationsManager calls every callback given to loadConfigurations, even when
 * one of them removes itself while it is being notified. The service stub never answers, so the
 * test drives the outcome itself by invoking the manager with a failed service result.
 * Dispatchers.Unconfined runs coroutine work at once, and idling the main looper runs anything
 * posted to it before the assertion.
 */
package com.tallenix.mobileid.sdk.enrolment.data.configurations

import android.app.Application
import android.os.Looper
import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.Configurations
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.IConfigurationsService
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.error.ConfigurationsUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.error.ServiceConfigurationsError
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.response.ConfigurationsResponse
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Configurations reach every callback that waits for them. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ConfigurationsManagerTest {

    /**
     * Never calls back, so no response reaches the manager except the one the test passes in by
     * hand.
     */
    private val service = object : IConfigurationsService {
        override fun cancelConfigurationsRequest() {}
        override fun getConfigurationsAsync(lastModified: Date?, callback: (Result<ConfigurationsResponse, ServiceConfigurationsError>) -> Unit) {}
    }

    /**
     * Gives a fixed device id and no stored database id or localisation date.
     */
    private val preferences = object : ISdkEnrolmentPreferences {
        override fun deviceUUID() = "device-1"
        override val regulaDatabaseId: String? = null
        override fun setRegulaDatabaseId(databaseId: String) {}
        override fun loadLocalisationLastModified(): Date? = null
    }

    @Test
    fun aCallbackThatDetachesWhenReadyDoesNotCostTheNextOneItsConfigurations() {
        val manager = ConfigurationsManager(service, preferences, Dispatchers.Unconfined)
        val notified = mutableListOf<String>()
        // Like a presenter that unbinds as soon as it has its configurations.
        val first = object : ConfigurationsManager.ConfigurationsManagerCallback {
            override fun onConfigurationsReady(configurations: Configurations) {
                notified += "first"
                // The callback list changes while the manager is notifying. The test expects the
                // second callback to be reached all the same.
                manager.removeCallback(this)
            }
        }
        val second = object : ConfigurationsManager.ConfigurationsManagerCallback {
            override fun onConfigurationsReady(configurations: Configurations) {
                notified += "second"
            }
        }
        manager.loadConfigurations(first)
        manager.loadConfigurations(second)
        // Calls the manager as a function with a service result: here an unreachable-service error
        // wrapping an IOException.
        manager(Error(ConfigurationsUnreachableError("offline", IOException("offline"))))
        // Runs every task queued on the main looper, so callbacks posted there are delivered
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // Both callbacks are expected, in the order they were registered.
        assertEquals(listOf("first", "second"), notified)
    }
}
