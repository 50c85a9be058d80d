/*
 * Converts EpisodeViewData to and from a JSON object with Moshi, using one adapter per property
 * type taken from the Moshi instance at construction. Reading matches each key against a fixed
 * options table and clears a bit in an int mask for every property it sees. If every bit is
 * cleared, the Kotlin constructor is called directly. Otherwise a cached reflective handle to the
 * default-argument constructor receives the mask, and absent properties take their declared
 * defaults. Writing emits all six keys in a fixed order.
 */
package com.lannotix.galmero

import com.lannotix.phoenix.pages.GalmeRoEpisodeReadPageView
import com.lannotix.phoenix.pages.GalmeRoMoreInfoView
import com.lannotix.phoenix.widgets.EpisodeView
import com.lannotix.phoenix.widgets.ProductCardItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeViewDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EpisodeViewData>() {
  /**
   * The key order here fixes the indices that selectName returns, and the when branches and mask
   * bits in fromJson depend on those indices, so reordering the keys would send values to the
   * wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner", "episodes", "isLiked",
      "moreInfo", "episodeReadData", "showReadGuide")

  private val bannerAdapter: JsonAdapter<ProductCardItem> = moshi.adapter(ProductCardItem::class.java,
      emptySet(), "banner")

  private val episodesAdapter: JsonAdapter<List<EpisodeView.Model>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EpisodeView.Model::class.java),
      emptySet(), "episodes")

  /**
   * Shared by isLiked and showReadGuide.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLiked")

  private val moreInfoAdapter: JsonAdapter<GalmeRoMoreInfoView.Model> =
      moshi.adapter(GalmeRoMoreInfoView.Model::class.java, emptySet(), "moreInfo")

  private val episodeReadDataAdapter: JsonAdapter<GalmeRoEpisodeReadPageView.Model> =
      moshi.adapter(GalmeRoEpisodeReadPageView.Model::class.java, emptySet(), "episodeReadData")

  /**
   * Filled lazily with the default-argument constructor; concurrent first calls may each look it
   * up, but they store equivalent handles, so volatile only makes the write visible.
   */
  @Volatile
  private var constructorRef: Constructor<EpisodeViewData>? = null

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(EpisodeViewData)") }

  override fun fromJson(reader: JsonReader): EpisodeViewData {
    var banner: ProductCardItem? = null
    var episodes: List<EpisodeView.Model>? = null
    var isLiked: Boolean? = false
    var moreInfo: GalmeRoMoreInfoView.Model? = null
    var episodeReadData: GalmeRoEpisodeReadPageView.Model? = null
    var showReadGuide: Boolean? = false
    // Starts with all bits set, and bit n is cleared when the nth option key is read, so a bit
    // still set means the property was absent and needs its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, whether nested or not.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          banner = bannerAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          episodes = episodesAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null for either boolean throws instead of falling back to false; only an absent
          // key gets the default.
          isLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLiked",
              "isLiked", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          moreInfo = moreInfoAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          episodeReadData = episodeReadDataAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          showReadGuide = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showReadGuide",
              "showReadGuide", reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, so this holds only when all six keys
    // appeared; for example, banner and isLiked alone leave 0xfffffffa and take the reflective
    // path.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EpisodeViewData(
          banner = banner,
          episodes = episodes,
          isLiked = isLiked!!,
          moreInfo = moreInfo,
          episodeReadData = episodeReadData,
          showReadGuide = showReadGuide!!
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<EpisodeViewData> = this.constructorRef ?:
        EpisodeViewData::class.java.getDeclaredConstructor(ProductCardItem::class.java,
        List::class.java, Boolean::class.javaPrimitiveType, GalmeRoMoreInfoView.Model::class.java,
        GalmeRoEpisodeReadPageView.Model::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot, and the constructor applies the
    // default for each parameter whose mask bit is still set, ignoring the value passed for it.
    return localConstructor.newInstance(
        banner,
        episodes,
        isLiked,
        moreInfo,
        episodeReadData,
        showReadGuide,
        mask,
        null
    )
  }

  /**
   * Calls each property's adapter even when that property is null; a null value itself throws.
   */
  override fun toJson(writer: JsonWriter, value: EpisodeViewData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner")
    bannerAdapter.toJson(writer, value.banner)
    writer.name("episodes")
    episodesAdapter.toJson(writer, value.episodes)
    writer.name("isLiked")
    booleanAdapter.toJson(writer, value.isLiked)
    writer.name("moreInfo")
    moreInfoAdapter.toJson(writer, value.moreInfo)
    writer.name("episodeReadData")
    episodeReadDataAdapter.toJson(writer, value.episodeReadData)
    writer.name("showReadGuide")
    booleanAdapter.toJson(writer, value.showReadGuide)
    writer.endObject()
  }
}
