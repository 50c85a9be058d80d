/*
 * Describes the navigation action from the redeem-pass screen to the activate-pass screen and
 * packs its arguments into a Bundle. The companion factory wraps the three values in a data class
 * whose actionId names the action resource. Each read of arguments builds a new Bundle. It writes
 * the pass and widget under the same keys RedeemPassFragmentArgs reads, plus a Boolean edit flag.
 */
package com.lannotix.teltezo.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.teltezo.R
import com.lannotix.teltezo.model.LobWidgetResponse
import com.lannotix.teltezo.model.PassesForUserResponse
import java.io.Serializable

/**
 * The constructor is private and the class is abstract, so only the nested action class and the
 * companion factory are used.
 */
public abstract class RedeemPassFragmentDirections private constructor() {
  public data class ActionRedeemPassFragmentToActivatePassFragment(
    public val extraActivePass: PassesForUserResponse,
    public val extraLobWidget: LobWidgetResponse,
    public val extraNeedEdit: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_redeemPassFragment_to_activatePassFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is written with
        // putParcelable. The test uses only the declared class, so the same branch is taken on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(PassesForUserResponse::class.java)) {
          result.putParcelable("extra_activePass", this.extraActivePass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassesForUserResponse::class.java)) {
          result.putSerializable("extra_activePass", this.extraActivePass as Serializable)
        } else {
          throw UnsupportedOperationException(PassesForUserResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(LobWidgetResponse::class.java)) {
          result.putParcelable("extra_lob_widget", this.extraLobWidget as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LobWidgetResponse::class.java)) {
          result.putSerializable("extra_lob_widget", this.extraLobWidget as Serializable)
        } else {
          throw UnsupportedOperationException(LobWidgetResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is primitive, so it has no null case and no type check, unlike the two object
        // arguments.
        result.putBoolean("extra_need_edit", this.extraNeedEdit)
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, so callers see only actionId and arguments, not the
     * data-class fields.
     */
    public fun actionRedeemPassFragmentToActivatePassFragment(
      extraActivePass: PassesForUserResponse,
      extraLobWidget: LobWidgetResponse,
      extraNeedEdit: Boolean,
    ): NavDirections =
        ActionRedeemPassFragmentToActivatePassFragment(extraActivePass, extraLobWidget, extraNeedEdit)
  }
}
