/*
 * Carries an optional class of a custom face-match loading view across Android parcels, so that a
 * class, not an instance, is passed between components. The init block checks the class through
 * assertIsView. writeToParcel and createFromParcel write and read that one value as a
 * serializable.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.customViews

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.assertIsView

class BiometricFaceMatchCustomViews(
    val loadingView: Class<out ICustomBiometricFaceMatch.LoadingView>?
) : Parcelable {

    /**
     * This runs both on direct construction and on unparcelling, because createFromParcel goes
     * through the constructor; a null class skips the check.
     */
    init {
        this.loadingView?.assertIsView()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this.loadingView)
    }

    companion object CREATOR : Parcelable.Creator<BiometricFaceMatchCustomViews> {
        override fun createFromParcel(parcel: Parcel): BiometricFaceMatchCustomViews {
            // Reads back the single serializable that writeToParcel wrote, so a null written there
            // comes back as null.
            return BiometricFaceMatchCustomViews(parcel.readSerializable() as Class<out ICustomBiometricFaceMatch.LoadingView>?)
        }

        override fun newArray(size: Int): Array<BiometricFaceMatchCustomViews?> {
            return arrayOfNulls(size)
        }
    }
}
