/*
 * Turns a DocumentData read from an identity document into the preview screen's display models: a
 * header model plus ordered lists of label/value rows for each document kind. Each row builder
 * reads fields through getValueOrEmpty, which puts a localized placeholder in place of a missing
 * field or value. Dates use the device's short date format and fall back to "--" when absent. Rows
 * are built by createDoubleRowItem and createSimpleRowItem, which both mark every value valid, so
 * here only the header's status icon reflects the document's state. Every function needs a Context
 * to resolve strings and date formats.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.extensions

import android.content.Context
import android.text.format.DateFormat
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.common.utils.readPhotoFromInternalStorage
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentData
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentDataField
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.hasValidationErrors
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.isExpired
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter.DocumentDataDoubleRowItem
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter.DocumentDataRowItem
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter.DocumentDataSimpleRowItem
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter.DocumentDataViewModel
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.view.DocumentHeaderViewModel
import java.util.Date

/**
 * Builds the header. Surname falls back to the combined surnameAndGivenNames field only when the
 * surname field itself is null; a present surname field with a null value yields the placeholder
 * instead. Likewise a null givenNames field gives an empty string, while a present field with a
 * null value gives the placeholder. The gender-and-age line fills a two-argument string resource
 * with getSexText and the age field, and the portrait is loaded from internal storage using
 * portraitPhotoPath.
 */
internal fun DocumentData.toDocumentHeaderViewModel(context: Context) = DocumentHeaderViewModel(
    surname = surname?.getValueOrEmpty(context) ?: surnameAndGivenNames.getValueOrEmpty(context),
    givenName = givenNames?.getValueOrEmpty(context) ?: "",
    genderAndAge = context.getString(
        R.string.document_data_field_sex_and_age_format_sdk_enrolment,
        getSexText(context),
        age.getValueOrEmpty(context),
    ).format(),
    portrait = readPhotoFromInternalStorage(
        context = context,
        path = portraitPhotoPath,
    ),
    status = if (isExpired() || hasValidationErrors()) {
        // Chosen when either check holds, so a document still within its dates but carrying
        // validation errors also gets this icon.
        R.drawable.document_expired_sdk_enrolment
    } else {
        // Reached only when isExpired and hasValidationErrors are both false.
        R.drawable.document_still_valid_sdk_enrolment
    },
)

/**
 * Passport summary in three two-column rows that pair document number with expiry, birth date with
 * nationality, and personal number with issuing state code; list order is row order.
 */
internal fun DocumentData.toPassportRowItems(
    context: Context,
) = listOf<DocumentDataRowItem>(
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_document_number_sdk_enrolment),
        firstValue = documentNumber.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_expiry_date_sdk_enrolment),
        secondValue = dateOfExpiry?.drawExpiryDate(context) ?: "--",
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_date_of_birth_sdk_enrolment),
        firstValue = dateOfBirth?.drawBirthDate(context) ?: "--",
        secondLabel = context.getString(R.string.document_data_field_nationality_sdk_enrolment),
        secondValue = nationality.getValueOrEmpty(context),
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_personal_number_sdk_enrolment),
        firstValue = personalNumber.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_issuing_state_code_sdk_enrolment),
        secondValue = issuingStateCode.getValueOrEmpty(context),
    ),
)

/**
 * ID card summary keeps only the first four passport fields in two rows; its content matches
 * toDriverLicenseRowItems field for field, so a change meant for both must be made in both.
 */
internal fun DocumentData.toIdCardRowItems(
    context: Context,
) = listOf<DocumentDataRowItem>(
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_document_number_sdk_enrolment),
        firstValue = documentNumber.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_expiry_date_sdk_enrolment),
        secondValue = dateOfExpiry?.drawExpiryDate(context) ?: "--",
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_date_of_birth_sdk_enrolment),
        firstValue = dateOfBirth?.drawBirthDate(context) ?: "--",
        secondLabel = context.getString(R.string.document_data_field_issuing_state_code_sdk_enrolment),
        secondValue = issuingStateCode.getValueOrEmpty(context),
    ),
)

