/*
 * Builds navigation directions from the guest passport step to the passport confirm step, carrying
 * one SolleBexForm. The outer constructor and the action class are both private, so callers get
 * directions only from the companion factory, typed as plain NavDirections. The action id is
 * fixed, and the form is written into a new Bundle each time arguments are read.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.faces.R
import com.lannotix.faces.SolleBexForm
import java.io.Serializable

class PassportStepGuestFragmentDirections private constructor() {
  /**
   * As a data class, two actions holding equal forms are equal and hash alike.
   */
  private data class ActionPassportStepGuestFragmentToPassportConfirmStepGuestFragment(
    public val solleBexForm: SolleBexForm
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_passportStepGuestFragment_to_passportConfirmStepGuestFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read, with the form stored under the key "solleBexForm".
        val result = Bundle()
        // The check runs on every access: Parcelable wins over Serializable, and if SolleBexForm
        // is neither, the getter throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SolleBexForm::class.java)) {
          result.putParcelable("solleBexForm", this.solleBexForm as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SolleBexForm::class.java)) {
          result.putSerializable("solleBexForm", this.solleBexForm as Serializable)
        } else {
          throw UnsupportedOperationException(SolleBexForm::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The only way to create this action; the return type hides the private class.
     */
    public fun actionPassportStepGuestFragmentToPassportConfirmStepGuestFragment(solleBexForm: SolleBexForm): NavDirections =
        ActionPassportStepGuestFragmentToPassportConfirmStepGuestFragment(solleBexForm)
  }
}
