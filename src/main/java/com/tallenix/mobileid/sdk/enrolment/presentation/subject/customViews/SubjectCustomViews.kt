/*
 * Parcelable holder for an optional custom loading-view class, so the class can travel between
 * Android components (for example, in an Intent). The class object is written and read as a
 * Serializable. The constructor check in init runs again whenever an instance is rebuilt from a
 * parcel.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.subject.customViews

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.assertIsView

class SubjectCustomViews(
    val loadingView: Class<out ICustomSubject.LoadingView>?
) : Parcelable {
    /**
     * Runs on every construction, including createFromParcel, so an unparcelled instance is
     * checked the same way as one built directly. A null class skips the check.
     */
    init {
        loadingView?.assertIsView()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null class is written as null and read back as null, keeping the optional value
        // intact.
        out.writeSerializable(loadingView)
    }

    companion object CREATOR : Parcelable.Creator<SubjectCustomViews> {
        override fun createFromParcel(parcel: Parcel): SubjectCustomViews {
            return parcel.run {
                // The cast is unchecked because readSerializable returns a plain Serializable, so
                // the generic bound cannot be verified at runtime.
                @Suppress("UNCHECKED_CAST")
                val loadingView = readSerializable() as Class<out ICustomSubject.LoadingView>?
                SubjectCustomViews(
                    loadingView = loadingView
                )
            }
        }

        override fun newArray(size: Int): Array<SubjectCustomViews?> {
            return arrayOfNulls(size)
        }
    }
}