/**
 * Full passport details: five two-column rows followed by four single rows for given names,
 * surname, optional data and the MRZ text. Gender goes through getSexText, so it shows the
 * localized male, female or undefined label rather than the raw code.
 */
internal fun DocumentData.toPassportDetailsRowItems(
    context: Context,
) = listOf<DocumentDataRowItem>(
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_doc_class_code_sdk_enrolment),
        firstValue = documentClassCode.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_document_number_sdk_enrolment),
        secondValue = documentNumber.getValueOrEmpty(context),
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_date_of_birth_sdk_enrolment),
        firstValue = dateOfBirth?.drawBirthDate(context) ?: "--",
        secondLabel = context.getString(R.string.document_data_field_expiry_date_sdk_enrolment),
        secondValue = dateOfExpiry?.drawExpiryDate(context) ?: "--",
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_personal_number_sdk_enrolment),
        firstValue = personalNumber.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_gender_sdk_enrolment),
        secondValue = getSexText(context),
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_issuing_state_code_sdk_enrolment),
        firstValue = issuingStateCode.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_issuing_state_name_sdk_enrolment),
        secondValue = issuingState.getValueOrEmpty(context),
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_nationality_code_sdk_enrolment),
        firstValue = nationalityCode.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_nationality_sdk_enrolment),
        secondValue = nationality.getValueOrEmpty(context),
    ),
    createSimpleRowItem(
        label = context.getString(R.string.document_data_field_given_names_sdk_enrolment),
        value = givenNames.getValueOrEmpty(context),
    ),
    createSimpleRowItem(
        label = context.getString(R.string.document_data_field_surname_sdk_enrolment),
        value = surname.getValueOrEmpty(context),
    ),
    createSimpleRowItem(
        label = context.getString(R.string.document_data_field_optional_data_sdk_enrolment),
        value = optionalData.getValueOrEmpty(context),
    ),
    createSimpleRowItem(
        label = context.getString(R.string.document_data_field_mrz_sdk_enrolment),
        value = mrzStrings.getValueOrEmpty(context),
    ),
)

/**
 * Driver licence summary, with the same two rows as the ID card summary.
 */
internal fun DocumentData.toDriverLicenseRowItems(
    context: Context,
) = listOf<DocumentDataRowItem>(
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_document_number_sdk_enrolment),
        firstValue = documentNumber.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_expiry_date_sdk_enrolment),
        secondValue = dateOfExpiry?.drawExpiryDate(context) ?: "--",
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_date_of_birth_sdk_enrolment),
        firstValue = dateOfBirth?.drawBirthDate(context) ?: "--",
        secondLabel = context.getString(R.string.document_data_field_issuing_state_code_sdk_enrolment),
        secondValue = issuingStateCode.getValueOrEmpty(context),
    ),
)

/**
 * Visa summary: two two-column rows, then the issuing state code alone in a single row, since
 * nationality takes its slot beside the birth date.
 */
internal fun DocumentData.toVisaRowItems(
    context: Context,
) = listOf<DocumentDataRowItem>(
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_document_number_sdk_enrolment),
        firstValue = documentNumber.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_expiry_date_sdk_enrolment),
        secondValue = dateOfExpiry?.drawExpiryDate(context) ?: "--",
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_date_of_birth_sdk_enrolment),
        firstValue = dateOfBirth?.drawBirthDate(context) ?: "--",
        secondLabel = context.getString(R.string.document_data_field_nationality_sdk_enrolment),
        secondValue = nationality.getValueOrEmpty(context),
    ),
    createSimpleRowItem(
        label = context.getString(R.string.document_data_field_issuing_state_code_sdk_enrolment),
        value = issuingStateCode.getValueOrEmpty(context),
    ),
)

/**
 * Visa details hold the same fields as passport details except personal number. Without that
 * field, gender moves out of the paired rows into the first single row, giving four paired rows
 * and five single rows.
 */
