/*
 * Validates the signup form and either sends a signup body to the view model or reports the failed
 * fields to analytics. The flags differ in polarity. For email, password and phone, true means
 * valid. For first name, last name, date of birth and gender, true means an error. Click and
 * signup events are logged after either outcome.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.util.CommonHelpers
import com.lannotix.phoenix.ui.AnalyticsHandler
import com.lannotix.phoenix.ui.Event
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.SignUpRequestBody
import com.lannotix.sso.ui.SsoViewModel

internal class SignupSubmitAction(
    private val emailState: MutableState<TextFieldValue>,
    private val termsAccepted: Boolean,
    private val hasUpperCase: Boolean,
    private val hasDigit: Boolean,
    private val passwordState: MutableState<TextFieldValue>,
    private val firstNameState: MutableState<String>,
    private val lastNameState: MutableState<String>,
    private val phoneState: MutableState<TextFieldValue>,
    private val dateOfBirthState: MutableState<TextFieldValue>,
    private val viewModel: SsoViewModel,
    private val countryCodes: ArrayList<String>,
    private val selectedCountryIndex: MutableState<Number>,
    private val emailValidState: MutableState<Boolean?>,
    private val emailCheckState: MutableState<Boolean?>,
    private val firstNameValidState: MutableState<Boolean?>,
    private val lastNameValidState: MutableState<Boolean?>,
    private val phoneValidState: MutableState<Boolean?>,
    private val dobValidState: MutableState<Boolean?>,
    private val genderState: MutableState<Boolean?>,
    private val addressState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A false email flag stays false, since false && anything is false, and only a null flag
        // is recomputed from the text.
        emailValidState.value = (emailValidState.value ?: emailState.value.text.isNotEmpty()) && isValidEmail(emailState.value.text)
        // With a null flag, terms accepted, and both the upper-case and digit flags true,
        // "Passw0rd" gives true because its length 8 lies in 8..16, while a 17-character password
        // gives false.
        emailCheckState.value = (emailCheckState.value ?: termsAccepted) && (hasUpperCase && hasDigit && passwordState.value.text.length in 8..16)
        // true when the name holds characters other than letters and whitespace, or is empty on the first check
        firstNameValidState.value = !(firstNameValidState.value?.not() ?: firstNameState.value.isNotEmpty()) || firstNameState.value.filterNot { it.isLetter() || it.isWhitespace() }.isNotEmpty()
        lastNameValidState.value = !(lastNameValidState.value?.not() ?: lastNameState.value.isNotEmpty()) || lastNameState.value.filterNot { it.isLetter() || it.isWhitespace() }.isNotEmpty()
        // A non-null phone flag is kept, and only a null one is set from whether the field has
        // text.
        phoneValidState.value = phoneValidState.value ?: phoneState.value.text.isNotEmpty()
        // An unset value becomes true
        dobValidState.value = dobValidState.value ?: (dobValidState.value != false)
        // A null gender flag becomes true when the date-of-birth text is empty. A null
        // date-of-birth flag has already become true above, and either true value blocks signup.
        genderState.value = genderState.value ?: dateOfBirthState.value.text.isEmpty()

        // Every flag is non-null at this point, so these !! reads cannot throw.
        if(emailValidState.value!! && emailCheckState.value!! && !firstNameValidState.value!! && !lastNameValidState.value!! && !genderState.value!! && phoneValidState.value!! && !dobValidState.value!!) {

            // Slashes are stripped from the date. The addressState text is trimmed and its +
            // removed, so " +44 " becomes "44", and that value serves as the signup country and as
            // the first argument of concatPair. The selected index is cut to Int and must lie
            // within countryCodes.
            val signUpBody = SignUpRequestBody(
                emailAddress = emailState.value.text,
                password = passwordState.value.text,
                dateOfBirth = dateOfBirthState.value.text.replace("/", ""),
                firstName = firstNameState.value,
                lastName = lastNameState.value,
                mobileNumber = CommonHelpers.concatPair(addressState.value.trim().toString().replace("+",""), phoneState.value.text),
                signupCountry = addressState.value.trim().toString().replace("+",""),
                mobileCountryCode = countryCodes[selectedCountryIndex.value.toInt()].lowercase(),
                emailSubscribe = true
            )
            viewModel.signup(signUpBody)

        } else {
            // Flags are negated where needed so that each argument is true for a failed field.
            val errorList = SsoAnalytics.generateErrorFieldList(emailError = !emailValidState.value!!, passwordError = !emailCheckState.value!!, fNameError = firstNameValidState.value!!, lNameError = lastNameValidState.value!!, phoneError = !phoneValidState.value!!, genderError = genderState.value!!, dobError = dobValidState.value!!)
            SsoAnalytics.trackSignupFieldError(errorList)
        }

        // These events run after both branches, so the Email Signup Successful entry is logged as
        // Y even when validation failed.
        SsoAnalytics.trackSignupContinueClick()
        SsoAnalytics.trackSignUpTap(section_name = "signup-details", button_name = "SignUp Button")
        // Event trigger for sign up
        val signUpMap = SsoAnalytics.signUpMap
        signUpMap["Email Signup Successful"] = "Y"
        AnalyticsHandler.logBasicEvent(
            Event(
                "",
                key = "aa_all_signup_actions",
                value = signUpMap
            )
        )

    }
}
