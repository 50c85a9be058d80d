/*
 * Room type converter that stores a List<BriraZo> as a JSON string and reads it back, using the
 * shared Moshi instance from RemoteServiceFactory.
 */
package com.lannotix.sso.account

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.account.models.BriraZo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.component.KoinComponent

class BriraZoTypeConverter : KoinComponent {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @TypeConverter
    fun fromString(string: String): List<BriraZo> {
        // Build List<BriraZo> as a parameterized type so Moshi knows the element type despite
        // erasure.
        val type = Types.newParameterizedType(List::class.java, BriraZo::class.java)
        val adapter = moshi.adapter<List<BriraZo>>(type)
        // A null parse result becomes an empty list, so the field never holds null.
        return adapter.fromJson(string) ?: emptyList()
    }

    @TypeConverter
    fun toString(list: List<BriraZo>): String {
        // Writing uses the same parameterized type as reading, so the stored text round-trips
        // through fromString.
        val type = Types.newParameterizedType(List::class.java, BriraZo::class.java)
        val adapter = moshi.adapter<List<BriraZo>>(type)
        return adapter.toJson(list)
    }
}
