/*
 * Room type converter that turns a List<BoardingPass> into JSON for storage and back again,
 * through the shared Moshi instance.
 */
package com.lannotix.sso.account

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.account.models.BoardingPass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.component.KoinComponent

class BoardingPassTypeConverter : KoinComponent {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @TypeConverter
    fun fromString(string: String): List<BoardingPass> {
        // List::class alone loses the element type to erasure; pairing it with BoardingPass gives
        // Moshi a list adapter that knows what each element is.
        val type = Types.newParameterizedType(List::class.java, BoardingPass::class.java)
        val adapter = moshi.adapter<List<BoardingPass>>(type)
        return adapter.fromJson(string) ?: emptyList()
    }

    @TypeConverter
    fun toString(list: List<BoardingPass>): String {
        val type = Types.newParameterizedType(List::class.java, BoardingPass::class.java)
        val adapter = moshi.adapter<List<BoardingPass>>(type)
        return adapter.toJson(list)
    }
}
