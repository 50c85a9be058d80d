/*
 * Converts between JSON objects and UploadFacesSolleBexRequest with Moshi. fromJson walks the
 * object once, sends each known key by its index in options to a delegate adapter for its type,
 * and then builds the request. toJson writes every property back under the same sixteen keys in a
 * fixed order. A bitmask, mask0, records which of the properties with constructor defaults were
 * seen, and it picks between calling the constructor directly and calling the reflective
 * default-arguments constructor cached in constructorRef.
 */
package com.lannotix.faces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes UploadFacesSolleBexRequest as a JSON object. The key names in options and
 * toJson are the wire format, not the property names.
 */
class UploadFacesSolleBexRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadFacesSolleBexRequest>() {
    /**
     * The position of each key is what selectName returns, and it must line up with the when
     * branches and mask bits in fromJson. Index 13 is the wire key selectedJourneyIndex, which
     * fills the property selectedJourneyIdx.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ssoId", "firstName", 
        "lastName", "docNo", "expiryDate", "dateOfBirth", "docType", "issuingCountry", "gender",
        "solleBexPhoto", "modifiedFields", "email", "pnr", "selectedJourneyIndex", "emailOfActor",
        "enrolmentType")

    /**
     * Serves every nullable String property (ssoId, lastName, expiryDate, gender, email, pnr,
     * emailOfActor), not only ssoId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ssoId")

    /**
     * Serves the seven required String properties. A JSON null still comes back as null, so each
     * use ends in ?: throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "modifiedFields")

    /**
     * A boxed Int, so that an absent or null selectedJourneyIndex can stay null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "selectedJourneyIdx")

    @Volatile
    private var constructorRef: Constructor<UploadFacesSolleBexRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UploadFacesSolleBexRequest)"

    override fun fromJson(reader: JsonReader): UploadFacesSolleBexRequest {
        var result: UploadFacesSolleBexRequest? = null

        // Every local starts as null, even for required properties, so that after the loop the
        // code can tell whether a key was seen. A repeated key overwrites the earlier value.
        var ssoId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var docNo: String? = null
        var expiryDate: String? = null
        var dateOfBirth: String? = null
        var docType: String? = null
        var issuingCountry: String? = null
        var gender: String? = null
        var solleBexPhoto: String? = null
        var modifiedFields: List<String>? = null
        var email: String? = null
        var pnr: String? = null
        var selectedJourneyIdx: Int? = null
        var emailOfActor: String? = null
        var enrolmentType: String? = null

        // Starts with all 32 bits set. A bit is cleared only for positions 0, 11, 12, 13 and 14,
        // when their key is read, and a bit still set means the constructor should use its
        // default. lastName, expiryDate and gender have no bit, so when absent they are passed as
        // null.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip
                reader.skipName()
                // Skips the whole value of an unknown key, so extra fields in the input do not
                // fail parsing.
                reader.skipValue()
            }

            0 -> {
                ssoId = nullableStringAdapter.fromJson(reader)
                // Clearing bit 0 marks ssoId as supplied even when the JSON value is null, so an
                // explicit null takes the place of the constructor default.
                mask0 = mask0 and (0x00000001.inv())
            }
            1 -> {
                // A JSON null throws here at once through unexpectedNull. An absent key is caught
                // only after the loop, by missingProperty.
                firstName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("firstName", "firstName", reader)
            }
            2 -> {
                lastName = nullableStringAdapter.fromJson(reader)
            }
            3 -> {
                docNo = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("docNo", "docNo", reader)
            }
            4 -> {
                expiryDate = nullableStringAdapter.fromJson(reader)
            }
            5 -> {
                dateOfBirth = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
            }
            6 -> {
                docType = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("docType", "docType", reader)
            }
            7 -> {
                issuingCountry = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("issuingCountry", "issuingCountry", reader)
            }
            8 -> {
                gender = nullableStringAdapter.fromJson(reader)
            }
            9 -> {
                solleBexPhoto = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("solleBexPhoto", "solleBexPhoto", reader)
            }

            10 -> {
                modifiedFields = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("modifiedFields", "modifiedFields", reader)
            }
            11 -> {
                email = nullableStringAdapter.fromJson(reader)
                mask0  = mask0 and (0x00000800.inv())
            }
            12 -> {
                pnr = nullableStringAdapter.fromJson(reader)
                mask0  = mask0 and (0x00001000.inv())
            }
            13 -> {
                selectedJourneyIdx = nullableIntAdapter.fromJson(reader)
                mask0  = mask0 and (0x00002000.inv())
            }
            14 -> {
                emailOfActor = nullableStringAdapter.fromJson(reader)
                mask0  = mask0 and (0x00004000.inv())
            }
            15 -> {
                enrolmentType = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("enrolmentType", "enrolmentType", reader)
            }
            }
        }

        reader.endObject()

        // 0xFFFF87FE is -1 with 0x1 + 0x800 + 0x1000 + 0x2000 + 0x4000 = 0x7801 cleared, so
        // equality means all five defaulted properties were present. For example, if pnr is
        // absent, bit 12 stays set, mask0 is 0xFFFF97FE and the reflective branch runs.
        if (mask0 == 0xFFFF87FE.toInt()) {
            @Suppress("UNCHECKED_CAST")
            result = UploadFacesSolleBexRequest(ssoId, firstName ?: throw
                Util.missingProperty("firstName", "firstName", reader), lastName, docNo ?: throw
                Util.missingProperty("docNo", "docNo", reader), expiryDate, dateOfBirth ?: throw
                Util.missingProperty("dateOfBirth", "dateOfBirth", reader), docType ?: throw
                Util.missingProperty("docType", "docType", reader), issuingCountry ?: throw
                Util.missingProperty("issuingCountry", "issuingCountry", reader), gender, solleBexPhoto ?: throw
                Util.missingProperty("solleBexPhoto", "solleBexPhoto", reader), modifiedFields ?: throw
                Util.missingProperty("modifiedFields", "modifiedFields", reader), email, pnr, selectedJourneyIdx, emailOfActor, enrolmentType ?: throw
                Util.missingProperty("enrolmentType", "enrolmentType", reader))
        } else {
            // Looks up the constructor that takes the sixteen property types in declaration order,
            // then an Int bitmask and Kotlin's marker type. These types must match it exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?:
                UploadFacesSolleBexRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Required values are checked the same way as in the direct branch. mask0 is passed
            // whole, and the marker argument is null.
            result = localConstructor.newInstance(ssoId, firstName ?: throw
                Util.missingProperty("firstName", "firstName", reader), lastName, docNo ?: throw
                Util.missingProperty("docNo", "docNo", reader), expiryDate, dateOfBirth ?: throw
                Util.missingProperty("dateOfBirth", "dateOfBirth", reader), docType ?: throw
                Util.missingProperty("docType", "docType", reader), issuingCountry ?: throw
                Util.missingProperty("issuingCountry", "issuingCountry", reader), gender, solleBexPhoto ?: throw
                Util.missingProperty("solleBexPhoto", "solleBexPhoto", reader), modifiedFields ?: throw
                Util.missingProperty("modifiedFields", "modifiedFields", reader), email, pnr, selectedJourneyIdx, emailOfActor, enrolmentType ?: throw
                Util.missingProperty("enrolmentType", "enrolmentType", reader),
                mask0,
                    /* DefaultConstructorMarker */ null)
        }

        return result
    }

    /**
     * Writes the wire key selectedJourneyIndex for selectedJourneyIdx, so that fromJson can read
     * the value back.
     */
    override fun toJson(writer: JsonWriter, value_: UploadFacesSolleBexRequest?) {
        // A null request is rejected rather than written as JSON null. Wrapping the adapter with
        // nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("ssoId")
        nullableStringAdapter.toJson(writer, value_.ssoId)

        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)

        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)

        writer.name("docNo")
        stringAdapter.toJson(writer, value_.docNo)

        writer.name("expiryDate")
        nullableStringAdapter.toJson(writer, value_.expiryDate)

        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)

        writer.name("docType")
        stringAdapter.toJson(writer, value_.docType)

        writer.name("issuingCountry")
        stringAdapter.toJson(writer, value_.issuingCountry)

        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)

        writer.name("solleBexPhoto")
        stringAdapter.toJson(writer, value_.solleBexPhoto)

        writer.name("modifiedFields")
        listOfStringAdapter.toJson(writer, value_.modifiedFields)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("pnr")
        nullableStringAdapter.toJson(writer, value_.pnr)

        writer.name("selectedJourneyIndex")
        nullableIntAdapter.toJson(writer, value_.selectedJourneyIdx)

        writer.name("emailOfActor")
        nullableStringAdapter.toJson(writer, value_.emailOfActor)

        writer.name("enrolmentType")
        stringAdapter.toJson(writer, value_.enrolmentType)

        writer.endObject()
    }
}
