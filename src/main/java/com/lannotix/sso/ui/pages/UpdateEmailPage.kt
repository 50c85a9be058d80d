/*
 * Lets the user enter a new email address, submits it through SsoViewModel.updateEmail and reacts
 * to the view model's updateEmailState. That state drives an error notification, a spinner overlay
 * while submitting, a no-connection dialog and, on a success newer than the page's entry,
 * navigation to email activation. The typed text and an emptiness flag live in remembered state
 * that is shared by the field, its validation message, the submit button and the navigation
 * effect.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.phoenix.trace.ComposeHelpers
import app.ui.callbacks.filledIconByName
import app.ui.callbacks.heading3TextStyle
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.components.EmailFieldView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.core.utils.isValidEmail
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withUserNameAndPassword
import io.quateza.kmp.core.extensions.isTrue

@Composable
fun UpdateEmailPage(
    controller: NavHostController = rememberNavController(),
    model: SsoViewModel = viewModel { SsoViewModel() },
    locale: String = "en-GB"
) {
    // The collected state is nullable and every read uses a safe call, so a null state shows no
    // error, no spinner and no dialog, and never navigates.
    val updateState by model.updateEmailState.collectAsState()

    val texts = LocalSsoStrings.current.updateEmailPage
    val tokens = DesignTokens
    // Passed as a MutableState into EmailFieldView, which edits it. The submit handler and the
    // navigation effect both read its text from here.
    val emailField = remember{ mutableStateOf(TextFieldValue(""))}
    // Tri-state flag: null until the field first reports a focus change, so no "required" error
    // shows on an untouched field. After that it is true or false depending on whether the field
    // was empty.
    val fieldRequired: MutableState<Boolean?> = remember{ mutableStateOf(null)}
    // The state held when the page entered composition; a success already present then belongs
    // to an earlier visit.
    val entryState = remember { updateState }

    // Continue to email activation once the update has succeeded
    LaunchedEffect(updateState) {
        // `!==` compares references, so any newly emitted state object counts as new, even with
        // equal contents. The email is read from the field at the time of success, trimmed, so
        // edits made after submitting are what get passed on.
        if(updateState?.success == true && updateState !== entryState){
            controller.navigate( SsoPages.EmailActivation.withUserNameAndPassword(
                emailField.value.text.trim(),
                null,
                true
            ))
        }
    }


    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("update_email_page_view"),
        topBar = {
            HeaderView(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("update_email_header_view"),
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(icon = ComposeHelpers.getArrowBackIcon(), modifier = Modifier.testTag("update_email_header_back_button")),
                    onClick = { controller.popBackStack() }
                )
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .consumeWindowInsets(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // The inner column takes all leftover height through weight(1f), which leaves the
                // submit button at the bottom of the page.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column (
                        modifier = Modifier
                            .weight(1f)
                    ){

                        // Shown only for a non-null, non-empty message. The spacers sit inside the
                        // check, so no gap is left when there is no error.
                        if (!updateState?.errorMessage.isNullOrEmpty()) {
                            16.VerticalSpacer()

                            NotificationView(
                                modifier = Modifier.fillMaxWidth(),
                                style = NotificationView.Style.ERROR,
                                text = updateState?.errorMessage ?: "",
                                icon = filledIconByName("error_outline")
                            )

                            16.VerticalSpacer()
                        }

                        TextView(
                            texts.title,
                            color = ComposeHelpers.getContentPrimaryColor(tokens),
                            style = heading3TextStyle(tokens),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                        )

                        16.VerticalSpacer()

                        // The message is rebuilt on every recomposition, and a new, unremembered
                        // MutableState wraps it each time. With empty text and fieldRequired true,
                        // it is texts.fieldRequired. Text such as "abc" that fails isValidEmail
                        // gives texts.invalidEmailError, and a passing address gives "". Empty
                        // text without the flag set falls through to the validity check. isError
                        // follows only fieldRequired, not validity.
                        EmailFieldView(
                            value = emailField, errorMessage = mutableStateOf(if (emailField.value.text.isEmpty() && fieldRequired.value  == true )
                                texts.fieldRequired else if(emailField.value.text.isValidEmail().isTrue())""
                            else texts.invalidEmailError),
                            label = texts.email,
                            isError = fieldRequired.value,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("update_email_text_field")
                                .onFocusChanged {
                                    // Set only on focus events, not while typing, so it can stay
                                    // true after text is entered. Non-empty text still moves the
                                    // message to the validity branch.
                                    fieldRequired.value = emailField.value.text.isEmpty()
                                }
                        )
                    }
                        // The click does not check the shown validation. The trimmed text, with
                        // the page's locale, goes straight to updateEmail, and the button stays
                        // enabled while the overlay shows.
                        ButtonView(
                            texts.submit,
                            style = ButtonView.Style.PRIMARY,
                            textColor = ComposeHelpers.getOnPrimaryColor(tokens),
                            border = BorderStroke(1.dp, tokens.`sys`.colour.`on_primary`.color()),
                            colors = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("update_email_submit_button")
                                .padding(bottom = 16.dp),
                            onClick = {
                                model.updateEmail(locale, emailField.value.text.trim())
                            },

                            )
                }


                    // Declared after the column inside the same Box, so the overlay draws on top
                    // of it. matchParentSize makes it cover the whole content area.
                    if(updateState?.submitting == true){
                        Box(
                            Modifier
                                .matchParentSize()
                                .background(tokens.`sys`.colour.`inline_overlay_white`.color()),
                            contentAlignment = Alignment.Center
                        ) {
                            SpinnerLoaderView(
                                style = SpinnerLoaderView.Style.Spinner,
                                size = SpinnerLoaderView.Size.LARGE
                            )
                        }
                    }
                    // Keyed on the network-error flag, so the dialog state is rebuilt to match the
                    // flag whenever the flag changes. If the dialog sets it false, it stays hidden
                    // until the flag takes a different value.
                    val networkDialog = remember(updateState?.isNetworkError) {
                        mutableStateOf(updateState?.isNetworkError ==  true)
                    }
                    NoInternetConnectionDialog(showDialogState = networkDialog)

                }


        }
    )
}
