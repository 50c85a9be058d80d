/*
 * Converts a UserInfo to and from a flat JSON object of 47 named properties, and each property
 * goes through one of five value adapters chosen by its type. fromJson matches each key against
 * options, keeps the value in a local variable and clears that key's bit in mask0 or mask1. After
 * the object closes, the masks decide between the plain constructor and a reflected defaults
 * constructor cached in constructorRef. toJson writes the properties back in options order. The
 * options list, the when branches, the mask bits and both constructor argument lists must keep the
 * same order.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to look up the five value adapters. Apart from the cached
 * constructor, the adapter keeps no state between calls, so one instance serves repeated reads and
 * writes.
 */
class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    /**
     * A name's position in this list is the index selectName returns. Names 0 to 31 map to bits 0
     * to 31 of mask0, and names 32 to 46 map to bits 0 to 14 of mask1, so inserting or reordering
     * a name shifts every later branch and bit. For example, walletId is index 37, so it clears
     * bit 37 - 32 = 5, the value 0x20, of mask1. Keys must match these strings exactly.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "isInsured",
        "loyaltyId",
        "lastName",
        "gender",
        "city",
        "country",
        "countryCode",
        "state",
        "notificationPreference",
        "faceProfile",
        "title",
        "id",
        "cultureCode",
        "clientId",
        "loyaltyTier",
        "dateOfBirth",
        "navitaireCustomerNumber",
        "firstName",
        "mobilePhone",
        "username",
        "addressLine1",
        "addressLine2",
        "nationality",
        "postalCode",
        "emergencyRelationship",
        "emergencyPhoneNumber",
        "emergencyFirstName",
        "emergencyLastName",
        "emergencyDialingCode",
        "bigMemberId",
        "phoneNumberVerified",
        "dialingCode",
        "parentGuardianFullName",
        "parentGuardianEmail",
        "parentGuardianDocNumber",
        "parentGuardianRelationship",
        "ipAddress",
        "walletId",
        "activatedAt",
        "createdAt",
        "createdBySocial",
        "brirazoId",
        "brirazoLinkExpiresAt",
        "updateNamesCount",
        "phoneNumber",
        "updateMobilePhoneCount",
        "updateUsernameCount"
    )

    /**
     * One adapter per Java type is shared by every property of that type, and the third argument
     * names only the first property that uses it. The boxed Boolean type is requested because
     * isInsured, notificationPreference and phoneNumberVerified are all nullable.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInsured")
    /**
     * Serves the 37 String properties, from loyaltyId through phoneNumber, so a change to this
     * adapter affects all of them at once.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "loyaltyId")
    /**
     * The nested faceProfile value is read and written entirely by the adapter Moshi returns for
     * FaceProfile, not by code in this class.
     */
    @JvmField
    val faceProfileAdapter: JsonAdapter<FaceProfile?> =
        moshi.adapter(FaceProfile::class.java, emptySet(), "faceProfile")
    /**
     * Used for activatedAt, createdAt and brirazoLinkExpiresAt. The type is boxed so each of them
     * can hold null.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "activatedAt")
    /**
     * Used for updateNamesCount, updateMobilePhoneCount and updateUsernameCount, boxed for the
     * same reason as the Long adapter.
     */
    @JvmField
    val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "updateNamesCount")

    @Volatile
    @JvmField
    var constructorRef: Constructor<UserInfo>? = null

    /**
     * Reads one JSON object into a UserInfo. Each local starts as null. A key that never appears
     * leaves its bit set, and a key that appears twice keeps its last value, because its bit is
     * simply cleared again.
     */
    override fun fromJson(reader: JsonReader): UserInfo {
        var isInsured: Boolean? = null
        var loyaltyId: String? = null
        var lastName: String? = null
        var gender: String? = null
        var city: String? = null
        var country: String? = null
        var countryCode: String? = null
        var state: String? = null
        var notificationPreference: Boolean? = null
        var faceProfile: FaceProfile? = null
        var title: String? = null
        var id: String? = null
        var cultureCode: String? = null
        var clientId: String? = null
        var loyaltyTier: String? = null
        var dateOfBirth: String? = null
        var navitaireCustomerNumber: String? = null
        var firstName: String? = null
        var mobilePhone: String? = null
        var username: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var nationality: String? = null
        var postalCode: String? = null
        var emergencyRelationship: String? = null
        var emergencyPhoneNumber: String? = null
        var emergencyFirstName: String? = null
        var emergencyLastName: String? = null
        var emergencyDialingCode: String? = null
        var bigMemberId: String? = null
        var phoneNumberVerified: Boolean? = null
        var dialingCode: String? = null
        var parentGuardianFullName: String? = null
        var parentGuardianEmail: String? = null
        var parentGuardianDocNumber: String? = null
        var parentGuardianRelationship: String? = null
        var ipAddress: String? = null
        var walletId: String? = null
        var activatedAt: Long? = null
        var createdAt: Long? = null
        var createdBySocial: String? = null
        var brirazoId: String? = null
        var brirazoLinkExpiresAt: Long? = null
        var updateNamesCount: Int? = null
        var phoneNumber: String? = null
        var updateMobilePhoneCount: Int? = null
        var updateUsernameCount: Int? = null

        // One bit per property (0-31 in mask0, 32-46 in mask1); a cleared bit means it was read
        var mask0 = -1
        // Both masks start as -1 (all bits set). mask1 uses only bits 0 to 14, so its bits 15 to
        // 31 stay set whatever the input is.
        var mask1 = -1

        // Throws if the next token is not the start of an object, so a JSON null or array at this
        // point fails before any property is read.
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName compares the next key with options and returns its index. For a key it
            // does not know it returns -1 and leaves the name unconsumed.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown key and its whole value, even a nested object or array, are
                    // dropped without error, so extra server fields do not break reading.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared whatever the adapter returns, null included, so an
                    // explicit JSON null is passed on as null instead of falling back to a
                    // default.
                    isInsured = booleanAdapter.fromJson(reader)
                    // 0x01.inv() has every bit set except bit 0. Combining it with `and` clears
                    // only this property's bit and leaves the others as they were.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    loyaltyId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    gender = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    state = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    notificationPreference = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // An exception from the nested adapter leaves fromJson before any UserInfo is
                    // built.
                    faceProfile = faceProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    cultureCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    clientId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    loyaltyTier = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    dateOfBirth = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    navitaireCustomerNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    mobilePhone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    username = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    addressLine1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    addressLine2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    nationality = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    emergencyRelationship = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    emergencyPhoneNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    emergencyFirstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    emergencyLastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    emergencyDialingCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    bigMemberId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    phoneNumberVerified = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    dialingCode = stringAdapter.fromJson(reader)
                    // 0x80000000 does not fit in an Int, so Kotlin types it as a Long. toInt()
                    // turns it into Int.MIN_VALUE, the mask for bit 31, before inv().
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    parentGuardianFullName = stringAdapter.fromJson(reader)
                    // From index 32 the bit position restarts at 0 in mask1, so
                    // parentGuardianFullName clears 0x01 of mask1 rather than any bit of mask0.
                    mask1 = mask1 and 0x01.inv()
                }
                33 -> {
                    parentGuardianEmail = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x02.inv()
                }
                34 -> {
                    parentGuardianDocNumber = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x04.inv()
                }
                35 -> {
                    parentGuardianRelationship = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x08.inv()
                }
                36 -> {
                    ipAddress = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    walletId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    activatedAt = longAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    createdAt = longAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    createdBySocial = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    brirazoId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    brirazoLinkExpiresAt = longAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    // The count properties are read through integerAdapter, so their JSON values
                    // must fit an Int.
                    updateNamesCount = integerAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    updateMobilePhoneCount = integerAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                46 -> {
                    updateUsernameCount = integerAdapter.fromJson(reader)
                    // Index 46 is the last name and clears bit 14 (0x4000), the highest bit mask1
                    // uses.
                    mask1 = mask1 and 0x4000.inv()
                }
            }
        }
        // Consumes the closing brace. This has to happen before returning, so that the reader sits
        // after this object for whatever reads next.
        reader.endObject()

        // Every property was present: use the plain constructor, otherwise the defaults constructor
        if (mask0 == 0 && mask1 == -32768) {
            // The arguments follow options order, which has to match the primary constructor's
            // parameter order. Nulls read from JSON are passed on unchanged.
            return UserInfo(
                isInsured,
                loyaltyId,
                lastName,
                gender,
                city,
                country,
                countryCode,
                state,
                notificationPreference,
                faceProfile,
                title,
                id,
                cultureCode,
                clientId,
                loyaltyTier,
                dateOfBirth,
                navitaireCustomerNumber,
                firstName,
                mobilePhone,
                username,
                addressLine1,
                addressLine2,
                nationality,
                postalCode,
                emergencyRelationship,
                emergencyPhoneNumber,
                emergencyFirstName,
                emergencyLastName,
                emergencyDialingCode,
                bigMemberId,
                phoneNumberVerified,
                dialingCode,
                parentGuardianFullName,
                parentGuardianEmail,
                parentGuardianDocNumber,
                parentGuardianRelationship,
                ipAddress,
                walletId,
                activatedAt,
                createdAt,
                createdBySocial,
                brirazoId,
                brirazoLinkExpiresAt,
                updateNamesCount,
                phoneNumber,
                updateMobilePhoneCount,
                updateUsernameCount
            )
        } else {
            // The volatile field is read once into a local, so the null check and the later call
            // use the same reference.
            var constructor = constructorRef
            if (constructor == null) {
                // Looks up Kotlin's defaults constructor. Its parameters are the 47 property types
                // in declared order, then two primitive ints for the masks, then the marker class.
                // A set mask bit makes that constructor use the parameter's declared default. If
                // these types stop matching UserInfo, getDeclaredConstructor throws
                // NoSuchMethodException.
                constructor = UserInfo::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    FaceProfile::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // The masks are passed as built, so each property that was read keeps its value, null
            // included, and each missing one takes its default. The final null fills the marker
            // slot. For example, JSON holding only id clears just bit 11 (0x800), so mask0 is
            // 0xFFFFF7FF and every other property gets its default. An exception thrown inside the
            // constructor reaches the caller wrapped in InvocationTargetException.
            return constructor.newInstance(
                isInsured,
                loyaltyId,
                lastName,
                gender,
                city,
                country,
                countryCode,
                state,
                notificationPreference,
                faceProfile,
                title,
                id,
                cultureCode,
                clientId,
                loyaltyTier,
                dateOfBirth,
                navitaireCustomerNumber,
                firstName,
                mobilePhone,
                username,
                addressLine1,
                addressLine2,
                nationality,
                postalCode,
                emergencyRelationship,
                emergencyPhoneNumber,
                emergencyFirstName,
                emergencyLastName,
                emergencyDialingCode,
                bigMemberId,
                phoneNumberVerified,
                dialingCode,
                parentGuardianFullName,
                parentGuardianEmail,
                parentGuardianDocNumber,
                parentGuardianRelationship,
                ipAddress,
                walletId,
                activatedAt,
                createdAt,
                createdBySocial,
                brirazoId,
                brirazoLinkExpiresAt,
                updateNamesCount,
                phoneNumber,
                updateMobilePhoneCount,
                updateUsernameCount,
                mask0,
                mask1,
                null
            )

        }
    }

    /**
     * Writes one object with all 47 keys, in the same order as options. The key strings are
     * repeated here, so renaming a key means changing both lists. A null UserInfo is rejected
     * instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still given a name here. Whether they then appear as null or are
        // left out follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("isInsured")
        booleanAdapter.toJson(writer, value_.isInsured)
        writer.name("loyaltyId")
        stringAdapter.toJson(writer, value_.loyaltyId)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("notificationPreference")
        booleanAdapter.toJson(writer, value_.notificationPreference)
        writer.name("faceProfile")
        // The nested value is handed to faceProfileAdapter at this key, which decides how it is
        // written.
        faceProfileAdapter.toJson(writer, value_.faceProfile)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("cultureCode")
        stringAdapter.toJson(writer, value_.cultureCode)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("loyaltyTier")
        stringAdapter.toJson(writer, value_.loyaltyTier)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("navitaireCustomerNumber")
        stringAdapter.toJson(writer, value_.navitaireCustomerNumber)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("mobilePhone")
        stringAdapter.toJson(writer, value_.mobilePhone)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        stringAdapter.toJson(writer, value_.addressLine2)
        writer.name("nationality")
        stringAdapter.toJson(writer, value_.nationality)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("emergencyRelationship")
        stringAdapter.toJson(writer, value_.emergencyRelationship)
        writer.name("emergencyPhoneNumber")
        stringAdapter.toJson(writer, value_.emergencyPhoneNumber)
        writer.name("emergencyFirstName")
        stringAdapter.toJson(writer, value_.emergencyFirstName)
        writer.name("emergencyLastName")
        stringAdapter.toJson(writer, value_.emergencyLastName)
        writer.name("emergencyDialingCode")
        stringAdapter.toJson(writer, value_.emergencyDialingCode)
        writer.name("bigMemberId")
        stringAdapter.toJson(writer, value_.bigMemberId)
        writer.name("phoneNumberVerified")
        booleanAdapter.toJson(writer, value_.phoneNumberVerified)
        writer.name("dialingCode")
        stringAdapter.toJson(writer, value_.dialingCode)
        writer.name("parentGuardianFullName")
        stringAdapter.toJson(writer, value_.parentGuardianFullName)
        writer.name("parentGuardianEmail")
        stringAdapter.toJson(writer, value_.parentGuardianEmail)
        writer.name("parentGuardianDocNumber")
        stringAdapter.toJson(writer, value_.parentGuardianDocNumber)
        writer.name("parentGuardianRelationship")
        stringAdapter.toJson(writer, value_.parentGuardianRelationship)
        writer.name("ipAddress")
        stringAdapter.toJson(writer, value_.ipAddress)
        writer.name("walletId")
        stringAdapter.toJson(writer, value_.walletId)
        writer.name("activatedAt")
        longAdapter.toJson(writer, value_.activatedAt)
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("createdBySocial")
        stringAdapter.toJson(writer, value_.createdBySocial)
        writer.name("brirazoId")
        stringAdapter.toJson(writer, value_.brirazoId)
        writer.name("brirazoLinkExpiresAt")
        longAdapter.toJson(writer, value_.brirazoLinkExpiresAt)
        writer.name("updateNamesCount")
        integerAdapter.toJson(writer, value_.updateNamesCount)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("updateMobilePhoneCount")
        integerAdapter.toJson(writer, value_.updateMobilePhoneCount)
        writer.name("updateUsernameCount")
        integerAdapter.toJson(writer, value_.updateUsernameCount)
        // Closes the object begun above. Each name written before it must be followed by exactly
        // one value for the output to stay well formed.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, shown when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(UserInfo)"
    }
}
