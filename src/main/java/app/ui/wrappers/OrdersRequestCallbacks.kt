/*
 * Packs three callbacks into one two-argument function object, chosen by `kind`. Kinds 0 and 1
 * handle a pointer drag on a searchable list page. Each sets a Boolean state to true and passes
 * the pointer's vertical position, along with the captured map, index, list, scope and scroll
 * state, to that page's `updateSelectedIndexIfNeeded` helper. Any other kind fills a URLBuilder
 * for the purchased-orders endpoint and adds an auth header. The first constructor serves kinds 0
 * and 1. The second constructor stores request values in the same untyped fields and always sets
 * kind 2.
 */
package app.ui.wrappers

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.pointer.PointerInputChange
import app.sso.callbacks.StringArgLambda
import com.lannotix.avalon.client.remote.AvalonApiServiceImpl
import com.lannotix.avalon.models.Order
import com.brirazo.libs.ui.components.SearchableListPageViewKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is typed loosely so that both constructors can share them. Each branch of `invoke`
 * casts the fields back to the types its constructor stored, so a `kind` that does not match the
 * constructor used fails with a cast exception.
 */
class OrdersRequestCallbacks : Function2<Any?, Any?, Any> {
    /**
     * Only 0 and 1 have their own branches. The request constructor sets 2, and `invoke` sends
     * every other value to the URL branch.
     */
    private val kind: Int

    /**
     * Holds a `MutableState<Boolean>` for the drag kinds and an `HttpRequestBuilder` for the
     * request kind.
     */
    private val state: Any?

    private val map: Any?

    private val indexState: Any?

    private val itemTypes: List<*>?

    private val service: Any?

    private val filterList: Any?

    private val limit: Serializable?

    private val local: Any?

    private val token: Any?

    constructor(
        state: MutableState<*>,
        map: SnapshotStateMap<*, *>,
        indexState: MutableIntState,
        itemTypes: List<*>,
        service: MutableState<*>,
        filterList: List<*>,
        limit: ArrayList<*>,
        local: CoroutineScope,
        token: LazyListState,
        kind: Int
    ) : super() {
        // The caller supplies `kind`. Kinds 0 and 1 read the same fields and differ only in which
        // page's helper functions they call.
        this.state = state
        this.map = map
        this.indexState = indexState
        this.itemTypes = itemTypes
        this.service = service
        this.filterList = filterList
        this.limit = limit
        this.local = local
        this.token = token
        this.kind = kind
    }

    constructor(
        headers: HttpRequestBuilder,
        avalonExtension: AvalonApiServiceImpl,
        itemTypes: List<String>?,
        startDate: String?,
        endDate: String?,
        fulfilmentTime: Order.FulfillmentTime?,
        limit: String?,
        local: String?,
        token: String?
    ) : super() {
        // The request values are stored under unrelated field names: start date in `map`, end date
        // in `indexState`, fulfilment time in `filterList`, the API service in `service`, and the
        // request builder in `state`.
        this.state = headers
        this.map = startDate
        this.indexState = endDate
        this.itemTypes = itemTypes
        this.service = avalonExtension
        this.filterList = fulfilmentTime
        this.limit = limit
        this.local = local
        this.token = token
        this.kind = 2
    }

    /**
     * The runtime types of both parameters depend on `kind`: a PointerInputChange and a Float for
     * kinds 0 and 1, and URLBuilders for the request kind.
     */
    override fun invoke(param1: Any?, param2: Any?): Any {
        when (kind) {
            0 -> {
                (param1 as PointerInputChange).let { change ->
                    (param2 as Float).let {
                        // The flag is set to true on every drag event, before the selected index
                        // is recomputed.
                        SearchableListPageViewKt.`_access$SearchableListPageView$lambda$10`(
                            state as MutableState<Boolean>,
                            true
                        )
                        // A PointerInputChange position is relative to the bounds of the element
                        // that receives the input. Only its vertical coordinate reaches the
                        // helper.
                        val y = change.position.y
                        SearchableListPageViewKt.`_access$SearchableListPageView$lambda$37$lambda$36$updateSelectedIndexIfNeeded`(
                            map as SnapshotStateMap<*, *>,
                            indexState as MutableIntState,
                            itemTypes as List<*>,
                            service as MutableState<*>,
                            filterList as List<*>,
                            limit as ArrayList<*>,
                            local as CoroutineScope,
                            token as LazyListState,
                            y
                        )
                    }
                }
            }

            1 -> {
                (param1 as PointerInputChange).let { change ->
                    (param2 as Float).let {
                        // Does the same as kind 0, but through the helper functions of the
                        // `com.lannotix.phoenix.pages` version of the page.
                        com.lannotix.phoenix.pages.SearchableListPageViewKt.`_access$SearchableListPageView_Ctnh6Sc$lambda$9`(
                            state as MutableState<Boolean>,
                            true
                        )
                        val y = change.position.y
                        com.lannotix.phoenix.pages.SearchableListPageViewKt.`_access$SearchableListPageView_Ctnh6Sc$lambda$42$lambda$38$lambda$37$updateSelectedIndexIfNeeded`(
                            map as SnapshotStateMap<*, *>,
                            indexState as MutableIntState,
                            itemTypes as List<*>,
                            service as MutableState<*>,
                            filterList as List<*>,
                            limit as ArrayList<*>,
                            local as CoroutineScope,
                            token as LazyListState,
                            y
                        )
                    }
                }
            }

            else -> {
                (param1 as URLBuilder).let { url ->
                    (param2 as URLBuilder).let { builder ->
                        AvalonApiServiceImpl.Companion.also { c ->
                            (state as HttpRequestBuilder).also { localWithContext ->
                                (token as String).let { token ->
                                    (service as AvalonApiServiceImpl).let { scope ->
                                        localWithContext.headers(StringArgLambda(token, 15))
                                        // The scheme and host come from the service's client
                                        // settings and environment, so one builder can target
                                        // different environments. The path is fixed.
                                        url.protocol = Http.protocol(scope.clientProtocol)
                                        url.host = AvalonApiServiceImpl.Companion.avalonHost(scope.clientHost, scope.environment)
                                        // Each optional filter below is added only when its value
                                        // is non-null, so a missing value leaves out its parameter
                                        // entirely. Item types are joined with commas and
                                        // lowercased under `Locale.ROOT`, so `["Flight","Hotel"]`
                                        // becomes `itemTypes=flight,hotel` on any device locale. A
                                        // non-null empty list still appends `itemTypes` with an
                                        // empty value.
                                        url.path("/api/v2/purchased-orders")
                                        (itemTypes as List<String>?)?.let { itemTypes ->
                                    url.parameters.append("itemTypes", itemTypes.joinToString(separator = ",").lowercase(Locale.ROOT))
                                }
                                        (map as String?)?.let { startDate ->
                                    url.parameters.append("startDate", startDate)
                                }
                                        (indexState as String?)?.let { endDate ->
                                    url.parameters.append("endDate", endDate)
                                }
                                        (filterList as Order.FulfillmentTime?)?.let { filterList ->
                                    url.parameters.append("fulfilmentTime", filterList.name)
                                }
                                        (limit as String?)?.let { limit ->
                                    url.parameters.append("limit", limit)
                                }
                                        // Unlike the filters above, `local` is appended
                                        // unconditionally. The cast is to a non-null String, so a
                                        // null `local` throws here.
                                        url.parameters.append("local", local as String)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every kind returns Unit, so callers get no result from this function.
        return Unit
    }
}
