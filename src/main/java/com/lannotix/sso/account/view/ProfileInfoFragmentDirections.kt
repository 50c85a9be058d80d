/*
 * Describes the navigation action from the account screen into the SSO graph and packs its four
 * values into a Bundle under the keys the destination reads. The companion factory fills in
 * defaults and returns the data class, whose arguments getter builds a new Bundle on every read.
 */
package com.lannotix.sso.account.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.mobile.R
import com.lannotix.sso.otp.OtpModel
import java.io.Serializable

public abstract class ProfileInfoFragmentDirections private constructor() {
  public data class ActionAccountFragmentToNavGraphSso(
    public val startDestinationSignUp: Boolean,
    public val otpModel: OtpModel?,
    public val comingFrom: String?,
    public val otpRateLimit: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accountFragment_to_nav_graph_sso

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("startDestinationSignUp", this.startDestinationSignUp)
        // OtpModel is written as a Parcelable when its class implements Parcelable, otherwise as a
        // Serializable; if it implements neither, no otpModel entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putParcelable("otpModel", this.otpModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putSerializable("otpModel", this.otpModel as Serializable?)
        }

        // The key is coming_from, not the property name, so the receiving side must read it under
        // this key.
        result.putString("coming_from", this.comingFrom)
        result.putInt("otpRateLimit", this.otpRateLimit)
        return result
      }
  }

  public companion object {
    public fun actionAccountFragmentToNavGraphSso(
      startDestinationSignUp: Boolean = false,
      otpModel: OtpModel? = null,
      comingFrom: String? = null,
      otpRateLimit: Int = 0,
    ): NavDirections = ActionAccountFragmentToNavGraphSso(
          startDestinationSignUp, otpModel, comingFrom, otpRateLimit)
  }
}
