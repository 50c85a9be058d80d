/*
 * Builds navigation requests for androidx Navigation: each one pairs a fixed action resource id
 * with a Bundle of arguments and is returned as a NavDirections. Callers go through the
 * companion's factory functions, which return either one of the nested argument-carrying classes
 * or an ActionOnlyNavDirections for actions that take no arguments. Each nested class keeps its
 * arguments as immutable properties, copies them into a new Bundle under string keys whenever
 * arguments is read, and defines value equality, hashing and a readable toString over the same
 * fields. No state is shared between instances.
 */
package com.lannotix.mobile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor on an abstract class means no instance can ever exist, so the type only
 * groups the nested classes and the companion factories.
 */
abstract class NavGraphMoveDirections private constructor() {
  /**
   * Carries seven check-in arguments; the nullable strings may be null, and the two Booleans and
   * the Int always have a value because they are non-null primitives.
   */
  class ActionGlobalNavBottomCheckInV2(
    public val firstName: String?,
    public val lastName: String?,
    public val pnr: String?,
    public val fromAccount: Boolean,
    public val selectedJourneyIdx: Int,
    public val fromAutoCheckin: Boolean,
    public val emailOfActor: String?
  ) : NavDirections {
    /**
     * Each class has exactly one action id, fixed at construction and not part of equals or
     * hashCode, since it is the same for every instance of the class.
     */
    public override val actionId: Int = R.id.action_global_nav_bottom_check_in_v2

    /**
     * A new Bundle is built on every read, so a caller that changes the returned Bundle does not
     * affect later reads or this object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key strings are the only link to whoever reads this Bundle, so renaming one here
        // without changing the reader makes that value impossible to find. A null string is still
        // stored, as a key mapped to null.
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        result.putString("pnr", this.pnr)
        result.putBoolean("fromAccount", this.fromAccount)
        // No range check is made, so a negative or out-of-range index is passed through unchanged.
        result.putInt("selectedJourneyIdx", this.selectedJourneyIdx)
        result.putBoolean("fromAutoCheckin", this.fromAutoCheckin)
        result.putString("emailOfActor", this.emailOfActor)
        return result
      }

    /**
     * Two instances are equal only when all seven fields match; string fields compare by content,
     * so two null values count as equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The exact runtime class must match, which also makes instances of different action classes
      // unequal even when their fields are identical.
      if (other == null || this::class != other::class) return false

      // The cast cannot fail here because the class check above has already returned false for any
      // other type.
      other as ActionGlobalNavBottomCheckInV2

      if (this.firstName != other.firstName) return false
      if (this.lastName != other.lastName) return false
      if (this.pnr != other.pnr) return false
      if (this.fromAccount != other.fromAccount) return false
      if (this.selectedJourneyIdx != other.selectedJourneyIdx) return false
      if (this.fromAutoCheckin != other.fromAutoCheckin) return false
      if (this.emailOfActor != other.emailOfActor) return false

      return true
    }

    /**
     * Combines the fields in declaration order with the usual multiply-by-31 scheme, with a null
     * string adding 0, so equal objects always hash equally. The Int arithmetic can overflow and
     * wraps silently, which is harmless for hashing.
     */
    public override fun hashCode(): Int {
      var result = firstName?.hashCode() ?: 0
      result = result * 31 + (lastName?.hashCode() ?: 0)
      result = result * 31 + (pnr?.hashCode() ?: 0)
      // Boolean.hashCode on the JVM gives 1231 for true and 1237 for false, so the flag changes
      // the hash even when every string is null.
      result = result * 31 + fromAccount.hashCode()
      result = result * 31 + selectedJourneyIdx.hashCode()
      result = result * 31 + fromAutoCheckin.hashCode()
      result = result * 31 + (emailOfActor?.hashCode() ?: 0)
      return result
    }

    /**
     * Prints every field, nulls as "null", in constructor order.
     */
    public override fun toString(): String =
        "ActionGlobalNavBottomCheckInV2(firstName=$firstName, lastName=$lastName, pnr=$pnr, fromAccount=$fromAccount, selectedJourneyIdx=$selectedJourneyIdx, fromAutoCheckin=$fromAutoCheckin, emailOfActor=$emailOfActor)"
  }

