/*
 * Room type converter that stores a MemberProfileResponse, the type AccountDao.saveMemberTier
 * assigns, as JSON through the shared Moshi instance.
 */
package com.lannotix.sso.account

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse
import com.squareup.moshi.Moshi

class MemberProfileConverter {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @TypeConverter
    fun fromString(string: String?): MemberProfileResponse? {
        val adapter = moshi.adapter(MemberProfileResponse::class.java)
        // Unlike the converters with a default fallback, a null column here reads back as null.
        return string?.let {
            adapter.fromJson(it)
        }
    }

    @TypeConverter
    fun toString(response: MemberProfileResponse?): String {
        val adapter = moshi.adapter(MemberProfileResponse::class.java)
        return adapter.toJson(response)
    }
}
