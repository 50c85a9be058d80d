/*
 * Builds the navigation action from the address book to the address details screen, carrying an
 * optional shipping address and a preferred flag. The companion function only constructs the
 * action object. Its arguments property packs both values into a new Bundle each time it is read.
 * Equality and hashing use the same two values.
 */
package com.lannotix.sso.account.addresses

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.sso.R
import com.lannotix.sso.userInfo.model.ShippingAddress
import java.io.Serializable

@Suppress("ClassName", "UNCHECKED_CAST")
public class AddressBookFragmentDirections private constructor() {
  public companion object {
    public fun actionAddressBookFragmentToAddressDetailsFragment(address: ShippingAddress? = null,
        preferred: Boolean = false): NavDirections =
        ActionAddressBookFragmentToAddressDetailsFragment(address, preferred)
  }

  public class ActionAddressBookFragmentToAddressDetailsFragment(
    public val address: ShippingAddress? = null,
    public val preferred: Boolean = false,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_addressBookFragment_to_addressDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen at runtime from ShippingAddress's type: Parcelable first, then
        // Serializable. If it is neither, the "Address" key is left out. A null address is stored
        // as null under the key.
        if (Parcelable::class.java.isAssignableFrom(ShippingAddress::class.java)) {
          result.putParcelable("Address", this.address as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShippingAddress::class.java)) {
          result.putSerializable("Address", this.address as? Serializable)
        }
        result.putBoolean("preferred", this.preferred)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The runtime classes must match exactly, so an instance of a subclass never compares equal.
      if (other == null || other::class.java != javaClass) return false

      other as ActionAddressBookFragmentToAddressDetailsFragment

      if (address != other.address) return false
      if (preferred != other.preferred) return false

      return true
    }

    public override fun hashCode(): Int {
      // Example: a null address with preferred true gives 31 * 0 + 1231 = 1231.
      var result = address?.hashCode() ?: 0
      result = 31 * result + preferred.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionAddressBookFragmentToAddressDetailsFragment(" +
        "Address=" + address +
        ", preferred=" + preferred +
        ")"
  }
}
