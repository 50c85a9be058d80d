/*
 * Ties a PerformanceEvent to the BiometricProcessService type with its own empty tag map.
 * Parcelling writes only a placeholder int, and unparcelling builds a fresh instance.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class BiometricProcessPerformanceEvent() :
    PerformanceEvent(eventType = PerformanceEventType.BiometricProcessService) {

    /**
     * The map is mutable underneath but exposed as read-only. It is not written to the parcel, so
     * a recreated event starts with no tags.
     */
    override val tags: Map<String, String> = mutableMapOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BiometricProcessPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): BiometricProcessPerformanceEvent {
            parcel.readInt()
            return BiometricProcessPerformanceEvent()
        }

        override fun newArray(size: Int): Array<BiometricProcessPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
