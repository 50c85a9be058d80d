/*
 * Reads and writes SolleBexResponseData as a JSON object with the keys state, travelInfo and
 * userInfo. Each value goes through an adapter taken from the given Moshi when the adapter is
 * built. fromJson records in a bit mask which keys appeared. It then uses the plain constructor
 * when all three did, or a defaults constructor found by reflection that fills in the missing
 * ones.
 */
package com.lannotix.sso.solleBex.model

import com.lannotix.sso.account.models.State
import com.lannotix.sso.userInfo.model.UserInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RemoveExplicitTypeArguments",
    "SpellCheckingInspection",
    "UNUSED_ANONYMOUS_PARAMETER",
    "unused"
)
class SolleBexResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SolleBexResponseData>() {

    /**
     * The order of these names fixes the indices that selectName returns (0 state, 1 travelInfo, 2
     * userInfo), and these must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of("state", "travelInfo", "userInfo")

    private val stateAdapter: JsonAdapter<State?> = moshi.adapter(State::class.java, emptySet(), "state")

    private val travelInfoAdapter: JsonAdapter<SolleBexResponse?> =
        moshi.adapter(SolleBexResponse::class.java, emptySet(), "travelInfo")

    private val userInfoAdapter: JsonAdapter<UserInfoResponse?> =
        moshi.adapter(UserInfoResponse::class.java, emptySet(), "userInfo")

    /**
     * Defaults constructor, cached after the first partial object; volatile so that a reference
     * stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<SolleBexResponseData>? = null

    override fun fromJson(reader: JsonReader): SolleBexResponseData {
        var state: State? = null
        var travelInfo: SolleBexResponse? = null
        var userInfo: UserInfoResponse? = null
        // Starts with every bit set. Each key read clears its own bit (bit 0 state, bit 1
        // travelInfo, bit 2 userInfo), and a repeated key keeps its last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    state = stateAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    travelInfo = travelInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    userInfo = userInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys seen leaves 0xfffffff8. For example, only state and userInfo gives
        // 0xfffffffa: bit 1 stays set, so the defaults constructor supplies travelInfo.
        if (mask == 0xfffffff8.toInt()) {
            return SolleBexResponseData(
                state = state,
                travelInfo = travelInfo,
                userInfo = userInfo
            )
        } else {
            val constructorRef = this.constructorRef
                ?: (SolleBexResponseData::class.java).getDeclaredConstructor(State::class.java,
                        SolleBexResponse::class.java, UserInfoResponse::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also {
                this.constructorRef = it
            }
            // The mask tells that constructor which parameters to replace with defaults, and the
            // trailing null fills its marker parameter.
            return constructorRef.newInstance(state, travelInfo, userInfo, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SolleBexResponseData?) {
        if (value_ == null) {
            // Only a non-null object can be written; nullable values need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in this fixed order, even when its value is null, and each null is
        // passed to that field's adapter.
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("travelInfo")
        travelInfoAdapter.toJson(writer, value_.travelInfo)
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SolleBexResponseData)"
    }
}