  /**
   * Holds one nullable string; null is a valid value and is stored under its key as null.
   */
  class ActionGlobalNavBottomHomeRecommendation(
    public val initialRecommendationType: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_nav_bottom_home_recommendation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("initialRecommendationType", this.initialRecommendationType)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionGlobalNavBottomHomeRecommendation

      if (this.initialRecommendationType != other.initialRecommendationType) return false

      return true
    }

    /**
     * With a single field the hash is just that field's hash, or 0 when it is null.
     */
    public override fun hashCode(): Int {
      var result = initialRecommendationType?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String =
        "ActionGlobalNavBottomHomeRecommendation(initialRecommendationType=$initialRecommendationType)"
  }

  /**
   * All six arguments are strings, tabIndex included, so any numeric meaning has to be parsed by
   * whoever reads the Bundle.
   */
  class ActionGlobalNavBottomMainChatV3(
    public val tabIndex: String?,
    public val channelId: String?,
    public val comingFrom: String?,
    public val additionalView: String?,
    public val gameName: String?,
    public val gameId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_nav_bottom_main_chat_v3

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tabIndex", this.tabIndex)
        result.putString("channelId", this.channelId)
        result.putString("comingFrom", this.comingFrom)
        result.putString("additionalView", this.additionalView)
        result.putString("gameName", this.gameName)
        result.putString("gameId", this.gameId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionGlobalNavBottomMainChatV3

      if (this.tabIndex != other.tabIndex) return false
      if (this.channelId != other.channelId) return false
      if (this.comingFrom != other.comingFrom) return false
      if (this.additionalView != other.additionalView) return false
      if (this.gameName != other.gameName) return false
      if (this.gameId != other.gameId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = tabIndex?.hashCode() ?: 0
      result = result * 31 + (channelId?.hashCode() ?: 0)
      result = result * 31 + (comingFrom?.hashCode() ?: 0)
      result = result * 31 + (additionalView?.hashCode() ?: 0)
      result = result * 31 + (gameName?.hashCode() ?: 0)
      result = result * 31 + (gameId?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionGlobalNavBottomMainChatV3(tabIndex=$tabIndex, channelId=$channelId, comingFrom=$comingFrom, additionalView=$additionalView, gameName=$gameName, gameId=$gameId)"
  }

  /**
   * Same six fields and Bundle keys as ActionGlobalNavBottomMainChatV3; only the action id
   * differs, and because equals checks the class, an instance of one never equals an instance of
   * the other.
   */
  class ActionGlobalNavBottomMessagesSendBird(
    public val tabIndex: String?,
    public val channelId: String?,
    public val comingFrom: String?,
    public val additionalView: String?,
    public val gameName: String?,
    public val gameId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_nav_bottom_messages_send_bird

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tabIndex", this.tabIndex)
        result.putString("channelId", this.channelId)
        result.putString("comingFrom", this.comingFrom)
        result.putString("additionalView", this.additionalView)
        result.putString("gameName", this.gameName)
        result.putString("gameId", this.gameId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionGlobalNavBottomMessagesSendBird

      if (this.tabIndex != other.tabIndex) return false
      if (this.channelId != other.channelId) return false
      if (this.comingFrom != other.comingFrom) return false
      if (this.additionalView != other.additionalView) return false
      if (this.gameName != other.gameName) return false
      if (this.gameId != other.gameId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = tabIndex?.hashCode() ?: 0
      result = result * 31 + (channelId?.hashCode() ?: 0)
      result = result * 31 + (comingFrom?.hashCode() ?: 0)
      result = result * 31 + (additionalView?.hashCode() ?: 0)
      result = result * 31 + (gameName?.hashCode() ?: 0)
      result = result * 31 + (gameId?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionGlobalNavBottomMessagesSendBird(tabIndex=$tabIndex, channelId=$channelId, comingFrom=$comingFrom, additionalView=$additionalView, gameName=$gameName, gameId=$gameId)"
  }

  /**
   * Combines a nullable string with an Int position.
   */
  class ActionGlobalNavBottomMyBookings(
    public val index: String?,
    public val tabPosition: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_nav_bottom_my_bookings

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("index", this.index)
        result.putInt("tabPosition", this.tabPosition)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionGlobalNavBottomMyBookings

      if (this.index != other.index) return false
      if (this.tabPosition != other.tabPosition) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = index?.hashCode() ?: 0
      // Worked example: index null and tabPosition 2 give 0 * 31 + 2 = 2.
      result = result * 31 + tabPosition.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionGlobalNavBottomMyBookings(index=$index, tabPosition=$tabPosition)"
  }

  /**
   * Holds one flag; it is always written to the Bundle, so the key is present even when the value
   * is false.
   */
  class ActionGlobalNavBottomMyOrdersV2(
    public val isFromAccounts: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_nav_bottom_my_ordersV2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromAccounts", this.isFromAccounts)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionGlobalNavBottomMyOrdersV2

      if (this.isFromAccounts != other.isFromAccounts) return false

      return true
    }

    public override fun hashCode(): Int {
      // Because of Boolean.hashCode this is 1231 for true and 1237 for false.
      var result = isFromAccounts.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionGlobalNavBottomMyOrdersV2(isFromAccounts=$isFromAccounts)"
  }

  /**
   * Holds one nullable string, stored under the same "additionalView" key that the chat classes
   * use.
   */
  class ActionGlobalNavBottomNewAccountMenu(
    public val additionalView: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_nav_bottom_new_account_menu

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("additionalView", this.additionalView)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionGlobalNavBottomNewAccountMenu

      if (this.additionalView != other.additionalView) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = additionalView?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String =
        "ActionGlobalNavBottomNewAccountMenu(additionalView=$additionalView)"
  }

  /**
   * Has the same fields and Bundle keys as ActionGlobalNavBottomCheckInV2, but emailOfActor comes
   * before fromAutoCheckin in the constructor. The Bundle contents are therefore identical in key
   * and value for the same inputs, and only the action id tells the two apart.
   */
  class ActionNavBottomHomeToNavBottomCheckInV2(
    public val firstName: String?,
    public val lastName: String?,
    public val pnr: String?,
    public val fromAccount: Boolean,
    public val selectedJourneyIdx: Int,
    public val emailOfActor: String?,
    public val fromAutoCheckin: Boolean
  ) : NavDirections {
    /**
     * A different action id from the global check-in action, so the two classes navigate through
     * different actions even with the same arguments.
     */
    public override val actionId: Int =
        R.id.action_nav_bottom_home_to_nav_bottom_check_in_v2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        result.putString("pnr", this.pnr)
        result.putBoolean("fromAccount", this.fromAccount)
        result.putInt("selectedJourneyIdx", this.selectedJourneyIdx)
        result.putString("emailOfActor", this.emailOfActor)
        result.putBoolean("fromAutoCheckin", this.fromAutoCheckin)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionNavBottomHomeToNavBottomCheckInV2

      if (this.firstName != other.firstName) return false
      if (this.lastName != other.lastName) return false
      if (this.pnr != other.pnr) return false
      if (this.fromAccount != other.fromAccount) return false
      if (this.selectedJourneyIdx != other.selectedJourneyIdx) return false
      if (this.emailOfActor != other.emailOfActor) return false
      if (this.fromAutoCheckin != other.fromAutoCheckin) return false

      return true
    }

    /**
     * The field order here differs from the global class, so equal argument values give different
     * hashes in the two classes; they are never equal anyway.
     */
    public override fun hashCode(): Int {
      var result = firstName?.hashCode() ?: 0
      result = result * 31 + (lastName?.hashCode() ?: 0)
      result = result * 31 + (pnr?.hashCode() ?: 0)
      result = result * 31 + fromAccount.hashCode()
      result = result * 31 + selectedJourneyIdx.hashCode()
      result = result * 31 + (emailOfActor?.hashCode() ?: 0)
      result = result * 31 + fromAutoCheckin.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionNavBottomHomeToNavBottomCheckInV2(firstName=$firstName, lastName=$lastName, pnr=$pnr, fromAccount=$fromAccount, selectedJourneyIdx=$selectedJourneyIdx, emailOfActor=$emailOfActor, fromAutoCheckin=$fromAutoCheckin)"
  }

  /**
   * Factory functions are the entry points; each one forwards its parameters in order to the
   * matching constructor or wraps a bare action id.
   */
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the id and an empty Bundle, so this action passes no
     * arguments.
     */
    public fun actionGlobalWallet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_wallet)

    public fun actionGlobalNavBottomHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_nav_bottom_home)

    /**
     * The argument has no default, so callers must pass a value, null included.
     */
    public fun actionGlobalNavBottomHomeRecommendation(initialRecommendationType: String?): NavDirections =
        ActionGlobalNavBottomHomeRecommendation(initialRecommendationType)

    /**
     * Unlike the SendBird factory, none of these six parameters has a default, so every call must
     * pass all six, using null where there is no value.
     */
    public fun actionGlobalNavBottomMainChatV3(
      tabIndex: String?,
      channelId: String?,
      comingFrom: String?,
      additionalView: String?,
      gameName: String?,
      gameId: String?
    ): NavDirections = ActionGlobalNavBottomMainChatV3(tabIndex, channelId, comingFrom, additionalView,
        gameName, gameId)

    /**
     * Every parameter defaults to null; calling it with no arguments still yields a Bundle with
     * all six keys present and mapped to null.
     */
    public fun actionGlobalNavBottomMessagesSendBird(
      tabIndex: String? = null,
      channelId: String? = null,
      comingFrom: String? = null,
      additionalView: String? = null,
      gameName: String? = null,
      gameId: String? = null
    ): NavDirections = ActionGlobalNavBottomMessagesSendBird(tabIndex, channelId, comingFrom,
        additionalView, gameName, gameId)

    /**
     * Takes no arguments, unlike actionGlobalNavBottomMyOrdersV2, which always passes a flag.
     */
    public fun actionGlobalNavBottomMyOrders(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_nav_bottom_my_orders)

    /**
     * Parameter order follows the class, with fromAutoCheckin before emailOfActor, which is the
     * reverse of actionNavBottomHomeToNavBottomCheckInV2.
     */
    public fun actionGlobalNavBottomCheckInV2(
      firstName: String?,
      lastName: String?,
      pnr: String?,
      fromAccount: Boolean,
      selectedJourneyIdx: Int,
      fromAutoCheckin: Boolean,
      emailOfActor: String?
    ): NavDirections = ActionGlobalNavBottomCheckInV2(firstName, lastName, pnr, fromAccount,
        selectedJourneyIdx, fromAutoCheckin, emailOfActor)

    /**
     * Worked example: calling with no arguments gives index "startingTab" and tabPosition 0 in the
     * Bundle. Passing null for index explicitly stores null, not the default string.
     */
    public fun actionGlobalNavBottomMyBookings(index: String? = "startingTab", tabPosition: Int =
        0): NavDirections = ActionGlobalNavBottomMyBookings(index, tabPosition)

    /**
     * Defaults to false, so the flag always has a value in the Bundle.
     */
    public fun actionGlobalNavBottomMyOrdersV2(isFromAccounts: Boolean = false): NavDirections =
        ActionGlobalNavBottomMyOrdersV2(isFromAccounts)

    /**
     * No default, so the caller decides between a string and null.
     */
    public fun actionGlobalNavBottomNewAccountMenu(additionalView: String?): NavDirections =
        ActionGlobalNavBottomNewAccountMenu(additionalView)

    /**
     * The two home-to-orders actions differ only in action id; neither passes arguments.
     */
    public fun actionNavBottomHomeToNavBottomMyOrders(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_bottom_home_to_nav_bottom_my_orders)

    public fun actionNavBottomHomeToNavBottomMyOrdersV2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_bottom_home_to_nav_bottom_my_ordersV2)

    /**
     * Here emailOfActor comes before fromAutoCheckin, the opposite of the global factory; their
     * types differ, so a positional mix-up between the two fails to compile rather than swapping
     * values.
     */
    public fun actionNavBottomHomeToNavBottomCheckInV2(
      firstName: String?,
      lastName: String?,
      pnr: String?,
      fromAccount: Boolean,
      selectedJourneyIdx: Int,
      emailOfActor: String?,
      fromAutoCheckin: Boolean
    ): NavDirections = ActionNavBottomHomeToNavBottomCheckInV2(firstName, lastName, pnr, fromAccount,
        selectedJourneyIdx, emailOfActor, fromAutoCheckin)
  }
}
