/*
 * Converts BoardingPassData to and from JSON with Moshi and hands the journeyBPList array to a
 * list adapter obtained from Moshi. While reading, a bit mask records which properties appeared.
 * That mask decides between the plain constructor and a reflective one that fills in Kotlin
 * defaults. Writing always emits the journeyBPList key.
 */
package com.lannotix.model.newboardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class BoardingPassDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoardingPassData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("journeyBPList")

    private val listOfJourneyBoardingPassModelAdapter:
            JsonAdapter<List<JourneyBoardingPassModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                JourneyBoardingPassModel::class.java), emptySet(), "journeyBoardingPassModelList")

    @Volatile
    private var constructorRef:
            Constructor<BoardingPassData>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BoardingPassData").append(')')
    }

    override fun fromJson(reader: JsonReader): BoardingPassData {
        var journeyBoardingPassModelList: List<JourneyBoardingPassModel>? = null
        // Every bit starts set, and a cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // journeyBoardingPassModelList
                journeyBoardingPassModelList = listOfJourneyBoardingPassModelAdapter.fromJson(reader)
                // An explicit JSON null is rejected rather than replaced by the default, because
                // the property type is non-null.
                if (journeyBoardingPassModelList == null) {
                    throw Util.unexpectedNull("journeyBoardingPassModelList",
                            "journeyBPList", reader)
                }
                // Clears bit 0, which turns -1 into 0xfffffffe.
                mask0 = mask0 and 0x1.inv()
            }
            -1 -> {
                // Keys other than journeyBPList are skipped together with their values.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // The mask equals this value only when the list was read, so the list can go straight to
        // the constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            BoardingPassData(
                journeyBoardingPassModelList as List<JourneyBoardingPassModel>
            )
        } else {
            // The constructor is looked up by reflection on first need and then reused through the
            // volatile field.
            val localConstructor: Constructor<BoardingPassData> = this.constructorRef
                ?: BoardingPassData::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // For example, when journeyBPList is absent mask0 stays -1, so bit 0 is set and the
            // constructor uses the default empty ArrayList in place of the null.
            localConstructor.newInstance(
                journeyBoardingPassModelList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BoardingPassData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("journeyBPList")
        listOfJourneyBoardingPassModelAdapter.toJson(writer, value_.journeyBoardingPassModelList)
        writer.endObject()
    }
}
