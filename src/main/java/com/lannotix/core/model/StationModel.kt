/*
 * Holds one station record that Moshi can convert to and from JSON and that Java can serialize.
 * Its display values depend on stationType: a numeric string is used as is, a letter code goes
 * through stationByType, and the result is checked against CITY and ISLAND. For those two types
 * the name and code are parsed from the "(...)" part of stationName; for every other type the key
 * is used. getCountryCodeAndName and getTimeZone write back to fields, so calling them changes the
 * object.
 */
package com.lannotix.core.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable
import timber.log.Timber

@JsonClass(generateAdapter = true)
@Keep
data class StationModel(

    var key: String? = null,

    var stationName: String? = null,

    var countryName: String? = null,

    var airportName: String? = null,

    var countryCode: String? = null,

    var airportNameEn: String? = null,

    var countryNameEn: String? = null,

    var alternateName: String? = null,

    var gmtOffSet: String? = null,

    var stationType: String = "0",

    var destinationKey: List<String>? = null,

    var isHeader: Boolean = false,

    var isStatus: Boolean = true,

    var stationNameEn: String? = null,

    var stationNamePinYin: String? = null,

    var latitude: String? = null,

    var longitude: String? = null,

    var durationValueFloat: String? = null,

    var duration: String? = null,

    var stops: String? = null,

    var timezone: String? = null
) : Serializable {

    /**
     * Sets only these four fields; every other property keeps its default, so stationType is "0",
     * which counts as FLIGHT.
     */
    constructor(_key: String?, _stationName: String?, _countryName: String?, _airportName: String?) : this(
        key = _key,
        stationName = _stationName,
        countryName = _countryName,
        airportName = _airportName
    )

    companion object {
        // These are compared with typeNumber.
        const val FLIGHT = 0
        const val CITY = 1
        const val ISLAND = 2
    }

    /**
     * Null code or name is replaced with "" in the object itself, not only in the result. For
     * example, code "JP" with a null name returns "JP/" and leaves countryName as "".
     */
    fun getCountryCodeAndName(): String {
        if (countryCode == null)
            countryCode = ""
        if (countryName == null)
            countryName = ""
        return "$countryCode/$countryName"
    }

    /**
     * The numeric stationType; a letter code is mapped as [stationByType] maps it.
     */
    private val typeNumber: Int get() = stationType.toIntOrNull() ?: stationByType

    /**
     * For city and island stations, the part of the name before "(".
     */
    val displayKey get() = if (typeNumber != ISLAND && typeNumber != CITY) {
        Timber.d("Station Name $key")
        key
    } else {
        // indexOf gives -1 when there is no "(", and then the whole name is returned; "Tokyo(HND)"
        // gives "Tokyo". A null stationName makes indexes null, so the substring branch runs and
        // the safe call returns null.
        val indexes = stationName?.indexOf("(")
        Timber.d("Station Name ${stationName}")
        if (indexes == -1)
            stationName
        else
            stationName?.substring(0, indexes!!)
    }

    /**
     * For city and island stations, the text between "(" and ")" of the name.
     */
    val displayName get() = if (typeNumber != ISLAND && typeNumber != CITY) {
        stationName
    } else {
        // With "Tokyo(HND)" the indexes are 5 and 9, so the result is "HND". If "(" is missing, or
        // ")" is not after index 0, the full name is returned.
        val indexes1 = stationName?.indexOf("(")
        val indexes2 = stationName?.indexOf(")")
        if (indexes1 == null || indexes2 == null)
            stationName
        else if (indexes1!! > -1 && indexes2!! > 0)
            stationName?.substring(indexes1 + 1, indexes2)
        else
            stationName
    }

    /**
     * For types other than city and island this gives "name (key)", for example "Tokyo (HND)".
     */
    val nameWithKey get() = if (typeNumber != ISLAND && typeNumber != CITY) {
        "$stationName ($key)"
    } else {
        Timber.d("this is island transfer!!")
        stationName
    }

    /**
     * Maps stationType "A" to 0, "B" to 1 and anything else to 2.
     */
    val stationByType: Int get() {
        return if (stationType == "A")
            0
        else if (stationType == "B")
            1
        else
            2
    }

    val stationChineseSimplifyName: String?
        get() {
            // The pinyin name is used only when it is non-null and non-empty; otherwise
            // stationName is returned, which may be null.
            return if (this.stationNamePinYin != null && this.stationNamePinYin!!.isNotEmpty())
                this.stationNamePinYin
            else
                stationName
        }

    fun getTimeZone(): String? {
        // A value of four or more characters has "GMT" and ":" removed and is stored back, so
        // "GMT+08:00" becomes "+0800". A shorter or null value returns "+0800" and leaves the
        // field unchanged.
        return if (timezone != null && timezone!!.length >= 4) {
            timezone = timezone?.replace("GMT", "")
            timezone = timezone?.replace(":", "")
            timezone
        } else {
            "+0800"
        }
    }

    fun setIsHeader(isHeader: Boolean) {
        this.isHeader = isHeader
    }

    fun setCountryNameAndCode(countryNameAndCode: String?) {
        // Both fields are cleared first, so null input or the text "null" (in any case) leaves
        // them as "".
        countryCode = ""
        countryName = ""
        if (countryNameAndCode != null && !countryNameAndCode.equals("null", ignoreCase = true)) {
            val country = countryNameAndCode.split("/").toTypedArray()
            // split always returns at least one element. A two-letter first part is taken as the
            // code: "JP/Japan" gives JP and Japan, and "JP" alone gives JP for both. Any other
            // text, such as "Japan", becomes countryName with an empty code.
            if (country.isNotEmpty() && country[0].length == 2) {
                countryCode = country[0]
                if (country.size > 1)
                    countryName = country[1]
                else
                    countryName = countryCode
            } else {
                countryName = countryNameAndCode
            }
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        if (key != null)
            builder.append(" ").append(key).append(" ")
        if (stationName != null) {
            builder.append(" ").append(stationName).append(" ")
        }
        if (countryName != null) {
            builder.append(" ").append(countryName).append(" ")
        }
        if (airportName != null) {
            builder.append(" ").append(airportName).append(" ")
        }
        if (countryCode != null) {
            builder.append(" ").append(countryCode).append(" ")
        }
        if (airportNameEn != null) {
            builder.append(" ").append(airportNameEn).append(" ")
        }
        if (countryNameEn != null) {
            builder.append(" ").append(countryNameEn).append(" ")
        }
        if (stationNameEn != null) {
            builder.append(" ").append(stationNameEn).append(" ")
        }
        if (gmtOffSet != null) {
            builder.append(" ").append(gmtOffSet).append(" ")
        }
        // Unlike the fields above, this part is always appended; a null latitude or longitude is
        // written as "null".
        builder.append(" ").append(stationType.toString()).append("  ").append(latitude).append("  ").append(longitude).append(" ")
        if (duration != null) {
            builder.append(" ").append(duration).append(" ")
        }
        if (stops != null) {
            builder.append(" ").append(stops).append(" ")
        }
        return builder.toString()
    }

    /**
     * Wraps a list of stations so the whole list can go through its own generated Moshi adapter.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    class Cache(val list: List<StationModel>)
}
