/*
 * Builds the navigation actions that leave the boarding pass screen. Callers get each action from
 * a companion factory, and the navigator reads its actionId and arguments to perform the
 * transition. Each action holds its arguments as properties and copies them into a Bundle under
 * keys matching the property names. equals and hashCode cover every argument, so two actions with
 * the same values compare equal.
 */
package com.lannotix.postbooking.boardingPass.boardingpass

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.postbooking.R
import java.io.Serializable

/**
 * The private constructor makes the companion factories the only way to reach these actions.
 */
class BoardingPassFragmentV2Directions private constructor() {
  companion object {
    fun actionBoardingPassToBagTagQR(
      gate: String?,
      bagDropCloseTime: String?,
      gateCloseTime: String?,
      qrCodeUrl: String?,
      qrCodeImageBase64: String?
    ): NavDirections =
        ActionBoardingPassToBagTagQR(gate, bagDropCloseTime, gateCloseTime, qrCodeUrl,
            qrCodeImageBase64)

    fun actionBoardingPassToShare(model: MoreActionModel): NavDirections =
        ActionBoardingPassToShare(model)

    fun actionBoardingPassMoreInfo(title: String, desc: String): NavDirections =
        ActionBoardingPassMoreInfo(title, desc)
  }

  class ActionBoardingPassToBagTagQR(
    val gate: String?,
    val bagDropCloseTime: String?,
    val gateCloseTime: String?,
    val qrCodeUrl: String?,
    val qrCodeImageBase64: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.actionBoardingPassToBagTagQR

    /**
     * A fresh Bundle is built on every read, and a null value is stored under its key, so on the
     * receiving side getString gives null whether the key was set to null or never set.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("gate", this.gate)
      result.putString("bagDropCloseTime", this.bagDropCloseTime)
      result.putString("gateCloseTime", this.gateCloseTime)
      result.putString("qrCodeUrl", this.qrCodeUrl)
      result.putString("qrCodeImageBase64", this.qrCodeImageBase64)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBoardingPassToBagTagQR) return false
      if (gate != other.gate) return false
      if (bagDropCloseTime != other.bagDropCloseTime) return false
      if (gateCloseTime != other.gateCloseTime) return false
      if (qrCodeUrl != other.qrCodeUrl) return false
      if (qrCodeImageBase64 != other.qrCodeImageBase64) return false
      return true
    }

    /**
     * Combines each property's hash with the 31 multiplier and treats null as 0, so the result
     * agrees with equals.
     */
    override fun hashCode(): Int {
      var result = gate?.hashCode() ?: 0
      result = 31 * result + (bagDropCloseTime?.hashCode() ?: 0)
      result = 31 * result + (gateCloseTime?.hashCode() ?: 0)
      result = 31 * result + (qrCodeUrl?.hashCode() ?: 0)
      result = 31 * result + (qrCodeImageBase64?.hashCode() ?: 0)
      return result
    }

    /**
     * The Base64 image string is printed in full, so this text can be very long.
     */
    override fun toString(): String = "ActionBoardingPassToBagTagQR(gate=$gate, bagDropCloseTime=$bagDropCloseTime," +
        " gateCloseTime=$gateCloseTime, qrCodeUrl=$qrCodeUrl, qrCodeImageBase64=$qrCodeImageBase64)"
  }

  class ActionBoardingPassToShare(
    val model: MoreActionModel
  ) : NavDirections {
    override val actionId: Int get() = R.id.actionBoardingPassToShare

    override val arguments: Bundle get() {
      val result = Bundle()
      // Picks the Bundle method from MoreActionModel's declared class at runtime, and Parcelable
      // wins over Serializable. A class that is neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
        result.putParcelable("model", this.model as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
        result.putSerializable("model", this.model as Serializable)
      } else {
        throw UnsupportedOperationException(MoreActionModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBoardingPassToShare) return false
      if (model != other.model) return false
      return true
    }

    /**
     * Uses only the model's hash, matching equals, which compares only the model.
     */
    override fun hashCode(): Int {
      var result = model.hashCode()
      return result
    }

    override fun toString(): String = "ActionBoardingPassToShare(model=$model)"
  }

  class ActionBoardingPassMoreInfo(
    val title: String,
    val desc: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.actionBoardingPassMoreInfo

    /**
     * Both values are non-null, so the receiver always finds a string under each key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("desc", this.desc)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBoardingPassMoreInfo) return false
      if (title != other.title) return false
      if (desc != other.desc) return false
      return true
    }

    /**
     * Same 31-based combination as the other actions, taking title first and then desc.
     */
    override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + desc.hashCode()
      return result
    }

    override fun toString(): String = "ActionBoardingPassMoreInfo(title=$title, desc=$desc)"
  }
}
