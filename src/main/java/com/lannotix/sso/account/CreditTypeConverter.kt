/*
 * Room type converter that stores a List<Credit> as JSON text and restores it, using the shared
 * Moshi instance and building a parameterized list type in each direction.
 */
package com.lannotix.sso.account

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.account.models.Credit
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.component.KoinComponent

class CreditTypeConverter : KoinComponent {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @TypeConverter
    fun fromString(string: String): List<Credit> {
        val type = Types.newParameterizedType(List::class.java, Credit::class.java)
        val adapter = moshi.adapter<List<Credit>>(type)
        // Text that parses to null reads back as emptyList(), which keeps the field non-null.
        return adapter.fromJson(string) ?: emptyList()
    }

    @TypeConverter
    fun toString(list: List<Credit>): String {
        val type = Types.newParameterizedType(List::class.java, Credit::class.java)
        val adapter = moshi.adapter<List<Credit>>(type)
        return adapter.toJson(list)
    }
}
