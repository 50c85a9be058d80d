/*
 * Marks a performance event of enum type QuestionnaireEventDurationEvent, type id
 * "DURATION_QUESTIONNAIRE", and makes it a Parcelable.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

/**
 * Questionnaire duration event.
 */
class QuestionnaireEventDurationEvent : PerformanceEvent(PerformanceEventType.QuestionnaireEventDurationEvent) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a single int, 1, goes into the parcel, and nothing else is written here.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<QuestionnaireEventDurationEvent> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireEventDurationEvent {
            // Reads back that int and drops it, so the parcel position moves past it.
            parcel.readInt()
            return QuestionnaireEventDurationEvent()
        }

        override fun newArray(size: Int): Array<QuestionnaireEventDurationEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnaireEventDurationEvent> = Creator()
    }
}
