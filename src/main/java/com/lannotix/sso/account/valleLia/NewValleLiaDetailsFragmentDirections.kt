/*
 * Builds the navigation action that carries a first and last name from the details screen to the
 * member search destination. The companion factory wraps both names in an action object, which
 * reports a fixed action id and exposes the names as string arguments. Equality and hashing depend
 * only on the two names, so two actions built with the same names compare equal.
 */
package com.lannotix.sso.account.valleLia

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.sso.R

abstract class NewValleLiaDetailsFragmentDirections private constructor() {
  companion object {
    public fun actionValleLiaDetailsFragmentToBigMemberSearch(firstName: String, `LastName`:
        String): NavDirections = ActionValleLiaDetailsFragmentToBigMemberSearch(firstName,
        LastName)
  }

  class ActionValleLiaDetailsFragmentToBigMemberSearch(
    val firstName: String,
    val `LastName`: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_valleLiaDetailsFragment_to_bigMemberSearch

    /**
     * A new Bundle is created on every read, so changing a returned bundle does not affect the
     * action or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("firstName", this.firstName)
        result.putString("LastName", this.`LastName`)
        return result
      }

    public override fun hashCode(): Int {
      var result = firstName.hashCode()
      // Standard 31-multiplier combine, so swapping the first and last names usually gives a
      // different hash.
      result = 31 * result + LastName.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionValleLiaDetailsFragmentToBigMemberSearch) return false
      if (this.firstName != other.firstName) return false
      if (this.LastName != other.LastName) return false
      return true
    }

    public override fun toString(): String =
        "ActionValleLiaDetailsFragmentToBigMemberSearch(firstName=${firstName}, LastName=${LastName})"
  }
}
