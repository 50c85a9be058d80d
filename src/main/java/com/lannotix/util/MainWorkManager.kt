/*
 * Runs a one-time background job that kicks off startup tasks. The tasks are: pushing the
 * notification token if it has not been pushed yet, sending user properties to analytics, storing
 * the station list when v3 stations are disabled, and migrating boarding passes when a preference
 * flag asks for it. Each task runs in its own GlobalScope coroutine, and doWork returns without
 * waiting for any of them. Dependencies come from Koin.
 */
package com.lannotix.util

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.dbmigration.BoardingPassMigration
import com.lannotix.postbooking.myorders.OrdersViewModel
import com.lannotix.sso.pn.PushNotificationRepository
import com.lannotix.stationsearch.GetStationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

class MainWorkManager(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), KoinComponent {

    val context: Context = context

    private val iPreferenceHelper: IPreferenceHelper by inject()
    private val analyticsWrapper: AnalyticsWrapper by lazy {
        KoinJavaComponent.get<AnalyticsWrapper>(AnalyticsWrapper::class.java)
    }

    private val getStationRepository: GetStationRepository by inject()

    /**
     * Resolved with getOrNull, so when no repository is registered this is null and the token send
     * is skipped.
     */
    private val pushNotificationRepository: PushNotificationRepository? by lazy {
        KoinJavaComponent.getOrNull<PushNotificationRepository>(PushNotificationRepository::class.java)
    }

    companion object {

        /**
         * Method to start work manager.
         *
         * @param context current context
         */
        @JvmStatic
        fun startWorkManager(context: Context) {
            // No constraints are set, and each call enqueues a separate request, so calling this
            // twice runs doWork twice.
            val workRequestBuilder = OneTimeWorkRequest.Builder(MainWorkManager::class.java)
                .build()
            WorkManager.getInstance(context).enqueue(workRequestBuilder)
        }
    }

    override fun doWork(): Result {
        if (!iPreferenceHelper.isTokenPushed()) {
            GlobalScope.launchSafe(Dispatchers.IO) {
                pushNotificationRepository?.sendToken(context)
            }
        }

        LogHelper.debug("Firebase Analytics get user info")
        // Properties are collected on the worker thread before launching, so the coroutine only
        // sends them.
        val userProperties = GlobalApplicationHelper.collectUserProperties(
            context,
            iPreferenceHelper
        )
        GlobalScope.launchSafe {
            analyticsWrapper.trackUserProperties(userProperties)
        }

        if (!OrdersViewModel.isV3StationsEnabled()) {
            GlobalScope.launch(Dispatchers.IO) {
                // A null list from the callback inserts nothing.
                getStationRepository.getStationList { stationList ->
                    stationList?.let { getStationRepository.insertStations(it) }
                }
            }
        }

        // Migrate stored boarding passes once, then clear the flag
        if (iPreferenceHelper.shouldMigrateBoardingPass()) {
            GlobalScope.launch(Dispatchers.IO) {
                BoardingPassMigration().migrate()
                // Runs only after migrate returns in the same coroutine; if migrate throws, the
                // flag stays set and the next run migrates again.
                iPreferenceHelper.setBoardingPassMigration(false)
            }
        }

        // Success is reported even if the launched coroutines later fail.
        return Result.success()
    }

}
