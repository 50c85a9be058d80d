/*
 * converts SettingsModel to and from a JSON object with Moshi, pairing each of the eleven JSON
 * names with the model property of the same name. fromJson reads each name into a local, then
 * builds a new SettingsModel and copies in only what was present, so missing keys keep the class
 * defaults. toJson writes all eleven names in a fixed order. The three delegate adapters are
 * looked up once from the Moshi instance and used by both directions.
 */
package com.lannotix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SettingsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsModel>() {
    /**
     * the position of each name here is the branch number in fromJson's when, so reordering this
     * list without renumbering those branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "calendarDays", "checkInHour", "cutOffHour", "key", "url", "insuraceEmail",
        "language", "memberDiscount", "forceLogin", "chinaUI", "sortingList"
    )

    /**
     * one Int adapter is shared by all seven integer fields, even though its lookup names only
     * calendarDays.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "calendarDays")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "key"
    )

    /**
     * used for url, insuraceEmail and language, whose JSON null is kept, while a null for key is
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "url"
    )

    override fun fromJson(reader: JsonReader): SettingsModel {
        // the integer and key locals start as null to mean "not seen"; a JSON null for any of them
        // throws, so a null left here only means the name was absent.
        var calendarDays: Int? = null
        var checkInHour: Int? = null
        var cutOffHour: Int? = null
        var key: String? = null
        var url: String? = null
        // these three need a separate Set flag because null is a valid value for them, so a null
        // local alone can't tell an explicit null from a missing key.
        var urlSet = false
        var insuraceEmail: String? = null
        var insuraceEmailSet = false
        var language: String? = null
        var languageSet = false
        var memberDiscount: Int? = null
        var forceLogin: Int? = null
        var chinaUI: Int? = null
        var sortingList: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options, or -1 for an unknown name; a name that
            // appears twice is read twice and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    calendarDays = intAdapter.fromJson(reader)
                    if (calendarDays == null) {
                        // for example, {"calendarDays": null} fails here with a JsonDataException
                        // naming the property, instead of falling back to 0.
                        throw Util.unexpectedNull("calendarDays", "calendarDays", reader)
                    }
                }
                1 -> {
                    checkInHour = intAdapter.fromJson(reader)
                    if (checkInHour == null) {
                        throw Util.unexpectedNull("checkInHour", "checkInHour", reader)
                    }
                }
                2 -> {
                    cutOffHour = intAdapter.fromJson(reader)
                    if (cutOffHour == null) {
                        throw Util.unexpectedNull("cutOffHour", "cutOffHour", reader)
                    }
                }
                3 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    urlSet = true
                }
                5 -> {
                    insuraceEmail = nullableStringAdapter.fromJson(reader)
                    insuraceEmailSet = true
                }
                6 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    languageSet = true
                }
                7 -> {
                    memberDiscount = intAdapter.fromJson(reader)
                    if (memberDiscount == null) {
                        throw Util.unexpectedNull("memberDiscount", "memberDiscount", reader)
                    }
                }
                8 -> {
                    forceLogin = intAdapter.fromJson(reader)
                    if (forceLogin == null) {
                        throw Util.unexpectedNull("forceLogin", "forceLogin", reader)
                    }
                }
                9 -> {
                    chinaUI = intAdapter.fromJson(reader)
                    if (chinaUI == null) {
                        throw Util.unexpectedNull("chinaUI", "chinaUI", reader)
                    }
                }
                10 -> {
                    sortingList = intAdapter.fromJson(reader)
                    if (sortingList == null) {
                        throw Util.unexpectedNull("sortingList", "sortingList", reader)
                    }
                }
                -1 -> {
                    // on -1 the name has not been consumed, so both the name and its value are
                    // skipped to keep the reader on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // the model has only a no-argument constructor, so values are assigned after creation;
        // each ?: keeps the default when the key was absent, e.g. {"key":"k"} gives calendarDays 0
        // and language null.
        val kotlinResult = result@{
            SettingsModel().apply {
                this.calendarDays = calendarDays ?: this.calendarDays
                this.checkInHour = checkInHour ?: this.checkInHour
                this.cutOffHour = cutOffHour ?: this.cutOffHour
                this.key = key ?: this.key
                if (urlSet) {
                    this.url = url
                }
                if (insuraceEmailSet) {
                    this.insuraceEmail = insuraceEmail
                }
                if (languageSet) {
                    this.language = language
                }
                this.memberDiscount = memberDiscount ?: this.memberDiscount
                this.forceLogin = forceLogin ?: this.forceLogin
                this.chinaUI = chinaUI ?: this.chinaUI
                this.sortingList = sortingList ?: this.sortingList
            }
        }
        return kotlinResult()
    }

    override fun toJson(writer: JsonWriter, value_: SettingsModel?) {
        // writing a null model needs the nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // every property is written, including null url, insuraceEmail or language, whose output
        // then follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("calendarDays")
        intAdapter.toJson(writer, value_.calendarDays)
        writer.name("checkInHour")
        intAdapter.toJson(writer, value_.checkInHour)
        writer.name("cutOffHour")
        intAdapter.toJson(writer, value_.cutOffHour)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("insuraceEmail")
        nullableStringAdapter.toJson(writer, value_.insuraceEmail)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("memberDiscount")
        intAdapter.toJson(writer, value_.memberDiscount)
        writer.name("forceLogin")
        intAdapter.toJson(writer, value_.forceLogin)
        writer.name("chinaUI")
        intAdapter.toJson(writer, value_.chinaUI)
        writer.name("sortingList")
        intAdapter.toJson(writer, value_.sortingList)
        writer.endObject()
    }

    /**
     * 35 is the initial builder capacity, the exact length of the fixed label.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(SettingsModel)") }
}
