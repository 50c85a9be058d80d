/*
 * Converts SocialFriend objects to and from JSON objects with Moshi, mapping eleven named keys to
 * string and nullable boolean properties. Reading stores each known key's value in a local,
 * records in a bit mask which keys appeared, and skips unknown keys. When every key appeared, the
 * regular constructor is called. Otherwise the constructor Kotlin generates for default arguments
 * is looked up once by reflection, cached, and given the mask. Writing emits all eleven keys in a
 * fixed order.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialFriendJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialFriend>() {
    /**
     * The order fixes the indices selectName returns, so it must match the when branches in
     * fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ssoUserId",
        "loyaltyId", "nickname", "mobileNumber", "showBirthDate", "dateOfBirth", "isBirthdayToday",
        "fromContacts", "fromOneToOneChat", "avatar", "channelUrl")

    /**
     * A single nullable String adapter serves all seven string keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "ssoUserId")

    /**
     * Uses the boxed Boolean type so the four boolean keys can hold null; one adapter is shared by
     * all of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "showBirthDate")

    /**
     * Set by the first fromJson call that needs the defaults constructor; volatile so other
     * threads see it, and a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorCache: Constructor<SocialFriend>? = null

    override fun fromJson(reader: JsonReader): SocialFriend {
        var ssoUserId: String? = null

        var loyaltyId: String? = null

        var nickname: String? = null

        var mobileNumber: String? = null

        var showBirthDate: Boolean? = null

        var dateOfBirth: String? = null

        var isBirthdayToday: Boolean? = null

        var fromContacts: Boolean? = null

        var fromOneToOneChat: Boolean? = null

        var avatar: String? = null

        var channelUrl: String? = null

        // Starts with every bit set; bit n is cleared when the key at options index n is read,
        // even if its value is null, so set bits tell the defaults constructor which parameters to
        // default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ssoUserId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    loyaltyId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    nickname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    mobileNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    showBirthDate = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    dateOfBirth = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    isBirthdayToday = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    fromContacts = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    fromOneToOneChat = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    avatar = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    channelUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value after an unknown name must be skipped too, or the reader would be
                    // left positioned on it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has exactly the low eleven bits clear, meaning all eleven keys appeared.
        // Example: an object lacking only avatar leaves bit 9 set, giving 0xfffffa00, so the else
        // branch runs.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SocialFriend(
                ssoUserId,
                loyaltyId,
                nickname,
                mobileNumber,
                showBirthDate,
                dateOfBirth,
                isBirthdayToday,
                fromContacts,
                fromOneToOneChat,
                avatar,
                channelUrl
            )
        } else {
            // The defaults constructor takes the eleven properties, then the Int mask, then a
            // marker argument that is passed as null.
            val localConstructor: Constructor<SocialFriend> = this.constructorCache ?:
            SocialFriend::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
                }
            return localConstructor.newInstance(ssoUserId, loyaltyId, nickname, mobileNumber,
                showBirthDate, dateOfBirth, isBirthdayToday, fromContacts, fromOneToOneChat, avatar,
                channelUrl, mask0, null)
        }
    }

    /**
     * A null value throws instead of producing JSON null, so callers wanting nulls wrap this
     * adapter with nullSafe(); properties are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: SocialFriend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ssoUserId")
        stringAdapter.toJson(writer, value_.ssoUserId)
        writer.name("loyaltyId")
        stringAdapter.toJson(writer, value_.loyaltyId)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("showBirthDate")
        booleanAdapter.toJson(writer, value_.showBirthDate)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("isBirthdayToday")
        booleanAdapter.toJson(writer, value_.isBirthdayToday)
        writer.name("fromContacts")
        booleanAdapter.toJson(writer, value_.fromContacts)
        writer.name("fromOneToOneChat")
        booleanAdapter.toJson(writer, value_.fromOneToOneChat)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("channelUrl")
        stringAdapter.toJson(writer, value_.channelUrl)
        writer.endObject()
    }

    /**
     * Capacity 34 is the length of GeneratedJsonAdapter(SocialFriend).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SocialFriend").append(')')
    }
}
