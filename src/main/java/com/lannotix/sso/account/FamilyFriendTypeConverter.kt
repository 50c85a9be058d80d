/*
 * Room type converter between a List<FamilyFriends> and a JSON string column, using the shared
 * Moshi instance from RemoteServiceFactory.
 */
package com.lannotix.sso.account

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.account.models.FamilyFriends
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.component.KoinComponent

class FamilyFriendTypeConverter : KoinComponent {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @TypeConverter
    fun fromString(string: String): List<FamilyFriends> {
        // The parameterized type carries FamilyFriends as the element class, so Moshi can build a
        // list adapter despite erasure.
        val type = Types.newParameterizedType(List::class.java, FamilyFriends::class.java)
        val adapter = moshi.adapter<List<FamilyFriends>>(type)
        // A null parse yields an empty list.
        return adapter.fromJson(string) ?: emptyList()
    }

    @TypeConverter
    fun toString(list: List<FamilyFriends>): String {
        val type = Types.newParameterizedType(List::class.java, FamilyFriends::class.java)
        val adapter = moshi.adapter<List<FamilyFriends>>(type)
        return adapter.toJson(list)
    }
}
