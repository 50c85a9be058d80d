/*
 * Converts LifeProfile objects to and from JSON objects using Moshi. fromJson matches each key
 * against a fixed name table and reads its value with a child adapter for that type. For each
 * property it reads, it clears one bit in two Int masks. Once the object is closed, the masks
 * decide how the result is built. If every property was seen, it calls the LifeProfile constructor
 * directly. Otherwise it calls, by reflection, the constructor that fills in defaults, which is
 * looked up once and kept in constructorCache. toJson writes every property back under the same
 * names and in the same order as the table.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Child adapters are taken from the given Moshi once, when this adapter is built, and reused on
 * every call; building this adapter fails if Moshi cannot supply any one of them.
 */
class LifeProfileJsonAdapter(moshi: Moshi) : JsonAdapter<LifeProfile>() {

  /**
   * The position of each name here is the index that selectName returns, so it fixes both the when
   * branch and the mask bit for that property. Indexes 0 to 31 map to bits 0 to 31 of mask0, and
   * indexes 32 to 34 map to bits 0 to 2 of mask1. Reordering or inserting a name means renumbering
   * those branches and masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ssoUserId", "avatar",
      "backgroundImage", "bigPoint", "biography", "communityChannels", "countriesVisited",
      "dateOfBirth", "firstName", "interests", "isRewardPlusUser", "isSuperPlusUser", "lastName",
      "membershipTier", "nickname", "qrCode", "recommendedPosts", "rewards", "shortcuts",
      "showBirthDate", "subscriptions", "url", "friendsList", "mobilePhone", "dialingCode", "email",
      "showFullName", "showEmail", "showPhoneNumber", "socialJobPosition", "socialCompanyName",
      "socialFaceBook", "socialLinkedIn", "socialInstagram", "socialTwitter")

  /**
   * Serves every String property, not only ssoUserId; its nullable type means a read may yield
   * null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ssoUserId")

  /**
   * Looked up with the boxed Integer class so that bigPoint can hold null.
   */
  private val bigPointAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bigPoint")

