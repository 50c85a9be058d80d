/*
 * Wraps the rewards API calls that need a bearer token, and gets the service and preference helper
 * from Koin. The date window for transaction queries is fixed once, at construction. It runs from
 * 365 days before construction time up to that time, with both ends formatted as yyyyMMddHHmmss in
 * UTC. Koin keeps a single instance, so the window does not move while that instance lives.
 */
package com.lannotix.bigrewards.zenlaLinHistory.repository

import com.lannotix.bigrewards.zenlaLinHistory.data.RecentTransactionsResponse
import com.lannotix.bigrewards.zenlaLinHistory.source.BigRewardsApiService
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PointTransactionRepository : KoinComponent {
    private val preferenceHelper by inject<IPreferenceHelper>()
    private val apiService by inject<BigRewardsApiService>()

    val currentDate: String
    val oneYearAgoDate: String

    init {
        val today = Date()
        val calendar = java.util.Calendar.getInstance()

        // This sets the process-wide default zone, so the formatter created next, and any later
        // default-zone formatting, uses UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        currentDate = dateFormat.format(today)
        // Parsing the formatted string back drops the milliseconds before the 365-day shift.
        calendar.time = dateFormat.parse(currentDate)
        calendar.add(java.util.Calendar.DAY_OF_YEAR, -365)
        oneYearAgoDate = dateFormat.format(Date(calendar.timeInMillis))
    }

    internal suspend fun getMemberProfile(): MemberProfileResponse {
        // A token is requested on every call, because this class keeps none.
        val authToken = "Bearer " + SsoManager.suspendGetAccessToken()
        return apiService.getMemberProfile(
            authToken,
            preferenceHelper.userCurrency
        )
    }

    suspend fun getRecentTransaction(page: Int, pageSize: Int): RecentTransactionsResponse {
        val authToken = "Bearer " + SsoManager.suspendGetAccessToken()
        return apiService.getRecentTransactions(
            apiKey = authToken,
            pageSize = pageSize,
            page = page,
            startDate = oneYearAgoDate,
            endDate = currentDate
        )
    }
}
