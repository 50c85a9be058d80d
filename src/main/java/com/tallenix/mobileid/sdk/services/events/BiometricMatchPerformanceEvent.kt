/*
 * Ties a PerformanceEvent to the BiometricMatchService type. Its parcel form is a single int, and
 * reading it back yields a new instance.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class BiometricMatchPerformanceEvent() :
    PerformanceEvent(eventType = PerformanceEventType.BiometricMatchService) {

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A placeholder value that createFromParcel reads and discards.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BiometricMatchPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): BiometricMatchPerformanceEvent {
            parcel.readInt()
            return BiometricMatchPerformanceEvent()
        }

        override fun newArray(size: Int): Array<BiometricMatchPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
