/*
 * Builds the navigation directions for one navigation graph, so fragments can navigate by calling
 * a factory function instead of building action ids and bundles by hand. The companion functions
 * return one of two kinds of direction. One is an ActionOnlyNavDirections that holds just an
 * action id. The other is one of the nested classes below, each pairing a fixed actionId with
 * constructor values that it writes into a new Bundle every time arguments is read. Each nested
 * class also has value-based equals, hashCode and toString, so two directions with the same values
 * compare equal.
 */
package com.lannotix.faces

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import java.io.Serializable

public class FacesGraphDirections private constructor() {
  public companion object {
    /**
     * Both flags default to false, so callers may pass neither; the four splash-to-step factories
     * share this signature and differ only in the destination class, and so in the action id.
     */
    public fun actionSplashFragmentToGuestPassportStepFragment(
      fromCamera: Boolean = false,
      scanAgain: Boolean = false,
    ): NavDirections = ActionSplashFragmentToGuestPassportStepFragment(fromCamera, scanAgain)

    public fun actionSplashFragmentToGuestSelfieStepFragment(
      fromCamera: Boolean = false,
      scanAgain: Boolean = false,
    ): NavDirections = ActionSplashFragmentToGuestSelfieStepFragment(fromCamera, scanAgain)

    public fun actionSplashFragmentToPassportStepFragment(
      fromCamera: Boolean = false,
      scanAgain: Boolean = false,
    ): NavDirections = ActionSplashFragmentToPassportStepFragment(fromCamera, scanAgain)

    public fun actionSplashFragmentToSelfieStepFragment(
      fromCamera: Boolean = false,
      scanAgain: Boolean = false,
    ): NavDirections = ActionSplashFragmentToSelfieStepFragment(fromCamera, scanAgain)

    public fun
        /**
         * The model is stored as given; it is only converted for the Bundle when arguments is
         * read, and that is also where an unsupported model type throws.
         */
        actionFacesToInAppFeedbackActionBottomSheet(model: InAppFeedbackWidget): NavDirections =
        ActionFacesToInAppFeedbackActionBottomSheet(model)

    /**
     * These four factories carry only the action id, so the destination gets no arguments from
     * this direction.
     */
    public fun actionSplashFragmentToGuestVerificationStepFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_splashFragment_to_guestVerificationStepFragment)

    public fun actionSplashFragmentToGuestVerifiedFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_splashFragment_to_guestVerifiedFragment)

    public fun actionSplashFragmentToVerificationStepFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_splashFragment_to_verificationStepFragment)

    public fun actionSplashFragmentToVerifiedFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_splashFragment_to_verifiedFragment)

    /**
     * Unlike the other factories, this action's name has no source fragment.
     */
    public fun actionToMoreActionBottomSheet(model: MoreActionModel): NavDirections =
        ActionToMoreActionBottomSheet(model)
  }

  /**
   * Holds the two flags passed to the guest passport step; the values are fixed at construction.
   */
  public class ActionSplashFragmentToGuestPassportStepFragment(
    public val fromCamera: Boolean,
    public val scanAgain: Boolean,
  ) : NavDirections {
    /**
     * Fixed for the class; the navigation controller resolves the destination from this id, not
     * from the flags.
     */
    public override val actionId: Int = R.id.action_splashFragment_to_guestPassportStepFragment

    /**
     * A fresh Bundle is built on every read, so changing a returned Bundle never affects later
     * reads; the keys must match the argument names the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Requires the exact same runtime class, so directions of two different classes holding the
      // same flags are never equal.
      if (other == null || this::class != other::class) return false

      other as ActionSplashFragmentToGuestPassportStepFragment

      if (fromCamera != other.fromCamera) return false
      if (scanAgain != other.scanAgain) return false

      return true
    }

    public override fun hashCode(): Int {
      // Combines the two Boolean hashes as 31 * first + second; for fromCamera=true and
      // scanAgain=false that is 31 * 1231 + 1237 = 39398.
      var result = fromCamera.hashCode()
      result = 31 * result + scanAgain.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionSplashFragmentToGuestPassportStepFragment(fromCamera=${this.fromCamera}, scanAgain=${this.scanAgain})"
    }
  }

  /**
   * Same flag handling as the guest passport direction, but it targets the guest selfie step.
   */
  public class ActionSplashFragmentToGuestSelfieStepFragment(
    public val fromCamera: Boolean,
    public val scanAgain: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_guestSelfieStepFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionSplashFragmentToGuestSelfieStepFragment

      if (fromCamera != other.fromCamera) return false
      if (scanAgain != other.scanAgain) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = fromCamera.hashCode()
      result = 31 * result + scanAgain.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionSplashFragmentToGuestSelfieStepFragment(fromCamera=${this.fromCamera}, scanAgain=${this.scanAgain})"
    }
  }

  /**
   * Same flag handling as the guest variants, but it targets the passport step.
   */
  public class ActionSplashFragmentToPassportStepFragment(
    public val fromCamera: Boolean,
    public val scanAgain: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_passportStepFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionSplashFragmentToPassportStepFragment

      if (fromCamera != other.fromCamera) return false
      if (scanAgain != other.scanAgain) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = fromCamera.hashCode()
      result = 31 * result + scanAgain.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionSplashFragmentToPassportStepFragment(fromCamera=${this.fromCamera}, scanAgain=${this.scanAgain})"
    }
  }

  /**
   * Same flag handling as the guest variants, but it targets the selfie step.
   */
  public class ActionSplashFragmentToSelfieStepFragment(
    public val fromCamera: Boolean,
    public val scanAgain: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_selfieStepFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionSplashFragmentToSelfieStepFragment

      if (fromCamera != other.fromCamera) return false
      if (scanAgain != other.scanAgain) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = fromCamera.hashCode()
      result = 31 * result + scanAgain.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionSplashFragmentToSelfieStepFragment(fromCamera=${this.fromCamera}, scanAgain=${this.scanAgain})"
    }
  }

  /**
   * Carries one InAppFeedbackWidget to the feedback bottom sheet; the model's own equals and
   * hashCode decide equality.
   */
  public class ActionFacesToInAppFeedbackActionBottomSheet(
    public val model: InAppFeedbackWidget,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_faces_to_inAppFeedbackActionBottomSheet

    public override val arguments: Bundle
      /**
       * Hides the compiler warning on the casts below; the runtime type check picks which cast
       * actually runs.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, and Parcelable is tried
        // first, so a type that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          // This throws when arguments is read, not when the direction is constructed, so an
          // unsupported model type only fails at navigation time.
          throw UnsupportedOperationException(InAppFeedbackWidget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionFacesToInAppFeedbackActionBottomSheet

      if (model != other.model) return false

      return true
    }

    /**
     * Delegates to the model so that it agrees with equals, which compares only the model.
     */
    public override fun hashCode(): Int = model.hashCode()

    public override fun toString(): String =
        "ActionFacesToInAppFeedbackActionBottomSheet(model=${this.model})"
  }

  /**
   * Carries one MoreActionModel to the more-actions bottom sheet, using the same conversion rules
   * as the feedback direction.
   */
  public class ActionToMoreActionBottomSheet(
    public val model: MoreActionModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_moreActionBottomSheet

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, the same order as for the feedback model.
        if (Parcelable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(MoreActionModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToMoreActionBottomSheet

      // Equality rests entirely on MoreActionModel's equals.
      if (model != other.model) return false

      return true
    }

    public override fun hashCode(): Int = model.hashCode()

    public override fun toString(): String = "ActionToMoreActionBottomSheet(model=${this.model})"
  }
}