  /**
   * Lists are looked up by parameterized type, so each element is read with the adapter for its
   * element class.
   */
  private val communityChannelsAdapter: JsonAdapter<List<CommunityChannels>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommunityChannels::class.java),
      emptySet(), "communityChannels")

  private val countriesVisitedAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "countriesVisited")

  private val interestsAdapter: JsonAdapter<List<UserInterests>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserInterests::class.java),
      emptySet(), "interests")

  /**
   * Serves all six Boolean properties; the boxed class keeps null possible.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRewardPlusUser")

  /**
   * Reads a single RecommendedPost object, not a list.
   */
  private val recommendedPostsAdapter: JsonAdapter<RecommendedPost?> =
      moshi.adapter(RecommendedPost::class.java, emptySet(), "recommendedPosts")

  private val rewardsAdapter: JsonAdapter<Rewards?> = moshi.adapter(Rewards::class.java,
      emptySet(), "rewards")

  private val shortcutsAdapter: JsonAdapter<List<Shortcut>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Shortcut::class.java), emptySet(),
      "shortcuts")

  private val subscriptionsAdapter: JsonAdapter<Subscriptions?> =
      moshi.adapter(Subscriptions::class.java, emptySet(), "subscriptions")

  private val friendsListAdapter: JsonAdapter<List<SocialFriend>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SocialFriend::class.java),
      emptySet(), "friendsList")

  @Volatile
  private var constructorCache: Constructor<LifeProfile>? = null

  override fun fromJson(reader: JsonReader): LifeProfile {
    // All bits start set, meaning every parameter is missing. Each key read clears its bit, and
    // any bit still set tells the defaults constructor to use the declared default for that
    // parameter instead of the value passed.
    var mask0 = -1
    var mask1 = -1
    // A property absent from the JSON keeps null here; that null is passed but ignored, because
    // its mask bit is still set.
    var ssoUserId: String? = null
    var avatar: String? = null
    var backgroundImage: String? = null
    var bigPoint: Int? = null
    var biography: String? = null
    var communityChannels: List<CommunityChannels>? = null
    var countriesVisited: List<String>? = null
    var dateOfBirth: String? = null
    var firstName: String? = null
    var interests: List<UserInterests>? = null
    var isRewardPlusUser: Boolean? = null
    var isSuperPlusUser: Boolean? = null
    var lastName: String? = null
    var membershipTier: String? = null
    var nickname: String? = null
    var qrCode: String? = null
    var recommendedPosts: RecommendedPost? = null
    var rewards: Rewards? = null
    var shortcuts: List<Shortcut>? = null
    var showBirthDate: Boolean? = null
    var subscriptions: Subscriptions? = null
    var url: String? = null
    var friendsList: List<SocialFriend>? = null
    var mobilePhone: String? = null
    var dialingCode: String? = null
    var email: String? = null
    var showFullName: Boolean? = null
    var showEmail: Boolean? = null
    var showPhoneNumber: Boolean? = null
    var socialJobPosition: String? = null
    var socialCompanyName: String? = null
    var socialFaceBook: String? = null
    var socialLinkedIn: String? = null
    var socialInstagram: String? = null
    var socialTwitter: String? = null
    // Fails unless the next token opens an object; keys inside may come in any order.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the table index of a known key, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped along with its whole value, nested or not, so extra fields
          // do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // ssoUserId
          ssoUserId = stringAdapter.fromJson(reader)
          // Clears bit 0 for index 0. The bit is cleared whatever value was read, so a key whose
          // value is JSON null still counts as present and passes null rather than the default. A
          // repeated key overwrites the earlier value and clears the same bit again.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // avatar
          avatar = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // backgroundImage
          backgroundImage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // bigPoint
          bigPoint = bigPointAdapter.fromJson(reader)
          // 0xfffffff7 clears bit 3; for index n below 32, the constant is the inverse of 1 shl n.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // biography
          biography = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // communityChannels
          communityChannels = communityChannelsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // countriesVisited
          countriesVisited = countriesVisitedAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // dateOfBirth
          dateOfBirth = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // firstName
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // interests
          interests = interestsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // isRewardPlusUser
          isRewardPlusUser = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          // isSuperPlusUser
          isSuperPlusUser = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // lastName
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // membershipTier
          membershipTier = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // nickname
          nickname = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // qrCode
          qrCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // recommendedPosts
          recommendedPosts = recommendedPostsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // rewards
          rewards = rewardsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          // shortcuts
          shortcuts = shortcutsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          // showBirthDate
          showBirthDate = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          // subscriptions
          subscriptions = subscriptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          // url
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          // friendsList
          friendsList = friendsListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          // mobilePhone
          mobilePhone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          // dialingCode
          dialingCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          // email
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          // showFullName
          showFullName = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          // showEmail
          showEmail = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          // showPhoneNumber
          showPhoneNumber = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          // socialJobPosition
          socialJobPosition = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          // socialCompanyName
          socialCompanyName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          // socialFaceBook
          socialFaceBook = stringAdapter.fromJson(reader)
          // Index 31 uses the top bit, 0x7fffffff, which completes mask0; later properties move on
          // to mask1.
          mask0 = mask0 and 0x7fffffff.toInt()
        }
        32 -> {
          // socialLinkedIn
          socialLinkedIn = stringAdapter.fromJson(reader)
          // Index 32 starts again at bit 0 of mask1, since 32 minus 32 is 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          // socialInstagram
          socialInstagram = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          // socialTwitter
          socialTwitter = stringAdapter.fromJson(reader)
          // Bit 2 is the last one used; bits 3 to 31 of mask1 are never cleared.
          mask1 = mask1 and 0xfffffffb.toInt()
        }
      }
    }
    // Consumes the closing brace, so the caller's reader is left just past this object.
    reader.endObject()
    // mask0 is 0 only when all 32 of its properties appeared. mask1 can only lose its low three
    // bits, so 0xfffffff8 means all three of its properties appeared.
    if (mask0 == 0.toInt() && mask1 == 0xfffffff8.toInt()) {
      // Every parameter was read, so the primary constructor can be called directly
      return LifeProfile(
          ssoUserId,
          avatar,
          backgroundImage,
          bigPoint,
          biography,
          communityChannels,
          countriesVisited,
          dateOfBirth,
          firstName,
          interests,
          isRewardPlusUser,
          isSuperPlusUser,
          lastName,
          membershipTier,
          nickname,
          qrCode,
          recommendedPosts,
          rewards,
          shortcuts,
          showBirthDate,
          subscriptions,
          url,
          friendsList,
          mobilePhone,
          dialingCode,
          email,
          showFullName,
          showEmail,
          showPhoneNumber,
          socialJobPosition,
          socialCompanyName,
          socialFaceBook,
          socialLinkedIn,
          socialInstagram,
          socialTwitter
      )
    } else {
      // Reached when at least one key was missing. The parameter types must match the LifeProfile
      // constructor one for one: 35 property types with generic lists erased to List, then one Int
      // mask per 32 parameters, then the marker type. Any mismatch makes the lookup throw.
      val localConstructor = this.constructorCache ?:
          LifeProfile::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          List::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          RecommendedPost::class.java,
          Rewards::class.java,
          List::class.java,
          Boolean::class.javaObjectType,
          Subscriptions::class.java,
          String::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorCache = it }
      // Example: JSON with only ssoUserId and email gives mask0 = 0xfdfffffe (bits 0 and 25
      // cleared) and mask1 = -1. The constructor then takes those two values and the declared
      // defaults for the other 33. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          ssoUserId,
          avatar,
          backgroundImage,
          bigPoint,
          biography,
          communityChannels,
          countriesVisited,
          dateOfBirth,
          firstName,
          interests,
          isRewardPlusUser,
          isSuperPlusUser,
          lastName,
          membershipTier,
          nickname,
          qrCode,
          recommendedPosts,
          rewards,
          shortcuts,
          showBirthDate,
          subscriptions,
          url,
          friendsList,
          mobilePhone,
          dialingCode,
          email,
          showFullName,
          showEmail,
          showPhoneNumber,
          socialJobPosition,
          socialCompanyName,
          socialFaceBook,
          socialLinkedIn,
          socialInstagram,
          socialTwitter,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Accepts only non-null input; a null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: LifeProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 35 properties in table order, including those that are null; whether a null entry
    // appears in the output depends on the writer's own null setting.
    writer.beginObject()
    writer.name("ssoUserId")
    stringAdapter.toJson(writer, value_.ssoUserId)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("backgroundImage")
    stringAdapter.toJson(writer, value_.backgroundImage)
    writer.name("bigPoint")
    bigPointAdapter.toJson(writer, value_.bigPoint)
    writer.name("biography")
    stringAdapter.toJson(writer, value_.biography)
    writer.name("communityChannels")
    communityChannelsAdapter.toJson(writer, value_.communityChannels)
    writer.name("countriesVisited")
    countriesVisitedAdapter.toJson(writer, value_.countriesVisited)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("interests")
    interestsAdapter.toJson(writer, value_.interests)
    writer.name("isRewardPlusUser")
    booleanAdapter.toJson(writer, value_.isRewardPlusUser)
    writer.name("isSuperPlusUser")
    booleanAdapter.toJson(writer, value_.isSuperPlusUser)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("membershipTier")
    stringAdapter.toJson(writer, value_.membershipTier)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("qrCode")
    stringAdapter.toJson(writer, value_.qrCode)
    writer.name("recommendedPosts")
    recommendedPostsAdapter.toJson(writer, value_.recommendedPosts)
    writer.name("rewards")
    rewardsAdapter.toJson(writer, value_.rewards)
    writer.name("shortcuts")
    shortcutsAdapter.toJson(writer, value_.shortcuts)
    writer.name("showBirthDate")
    booleanAdapter.toJson(writer, value_.showBirthDate)
    writer.name("subscriptions")
    subscriptionsAdapter.toJson(writer, value_.subscriptions)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("friendsList")
    friendsListAdapter.toJson(writer, value_.friendsList)
    writer.name("mobilePhone")
    stringAdapter.toJson(writer, value_.mobilePhone)
    writer.name("dialingCode")
    stringAdapter.toJson(writer, value_.dialingCode)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("showFullName")
    booleanAdapter.toJson(writer, value_.showFullName)
    writer.name("showEmail")
    booleanAdapter.toJson(writer, value_.showEmail)
    writer.name("showPhoneNumber")
    booleanAdapter.toJson(writer, value_.showPhoneNumber)
    writer.name("socialJobPosition")
    stringAdapter.toJson(writer, value_.socialJobPosition)
    writer.name("socialCompanyName")
    stringAdapter.toJson(writer, value_.socialCompanyName)
    writer.name("socialFaceBook")
    stringAdapter.toJson(writer, value_.socialFaceBook)
    writer.name("socialLinkedIn")
    stringAdapter.toJson(writer, value_.socialLinkedIn)
    writer.name("socialInstagram")
    stringAdapter.toJson(writer, value_.socialInstagram)
    writer.name("socialTwitter")
    stringAdapter.toJson(writer, value_.socialTwitter)
    writer.endObject()
  }

  /**
   * The capacity of 33 is exactly the length of GeneratedJsonAdapter(LifeProfile): 21 characters
   * of prefix, 11 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("LifeProfile").append(')')
  }
}
