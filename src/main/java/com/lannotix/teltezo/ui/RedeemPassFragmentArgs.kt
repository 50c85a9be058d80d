/*
 * Rebuilds the redeem-pass screen's three required navigation arguments from a Bundle, and fails
 * instead of returning partial data. fromBundle reads the user name, then the active pass, then
 * the LOB widget. It rejects each one if its key is missing or if the key holds null. The first
 * failure throws IllegalArgumentException, so later keys are never read. The keys must match the
 * ones the sender wrote, including the mixed-case "extra_activePass".
 */
package com.lannotix.teltezo.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.compose.ComposeBundleHelpers
import com.lannotix.teltezo.model.LobWidgetResponse
import com.lannotix.teltezo.model.PassesForUserResponse
import java.io.Serializable

/**
 * All three properties are non-null, which fromBundle enforces before it calls this constructor
 * with them in this order.
 */
public data class RedeemPassFragmentArgs(
  public val extraUserName: String,
  public val extraActivePass: PassesForUserResponse,
  public val extraLobWidget: LobWidgetResponse,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RedeemPassFragmentArgs {
      // Declared nullable because the Bundle getter may return null; the checks below narrow it to
      // String before it is used.
      val __extraUserName : String?
      if (ComposeBundleHelpers.hasBundleKey(bundle, RedeemPassFragmentArgs::class.java, "extra_user_name")) {
        __extraUserName = bundle.getString("extra_user_name")
        // A key that is present but holds null is an error in its own right, separate from the
        // missing-key case below.
        if (__extraUserName == null) {
          throw IllegalArgumentException("Argument \"extra_user_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"extra_user_name\" is missing and does not have an android:defaultValue")
      }
      val __extraActivePass : PassesForUserResponse?
      if (bundle.containsKey("extra_activePass")) {
        // This checks the declared class, not the stored object, so the same branch runs on every
        // call. A stored value of another type fails the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(PassesForUserResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(PassesForUserResponse::class.java)) {
          __extraActivePass = bundle.get("extra_activePass") as PassesForUserResponse?
        } else {
          throw UnsupportedOperationException(PassesForUserResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__extraActivePass == null) {
          throw IllegalArgumentException("Argument \"extra_activePass\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"extra_activePass\" is missing and does not have an android:defaultValue")
      }
      val __extraLobWidget : LobWidgetResponse?
      if (bundle.containsKey("extra_lob_widget")) {
        if (Parcelable::class.java.isAssignableFrom(LobWidgetResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(LobWidgetResponse::class.java)) {
          __extraLobWidget = bundle.get("extra_lob_widget") as LobWidgetResponse?
        } else {
          throw UnsupportedOperationException(LobWidgetResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__extraLobWidget == null) {
          throw IllegalArgumentException("Argument \"extra_lob_widget\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"extra_lob_widget\" is missing and does not have an android:defaultValue")
      }
      return RedeemPassFragmentArgs(__extraUserName, __extraActivePass, __extraLobWidget)
    }
  }
}
