/*
 * Converts ValleLiaScreenInfo objects to and from JSON objects with Moshi, keyed by the
 * twenty-four property names in the options. Reading fills one local variable per property and
 * clears one bit of a mask for each name it sees. After the object ends, the mask decides between
 * calling the primary constructor and a reflective constructor that substitutes Kotlin defaults.
 * Values are delegated to four per-type adapters taken once from the Moshi instance at
 * construction, and writing emits every property in the same fixed order.
 */
package com.lannotix.sso.account.valleLia

import com.lannotix.sso.account.models.Gender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Moshi adapter for ValleLiaScreenInfo. Absent JSON properties fall back to the Kotlin defaults,
 * and unknown names are skipped.
 */
class ValleLiaScreenInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValleLiaScreenInfo>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the when
     * branches in fromJson and the bit each branch clears; inserting a name in the middle shifts
     * every later index.
     */
    private val options: JsonReader.Options
    /**
     * Built from the boxed Int type so the adapter can return null for JSON null, which the
     * nullable Int properties accept.
     */
    private val integerAdapter: JsonAdapter<Int?>
    private val stringAdapter: JsonAdapter<String?>
    private val genderAdapter: JsonAdapter<Gender?>
    /**
     * Kotlin's Boolean class maps to the primitive boolean type, matching the non-null
     * isSaveClicked property.
     */
    private val booleanAdapter: JsonAdapter<Boolean>
    /**
     * Caches the defaults constructor after its first reflective lookup; volatile so a constructor
     * stored by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ValleLiaScreenInfo>? = null

    init {
        val options = JsonReader.Options.of("firstNameError", "lastNameError", "dateOfBirthError",
        "docNoError", "issuingCountryError", "expirationDateError", "airasiaMemberIdEmailError",
        "id", "gender", "title", "firstName", "lastName", "dateOfBirth", "docNo",
        "issuingCountry", "expirationDate", "countryCode", "nationality", "loyaltyId",
        "airasiaMemberIdEmail", "navitaireCustomerNumber", "count", "isSaveClicked"
            , "username")
        this.options = options
        // One adapter per value type is shared by all properties of that type: eight Int
        // properties and fourteen String properties.
        this.integerAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "firstNameError")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        this.genderAdapter = moshi.adapter(Gender::class.java, emptySet(),
        "gender")
        this.booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "isSaveClicked")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ValleLiaScreenInfo)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ValleLiaScreenInfo {
        // These starting values are placeholders: a property that never appears keeps its mask bit
        // set, and the defaults constructor then ignores the placeholder and uses the declared
        // default.
        var isSaveClicked: Boolean = false
        var firstNameError: Int? = null
        var lastNameError: Int? = null
        var dateOfBirthError: Int? = null
        var docNoError: Int? = null
        var issuingCountryError: Int? = null
        var expirationDateError: Int? = null
        var airasiaMemberIdEmailError: Int? = null
        var id: String? = null
        var gender: Gender? = null
        var title: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: String? = null
        var docNo: String? = null
        var issuingCountry: String? = null
        var expirationDate: String? = null
        var countryCode: String? = null
        var nationality: String? = null
        var loyaltyId: String? = null
        var airasiaMemberIdEmail: String? = null
        var navitaireCustomerNumber: String? = null
        var count: Int? = null
        var username: String? = null
        // Each bit that stays set marks a property that was absent and takes its default value.
        var mask0 = -1
        // Fails unless the next token opens an object, so an array or a JSON null at this position
        // throws.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unrecognised name is dropped together with its whole value, whether
                    // scalar, array or object, so extra fields don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a name occurs twice the later value wins; clearing a bit that is already
                    // clear changes nothing.
                    firstNameError = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    lastNameError = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    dateOfBirthError = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    docNoError = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    issuingCountryError = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    expirationDateError = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    airasiaMemberIdEmailError = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    // A JSON null for gender fails the whole read with a data error naming the
                    // property, rather than storing null.
                    gender = this.genderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gender", "gender", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    title = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    firstName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    lastName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    dateOfBirth = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    docNo = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    issuingCountry = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    expirationDate = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    countryCode = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    nationality = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    loyaltyId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    airasiaMemberIdEmail = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    navitaireCustomerNumber = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    count = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    // As with gender, a null here aborts the read, while an absent isSaveClicked
                    // falls back to its default.
                    isSaveClicked = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSaveClicked", "isSaveClicked", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    username = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
            }
        }
        reader.endObject()
        // With all 24 names seen, bits 0 to 23 are clear and only the top byte remains, which
        // equals 0xff000000. Example: if only id is missing, bit 7 stays set, mask0 is 0xff000080,
        // and the defaults path below is taken instead. Gender is non-null here because its branch
        // ran and rejected null.
        if (mask0 == 0xff000000.toInt()) {
            // All properties were present, so the primary constructor can be called directly.
            return ValleLiaScreenInfo(firstNameError, lastNameError, dateOfBirthError, docNoError,
                issuingCountryError, expirationDateError, airasiaMemberIdEmailError, id,
                gender as Gender, title, firstName, lastName, dateOfBirth, docNo, issuingCountry,
                expirationDate, countryCode, nationality, loyaltyId, airasiaMemberIdEmail,
                navitaireCustomerNumber, count, isSaveClicked, username)
        }

        // Some properties were absent; use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<ValleLiaScreenInfo> = this.constructorRef
            ?: ValleLiaScreenInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Gender::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

        // Calls Kotlin's synthetic defaults constructor, whose parameters are the 24 properties
        // followed by the int mask and a marker passed as null. For every set bit it replaces the
        // matching argument with that property's default, so placeholders passed for absent
        // properties are discarded. The lookup above must list parameter types in this same order,
        // with primitive types for the non-null Boolean and the mask.
        return localConstructor.newInstance(firstNameError, lastNameError, dateOfBirthError,
            docNoError, issuingCountryError, expirationDateError, airasiaMemberIdEmailError, id,
            gender, title, firstName, lastName, dateOfBirth, docNo, issuingCountry, expirationDate,
            countryCode, nationality, loyaltyId, airasiaMemberIdEmail, navitaireCustomerNumber,
            count, isSaveClicked, username, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ValleLiaScreenInfo?) {
        // A null object is refused rather than written as JSON null; callers that need null
        // support wrap the adapter with nullSafe().
        if (null == value_) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every property is written in options order. For null values the writer's
            // serializeNulls setting decides whether the name is kept, and with Moshi's default
            // the name is dropped.
            writer.beginObject()
            writer.name("firstNameError")
            this.integerAdapter.toJson(writer, value_.firstNameError)
            writer.name("lastNameError")
            this.integerAdapter.toJson(writer, value_.lastNameError)
            writer.name("dateOfBirthError")
            this.integerAdapter.toJson(writer, value_.dateOfBirthError)
            writer.name("docNoError")
            this.integerAdapter.toJson(writer, value_.docNoError)
            writer.name("issuingCountryError")
            this.integerAdapter.toJson(writer, value_.issuingCountryError)
            writer.name("expirationDateError")
            this.integerAdapter.toJson(writer, value_.expirationDateError)
            writer.name("airasiaMemberIdEmailError")
            this.integerAdapter.toJson(writer, value_.airasiaMemberIdEmailError)
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("gender")
            this.genderAdapter.toJson(writer, value_.gender)
            writer.name("title")
            this.stringAdapter.toJson(writer, value_.title)
            writer.name("firstName")
            this.stringAdapter.toJson(writer, value_.firstName)
            writer.name("lastName")
            this.stringAdapter.toJson(writer, value_.lastName)
            writer.name("dateOfBirth")
            this.stringAdapter.toJson(writer, value_.dateOfBirth)
            writer.name("docNo")
            this.stringAdapter.toJson(writer, value_.docNo)
            writer.name("issuingCountry")
            this.stringAdapter.toJson(writer, value_.issuingCountry)
            writer.name("expirationDate")
            this.stringAdapter.toJson(writer, value_.expirationDate)
            writer.name("countryCode")
            this.stringAdapter.toJson(writer, value_.countryCode)
            writer.name("nationality")
            this.stringAdapter.toJson(writer, value_.nationality)
            writer.name("loyaltyId")
            this.stringAdapter.toJson(writer, value_.loyaltyId)
            writer.name("airasiaMemberIdEmail")
            this.stringAdapter.toJson(writer, value_.airasiaMemberIdEmail)
            writer.name("navitaireCustomerNumber")
            this.stringAdapter.toJson(writer, value_.navitaireCustomerNumber)
            writer.name("count")
            this.integerAdapter.toJson(writer, value_.count)
            writer.name("isSaveClicked")
            this.booleanAdapter.toJson(writer, value_.isSaveClicked)
            writer.name("username")
            this.stringAdapter.toJson(writer, value_.username)
            writer.endObject()
        }
    }
}
