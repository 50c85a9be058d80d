/*
 * Converts ValleLiaData to and from JSON with Moshi. fromJson matches each key against options,
 * reads it with the matching sub-adapter and clears a bit in a mask to record that the key was
 * present. If all three keys appear, it calls the constructor directly. Otherwise it calls
 * Kotlin's default-arguments constructor through reflection and passes the mask. toJson writes all
 * three names every time, and each sub-adapter decides how to write a null value.
 */
package com.lannotix.sso.account.valleLia

import com.lannotix.sso.account.models.State
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ValleLiaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValleLiaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favoriteMembers", "state",
      "bigMemberSearchMessage")

  private val favoriteMembersAdapter: JsonAdapter<List<ValleLia>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ValleLia::class.java),
      emptySet(), "favoriteMembers")

  private val stateAdapter: JsonAdapter<State?> = moshi.adapter(State::class.java, emptySet(),
      "state")

  private val bigMemberSearchMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bigMemberSearchMessage")

  @Volatile
  private var constructorRef: Constructor<ValleLiaData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ValleLiaData)"

  override fun fromJson(reader: JsonReader): ValleLiaData {
    var favoriteMembers: List<ValleLia>? = null
    var state: State? = null
    var bigMemberSearchMessage: String? = null
    // Starts with every bit set. Keys clear bit 1, 2 or 4, in the same order as options.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            favoriteMembers = favoriteMembersAdapter.fromJson(reader)
            mask0 = mask0 and (1.inv())
        }
        1 -> {
            state = stateAdapter.fromJson(reader)
            mask0 = mask0 and (2.inv())
        }
        2 -> {
            bigMemberSearchMessage = bigMemberSearchMessageAdapter.fromJson(reader)
            mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key has both its name and its value consumed, so parsing continues at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three bits cleared gives -8. If only "state" appears, the mask is -3 and the reflective
    // path runs.
    if (mask0 == 0xfffffff8.toInt()) {
      return ValleLiaData(
          favoriteMembers = favoriteMembers,
          state = state,
          bigMemberSearchMessage = bigMemberSearchMessage
      )
    }
    // The constructor is looked up once and cached in the volatile field. A concurrent first call
    // may look it up twice, and either result works.
    val localConstructor: Constructor<ValleLiaData> = this.constructorRef ?:
        ValleLiaData::class.java.getDeclaredConstructor(List::class.java, State::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Set bits in the mask make that constructor use each missing field's default, null, instead
    // of the argument passed in.
    return localConstructor.newInstance(
        favoriteMembers,
        state,
        bigMemberSearchMessage,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValleLiaData?) {
    if (value_ == null) {
      // A null top-level value is rejected, and wrapping the adapter with nullSafe() writes null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favoriteMembers")
    favoriteMembersAdapter.toJson(writer, value_.favoriteMembers)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("bigMemberSearchMessage")
    bigMemberSearchMessageAdapter.toJson(writer, value_.bigMemberSearchMessage)
    writer.endObject()
  }
}
