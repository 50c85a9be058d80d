/*
 * Stateless performance event for the set-questionnaires service call, reported as
 * SET_QUESTIONNAIRES with task SERVICE.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class SetQuestionnairesPerformanceEvent : PerformanceEvent(
    PerformanceEventType.SetQuestionnairesService
) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Must stay in step with createFromParcel: one int is written here and one int is read
        // there, and the value is unused.
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SetQuestionnairesPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): SetQuestionnairesPerformanceEvent {
            parcel.readInt()
            // Each unparcelled copy is a new instance with no state.
            return SetQuestionnairesPerformanceEvent()
        }

        override fun newArray(size: Int): Array<SetQuestionnairesPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
