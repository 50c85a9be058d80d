/*
 * Carries a transfer limit flag, totals, a balance, two block lists, a code and a nested
 * TransferMessage across Android Parcels. Each nullable field is written as a 1 or 0 presence int,
 * followed by its value only when it is present. The Parcel constructor reads that same sequence
 * back, so both sides must keep the same field order.
 */
package com.lannotix.chat.model.chat.reward

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep

/**
 * To capture transfer info data
 */
@Keep
data class TransferInfo(
    val reachLimitFlag: Boolean? = null,
    val senderTotalTransferredAmt: Int? = null,
    val receiverTotalReceivedAmt: Int? = null,
    val senderPointsBalance: Int? = null,
    val constantBlocks: List<Int>? = null,
    val availableBlocks: List<Int>? = null,
    val code: Int? = null,
    val message: TransferMessage? = null
) : Parcelable {
    /**
     * Reads the fields in writeToParcel order; a presence int of 0 yields null and reads nothing
     * more for that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt().let { count -> ArrayList<Int>(count).apply {
            // A list is rebuilt from a size int followed by that many ints; for example, the ints
            // 1, 2, 5, 10 read back as [5, 10].
            repeat(count) { add(parcel.readInt()) }
        } } },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt().let { count -> ArrayList<Int>(count).apply {
            repeat(count) { add(parcel.readInt()) }
        } } },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { TransferMessage.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reachLimitFlag?.let { 1 }?:0)
        // After its presence flag the Boolean goes out as a second int, 1 for true and 0 for
        // false.
        reachLimitFlag?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(senderTotalTransferredAmt?.let { 1 }?:0)
        senderTotalTransferredAmt?.let { parcel.writeInt(it) }
        parcel.writeInt(receiverTotalReceivedAmt?.let { 1 }?:0)
        receiverTotalReceivedAmt?.let { parcel.writeInt(it) }
        parcel.writeInt(senderPointsBalance?.let { 1 }?:0)
        senderPointsBalance?.let { parcel.writeInt(it) }
        parcel.writeInt(constantBlocks?.let { 1 }?:0)
        constantBlocks?.let { parcel.writeInt(it.size)
            it.forEach { value -> parcel.writeInt(value) } }
        parcel.writeInt(availableBlocks?.let { 1 }?:0)
        availableBlocks?.let { parcel.writeInt(it.size)
            it.forEach { value -> parcel.writeInt(value) } }
        parcel.writeInt(code?.let { 1 }?:0)
        code?.let { parcel.writeInt(it) }
        parcel.writeInt(message?.let { 1 }?:0)
        // The nested message writes its own fields right after its flag, and
        // TransferMessage.CREATOR reads them back from that same position.
        message?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferInfo> {
        override fun createFromParcel(parcel: Parcel): TransferInfo {
            return TransferInfo(parcel)
        }

        override fun newArray(size: Int): Array<TransferInfo?> {
            return arrayOfNulls(size)
        }
    }
}
