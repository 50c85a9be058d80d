/*
 * Carries call details and commands such as dial, accept or end between components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * because a Parcel holds no field names. Each nullable Boolean is written as a presence int
 * followed by a value int. The call state is written as a presence int followed by its enum name.
 */
package com.lannotix.sendbird_call

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ServiceData(
    var isHeadsUpNotification: Boolean? = false,
    var remoteNicknameOrUserId: String? = null,
    var remotePersonImage: String? = null,
    var callState: CallStates? = null,
    var callId: String? = null,
    var calleeIdToDial: String? = null,
    var doDial: Boolean? = false,
    var isRinging: Boolean? = false,
    val doEnd: Boolean? = null,
    val doAccept: Boolean? = null
) : Parcelable {
    class Creator : Parcelable.Creator<ServiceData> {

        override fun createFromParcel(parcel: Parcel): ServiceData {
            // Kotlin evaluates these arguments left to right, which fixes the read order. Example:
            // a written pair 1,1 becomes true, while a lone 0 becomes null and the second read is
            // skipped.
            return ServiceData(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CallStates.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ServiceData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, and JvmField exposes it
         * as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceData> = Creator()
    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val headsUp = isHeadsUpNotification
        when {
            headsUp != null -> {
                dest.writeInt(1)
                dest.writeInt(if (headsUp) 1 else 0)
            }
            else -> dest.writeInt(0)
        }

        // writeString accepts null, so strings need no presence flag.
        dest.writeString(remoteNicknameOrUserId)
        dest.writeString(remotePersonImage)
        val state = callState
        when {
            state != null -> {
                dest.writeInt(1)
                // The name is stored rather than the ordinal, so reordering CallStates does not
                // change what is read back.
                dest.writeString(state.name)
            }
            else -> dest.writeInt(0)
        }
        dest.writeString(callId)
        dest.writeString(calleeIdToDial)
        val dial = doDial
        when {
            dial != null -> {
                dest.writeInt(1)
                dest.writeInt(if (dial) 1 else 0)
            }
            else -> dest.writeInt(0)
        }
        val ringing = isRinging
        when {
            ringing != null -> {
                dest.writeInt(1)
                dest.writeInt(if (ringing) 1 else 0)
            }
            else -> dest.writeInt(0)
        }
        when {
            doEnd != null -> {
                dest.writeInt(1)
                dest.writeInt(if (doEnd) 1 else 0)
            }
            else -> dest.writeInt(0)
        }
        when {
            doAccept != null -> {
                dest.writeInt(1)
                dest.writeInt(if (doAccept) 1 else 0)
            }
            else -> dest.writeInt(0)
        }
    }
}
