/*
 * Carries a Subject across Android Parcel boundaries. toSubject and Subject.toSubjectParcelable
 * convert between the two models, writeToParcel flattens the fields in a fixed order, and the
 * nested Creator reads them back in that same order. A Parcel stores no field names, so any change
 * to the write sequence must be mirrored in createFromParcel, or every later field is read from
 * the wrong position.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass

/**
 * Subject (a.k.a. user) model. Parcelable form of the Subject model.
 *
 * @param id ID associated to the Subject/User.
 * @param document [DocumentParcelable] associated to the user.
 * @param validationStatus [ValidationStatusParcelable] associated.
 */
data class SubjectParcelable(
    val id: String,
    val language: String,
    val document: DocumentParcelable,
    val biometrics: List<BiometricParcelable>,
    val validationStatus: ValidationStatusParcelable,
    val subjectToken: SubjectTokenParcelable?,
    val boardingPass: BoardingPass?,
) : Parcelable {
    /**
     * Only the biometrics conversion receives the context; the other nested models convert without
     * it.
     */
    fun toSubject(context: Context) = Subject(
        id = id,
        language = language,
        document = document.toDocument(),
        biometrics = biometrics.map { it.toBiometric(context) },
        validationStatus = validationStatus.toValidationStatus(),
        subjectToken = subjectToken?.toSubjectToken(),
        boardingPass = boardingPass,
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            this.writeString(id)
            this.writeString(language)
            document.writeToParcel(this, flags)
            // List is written as its size followed by each element
            this.writeInt(biometrics.size)
            biometrics.forEach { it.writeToParcel(this, flags) }
            validationStatus.writeToParcel(this, flags)
            // Each nullable field is preceded by an int marker, 1 when present and 0 when absent.
            // For example, a null token with a present boarding pass writes 0, then 1 followed by
            // the boarding pass data.
            subjectToken?.let {
                this.writeInt(1)
                it.writeToParcel(this, flags)
            } ?: run {
                this.writeInt(0)
            }
            boardingPass?.let {
                this.writeInt(1)
                it.writeToParcel(this, flags)
            } ?: run {
                this.writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<SubjectParcelable> {
        /**
         * Fields are read in write order. List(readInt()) consumes the count first, so a count of
         * 3 builds three BiometricParcelable entries from the data that follows.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SubjectParcelable(
                id = readString()!!,
                language = readString()!!,
                document = parcelableCreator<DocumentParcelable>().createFromParcel(this),
                biometrics = List(readInt()) { parcelableCreator<BiometricParcelable>().createFromParcel(this) },
                validationStatus = ValidationStatusParcelable.CREATOR.createFromParcel(this),
                subjectToken = if (this.readInt() != 0) {
                    // Any nonzero marker counts as present, which matches the 1 written by
                    // writeToParcel.
                    SubjectTokenParcelable.CREATOR.createFromParcel(this)
                } else {
                    null
                },
                boardingPass = if (this.readInt() != 0) {
                    BoardingPass.CREATOR.createFromParcel(this)
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SubjectParcelable>(size)
    }

    /**
     * Android looks up CREATOR as a static field, which JvmField provides, when unparcelling this
     * type.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectParcelable> = Creator()
    }
}
