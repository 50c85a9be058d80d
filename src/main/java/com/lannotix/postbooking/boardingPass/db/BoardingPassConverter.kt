/*
 * Lets Room store a segment list in one JSON text column, using a Moshi instance that is injected
 * through Koin and resolved on first use.
 */
package com.lannotix.postbooking.boardingPass.db

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BoardingPassConverter : KoinComponent {
    private val moshiLazy: Lazy<Moshi> = inject()

    @TypeConverter
    fun fromString(string: String): List<Segment> {
        // Both directions build the same List<Segment> type, so the stored text reads back into
        // equal segments.
        val t = Types.newParameterizedType(List::class.java, Segment::class.java)
        val adapter: JsonAdapter<List<Segment>> = moshiLazy.value.adapter(t)

        // A JSON null becomes an empty list, and malformed JSON throws.
        return adapter.fromJson(string).orEmpty()
    }

    @TypeConverter
    fun toString(list: List<Segment>): String {
        val t = Types.newParameterizedType(List::class.java, Segment::class.java)
        val adapter: JsonAdapter<List<Segment>> = moshiLazy.value.adapter(t)
        return adapter.toJson(list)
    }
}
