/*
 * Holds travel document fields that are read from and sent as JSON, and passes them between
 * Android components as a Parcelable. A record is built in one of three ways: by Moshi from JSON,
 * by CREATOR from a parcel, or from a SolleBexForm through fromPassportForm. writeToParcel and
 * createFromParcel must keep the same field order. The expiry date is stored as a string and is
 * parsed back through SolleBexForm each time the expiry check runs.
 */
package com.lannotix.faces

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.core.utils.isPassportAboutToExpire
import com.lannotix.core.utils.isSet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON names issuingCountry, nationalityName and issuingCountryName map onto properties with
 * different names, so the two mutable display names come from keys ending in Name. Every property
 * defaults to null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class TravelDocsInfo(
  val documentNo: String? = null,
  val documentType: String? = null,
  val rawDocType: String? = null,
  val expiryDate: String? = null,
  @Json(name = "issuingCountry") val issuingCountryCode: String? = null,
  val gender: String? = null,
  val nationalityCode: String? = null,
  @Json(name = "nationalityName") var nationality: String? = null,
  @Json(name = "issuingCountryName") var issuingCountry: String? = null,
  val modifiedFields: List<String?>? = null
) : Parcelable {
  companion object {
    const val DOC_TYPE_PASSPORT = "P"
    const val DOC_TYPE_NATIONAL_ID = "IC"
    const val FIRST_NAME = "firstName"
    const val LAST_NAME = "lastName"
    const val DOC_NO = "docNo"
    const val ISSUING_COUNTRY = "issuingCountry"
    const val EXPIRY_DATE = "expiryDate"
    const val GENDER = "gender"
    const val DATE_OF_BIRTH = "dateOfBirth"

    @JvmField
    val CREATOR: Parcelable.Creator<TravelDocsInfo> = object : Parcelable.Creator<TravelDocsInfo> {
      // Reads the strings in exactly the order writeToParcel writes them. Moving a line in either
      // method shifts every later field.
      override fun createFromParcel(parcel: Parcel): TravelDocsInfo = TravelDocsInfo(
        documentNo = parcel.readString(),
        documentType = parcel.readString(),
        rawDocType = parcel.readString(),
        expiryDate = parcel.readString(),
        issuingCountryCode = parcel.readString(),
        gender = parcel.readString(),
        nationalityCode = parcel.readString(),
        nationality = parcel.readString(),
        issuingCountry = parcel.readString(),
        modifiedFields = parcel.createStringArrayList()
      )

      override fun newArray(size: Int) = arrayOfNulls<TravelDocsInfo>(size)
    }

    /**
     * A null form expiry date becomes an empty string rather than null. rawDocType is left null,
     * and modifiedFields starts as an empty list.
     */
    fun fromPassportForm(solleBexForm: SolleBexForm): TravelDocsInfo =
      TravelDocsInfo(
        documentNo = solleBexForm.number,
        documentType = solleBexForm.docType,
        expiryDate = solleBexForm.expDate?.let { SolleBexForm.getStringDate(it) }.orEmpty(),
        issuingCountryCode = solleBexForm.issuingCountryCode,
        nationalityCode = solleBexForm.nationalityCode,
        gender = solleBexForm.gender,
        modifiedFields = emptyList(),
        issuingCountry = solleBexForm.issuingCountry,
        nationality = solleBexForm.nationality
      )
  }

  /**
   * Only the number, type, expiry date and gender are checked, so a record holding just country or
   * nationality values still reports empty.
   */
  fun isEmpty() = !documentNo.isSet() && !documentType.isSet() && !expiryDate.isSet() && !gender.isSet()

  fun isPassportAboutToExpire() = SolleBexForm.getDate(expiryDate).isPassportAboutToExpire()

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(documentNo)
    dest.writeString(documentType)
    dest.writeString(rawDocType)
    dest.writeString(expiryDate)
    dest.writeString(issuingCountryCode)
    dest.writeString(gender)
    dest.writeString(nationalityCode)
    dest.writeString(nationality)
    dest.writeString(issuingCountry)
    dest.writeStringList(modifiedFields)
  }

  override fun describeContents(): Int {
    return 0
  }
}
