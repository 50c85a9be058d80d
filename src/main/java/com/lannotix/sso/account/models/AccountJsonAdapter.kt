/*
 * Converts an Account to and from a JSON object with Moshi, handing each of its fifteen properties
 * to its own adapter resolved once from the Moshi instance at construction. fromJson reads names
 * in any order through the options table and collects the values into locals. If ssoId was read,
 * it calls Account's constructor directly. Otherwise it goes through a cached reflective
 * constructor that takes a bitmask, so the constructor's own default supplies ssoId. toJson writes
 * all fifteen properties in one fixed order, and the only mutable state shared between calls is
 * the volatile constructor cache.
 */
package com.lannotix.sso.account.models

import com.lannotix.sso.menu.dao.model.menu.Menus
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse
import com.lannotix.sso.remote.rewards.models.RewardsGoalTrackerResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountJsonAdapter(moshi: Moshi) : JsonAdapter<Account>() {
  /**
   * The position of each name here is the case number used in fromJson's when, so adding or
   * reordering names means renumbering those cases; selectName returns -1 for any name not in this
   * list.
   */
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("ssoId", "info", "solleBex",
      "familyFriends", "addresses", "bigPays", "boardingPasses", "contactInformation", "credits",
      "creditBalance", "lifeProfile", "menu", "recentStickers", "memberTier", "rewardsGoalPoints")

  /**
   * Every adapter is requested with an empty annotation set, so no qualifier annotations are
   * involved in picking it.
   */
  private val ssoIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ssoId")

  private val infoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java, emptySet(), "info")

  private val solleBexAdapter: JsonAdapter<SolleBex> = moshi.adapter(SolleBex::class.java, emptySet(),
      "solleBex")

  /**
   * List properties are requested with a parameterized List<T> type so that the elements are
   * decoded as T; a raw List class would lose the element type.
   */
  private val familyFriendsAdapter: JsonAdapter<List<FamilyFriends>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FamilyFriends::class.java), emptySet(),
      "familyFriends")

  private val addressesAdapter: JsonAdapter<List<Address>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Address::class.java), emptySet(), "addresses")

  private val bigPaysAdapter: JsonAdapter<List<BriraZo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BriraZo::class.java), emptySet(), "bigPays")

  private val boardingPassesAdapter: JsonAdapter<List<BoardingPass>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BoardingPass::class.java), emptySet(),
      "boardingPasses")

  private val contactInformationAdapter: JsonAdapter<ContactInformation> =
      moshi.adapter(ContactInformation::class.java, emptySet(), "contactInformation")

  private val creditsAdapter: JsonAdapter<List<Credit>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Credit::class.java), emptySet(), "credits")

  private val creditBalanceAdapter: JsonAdapter<CreditAccountBalanceResponse> =
      moshi.adapter(CreditAccountBalanceResponse::class.java, emptySet(), "creditBalance")

  private val lifeProfileAdapter: JsonAdapter<LifeProfile> = moshi.adapter(LifeProfile::class.java, emptySet(),
      "lifeProfile")

  private val menuAdapter: JsonAdapter<Menus> = moshi.adapter(Menus::class.java, emptySet(), "menu")

  private val recentStickersAdapter: JsonAdapter<List<Sticker>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sticker::class.java), emptySet(),
      "recentStickers")

  private val memberTierAdapter: JsonAdapter<MemberProfileResponse> =
      moshi.adapter(MemberProfileResponse::class.java, emptySet(), "memberTier")

  private val rewardsGoalPointsAdapter: JsonAdapter<RewardsGoalTrackerResponse> =
      moshi.adapter(RewardsGoalTrackerResponse::class.java, emptySet(), "rewardsGoalPoints")

  @Volatile
  private var cachedConstructor: Constructor<Account>? = null

  /**
   * Reads one JSON object; a name that appears twice keeps its last value, since each case simply
   * reassigns its local.
   */
  override fun fromJson(reader: JsonReader): Account {
    var ssoId: String? = null
    var info: UserInfo? = null
    var solleBex: SolleBex? = null
    var familyFriends: List<FamilyFriends>? = null
    var addresses: List<Address>? = null
    var bigPays: List<BriraZo>? = null
    var boardingPasses: List<BoardingPass>? = null
    var contactInformation: ContactInformation? = null
    var credits: List<Credit>? = null
    var creditBalance: CreditAccountBalanceResponse? = null
    var lifeProfile: LifeProfile? = null
    var menu: Menus? = null
    var recentStickers: List<Sticker>? = null
    var memberTier: MemberProfileResponse? = null
    var rewardsGoalPoints: RewardsGoalTrackerResponse? = null
    // Bit 0 stands for ssoId, the only property tracked here. The mask starts as -1 with all bits
    // set, and reading ssoId clears bit 0, giving -1 and ~1 = -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        0 -> {
          ssoId = ssoIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoId", "ssoId", reader)
          // Clear bit 0: ssoId was present, so its default must not be applied.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // An explicit JSON null for a property throws at once through unexpectedNull; only a
          // property that is entirely absent reaches the missingProperty checks further down.
          info = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
        }
        2 -> {
          solleBex = solleBexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solleBex",
              "solleBex", reader)
        }
        3 -> {
          familyFriends = familyFriendsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("familyFriends",
              "familyFriends", reader)
        }
        4 -> {
          addresses = addressesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addresses", "addresses",
              reader)
        }
        5 -> {
          bigPays = bigPaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigPays", "bigPays", reader)
        }
        6 -> {
          boardingPasses = boardingPassesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardingPasses",
              "boardingPasses", reader)
        }
        7 -> {
          contactInformation = contactInformationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactInformation",
              "contactInformation", reader)
        }
        8 -> {
          credits = creditsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credits", "credits", reader)
        }
        9 -> {
          creditBalance = creditBalanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditBalance",
              "creditBalance", reader)
        }
        10 -> {
          lifeProfile = lifeProfileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lifeProfile",
              "lifeProfile", reader)
        }
        11 -> {
          menu = menuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menu", "menu", reader)
        }
        12 -> {
          recentStickers = recentStickersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recentStickers",
              "recentStickers", reader)
        }
        13 -> {
          memberTier = memberTierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberTier",
              "memberTier", reader)
        }
        14 -> {
          rewardsGoalPoints = rewardsGoalPointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardsGoalPoints",
              "rewardsGoalPoints", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the next
          // hasNext and selectName start at the following name.
          reader.skipValue()
        }
      }
    }
    // Fails if the reader is not at the end of the current object; this runs before any
    // missing-property check.
    reader.endObject()
    // The mask equals -2 only when ssoId was read, and that read only ever stores a non-null
    // value, so the cast cannot fail. The remaining properties are checked in argument order, so
    // the first absent one is the one reported.
    if (mask0 == (1 shl 0).inv()) {
      return Account(ssoId as String, info ?: throw Util.missingProperty("info", "info", reader),
          solleBex ?: throw Util.missingProperty("solleBex", "solleBex", reader),
          familyFriends ?: throw Util.missingProperty("familyFriends", "familyFriends", reader),
          addresses ?: throw Util.missingProperty("addresses", "addresses", reader),
          bigPays ?: throw Util.missingProperty("bigPays", "bigPays", reader),
          boardingPasses ?: throw Util.missingProperty("boardingPasses", "boardingPasses",
              reader),
          contactInformation ?: throw Util.missingProperty("contactInformation",
              "contactInformation", reader),
          credits ?: throw Util.missingProperty("credits", "credits", reader),
          creditBalance ?: throw Util.missingProperty("creditBalance", "creditBalance",
              reader),
          lifeProfile ?: throw Util.missingProperty("lifeProfile", "lifeProfile", reader),
          menu ?: throw Util.missingProperty("menu", "menu", reader),
          recentStickers ?: throw Util.missingProperty("recentStickers", "recentStickers",
              reader),
          memberTier ?: throw Util.missingProperty("memberTier", "memberTier", reader),
          rewardsGoalPoints ?: throw Util.missingProperty("rewardsGoalPoints",
              "rewardsGoalPoints", reader))
    }
    // Reached only when ssoId was absent and mask0 is still -1. The extra Int and marker
    // parameters select the Kotlin defaults constructor, which uses the default for each parameter
    // whose mask bit is set. Every list parameter is looked up as raw List because generic types
    // are erased at runtime.
    val localConstructor: Constructor<Account> = this.cachedConstructor ?:
        Account::class.java.getDeclaredConstructor(String::class.java, UserInfo::class.java,
            SolleBex::class.java, List::class.java, List::class.java, List::class.java,
            List::class.java, ContactInformation::class.java, List::class.java,
            CreditAccountBalanceResponse::class.java, LifeProfile::class.java, Menus::class.java,
            List::class.java, MemberProfileResponse::class.java,
            RewardsGoalTrackerResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it
            }
    // Every property except ssoId is still required on this path, and each is checked in
    // declaration order before the constructor runs.
    val localInfo = info ?: throw Util.missingProperty("info", "info", reader)

    val localSolleBex = solleBex ?: throw Util.missingProperty("solleBex", "solleBex", reader)

    val localFamilyFriends = familyFriends ?: throw Util.missingProperty("familyFriends","familyFriends", reader)

    val localAddresses = addresses ?: throw Util.missingProperty("addresses", "addresses", reader)

    val localBigPays = bigPays ?: throw Util.missingProperty("bigPays", "bigPays", reader)

    val localBoardingPasses = boardingPasses ?: throw Util.missingProperty("boardingPasses", "boardingPasses",
        reader)

    val localContactInformation = contactInformation ?: throw Util.missingProperty("contactInformation",
        "contactInformation", reader)

    val localCredits = credits ?: throw Util.missingProperty("credits", "credits", reader)

    val localCreditBalance = creditBalance ?: throw Util.missingProperty("creditBalance", "creditBalance",
        reader)

    val localLifeProfile = lifeProfile ?: throw Util.missingProperty("lifeProfile", "lifeProfile", reader)

    val localMenu = menu ?: throw Util.missingProperty("menu", "menu", reader)

    val localRecentStickers = recentStickers ?: throw Util.missingProperty("recentStickers", "recentStickers",
        reader)

    val localMemberTier = memberTier ?: throw Util.missingProperty("memberTier", "memberTier", reader)

    val localRewardsGoalPoints = rewardsGoalPoints ?: throw Util.missingProperty("rewardsGoalPoints",
        "rewardsGoalPoints", reader)

    // ssoId is null here, and its set bit in mask0 makes the constructor replace it with the
    // default; the final null fills the marker slot. Any exception thrown inside Account's
    // constructor arrives wrapped in InvocationTargetException.
    return localConstructor.newInstance(ssoId, localInfo, localSolleBex, localFamilyFriends,
        localAddresses, localBigPays, localBoardingPasses, localContactInformation, localCredits,
        localCreditBalance, localLifeProfile, localMenu, localRecentStickers, localMemberTier,
        localRewardsGoalPoints, mask0, null)
  }

  /**
   * Writes every property unconditionally, in the same order as the options list, so the output
   * always contains all fifteen names.
   */
  override fun toJson(writer: JsonWriter, value_: Account?) {
    if (value_ == null) {
      // A null Account is rejected outright; callers that need null handling wrap this adapter
      // with nullSafe(), as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssoId")
    ssoIdAdapter.toJson(writer, value_.ssoId)
    writer.name("info")
    infoAdapter.toJson(writer, value_.info)
    writer.name("solleBex")
    solleBexAdapter.toJson(writer, value_.solleBex)
    writer.name("familyFriends")
    familyFriendsAdapter.toJson(writer, value_.familyFriends)
    writer.name("addresses")
    addressesAdapter.toJson(writer, value_.addresses)
    writer.name("bigPays")
    bigPaysAdapter.toJson(writer, value_.bigPays)
    writer.name("boardingPasses")
    boardingPassesAdapter.toJson(writer, value_.boardingPasses)
    writer.name("contactInformation")
    contactInformationAdapter.toJson(writer, value_.contactInformation)
    writer.name("credits")
    creditsAdapter.toJson(writer, value_.credits)
    writer.name("creditBalance")
    creditBalanceAdapter.toJson(writer, value_.creditBalance)
    writer.name("lifeProfile")
    lifeProfileAdapter.toJson(writer, value_.lifeProfile)
    writer.name("menu")
    menuAdapter.toJson(writer, value_.menu)
    writer.name("recentStickers")
    recentStickersAdapter.toJson(writer, value_.recentStickers)
    writer.name("memberTier")
    memberTierAdapter.toJson(writer, value_.memberTier)
    writer.name("rewardsGoalPoints")
    rewardsGoalPointsAdapter.toJson(writer, value_.rewardsGoalPoints)
    writer.endObject()
  }

  /**
   * The capacity 29 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * "Account" is 7, and ")" is 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Account").append(')') }
}
