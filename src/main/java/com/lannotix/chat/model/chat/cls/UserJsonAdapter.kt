/*
 * Reads and writes a User as a JSON object with fourteen known keys, using one Moshi adapter per
 * value type: one string adapter serves four fields and one boolean adapter serves five. fromJson
 * collects each key into a nullable local and records in a bit mask whether loyaltyId was seen. If
 * loyaltyId was seen, it calls the User constructor directly. If not, it calls the Kotlin defaults
 * constructor through reflection so that User supplies its own loyaltyId default. That constructor
 * is looked up once and cached in constructorRef, and toJson writes all fourteen fields in a fixed
 * order.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserJsonAdapter public constructor(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * selectName returns the position of a name in this list, so the order must stay aligned with
     * the when branches in fromJson: "nickname" is 0, "loyaltyId" is 3 and "hasEverLoggedIn" is
     * 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nickname", "metadata",
            "userId", "loyaltyId", "profileUrl", "isOnline", "isActive", "isCreated",
            "phoneNumber", "requireAuthForProfileImage", "lastSeenAt", "discoveryKeys",
            "preferredLanguages", "hasEverLoggedIn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "nickname")

    private val metadataAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "metadata")

    /**
     * Used only for loyaltyId, whose null result is stored as it is instead of being rejected.
     */
    private val loyaltyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "loyaltyId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isOnline")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "lastSeenAt")

    /**
     * Shared by discoveryKeys and preferredLanguages, which are both required lists of strings.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "discoveryKeys")

    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun fromJson(reader: JsonReader): User {
        var nickname: String? = null
        var metadata: Map<String, String>? = null
        var userId: String? = null
        var loyaltyId: String? = null
        var profileUrl: String? = null
        var isOnline: Boolean? = null
        var isActive: Boolean? = null
        var isCreated: Boolean? = null
        var phoneNumber: String? = null
        var requireAuthForProfileImage: Boolean? = null
        var lastSeenAt: Long? = null
        var discoveryKeys: List<String>? = null
        var preferredLanguages: List<String>? = null
        var hasEverLoggedIn: Boolean? = null
        // Starts with every bit set, and a set bit tells the defaults constructor to use that
        // parameter's default. Only bit 3 (value 8), which matches loyaltyId as the fourth
        // constructor parameter, is ever cleared. So -1 at the end means loyaltyId was absent, and
        // 0xfffffff7 means it was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For every required field, an explicit JSON null throws at once and names the
                // field and the reader path. A repeated key just overwrites the value read
                // earlier.
                0 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                        "nickname", reader)

                // metadata accepts an explicit JSON null and is never reported missing, so an
                // absent key also leaves it null.
                1 -> metadata = metadataAdapter.fromJson(reader)

                2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)

                // The bit is cleared even when the value is JSON null. An explicit null therefore
                // replaces User's default with null, while an absent key keeps the default.
                3 -> {
                    loyaltyId = loyaltyIdAdapter.fromJson(reader)
                    // $mask is inverted.
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> profileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileUrl",
                        "profileUrl", reader)

                5 -> isOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnline",
                        "isOnline", reader)

                6 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
                        "isActive", reader)

                7 -> isCreated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCreated",
                        "isCreated", reader)

                8 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                        "phoneNumber", reader)

                9 -> requireAuthForProfileImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requireAuthForProfileImage", "requireAuthForProfileImage", reader)

                // lastSeenAt is held as a boxed Long so that an absent key can be told apart from
                // 0. It is unboxed for the constructor's primitive long parameter.
                10 -> lastSeenAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastSeenAt",
                        "lastSeenAt", reader)

                11 -> discoveryKeys = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discoveryKeys", "discoveryKeys", reader)

                12 -> preferredLanguages = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preferredLanguages", "preferredLanguages", reader)

                13 -> hasEverLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasEverLoggedIn", "hasEverLoggedIn", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing required fields are found only after the whole object has been read. The
        // constructor arguments below test them in parameter order, so the first missing one in
        // that order is the one reported.
        reader.endObject()
        // Example: with loyaltyId present, mask0 is -1 and 8.inv(), which is 0xfffffff7, so the
        // direct constructor runs. With loyaltyId absent, mask0 stays -1 and the reflective branch
        // is taken.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return User(
                nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                metadata = metadata,
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                loyaltyId = loyaltyId,
                profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
                isOnline = isOnline ?: throw Util.missingProperty("isOnline", "isOnline", reader),
                isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
                isCreated = isCreated ?: throw Util.missingProperty("isCreated", "isCreated", reader),
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                requireAuthForProfileImage = requireAuthForProfileImage ?: throw Util.missingProperty("requireAuthForProfileImage", "requireAuthForProfileImage", reader),
                lastSeenAt = lastSeenAt ?: throw Util.missingProperty("lastSeenAt", "lastSeenAt", reader),
                discoveryKeys = discoveryKeys ?: throw Util.missingProperty("discoveryKeys", "discoveryKeys", reader),
                preferredLanguages = preferredLanguages ?: throw Util.missingProperty("preferredLanguages", "preferredLanguages", reader),
                hasEverLoggedIn = hasEverLoggedIn ?: throw Util.missingProperty("hasEverLoggedIn", "hasEverLoggedIn", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    User::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.java,
                    Boolean::class.java, Boolean::class.java, String::class.java, Boolean::class.java,
                    Long::class.javaPrimitiveType,
                    List::class.java, List::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caches the constructor so later calls skip getDeclaredConstructor. The
                        // lookup lists User's fourteen parameter types, then an int for the mask,
                        // then the marker type. If User's constructor changes, this list must
                        // change with it, or the lookup throws NoSuchMethodException.
                        this.constructorRef = it
                    }
            // Arguments follow constructor order. Bit 3 of mask0 is set here, so User fills
            // loyaltyId from its own default and ignores the null passed for it. The trailing
            // marker argument is always null.
            return localConstructor.newInstance(
                /* nickname = */ nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                /* metadata = */ metadata,
                /* userId = */ userId ?: throw Util.missingProperty("userId", "userId", reader),
                /* loyaltyId = */ loyaltyId,
                /* profileUrl = */ profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
                /* isOnline = */ isOnline ?: throw Util.missingProperty("isOnline", "isOnline", reader),
                /* isActive = */ isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
                /* isCreated = */ isCreated ?: throw Util.missingProperty("isCreated", "isCreated", reader),
                /* phoneNumber = */ phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                /* requireAuthForProfileImage = */ requireAuthForProfileImage ?: throw Util.missingProperty("requireAuthForProfileImage", "requireAuthForProfileImage", reader),
                /* lastSeenAt = */ lastSeenAt ?: throw Util.missingProperty("lastSeenAt", "lastSeenAt", reader),
                /* discoveryKeys = */ discoveryKeys ?: throw Util.missingProperty("discoveryKeys", "discoveryKeys", reader),
                /* preferredLanguages = */ preferredLanguages ?: throw Util.missingProperty("preferredLanguages", "preferredLanguages", reader),
                /* hasEverLoggedIn = */ hasEverLoggedIn ?: throw Util.missingProperty("hasEverLoggedIn", "hasEverLoggedIn", reader),
                /* mask0 = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    /**
     * A null User throws instead of being written as JSON null. Every field is written, including
     * metadata and loyaltyId when they are null, and whether those nulls appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("loyaltyId")
        loyaltyIdAdapter.toJson(writer, value_.loyaltyId)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value_.profileUrl)
        writer.name("isOnline")
        booleanAdapter.toJson(writer, value_.isOnline)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("isCreated")
        booleanAdapter.toJson(writer, value_.isCreated)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("requireAuthForProfileImage")
        booleanAdapter.toJson(writer, value_.requireAuthForProfileImage)
        writer.name("lastSeenAt")
        longAdapter.toJson(writer, value_.lastSeenAt)
        writer.name("discoveryKeys")
        stringListAdapter.toJson(writer, value_.discoveryKeys)
        writer.name("preferredLanguages")
        stringListAdapter.toJson(writer, value_.preferredLanguages)
        writer.name("hasEverLoggedIn")
        booleanAdapter.toJson(writer, value_.hasEverLoggedIn)
        writer.endObject()
    }

    /**
     * The capacity 26 is the exact length of the result: 21 for the prefix, 4 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }
}
