/*
 * Holds the one required ContactData navigation argument for the transfer-money screen. fromBundle
 * rebuilds it from an argument Bundle and throws on a missing key, a null value, or a type a
 * Bundle cannot hold. Equality, hashing and the string form depend only on contactData, so two
 * instances with equal contacts compare equal.
 */
package com.lannotix.wallet.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.data.wallet.ContactData
import java.io.Serializable

class TransferMoneyFragmentArgs(val contactData: ContactData) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TransferMoneyFragmentArgs
        if (contactData != other.contactData) return false

        return true
    }

    override fun hashCode(): Int {
        return contactData.hashCode()
    }

    override fun toString(): String {
        return "TransferMoneyFragmentArgs(contactData=$contactData)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferMoneyFragmentArgs {
            // The class loader is set before reading so that a Parcelable value of a class from
            // this module can be unmarshalled.
            bundle.setClassLoader(TransferMoneyFragmentArgs::class.java.classLoader)
            val __contactData : ContactData?
            if (bundle.containsKey("contactData")) {
                // A Bundle can only return Parcelable or Serializable values, so any other type
                // throws UnsupportedOperationException instead of being cast.
                if (Parcelable::class.java.isAssignableFrom(ContactData::class.java) || Serializable::class.java.isAssignableFrom(ContactData::class.java)) {
                    __contactData = bundle.get("contactData") as ContactData?
                    if (__contactData == null) {
                        throw IllegalArgumentException("Argument \"contactData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ContactData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default, so an absent key is an error rather than a fallback value.
                throw IllegalArgumentException("Required argument \"contactData\" is missing and does not have an android:defaultValue")
            }
            return TransferMoneyFragmentArgs(__contactData)
        }
    }
}