internal fun DocumentData.toVisaDetailsRowItems(
    context: Context,
) = listOf<DocumentDataRowItem>(
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_doc_class_code_sdk_enrolment),
        firstValue = documentClassCode.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_document_number_sdk_enrolment),
        secondValue = documentNumber.getValueOrEmpty(context),
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_date_of_birth_sdk_enrolment),
        firstValue = dateOfBirth?.drawBirthDate(context) ?: "--",
        secondLabel = context.getString(R.string.document_data_field_expiry_date_sdk_enrolment),
        secondValue = dateOfExpiry?.drawExpiryDate(context) ?: "--",
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_issuing_state_code_sdk_enrolment),
        firstValue = issuingStateCode.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_issuing_state_name_sdk_enrolment),
        secondValue = issuingState.getValueOrEmpty(context),
    ),
    createDoubleRowItem(
        firstLabel = context.getString(R.string.document_data_field_nationality_code_sdk_enrolment),
        firstValue = nationalityCode.getValueOrEmpty(context),
        secondLabel = context.getString(R.string.document_data_field_nationality_sdk_enrolment),
        secondValue = nationality.getValueOrEmpty(context),
    ),
    createSimpleRowItem(
        label = context.getString(R.string.document_data_field_gender_sdk_enrolment),
        value = getSexText(context),
    ),
    createSimpleRowItem(
        label = context.getString(R.string.document_data_field_given_names_sdk_enrolment),
        value = givenNames.getValueOrEmpty(context),
    ),
    createSimpleRowItem(
        label = context.getString(R.string.document_data_field_surname_sdk_enrolment),
        value = surname.getValueOrEmpty(context),
    ),
    createSimpleRowItem(
        label = context.getString(R.string.document_data_field_optional_data_sdk_enrolment),
        value = optionalData.getValueOrEmpty(context),
    ),
    createSimpleRowItem(
        label = context.getString(R.string.document_data_field_mrz_sdk_enrolment),
        value = mrzStrings.getValueOrEmpty(context),
    ),
)

/**
 * Maps the sex field's raw code to a localized label; matching is exact and case-sensitive.
 */
internal fun DocumentData.getSexText(context: Context): String {
    // A missing field returns the undefined label at once.
    val sex = sex ?: return context.getString(R.string.undefined_sdk_enrolment)
    // A null value skips the let block and falls through to the elvis at the end, which gives the
    // undefined label.
    val text = sex.value?.let {
        // Only "M" maps to the male label and only "F" to the female label.
        if (it == "M") {
            context.getString(R.string.male_sdk_enrolment)
        } else if (it == "F") {
            context.getString(R.string.female_sdk_enrolment)
        } else {
            // Any other code, such as "X" or lowercase "m", returns null here so the elvis below
            // supplies the undefined label.
            null
        }
    } ?: context.getString(R.string.undefined_sdk_enrolment)
    // Never null: every path ends in one of the three string resources.
    return text
}

/**
 * Null-safe receiver: either a null field or a field whose value is null yields the localized
 * empty-form placeholder, so every row value built from a field is a non-null string.
 */
private fun DocumentDataField?.getValueOrEmpty(context: Context) = this?.value
    ?: context.getString(R.string.form_data_empty_string_sdk_enrolment)

/**
 * DateFormat.getDateFormat follows the device locale and the user's date preference, so the same
 * date can appear in a different day, month and year order on different devices.
 */
private fun Date.drawBirthDate(context: Context) =
    DateFormat.getDateFormat(context).format(this)

/**
 * Same body as drawBirthDate; the two are separate functions, so editing one does not change the
 * other.
 */
private fun Date.drawExpiryDate(context: Context) =
    DateFormat.getDateFormat(context).format(this)

/**
 * Single-field row, always marked valid.
 */
private fun createSimpleRowItem(
    label: String,
    value: String,
) = DocumentDataSimpleRowItem(
    model = DocumentDataViewModel(
        header = label,
        value = value,
        isValid = true,
    ),
)

/**
 * Two-field row; both halves are always marked valid. Every caller in this file passes a non-null
 * string or "--".
 */
private fun createDoubleRowItem(
    firstLabel: String,
    firstValue: String,
    secondLabel: String,
    secondValue: String,
) = DocumentDataDoubleRowItem(
    models = Pair(
        DocumentDataViewModel(
            header = firstLabel,
            value = firstValue,
            isValid = true,
        ),
        DocumentDataViewModel(
            header = secondLabel,
            value = secondValue,
            isValid = true,
        ),
    ),
)
