/*
 * Holds the values read from an identity document and makes the whole set Parcelable by hand. Most
 * values are optional DocumentDataField entries and three are java.util.Date values. writeToParcel
 * and CREATOR.createFromParcel share one fixed layout: a 1/0 int for hasChip, then a presence int
 * plus that field's own parcel data for each optional field, each date as a serializable value,
 * the two path strings, and last the optional DocumentTypeData. The reader takes the fields back
 * in exactly the order the writer emits them. Any field added, removed or moved must change in
 * both methods at the same place, or every value after it is read from the wrong bytes.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 * Every constructor parameter has a default, so callers can build a partial record with named
 * arguments and leave the rest null. The two path fields instead default to fixed relative paths
 * and are never null. As a data class, equals, hashCode and copy cover all of these properties,
 * including the paths and documentTypeData.
 */
data class DocumentData(
    val hasChip: Boolean = false,

    val documentNumber: DocumentDataField? = null,
    val dateOfExpiry: Date? = null,
    val dateOfBirth: Date? = null,
    val age: DocumentDataField? = null,

    val personalNumber: DocumentDataField? = null,
    val sex: DocumentDataField? = null,
    val issuingStateCode: DocumentDataField? = null,
    val issuingState: DocumentDataField? = null,
    val dateOfIssue: Date? = null,

    val nationalityCode: DocumentDataField? = null,
    val nationality: DocumentDataField? = null,
    val givenNames: DocumentDataField? = null,
    val surname: DocumentDataField? = null,
    val surnameAndGivenNames: DocumentDataField? = null,
    val documentClassCode: DocumentDataField? = null,

    val documentNumberCheckDigit: DocumentDataField? = null,
    val dateOfBirthCheckDigit: DocumentDataField? = null,
    val dateOfExpiryCheckDigit: DocumentDataField? = null,
    val optionalDataCheckDigit: DocumentDataField? = null,

    val finalCheckDigit: DocumentDataField? = null,
    val optionalData: DocumentDataField? = null,
    val cardAccessNumber: DocumentDataField? = null,
    val remainderTerm: DocumentDataField? = null,
    val mrzType: DocumentDataField? = null,
    /** Lines of MRZ */
    val mrzStrings: DocumentDataField? = null,
    val mrzStringsWithCorrectCheckSums: DocumentDataField? = null,

    val dsCertificateSubject: DocumentDataField? = null,
    val dsCertificateValidFrom: DocumentDataField? = null,
    val dsCertificateValidTo: DocumentDataField? = null,

    val documentImagePath: String = "mobile_id_photos_sdk_enrolment/mobile_id_documentImage",
    val portraitPhotoPath: String = "mobile_id_photos_sdk_enrolment/mobile_id_portraitPhoto",

    val documentTypeData: DocumentTypeData? = null

) : Parcelable {

    // Named CREATOR so the Android framework finds it through the static CREATOR field that
    // Parcelable requires; the code below also calls the nested types' creators directly in the
    // same way.
    companion object CREATOR : Parcelable.Creator<DocumentData> {
        /**
         * Reads the fields back in the writer's order and then passes them positionally to the
         * constructor, so both the read sequence and the argument list must track the parameter
         * order.
         */
        override fun createFromParcel(parcel: Parcel): DocumentData {
            // hasChip is written as 1 or 0; on the way back any non-zero int reads as true.
            val hasChip = parcel.readInt() != 0

            // Pattern for each optional nested field: a 0 flag means null and nothing else
            // follows. Otherwise DocumentDataField.CREATOR consumes that field's bytes from the
            // same parcel, so it must read exactly as many values as
            // DocumentDataField.writeToParcel writes, or the next flag is misread.
            val documentNumber = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            // Dates carry no presence flag because writeSerializable records null itself, and the
            // cast to Date? lets that null through. A serializable of another type in this slot
            // would throw ClassCastException.
            val dateOfExpiry = parcel.readSerializable() as Date?
            val dateOfBirth = parcel.readSerializable() as Date?
            val age = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)

            // From personalNumber to documentClassCode every field uses the flag scheme, apart
            // from dateOfIssue.
            val personalNumber = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val sex = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val issuingStateCode = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val issuingState = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            // dateOfIssue sits between issuingState and nationalityCode in the stream, not next to
            // the other two dates, matching its place in writeToParcel.
            val dateOfIssue = parcel.readSerializable() as Date?

            val nationalityCode = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val nationality = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val givenNames = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val surname = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val surnameAndGivenNames = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val documentClassCode = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)

            val documentNumberCheckDigit = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val dateOfBirthCheckDigit = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val dateOfExpiryCheckDigit = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val optionalDataCheckDigit = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)

            val finalCheckDigit = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val optionalData = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val cardAccessNumber = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val remainderTerm = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val mrzType = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val mrzStrings = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val mrzStringsWithCorrectCheckSums = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)

            // The dsCertificate fields are the last DocumentDataField entries before the two path
            // strings.
            val dsCertificateSubject = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val dsCertificateValidFrom = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)
            val dsCertificateValidTo = if (parcel.readInt() == 0) null else DocumentDataField.CREATOR.createFromParcel(parcel)

            // The writer always emits a non-null string for both paths, since their properties are
            // non-null. The !! here only fails when the parcel was not produced by writeToParcel
            // or is being read out of step.
            val documentImagePath = parcel.readString()!!
            val portraitPhotoPath = parcel.readString()!!

            // documentTypeData is read last with the same 0/1 flag scheme, using
            // DocumentTypeData.CREATOR for the payload.
            val documentTypeData = if (parcel.readInt() == 0) null else DocumentTypeData.CREATOR.createFromParcel(parcel)

            // The 33 arguments map onto the constructor parameters by position. Swapping two
            // values of the same type here, for example givenNames and surname, would compile but
            // silently put data in the wrong property.
            return DocumentData(hasChip, documentNumber, dateOfExpiry, dateOfBirth, age, personalNumber, sex, issuingStateCode,
                issuingState, dateOfIssue, nationalityCode, nationality, givenNames, surname, surnameAndGivenNames, documentClassCode,
                documentNumberCheckDigit, dateOfBirthCheckDigit, dateOfExpiryCheckDigit, optionalDataCheckDigit, finalCheckDigit, optionalData,
                cardAccessNumber, remainderTerm, mrzType, mrzStrings, mrzStringsWithCorrectCheckSums, dsCertificateSubject,
                dsCertificateValidFrom, dsCertificateValidTo, documentImagePath, portraitPhotoPath, documentTypeData)
        }

        /**
         * Used by the framework to allocate arrays when unparceling arrays of DocumentData; every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<DocumentData?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0, so this parcel is reported as holding no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the layout that createFromParcel reads, in the same order. The flags value is
    // forwarded unchanged to each nested writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean goes out as an int because the reader decodes it with readInt.
        parcel.writeInt(if (hasChip) 1 else 0)

        // Presence flag first: 0 alone for null, or 1 followed by the field's own data. The else
        // branch can call documentNumber without !! because a val property of this class is
        // smart-cast after the null check.
        if(documentNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            documentNumber.writeToParcel(parcel, flags)
        }
        // Written without a flag; writeSerializable handles null itself, and Date is Serializable.
        parcel.writeSerializable(dateOfExpiry)
        parcel.writeSerializable(dateOfBirth)
        if(age == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            age.writeToParcel(parcel, flags)
        }

        if(personalNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personalNumber.writeToParcel(parcel, flags)
        }
        if(sex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sex.writeToParcel(parcel, flags)
        }
        if(issuingStateCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            issuingStateCode.writeToParcel(parcel, flags)
        }
        if(issuingState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            issuingState.writeToParcel(parcel, flags)
        }
        // dateOfIssue goes here, after issuingState, to match its read position in
        // createFromParcel.
        parcel.writeSerializable(dateOfIssue)

        if(nationalityCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nationalityCode.writeToParcel(parcel, flags)
        }
        if(nationality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nationality.writeToParcel(parcel, flags)
        }
        if(givenNames == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            givenNames.writeToParcel(parcel, flags)
        }
        if(surname == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            surname.writeToParcel(parcel, flags)
        }
        if(surnameAndGivenNames == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            surnameAndGivenNames.writeToParcel(parcel, flags)
        }
        if(documentClassCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            documentClassCode.writeToParcel(parcel, flags)
        }

        // The four check-digit fields follow in the same order the reader expects them.
        if(documentNumberCheckDigit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            documentNumberCheckDigit.writeToParcel(parcel, flags)
        }
        if(dateOfBirthCheckDigit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dateOfBirthCheckDigit.writeToParcel(parcel, flags)
        }
        if(dateOfExpiryCheckDigit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dateOfExpiryCheckDigit.writeToParcel(parcel, flags)
        }
        if(optionalDataCheckDigit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            optionalDataCheckDigit.writeToParcel(parcel, flags)
        }

        if(finalCheckDigit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            finalCheckDigit.writeToParcel(parcel, flags)
        }
        if(optionalData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            optionalData.writeToParcel(parcel, flags)
        }
        if(cardAccessNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardAccessNumber.writeToParcel(parcel, flags)
        }
        if(remainderTerm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            remainderTerm.writeToParcel(parcel, flags)
        }
        if(mrzType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mrzType.writeToParcel(parcel, flags)
        }
        if(mrzStrings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mrzStrings.writeToParcel(parcel, flags)
        }
        if(mrzStringsWithCorrectCheckSums == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mrzStringsWithCorrectCheckSums.writeToParcel(parcel, flags)
        }

        if(dsCertificateSubject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dsCertificateSubject.writeToParcel(parcel, flags)
        }
        if(dsCertificateValidFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dsCertificateValidFrom.writeToParcel(parcel, flags)
        }
        if(dsCertificateValidTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dsCertificateValidTo.writeToParcel(parcel, flags)
        }

        // Both paths are written as plain strings with no flag. Because both properties are
        // non-null, the !! on the read side holds for any parcel written here.
        parcel.writeString(documentImagePath)
        parcel.writeString(portraitPhotoPath)

        // Last entry in the stream. Anything appended after it must also be appended after the
        // matching read in createFromParcel.
        if(documentTypeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            documentTypeData.writeToParcel(parcel, flags)
        }
    }
}
