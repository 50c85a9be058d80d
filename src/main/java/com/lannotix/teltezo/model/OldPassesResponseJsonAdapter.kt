/*
 * Converts OldPassesResponse to and from JSON with Moshi. Only "flight_passes" is read, and each
 * element goes through the adapter Moshi provides for PassesResponse. A mask bit records whether
 * the key appeared, and that decides between the direct constructor and the reflectively cached
 * defaults constructor.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OldPassesResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<OldPassesResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("flight_passes")

	private val nullableListOfPassesResponseAdapter: JsonAdapter<List<PassesResponse>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, PassesResponse::class.java), emptySet(), "passes")

	@Volatile
	private var constructorRef: Constructor<OldPassesResponse>? =
		null

	override fun toString(): String {
		return "GeneratedJsonAdapter(" + "OldPassesResponse" + ")"
	}

	override fun fromJson(reader: JsonReader): OldPassesResponse {
		var passes: List<PassesResponse>? =
			null
		var mask0: Int = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					passes = nullableListOfPassesResponseAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The mask is 0xfffffffe only when "flight_passes" was read, even as null. It stays -1
		// when the key is missing, so the defaults constructor supplies the null default.
		if (mask0 == 0xfffffffe.toInt()) {
			return OldPassesResponse(passes)
		} else {
			// The property is missing: use the synthetic defaults constructor
			var constructor =
				constructorRef
						?:
						OldPassesResponse::class.java.getDeclaredConstructor(List::class.java,
								Int::class.javaPrimitiveType,
								Util.DEFAULT_CONSTRUCTOR_MARKER).also {
							constructorRef =
									it
						}
			// mask0 is -1 here, so the constructor substitutes the default.
			var result = constructor.newInstance(passes, mask0, null)
			return result
		}
	}

	override fun toJson(writer: JsonWriter, value_: OldPassesResponse?) {
		// A null value throws instead of writing JSON null.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// The key is always written, even when passes is null.
		writer.name("flight_passes")
		nullableListOfPassesResponseAdapter.toJson(writer, value_.passes)
		writer.endObject()
	}
}
