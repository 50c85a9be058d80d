/*
 * Holds scan options, five display and RFID flags plus two timeouts in milliseconds, and validates
 * the timeouts at construction. Serialization is hand-written: the flags travel as ints and the
 * timeouts as longs, in declaration order. Because createFromParcel calls the constructor, the
 * timeout check also runs whenever an instance is rebuilt from a Parcel.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

import android.os.Parcel
import android.os.Parcelable

import java.util.concurrent.TimeUnit

data class DocumentReaderParameters(
    val showPreview: Boolean,
    val showErrors: Boolean,
    val rfidRead: Boolean,
    val showSecurityCheck: Boolean,
    val showRFIDStatus: Boolean,
    val mrzReadTimeout: Long,
    val rfidReadTimeout: Long
) : Parcelable {

    /**
     * Both timeouts must lie in 10000..60000 ms inclusive; e.g. 5000 or 61000 throws
     * IllegalArgumentException, while 10000 and 60000 pass.
     */
    init {
        if (mrzReadTimeout !in TimeUnit.SECONDS.toMillis(10)..TimeUnit.SECONDS.toMillis(60))
            throw IllegalArgumentException("mrzReadTimeout value must be between 10 and 60 seconds.")
        if (rfidReadTimeout !in TimeUnit.SECONDS.toMillis(10)..TimeUnit.SECONDS.toMillis(60))
            throw IllegalArgumentException("rfidReadTimeout value must be between 10 and 60 seconds.")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (showPreview) 1 else 0)
            writeInt(if (showErrors) 1 else 0)
            writeInt(if (rfidRead) 1 else 0)
            writeInt(if (showSecurityCheck) 1 else 0)
            writeInt(if (showRFIDStatus) 1 else 0)
            // Timeouts are written after the five flags, matching the read order in
            // createFromParcel.
            writeLong(mrzReadTimeout)
            writeLong(rfidReadTimeout)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocumentReaderParameters> {
        override fun createFromParcel(parcel: Parcel): DocumentReaderParameters {
            return with(parcel) {
                // Values are read in exactly the order writeToParcel writes them; swapping any two
                // reads would silently assign flags or timeouts to the wrong fields.
                DocumentReaderParameters(
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readLong(),
                    readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<DocumentReaderParameters?> {
            return arrayOfNulls(size)
        }
    }
}
