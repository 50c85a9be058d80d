/*
 * Reads and writes FirstFold with Moshi. fromJson matches the keys modules and type, fills each
 * through its delegate, clears one mask bit per key read and skips any other key. When both keys
 * appeared the plain constructor is used; otherwise a defaults constructor, looked up by
 * reflection once and cached, fills in the missing values. toJson writes both keys for any
 * non-null value.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FirstFoldJsonAdapter(moshi: Moshi) : JsonAdapter<FirstFold>() {
    private val options: JsonReader.Options = JsonReader.Options.of("modules", "type")

        /**
         * MutableList::class.java is java.util.List, so the delegate reads a JSON array whose
         * entries become Module values.
         */
        private val modulesAdapter: JsonAdapter<MutableList<Module>?> =
                moshi.adapter(Types.newParameterizedType(MutableList::class.java, Module::class.java),
                        emptySet(),
                        "modules")
        private val typeAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet(), "type")
        @Volatile
        private var constructorRef: Constructor<FirstFold>? = null

        override fun fromJson(reader: JsonReader): FirstFold {
            var modules: MutableList<Module>? = null
            var type: String? = null
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        modules = modulesAdapter.fromJson(reader)
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        type = typeAdapter.fromJson(reader)
                        mask0 = mask0 and 2.inv()
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // -4 is -1 with bits 0 and 1 cleared, so both keys were read. If only type is present
            // the mask is -2, and modules, passed as null with bit 0 set, takes its default of
            // null.
            if (mask0 == -4) {
                return FirstFold(modules, type)
            } else {
                var localConstructor: Constructor<FirstFold>? = constructorRef
                if (localConstructor == null) {
                    localConstructor = FirstFold::class.java.getDeclaredConstructor(
                            MutableList::class.java,
                            String::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructor
                }
                // Arguments follow the synthetic constructor: the two values, then the mask, then
                // null for the marker.
                return localConstructor!!.newInstance(modules, type, mask0, null)
            }
        }

        override fun toJson(writer: JsonWriter, value_: FirstFold?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("modules")
            modulesAdapter.toJson(writer, value_.modules)
            writer.name("type")
            typeAdapter.toJson(writer, value_.type)
            writer.endObject()
        }

        override fun toString(): String {
            return "GeneratedJsonAdapter(FirstFold)"
        }


}
