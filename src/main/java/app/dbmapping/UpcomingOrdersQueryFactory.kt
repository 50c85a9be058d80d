/*
 * Builds a SelectUpcomingOrdersByTypes from eight column values by forwarding each argument,
 * unchanged and in the same order, to its constructor. Dates, insertion time and order data may be
 * null.
 */
package app.dbmapping

import com.lannotix.avalon.client.cache.SelectUpcomingOrdersByTypes
import com.lannotix.avalon.models.Order

class UpcomingOrdersQueryFactory : (String, String, String?, String?, String, String?, Order?, String) -> SelectUpcomingOrdersByTypes {
    override fun invoke(
        bookingId: String,
        type_: String,
        startDate: String?,
        endDate: String?,
        isUpcomingOrder: String,
        insertedAt: String?,
        data: Order?,
        upcomingOrder: String
    ): SelectUpcomingOrdersByTypes = SelectUpcomingOrdersByTypes(
        bookingId,
        type_,
        startDate,
        endDate,
        isUpcomingOrder,
        insertedAt,
        data,
        upcomingOrder
    )
}
