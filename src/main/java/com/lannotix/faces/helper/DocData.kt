/*
 * Holds the fields read from an identity document and turns them into the PersonalInfo and
 * TravelDocsInfo forms, formatting dates through SolleBexForm.getStringDate. Each of these values
 * is rebuilt from the current fields on every read, and nothing is cached. dateOfExpiry is the
 * only mutable field, so changing it alters travelDocsInfo and the expiry check on their next
 * read.
 */
package com.lannotix.faces.helper

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.lannotix.core.utils.daysUntilDate
import com.lannotix.core.utils.isValidName
import com.lannotix.faces.PersonalInfo
import com.lannotix.faces.SolleBexForm
import com.lannotix.faces.TravelDocsInfo
import java.util.Date

@Keep
data class DocData(
    val  dateOfBirth            : Date?      = null,
    var  dateOfExpiry           : Date?      = null,
    val  docCode                : String?   = null,
    val  docImage               : Bitmap?   = null,
    val  docNumber              : String?   = null,
    val  givenName              : String?   = null,
    val  issuingCountry         : String?   = null,
    val  issuingCountryCode     : String?   = null,
    val  nationality            : String?   = null,
    val  nationalityCode        : String?   = null,
    val  portraitPhotoPath      : Bitmap?   = null,
    val  gender                 : String?   = null,
    val  surname                : String?   = null,
    val  surnameAndGivenName    : String?   = null,
    val  documentIcaoCode       : String?   = null,
    val  documentType           : String?   = null,
    val  rawDocType             : String?   = null,
    val  isNFCVerified          : Boolean?  = false,
    val  mrz                    : String?   = null
) {

    // True when given name and surname are both valid and can be used separately
    private val isNotFullName: Boolean
        get() = givenName.isValidName() && surname.isValidName()

    /**
     * Gives one labelled line per field, with a blank line between the personal fields and the
     * document fields. Nulls print as "null", and dates use Date.toString(). docCode, docImage,
     * portraitPhotoPath and mrz are left out.
     */
    val displayText: String
        get() = "givenName: $givenName" +
                "\nsurnameAndGivenName: $surnameAndGivenName" +
                "\nsurname: $surname" +
                "\ndateOfBirth: $dateOfBirth" +
                "\ngender: $gender" +
                "\nnationality: $nationality" +
                "\nnationalityCode: $nationalityCode" +
                "\n\ndateOfExpiry: $dateOfExpiry" +
                "\ndocNumber: $docNumber" +
                "\nissuingCountry: $issuingCountry" +
                "\nissuingCountryCode: $issuingCountryCode" +
                "\ndocumentIcaoCode: $documentIcaoCode" +
                "\ndocumentType: $documentType" +
                "\nrawDocType: $rawDocType" +
                "\nisNFCVerified: $isNFCVerified"

    /**
     * With a valid givenName and surname, both are passed separately. Otherwise
     * surnameAndGivenName becomes the name and the surname is null. For example, a valid givenName
     * with a null surname gives (surnameAndGivenName, null).
     */
    val personalInfo: PersonalInfo
        get() = isNotFullName.let {
            // A missing dateOfBirth stays null rather than being formatted.
            PersonalInfo(
                dateOfBirth?.let { date -> SolleBexForm.getStringDate(date) },
                if (it) givenName else surnameAndGivenName,
                if (it) surname else null
            )
        }

    /**
     * Only dateOfExpiry is reformatted, through SolleBexForm.getStringDate; other fields pass
     * through unchanged, nulls included.
     */
    val travelDocsInfo: TravelDocsInfo
        get() = TravelDocsInfo(
            docNumber,
            documentType,
            rawDocType,
            dateOfExpiry?.let { date -> SolleBexForm.getStringDate(date) },
            issuingCountryCode,
            gender,
            nationalityCode,
            nationality
        )

    /**
     * Uses the current time at each call. The result is true when daysUntilDate is below 180: 179
     * gives true and 180 gives false. With no expiry date, it is false.
     */
    fun isPassportAboutToExpire() = dateOfExpiry?.let {
        Date().daysUntilDate(it) < 180
    } ?: false

}
