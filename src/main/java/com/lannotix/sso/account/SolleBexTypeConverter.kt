package com.lannotix.sso.account

import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.account.models.SolleBex
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import java.io.IOException

class SolleBexTypeConverter: KoinComponent {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @Throws(IOException::class)
    fun fromString(string: String?): SolleBex {
        /** [SolleBex] */

        val adapter: JsonAdapter<SolleBex> = moshi.adapter(SolleBex::class.java)

        // A null input and a JSON null literal both yield a default SolleBex, so callers never
        // get null back.
        return if (string != null) {
            adapter.fromJson(string)
        } else {
            SolleBex()
        } ?: SolleBex()

    }

    fun toString(string: SolleBex?): String {
        /** [SolleBex] */

        val adapter: JsonAdapter<SolleBex> = moshi.adapter(SolleBex::class.java)

        return adapter.toJson(string)
    }
}
