/*
 * Shows a booking lookup form in which chips choose Flight or Hotel, text fields take a booking
 * number and a name, and an email field is added for hotels. Pressing the button checks the
 * fields, sets a per-field error flag for each one that fails, and calls the model's searchBooking
 * only when every check passes. The page then follows the model's bookingSearchState: Loading puts
 * a spinner overlay on screen, Error shows a banner, and Success navigates with the result.
 * Navigation happens only while awaitingResult is true, and the submit handler sets that flag
 * before it starts the search.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.avalon.ui.BookingSearchState
import com.lannotix.avalon.ui.LocalAvalonNavigation
import com.lannotix.avalon.ui.LocalAvalonStrings
import com.lannotix.avalon.ui.pages.SearchBookingPage.TYPE
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.ChipGroupView
import com.lannotix.phoenix.ui.components.ChipView
import com.lannotix.phoenix.components.EmailFieldView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.widgets.HeaderView
import io.quateza.kmp.core.extensions.isNull
import app.phoenix.trace.getArrowBackIcon
import app.phoenix.trace.getBodyTextStyle
import app.phoenix.trace.getContentSecondaryColor

/**
 * Every parameter has a default, so the page can be shown with no arguments; the model comes from
 * viewModel, so recompositions get the same instance from the current owner.
 */
