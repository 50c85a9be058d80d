/*
 * Converts SolleBexScreenInfo to and from a JSON object with 33 named members. fromJson matches
 * each incoming name against options by index and decodes the value with the adapter for that
 * slot's type. It then clears one bit in a two-word mask to record that the member was seen. When
 * every member was seen it calls the primary constructor directly; otherwise it reflectively
 * invokes the Kotlin default-arguments constructor, passing the masks so unseen parameters take
 * their declared defaults. toJson writes all 33 names in the same order as options, and the four
 * value adapters are built once per instance from the Moshi passed in.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import t5.HashCombiner

/**
 * Moshi adapter for SolleBexScreenInfo: reads and writes 33 properties under the JSON names
 * listed in options, each routed through one of four shared value adapters.
 */
class SolleBexScreenInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SolleBexScreenInfo>() {
    @Volatile
    private var cachedConstructor: Constructor<SolleBexScreenInfo>? = null

    /**
     * The position of each name here is the index selectName returns, and fromJson's when
     * branches, local resultN slots and mask bits all follow this order: index 5, "icNumberError",
     * lands in result5 and clears bit 5 (value 32). Inserting or reordering a name shifts every
     * later branch and bit, and the order must also match the positional constructor calls.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "passportNumberError", "expiryDateError", "mRZCodeError", "passportIssueCountryError",
        "passportTypeError", "icNumberError", "icIssuingCountryError", "icIssuingExpiryDateError",
        "emergencyFirstNameError", "emergencyLastNameError", "emergencyPhoneNumberError",
        "emergencyDialingCodeError", "emergencyRelationshipError", "expiryDate",
        "passportNumber", "mRZCode", "passportIssueCountry", "passportIssueCountryCode",
        "passportType", "icNumber", "icIssueCountry", "icExpiryDate", "isICExpiryDateNotRequired",
        "isPassportExpiring", "isICExpiring", "isPassportExpired", "isICExpired",
        "emergencyFirstName", "emergencyLastName", "emergencyPhoneNumber", "emergencyDialingCode",
        "emergencyRelationship", "isSaveClicked",
    )

    /**
     * Requested for the boxed Integer type, the form whose values can be null, and shared by the
     * thirteen Int? properties at indices 0 to 12.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        HashCombiner.adapterFor(moshi, Int::class.javaObjectType, "passportNumberError", "adapter(...)")

    /**
     * Shared by every String? property: indices 13 to 21 and 27 to 31, fourteen in all.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        HashCombiner.adapterFor(moshi, String::class.java, "expiryDate", "adapter(...)")

    /**
     * Used only for isICExpiryDateNotRequired, the one Boolean? property, which is why that slot's
     * local and its constructor parameter use the boxed Boolean type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        HashCombiner.adapterFor(moshi, Boolean::class.javaObjectType, "isICExpiryDateNotRequired", "adapter(...)")

    /**
     * Requested for primitive boolean; the five non-null flags at indices 23 to 26 and 32 use it,
     * and fromJson turns a null result from it into an exception rather than storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        HashCombiner.adapterFor(moshi, Boolean::class.javaPrimitiveType!!, "isPassportExpiring", "adapter(...)")

    /**
     * 41 is the exact length: "GeneratedJsonAdapter(" is 21 characters, "SolleBexScreenInfo" is
     * 19, and ")" is 1.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("SolleBexScreenInfo").append(')') }

    /**
     * Reads one JSON object in a single pass, keeping every member in its own local slot until the
     * end, because the object is only built once all members are known. Members may arrive in any
     * order, and a repeated name overwrites the earlier value while its bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): SolleBexScreenInfo {
        // Each resultN holds the decoded value for options index N; for an absent member this
        // starting value is ignored, because its still-set bit makes the constructor use the
        // declared default.
        var result0: Int? = null
        var result1: Int? = null
        var result2: Int? = null
        var result3: Int? = null
        var result4: Int? = null
        var result5: Int? = null
        var result6: Int? = null
        var result7: Int? = null
        var result8: Int? = null
        var result9: Int? = null
        var result10: Int? = null
        var result11: Int? = null
        var result12: Int? = null
        var result13: String? = null
        var result14: String? = null
        var result15: String? = null
        var result16: String? = null
        var result17: String? = null
        var result18: String? = null
        var result19: String? = null
        var result20: String? = null
        var result21: String? = null
        var result22: Boolean? = null
        // A cleared bit marks a property present in the JSON; set bits tell the
        // synthetic constructor which parameters fall back to their defaults.
        var bitCache0 = -1
        // The non-null flags need a value of their primitive type before reading, so they start as
        // false, but an absent flag keeps its bit set and the constructor default replaces this
        // false.
        var result23 = false
        var result24 = false
        var result25 = false
        var result26 = false
        var result27: String? = null
        var result28: String? = null
        var result29: String? = null
        var result30: String? = null
        var result31: String? = null
        // Second mask word: bit 0 covers the 33rd member, isSaveClicked, because bitCache0's 32
        // bits are taken by indices 0 to 31; its other 31 bits are never cleared.
        var bitCache1 = -1
        var result32 = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 for a name not listed.
            when (reader.selectName(this.options)) {
                0 -> {
                    result0 = this.nullableIntAdapter.fromJson(reader)
                    // Each branch clears bit N with mask 1 shl N: from -1, all bits set, this
                    // gives -2, and index 5's mask 32 takes -1 to -33.
                    bitCache0 = bitCache0 and 1.inv()
                }

                1 -> {
                    result1 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 2.inv()
                }

                2 -> {
                    result2 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 4.inv()
                }

                3 -> {
                    result3 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 8.inv()
                }

                4 -> {
                    result4 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 16.inv()
                }

                5 -> {
                    result5 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 32.inv()
                }

                6 -> {
                    result6 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 64.inv()
                }

                7 -> {
                    result7 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 128.inv()
                }

                8 -> {
                    result8 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 256.inv()
                }

                9 -> {
                    result9 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 512.inv()
                }

                10 -> {
                    result10 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 1024.inv()
                }

                11 -> {
                    result11 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 2048.inv()
                }

                12 -> {
                    result12 = this.nullableIntAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 4096.inv()
                }

                13 -> {
                    result13 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 8192.inv()
                }

                14 -> {
                    result14 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 16384.inv()
                }

                15 -> {
                    result15 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 32768.inv()
                }

                16 -> {
                    result16 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 65536.inv()
                }

                17 -> {
                    result17 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 131072.inv()
                }

                18 -> {
                    result18 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 262144.inv()
                }

                19 -> {
                    result19 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 524288.inv()
                }

                20 -> {
                    result20 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 1048576.inv()
                }

                21 -> {
                    result21 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 2097152.inv()
                }

                22 -> {
                    result22 = this.nullableBooleanAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 4194304.inv()
                }

                23 -> {
                    // A null from the primitive boolean adapter is rejected: Util.unexpectedNull
                    // builds a JsonDataException naming the property and the reader's path, and
                    // throwing it aborts the whole read.
                    result23 = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPassportExpiring", "isPassportExpiring", reader)
                    bitCache0 = bitCache0 and 8388608.inv()
                }

                24 -> {
                    result24 = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isICExpiring", "isICExpiring", reader)
                    bitCache0 = bitCache0 and 16777216.inv()
                }

                25 -> {
                    result25 = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPassportExpired", "isPassportExpired", reader)
                    bitCache0 = bitCache0 and 33554432.inv()
                }

                26 -> {
                    result26 = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isICExpired", "isICExpired", reader)
                    bitCache0 = bitCache0 and 67108864.inv()
                }

                27 -> {
                    result27 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 134217728.inv()
                }

                28 -> {
                    result28 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 268435456.inv()
                }

                29 -> {
                    result29 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 536870912.inv()
                }

                30 -> {
                    result30 = this.nullableStringAdapter.fromJson(reader)
                    bitCache0 = bitCache0 and 1073741824.inv()
                }

                31 -> {
                    result31 = this.nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so its mask is Int.MIN_VALUE and inv() gives
                    // Int.MAX_VALUE; once all members 0 to 31 are read, bitCache0 reaches 0.
                    bitCache0 = bitCache0 and Int.MIN_VALUE.inv()
                }

                32 -> {
                    result32 = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSaveClicked", "isSaveClicked", reader)
                    // -2 equals 1.inv(), clearing bit 0 of the second word.
                    bitCache1 = bitCache1 and -2
                }

                -1 -> {
                    // Both the name and the value of an unknown member must be consumed so the
                    // reader stays positioned at the next name; nothing is stored and no bit
                    // changes.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when all 33 members appeared: bitCache0 has all 32 bits cleared and bitCache1
        // has exactly bit 0 cleared. Example: JSON holding everything except isSaveClicked leaves
        // bitCache1 at -1, so the reflective branch runs.
        return if (bitCache0 == 0 && bitCache1 == -2) {
            // Argument N is options index N, so this order must match both the options list and
            // the primary constructor's parameters.
            SolleBexScreenInfo(
                result0, result1, result2, result3, result4, result5, result6, result7, result8,
                result9, result10, result11, result12, result13, result14, result15, result16,
                result17, result18, result19, result20, result21, result22, result23, result24,
                result25, result26, result27, result28, result29, result30, result31, result32,
            )
        } else {
            // The lookup names the Kotlin default-arguments constructor: the 33 property types in
            // declaration order, boxed for nullable slots and primitive for the non-null flags,
            // then one Int mask per 32 parameters, two here, and the DefaultConstructorMarker. Any
            // type mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val ctor = this.cachedConstructor
                ?: SolleBexScreenInfo::class.java.getDeclaredConstructor(
                    Integer::class.java, Integer::class.java, Integer::class.java, Integer::class.java,
                    Integer::class.java, Integer::class.java, Integer::class.java, Integer::class.java,
                    Integer::class.java, Integer::class.java, Integer::class.java, Integer::class.java,
                    Integer::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Integer.TYPE, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            // A set bit N tells the constructor that member N was absent and its default applies;
            // the trailing null fills the marker parameter. Example: with only passportNumber,
            // index 14, present, bitCache0 is -1 and 16384.inv(), which is -16385, so every other
            // parameter takes its default.
            ctor.newInstance(
                result0, result1, result2, result3, result4, result5, result6, result7, result8,
                result9, result10, result11, result12, result13, result14, result15, result16, result17,
                result18, result19, result20, result21, result22, result23, result24, result25, result26,
                result27, result28, result29, result30, result31, result32, bitCache0, bitCache1,
                null,
            )
        }
    }

    /**
     * Writes each of the 33 properties by name, in options order, through the same adapter
     * fromJson uses for that slot. Whether a null property keeps its name in the output depends on
     * the writer's serializeNulls setting; any member left out comes back through fromJson's
     * default-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: SolleBexScreenInfo?) {
        // Rather than writing JSON null, a null argument throws; nullSafe() wraps the adapter so
        // that case is handled before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passportNumberError")
        this.nullableIntAdapter.toJson(writer, value_.passportNumberError)
        writer.name("expiryDateError")
        this.nullableIntAdapter.toJson(writer, value_.expiryDateError)
        writer.name("mRZCodeError")
        this.nullableIntAdapter.toJson(writer, value_.mRZCodeError)
        writer.name("passportIssueCountryError")
        this.nullableIntAdapter.toJson(writer, value_.passportIssueCountryError)
        writer.name("passportTypeError")
        this.nullableIntAdapter.toJson(writer, value_.passportTypeError)
        writer.name("icNumberError")
        this.nullableIntAdapter.toJson(writer, value_.icNumberError)
        writer.name("icIssuingCountryError")
        this.nullableIntAdapter.toJson(writer, value_.icIssuingCountryError)
        writer.name("icIssuingExpiryDateError")
        this.nullableIntAdapter.toJson(writer, value_.icIssuingExpiryDateError)
        writer.name("emergencyFirstNameError")
        this.nullableIntAdapter.toJson(writer, value_.emergencyFirstNameError)
        writer.name("emergencyLastNameError")
        this.nullableIntAdapter.toJson(writer, value_.emergencyLastNameError)
        writer.name("emergencyPhoneNumberError")
        this.nullableIntAdapter.toJson(writer, value_.emergencyPhoneNumberError)
        writer.name("emergencyDialingCodeError")
        this.nullableIntAdapter.toJson(writer, value_.emergencyDialingCodeError)
        writer.name("emergencyRelationshipError")
        this.nullableIntAdapter.toJson(writer, value_.emergencyRelationshipError)
        writer.name("expiryDate")
        this.nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.name("passportNumber")
        this.nullableStringAdapter.toJson(writer, value_.passportNumber)
        writer.name("mRZCode")
        this.nullableStringAdapter.toJson(writer, value_.mRZCode)
        writer.name("passportIssueCountry")
        this.nullableStringAdapter.toJson(writer, value_.passportIssueCountry)
        writer.name("passportIssueCountryCode")
        this.nullableStringAdapter.toJson(writer, value_.passportIssueCountryCode)
        writer.name("passportType")
        this.nullableStringAdapter.toJson(writer, value_.passportType)
        writer.name("icNumber")
        this.nullableStringAdapter.toJson(writer, value_.icNumber)
        writer.name("icIssueCountry")
        this.nullableStringAdapter.toJson(writer, value_.icIssueCountry)
        writer.name("icExpiryDate")
        this.nullableStringAdapter.toJson(writer, value_.icExpiryDate)
        writer.name("isICExpiryDateNotRequired")
        this.nullableBooleanAdapter.toJson(writer, value_.isICExpiryDateNotRequired)
        writer.name("isPassportExpiring")
        this.booleanAdapter.toJson(writer, value_.isPassportExpiring)
        writer.name("isICExpiring")
        this.booleanAdapter.toJson(writer, value_.isICExpiring)
        writer.name("isPassportExpired")
        this.booleanAdapter.toJson(writer, value_.isPassportExpired)
        writer.name("isICExpired")
        this.booleanAdapter.toJson(writer, value_.isICExpired)
        writer.name("emergencyFirstName")
        this.nullableStringAdapter.toJson(writer, value_.emergencyFirstName)
        writer.name("emergencyLastName")
        this.nullableStringAdapter.toJson(writer, value_.emergencyLastName)
        writer.name("emergencyPhoneNumber")
        this.nullableStringAdapter.toJson(writer, value_.emergencyPhoneNumber)
        writer.name("emergencyDialingCode")
        this.nullableStringAdapter.toJson(writer, value_.emergencyDialingCode)
        writer.name("emergencyRelationship")
        this.nullableStringAdapter.toJson(writer, value_.emergencyRelationship)
        writer.name("isSaveClicked")
        // isSaveClicked comes last, matching its index 32 and its bit in bitCache1 when read back.
        this.booleanAdapter.toJson(writer, value_.isSaveClicked)
        writer.endObject()
    }
}
