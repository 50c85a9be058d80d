/*
 * Converts HomeTilesGroupDataClassItem to and from JSON for Moshi. fromJson reads each recognised
 * key through a per-type adapter and clears one bit of mask0 for each key it sees. The mask then
 * picks either the plain constructor or Kotlin's defaults-aware constructor. toJson always writes
 * the four keys in a fixed order.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
public class HomeTilesGroupDataClassItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeTilesGroupDataClassItem>() {
  /**
   * Indexes 0 to 3 must match the when branches in fromJson. localizedLabel is index 2 and feeds
   * the locale property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verticalId", "icon",
      "localizedLabel", "tiles")

  /**
   * Shared by verticalId and icon, since both are String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "verticalId")

  private val localeAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(
      MutableMap::class.java, String::class.java, String::class.java), emptySet(), "locale")

  private val tilesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
      MutableList::class.java, String::class.java), emptySet(), "tiles")

  /**
   * Holds the defaults-aware constructor after its first reflective lookup, so later partial
   * objects skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorCache: Constructor<HomeTilesGroupDataClassItem>? = null

  public override fun fromJson(reader: JsonReader): HomeTilesGroupDataClassItem {
    var verticalId: String? = null
    var icon: String? = null
    var locale: Map<String, String>? = null
    var tiles: List<String>? = null
    // All bits start set. Bit i is cleared when key i is read, so a bit still set later means that
    // parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value and clears the same bit again, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          verticalId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          icon = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          locale = localeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tiles = tilesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Only when all four keys were read is the mask 0xfffffff0, with the low four bits cleared.
    // For example, with only icon present the mask is 0xfffffffd, so verticalId, locale and tiles
    // fall back to their defaults through the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      return HomeTilesGroupDataClassItem(
        verticalId = verticalId,
        icon = icon,
        locale = locale,
        tiles = tiles
      )
    }

    val localConstructor: Constructor<HomeTilesGroupDataClassItem> =
        constructorCache ?: HomeTilesGroupDataClassItem::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Map::class.java,
        List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
    // The trailing null fills the marker parameter that the defaults-aware constructor requires.
    return localConstructor.newInstance(
        verticalId,
        icon,
        locale,
        tiles,
        mask0,
        null
    )
  }

  /**
   * Null fields still go through the delegate adapters, and whether they appear in the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: HomeTilesGroupDataClassItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verticalId")
    stringAdapter.toJson(writer, value_.verticalId)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("localizedLabel")
    localeAdapter.toJson(writer, value_.locale)
    writer.name("tiles")
    tilesAdapter.toJson(writer, value_.tiles)
    writer.endObject()
  }

  /**
   * 49 is the exact length of GeneratedJsonAdapter(HomeTilesGroupDataClassItem).
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("HomeTilesGroupDataClassItem").append(')')
    }
}
