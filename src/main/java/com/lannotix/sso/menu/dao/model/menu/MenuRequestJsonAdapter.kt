/*
 * Reads and writes MenuRequest JSON, matching the four known keys against a fixed options table
 * and skipping every other key. fromJson tracks which keys appeared in a bit mask. When all four
 * appeared it calls the plain constructor. Otherwise it uses Kotlin's default-argument
 * constructor, so absent properties keep their declared defaults. That constructor is found by
 * reflection once and cached in a volatile field shared by later calls.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MenuRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MenuRequest>() {
    /**
     * Position in this table is the index selectName returns, so the order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
         JsonReader.Options.of("language", "appVersion", "osType", "region")    
    /**
     * One adapter serves all four properties because they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "language")
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("MenuRequest").append(')') }
    
    @Volatile
    private var constructorRef: Constructor<MenuRequest>? = null

    override fun fromJson(reader: JsonReader): MenuRequest {
        var language: String? = null
        var appVersion: String? = null
        var osType: String? = null
        var region: String? = null
        // Each bit still set marks a property absent from the JSON, left to its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their whole value so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  {
                    language = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, and bits 1 to 3 are cleared for the later fields; an explicit
                    // JSON null still clears its bit, so it counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 ->  {
                    appVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 ->  {
                    osType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 ->  {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Only all four keys clear the low four bits; with just language and region the mask is
        // 0xfffffff6 and the reflective path runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return MenuRequest(
                 language,
                 appVersion,
                 osType,
                 region
                 )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                // Takes the four Strings, then an int mask whose set bits select default values,
                // then a marker argument.
                constructor = MenuRequest::class.java.getDeclaredConstructor(String::class.java,String::class.java,String::class.java,String::class.java,Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                this.constructorRef = constructor
            }
            // The trailing null fills the marker slot.
            return constructor.newInstance(
                 language, 
                 appVersion, 
                 osType, 
                 region, 
                 mask0,
                 null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MenuRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() 
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("appVersion")
        nullableStringAdapter.toJson(writer, value_.appVersion)
        writer.name("osType")
        nullableStringAdapter.toJson(writer, value_.osType)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.endObject() 
    }
}