@Composable
fun SearchBookingPage(
    controller: NavHostController = rememberNavController(),
    state: SnackbarHostState = remember { SnackbarHostState() },
    model: AvalonViewModel = viewModel { AvalonViewModel() },
) {

    val strings = LocalAvalonStrings.current.searchBookingPage

    val navigation = LocalAvalonNavigation.current

    // These values are held with remember and not rememberSaveable, so they last across
    // recompositions but are lost when a configuration change recreates the composition.
    var bookingNumber by remember { mutableStateOf(TextFieldValue()) }
    var name by remember { mutableStateOf(TextFieldValue()) }
    // Email stays a MutableState object rather than a delegate because EmailFieldView takes the
    // state itself. The handler here never assigns it, and submit reads email.value.text.
    val email = remember { mutableStateOf(TextFieldValue()) }

    var searchType by remember { mutableStateOf(TYPE.Flight) }

    // Controls the error banner. The Error effect sets it, and every press of the submit button
    // clears it.
    var showEmailError by remember {
        mutableStateOf(false)
    }
    var errorText by remember {
        mutableStateOf("")
    }
    // Stays null until the email field first reports a change. After that it holds the
    // isValidEmail result for the latest text.
    var isEmailValid by remember {
        mutableStateOf<Boolean?>(null)
    }
    // One message, set at first to the empty-field text, serves as helper text for all three
    // fields. It is never reassigned here.
    val emailErrorMessage = remember {
        mutableStateOf(strings.textFieldEmptyMessage)
    }
    var bookingNumberError by remember {
        mutableStateOf(false)
    }
    var nameError by remember {
        mutableStateOf(false)
    }
    // Null until a hotel submit or an email edit. Submit sets it to true when the email is empty
    // or invalid, and any edit resets it to false.
    var emailError by remember {
        mutableStateOf<Boolean?>(null)
    }
    // Shows that a search from this page is still pending. A Success state that was already held,
    // for example when the page is reopened, finds it false and opens nothing.
    var awaitingResult by remember {
        mutableStateOf(false)
    }

    // Recomposes the page whenever the model emits a new search state; the when block below
    // branches on it.
    val bookingState by model.bookingSearchState.collectAsState()

    val view: String = "order-search-booking"

    // Keyed on Unit, so the screen view is reported once when the page enters composition and not
    // on each recomposition.
    LaunchedEffect(Unit) {
        navigation.onScreenViewed(view)
    }

    // Single place to react to state (loader, navigation on success, error notification)
    when (val st = bookingState) {
        is BookingSearchState.Idle -> {}
        is BookingSearchState.Loading -> {
            // Fills the available space with a translucent overlay. zIndex 1f draws it above
            // siblings that share its parent, so the form stays visible underneath.
            Box(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxSize()
                    .background(color = com.lannotix.phoenix.ui.color(DesignTokens.sys.colour.inline_overlay_white))
                    .zIndex(1f),
                contentAlignment = Alignment.Center
            ) {
                SpinnerLoaderView(
                    style = SpinnerLoaderView.Style.Spinner,
                    size  = SpinnerLoaderView.Size.LARGE,
                )
            }
        }
        is BookingSearchState.Success -> {
            // Navigation runs once for each Success result of a submit from this page. The target
            // follows the chip selected at that moment, so switching chips before the result
            // arrives changes which page opens.
            LaunchedEffect(st) {
                // Clearing the flag first keeps a later recomposition or a repeat of the same
                // state from navigating a second time. If result is null, the flag is still
                // cleared and nothing opens.
                if (awaitingResult) {
                    awaitingResult = false
                    when (searchType) {
                        TYPE.Flight -> {
                            st.result?.let {
                                // Flight results go to navigateToDeepLink with an empty string as
                                // the second argument.
                                navigation.navigateToDeepLink(it, "")
                            }
                        }

                        TYPE.Hotel -> {
                            st.result?.let {
                                navigation.navigateToHotelsDetailsPage(it)
                            }
                        }
                    }
                }
            }
        }

        is BookingSearchState.Error -> {
            // These are written once for each Error result. The
            // banner stays up until the next submit clears it.
            LaunchedEffect(st) {
                // Keyed on the Error instance, so a new Error object rewrites the banner text even
                // when the banner is already showing.
                showEmailError = true
                errorText = strings.incorrectInfoErrorMessage
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("booking_search_screen"),
        topBar = {
            HeaderView(
                title = strings.title,
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = getArrowBackIcon(),
                        modifier = Modifier.testTag("search_booking_back_button")
                    ),
                    onClick = {
                        controller.popBackStack()
                    }
                )
            )
        },
        snackbarHost = { SnackbarHost(hostState = state, snackbar = `ComposableSingletons$SearchBookingPageKt`.lambda_1) }) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = paddingValues.calculateTopPadding())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp - paddingValues.calculateTopPadding()))
            // The selected states are rebuilt from searchType on every composition, so the
            // highlighted chip always follows searchType and not any state the chip keeps for
            // itself.
            ChipGroupView(
                items = listOf(
                    ChipView.Model(
                        text = "Flight",
                        onClick = { _, _ ->
                            searchType = TYPE.Flight
                        },
                        selected = mutableStateOf(searchType == TYPE.Flight),
                        modifier = Modifier.width(120.dp)
                    ),
                    ChipView.Model(
                        text = "Hotel",
                        onClick = { _, _ ->
                            searchType = TYPE.Hotel
                        },
                        selected = mutableStateOf(searchType == TYPE.Hotel),
                        modifier = Modifier.width(120.dp)
                    )
                )
            )

            // Shows the last Error's message until the next submit.
            if (showEmailError) {

                NotificationView(
                    style = NotificationView.Style.ERROR,
                    text = errorText,
                    icon = DesignTokens.icon.main.alerts.error_outline
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Typing clears this field's error at once, so the flag only reflects the state at
                // the last submit until the user edits again.
                TextFieldView(
                    value = bookingNumber,
                    onValueChange = {
                        bookingNumber = it
                        bookingNumberError = false
                    },
                    labelText = strings.bookingNumberFieldLabel,
                    modifier = Modifier.fillMaxWidth(),
                    isError = bookingNumberError,
                    helperText = if (bookingNumberError) emailErrorMessage else null
                )
                TextFieldView(
                    value = name,
                    onValueChange = {
                        name = it
                        nameError = false
                    },
                    labelText = strings.nameFieldLabel,
                    modifier = Modifier.fillMaxWidth(),
                    isError = nameError,
                    helperText = if (nameError) emailErrorMessage else null
                )

                // Switching to Flight hides the email field but keeps its text and flags, and they
                // return as they were when Hotel is chosen again.
                if (searchType == TYPE.Hotel) {
                    EmailFieldView(
                        modifier = Modifier.fillMaxWidth(),
                        value = email,
                        onValueChange = { value ->
                            isEmailValid = isValidEmail(value.text)
                            emailError = false
                        },
                        errorMessage = if (emailError == true) emailErrorMessage else null,
                        label = strings.emailFieldLabel,
                        // No error state until the field was validated or flagged on submit
                        isError = if (emailError.isNull() && isEmailValid.isNull()) null
                        else emailError == true || isEmailValid == false
                    )
                }


                // Every press re-checks all fields from scratch. The email check runs only for
                // Hotel, so a stale emailError from an earlier hotel attempt does not block a
                // flight search, because the Flight branch of the condition ignores it.
                ButtonView(
                    ButtonView.Model(
                        text = strings.btnText,
                        modifier = Modifier.fillMaxWidth(),
                        style = ButtonView.Style.PRIMARY,
                        onClick = {
                            showEmailError = false
                            bookingNumberError = bookingNumber.text.isEmpty()
                            nameError = name.text.isEmpty()
                            if (searchType == TYPE.Hotel) {
                                // Example: text "abc" that isValidEmail rejected gives false ||
                                // true = true. An untouched field has empty text and a null
                                // isEmailValid, and gives true || false = true, so an empty email
                                // is flagged even though no validity result exists.
                                emailError = email.value.text.isEmpty() || isEmailValid == false
                            }
                            if (!bookingNumberError && !nameError && (searchType == TYPE.Flight || emailError != true)) {
                                // Set before the call so that the Success effect already sees
                                // true, even if the model publishes its result right away.
                                awaitingResult = true
                                // The third argument is null for Flight searches, so any text left
                                // in the hidden email field is never sent.
                                model.searchBooking(
                                    bookingNumber.text,
                                    name.text,
                                    if (searchType == TYPE.Hotel) email.value.text else null
                                )
                            }
                        }
                    )
                )
            }
            // Static help text under the form. Each line is built from the page strings with a "-
            // " prefix, and the spacers separate the heading from the items.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextView(
                    model = TextView.Model(
                        text = strings.infoHeading,
                        style = getBodyTextStyle(DesignTokens)
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                TextView(
                    model = TextView.Model(
                        text = "- ${strings.infoText1}",
                        style = textStyle(DesignTokens.sys.typescale.sub_body_text),
                        color = getContentSecondaryColor(DesignTokens)
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                TextView(
                    model = TextView.Model(
                        text = "- ${strings.infoText2}",
                        style = textStyle(DesignTokens.sys.typescale.sub_body_text),
                        color = getContentSecondaryColor(DesignTokens)
                    )
                )
            }
        }
    }
}

/**
 * Namespace for the page's enum; the composable imports TYPE from here to pick the search mode.
 */
object SearchBookingPage {
    /** The kind of booking the page searches for; its chips pick one. */
    enum class TYPE { Flight, Hotel }
}
