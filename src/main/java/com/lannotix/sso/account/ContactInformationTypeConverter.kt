/*
 * Room type converter for a single ContactInformation value stored as JSON, with the shared Moshi
 * instance handling both directions.
 */
package com.lannotix.sso.account

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.account.models.ContactInformation
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent

class ContactInformationTypeConverter : KoinComponent {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @TypeConverter
    fun fromString(string: String?): ContactInformation {
        val adapter = moshi.adapter<ContactInformation>(ContactInformation::class.java)
        // Both a null column and a null parse result fall back to a default-constructed
        // ContactInformation, so reads never return null.
        return string?.let { adapter.fromJson(it) } ?: ContactInformation()
    }


    @TypeConverter
    fun toString(string: ContactInformation?): String {
        val adapter = moshi.adapter<ContactInformation>(ContactInformation::class.java)
        return adapter.toJson(string)
    }
}
