/*
 * Converts Offer to and from JSON with Moshi. fromJson matches each key to an index, reads its
 * value with a shared typed adapter and clears one bit of a mask to record that the key was
 * present. When all six keys are present, it calls the primary constructor. Otherwise it calls the
 * Kotlin defaults constructor through reflection, passing the mask so absent properties get their
 * declared defaults. That constructor is looked up once and cached in constructorRef. toJson
 * writes all six keys.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfferJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Offer>() {
	/**
	 * The position of each name is the index selectName returns, so this order must match the when
	 * branches 0 to 5.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id",
			"savings_cents",
			"merchant_id",
			"description_lists",
			"travel_period_start_at",
			"travel_period_end_at")

	/**
	 * One Int? adapter serves id, savingsCents and merchantId.
	 */
	private val intNullableAdapter: JsonAdapter<Int?> =
		moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

	private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "description")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "travelPeriodStartAt")

	/**
	 * Volatile makes a constructor cached by one thread visible to others; if two threads race,
	 * the lookup only runs twice.
	 */
	@Volatile
	private var constructorRef: Constructor<Offer>? =
		null

	override fun toString(): String {
		return "GeneratedJsonAdapter(" + "Offer" + ")"
	}

	override fun fromJson(reader: JsonReader): Offer {
		var id: Int? = null
		var savingsCents: Int? = null
		var merchantId: Int? = null
		var description: List<String>? =
			null
		var travelPeriodStartAt: String? = null
		var travelPeriodEndAt: String? = null
		// Each cleared bit marks a property that was present in the JSON
		var mask0: Int = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					id = intNullableAdapter.fromJson(reader)
					// Bit 0 is for id, bit 1 for savingsCents, and so on up to bit 5; a key whose
					// JSON value is null still clears its bit.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					savingsCents = intNullableAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					merchantId = intNullableAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					description = nullableListOfStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					travelPeriodStartAt = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				5 -> {
					travelPeriodEndAt = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				-1 -> {
					// Unknown keys are consumed along with their values, so extra server fields
					// are ignored.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// All six bits cleared gives 0xffffffc0. If only "id" and "savings_cents" arrive, the mask
		// is 0xfffffffc and the reflective path runs.
		if (mask0 == 0xffffffc0.toInt()) {
			return Offer(id,
					savingsCents,
					merchantId,
					description,
					travelPeriodStartAt,
					travelPeriodEndAt)
		} else {
			// Some properties are missing: use the synthetic defaults constructor
			var constructor = constructorRef
					?: Offer::class.java.getDeclaredConstructor(Integer::class.javaObjectType,
					Integer::class.javaObjectType,
					Integer::class.javaObjectType,
					List::class.java,
					String::class.javaObjectType,
					String::class.javaObjectType,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also {
						constructorRef = it
					}
			// Set bits in mask0 tell the defaults constructor which arguments to replace with
			// defaults; the trailing null fills the marker parameter.
			var result = constructor.newInstance(id,
					savingsCents,
					merchantId,
					description,
					travelPeriodStartAt,
					travelPeriodEndAt,
					mask0,
					null)

			return result
		}
	}

	override fun toJson(writer: JsonWriter, value_: Offer?) {
		// Null is rejected here; callers that need null must wrap the adapter in nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Keys are written even when their values are null; whether the null values appear in the
		// output depends on the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("id")
		intNullableAdapter.toJson(writer, value_.id)
		writer.name("savings_cents")
		intNullableAdapter.toJson(writer, value_.savingsCents)
		writer.name("merchant_id")
		intNullableAdapter.toJson(writer, value_.merchantId)
		writer.name("description_lists")
		nullableListOfStringAdapter.toJson(writer, value_.description)
		writer.name("travel_period_start_at")
		nullableStringAdapter.toJson(writer, value_.travelPeriodStartAt)
		writer.name("travel_period_end_at")
		nullableStringAdapter.toJson(writer, value_.travelPeriodEndAt)
		writer.endObject()
	}
}
