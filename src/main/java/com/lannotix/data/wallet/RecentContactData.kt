/*
 * Holds one recently used wallet contact with its timestamp and table id, and flattens it into an
 * Android Parcel. Creator reads the values back in the same order writeToParcel writes them.
 */
package com.lannotix.data.wallet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RecentContactData(
    val name: String? = null,
    val phone: String? = null,
    val isP2P: Boolean? = false,
    var receiverWalletId: String? = null,
    var walletName: String? = null,
    val timestamp: String,
    var walletRecentContactsTableId: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
        if (isP2P == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Follows the presence flag, so a stored value of true occupies two ints, [1, 1].
            dest.writeInt(if (isP2P) 1 else 0)
        }
        dest.writeString(receiverWalletId)
        dest.writeString(walletName)
        dest.writeString(timestamp)
        // Written last, so it must stay the last read in createFromParcel.
        dest.writeInt(walletRecentContactsTableId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RecentContactData> = Creator()
    }

    class Creator : Parcelable.Creator<RecentContactData> {
        override fun createFromParcel(parcel: Parcel): RecentContactData {
            // Reading null for timestamp makes the non-null assertion throw a NullPointerException
            // instead of building an object.
            return RecentContactData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecentContactData?> {
            return arrayOfNulls(size)
        }
    }
}
