/*
 * Converts BoardingPassDetailsRequestBody to and from JSON with Moshi. fromJson reads fields by
 * name into locals and clears one bit of a mask for each optional parameter it finds. When all
 * seven are present, it calls the constructor directly. Otherwise it passes the mask to the Kotlin
 * defaults constructor so that absent fields take their declared defaults. That reflective
 * constructor is looked up once and cached for later reads.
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

class BoardingPassDetailsRequestBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BoardingPassDetailsRequestBody>() {

	/**
	 * The index order here is the key selectName returns in fromJson; index n maps to one branch
	 * and clears mask bit 1 shl n.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("pnr",
			"journeyType",
			"lastName",
			"passengerNumber",
			"googleWalletAvailable",
			"validBaggageSSRList",
			"contactless")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"pnr")

	private val listOfStringAdapter: JsonAdapter<List<String>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
					emptySet(), "validBaggageSSRList")

	private val stringAdapter1: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"contactless")

	@Volatile
	private var constructorRef: Constructor<BoardingPassDetailsRequestBody>? = null

	override fun toString(): String = "GeneratedJsonAdapter(" + "BoardingPassDetailsRequestBody" +
			")"

	override fun fromJson(reader: JsonReader): BoardingPassDetailsRequestBody {
		// All bits start set; a bit still set at the end tells the defaults constructor to use the
		// declared default for that parameter.
		var mask0 = -1
		var pnr: String? = null
		var journeyType: String? = null
		var lastName: String? = null
		var passengerNumber: String? = null
		var googleWalletAvailable: String? = null
		var validBaggageSSRList: List<String>? = null
		var contactless: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					pnr = stringAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					journeyType = stringAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					lastName = stringAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}
				3 -> {
					passengerNumber = stringAdapter.fromJson(reader)
					mask0 = mask0 and 8.inv()
				}
				4 -> {
					googleWalletAvailable = stringAdapter.fromJson(reader)
					mask0 = mask0 and 16.inv()
				}
				5 -> {
					validBaggageSSRList = listOfStringAdapter.fromJson(reader)
					mask0 = mask0 and 32.inv()
				}
				6 -> {
					// An explicit JSON null for contactless is rejected here, while an absent key
					// leaves bit 64 set so the default "true" applies.
					contactless = stringAdapter1.fromJson(reader) ?:
							throw Util.unexpectedNull("contactless", "contactless",
									reader)
					mask0 = mask0 and 64.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xffffff80 is -1 with the low seven bits cleared, reached only when all seven keys
		// appeared. Example: input with only pnr and lastName gives -1 and ~1 and ~4, so bits 2,
		// 8, 16, 32 and 64 stay set and those parameters get their defaults.
		return if (mask0 == 0xffffff80.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			BoardingPassDetailsRequestBody(
			pnr,
			journeyType,
			lastName,
			passengerNumber,
			googleWalletAvailable,
			validBaggageSSRList,
			contactless!!)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			val localConstructor: Constructor<BoardingPassDetailsRequestBody> =
				this.constructorRef ?:
				BoardingPassDetailsRequestBody::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, String::class.java, String::class.java, String::class.java,
					List::class.java, String::class.java, Int::class.javaPrimitiveType,
					DefaultConstructorMarker::class.java).also { this.constructorRef = it }
			// The trailing null fills the defaults constructor's marker parameter; contactless can
			// be null here only when its bit is still set.
			localConstructor.newInstance(pnr,
					journeyType,
					lastName,
					passengerNumber,
					googleWalletAvailable,
					validBaggageSSRList,
					contactless,
					mask0,
					null)
		}
	}

	override fun toJson(writer: JsonWriter, value: BoardingPassDetailsRequestBody?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
					"values.")
		}
		writer.beginObject()
		writer.name("pnr")
		stringAdapter.toJson(writer, value.pnr)
		writer.name("journeyType")
		stringAdapter.toJson(writer, value.journeyType)
		writer.name("lastName")
		stringAdapter.toJson(writer, value.lastName)
		writer.name("passengerNumber")
		stringAdapter.toJson(writer, value.passengerNumber)
		writer.name("googleWalletAvailable")
		stringAdapter.toJson(writer, value.googleWalletAvailable)
		writer.name("validBaggageSSRList")
		listOfStringAdapter.toJson(writer, value.validBaggageSSRList)
		writer.name("contactless")
		stringAdapter1.toJson(writer, value.contactless)
		writer.endObject()
	}
}
