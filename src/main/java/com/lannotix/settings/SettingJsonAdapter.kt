/*
 * Moshi adapter that turns a settings payload into a SettingsResponse. The "Meta" object supplies
 * the version, and the "settings" object is flattened by parseMap into the settings map. Any parse
 * error is logged and yields null.
 */
package com.lannotix.settings

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.settings.model.Meta
import com.lannotix.settings.model.SettingsResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONObject

class SettingJsonAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): SettingsResponse? {
        val map = reader.readJsonValue() as? Map<*, *>
        map?.let {
            try {
                val version = if (map["Meta"] != null)
                    // Version must come out of parseMap as an Int. A whole value such as 3 or 3.0
                    // becomes 3, while 3.5 stays a Double, so the cast throws and fromJson returns
                    // null.
                    JSONObject(map["Meta"] as Map<*, *>).parseMap()["Version"] as Int
                else
                    0
                val settingJson = JSONObject(map["settings"] as Map<*, *>)
                val map = settingJson.parseMap()
                return SettingsResponse(
                    meta = Meta(
                        version = version
                    ),
                    settings = map
                )
            } catch (e: Exception) {
                CrashlyticsHolder.logException(e)
            }
        }
        return null
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        value?.let {
            // Moshi writes the source's text as raw JSON rather than as a quoted string. A null
            // value writes nothing.
            writer.value(Buffer().writeUtf8(value.toString()))
        }
    }
}
