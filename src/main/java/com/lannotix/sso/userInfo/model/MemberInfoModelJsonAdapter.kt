/*
 * Converts JSON objects to and from MemberInfoModel using Moshi. fromJson reads each known key
 * into a local variable. For the eleven constructor values it tracks presence in an int bit mask,
 * and for the twenty settable properties it uses one flag each. It then builds the object either
 * by calling the constructor directly, when all eleven keys arrived, or through a cached
 * reflective default-argument constructor that receives the mask. After that it assigns only the
 * properties whose keys were present. toJson writes all thirty-one keys in a fixed order, and the
 * three value adapters and the constructor cache are shared by every call on one adapter instance.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberInfoModel>() {
    /**
     * The position of each name is the number selectName returns and the when branch that handles
     * it, so reordering this list means renumbering those branches. Indexes 0 to 10 are the
     * constructor parameters, and index n is also the mask bit that key clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personalEmail",
            "password", "countryCode", "fName", "lName", "dob", "address1", "state", "city",
            "postCode", "mobileNo", "cultureCode", "passangerNum", "memberLoyaltyTier", "title",
            "userName", "bigID", "cid", "preferInsurance", "memberLoyaltyId", "notifPref", "pid",
            "nationality", "emergencyFirstName", "emergencyLastName", "emergencyContact",
            "emergencyRelationship", "passportNumber", "phoneNumberVerified", "address2",
            "genderStr")

    /**
     * One nullable String adapter serves every string key, so a JSON null reads as null rather
     * than failing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "personalEmail")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null can be read as null for
     * passangerNum.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "passangerNum")

    /**
     * Boxed Boolean for the same reason; it is shared by preferInsurance, notifPref and
     * phoneNumberVerified.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "preferInsurance")

    @Volatile
    private var cachedConstructor: Constructor<MemberInfoModel>? = null

    /**
     * Reads exactly one JSON object, and beginObject throws if the next token is not an object.
     * Unknown keys are skipped, so extra fields in the input do not stop parsing.
     */
    override fun fromJson(reader: JsonReader): MemberInfoModel {
        // Starts with all 32 bits set, and each of the first eleven keys clears its own bit (bit n
        // for options index n), so any bit still set afterwards marks a constructor argument that
        // never appeared.
        var mask = -1
        var personalEmail: String? = null
        var password: String? = null
        var countryCode: String? = null
        var fName: String? = null
        var lName: String? = null
        var dob: String? = null
        var address1: String? = null
        var state: String? = null
        var city: String? = null
        var postCode: String? = null
        var mobileNo: String? = null
        var cultureCode: String? = null
        // Properties outside the constructor get a boolean flag each instead of a mask bit,
        // because they are assigned after construction and must be overwritten only when their key
        // was present, even if its value is null.
        var cultureCode_isSet = false
        var passangerNum: Int? = null
        var passangerNum_isSet = false
        var memberLoyaltyTier: String? = null
        var memberLoyaltyTier_isSet = false
        var title: String? = null
        var title_isSet = false
        var userName: String? = null
        var userName_isSet = false
        var bigID: String? = null
        var bigID_isSet = false
        var cid: String? = null
        var cid_isSet = false
        var preferInsurance: Boolean? = null
        var preferInsurance_isSet = false
        var memberLoyaltyId: String? = null
        var memberLoyaltyId_isSet = false
        var notifPref: Boolean? = null
        var notifPref_isSet = false
        var pid: String? = null
        var pid_isSet = false
        var nationality: String? = null
        var nationality_isSet = false
        var emergencyFirstName: String? = null
        var emergencyFirstName_isSet = false
        var emergencyLastName: String? = null
        var emergencyLastName_isSet = false
        var emergencyContact: String? = null
        var emergencyContact_isSet = false
        var emergencyRelationship: String? = null
        var emergencyRelationship_isSet = false
        var passportNumber: String? = null
        var passportNumber_isSet = false
        var phoneNumberVerified: Boolean? = null
        var phoneNumberVerified_isSet = false
        var address2: String? = null
        var address2_isSet = false
        var genderStr: String? = null
        var genderStr_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // name not in the list. A key repeated in the input is read again, and the last value
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    personalEmail = stringAdapter.fromJson(reader)
                    // Clears bit 0, and a JSON null still clears it, so an explicit null is passed
                    // to the constructor instead of letting its default apply.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    password = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    fName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    lName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    dob = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    address1 = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    state = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    postCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    mobileNo = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    cultureCode = stringAdapter.fromJson(reader)
                    // Only the flag is set here; the value is copied onto the built object after
                    // construction.
                    cultureCode_isSet = true
                }

                12 -> {
                    // A JSON null yields null here and still counts as set, so it will overwrite
                    // the property later.
                    passangerNum = integerAdapter.fromJson(reader)
                    passangerNum_isSet = true
                }

                13 -> {
                    memberLoyaltyTier = stringAdapter.fromJson(reader)
                    memberLoyaltyTier_isSet = true
                }

                14 -> {
                    title = stringAdapter.fromJson(reader)
                    title_isSet = true
                }

                15 -> {
                    userName = stringAdapter.fromJson(reader)
                    userName_isSet = true
                }

                16 -> {
                    bigID = stringAdapter.fromJson(reader)
                    bigID_isSet = true
                }

                17 -> {
                    cid = stringAdapter.fromJson(reader)
                    cid_isSet = true
                }

                18 -> {
                    preferInsurance = booleanAdapter.fromJson(reader)
                    preferInsurance_isSet = true
                }

                19 -> {
                    memberLoyaltyId = stringAdapter.fromJson(reader)
                    memberLoyaltyId_isSet = true
                }

                20 -> {
                    notifPref = booleanAdapter.fromJson(reader)
                    notifPref_isSet = true
                }

                21 -> {
                    pid = stringAdapter.fromJson(reader)
                    pid_isSet = true
                }

                22 -> {
                    nationality = stringAdapter.fromJson(reader)
                    nationality_isSet = true
                }

                23 -> {
                    emergencyFirstName = stringAdapter.fromJson(reader)
                    emergencyFirstName_isSet = true
                }

                24 -> {
                    emergencyLastName = stringAdapter.fromJson(reader)
                    emergencyLastName_isSet = true
                }

                25 -> {
                    emergencyContact = stringAdapter.fromJson(reader)
                    emergencyContact_isSet = true
                }

                26 -> {
                    emergencyRelationship = stringAdapter.fromJson(reader)
                    emergencyRelationship_isSet = true
                }

                27 -> {
                    passportNumber = stringAdapter.fromJson(reader)
                    passportNumber_isSet = true
                }

                28 -> {
                    phoneNumberVerified = booleanAdapter.fromJson(reader)
                    phoneNumberVerified_isSet = true
                }

                29 -> {
                    address2 = stringAdapter.fromJson(reader)
                    address2_isSet = true
                }

                30 -> {
                    genderStr = stringAdapter.fromJson(reader)
                    genderStr_isSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, because skipping only the name would leave its value
                    // to be read as if it were the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localResult: MemberInfoModel
        // 0xfffff800 has exactly bits 0 to 10 cleared, which means every constructor key was read,
        // so the plain constructor is called with no defaults.
        if (mask == 0xfffff800.toInt()) {
            localResult = MemberInfoModel(
                    personalEmail,
                    password,
                    countryCode,
                    fName,
                    lName,
                    dob,
                    address1,
                    state,
                    city,
                    postCode,
                    mobileNo)
        } else {
            // Otherwise the Kotlin default-argument constructor is needed, taking the eleven
            // strings, an int mask and a marker parameter. For example, input without dob leaves
            // bit 5 set, giving mask 0xfffff820, so the constructor uses its default for dob and
            // ignores the null passed in that slot.
            val localConstructor: Constructor<MemberInfoModel> = this.cachedConstructor ?:
                MemberInfoModel::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            // The mask goes in the int slot, and the marker slot only ever receives null.
            localResult = localConstructor.newInstance(
                    personalEmail, // 0
                    password, // 1
                    countryCode, // 2
                    fName, // 3
                    lName, // 4
                    dob, // 5
                    address1, // 6
                    state, // 7
                    city, // 8
                    postCode, // 9
                    mobileNo, // 10
                    mask, // 11
                    null
            )
        }
        // Each property is copied only if its key appeared, so an absent key keeps whatever value
        // MemberInfoModel starts with, while an explicit JSON null overwrites it with null.
        if (cultureCode_isSet) {
            localResult.cultureCode = cultureCode
        }
        if (passangerNum_isSet) {
            localResult.passangerNum = passangerNum
        }
        if (memberLoyaltyTier_isSet) {
            localResult.memberLoyaltyTier = memberLoyaltyTier
        }
        if (title_isSet) {
            localResult.title = title
        }
        if (userName_isSet) {
            localResult.userName = userName
        }
        if (bigID_isSet) {
            localResult.bigID = bigID
        }
        if (cid_isSet) {
            localResult.cid = cid
        }
        if (preferInsurance_isSet) {
            localResult.preferInsurance = preferInsurance
        }
        if (memberLoyaltyId_isSet) {
            localResult.memberLoyaltyId = memberLoyaltyId
        }
        if (notifPref_isSet) {
            localResult.notifPref = notifPref
        }
        if (pid_isSet) {
            localResult.pid = pid
        }
        if (nationality_isSet) {
            localResult.nationality = nationality
        }
        if (emergencyFirstName_isSet) {
            localResult.emergencyFirstName = emergencyFirstName
        }
        if (emergencyLastName_isSet) {
            localResult.emergencyLastName = emergencyLastName
        }
        if (emergencyContact_isSet) {
            localResult.emergencyContact = emergencyContact
        }
        if (emergencyRelationship_isSet) {
            localResult.emergencyRelationship = emergencyRelationship
        }
        if (passportNumber_isSet) {
            localResult.passportNumber = passportNumber
        }
        if (phoneNumberVerified_isSet) {
            localResult.phoneNumberVerified = phoneNumberVerified
        }
        if (address2_isSet) {
            localResult.address2 = address2
        }
        if (genderStr_isSet) {
            localResult.genderStr = genderStr
        }
        return localResult
    }

    /**
     * A null model throws unless the adapter is wrapped with nullSafe(). Every key is written even
     * when its value is null, and whether such null entries appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MemberInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names written here must match those in options for the output to read back into the
        // same values.
        writer.beginObject()
        writer.name("personalEmail")
        stringAdapter.toJson(writer, value_.personalEmail)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("fName")
        stringAdapter.toJson(writer, value_.fName)
        writer.name("lName")
        stringAdapter.toJson(writer, value_.lName)
        writer.name("dob")
        stringAdapter.toJson(writer, value_.dob)
        writer.name("address1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("postCode")
        stringAdapter.toJson(writer, value_.postCode)
        writer.name("mobileNo")
        stringAdapter.toJson(writer, value_.mobileNo)
        writer.name("cultureCode")
        stringAdapter.toJson(writer, value_.cultureCode)
        writer.name("passangerNum")
        integerAdapter.toJson(writer, value_.passangerNum)
        writer.name("memberLoyaltyTier")
        stringAdapter.toJson(writer, value_.memberLoyaltyTier)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("bigID")
        stringAdapter.toJson(writer, value_.bigID)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("preferInsurance")
        booleanAdapter.toJson(writer, value_.preferInsurance)
        writer.name("memberLoyaltyId")
        stringAdapter.toJson(writer, value_.memberLoyaltyId)
        writer.name("notifPref")
        booleanAdapter.toJson(writer, value_.notifPref)
        writer.name("pid")
        stringAdapter.toJson(writer, value_.pid)
        writer.name("nationality")
        stringAdapter.toJson(writer, value_.nationality)
        writer.name("emergencyFirstName")
        stringAdapter.toJson(writer, value_.emergencyFirstName)
        writer.name("emergencyLastName")
        stringAdapter.toJson(writer, value_.emergencyLastName)
        writer.name("emergencyContact")
        stringAdapter.toJson(writer, value_.emergencyContact)
        writer.name("emergencyRelationship")
        stringAdapter.toJson(writer, value_.emergencyRelationship)
        writer.name("passportNumber")
        stringAdapter.toJson(writer, value_.passportNumber)
        writer.name("phoneNumberVerified")
        booleanAdapter.toJson(writer, value_.phoneNumberVerified)
        writer.name("address2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("genderStr")
        stringAdapter.toJson(writer, value_.genderStr)
        writer.endObject()
    }

    /**
     * Gives a fixed label that identifies this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MemberInfoModel)"
    }
}
