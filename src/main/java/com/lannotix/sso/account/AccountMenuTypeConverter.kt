/*
 * Room type converter that stores a Menus value as a JSON string column, using the shared Moshi
 * instance from RemoteServiceFactory.
 */
package com.lannotix.sso.account

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.menu.dao.model.menu.Menus
import com.squareup.moshi.Moshi

class AccountMenuTypeConverter {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @TypeConverter
    fun fromString(string: String?): Menus? {
        val adapter = moshi.adapter(Menus::class.java)
        // A null column yields null Menus rather than a default object.
        return string?.let {
            adapter.fromJson(it)
        }
    }

    @TypeConverter
    fun toString(menuResponse: Menus?): String {
        val adapter = moshi.adapter(Menus::class.java)
        return adapter.toJson(menuResponse)
    }
}
