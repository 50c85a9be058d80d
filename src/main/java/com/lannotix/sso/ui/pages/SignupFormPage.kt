/*
 * Collects nine sign-up fields in the order of labels and, on continue, validates them and sends a
 * SignUpRequestBody through model.signup. While the email is typed, each valid address is checked
 * against existing usernames; userNameState 1 marks it as taken and disables continue. Success in
 * signupFormPageState navigates to EmailActivation with the email and password and resets the form
 * state, while failure shows the server message or a fallback. The fields are read by index, so
 * labels, the handlers and the request body all depend on one order.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lannotix.core.utils.isValidEmail
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.models.SignUpRequestBody
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withUserNameAndPassword
import unnamed.ComposeNodeHelper
import typography.titleTextStyle

/**
 * The sign-up form: email, password, names, gender, birth date, country and mobile number. A taken
 * email is refused before the request; a successful sign-up goes to email activation.
 */
@Composable
fun SignupFormPage(
    controller: NavHostController,
    snackbarState: SnackbarHostState,
    model: SsoViewModel,
    countries: List<CountryInfo>? = null,
    popularCountries: List<CountryInfo>? = null,
) {
    val strings = LocalSsoStrings.current.signupFormPage
    val formState by model.signupFormPageState.collectAsState()
    val userNameState by model.userNameState.collectAsState()
    // Index order is 0 email, 1 password, 2 given name, 3 surname, 4 gender, 5 date of birth, 6
    // country, 7 dialing code, 8 mobile number. The click handler and the request body rely on
    // these positions.
    val labels = listOf(
        strings.email, strings.password, strings.givenName, strings.surname, "${strings.male} / ${strings.female}",
        strings.dateOfBirth, strings.countryRegion, strings.dialingCode, strings.mobileNumber
    )
    // One remembered state per label; the label list never changes length, so every remember keeps
    // its slot.
    val fields = labels.map { remember { mutableStateOf(TextFieldValue("")) } }
    val error = remember { mutableStateOf<String?>(null) }

    // Keyed on the success flag; while it is null nothing happens, so an untouched form shows no
    // error.
    LaunchedEffect(formState.success) {
        if (formState.success == true) {
            // Email and password are trimmed here as in the request, so the activation page gets
            // the values that were signed up.
            controller.navigate(SsoPages.EmailActivation.withUserNameAndPassword(fields[0].value.text.trim(), fields[1].value.text.trim(), true))
            model.resetSignupFormState()
        } else if (formState.success == false) {
            // A null errorMessage falls back to the generic sign-up error string.
            error.value = formState.errorMessage ?: strings.errorUnableToProcessSignupRequest
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize().testTag("signup_form_page_view"), topBar = {
        HeaderView(
            modifier = Modifier.statusBarsPadding(),
            startIcon = HeaderView.Action(IconView.Model(icon = ComposeNodeHelper.backIcon()), onClick = { controller.navigateUp() })
        )
    }, snackbarHost = { SnackbarHost(hostState = snackbarState, snackbar = { Snackbar(snackbarData = it) }) }) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxWidth().padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            TextView(text = strings.signup, style = DesignTokens.titleTextStyle())
            labels.forEachIndexed { index, label ->
                VerticalSpacer(height = 16)
                // Only field 0 triggers the username check, on every keystroke whose text passes
                // isValidEmail. The text is checked before trimming and sent after trimming, and
                // field 1 alone is masked.
                TextFieldView(
                    state = fields[index],
                    onValueChange = {
                        fields[index].value = it
                        if (index == 0 && it.text.isValidEmail()) model.checkIfUserNameExists(it.text.trim())
                    },
                    labelText = label,
                    modifier = Modifier.fillMaxWidth(),
                    visualTransformation = if (index == 1) PasswordVisualTransformation() else VisualTransformation.None
                )
            }
            // Shown whenever the last username check returned 1, which also keeps the continue
            // button disabled.
            if (userNameState == 1) TextView(text = "${strings.emailRegistered} ${strings.loginInstead}")
            error.value?.let { TextView(text = it) }
            VerticalSpacer(height = 30)
            // Disabled while a sign-up is submitting or while the typed email is known to be
            // taken.
            ButtonView(
                text = strings.formContinue,
                style = ButtonView.Style.PRIMARY,
                enabled = !formState.submitting && userNameState != 1,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    val text = fields.map { it.value.text.trim() }
                    error.value = when {
                        // The checks run in order and the first one that fails sets the message,
                        // so an empty email reports fieldRequired, not errorInvalidEmail.
                        text.any { it.isEmpty() } -> strings.fieldRequired
                        !text[0].isValidEmail() -> strings.errorInvalidEmail
                        else -> null
                    }
                    if (error.value != null) return@ButtonView
                    // The country is matched by name or code among the countries given to the page.
                    val country = (countries.orEmpty() + popularCountries.orEmpty()).firstOrNull {
                        // countries come before popularCountries, so the first list wins when both
                        // hold a match. Without a match the typed text is sent as the country and
                        // cultureCode stays null; the dialing code loses a leading "+" before
                        // sending.
                        it.name.equals(text[6], ignoreCase = true) || it.countryCode.equals(text[6], ignoreCase = true)
                    }
                    model.signup(
                        SignUpRequestBody(
                            username = text[0], password = text[1], firstName = text[2], lastName = text[3],
                            gender = text[4], dateOfBirth = text[5], country = country?.countryCode ?: text[6],
                            dialingCode = text[7].removePrefix("+"), phoneNumber = text[8], cultureCode = country?.cultureCode
                        )
                    )
                }
            )
        }
    }
}
