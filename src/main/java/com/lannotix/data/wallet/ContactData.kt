/*
 * Holds one wallet contact and flattens it into an Android Parcel so it can be passed between
 * components. Creator rebuilds it by reading the values in exactly the order writeToParcel wrote
 * them.
 */
package com.lannotix.data.wallet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ContactData(
    val name: String? = null,
    val phone: String? = null,
    val isP2P: Boolean? = false,
    var type: Int = 0,
    var receiverWalletId: String? = null,
    var walletName: String? = null
    // ================================
    // These attributes are not add to constructor and thus
    // won't involve in parcelable implementation
    // ================================
) : Parcelable {
    /**
     * Because it is declared in the body, the data class also leaves it out of equals, hashCode,
     * toString and copy, and a rebuilt instance starts at 0.
     */
    var walletContactsTableId: Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
        // A nullable Boolean takes a presence int and then a value int only when present, so null
        // writes [0] and false writes [1, 0].
        if (isP2P == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isP2P) 1 else 0)
        }
        dest.writeInt(type)
        dest.writeString(receiverWalletId)
        dest.writeString(walletName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ContactData> = Creator()
    }

    class Creator : Parcelable.Creator<ContactData> {
        override fun createFromParcel(parcel: Parcel): ContactData {
            // Arguments run left to right to match the write order, and the second isP2P read
            // happens only when the presence flag is nonzero.
            return ContactData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContactData?> {
            return arrayOfNulls(size)
        }
    }
}
