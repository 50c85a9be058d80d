/*
 * Converts FavouritesListData to and from JSON with Moshi. It reads only the favouritedItems key
 * and delegates each element to the list adapter obtained from Moshi, which uses the
 * FavouritedItem adapter. Other keys are skipped. A bit mask records whether the key appeared:
 * present leads to the plain constructor, absent leads to the cached reflective defaults
 * constructor. toJson always writes the single key.
 */
package com.lannotix.favourites.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavouritesListDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FavouritesListData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favouritedItems")

  /**
   * The parameterized List type makes Moshi resolve a list adapter whose elements go through the
   * FavouritedItem adapter.
   */
  private val favouritedItemsAdapter: JsonAdapter<List<FavouritedItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FavouritedItem::class.java),
      emptySet(), "favouritedItems")

  @Volatile
  private var constructorRef: Constructor<FavouritesListData>? = null

  override fun fromJson(reader: JsonReader): FavouritesListData {
    var favouritedItems: List<FavouritedItem>? = null
    // -1 leaves the parameter to its default, -2 marks it as read
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          favouritedItems = favouritedItemsAdapter.fromJson(reader)
          // With a single property, assigning the cleared value equals and-ing bit 0 off; a
          // duplicate key just overwrites the list.
          mask = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when the key was read, even if its value was null.
    return if (mask == 0xfffffffe.toInt()) {
      // All parameters present, invoke the regular constructor.
      FavouritesListData(
          favouritedItems = favouritedItems
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: FavouritesListData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Reached only with mask -1, so the list parameter takes its default of null.
      localConstructor.newInstance(
          favouritedItems,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FavouritesListData?) {
    if (value == null) {
      // Throws on a null value instead of writing null; wrap with nullSafe to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favouritedItems")
    favouritedItemsAdapter.toJson(writer, value.favouritedItems)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FavouritesListData").append(')')
    }
}
