/*
 * Holds the identity-document and personal fields of one person's profile as a parcelable, mutable
 * form, and derives from them the per-field error strings, end-icon flags and View visibility
 * values that the UI reads. fromFacesProfile builds an instance from a FacesProfile and stores a
 * copy of it in initValue. isMaxEditReached and getModifiedFields compare the current values with
 * that copy, ignoring case. The error getters share one convention: an empty string means no
 * error, a single space marks the field as faulty without text, and any other string is a message.
 * isFormReady combines those getters, so it depends on that convention.
 */
package com.lannotix.faces

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import com.lannotix.core.utils.getCountryNameFromIcao9303Code
import com.lannotix.core.utils.isPassportAboutToExpire
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.isValidName
import com.lannotix.core.utils.isValidPassportNumber
import com.lannotix.core.utils.tryRun
import com.lannotix.faces.ui.main.FacesMainActivity
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each fixError flag decides whether a missing (null) value is reported: with the flag false, a
 * null field yields no error. allowEdit is read only in init, where it gates the edit-limit check,
 * and docTypeView, not docType, drives the document-type branches below.
 */
@Keep
@Parcelize
data class SolleBexForm(
    var docType: String? = null,
    var rawDocType: String? = null,
    var gender: String? = null,
    var number: String? = null,
    var issuingCountryCode: String? = null,
    var issuingCountry: String? = null,
    var nationalityCode: String? = null,
    var nationality: String? = null,
    var expDateString: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var dateOfBirthString: String? = null,
    var fixErrorGender: Boolean = true,
    var fixErrorPassportNumber: Boolean = true,
    var fixErrorIssuingCountry: Boolean = true,
    var fixErrorExpiryDate: Boolean = true,
    var fixErrorFirstName: Boolean = true,
    var fixErrorLastName: Boolean = true,
    var fixErrorFullName: Boolean = true,
    var fixErrorDateOfBirth: Boolean = true,
    var allowEdit: Boolean = true,
    var initValue: SolleBexForm? = null,
    var contactForm: ContactForm? = null,
    var showReloadingFaces: Boolean = false
) : Parcelable {

    /**
     * The property initializer parses this once from expDateString in the yyyy-MM-dd format of
     * getDate, so a later change to expDateString does not update it.
     */
    @Transient
    var expDate: Date? = getDate(expDateString)

    /**
     * Like expDate, parsed from dateOfBirthString at construction; it is null when the string is
     * null or does not parse.
     */
    @Transient
    var dateOfBirth: Date? = getDate(dateOfBirthString)

    /**
     * Stays false unless allowEdit is true and at least MAX_EDIT_FIELDS_ALLOWED tracked fields
     * differ from initValue at construction time.
     */
    var maxEditReached: Boolean = false

    /**
     * Document type read by every view branch: "IC" skips the name validity checks and hides the
     * doc-type view, while "P" turns on the passport-only expiry and nationality logic.
     */
    var docTypeView: String? = null

    /**
     * Runs after the property initializers above, so expDate, dateOfBirth and docTypeView already
     * hold their initial values here.
     */
    init {
        // When fromFacesProfile builds the form, initValue is still null at this point, so the
        // count is zero and maxEditReached stays false.
        if (allowEdit) {
            maxEditReached = isMaxEditReached()
        }
        // docTypeView has just been set to null by its initializer, so this branch always runs,
        // taking docType or falling back to "P" when docType is null.
        if (docTypeView == null) {
            docTypeView = docType ?: "P"
        }
    }

    /**
     * Counts tracked fields whose values differ from the initValue snapshot, ignoring case, with
     * two nulls counting as equal. Issuing country and nationality are not counted. Example: if
     * the number and gender changed, the count is 2, which meets MAX_EDIT_FIELDS_ALLOWED of 2, so
     * the result is true. With no initValue the count stays 0.
     */
    private fun isMaxEditReached(): Boolean {
        var modifiedFields = 0
        initValue?.let {
            if (!it.number.equals(number, ignoreCase = true)) modifiedFields += 1
            if (!it.expDateString.equals(expDateString, ignoreCase = true)) modifiedFields += 1
            if (!it.dateOfBirthString.equals(dateOfBirthString, ignoreCase = true)) modifiedFields += 1
            if (!it.gender.equals(gender, ignoreCase = true)) modifiedFields += 1
            // In full-name mode the whole name lives in firstName, so lastName is not compared.
            if (acceptsFullName()) {
                if (!it.firstName.equals(firstName, ignoreCase = true)) modifiedFields += 1
            } else {
                if (!it.firstName.equals(firstName, ignoreCase = true)) modifiedFields += 1
                if (!it.lastName.equals(lastName, ignoreCase = true)) modifiedFields += 1
            }
        }
        return modifiedFields >= MAX_EDIT_FIELDS_ALLOWED
    }

    /**
     * Uses expDate as parsed at construction; the length of the expiry window is set by the
     * imported extension.
     */
    private fun isPassportAboutToExpire(): Boolean {
        return expDate.isPassportAboutToExpire()
    }

    /**
     * Lists the required fields that are null, in a fixed order, as the ArrayList's string form,
     * for example "[gender, dateOfBirth]", or "[]" when all are present. Dates are checked on
     * their parsed values, so a date string that does not parse counts as empty.
     */
    fun getEmptyFields(): String {
        val emptyFields = ArrayList<String>()

        if (gender == null) {
            emptyFields.add("gender")
        }
        if (number == null) {
            emptyFields.add("number")
        }
        if (expDate == null) {
            emptyFields.add("expDate")
        }
        if (issuingCountryCode == null) {
            emptyFields.add("issuingCountryCode")
        }
        if (dateOfBirth == null) {
            emptyFields.add("dateOfBirth")
        }
        if (acceptsFullName()) {
            if (firstName == null) {
                emptyFields.add("firstName")
            }
        } else {
            if (firstName == null) {
                emptyFields.add("firstName")
            }
            if (lastName == null) {
                emptyFields.add("lastName")
            }
        }
        return emptyFields.toString()
    }

    /**
     * Full-name mode is on whenever lastName fails isValidName; the name inputs then collapse into
     * one full-name field backed by firstName.
     */
    fun acceptsFullName(): Boolean = !lastName.isValidName()

    /**
     * Delegates to the bridge held statically by FacesMainActivity and returns an empty string
     * when no bridge is set.
     */
    fun getIssuingCountryHint(context: Context): String {
        return FacesMainActivity.facesBridge?.getIssuingCountryHint(context, this) ?: ""
    }

    /**
     * Scores the present fields, up to 7. Gender, number, expiry date, issuing country code and
     * date of birth each add one, and the names add two in either mode. Example: gender, number
     * and date of birth plus a full name give 3 + 2 = 5, which meets the threshold of 5.
     */
    fun isFormEligibleForEdit(): Boolean {
        var filledFields = 0
        if (gender != null) {
            filledFields += 1
        }
        if (number != null) {
            filledFields += 1
        }
        if (expDate != null) {
            filledFields += 1
        }
        if (issuingCountryCode != null) {
            filledFields += 1
        }
        if (dateOfBirth != null) {
            filledFields += 1
        }
        if (acceptsFullName()) {
            if (firstName != null) {
                filledFields += 2
            }
        } else {
            if (firstName != null) {
                filledFields += 1
            }
            if (lastName != null) {
                filledFields += 1
            }
        }
        return filledFields >= 5
    }

    /**
     * Returns the keys of fields that differ from initValue, in the order checked, or an empty
     * list when there is no snapshot. A change to the issuing country and a change to the
     * nationality code both add "issuingCountry", so that key can appear twice.
     */
    fun getModifiedFields(): List<String> {
        val modifiedFields = ArrayList<String>()
        initValue?.let {
            if (!it.gender.equals(gender, ignoreCase = true)) modifiedFields.add("gender")
            if (!it.number.equals(number, ignoreCase = true)) modifiedFields.add("docNo")
            if (!it.expDateString.equals(expDateString, ignoreCase = true)) modifiedFields.add("expiryDate")
            if (!it.issuingCountryCode.equals(issuingCountryCode, ignoreCase = true)) modifiedFields.add("issuingCountry")
            if (!it.nationalityCode.equals(nationalityCode, ignoreCase = true)) modifiedFields.add("issuingCountry")
            if (!it.dateOfBirthString.equals(dateOfBirthString, ignoreCase = true)) modifiedFields.add("dateOfBirth")
            if (acceptsFullName()) {
                if (!it.firstName.equals(firstName, ignoreCase = true)) modifiedFields.add("firstName")
            } else {
                if (!it.firstName.equals(firstName, ignoreCase = true)) modifiedFields.add("firstName")
                if (!it.lastName.equals(lastName, ignoreCase = true)) modifiedFields.add("lastName")
            }
        }
        return modifiedFields
    }

    /**
     * A field is editable only while it is null; number, expiry date, date of birth and
     * issuingCountry follow the same rule below.
     */
    val isGenderEnabled: Boolean
        get() = gender == null

    fun showGenderError(): Boolean {
        return gender == null && fixErrorGender
    }

    val isMale: Boolean
        get() = gender == "M"

    val isFemale: Boolean
        get() = gender == "F"

    val isPassportNumberEnabled: Boolean
        get() = number == null

    /**
     * For a null number, a space is returned only when fixErrorPassportNumber is set. An empty
     * number always gives a space, and a non-empty number that fails isValidPassportNumber gives
     * "error".
     */
    fun getNumberError(): String {
        return when {
            number != null -> when {
                number?.isEmpty() == true -> " "
                number?.isValidPassportNumber() != true -> "error"
                else -> ""
            }
            fixErrorPassportNumber -> " "
            else -> ""
        }
    }

    /**
     * The end icon appears only for a non-empty number that produced no error.
     */
    fun shouldShowPassportNumberEndIcon(): Boolean {
        return getNumberError().isEmpty() && !number.isNullOrEmpty()
    }

    /**
     * Same scheme as getNumberError, except that for docTypeView "IC" any non-empty first name is
     * accepted without the isValidName check.
     */
    fun getFirstNameError(): String {
        return when {
            firstName != null -> when {
                firstName?.isEmpty() == true -> " "
                docTypeView != "IC" && firstName?.isValidName() != true -> "error"
                else -> ""
            }
            fixErrorFirstName -> " "
            else -> ""
        }
    }

    fun shouldShowFirstNameEndIcon(): Boolean {
        return getFirstNameError().isEmpty() && firstName?.isNotEmpty() == true
    }

    fun getLastNameError(): String {
        return when {
            lastName != null -> when {
                lastName?.isEmpty() == true -> " "
                docTypeView != "IC" && lastName?.isValidName() != true -> "error"
                else -> ""
            }
            fixErrorLastName -> " "
            else -> ""
        }
    }

    fun shouldShowLastNameEndIcon(): Boolean {
        return getLastNameError().isEmpty() && lastName?.isNotEmpty() == true
    }

    /**
     * Mirrors getFirstNameError, including its use of fixErrorFirstName for a null value, but
     * reports nothing outside full-name mode.
     */
    fun getFullNameError(): String {
        if (!acceptsFullName()) {
            return ""
        }
        return when {
            firstName != null -> when {
                firstName?.isEmpty() == true -> " "
                docTypeView != "IC" && firstName?.isValidName() != true -> "error"
                else -> ""
            }
            fixErrorFirstName -> " "
            else -> ""
        }
    }

    fun shouldShowFullNameEndIcon(): Boolean {
        return acceptsFullName() && getFullNameError().isEmpty() && firstName?.isNotEmpty() == true
    }

    /**
     * True when the passport has not yet expired but falls inside the about-to-expire window, so a
     * warning is shown instead of the expired error.
     */
    fun shouldDisplayExpiryDateCustomError(context: Context): Boolean {
        return getPassportExpiredError(context).isEmpty() && isPassportAboutToExpire()
    }

    fun shouldShowExpiryDateEndIcon(context: Context): Boolean {
        return getPassportExpiredError(context).isEmpty() && expDate != null
    }

    /**
     * Compares expDate with the current time: a past date gives the localized expired text and a
     * future one gives nothing. A null date gives a space only when fixErrorExpiryDate is set.
     */
    fun getPassportExpiredError(context: Context): String {
        return when {
            expDate != null -> when {
                expDate?.before(Date()) == true -> context.getString(R.string.expired)
                else -> ""
            }
            fixErrorExpiryDate -> " "
            else -> ""
        }
    }

    val isExpiryDateEnabled: Boolean
        get() = expDate == null

    /**
     * Formats as day, English short month name and four-digit year, and returns an empty string
     * for null.
     */
    fun getReadableDateForPreview(date: Date?): String {
        date?.let {
            return SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date)
        }
        return ""
    }

    val isDateOfBirthEnabled: Boolean
        get() = dateOfBirth == null

    fun shouldShowDateOfBirthEndIcon(): Boolean {
        return getDateOfBirthError().isEmpty() && dateOfBirth != null
    }

    /**
     * Only presence matters here: any parsed date of birth is accepted, and a missing one is
     * flagged only when fixErrorDateOfBirth is set.
     */
    fun getDateOfBirthError(): String {
        when {
            dateOfBirth != null -> return ""
            fixErrorDateOfBirth -> return " "
            else -> return ""
        }
    }

    /**
     * Returns a View visibility constant: gone for national ID cards ("IC"), visible otherwise.
     */
    fun shouldShowDocType(): Int {
        return when (docTypeView) {
            "IC" -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Same condition as isDocUpdate: visible for an ID card or for a passport close to expiry.
     */
    fun showIfNationalId(): Int {
        return when {
            docTypeView == "IC" || isPassportAboutToExpire() -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun acceptsFullNameView(): Int {
        return if (acceptsFullName()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun doesNotAcceptsFullNameView(): Int {
        return if (acceptsFullName()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * For passports, names are preferred over codes and nationality over issuing country. Other
     * documents use only the issuing country. Codes are turned into names with the ICAO 9303
     * lookup, and a null from any branch becomes an empty string.
     */
    fun getCountryOrNationality(): String {
        return (if (docTypeView == "P") {
            when {
                nationality.isSet() -> {
                    nationality
                }
                issuingCountry.isSet() -> {
                    issuingCountry
                }
                nationalityCode.isSet() -> {
                    nationalityCode.getCountryNameFromIcao9303Code()
                }
                issuingCountryCode.isSet() -> {
                    issuingCountryCode.getCountryNameFromIcao9303Code()
                }
                else -> {
                    ""
                }
            }
        } else {
            when {
                issuingCountry.isSet() -> {
                    issuingCountry
                }
                issuingCountryCode.isSet() -> {
                    issuingCountryCode.getCountryNameFromIcao9303Code()
                }
                else -> {
                    ""
                }
            }
        }) ?: ""
    }

    val isDocUpdate: Boolean
        get() = docTypeView == "IC" || isPassportAboutToExpire()

    /**
     * Narrower than isDocUpdate: an ID card alone does not qualify, only a passport ("P",
     * case-sensitive) that is close to expiry.
     */
    val isPassportUpdate: Boolean
        get() = docTypeView == "P" && isPassportAboutToExpire()

    /**
     * Prefers firstName, then lastName, as judged by isSet, and returns null when neither
     * qualifies.
     */
    fun getShortDisplayName(): String? {
        return when {
            firstName.isSet() -> firstName
            lastName.isSet() -> lastName
            else -> null
        }
    }

    /**
     * The form is ready when gender is present and every listed error getter returns empty. The
     * expiry check applies only when docTypeView equals "P", ignoring case. A null field fails
     * only when its fixError flag is set, so clearing a flag lets a missing value pass.
     */
    fun isFormReady(context: Context, isCheckForEmail: Boolean): Boolean {
        // Passes when there is no contact form, when the caller skips the email check, or when the
        // form's email is valid. fromFacesProfile leaves contactForm null for the current user.
        val isRequestFromExisting = contactForm == null || !isCheckForEmail || contactForm?.isValidEmail() == true
        return (when {
            docTypeView.equals("P", true) -> getPassportExpiredError(context).isEmpty()
            else -> true
        }) && gender != null && getNumberError().isEmpty() && getIssuingCountryError().isEmpty() && (
                if (acceptsFullName()) {
                    getFullNameError().isEmpty()
                } else {
                    getFirstNameError().isEmpty() && getLastNameError().isEmpty()
                }
                ) && getDateOfBirthError().isEmpty() && isRequestFromExisting
    }

    /**
     * Checks the code, not the name: an empty code is always flagged, and a null one is flagged
     * only when fixErrorIssuingCountry is set.
     */
    fun getIssuingCountryError(): String {
        return when {
            issuingCountryCode != null -> when {
                issuingCountryCode?.isEmpty() == true -> " "
                else -> ""
            }
            fixErrorIssuingCountry -> " "
            else -> ""
        }
    }

    fun isIssuingCountryEnabled(): Boolean {
        return issuingCountry == null
    }

    companion object {

        private const val SIMPLE_DATE_FORMAT = "yyyy-MM-dd"

        /**
         * One formatter shared by getDate and getStringDate. SimpleDateFormat is lenient by
         * default, so an out-of-range month or day rolls over into the next period instead of
         * failing.
         */
        @JvmField
        val sdf1 = SimpleDateFormat(SIMPLE_DATE_FORMAT, Locale.ENGLISH)

        const val MAX_EDIT_FIELDS_ALLOWED = 2

        /**
         * A null string reaches the parser as an empty string, and date stays null unless parse
         * returns normally inside tryRun.
         */
        fun getDate(dateString: String?): Date? {
            var date: Date? = null
            tryRun {
                date = sdf1.parse(dateString ?: "")
            }
            return date
        }

        /**
         * Inverse of getDate for a non-null date; null in gives null out.
         */
        fun getStringDate(date: Date?): String? {
            return date?.let { sdf1.format(it) }
        }

        /**
         * A null profile yields a blank form with default values, so allowEdit is true whatever
         * was passed. nationalityCode and nationality are both filled from the profile's single
         * nationality value. Users other than the current one get a ContactForm seeded with
         * defaultEmail, so isFormReady can require a valid email for them.
         */
        fun fromFacesProfile(
            facesProfile: FacesProfile?,
            allowEdit: Boolean = false,
            currentUserFacesId: String,
            defaultEmail: String? = null
        ): SolleBexForm {
            return facesProfile?.let {
                // copy() in the apply block reads initValue while it is still null, so the stored
                // snapshot carries no snapshot of its own.
                SolleBexForm(
                        docType = it.solleBexInfo?.documentType,
                        rawDocType = it.solleBexInfo?.rawDocType,
                        gender = it.solleBexInfo?.gender,
                        number = it.solleBexInfo?.documentNo,
                        issuingCountryCode = it.solleBexInfo?.issuingCountryCode,
                        issuingCountry = it.solleBexInfo?.issuingCountry,
                        nationalityCode = it.solleBexInfo?.nationality,
                        nationality = it.solleBexInfo?.nationality,
                        expDateString = it.solleBexInfo?.expiryDate,
                        firstName = it.personalInfo?.firstName,
                        lastName = it.personalInfo?.lastName,
                        dateOfBirthString = it.personalInfo?.dob,
                        allowEdit = allowEdit,
                        contactForm = if (it.isCurrentUser(
                                        false,
                                        currentUserFacesId
                                )
                        ) null else ContactForm(defaultEmail)
                ).apply {
                    // Snapshot of the loaded values, used to detect later edits
                    initValue = copy()
                }
            } ?: SolleBexForm()
        }
    }
}
