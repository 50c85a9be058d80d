/*
 * Lets up to four optional custom view classes for the document reader screens travel inside a
 * Parcel. The constructor runs assertIsView on each class that is not null. writeToParcel writes
 * the four classes in a fixed order, and CREATOR reads them back in that same order. Because
 * CREATOR builds the object through the constructor, the same checks run again when the object is
 * read from a Parcel.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.assertIsView

class DocumentReaderCustomViews(
    val loadingView: Class<out ICustomDocumentReader.LoadingView>? = null,
    val rfidInstructionsView: Class<out ICustomDocumentReader.RfidInstructionsView>? = null,
    val rfidSearchView: Class<out ICustomDocumentReader.RfidSearchView>? = null,
    val rfidProcessView: Class<out ICustomDocumentReader.RfidProcessView>? = null
) : Parcelable {
    init {
        loadingView?.assertIsView()
        rfidInstructionsView?.assertIsView()
        rfidSearchView?.assertIsView()
        rfidProcessView?.assertIsView()
    }

    /**
     * java.lang.Class implements Serializable, so each field is written as is, and a null field is
     * written as null. Keep this order in step with createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(loadingView)
        parcel.writeSerializable(rfidInstructionsView)
        parcel.writeSerializable(rfidSearchView)
        parcel.writeSerializable(rfidProcessView)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentReaderCustomViews> {
        override fun createFromParcel(parcel: Parcel): DocumentReaderCustomViews {
            // The values are read in the order they were written. Each cast depends on that order,
            // since the Parcel stores only a bare Class and not the field it belongs to.
            return DocumentReaderCustomViews(
                parcel.readSerializable() as Class<out ICustomDocumentReader.LoadingView>?,
                parcel.readSerializable() as Class<out ICustomDocumentReader.RfidInstructionsView>?,
                parcel.readSerializable() as Class<out ICustomDocumentReader.RfidSearchView>?,
                parcel.readSerializable() as Class<out ICustomDocumentReader.RfidProcessView>?
            )
        }

        override fun newArray(size: Int): Array<DocumentReaderCustomViews?> {
            return arrayOfNulls(size)
        }
    }
}
