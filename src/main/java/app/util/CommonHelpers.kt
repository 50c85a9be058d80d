/*
 * Gathers stateless one-step helpers for string building, integer hash mixing, parcel writes and
 * reads, map puts, SQL execution, warning logs, and Compose and Koin calls. Those given a
 * StringBuilder, Parcel or map change it in place, so the order of calls decides what the caller
 * ends up with.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.media3.common.util.Log
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.sso.client.repositories.SsoClientRepositoryImpl
import com.moengage.pushbase.internal.NotificationHandler
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

object CommonHelpers {
    internal fun isOkResponse(companion: HttpStatusCode.Companion, impl: SsoClientRepositoryImpl, response: HttpResponse): Boolean {
        // Checks the response against the OK status alone, through hasStatus.
        val okStatus = companion.OK
        return SsoClientRepositoryImpl.hasStatus(response, okStatus)
    }

    fun runComposable(function: Function2<Composer, Int, Unit>, composer: Composer, integer: Int): Boolean {
        // The content is invoked before endNode closes the current node, and the return value
        // reports whether a composition trace is running, not anything the content produced.
        function.invoke(composer, integer)
        composer.endNode()
        return isTraceInProgress()
    }

    fun scaledDifference(a: Int, b: Int, c: Int, d: Int): Int {
        // Example: a=2, b=3, c=10, d=4 gives (10 - 6) * 4 = 16; Int arithmetic wraps on overflow.
        return (c - (a * b)) * d
    }

    fun concat3(s: String?, s1: String?, s2: String?): String {
        // String templates write null as the text null, so (null, "a", "b") gives "nullab".
        return "$s$s1$s2"
    }

    fun combineHash(value: Int, i1: Int, i2: Int): Int {
        // The hashCode of an Int is the value itself, so (5, 2, 31) gives (5 + 2) * 31 = 217.
        return (value.hashCode() + i1) * i2
    }

    fun linearCombine(i: Int, i1: Int, i2: Int, i3: Int): Int {
        return (i * i1) + i2 + i3
    }

    // value is the packed Color value, not an ARGB long
    fun combineColorHash(value: Long, i: Int, i1: Int): Int {
        return (Color(value.toULong()).hashCode() + i) * i1
    }

    /**
     * createFromParcel reads from the parcel's current position, so calls must follow the write
     * order. The result is added as returned, even when null. Returns index + step for the caller's
     * next index.
     */
    fun <T> readParcelIntoList(creator: Parcelable.Creator<out T>, parcel: Parcel, list: ArrayList<T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }

    fun combineSetHash(set: Set<*>, i: Int, i1: Int): Int {
        // A Set's hashCode is the sum of its element hashes, so equal sets in any order mix to the
        // same number.
        return (set.hashCode() + i) * i1
    }

    // Tints with the theme's secondary content colour using the default blend mode
    fun tintWithSecondary(themeRegistry: ThemeRegistry, companion: ColorFilter.Companion, i: Int, i1: Int, o: Any?): ColorFilter {
        val tintColor = themeRegistry.sys.colour.content_secondary.color()
        return companion.tint(tintColor)
    }

    /**
     * Gives prefix + first + separator + second. Example: (3, 4, "(", ", ") gives "(3, 4".
     */
    fun formatPair(first: Int, second: Int, prefix: String, separator: String): String {
        val sb = StringBuilder(prefix)
        sb.append(first)
        sb.append(separator)
        sb.append(second)
        return sb.toString()
    }

    /**
     * Adds suffix to the formatPair layout, so (3, 4, "(", ", ", ")") gives "(3, 4)".
     */
    fun formatTriple(first: Int, second: Int, prefix: String, separator: String, suffix: String): String {
        val sb = StringBuilder(prefix)
        sb.append(first)
        sb.append(separator)
        sb.append(second)
        sb.append(suffix)
        return sb.toString()
    }

    fun appendTag(handler: NotificationHandler, builder: StringBuilder, suffix: String): String {
        builder.append(handler.tag)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun concatTableInfo(e1: String, e2: TableInfo, e3: String, e4: TableInfo): String {
        val sb = StringBuilder(e1)
        sb.append(e2)
        sb.append(e3)
        sb.append(e4)
        return sb.toString()
    }

    /**
     * String plus writes a null receiver or argument as null, so (null, null) gives "nullnull".
     */
    fun concatPair(s: String?, s1: String?): String = s + s1

    fun concatThree(s: String, s1: String, s2: String): String {
        val sb = StringBuilder(s)
        sb.append(s1).append(s2)
        return sb.toString()
    }

    fun appendAndBuild(builder: StringBuilder, s: String, message: String): String {
        builder.append(s)
        return builder.toString()
    }

    fun appendMapAndBuild(builder: StringBuilder, map: Map<*, *>, suffix: String): String {
        builder.append(map)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendBoolAndChar(builder: StringBuilder, z: Boolean, c: Char): String {
        // Example: true and ':' append "true:" to whatever the builder already holds.
        builder.append(z)
        builder.append(c)
        return builder.toString()
    }

    fun concatFive(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
        // The builder itself is returned unfinished so the caller can keep appending.
        val sb = StringBuilder()
        sb.append(s)
        sb.append(s1)
        sb.append(s2)
        sb.append(s3)
        sb.append(s4)
        return sb
    }

    fun putColumnAndCreateSet(
        map: HashMap<String, TableInfo.Column>,
        key: String,
        column: TableInfo.Column,
        setSize: Int
    ): HashSet<String> {
        // An existing column under key is replaced; the new set is empty, and setSize is only its
        // initial capacity.
        map[key] = column
        return HashSet<String>(setSize)
    }

    @JvmStatic
    fun execAllSql(
        database: SupportSQLiteDatabase,
        sql1: String,
        sql2: String,
        sql3: String,
        sql4: String
    ) {
        // Statements run in argument order; if one throws, the later ones are not run.
        database.execSQL(sql1)
        database.execSQL(sql2)
        database.execSQL(sql3)
        database.execSQL(sql4)
    }

    fun appendFour(
        integer: Int?,
        s: String,
        s1: String,
        s2: String,
        builder: StringBuilder
    ) {
        builder.append(integer)
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
    }

    fun <T> writeHeaderAndIterate(
        parcel: Parcel,
        i: Int,
        list: List<T>
    ): Iterator<T> {
        // Writes i and then the list size, so the reader must read two ints in that order before
        // the items the caller writes from the returned iterator.
        parcel.writeInt(i)
        parcel.writeInt(list.size)
        return list.iterator()
    }


    fun getRootScope2(component: KoinComponent): Scope {
        return component.getKoin().scopeRegistry.rootScope
    }

    /** The injectors of home, orders and SSO call it under this name. */
    fun getRootScope(component: KoinComponent): Scope = getRootScope2(component)

    fun putIntPair(i: Int, integer: Integer?, s: String, s1: String, map: HashMap<String, Any?>) {
        // s gets the nullable value and s1 gets i; when s equals s1, i overwrites the first put.
        map[s] = integer
        map[s1] = i
    }

    fun logWarningWithCount(count: Int, message: String, tag: String) {
        val sb = StringBuilder(message)
        sb.append(count)
        // The tag is the last argument; the logged text is message followed by count.
        Log.w(tag, sb.toString())
    }

    fun putTwoInts(i: Int, map: HashMap<String, Int>, s: String, i1: Int, s1: String) {
        // If s and s1 are the same key, i1 wins because it is put second.
        map[s] = i
        map[s1] = i1
    }

    fun writeIntPair(parcel: Parcel, i: Int, integer: Int) {
        // Two ints are written in order, so the matching read must take i first.
        parcel.writeInt(i)
        parcel.writeInt(integer)
    }

    fun logMessage(message: String, suffix: String, tag: String) {
        val sb = StringBuilder(message)
        sb.append(suffix)
        // The text is message followed directly by suffix, with no separator, logged as a warning
        // under tag.
        Log.w(tag, sb.toString())
    }
}

/** The receiver form of [CommonHelpers.concatPair] that the error handlers call. */
fun String?.concatPair(s1: String?): String = CommonHelpers.concatPair(this, s1)
