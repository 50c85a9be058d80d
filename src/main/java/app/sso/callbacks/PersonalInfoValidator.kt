/*
 * Judges a personal-details form held in Compose state, setting a Boolean error flag for each
 * field, and when every judged field passes, asks the view model whether phone verification is
 * required. A null flag means the field has not been judged yet, so it falls back to an emptiness
 * check. A stored flag is kept and ORed with a content check. Passport fields count only while the
 * travel toggle is on.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.sso.models.User
import com.lannotix.sso.models.VerificationRequiredRequestBody
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.pages.passportPattern

class PersonalInfoValidator(
    val firstNameError: MutableState<Boolean?>,
    val firstNameText: MutableState<TextFieldValue>,
    val lastNameError: MutableState<Boolean?>,
    val lastNameText: MutableState<TextFieldValue>,
    val emailError: MutableState<Boolean?>,
    val emailText: MutableState<TextFieldValue>,
    val dobError: MutableState<Boolean?>,
    val mobileError: MutableState<Boolean?>,
    val phoneError: MutableState<Boolean?>,
    val phoneText: MutableState<TextFieldValue>,
    val travelWithRemindarEnabled: MutableState<Boolean>,
    val passportFirstNameError: MutableState<Boolean?>,
    val passportFirstNameText: MutableState<TextFieldValue>,
    val passportLastNameError: MutableState<Boolean?>,
    val passportLastNameText: MutableState<TextFieldValue>,
    val passportNumberError: MutableState<Boolean?>,
    val passportNumberText: MutableState<TextFieldValue>,
    val passportEmailError: MutableState<Boolean?>,
    val passportEmailText: MutableState<TextFieldValue>,
    val user: State<User?>,
    val viewModel: SsoViewModel,
) : Function0<Unit> {
        override fun invoke() {
        // Example: a null flag with text "Ann" gives false, and "Ann2" gives true because a digit
        // is neither a letter nor whitespace. A flag that is already true stays true whatever the
        // text.
        firstNameError.value = (firstNameError.value ?: firstNameText.value.text.isEmpty()) || firstNameText.value.text.any { !it.isLetter() && !it.isWhitespace() }
        lastNameError.value = (lastNameError.value ?: lastNameText.value.text.isEmpty()) || lastNameText.value.text.any { !it.isLetter() && !it.isWhitespace() }
        emailError.value = (emailError.value ?: emailText.value.text.isEmpty()) || !isValidEmail(emailText.value.text)
        // Date of birth and mobile get no content check here: only null becomes false, and a
        // stored flag is kept as it is.
        dobError.value = dobError.value ?: false
        mobileError.value = mobileError.value ?: false
        // Phone is checked only for emptiness, and only while its flag is still null.
        phoneError.value = phoneError.value ?: phoneText.value.text.isEmpty()
        // When the toggle is off, the passport flags are left unchanged and are ignored in the
        // check below.
        if(travelWithRemindarEnabled.value){
            passportFirstNameError.value = (passportFirstNameError.value ?: passportFirstNameText.value.text.isEmpty()) || passportFirstNameText.value.text.any { !it.isLetter() && !it.isWhitespace() }
            passportLastNameError.value = (passportLastNameError.value ?: passportLastNameText.value.text.isEmpty()) || passportLastNameText.value.text.any { !it.isLetter() && !it.isWhitespace() }
            // matches needs the whole text to fit passportPattern, not just a part of it.
            passportNumberError.value = (passportNumberError.value ?: passportNumberText.value.text.isEmpty()) || !passportNumberText.value.text.matches(
                passportPattern)
            passportEmailError.value = (passportEmailError.value ?: passportEmailText.value.text.isEmpty()) || !isValidEmail(passportEmailText.value.text)
        }
        // Comparing with false makes a null flag count as failing rather than passing.
        val step1Valid = listOf(
            firstNameError.value,lastNameError.value,emailError.value,dobError.value,mobileError.value,phoneError.value
                               ).all{ it == false }
        val accessibility = if(travelWithRemindarEnabled.value) {
            listOf( passportFirstNameError.value, passportLastNameError.value, passportNumberError.value, passportEmailError.value )
                .all{ it == false }
        } else true

        if(step1Valid && accessibility) {
            // If the user, dialing code or phone number is null, each return exits quietly; the
            // flags are already updated and no request is sent.
            val currentUser = user.value ?: return
            val body = VerificationRequiredRequestBody(
                currentUser.dialingCode ?: return,
                currentUser.phoneNumber ?: return
                                                      )
            viewModel.checkIfPhoneVerificationIsRequired(body)
        }
    }
}
