package com.lannotix.sso.account

import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.account.models.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException

/** The account table's info column: the user's details as JSON (AccountDao_Impl reads and writes it). */
class UserInfoTypeConverter {

    val moshi: Moshi = RemoteServiceFactory.moshi

    /** A null column and a JSON null both give an empty UserInfo. */
    @Throws(IOException::class)
    fun fromString(string: String?): UserInfo {
        val adapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java)
        return string?.let { adapter.fromJson(it) } ?: UserInfo()
    }

    fun toString(string: UserInfo?): String {
        val adapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java)
        return adapter.toJson(string)
    }
}
