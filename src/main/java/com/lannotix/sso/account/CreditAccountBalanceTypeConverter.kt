/*
 * Room type converter for CreditAccountBalanceResponse, the type AccountDao.saveCredit assigns
 * onto an Account. It stores the value as one JSON string through the shared Moshi instance.
 */
package com.lannotix.sso.account

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.account.models.CreditAccountBalanceResponse
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent

class CreditAccountBalanceTypeConverter : KoinComponent {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @TypeConverter
    fun fromString(string: String?): CreditAccountBalanceResponse {
        var adapter = moshi.adapter<CreditAccountBalanceResponse>(CreditAccountBalanceResponse::class.java)
        // A null column or a null parse result yields an empty CreditAccountBalanceResponse()
        // instead of null.
        return string?.let { adapter.fromJson(it) } ?: CreditAccountBalanceResponse()
    }


    @TypeConverter
    fun toString(string: CreditAccountBalanceResponse?): String {
        val adapter = moshi.adapter<CreditAccountBalanceResponse>(CreditAccountBalanceResponse::class.java)
        return adapter.toJson(string)
    }
}
