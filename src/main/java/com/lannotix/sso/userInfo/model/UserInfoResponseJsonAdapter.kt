/*
 * Converts between JSON objects and UserInfoResponse values with Moshi, reading and writing 49
 * named properties. The constructor takes one shared delegate adapter per value type from the
 * Moshi instance. fromJson matches each incoming name against a prebuilt options table, reads the
 * value with the matching delegate, and clears that property's bit in one of two Int masks. If
 * every property was seen, the object is built with a plain named-argument call. Otherwise a
 * cached reflective constructor receives the masks, so absent properties take the class's Kotlin
 * default values. toJson writes the same names back in a fixed order.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoResponse>() {
  /**
   * Each name's position in this list is the index selectName returns and the case number in
   * fromJson, and it fixes the mask bit. Index i below 32 is bit i of mask0, and index 32 and up
   * is bit i minus 32 of mask1. Reordering or inserting a name shifts every later case and bit, so
   * the list, the cases and the masks must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isInsured", "loyaltyId", "lastName",
      "gender", "city", "country", "countryCode", "state", "notificationPreference", "faceProfile",
      "title", "id", "cultureCode", "clientId", "loyaltyTier", "dateOfBirth",
      "navitaireCustomerNumber", "firstName", "mobilePhone", "username", "addressLine1",
      "addressLine2", "nationality", "postalCode", "emergencyRelationship", "emergencyPhoneNumber",
      "emergencyFirstName", "emergencyLastName", "emergencyDialingCode", "bigMemberId",
      "phoneNumberVerified", "dialingCode", "parentGuardianFullName", "parentGuardianEmail",
      "parentGuardianDocNumber", "parentGuardian", "paxType", "status", "phoneNumber", "ipAddress",
      "walletId", "activatedAt", "createdAt", "createdBySocial", "brirazoId", "brirazoLinkExpiresAt",
      "updateNamesCount", "updateUsernameCount", "updateMobilePhoneCount")

  /**
   * One boxed Boolean delegate serves isInsured, notificationPreference and phoneNumberVerified.
   * The boxed type lets each of those values be null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isInsured")

  /**
   * Shared by every String property, not only loyaltyId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "loyaltyId")

  /**
   * Used only for faceProfile, which is read and written as a nested object through whatever
   * adapter Moshi resolves for FaceProfileResponse.
   */
  private val faceProfileAdapter: JsonAdapter<FaceProfileResponse?> = moshi.adapter<FaceProfileResponse?>(FaceProfileResponse::class.java, emptySet(), "faceProfile")

  /**
   * Boxed Long, so the three timestamp-style properties can be null. Shared by activatedAt,
   * createdAt and brirazoLinkExpiresAt.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "activatedAt")

  /**
   * Boxed Int delegate shared by the three counters updateNamesCount, updateUsernameCount and
   * updateMobilePhoneCount, so each can be null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "updateNamesCount")

  @Volatile
  private var constructorRef: Constructor<UserInfoResponse>? = null

  /**
   * Capacity 38 is the exact length of the label GeneratedJsonAdapter(UserInfoResponse): 21
   * characters for the prefix, 16 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')')
  }

  /**
   * Expects the reader at the start of an object and consumes the whole object, unknown names
   * included. Every local starts null. The two masks record which names were actually present,
   * because null alone cannot tell an absent key from an explicit JSON null.
   */
  override fun fromJson(reader: JsonReader): UserInfoResponse {
    var isInsured: Boolean? = null
    var loyaltyId: String? = null
    var lastName: String? = null
    var gender: String? = null
    var city: String? = null
    var country: String? = null
    var countryCode: String? = null
    var state: String? = null
    var notificationPreference: Boolean? = null
    var faceProfile: FaceProfileResponse? = null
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
    var parentGuardian: String? = null
    var paxType: String? = null
    var status_: String? = null
    var phoneNumber: String? = null
    var ipAddress: String? = null
    var walletId: String? = null
    var activatedAt: Long? = null
    var createdAt: Long? = null
    var createdBySocial: String? = null
    var brirazoId: String? = null
    var brirazoLinkExpiresAt: Long? = null
    var updateNamesCount: Int? = null
    var updateUsernameCount: Int? = null
    var updateMobilePhoneCount: Int? = null
    // A set bit means the property was not seen and its constructor default should apply. Starting
    // at -1 sets all 32 bits, covering indices 0 to 31.
    var mask0 = -1
    // Only the low 17 bits of mask1 are used, for indices 32 to 48. Its upper 15 bits stay set for
    // the whole parse.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value. Its bit is already clear, so the mask does
      // not change.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next name, so names
          // missing from the options list are ignored instead of failing the parse.
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null value still clears its bit. The constructor
          // then gets that null instead of the property's default.
          isInsured = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          loyaltyId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          gender = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          country = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          countryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          notificationPreference = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          faceProfile = faceProfileAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          cultureCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          clientId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          loyaltyTier = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          dateOfBirth = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          navitaireCustomerNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          firstName = stringAdapter.fromJson(reader)
          // From bit 17 on, the mask is written as a hex literal such as 0xfffdffff, which is ~(1
          // shl 17). Such a literal exceeds Int's positive range, so Kotlin types it as Long and
          // toInt is needed. The effect is the same as the inv() form used above.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          mobilePhone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          username = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          addressLine1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          addressLine2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          nationality = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          postalCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          emergencyRelationship = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          emergencyPhoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          emergencyFirstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          emergencyLastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          emergencyDialingCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          bigMemberId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          phoneNumberVerified = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          dialingCode = stringAdapter.fromJson(reader)
          // Bit 31 is the sign bit, so clearing it is a plain AND with 0x7fffffff. Once all 32
          // names from isInsured to dialingCode have been read, mask0 is 0.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          parentGuardianFullName = stringAdapter.fromJson(reader)
          // mask1 counts from bit 0 again: index 32 maps to bit 0 and index 48 maps to bit 16.
          mask1 = mask1 and 0x00000001.inv()
        }
        33 -> {
          parentGuardianEmail = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        34 -> {
          parentGuardianDocNumber = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        35 -> {
          // The value under the JSON name parentGuardian lands in this local, which is later
          // passed as the parentGuardianRelationship argument.
          parentGuardian = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        36 -> {
          paxType = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        37 -> {
          // The local carries a trailing underscore and is passed as the status argument.
          status_ = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000020.inv()
        }
        38 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000040.inv()
        }
        39 -> {
          ipAddress = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000080.inv()
        }
        40 -> {
          walletId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000100.inv()
        }
        41 -> {
          activatedAt = longAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000200.inv()
        }
        42 -> {
          createdAt = longAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000400.inv()
        }
        43 -> {
          createdBySocial = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000800.inv()
        }
        44 -> {
          brirazoId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00001000.inv()
        }
        45 -> {
          brirazoLinkExpiresAt = longAdapter.fromJson(reader)
          mask1 = mask1 and 0x00002000.inv()
        }
        46 -> {
          updateNamesCount = integerAdapter.fromJson(reader)
          mask1 = mask1 and 0x00004000.inv()
        }
        47 -> {
          updateUsernameCount = integerAdapter.fromJson(reader)
          mask1 = mask1 and 0x00008000.inv()
        }
        48 -> {
          updateMobilePhoneCount = integerAdapter.fromJson(reader)
          mask1 = mask1 and 0x00010000.inv()
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace. A malformed or unclosed object fails here or inside the loop
    // with the reader's exception.
    reader.endObject()
    // The fast path runs only when all 49 names appeared. mask0 is 0 once bits 0 to 31 are
    // cleared. -131072 is 0xFFFE0000, which is mask1 with its low 17 bits cleared and the unused
    // upper 15 bits still set. For example, JSON holding only isInsured and loyaltyId leaves mask0
    // at -4 (bits 0 and 1 cleared), so the reflective branch runs instead.
    if (mask0 == 0 && mask1 == -131072) {
      return UserInfoResponse(
        isInsured = isInsured,
        loyaltyId = loyaltyId,
        lastName = lastName,
        gender = gender,
        city = city,
        country = country,
        countryCode = countryCode,
        state = state,
        notificationPreference = notificationPreference,
        faceProfile = faceProfile,
        title = title,
        id = id,
        cultureCode = cultureCode,
        clientId = clientId,
        loyaltyTier = loyaltyTier,
        dateOfBirth = dateOfBirth,
        navitaireCustomerNumber = navitaireCustomerNumber,
        firstName = firstName,
        mobilePhone = mobilePhone,
        username = username,
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        nationality = nationality,
        postalCode = postalCode,
        emergencyRelationship = emergencyRelationship,
        emergencyPhoneNumber = emergencyPhoneNumber,
        emergencyFirstName = emergencyFirstName,
        emergencyLastName = emergencyLastName,
        emergencyDialingCode = emergencyDialingCode,
        bigMemberId = bigMemberId,
        phoneNumberVerified = phoneNumberVerified,
        dialingCode = dialingCode,
        parentGuardianFullName = parentGuardianFullName,
        parentGuardianEmail = parentGuardianEmail,
        parentGuardianDocNumber = parentGuardianDocNumber,
        parentGuardianRelationship = parentGuardian,
        paxType = paxType,
        status = status_,
        phoneNumber = phoneNumber,
        ipAddress = ipAddress,
        walletId = walletId,
        activatedAt = activatedAt,
        createdAt = createdAt,
        createdBySocial = createdBySocial,
        brirazoId = brirazoId,
        brirazoLinkExpiresAt = brirazoLinkExpiresAt,
        updateNamesCount = updateNamesCount,
        updateUsernameCount = updateUsernameCount,
        updateMobilePhoneCount = updateMobilePhoneCount
      )
    } else {

      // The annotation only silences a warning. The cached reference is read once into a local, so
      // the null check and the later newInstance call use the same constructor.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // Looks up the constructor Kotlin emits for a class with default parameter values: the 49
        // property types in declaration order, then two primitive Int masks, then the
        // DefaultConstructorMarker class from Moshi's Util. Two masks are needed because 49
        // parameters exceed one 32-bit Int. The types and order here must match UserInfoResponse's
        // primary constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
        localConstructor = UserInfoResponse::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            FaceProfileResponse::class.java,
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
            Boolean::class.javaObjectType,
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
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).apply {
          // The cache is set inside apply, right after a successful lookup. A failed lookup throws
          // before anything is stored, so the next call tries again.
          this@UserInfoResponseJsonAdapter.constructorRef = this
        }
      }
      // The masks tell the constructor which arguments to replace with their defaults, and the
      // trailing null fills the marker slot. Any exception the constructor throws comes back
      // wrapped in an InvocationTargetException by reflection.
      return localConstructor.newInstance(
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
        parentGuardian,
        paxType,
        status_,
        phoneNumber,
        ipAddress,
        walletId,
        activatedAt,
        createdAt,
        createdBySocial,
        brirazoId,
        brirazoLinkExpiresAt,
        updateNamesCount,
        updateUsernameCount,
        updateMobilePhoneCount,
        mask0,
        mask1,
        null
      )
    }
  }

  /**
   * Writes one JSON object holding every property, in the same order as the options list.
   */
  override fun toJson(writer: JsonWriter, value_: UserInfoResponse?) {
    // A null value throws instead of writing a JSON null, so nullable use depends on the caller
    // wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written before its value, even when the value is null. Whether those null
    // entries reach the output follows the writer's serializeNulls setting.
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
    writer.name("parentGuardian")
    // The value is written under parentGuardian, the same name fromJson reads, so
    // parentGuardianRelationship survives a round trip.
    stringAdapter.toJson(writer, value_.parentGuardianRelationship)
    writer.name("paxType")
    stringAdapter.toJson(writer, value_.paxType)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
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
    writer.name("updateUsernameCount")
    integerAdapter.toJson(writer, value_.updateUsernameCount)
    writer.name("updateMobilePhoneCount")
    integerAdapter.toJson(writer, value_.updateMobilePhoneCount)
    writer.endObject()
  }
}
