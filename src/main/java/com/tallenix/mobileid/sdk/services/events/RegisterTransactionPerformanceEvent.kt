/*
 * Stateless performance event for registering a transaction, reported as REGISTER_TRANSACTION with
 * task SERVICE. It parcels as one int.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class RegisterTransactionPerformanceEvent : PerformanceEvent(
    PerformanceEventType.RegisterTransactionService
) {
    override fun describeContents(): Int {
        // Zero flags mean the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RegisterTransactionPerformanceEvent> {
        /**
         * Builds a new instance after discarding the single int, since there are no fields to
         * restore.
         */
        override fun createFromParcel(parcel: Parcel): RegisterTransactionPerformanceEvent {
            parcel.readInt()
            return RegisterTransactionPerformanceEvent()
        }

        override fun newArray(size: Int): Array<RegisterTransactionPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
