/*
 * Carries an optional custom loading-view class through a Parcel. Host code can use it to supply
 * its own loading screen. The class is checked as soon as an instance is built, and that check
 * also runs when an instance is rebuilt from a parcel. The class is written and read as a single
 * Serializable value.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.customViews

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.assertIsView

class QuestionnaireCustomViews(
    val loadingView: Class<out ICustomQuestionnaire.LoadingView>?
) : Parcelable {

    init {
        // Runs in init, so objects rebuilt by createFromParcel are checked too; a null class skips
        // the check.
        loadingView?.assertIsView()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null class is written as well; createFromParcel reads back this one value.
        dest.writeSerializable(loadingView)
    }

    class Creator : Parcelable.Creator<QuestionnaireCustomViews> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = QuestionnaireCustomViews(
            parcel.readSerializable() as Class<out ICustomQuestionnaire.LoadingView>?
        )

        override fun newArray(size: Int) = arrayOfNulls<QuestionnaireCustomViews>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnaireCustomViews> = Creator()
    }
}
