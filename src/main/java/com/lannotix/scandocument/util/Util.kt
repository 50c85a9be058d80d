/*
 * Shared helpers that format dates, encode bitmaps as PNG, convert results to JSON with Gson, and
 * map document sub-type letters or numeric codes to type names. The two suspend functions do their
 * blocking work on Dispatchers.IO and return once it finishes.
 */
package com.lannotix.scandocument.util

import android.graphics.Bitmap
import android.text.format.DateFormat
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Util {
    fun formatDate(pattern: String, date: Calendar?): String {
        // A null Calendar yields an empty string instead of an exception.
        return if (date != null) DateFormat.format(pattern, date).toString() else ""
    }

    /**
     * converts bitmap to ByteArray
     */
    suspend fun getBitmapBytes(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        withContext(Dispatchers.IO) {
            // PNG is lossless, so the quality value 100 has no effect. The stream is read only
            // after withContext returns, so the bytes are complete.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
        return stream.toByteArray()
    }

    /**
     * Gets results and converts it to Json
     *
     * @param data Result data
     * @return Json, or null if data is null.
     */
    suspend fun getResultAsJson(data: Any?): String? {
        val gson = Gson()
        var resultJson: String? = null
        withContext(Dispatchers.IO) {
            // When data is null, resultJson keeps its initial null.
            if (data != null) {
                resultJson = gson.toJson(data)
            }
        }
        return resultJson
    }

    fun getDocumentType(documentSubType: String, code: Int): String {
        // ("V", 1) returns "VISA" without using the code. ("X", 27) falls through to
        // getPassportType and returns "Child Passport".
        return when (documentSubType) {
            "P" -> {
                "P"
            }
            "V" -> {
                "VISA"
            }
            else -> {
                getPassportType(code)
            }
        }
    }

    // Maps a numeric document type code to its name
    fun getPassportType(code: Int): String {
        // Any unlisted code, such as 3, yields "Undefined". Code 1 returns "P", the same string as
        // the "P" branch in getDocumentType.
        return when (code) {
            1 -> {
                "P"
            }
            2 -> {
                "Diplomatic Passport"
            }
            10 -> {
                "VISA"
            }
            26 -> {
                "Emergency Passport"
            }
            27 -> {
                "Child Passport"
            }
            28 -> {
                "Consular Passport"
            }
            29 -> {
                "Special Passport"
            }
            41 -> {
                "Temporary Passport"
            }
            47 -> {
                "Group Passport"
            }
            52 -> {
                "Alien Passport"
            }
            else -> {
                "Undefined"
            }
        }
    }
}
