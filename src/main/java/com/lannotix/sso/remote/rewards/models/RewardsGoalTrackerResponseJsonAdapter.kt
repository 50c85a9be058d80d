/*
 * Converts RewardsGoalTrackerResponse to and from JSON. It matches keys against a fixed name table
 * and hands each value to the Moshi adapter for its type. fromJson gathers the values into locals
 * and clears one mask bit per key it sees. The mask then decides between the plain constructor and
 * a reflected defaults constructor, which is looked up once and kept in a shared field. toJson
 * writes all eight properties in declaration order.
 */
package com.lannotix.sso.remote.rewards.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardsGoalTrackerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardsGoalTrackerResponse>() {

    @Volatile
    private var cachedConstructor: Constructor<RewardsGoalTrackerResponse>? = null

    /**
     * A name's position here is the index selectName returns, so this list must stay in step with
     * when branches 0 to 7 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "completed",
            "destination",
            "origin",
            "points",
            "primaryText",
            "secondaryText",
            "url",
            "cached"
        )

    /**
     * Uses the boxed Boolean type so a JSON null maps to null; completed and cached share this
     * adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi
        .adapter(Boolean::class.javaObjectType, setOf(), "completed")

    /**
     * All five string properties share this one adapter.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "destination")

    private val pointsAdapter: JsonAdapter<Points?> =
        moshi.adapter(Points::class.java, setOf(), "points")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(RewardsGoalTrackerResponse)")
    }

    override fun fromJson(reader: JsonReader): RewardsGoalTrackerResponse {
        var completed: Boolean? = null
        var destination: String? = null
        var origin: String? = null
        var points: Points? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var url: String? = null
        var cached: Boolean? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped together with its value, so extra fields in
            // the reply are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    completed = booleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    destination = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    origin = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    points = pointsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    primaryText = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    secondaryText = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    cached = booleanAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 has only the low eight bits cleared, meaning every property was present, so the
        // primary constructor is enough. A reply holding only completed and url leaves mask at -66
        // and takes the defaults path.
        return if (mask == -256) {
            RewardsGoalTrackerResponse(
                completed = completed,
                destination = destination,
                origin = origin,
                points = points,
                primaryText = primaryText,
                secondaryText = secondaryText,
                url = url,
                cached = cached
            )
        } else {
            // The defaults constructor takes the eight values plus the mask and a marker. A set
            // bit tells it to use that parameter's declared default instead of the value passed
            // in.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RewardsGoalTrackerResponse> =
                this.cachedConstructor ?: RewardsGoalTrackerResponse::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Points::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { this.cachedConstructor = it }
            localConstructor.newInstance(
                completed,
                destination,
                origin,
                points,
                primaryText,
                secondaryText,
                url,
                cached,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing a JSON null; callers who need nulls must wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: RewardsGoalTrackerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its value is null, in the same order as the constructor
        // parameters.
        writer.beginObject()
        writer.name("completed")
        booleanAdapter.toJson(writer, value_.completed)
        writer.name("destination")
        stringAdapter.toJson(writer, value_.destination)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("points")
        pointsAdapter.toJson(writer, value_.points)
        writer.name("primaryText")
        stringAdapter.toJson(writer, value_.primaryText)
        writer.name("secondaryText")
        stringAdapter.toJson(writer, value_.secondaryText)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("cached")
        booleanAdapter.toJson(writer, value_.cached)
        writer.endObject()
    }
}
