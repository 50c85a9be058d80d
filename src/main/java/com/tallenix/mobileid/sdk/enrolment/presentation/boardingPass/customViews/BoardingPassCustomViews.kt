/*
 * Holds an optional custom loading view class for the boarding pass feature so it can cross
 * process or Activity boundaries as a Parcelable. The class is stored as a Class object and
 * written as a Serializable.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.ICustomBoardingPass.LoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.assertIsView

class BoardingPassCustomViews(
    val loadingView: Class<out LoadingView>?
) : Parcelable {

    /**
     * Runs on every construction, including recreation in createFromParcel, so a restored instance
     * is checked again; a null class skips the check.
     */
    init {
        loadingView?.let { loadingView.assertIsView() }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Class implements Serializable, so the class reference itself is written, and null is
        // written when no custom view is set.
        dest.writeSerializable(loadingView)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardingPassCustomViews> = object : Parcelable.Creator<BoardingPassCustomViews> {
            // The read value is cast back without a type check, which relies on writeToParcel
            // having written the same field.
            override fun createFromParcel(source: Parcel): BoardingPassCustomViews =
                BoardingPassCustomViews(source.readSerializable() as Class<out LoadingView>?)

            override fun newArray(size: Int): Array<BoardingPassCustomViews?> = arrayOfNulls(size)
        }
    }
}
