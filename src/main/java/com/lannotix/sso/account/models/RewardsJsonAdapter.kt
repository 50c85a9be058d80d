/*
 * Converts between JSON objects and Rewards values with Moshi. fromJson matches each of 18 known
 * keys to a local variable through the options table and records in a bit mask which keys
 * appeared. It then builds the object either with the plain constructor or with Kotlin's defaults
 * constructor, which it finds by reflection and caches. String, list-of-Action and Int fields each
 * go through one nested adapter taken from the same Moshi instance at construction. toJson writes
 * the same 18 names in the same order.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardsJsonAdapter(moshi: Moshi) : JsonAdapter<Rewards>() {
  /**
   * Key order here fixes the index that selectName returns, so index N in fromJson and bit N of
   * the mask both refer to the Nth name. Reordering this list means changing the mask constants
   * and the when branches as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionBgColor", "actionDeeplink",
      "actionTitle", "actionTitleColor", "actionURL", "actions", "bgImgURL", "cardIconURL",
      "cardTitle", "cardTitleColor", "headerTitle", "mainTitle", "points", "pointsDeeplink",
      "pointsStaticTitle", "pointsTextColor", "redirectionIconURL", "rewardsId")

  /**
   * One String adapter is shared by all 16 string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "actionBgColor")

  private val actionsAdapter: JsonAdapter<List<Action>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Action::class.java), emptySet(), "actions")

  /**
   * The boxed Int type lets points hold null when the JSON value is null or the key is absent.
   */
  private val pointsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "points")

  /**
   * Holds the defaults constructor once reflection has found it, so later calls skip the lookup.
   * The field is volatile so a write by one thread is seen by others, but concurrent first calls
   * may each do the lookup.
   */
  @Volatile
  private var constructorCache: Constructor<Rewards>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(Rewards)"
  }

  override fun fromJson(reader: JsonReader): Rewards {
    // The mask starts with every bit set, and each recognized key clears its own bit. After the
    // loop, a set bit among the low 18 means that key never appeared.
    var mask = -1
    reader.beginObject()
    var actionBgColor: String? = null
    var actionDeeplink: String? = null
    var actionTitle: String? = null
    var actionTitleColor: String? = null
    var actionURL: String? = null
    var actions: List<Action>? = null
    var bgImgURL: String? = null
    var cardIconURL: String? = null
    var cardTitle: String? = null
    var cardTitleColor: String? = null
    var headerTitle: String? = null
    var mainTitle: String? = null
    var points: Int? = null
    var pointsDeeplink: String? = null
    var pointsStaticTitle: String? = null
    var pointsTextColor: String? = null
    var redirectionIconURL: String? = null
    var rewardsId: String? = null
    while (reader.hasNext()) {
      // selectName returns the index of a known name or -1. An unknown key is skipped together
      // with its whole value. A repeated key is read again, and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is stored and still clears the bit, so it replaces the default
          // instead of falling back to it.
          actionBgColor = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          actionDeeplink = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          actionTitle = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          actionTitleColor = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          actionURL = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          actions = actionsAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          bgImgURL = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          cardIconURL = stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          cardTitle = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          cardTitleColor = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          headerTitle = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          mainTitle = stringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          points = pointsAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          pointsDeeplink = stringAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          pointsStaticTitle = stringAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          pointsTextColor = stringAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          redirectionIconURL = stringAdapter.fromJson(reader)
          mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
          rewardsId = stringAdapter.fromJson(reader)
          mask = mask and 0xfffdffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 is the mask with bits 0 through 17 cleared, meaning all 18 keys were seen. For
    // example, JSON with only points and rewardsId leaves the mask at 0xfffdefff, which fails this
    // test and takes the reflective path.
    if (mask == 0xfffc0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Rewards(
          actionBgColor,
          actionDeeplink,
          actionTitle,
          actionTitleColor,
          actionURL,
          actions,
          bgImgURL,
          cardIconURL,
          cardTitle,
          cardTitleColor,
          headerTitle,
          mainTitle,
          points,
          pointsDeeplink,
          pointsStaticTitle,
          pointsTextColor,
          redirectionIconURL,
          rewardsId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor as some argument(s) are absent
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?: Rewards::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorCache = it } 
      // Passing the mask makes the constructor use the default for each parameter whose bit is
      // still set. In the example above, every field except points and rewardsId gets its default.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          actionBgColor,
          actionDeeplink,
          actionTitle,
          actionTitleColor,
          actionURL,
          actions,
          bgImgURL,
          cardIconURL,
          cardTitle,
          cardTitleColor,
          headerTitle,
          mainTitle,
          points,
          pointsDeeplink,
          pointsStaticTitle,
          pointsTextColor,
          redirectionIconURL,
          rewardsId,
          mask,
          null
      )
    }
  }

  /**
   * Requires a non-null value; callers that need null support wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Rewards?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 18 names every time, in options order, and hands null fields to their adapters
    // instead of omitting them here.
    writer.beginObject()
    writer.name("actionBgColor")
    stringAdapter.toJson(writer, value_.actionBgColor)
    writer.name("actionDeeplink")
    stringAdapter.toJson(writer, value_.actionDeeplink)
    writer.name("actionTitle")
    stringAdapter.toJson(writer, value_.actionTitle)
    writer.name("actionTitleColor")
    stringAdapter.toJson(writer, value_.actionTitleColor)
    writer.name("actionURL")
    stringAdapter.toJson(writer, value_.actionURL)
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.name("bgImgURL")
    stringAdapter.toJson(writer, value_.bgImgURL)
    writer.name("cardIconURL")
    stringAdapter.toJson(writer, value_.cardIconURL)
    writer.name("cardTitle")
    stringAdapter.toJson(writer, value_.cardTitle)
    writer.name("cardTitleColor")
    stringAdapter.toJson(writer, value_.cardTitleColor)
    writer.name("headerTitle")
    stringAdapter.toJson(writer, value_.headerTitle)
    writer.name("mainTitle")
    stringAdapter.toJson(writer, value_.mainTitle)
    writer.name("points")
    pointsAdapter.toJson(writer, value_.points)
    writer.name("pointsDeeplink")
    stringAdapter.toJson(writer, value_.pointsDeeplink)
    writer.name("pointsStaticTitle")
    stringAdapter.toJson(writer, value_.pointsStaticTitle)
    writer.name("pointsTextColor")
    stringAdapter.toJson(writer, value_.pointsTextColor)
    writer.name("redirectionIconURL")
    stringAdapter.toJson(writer, value_.redirectionIconURL)
    writer.name("rewardsId")
    stringAdapter.toJson(writer, value_.rewardsId)
    writer.endObject()
  }
}
