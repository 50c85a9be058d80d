/*
 * Holds the state for the points-history screen. A repository injected by Koin feeds two LiveData
 * streams, one for the member profile and one for points expiry. Each stream is loaded by a
 * coroutine on the IO dispatcher, and a paged flow serves the recent transactions. Callers observe
 * a getter's LiveData and then trigger the matching fetch. Results arrive wrapped in Resource as
 * success or error, and the expiry stream also emits a loading state first.
 */
package com.lannotix.bigrewards.zenlaLinHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lannotix.bigrewards.zenlaLinHistory.data.PointTransactionModel
import com.lannotix.bigrewards.zenlaLinHistory.data.PointsExpiryResponse
import com.lannotix.bigrewards.zenlaLinHistory.pagination.RecentTransactionPagingSource
import com.lannotix.bigrewards.zenlaLinHistory.repository.PointTransactionRepository
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements KoinComponent so that the by inject() delegate below can resolve the repository
 * without constructor arguments.
 */
class PointTransactionViewModel : ViewModel(), KoinComponent {
    private val repository: PointTransactionRepository by inject()

    /**
     * Backing stream for expiry data. It is exposed read-only through getPointsExpiryLiveData, so
     * only this class posts to it.
     */
    private val _pointsExpiryLiveData: MutableLiveData<Resource<PointsExpiryResponse>> =
        MutableLiveData()

    private val _memberProfileLiveData: MutableLiveData<Resource<MemberProfileResponse>> =
        MutableLiveData()

    /**
     * Posts no loading state, so observers see only success or error. Repeated calls start
     * independent coroutines whose results may arrive in any order.
     */
    fun getMemberProfile() {
        // Any exception thrown by the repository call lands here instead of crashing. It is logged
        // and surfaced as an error Resource, with "ERROR" used when the exception has no message.
        val handler = CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            _memberProfileLiveData.postValue(Resource.error(null, exception.message ?: "ERROR"))
        }
        // postValue is used rather than setValue because this block runs on the IO dispatcher, off
        // the main thread.
        viewModelScope.launch(handler + DispatchersProvider.IO) {
            val response = repository.getMemberProfile()
            _memberProfileLiveData.postValue(Resource.success(response))
        }
    }

    fun getMemberProfileLiveData(): LiveData<Resource<MemberProfileResponse>> {
        return _memberProfileLiveData
    }
    fun getPointsExpiryLiveData(): LiveData<Resource<PointsExpiryResponse>> {
        return _pointsExpiryLiveData
    }

    /**
     * Pager calls the factory again on every refresh or invalidation, so each load gets a fresh
     * paging source; pages hold 20 items.
     */
    private val recentTransactionPager =
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { RecentTransactionPagingSource(repository) }
        )

    fun getPointsExpiryTransactions() {
        // Posted before the launch so observers can show progress until success or error replaces
        // it.
        _pointsExpiryLiveData.postValue(Resource.loading())

        val handler = CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            _pointsExpiryLiveData.postValue(Resource.error(null, exception.message ?: "ERROR"))
        }
        viewModelScope.launch(handler + DispatchersProvider.IO) {
            // Calls getRecentTransaction(0, 10) only to copy the three expiry fields out of its
            // response into a PointsExpiryResponse.
            val response = repository.getRecentTransaction(0, 10)
            _pointsExpiryLiveData.postValue(
                Resource.success(
                    PointsExpiryResponse(
                        pointExpiringList = response.pointExpiringList,
                        nextExpiringPoints = response.nextExpiringPoints,
                        nextExpiringPointsDate = response.nextExpiringPointsDate
                    )
                )
            )
        }
    }
    /**
     * Every access returns the flow of the single pager, so all collectors share one Pager and its
     * page size.
     */
    val recentTransactionData: Flow<PagingData<PointTransactionModel>>
        get() = recentTransactionPager.flow

}
