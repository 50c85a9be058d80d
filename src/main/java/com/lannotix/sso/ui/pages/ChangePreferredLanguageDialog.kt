/*
 * Shows a dialog asking whether to switch to the user's preferred culture before login finishes,
 * and only while the caller's state flag is true. The primary button launches
 * changePreferredLanguageLambda in this composable's coroutine scope. That call shares the state
 * and loading flags with the dialog: it marks loading while navigation.downloadLanguage runs, then
 * hides the dialog and reports login success. The secondary button keeps the current language,
 * hides the dialog, and reports login success directly. While loading is true, the primary button
 * shows its loading look and the secondary button is disabled.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.SsoHelper
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.LocalSsoStrings

import kotlinx.coroutines.launch

@Composable
fun ChangePreferredLanguageDialog(
    model: SsoViewModel = viewModel(
        factory = viewModelFactory {
            initializer { SsoViewModel() }
        }
    ), state: MutableState<Boolean> = mutableStateOf(false),
    preferredCultureCode: String, isSignUpPage: Boolean = false
) {
    val strings = LocalSsoStrings.current.loginPage
    val navigation = LocalSsoNavigation.current
    val loginState = model.loginPageState.collectAsState()
    val scope = rememberCoroutineScope()
    // Remembered across recompositions so the loading flag set by the lambda survives the redraws
    // it triggers.
    val loading = remember {
        mutableStateOf(false)
    }
    // Computed once, because remember has no key. It takes the second value of the first culture
    // pair whose first value equals preferredCultureCode, or an empty string if none matches, and
    // a later change to preferredCultureCode does not update it.
    val languageName = remember {
        mutableStateOf(SsoHelper.getCultureCodeList().find {
            it.first == preferredCultureCode
        }?.second ?: "")
    }
    if (state.value) {
        // String.replace substitutes every "%s" in the secondary text with the resolved language
        // name, not only the first.
        DialogView(modifier = Modifier.testTag("language_reset_dialog"),
            primaryText = strings.preferredLanguageDialogPrimaryText,
            secondaryText = strings.preferredLanguageDialogSecondaryText.replace(
                "%s", languageName.value
            ),
            primaryButton = ButtonView.Model(strings.preferredLanguageDialogPrimaryButtonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("language_reset_dialog_primary_button"),
                isLoading = loading.value,
                onClick = {
                    scope.launch {
                        // The coroutine belongs to rememberCoroutineScope, so it is cancelled if
                        // the dialog leaves composition before the call completes.
                        changePreferredLanguageLambda(
                            navigation,
                            preferredCultureCode,
                            state,
                            loading,
                            loginState,
                            isSignUpPage
                        )
                    }
                }),
            secondaryButton = ButtonView.Model(
                strings.preferredLanguageDialogSecondaryButtonText,
                enabled = !loading.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("language_reset_dialog_secondary_button"),
                style = ButtonView.Style.SECONDARY,
                onClick = {
                    // Keep the current language and finish the login
                    state.value = false
                    loginState.value.user?.let { user ->
                        SsoAnalytics.trackLoginSuccessfully(
                            SsoClientManager.getInstance().userId,
                            user.bigMemberId,
                            loginState.value.loginMethod?.name,
                            isSignUpPage
                        )
                        // Analytics and navigation only run when loginState holds a user; with no
                        // user the dialog just closes.
                        navigation.onLoginSuccess.invoke(user)
                    }
                }),

            onDismiss = {})
    }
}
