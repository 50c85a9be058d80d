/*
 * Gives the navigation action from the terms screen to the process-deletion screen, with the login
 * type as its only argument. The companion factory builds the action. The action packs the login
 * type into a Bundle under the key "loginType" and compares and hashes by that value alone.
 */
package com.lannotix.sso.account.delete.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.sso.R

public abstract class DeleteAccountTnCFragmentDirections private constructor() {
  public class ActionToProcessDeleteAccountFragment(
    public val loginType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_processDeleteAccountFragment

    /**
     * A new Bundle is built on each read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("loginType", this.loginType)
        return result
      }

    /**
     * Two actions are equal when their login types are equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToProcessDeleteAccountFragment) return false

      if (loginType != other.loginType) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = loginType.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionToProcessDeleteAccountFragment(loginType=$loginType)"
    }
  }

  public companion object {
    public fun actionToProcessDeleteAccountFragment(loginType: String): NavDirections =
        ActionToProcessDeleteAccountFragment(loginType)
  }
}
