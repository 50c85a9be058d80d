/*
 * Reads and writes ReportRequest as JSON, requiring reportCategory and offendingUserId and
 * treating the other two fields as optional and nullable. fromJson records in a bit mask which
 * optional keys appeared. When both appeared it calls the primary constructor; otherwise it calls
 * the Kotlin default-arguments constructor, found once by reflection and cached, so absent fields
 * take their declared empty-string defaults. A key present with a JSON null keeps null rather than
 * the default. toJson writes all four keys in declaration order.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReportRequest>() {
    /**
     * Order matters: the index selectName returns for each key is the case number used in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reportCategory", "offendingUserId",
            "reportDescription", "customReportCategoryName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reportCategory")
    /**
     * A separate nullable adapter lets reportDescription and customReportCategoryName accept and
     * emit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "reportDescription")
    /**
     * The reflected constructor is looked up on first need; Volatile makes a reference cached by
     * one thread visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ReportRequest>? = null
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ReportRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ReportRequest {
        var reportCategory: String? = null
        var offendingUserId: String? = null
        var reportDescription: String? = ""
        var customReportCategoryName: String? = ""
        reader.beginObject()
        // All bits start set, and clearing a bit marks that parameter as supplied: bit 2 for
        // reportDescription and bit 3 for customReportCategoryName, matching their constructor
        // positions.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here; a key that never appears fails
                // later through missingProperty.
                0 -> reportCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportCategory",
                        "reportCategory", reader)
                1 -> offendingUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offendingUserId",
                        "offendingUserId", reader)
                // When reportDescription arrives, -1 and 0xfffffffb clears only bit 2 (value 4).
                2 -> {
                    reportDescription = nullableStringAdapter.fromJson(reader)
                    // spotless:off
                    mask = mask and 0xfffffffb.toInt()
                    // spotless:on
                }

                3 -> {
                    customReportCategoryName = nullableStringAdapter.fromJson(reader)
                    // spotless:off
                    mask = mask and 0xfffffff7.toInt()
                    // spotless:on
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing both optional keys gives -1 with bits 2 and 3 cleared, which is 0xfffffff3. If
        // only reportDescription is present, the mask is 0xfffffffb, so the else branch runs and
        // customReportCategoryName gets its default.
        if (mask == 0xfffffff3.toInt()) {
            // All optional parameters were present, so the primary constructor is used directly
            @Suppress("UNCHECKED_CAST") return ReportRequest(
                reportCategory = reportCategory ?: throw Util.missingProperty("reportCategory", "reportCategory",
                        reader),
                offendingUserId = offendingUserId ?: throw Util.missingProperty("offendingUserId", "offendingUserId",
                        reader), reportDescription = reportDescription, customReportCategoryName =
                customReportCategoryName)
        } else {
            // We know there's at least one absent parameter-backed property, so prepare the cached
            // constructor. If we haven't initialized the constructor yet, do so.
            val localConstructor: Constructor<ReportRequest> = this.constructorRef
                    ?: ReportRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Call the constructor using a mask for absent parameter values and a null
            // DefaultConstructorMarker as the last parameter.
            return localConstructor.newInstance(reportCategory
                    ?: throw Util.missingProperty("reportCategory", "reportCategory", reader), offendingUserId
                    ?: throw Util.missingProperty("offendingUserId", "offendingUserId", reader), reportDescription,
                    customReportCategoryName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReportRequest?) {
        // A null input throws; callers that need to write null wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reportCategory")
        stringAdapter.toJson(writer, value.reportCategory)
        writer.name("offendingUserId")
        stringAdapter.toJson(writer, value.offendingUserId)
        writer.name("reportDescription")
        nullableStringAdapter.toJson(writer, value.reportDescription)
        writer.name("customReportCategoryName")
        nullableStringAdapter.toJson(writer, value.customReportCategoryName)
        writer.endObject()
    }
}
