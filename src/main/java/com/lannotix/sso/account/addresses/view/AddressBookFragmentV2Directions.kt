/*
 * Navigation directions from the address book to the address details screen, carrying an optional
 * ShippingAddress and a preferred flag. The nested action class holds both values and turns them
 * into a Bundle under the keys "Address" and "preferred". Its equals and hashCode compare those
 * two values. The companion factory is how callers build it.
 */
package com.lannotix.sso.account.addresses.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.sso.R
import com.lannotix.sso.userInfo.model.ShippingAddress
import java.io.Serializable

public abstract class AddressBookFragmentV2Directions private constructor() {
  public class ActionAddressBookFragmentToAddressDetailsV2Fragment(
    public val Address: ShippingAddress?,
    public val preferred: Boolean,
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_addressBookFragment_to_addressDetailsV2Fragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The address is stored as Parcelable when ShippingAddress implements it, otherwise as
        // Serializable. If it implements neither, no "Address" entry is written.
        if (Parcelable::class.java.isAssignableFrom(ShippingAddress::class.java)) {
          result.putParcelable("Address", this.Address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShippingAddress::class.java)) {
          result.putSerializable("Address", this.Address as Serializable?)
        }
        result.putBoolean("preferred", this.preferred)
        return result
      }

    public override fun hashCode(): Int {
      // For example, a null address with preferred true gives 31 * 0 + 1231 = 1231.
      var result = Address?.hashCode() ?: 0
      result = 31 * result + preferred.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAddressBookFragmentToAddressDetailsV2Fragment) return false
      if (this.Address != other.Address) return false
      if (this.preferred != other.preferred) return false
      return true
    }

    public override fun toString(): String =
        "ActionAddressBookFragmentToAddressDetailsV2Fragment(Address=$Address, preferred=$preferred)"
  }

  public companion object {
    /**
     * With the defaults, null and false, this requests an empty, non-preferred details form.
     */
    public fun actionAddressBookFragmentToAddressDetailsV2Fragment(
      Address: ShippingAddress? = null,
      preferred: Boolean = false,
    ): NavDirections = ActionAddressBookFragmentToAddressDetailsV2Fragment(Address,
        preferred)
  }
}
