/*
 * Builds navigation requests that leave the onboarding screen, either for the home screen or for
 * the plan listing screen. The companion functions are the entry points. The home action carries
 * no arguments. The two plan-listing functions wrap a pass id and a flag in objects that supply an
 * action id and an argument Bundle. The two plan-listing classes hold the same data and differ
 * only in which action id they report, so a caller picks the route by picking the function.
 */
package com.lannotix.teltezo.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.teltezo.R

abstract class TelteZoOnboardingFragmentDirections private constructor() {
  public companion object {
    public fun actionTelteZoOnboardingFragmentToTelteZoHomeFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_TelteZoOnboardingFragment_to_TelteZoHomeFragment)

    /**
     * Both arguments have defaults, so calling with none gives an empty passId and a false flag.
     */
    public fun actionToTelteZoPlanListingFragment(passId: String = "",
        displayPurchasablePass: Boolean = false): NavDirections =
        ActionToTelteZoPlanListingFragment(passId, displayPurchasablePass)

    public fun actionToTelteZoPlanListingFragmentFromDeeplink(passId: String = "",
        displayPurchasablePass: Boolean = false): NavDirections =
        ActionToTelteZoPlanListingFragmentFromDeeplink(passId, displayPurchasablePass)
  }

  public class ActionToTelteZoPlanListingFragment(
    public val passId: String,
    public val displayPurchasablePass: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_telteZoPlanListingFragment

    /**
     * A new Bundle is built on every read, so changing a returned bundle does not affect later
     * reads or this object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("passId", this.passId)
        result.putBoolean("displayPurchasablePass", this.displayPurchasablePass)
        return result
      }

    /**
     * Two instances are equal when passId and the flag both match; an instance of the deeplink
     * class never equals one of this class, even with the same values.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToTelteZoPlanListingFragment) return false

      if (passId != other.passId) return false

      return displayPurchasablePass == other.displayPurchasablePass
    }

    /**
     * This is consistent with equals; for example, passId "" hashes to 0 and false hashes to 1237,
     * giving 31 * 0 + 1237 = 1237.
     */
    public override fun hashCode(): Int {
      var result = passId.hashCode()
      result = 31 * result + displayPurchasablePass.hashCode()
      return result
    }

    public override fun toString(): String = buildString {
      append("ActionToTelteZoPlanListingFragment(")
      append("passId=")
      append(passId)
      append(", ")
      append("displayPurchasablePass=")
      append(displayPurchasablePass)
      append(")")
    }
  }

  /**
   * The fields, Bundle keys and equality rules match the class above; only actionId differs.
   */
  public class ActionToTelteZoPlanListingFragmentFromDeeplink(
    public val passId: String,
    public val displayPurchasablePass: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_to_telteZoPlanListingFragment_from_deeplink

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("passId", this.passId)
        result.putBoolean("displayPurchasablePass", this.displayPurchasablePass)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToTelteZoPlanListingFragmentFromDeeplink) return false

      if (passId != other.passId) return false

      return displayPurchasablePass == other.displayPurchasablePass
    }

    public override fun hashCode(): Int {
      var result = passId.hashCode()
      result = 31 * result + displayPurchasablePass.hashCode()
      return result
    }

    public override fun toString(): String = buildString {
      append("ActionToTelteZoPlanListingFragmentFromDeeplink(")
      append("passId=")
      append(passId)
      append(", ")
      append("displayPurchasablePass=")
      append(displayPurchasablePass)
      append(")")
    }
  }
}
