/*
 * Holds six untyped argument slots and a selector. On invoke it feeds those slots into one call on
 * the receiver passed in: building a lazy menu list, snapping an hour or finding an hour index,
 * binding statement parameters, or appending request headers. Slots are cast back to the needed
 * types only at call time. Generic values go through uncheckedCast, which does no runtime check,
 * so a wrong type shows up only where the value is used.
 */
package app.ui.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import app.cash.sqldelight.db.SqlPreparedStatement
import com.lannotix.account.ui.`ComposableSingletons$ExpandableMenuListKt`
import com.lannotix.account.ui.ExpandableMenuList
import com.lannotix.account.ui.StaticMenuList
import com.lannotix.avalon.client.cache.AvalonClientDatabaseQueries
import com.lannotix.avalon.models.Station
import com.lannotix.phoenix.components.DateTimeFieldView
import com.lannotix.phoenix.components.snapHour
import com.lannotix.phoenix.ui.components.findTimeHourIndex
import com.lannotix.sso.client.remote.SsoApiServiceImpl
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import java.io.Serializable
import kotlinx.collections.immutable.ImmutableList

class ScreenBuilderLambda : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke; the six-slot constructor sets it explicitly, and the other
     * constructor always sets 0.
     */
    val selector: Int
    /**
     * Each slot's meaning depends on the selector. For example, first is a list for 0, a time
     * model for 1 and 2, a String for 3, and the service in the default branch.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        first: Any?,
        second: Serializable?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        selector: Int,
    ) {
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Parameter order differs from slot order, so each argument lands in the slot its parameter
     * name gives, not in first to sixth by position.
     */
    constructor(
        first: ImmutableList<*>?,
        third: Function1<*, *>?,
        sixth: Map<*, *>?,
        fourth: Function1<*, *>?,
        second: ImmutableList<*>?,
        fifth: Function1<*, *>?,
    ) {
        this.selector = 0
        this.first = first
        this.third = third
        this.sixth = sixth
        this.fourth = fourth
        this.second = second
        this.fifth = fifth
    }

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> (p1 as LazyListScope).run {
                // The calls run in order: whatever ExpandableMenuList adds comes first, then the
                // first singleton item, then the static menu, then the second singleton item.
                ExpandableMenuList(
                    this,
                    accountTopList = first.uncheckedCast(),
                    onAccountTopItemSelected = third.uncheckedCast(),
                    expandableMenuList = sixth.uncheckedCast(),
                    onExpandableItemSelected = fourth.uncheckedCast())
                val singletons = `ComposableSingletons$ExpandableMenuListKt`
                this.item(content = singletons.lambda_1)
                StaticMenuList(this, second.uncheckedCast(), fifth.uncheckedCast())
                this.item(content = singletons.lambda_2)
                Unit
            }
            1 -> (p1 as Int).let {
                snapHour(
                    first as DateTimeFieldView.TimeModel,
                    second.uncheckedCast(),
                    third.uncheckedCast(),
                    fourth.uncheckedCast(),
                    fifth.uncheckedCast(),
                    sixth.uncheckedCast(),
                    it
                )
            }
            2 -> (p1 as Int).let {
                findTimeHourIndex(
                    first as com.lannotix.phoenix.ui.components.DateTimeFieldView.TimeModel,
                    second.uncheckedCast(),
                    third.uncheckedCast(),
                    fourth.uncheckedCast(),
                    fifth.uncheckedCast(),
                    sixth.uncheckedCast(),
                    it
                )
            }
            3 -> (p1 as SqlPreparedStatement).run {
                // Values are bound at indices 0 to 4 in this order, so the statement's
                // placeholders must match it.
                this.bindString(0, first as String?)
                this.bindString(1, second as String?)
                // A null station binds null; otherwise the station adapter from the queries object
                // in sixth encodes it to a string.
                this.bindString(2, (third as Station?)?.let { (sixth as AvalonClientDatabaseQueries).adapter._stationAdapter.encode(it) })
                this.bindString(3, fourth as String?)
                this.bindString(4, fifth as String?)
                Unit
            }
            else -> (p1 as HeadersBuilder).run {
                val service = first as SsoApiServiceImpl
                val origin = service.origin
                val json = ContentType.Application.Json
                // The token is null when the service has no clientManagerHelper, and it is then
                // passed on as null.
                val dataVisorToken = service.clientManagerHelper?.dataVisorToken
                // The String slots are cast without null handling, so a null in second, third,
                // fourth, fifth or sixth throws before any header is added.
                for (pair in SsoApiServiceImpl.getHeaders(origin, second as String, third as String, fourth as String, json, fifth as String, dataVisorToken, sixth as String)) {
                    this.append(pair.first, pair.second)
                }
                Unit
            }
        }
    }
}

// Casts the stored slots to whatever parameter type the call expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
