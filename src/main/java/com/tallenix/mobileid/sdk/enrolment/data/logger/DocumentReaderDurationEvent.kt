/*
 * Performance event for the overall document reader duration that carries a hasPreview flag. The
 * flag is reported as a tag and is parceled as one int. It is written as 1 or 0 and restored as
 * true for any nonzero value.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class DocumentReaderDurationEvent(private val hasPreview: Boolean) :
    PerformanceEvent(
        event = PerformanceEventType.DocumentReaderDurationEvent
    ) {

    /**
     * A new map is built on every read; for example, false yields {"hasPreview" to "false"}.
     */
    override val tags: Map<String, String>
        get() = mutableMapOf(
            Pair(
                "hasPreview",
                hasPreview.toString()
            )
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasPreview) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DocumentReaderDurationEvent> {
        override fun createFromParcel(parcel: Parcel): DocumentReaderDurationEvent {
            // Restores the flag from the single int that writeToParcel wrote.
            return DocumentReaderDurationEvent(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DocumentReaderDurationEvent?> {
            return arrayOfNulls(size)
        }

    }


}
