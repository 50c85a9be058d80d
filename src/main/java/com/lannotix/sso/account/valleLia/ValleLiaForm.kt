/*
 * Holds the editable state of a ValleLia record, where a null field means the user has not touched
 * it yet and an empty string means they cleared it. Name and passport fields are turned into one
 * of the status constants, and those statuses drive the error texts, end-icon flags, alpha and
 * button-enable checks the UI reads. fromValleLia builds an edit-mode form and stores a snapshot
 * of itself in initialValue. isSaveButtonEnabled compares the current state against that snapshot.
 * toValleLia maps the form back into a ValleLia.
 */
package com.lannotix.sso.account.valleLia

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.isValidEmail
import com.lannotix.core.utils.isValidName
import com.lannotix.core.utils.isValidPassportNumber
import com.lannotix.sso.R

// Field validation states: not yet entered, empty, valid, malformed
private const val VALIDATION_NOT_STARTED = 0
private const val VALIDATION_ERROR = -1
private const val VALIDATION_OK = 1
private const val VALIDATION_MALFORMED = -2

@Keep
data class ValleLiaForm(
  val dateOfBirth: String? = null,
  val docNo: String? = null,
  val expirationDate: String? = null,
  val firstName: String? = null,
  val gender: String? = null,
  var id: String? = null,
  val issuingCountry: String? = null,
  val countryCode: String? = null,
  val lastName: String? = null,
  var loyaltyId: String? = null,
  val nationality: String? = null,
  var navitaireCustomerNumber: String? = null,
  val title: String? = null,
  var seq: Int? = null,

  // TODO: these are not a part of the form itself? but more related to ux and live
  val inEditMode: Boolean = false,
  var hasChanges: Boolean = false,
  var initialValue: ValleLiaForm? = null,
  val email: String? = null,
  val emailApiError: String? = null,
) {


  /**
   * The order of branches matters: null is tested before isEmpty, so an untouched field reports
   * NOT_STARTED and shows no error. For example, lastName "" gives -1, and a name that fails
   * isValidName gives -2.
   */
  val lastNameStatus: Int
    get() = when {
      lastName == null -> VALIDATION_NOT_STARTED
      lastName.isEmpty() -> VALIDATION_ERROR
      lastName.isValidName() -> VALIDATION_OK
      else -> VALIDATION_MALFORMED
    }

  val firstNameStatus: Int
    get() = when {
      firstName == null -> VALIDATION_NOT_STARTED
      firstName.isEmpty() -> VALIDATION_ERROR
      firstName.isValidName() -> VALIDATION_OK
      else -> VALIDATION_MALFORMED
    }

  fun getFirstNameErrorMessage(context: Context): String = when (firstNameStatus) {
    // The single space differs from the "" returned for not-started and valid fields, so an empty
    // field is reported as an error without any text.
    VALIDATION_ERROR -> " "
    VALIDATION_MALFORMED -> context.getString(R.string.error_name_malformed)
    else -> ""
  }


  fun getLastNameErrorMessage(context: Context): String = when (lastNameStatus) {
    VALIDATION_ERROR -> " "
    VALIDATION_MALFORMED -> context.getString(R.string.error_name_malformed)
    else -> ""
  }

  //TODO - test for special characters  - Actually test for a lot of other characters too lol
  private val passportStatus: Int
    get() {
      return when {
        docNo == null -> VALIDATION_NOT_STARTED
        docNo.isEmpty() -> VALIDATION_ERROR
        docNo.isValidPassportNumber() -> VALIDATION_OK
        else -> VALIDATION_MALFORMED
      }
    }

  fun getPassportErrorMessage(context: Context): String {
    return when (passportStatus) {
      VALIDATION_ERROR -> " "
      VALIDATION_MALFORMED -> context.getString(R.string.error_invalid_id_number)
      else -> ""
    }
  }

  val countryErrorMessage: String
    get() {
      // Mirrors the name rules without a format check: null gives "", "" gives " ", and any
      // non-empty country gives "".
      issuingCountry?.let {
        val isEmpty = it.isEmpty()
        return if (isEmpty) " " else ""
      }
      return ""
    }


  /**
   * This always returns "", so shouldShowDateOfBirthEndIcon depends only on dateOfBirth being
   * non-null.
   */
  val dateOfBirthError: String
    get() {
      return ""
    }

  fun shouldShowDateOfBirthEndIcon(): Boolean {
    return dateOfBirthError.isEmpty() && dateOfBirth != null
  }


  /**
   * Like dateOfBirthError, this always returns "", so the expiry end icon shows once
   * expirationDate is non-null.
   */
  val expDateError: String
    get() {
      return ""
    }

  fun shouldShowExpDateEndIcon(): Boolean {
    return expDateError.isEmpty() && expirationDate != null
  }


  /**
   * Only null counts as missing here, so an empty gender string shows no error.
   */
  fun showGenderError(): Boolean = gender == null


  /**
   * Uses the same condition as shouldShowBigMemberSearch and setAlphaSearchMemberId, so all three
   * change together.
   */
  fun isMemberDataEnabled(): Boolean =
    firstNameStatus == VALIDATION_OK &&
            lastNameStatus == VALIDATION_OK


  fun shouldShowFirstNameEndIcon() = firstNameStatus == VALIDATION_OK

  fun shouldShowLastNameEndIcon() = lastNameStatus == VALIDATION_OK

  fun shouldShowPassportEndIcon() = passportStatus == VALIDATION_OK

  fun shouldShowBigMemberSearch(): Boolean {
    return firstNameStatus == VALIDATION_OK &&
            lastNameStatus == VALIDATION_OK
  }

  fun shouldShowBigId(): Boolean {
    return navitaireCustomerNumber.isSet()
  }

  /**
   * Returns full opacity when both names are valid and 0.3 otherwise.
   */
  fun setAlphaSearchMemberId(): Float {
    return if (firstNameStatus == VALIDATION_OK &&
      lastNameStatus == VALIDATION_OK
    ) {
      1F
    } else {
      0.3F
    }
  }

  /**
   * Only names and passport get format checks; the other four fields just need to be non-null and
   * non-empty. Nationality and email are not checked.
   */
  fun isFormValid(): Boolean = firstNameStatus == VALIDATION_OK &&
          lastNameStatus == VALIDATION_OK &&
          passportStatus == VALIDATION_OK &&
          dateOfBirth?.isNotEmpty() == true &&
          expirationDate?.isNotEmpty() == true &&
          issuingCountry?.isNotEmpty() == true &&
          gender?.isNotEmpty() == true


  /**
   * Only null is tested, so a field the user typed into and then cleared (now "") still enables
   * the button.
   */
  fun isActionButtonEnabled(): Boolean {
    return inEditMode || gender != null || firstName != null ||
            lastName != null || dateOfBirth != null || docNo != null || issuingCountry != null || expirationDate != null
  }

  fun toValleLia(): ValleLia {
    return ValleLia(
      id = id,
      gender = gender,
      firstName = firstName,
      lastName = lastName,
      dateOfBirth = dateOfBirth,
      docNo = docNo,
      issuingCountry = countryCode,
      expirationDate = expirationDate,
      title = title,
      seq = seq,
      loyaltyId = loyaltyId
    )
  }


  /**
   * Outside edit mode, validity alone decides whether save is enabled.
   */
  fun isSaveButtonEnabled(): Boolean = if (!inEditMode) {
    isFormValid()
  } else {
    // In edit mode, saving also requires the form to differ from the snapshot taken in
    // fromValleLia. The comparison is data-class equality over every constructor property,
    // including hasChanges, with initialValue cleared on this side to match the snapshot.
    isFormValid() && initialValue != copy(initialValue = null)
  }

  companion object {
    @JvmStatic
    fun fromValleLia(valleLia: ValleLia?): ValleLiaForm = valleLia?.let {
      ValleLiaForm(
        dateOfBirth = it.dateOfBirth,
        docNo = valleLia.docNo,
        expirationDate = valleLia.expirationDate,
        firstName = valleLia.firstName,
        gender = valleLia.gender,
        id = valleLia.id,
        issuingCountry = valleLia.issuingCountry,
        countryCode = valleLia.countryCode,
        lastName = valleLia.lastName,
        loyaltyId = valleLia.loyaltyId,
        nationality = valleLia.nationality,
        navitaireCustomerNumber = valleLia.navitaireCustomerNumber,
        title = valleLia.title,
        seq = valleLia.seq,
        inEditMode = true
      ).apply { initialValue = copy() }
    } ?: ValleLiaForm()
  }


  fun getShowEmailEndIcon(context: Context): Drawable? {
    // A null email shows a transparent drawable. The format check runs before emailApiError, so a
    // malformed email shows the error icon whether or not an API error is set.
    return when {
      email == null -> context.getDrawable(R.color.transparent_100_pc)
      !email.isValidEmail() -> context.getDrawable(R.drawable.ic_error)
      emailApiError != null -> context.getDrawable(R.drawable.ic_error)
      else -> context.getDrawable(R.drawable.ic_tick_dark_green)
    }
  }


  fun getEmailError(context: Context): String {
    // Follows the same branch order as getShowEmailEndIcon, so a format error message takes
    // priority over the API error message.
    return when {
      email == null -> ""
      !email.isValidEmail() -> context.getString(R.string.error_invalid_email)
      emailApiError != null -> context.getString(R.string.big_member_email_error)
      else -> ""
    }
  }

  fun isValidEmail() = email.isValidEmail()

}
