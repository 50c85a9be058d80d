/*
 * Caches orders in a SQLDelight database reached through SharedDatabase and exposes them as
 * cross-platform flows that re-emit when the queried tables change. Each row stores the whole
 * order as JSON through orderAdapter, next to columns for booking id, type, fulfilment time, an
 * upcoming flag and an insert index. Writes run in transactions. cleanThenInsertOrders reads the
 * existing upcoming flags before it deletes, so a refreshed order with the same booking id and
 * type keeps its flag.
 */
package com.lannotix.avalon.client.cache

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.db.SqlDriver
import com.lannotix.avalon.client.cache.db.AvalonClientDatabase
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.fromJson
import com.lannotix.avalon.models.toJson
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.DispatchersProvider
import io.quateza.kmp.core.asCommonFlow
import kotlinx.datetime.Clock

class Dao(private val database: SharedDatabase) {


    companion object {
        internal val orderAdapter: ColumnAdapter<Order, String> = object : ColumnAdapter<Order, String> {
            override fun decode(databaseValue: String): Order {
                // Empty column text is never passed to fromJson; it decodes to a placeholder order
                // with booking id "NA" and the flights type.
                return if(databaseValue.isEmpty())  Order(
                    bookingId = "NA",
                    type = Order.TYPE.flights,
                    ""
                ) else Order.fromJson(databaseValue)
            }
            override fun encode(value: Order): String {
                return value.toJson()
            }
        }

        /**
         * Wires the column adapters for the orders, stations and trips tables; the station and
         * trip adapters come from StationsDao and TripsDao.
         */
        fun getDatabase(databaseDriver: SqlDriver): AvalonClientDatabase =  AvalonClientDatabase.invoke(
            driver = databaseDriver,
            OrdersTAdapter = OrdersT.Adapter(
                orderAdapter
            ),
            StationsTAdapter = StationsT.Adapter(
                StationsDao.stationAdapter
            ),
            TripsTAdapter = TripsT.Adapter(
                TripsDao.adapter
            ),

        )
    }


    suspend fun getOrdersFlow() : CommonFlow<List<Order>> {
        return database.queries {
            // mapToList runs the row mapping on the Default dispatcher, and every table change
            // produces a fresh list.
            selectOrders(::mapOrder).asFlow().mapToList(context = DispatchersProvider.Default).asCommonFlow()
        }
    }
    suspend fun getOrdersByFulfilmentTimeFLow(fulfillmentTime: Order.FulfillmentTime) : CommonFlow<List<Order>> {
        return database.queries {
            selectOrdersByFulfilmentTime(
                fulfillmentTime.name,
                ::mapOrder
            ).asFlow().mapToList(context = DispatchersProvider.Default).asCommonFlow()
        }
    }
    /**
     * Never reset, so it is an offset added to the clock. At 1000 ms with the counter at 5, the
     * index is "1005" and the next call gives "1006" or later, so rows inserted within the same
     * millisecond still get distinct values.
     */
    private var insertCounter = 0
    private fun getInsertIndexString() : String = (Clock.System.now().toEpochMilliseconds() + insertCounter++).toString()

    private suspend fun selectUpcomingOrdersByTypes(queries: AvalonClientDatabaseQueries) : Map<String, SelectUpcomingOrdersByTypes> {
        // The map is keyed as bookingId_type, the same format isUpcomingOrder builds for its
        // lookup, for example "B1_flights".
        return queries.selectUpcomingOrdersByTypes(Order.TYPE.values().map { it.name }).awaitAsList().associateBy { "${it.bookingId}_${it.type}" }
    }

    private fun isUpcomingOrder( map : Map<String, SelectUpcomingOrdersByTypes>, order: Order) : String? {
        return map["${order.bookingId}_${order.type}"]?.isUpcomingOrder
    }
    suspend fun cleanThenInsertOrders(fulfillmentTime: Order.FulfillmentTime?, orders: List<Order>) {
        database.queries {
            transaction {
                // Read before the delete below so that the flags of rows about to be removed carry
                // over to their replacements.
                val upcomingOrdersByBookingIdAndType = selectUpcomingOrdersByTypes(this@queries)
                // A refresh of "all" deletes and tags rows as "active". A null time deletes
                // nothing and stores a null fulfilment time.
                val forceTime = if(fulfillmentTime == Order.FulfillmentTime.all) Order.FulfillmentTime.active else fulfillmentTime
                forceTime?.let { deleteOrdersByFulfilmentTime(it.name) }
                orders.forEach {
                    val insertIndex = getInsertIndexString()
                    val isActiveOrder = isUpcomingOrder(upcomingOrdersByBookingIdAndType, it)
                    insertOrder(it.bookingId, it.type.name, isActiveOrder, it.fulfilmentDate, forceTime?.name, insertIndex, it)
                }
            }
        }
    }

    suspend fun clearOrders() {
        database.queries {
            transaction {
                deleteOrders()
            }
        }
    }

    private fun mapOrder(bookingId: String, type: String, fulfilmentDate: String?, fulfilmentTimeName: String?, isUpcomingOrder: String?, insertIndex: String?, order: Order?) : Order {
        // The stored JSON order wins. The columns are used only when it is null: an unknown type
        // falls back to flights, and any non-null upcoming value sets isUpcoming.
        return (order ?: Order(
            bookingId = bookingId,
            type = Order.TYPE.values().firstOrNull { it.name == type } ?: Order.TYPE.flights,
            isUpcoming = isUpcomingOrder != null,
            fulfilmentTime = Order.FulfillmentTime.from(fulfilmentTimeName)
        ))
    }
}
