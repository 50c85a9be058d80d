/*
 * Room type converter between a List<Address> and its JSON text, using the shared Moshi instance;
 * both directions build the same parameterized list type.
 */
package com.lannotix.sso.account

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.account.models.Address
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.component.KoinComponent

class AddressTypeConverter : KoinComponent {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @TypeConverter
    fun fromString(string: String): List<Address> {
        val type = Types.newParameterizedType(List::class.java, Address::class.java)
        val adapter = moshi.adapter<List<Address>>(type)
        // If the adapter returns null, the column reads back as an empty list, so callers never
        // receive null.
        return adapter.fromJson(string) ?: emptyList()
    }

    @TypeConverter
    fun toString(list: List<Address>): String {
        val type = Types.newParameterizedType(List::class.java, Address::class.java)
        val adapter = moshi.adapter<List<Address>>(type)
        return adapter.toJson(list)
    }
}
