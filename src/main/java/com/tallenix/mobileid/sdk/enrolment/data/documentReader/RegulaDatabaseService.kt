/*
 * Coordinates one database preparation for any number of listeners. runAutoUpdate registers a
 * listener; if no update is running and the reader is not ready, it loads configurations.
 * onConfigurationsReady checks the READ_DOCUMENT permission, removes the local database when the
 * selected id changed, and starts the reader's auto-update. onPrepareProgressChanged and
 * onPrepareCompleted then pass progress and the outcome to all registered listeners. The listener
 * list and the two flags are shared state; every method except onConfigurationsReady works on them
 * inside synchronized(this).
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

import android.content.Context

import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion
import com.ralnevio.documentreader.api.errors.DocumentReaderException
import com.tallenix.mobileid.sdk.enrolment.data.configurations.ConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.Configurations
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class RegulaDatabaseService(
    private val context: Context,
    private val configurationsManager: IConfigurationsManager,
    private val regulaDocumentReader: com.ralnevio.documentreader.api.DocumentReader,
    private val documentReaderConfig: DocumentReaderConfig?,
    private val preferences: ISdkEnrolmentPreferences,
    dispatcher: CoroutineDispatcher
) : IRegulaDatabaseService, CoroutineScope, IDocumentReaderPrepareCompletion,
    ConfigurationsManager.ConfigurationsManagerCallback {

    /**
     * The scope's context is a new Job combined with the injected dispatcher.
     */
    override val coroutineContext: CoroutineContext = Job() + dispatcher
    /**
     * Listeners for the current preparation; the list is cleared at the end of onPrepareCompleted.
     */
    private val listeners = arrayListOf<com.tallenix.mobileid.sdk.enrolment.data.documentReader.RegulaDatabaseListener>()

    /**
     * True from the start of configuration loading until preparation completes, permission is
     * denied, or removeListener abandons the wait; while it is true, runAutoUpdate only adds the
     * listener.
     */
    private var databaseUpdating = false

    /**
     * True from loadConfigurations until onConfigurationsReady.
     */
    private var awaitingConfigurations = false

    override fun runAutoUpdate(listener: com.tallenix.mobileid.sdk.enrolment.data.documentReader.RegulaDatabaseListener) {
        synchronized(this) {
            // Duplicate registrations are ignored, so each listener gets each callback once.
            if (!listeners.contains(listener)) listeners.add(listener)
            if (!databaseUpdating) {
                // When the reader is already ready, only this caller is notified and nothing is
                // loaded; the listener stays registered until a later completion clears the list
                // or removeListener drops it.
                if (regulaDocumentReader.isReady) {
                    listener.onReady()
                    return
                }

                // Both flags are set before configurations are requested, so later calls join this
                // update instead of starting another.
                databaseUpdating = true
                awaitingConfigurations = true
                configurationsManager.loadConfigurations(this)
            }
        }
    }

    override fun removeListener(regulaDatabaseReaderListener: com.tallenix.mobileid.sdk.enrolment.data.documentReader.RegulaDatabaseListener?) {
        synchronized(this) {
            // A null argument removes nothing but still runs the empty-list check below.
            regulaDatabaseReaderListener?.let { listeners.remove(it) }
            // Detaches from configuration loading once no listener remains, so a later
            // runAutoUpdate can start a new update. A database update already running is left to
            // finish.
            if (listeners.isEmpty() && awaitingConfigurations) {
                configurationsManager.removeCallback(this)
                awaitingConfigurations = false
                databaseUpdating = false
            }
        }
    }

    override fun onConfigurationsReady(configurations: Configurations) {
        awaitingConfigurations = false
        // Without READ_DOCUMENT the update ends here and each listener gets an error message; the
        // list is not cleared, so those listeners stay registered.
        if (configurations.permissions.contains(Feature.READ_DOCUMENT)) {
            // The stored id is compared with the configured id, or "Full" when no config is given;
            // on a mismatch the local database is removed before the new id is saved, e.g. stored
            // "Full" with config id "X" removes it and stores "X".
            if (preferences.regulaDatabaseId != (documentReaderConfig?.databaseId ?: "Full")) {
                regulaDocumentReader.removeDatabase(context)
                preferences.setRegulaDatabaseId(documentReaderConfig?.databaseId ?: "Full")
            }
            val databaseId = documentReaderConfig?.databaseId ?: "Full"

            // Passing this as the completion routes progress and the final result to
            // onPrepareProgressChanged and onPrepareCompleted.
            regulaDocumentReader.runAutoUpdate(context, databaseId, this)
        } else {
            databaseUpdating = false
            listeners.forEach { listener ->
                listener.unableToPrepareDatabase("No permissions for Document Reader feature")
            }
        }
    }

    override fun onPrepareCompleted(status: Boolean, error: DocumentReaderException?) {
        synchronized(this) {
            // Reset on both success and failure, so the next runAutoUpdate checks readiness again.
            databaseUpdating = false
            if (status) {
                listeners.forEach { listener ->
                    listener.onReady()
                }
            } else {
                // A database bundled in the assets is still usable when the update fails
                val databaseFound =
                    context.assets.list("Regula")?.any { it == "db.dat" } ?: false

                // A missing or unlistable "Regula" asset folder counts as not found; in that case
                // each listener receives the reader's error message, which may be null.
                listeners.forEach { listener ->
                    if (databaseFound) listener.onReady()
                    else listener.unableToPrepareDatabase(error?.message)
                }
            }

            // All listeners are dropped after one outcome, so each must call runAutoUpdate again
            // to follow a later update.
            listeners.clear()
        }
    }

    /**
     * Progress goes to every registered listener, including ones added after the download started.
     */
    override fun onPrepareProgressChanged(progress: Int) {
        synchronized(this) {
            listeners.forEach { listener -> listener.onDownloadProgressChanged(progress) }
        }
    }
}
