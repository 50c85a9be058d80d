/*
 * Converts BoardingPassListRequestBody to and from JSON with Moshi. contactless has no default, so
 * it gets no mask bit, and a missing or null value fails the read. Only the two optional fields
 * clear bits, and the mask chooses between the direct constructor and the cached reflective
 * defaults constructor.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BoardingPassListRequestBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BoardingPassListRequestBody>() {

	private val options: JsonReader.Options = JsonReader.Options.of("contactless",
			"googleWalletAvailable", "validBaggageSSRList")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"contactless")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "googleWalletAvailable")

	private val listOfStringAdapter: JsonAdapter<List<String>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
					emptySet(), "validBaggageSSRList")

	@Volatile
	private var constructorRef: Constructor<BoardingPassListRequestBody>? = null

	override fun toString(): String = "GeneratedJsonAdapter(" + "BoardingPassListRequestBody" +
			")"

	override fun fromJson(reader: JsonReader): BoardingPassListRequestBody {
		// Bit 2 tracks googleWalletAvailable and bit 4 tracks validBaggageSSRList; index 0 clears
		// nothing because contactless is required.
		var mask0 = -1
		var contactless: String? = null
		var googleWalletAvailable: String? = null
		var validBaggageSSRList: List<String>? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// Throws on an explicit JSON null; an absent key is caught later by
					// missingProperty.
					contactless = stringAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("contactless", "contactless",
									reader)
				}
				1 -> {
					googleWalletAvailable = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					validBaggageSSRList = listOfStringAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffff9 is -1 with bits 2 and 4 cleared, so both optional keys were present. Example:
		// sending only contactless leaves the mask at -1, which takes the reflective path with
		// both optional fields defaulted to null.
		return if (mask0 == 0xfffffff9.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			BoardingPassListRequestBody(
			contactless ?: throw Util.missingProperty("contactless", "contactless", reader),
			googleWalletAvailable,
			validBaggageSSRList)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			@Suppress("UNCHECKED_CAST")
			val localConstructor: Constructor<BoardingPassListRequestBody> =
				this.constructorRef ?:
				BoardingPassListRequestBody::class.java.getDeclaredConstructor(String::class.java,
					String::class.java,
					List::class.java,
					Int::class.javaPrimitiveType,
					DefaultConstructorMarker::class.java).also { this.constructorRef = it }
			// contactless is checked again because this branch is also reached when it is absent;
			// the trailing null fills the defaults constructor's marker parameter.
			localConstructor.newInstance(
					contactless ?: throw Util.missingProperty("contactless", "contactless",
							reader),
					googleWalletAvailable,
					validBaggageSSRList,
					mask0,
					null)
		}
	}

	/**
	 * Writes all three names in a fixed order; whether null values appear depends on the writer's
	 * serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, value: BoardingPassListRequestBody?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
					"values.")
		}
		writer.beginObject()
		writer.name("contactless")
		stringAdapter.toJson(writer, value.contactless)
		writer.name("googleWalletAvailable")
		nullableStringAdapter.toJson(writer, value.googleWalletAvailable)
		writer.name("validBaggageSSRList")
		listOfStringAdapter.toJson(writer, value.validBaggageSSRList)
		writer.endObject()
	}
}
