/*
 * Builds the navigation action from the contact screen to the money transfer screen, packing the
 * chosen contact into the argument bundle under the key "contactData". A new bundle is built on
 * every read of arguments.
 */
package com.lannotix.wallet.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.data.wallet.ContactData
import com.lannotix.wallet.R
import java.io.Serializable

public class ContactFragmentDirections private constructor() {
  public companion object {
    public
        fun actionContactFragmentToTransferMoneyFragment(contactData: ContactData): NavDirections =
        ActionContactFragmentToTransferMoneyFragment(contactData)
  }

  private data class ActionContactFragmentToTransferMoneyFragment(
    public val contactData: ContactData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_contactFragment_to_TransferMoneyFragment

    public override val arguments: Bundle
      @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Checks the class rather than the instance, so every contact takes the same branch;
        // Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(ContactData::class.java)) {
          result.putParcelable("contactData", this.contactData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactData::class.java)) {
          result.putSerializable("contactData", this.contactData as Serializable)
        } else {
          // Reached only if ContactData implements neither interface, and then on every
          // navigation.
          throw UnsupportedOperationException(ContactData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
