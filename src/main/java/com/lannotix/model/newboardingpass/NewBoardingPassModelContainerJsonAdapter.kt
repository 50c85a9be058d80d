/*
 * Reads and writes NewBoardingPassModelContainer as a JSON object whose one key, bpList, holds an
 * array of NewBoardingPassDetailsListModel. Each entry is handled by the adapter Moshi returns for
 * that list type. A missing bpList falls back to the class default through the reflected defaults
 * constructor, while a bpList of null is rejected.
 */
package com.lannotix.model.newboardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NewBoardingPassModelContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewBoardingPassModelContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bpList")

    /**
     * Requested for List<NewBoardingPassDetailsListModel>, so each element goes through the
     * adapter Moshi resolves for that element type.
     */
    private val mutableListOfNewBoardingPassDetailsListModelAdapter:
        JsonAdapter<MutableList<NewBoardingPassDetailsListModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NewBoardingPassDetailsListModel::class.java),
            emptySet(),
            "boardingPassDetailsListModel"
        )

    @Volatile
    private var constructorRef: Constructor<NewBoardingPassModelContainer>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NewBoardingPassModelContainer").append(')')
    }

    override fun fromJson(reader: JsonReader): NewBoardingPassModelContainer {
        var boardingPassDetailsListModel: MutableList<NewBoardingPassDetailsListModel>? = null
        // A cleared bit marks a parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws a JsonDataException naming both the property and the
                    // bpList key, because the property is not nullable.
                    boardingPassDetailsListModel = mutableListOfNewBoardingPassDetailsListModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("boardingPassDetailsListModel", "bpList", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so bpList was present and non-null; the cast only drops the
        // nullable type.
        if (mask == -2) {
            return NewBoardingPassModelContainer(
                boardingPassDetailsListModel = boardingPassDetailsListModel as MutableList<NewBoardingPassDetailsListModel>
            )
        }
        // The list is missing, so the synthetic defaults constructor fills it in
        val localConstructor = this.constructorRef
            ?: NewBoardingPassModelContainer::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only when bpList was absent: the list argument is null and the set bit 0 makes
        // the constructor use mutableListOf().
        return localConstructor.newInstance(boardingPassDetailsListModel, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: NewBoardingPassModelContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bpList")
        // bpList is always written, since the property type cannot be null.
        mutableListOfNewBoardingPassDetailsListModelAdapter.toJson(writer, value_.boardingPassDetailsListModel)
        writer.endObject()
    }
}
