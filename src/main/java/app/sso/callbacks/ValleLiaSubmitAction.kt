/*
 * Checks every field of a favourite member form when the user saves, then either edits the member
 * it was opened with or saves a new one through SsoViewModel. Each field has a text state and an
 * error state that is null until first checked; invoke writes all error states first and then
 * reads them back. Only when every error is exactly false does it build a FavouriteMember from the
 * texts. It also resolves the country code from countryCodesState and sets the list order from the
 * members in memberState.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.sso.models.ValleLiaDetailStrings
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.pages.getValleLiaDetailPageLambda3
import com.lannotix.sso.ui.pages.getValleLiaDetailPageLambda4
import com.lannotix.sso.ui.pages.passportPattern

/**
 * Save action of the favourite member detail page: validates the fields and then
 * edits the existing member or saves a new one.
 */
class ValleLiaSubmitAction(
    private val firstNameError: MutableState<Any?>,
    private val firstNameField: MutableState<Any?>,
    private val lastNameError: MutableState<Any?>,
    private val lastNameField: MutableState<Any?>,
    private val surnameError: MutableState<Any?>,
    private val surnameField: MutableState<Any?>,
    private val passportNumberError: MutableState<Any?>,
    private val passportNumberField: MutableState<Any?>,
    private val issuingCountryError: MutableState<Any?>,
    private val issuingCountryField: MutableState<Any?>,
    private val expiryDateError: MutableState<Any?>,
    private val expiryDateField: MutableState<Any?>,
    private val member: FavouriteMember?,
    private val viewModel: SsoViewModel,
    private val genderField: MutableState<Any?>,
    private val strings: ValleLiaDetailStrings,
    private val countryCodesState: State<Any?>,
    private val memberState: State<Any?>
) : () -> Unit {
    /**
     * Runs all six checks on every call, even after one fails, so every error state is updated at
     * once.
     */
    override fun invoke() {
        // A null flag means the field was never checked, so empty text counts as an error. After
        // that, only characters that are neither letters nor whitespace are checked, and a true
        // flag stays true. For example, "Jo3" gives true.
        firstNameError.value =
            if (firstNameError.value == null) (firstNameField.value as TextFieldValue).text.length == 0
                    || (firstNameField.value as TextFieldValue).text.any { char ->
                !char.isLetter() && !char.isWhitespace()
            } else firstNameError.value == true
                    || (firstNameField.value as TextFieldValue).text.any { char ->
                !char.isLetter() && !char.isWhitespace()
            }

        lastNameError.value =
            if (lastNameError.value == null) (lastNameField.value as TextFieldValue).text.length == 0
                    || (lastNameField.value as TextFieldValue).text.any { char ->
                !char.isLetter() && !char.isWhitespace()
            } else lastNameError.value == true
                    || (lastNameField.value as TextFieldValue).text.any { char ->
                !char.isLetter() && !char.isWhitespace()
            }

        // Surname, issuing country and expiry date are checked only for emptiness on the first
        // pass; after that the stored flag is kept.
        surnameError.value = if (surnameError.value == null)
            (surnameField.value as TextFieldValue).text.length == 0 else surnameError.value!!

        // The whole text must match passportPattern, because Regex.matches does not accept a
        // partial match; a true flag stays true.
        passportNumberError.value =
            if (passportNumberError.value == null) (passportNumberField.value as TextFieldValue).text.length == 0
                    || !passportPattern.matches((passportNumberField.value as TextFieldValue).text) else passportNumberError.value == true
                    || !passportPattern.matches((passportNumberField.value as TextFieldValue).text)

        issuingCountryError.value = if (issuingCountryError.value == null)
            (issuingCountryField.value as TextFieldValue).text.length == 0 else issuingCountryError.value!!

        expiryDateError.value = if (expiryDateError.value == null)
            (expiryDateField.value as TextFieldValue).text.length == 0 else expiryDateError.value!!

        // Comparing with false, not checking for not-true, means a null flag also blocks the save.
        val inputCheck = listOf(
            firstNameError.value,
            lastNameError.value,
            surnameError.value,
        ).all { errValue ->
            errValue == false
        }

        val inputCheckAlt = listOf(
            passportNumberError.value,
            issuingCountryError.value,
            expiryDateError.value,
        ).all { errValue ->
            errValue == false
        }

        if (inputCheck && inputCheckAlt) {
            // A member with a non-null id is edited under that id; a null member or id creates a
            // new entry instead.
            if (member?.id !== null) {
                // Surname and expiry have every '/' removed, so "12/2030" becomes "122030". Title
                // and loyaltyId are taken from the existing member, and order is the loaded list
                // size plus one, or null when the list is missing.
                member?.id?.let { id ->
                    viewModel.editFavMembers(
                        id,
                        FavouriteMember(
                            surname = (surnameField.value as TextFieldValue).text.replace("/", ""),
                            passportNumber = (passportNumberField.value as TextFieldValue).text,
                            passportExpiryDate = (expiryDateField.value as TextFieldValue).text.replace("/", ""),
                            firstName = (firstNameField.value as TextFieldValue).text,
                            gender = (genderField.value as String).lowercase(),
                            id = member.id,
                            passportIssuingCountry = viewModel.getCountryCode(
                                issuingCountry = (issuingCountryField.value as TextFieldValue).text,
                                countryCodes = getValleLiaDetailPageLambda4(countryCodesState).second
                            ),
                            lastName = (lastNameField.value as TextFieldValue).text,
                            loyaltyId = member.loyaltyId,
                            passport = member.loyaltyId,
                            title = member.title,
                            order = getValleLiaDetailPageLambda3(memberState)?.favouriteMemberResponse?.favoriteMembers?.size?.plus(
                                1
                            )
                        )
                    )
                }
            } else {
                // Title is "MR" when the gender matches strings.male ignoring case, otherwise
                // "MS". Order is the loaded list size plus one, falling back to 0 plus one: 3
                // members give 4, and no list gives 1.
                viewModel.saveFavMembers(
                    FavouriteMember(
                        surname = (surnameField.value as TextFieldValue).text.replace("/", ""),
                        passportNumber = (passportNumberField.value as TextFieldValue).text,
                        passportExpiryDate = (expiryDateField.value as TextFieldValue).text.replace("/", ""),
                        firstName = (firstNameField.value as TextFieldValue).text,
                        gender = (genderField.value as String).lowercase(),
                        passportIssuingCountry = viewModel.getCountryCode(
                            issuingCountry = (issuingCountryField.value as TextFieldValue).text,
                            countryCodes = getValleLiaDetailPageLambda4(countryCodesState).second
                        ),
                        lastName = (lastNameField.value as TextFieldValue).text,
                        title = if (strings.male.lowercase() == (genderField.value as String).lowercase())
                            "MR" else "MS",
                        order = (getValleLiaDetailPageLambda3(memberState)?.favouriteMemberResponse?.favoriteMembers?.size
                            ?: 0) + 1
                    )
                )
            }
        }
    }
}
