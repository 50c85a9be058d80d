/*
 * Converts AccountDeletionResponse to and from JSON with Moshi, reading only the deleteScheduledAt
 * key and skipping all others. fromJson records in a bit mask whether that key appeared. When it
 * did, the plain constructor is called. Otherwise a reflected defaults constructor, looked up once
 * and then cached, lets the Kotlin default supply the value. toJson writes the one key on every
 * call.
 */
package com.lannotix.sso.remote.delete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class AccountDeletionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountDeletionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deleteScheduledAt")

    private val deleteScheduledAtAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "deleteScheduledAt")

    /**
     * Volatile so a constructor found by one thread is seen by the others; a race only repeats the
     * reflection lookup.
     */
    @Volatile
    private var constructorCache: Constructor<AccountDeletionResponse>? = null

    override fun fromJson(reader: JsonReader): AccountDeletionResponse {
        var deleteScheduledAt: Long? = null

        // Bit 0 set means parameter 0 takes its default, and -1 starts with every bit set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val selectName = reader.selectName(options)
            if (selectName != -1) {
                if (selectName == 0) {
                    deleteScheduledAt = deleteScheduledAtAdapter.fromJson(reader)
                    // Clearing bit 0 marks the key as present even when its value is JSON null, so
                    // {"deleteScheduledAt":null} still takes the direct constructor path.
                    mask = -2
                }
            } else {
                // Unknown keys are consumed together with their values, which keeps the reader
                // aligned on the next name.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        if (mask == -2) {
            return AccountDeletionResponse(
                deleteScheduledAt
            )
        } else {
            // Fall back to the synthetic defaults constructor when not all fields were read
            val localConstructor: Constructor<AccountDeletionResponse> =
                this.constructorCache ?: AccountDeletionResponse::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // With mask -1 the constructor ignores the null argument and uses the declared
            // default; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                deleteScheduledAt,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountDeletionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deleteScheduledAt")
        deleteScheduledAtAdapter.toJson(writer, value_.deleteScheduledAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccountDeletionResponse)"
}
