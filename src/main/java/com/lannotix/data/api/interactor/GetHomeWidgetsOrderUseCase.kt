package com.lannotix.data.api.interactor

import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.data.api.model.HomeWidgetOrder
import com.lannotix.data.api.repository.HomeWidgetsOrderRepository
import com.lannotix.data.interactor.FlowableUseCase

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Use case that provides the order of the home widgets
 *
 */

class GetHomeWidgetsOrderUseCase(
    private val repository: HomeWidgetsOrderRepository,
    private val preferencesHelper: PreferenceHelper
) : FlowableUseCase<List<HomeWidgetOrder>, Void?>(postExecutionScheduler = AndroidSchedulers.mainThread()) {

    /**
     * streams widget order from the local store, then from the repository, falling back to the
     * first local item on error or timeout. duplicate ids and entries without id are dropped.
     *
     * @return flowable with orders emitted
     */
    override fun buildUseCaseObservable(): Flowable<List<HomeWidgetOrder>> {
        val dbSource = repository.dataStoreFactory.load()
        val assetsSource = repository.getFromDbOrAssets()
        // concatWith subscribes to the assets source only after dbSource completes. The local
        // value is therefore emitted first.
        return dbSource
            .concatWith(
                assetsSource
                    .timeout(1, TimeUnit.SECONDS, Schedulers.computation())
                    .onErrorResumeNext { _ ->
                        return@onErrorResumeNext repository.dataStoreFactory.load().firstOrError()
                    }
            )
            .map {
                // Read on every emission, so each list reflects the member state at that moment.
                val widgetList = if (preferencesHelper.member()) {
                    it.member
                } else {
                    it.nonMember
                }
                // distinctBy keeps the first entry per id and preserves order. All null-id entries
                // collapse into one, which the filter then drops. Ids [a, null, a, null] become
                // [a].
                return@map widgetList.distinctBy { homeWidgetOrder ->
                    homeWidgetOrder.id
                }.filter { homeWidgetOrder ->
                    homeWidgetOrder.id != null
                }
            }
    }
}
