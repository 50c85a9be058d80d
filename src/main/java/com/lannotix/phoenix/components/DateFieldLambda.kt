/*
 * Packs the arguments for one of three callbacks into a single function object whose kind field
 * picks, on each invoke, which call runs. Kinds 0 and 1 forward the stored date-picker arguments,
 * plus the Int argument, to findDayPickerIndex or snapDateIndex. Any other kind treats the
 * argument as a SQL statement and binds the stored strings and order to it. The result is cast to
 * R unchecked, so the caller must ask for the type the chosen branch returns.
 */
package com.lannotix.phoenix.components

import androidx.compose.runtime.MutableState
import app.cash.sqldelight.db.SqlPreparedStatement
import com.lannotix.avalon.client.cache.AvalonClientDatabaseQueries
import com.lannotix.avalon.models.Order
import com.lannotix.phoenix.ui.components.snapDateIndex
import kotlinx.datetime.LocalDate

/**
 * The constructor stays private and every field is Any?, so the public constructors decide which
 * types each field holds; invoke casts them back according to kind.
 */
class DateFieldLambda<in A, out R> private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val startState: Any?,
    val endState: Any?,
    val order: Any?,
    val valueState: Any?,
    val callback: Any?
) : (A) -> R {
    /**
     * Fixes kind at 2, so invoke takes the SQL-binding branch; the six strings fill parameters 0
     * to 5 and the order fills parameter 6.
     */
    constructor(
        first: String,
        second: String,
        third: String,
        startState: String,
        endState: String,
        valueState: String,
        order: Order?,
        callback: AvalonClientDatabaseQueries
    ) : this(2, first, second, third, startState, endState, order, valueState, callback)

    /**
     * Takes kind from the caller; 0 routes to findDayPickerIndex and 1 to snapDateIndex, and arg1
     * must then be an Int page index.
     */
    constructor(
        first: ArrayList<*>,
        second: LocalDate,
        third: LocalDate,
        startState: MutableState<*>,
        endState: MutableState<*>,
        order: Array<String>,
        valueState: MutableState<*>,
        callback: Function1<*, *>,
        kind: Int
    ) : this(kind, first, second, third, startState, endState, order, valueState, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: A): R = when (kind) {
        0 -> {
            findDayPickerIndex(
                pageData = first as ArrayList<PageData>,
                currentDate = (second as LocalDate),
                itemDate = third as LocalDate,
                startDateState = startState as MutableState<LocalDate?>,
                endDateState = endState as MutableState<LocalDate?>,
                hotDealsDropDownOrderKeys = order as Array<String>,
                valueState = valueState as MutableState<String>,
                onDaySelection = callback as (String) -> Unit,
                dayPicketIndex = arg1 as Int
            )
        }

        1 -> {
            snapDateIndex(
                viewPagerData = first as ArrayList<ViewPagerData>,
                currentDate = (second as LocalDate),
                itemDate = third as LocalDate,
                startDate = startState as MutableState<LocalDate?>,
                endDate = endState as MutableState<LocalDate?>,
                hotDealsDropDownOrderKeys = order as Array<String>,
                valueState = valueState as MutableState<String>,
                onArrowClick = callback as (DayPickerState) -> Unit,
                lPagerIndex = arg1 as Int
            )
        }

        else -> (arg1 as SqlPreparedStatement).run {
            val value = order as Order?
            bindString(0, first as String)
            bindString(1, second as String)
            bindString(2, third as String)
            bindString(3, startState as String)
            bindString(4, endState as String)
            bindString(5, valueState as String)
            // A null order binds null to parameter 6 without touching the queries object;
            // otherwise the orders adapter encodes the order to a string first.
            bindString(
                6,
                value?.let { (callback as AvalonClientDatabaseQueries).ordersAdapter._orderAdapter.encode(it) })
        }
    } as R
}
