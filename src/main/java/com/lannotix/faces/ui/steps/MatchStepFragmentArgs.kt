/*
 * Holds the match step's navigation arguments: state, an Int that defaults to 0, and docType, a
 * String that defaults to "P". fromBundle uses the default for any missing key but rejects a
 * docType key that is present with a null value. equals, hashCode and toString all use both
 * fields.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import androidx.navigation.NavArgs

public data class MatchStepFragmentArgs(
  public val state: Int = 0,
  public val docType: String = "P",
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchStepFragmentArgs) return false

    if (state != other.state) return false
    if (docType != other.docType) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = state.hashCode()
    // Combines the two field hashes with the usual 31 multiplier, so the order of the fields
    // affects the result.
    result = 31 * result + docType.hashCode()
    return result
  }

  public override fun toString(): String = "MatchStepFragmentArgs(state=$state, docType=$docType)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MatchStepFragmentArgs {
      // The class loader is set on the bundle before any values are read from it.
      bundle.setClassLoader(MatchStepFragmentArgs::class.java.classLoader)
      val _state : Int
      if (bundle.containsKey("state")) {
        _state = bundle.getInt("state")
      } else {
        _state = 0
      }
      val _docType : String?
      if (bundle.containsKey("docType")) {
        _docType = bundle.getString("docType")
        // A docType key present with a null value throws instead of falling back to "P".
        if (_docType == null) {
          throw IllegalArgumentException("Argument \"docType\" is marked as non-null but was passed a null value.")
        }
      } else {
        _docType = "P"
      }
      return MatchStepFragmentArgs(_state, _docType)
    }
  }
}
