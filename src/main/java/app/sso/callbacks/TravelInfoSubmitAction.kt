/*
 * Validates a travel-information form held in Compose state and, when every check passes, sends
 * the entered passport, national ID and name data to the view model. Each field pairs its input
 * with a three-way error flag: null means not yet checked, true means an error, and false means
 * valid. Invoking the action recomputes each flag from its current value and the input, then
 * groups the flags into passport, national ID and name checks. The two request objects are built
 * and passed together to updateSolleBex only when all three groups are fully false. The action
 * keeps no state of its own beyond the shared MutableState references it is given.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.sso.models.NationalIdData
import com.lannotix.sso.models.UpdateSolleBexRequest
import com.lannotix.sso.models.UserUpdateRequestBody
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.pages.nationalIdPattern
import com.lannotix.sso.ui.pages.passportPattern
import com.lannotix.sso.ui.pages.travelInfoCountryPair

/**
 * Implements the no-argument function type, so an instance can be passed directly wherever a () ->
 * Unit callback is expected.
 */
class TravelInfoSubmitAction(
    val passportNumberError: MutableState<Boolean?>,
    val passportNumberInput: MutableState<TextFieldValue>,
    val passportCountryError: MutableState<Boolean?>,
    val passportCountryInput: MutableState<TextFieldValue>,
    val passportExpiryError: MutableState<Boolean?>,
    val passportExpiryInput: MutableState<TextFieldValue>,
    val nationalIdError: MutableState<Boolean?>,
    val nationalIdInput: MutableState<TextFieldValue>,
    val nationalIdCountryError: MutableState<Boolean?>,
    val nationalIdCountryInput: MutableState<TextFieldValue>,
    val nationalIdExpiryError: MutableState<Boolean?>,
    val nationalIdExpiryInput: MutableState<TextFieldValue>,
    val firstNameError: MutableState<Boolean?>,
    val firstNameInput: MutableState<TextFieldValue>,
    val lastNameError: MutableState<Boolean?>,
    val lastNameInput: MutableState<TextFieldValue>,
    val dateOfBirthError: MutableState<Boolean?>,
    val genderError: MutableState<Boolean?>,
    val nationalIdNotRequired: MutableState<Boolean>,
    val viewModel: SsoViewModel,
    val titleCode: MutableState<String?>,
    val nationalityCode: MutableState<String?>,
    val middleNameInput: MutableState<TextFieldValue>,
    val countryListState: State<Pair<*, List<*>>>,
) : () -> Unit {
    override fun invoke() {
        // A true flag stays true. A null flag is an error when the field is empty and is otherwise
        // checked against passportPattern. A false flag is checked again, so an edited value can
        // still turn invalid.
        passportNumberError.value = when (passportNumberError.value) {
            false -> !passportPattern.matches(passportNumberInput.value.text)
            null -> {
                if (passportNumberInput.value.text.isNotEmpty()) {
                    !passportPattern.matches(passportNumberInput.value.text)
                } else {
                    true
                }
            }
            true -> true
        }
        // Once flagged, the country stays flagged here; otherwise only an empty field counts as an
        // error.
        passportCountryError.value = when (passportCountryError.value) {
            true -> true
            false -> passportCountryInput.value.text.isEmpty()
            null -> passportCountryInput.value.text.isEmpty()
        }
        // Expiry is checked for emptiness only while unchecked; once false, it stays false
        // whatever the input later holds.
        passportExpiryError.value = when (passportExpiryError.value) {
            true -> true
            false -> false
            null -> {
                passportExpiryInput.value.text.isEmpty()
            }
        }
        // Follows the same three rules as the passport number, using nationalIdPattern instead.
        nationalIdError.value = when (nationalIdError.value) {
            false -> !nationalIdPattern.matches(nationalIdInput.value.text)
            null -> {
                if (nationalIdInput.value.text.isNotEmpty()) {
                    !nationalIdPattern.matches(nationalIdInput.value.text)
                } else {
                    true
                }
            }

            true -> true
        }
        nationalIdCountryError.value =
            when (nationalIdCountryError.value) {
                true -> true
                false -> nationalIdCountryInput.value.text.isEmpty()
                null -> nationalIdCountryInput.value.text.isEmpty()
            }
        nationalIdExpiryError.value =
            when (nationalIdExpiryError.value) {
                true -> true
                false -> false
                null -> {
                    nationalIdExpiryInput.value.text.isEmpty()
                }
            }
        firstNameError.value = when (firstNameError.value) {
            // A name fails if any character is neither a letter nor whitespace, so "Anne-Marie"
            // fails on the hyphen while "Anne Marie" passes. For a flag that is already false, an
            // empty name passes, because any on an empty string is false.
            false -> firstNameInput.value.text.any { !it.isLetter() && !it.isWhitespace() }

            null -> {
                if (firstNameInput.value.text.isNotEmpty()) {
                    firstNameInput.value.text.any { !it.isLetter() && !it.isWhitespace() }
                } else {
                    true
                }
            }

            true -> true
        }
        lastNameError.value = when (lastNameError.value) {
            false -> lastNameInput.value.text.any { !it.isLetter() && !it.isWhitespace() }

            null -> {
                if (lastNameInput.value.text.isNotEmpty()) {
                    lastNameInput.value.text.any { !it.isLetter() && !it.isWhitespace() }
                } else {
                    true
                }
            }

            true -> true
        }
        // Date of birth and gender are never raised here and null becomes false, so only a true
        // flag set elsewhere can block submission.
        dateOfBirthError.value = when (dateOfBirthError.value) {
            true -> true
            false -> false
            null -> false
        }
        genderError.value = when (genderError.value) {
            true -> true
            false -> false
            null -> false
        }
        // The test it == false would treat a leftover null as invalid, but the steps above leave
        // none of these flags null.
        val passportPropsValid = listOf(
            passportNumberError.value,
            passportCountryError.value,
            passportExpiryError.value
        ).all { it == false }

        // When nationalIdNotRequired is set, the expiry flag is replaced by false so it cannot
        // block submission; the number and country flags still count.
        val nationalIdPropsValid = listOf(
            nationalIdError.value,
            nationalIdCountryError.value,
            if (nationalIdNotRequired.value) false else nationalIdExpiryError.value
        ).all { it == false }

        val namePropsValid = listOf(
            firstNameError.value,
            lastNameError.value,
            dateOfBirthError.value,
            genderError.value
        ).all { it == false }

        if (passportPropsValid && nationalIdPropsValid && namePropsValid) {
            // Slashes are removed, so "12/27" becomes "1227".
            val expiry = passportExpiryInput.value.text.filter { it != '/' }
            // The typed country name is turned into a code by the view model, which looks it up in
            // the second element of the pair from travelInfoCountryPair.
            val countryCode = viewModel.getCountryCode(
                passportCountryInput.value.text,
                travelInfoCountryPair(countryListState).second
            )
            val passportNumber = passportNumberInput.value.text
            val nationalId = nationalIdInput.value.text
            val nationalIdCountryCode =
                viewModel.getCountryCode(
                    nationalIdCountryInput.value.text,
                    travelInfoCountryPair(countryListState).second
                )
            val nationalIdExpiry = nationalIdExpiryInput.value.text.filter { it != '/' }.let {
                // An empty national ID expiry is sent as the four-letter text "null", not as a
                // Kotlin null.
                if (it.isEmpty()) "null" else it
            }
            val nationalIdData = NationalIdData(nationalIdCountryCode, nationalIdExpiry)
            val updateSolleBexRequest = UpdateSolleBexRequest(
                passportExpiry = expiry,
                passportIssuingCountry = countryCode,
                passportNumber = passportNumber,
                nationalId = nationalId,
                seaRequestNationalId = nationalIdData
            )
            val firstName = firstNameInput.value.text
            val lastName = lastNameInput.value.text
            val title = titleCode.value
            val nationality = nationalityCode.value
            val middleName = middleNameInput.value.text
            val userUpdateRequest = UserUpdateRequestBody(
                title = title,
                nationality = nationality,
                secondName = middleName,
                surname = lastName,
                name = firstName
            )
            // Both requests go in one call. When validation fails, the only effect is the updated
            // error flags.
            viewModel.updateSolleBex(updateSolleBexRequest, userUpdateRequest)
        }
    }
}
