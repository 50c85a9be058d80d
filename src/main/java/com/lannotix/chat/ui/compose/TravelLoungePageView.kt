/*
 * Shows a screen for joining a flight chat channel. While isLoading is true it shows a looping
 * Lottie loader; otherwise it shows a scrollable form with a header close action, an illustration,
 * a title, a description, two text fields and a join button. Text typed in each field is kept in
 * remembered Compose state, and each change re-checks that field for blank input and sets its
 * error flag and message. The join button is enabled only when both fields hold text, and it hands
 * both values to onJoinClick, while the caller owns the loading flag.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.chat.R
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.widgets.HeaderView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.lambdas.Helpers

/**
 * Holds no state of its own, so all screen state lives in the Compose remember slots of the call
 * sites below.
 */
class TravelLoungePageView {

    @Composable
    fun JoinFlightChannelScreen(
        isLoading: Boolean,
        onJoinClick: (String?, String?) -> Unit,
        onCloseClick: () -> Unit
    ) {
        // Because the form sits in the else branch, switching isLoading to true removes it from
        // composition and its remembered field values are discarded, so returning to false shows
        // empty fields again.
        if(isLoading){
            LoaderViewTravelLounge()
        } else {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    HeaderView(
                        model = HeaderView.Model(
                            actions = listOf(
                                HeaderView.Action(
                                    leftIcon = IconView.Model(
                                        icon = Helpers.closeIcon()
                                    ),
                                    action = onCloseClick
                                )
                            ),
                            elevation = 0.dp
                        )
                    )
                }
            ) { paddingValues ->
                Box(
                    modifier = Modifier
                        .background(colorResource(id = R.color.white))
                        .padding(paddingValues)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Modifier order matters here: verticalScroll comes before the IME insets
                    // padding, so the keyboard height is added inside the scrolling content and
                    // the lower field and the button can be scrolled above an open keyboard, while
                    // the 16.dp horizontal padding is applied innermost.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .windowInsetsPadding(WindowInsets.ime)
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        // Size is applied before clip, so the 16.dp rounded corners are cut at the
                        // 250.dp bounds; ContentScale.Fit keeps the whole drawable visible inside
                        // that square, and the null contentDescription leaves it out of
                        // accessibility announcements.
                        Image(
                            painter = painterResource(id = R.drawable.ic_join_flight_community),
                            contentDescription = null,
                            modifier = Modifier
                                .size(250.dp)
                                .align(Alignment.CenterHorizontally)
                                .clip(RoundedCornerShape(16.dp)),
                            contentScale = ContentScale.Fit
                        )

                        // Copying the default model keeps every field not named here at its
                        // default value.
                        TextView(model = TextView.Model.Default().copy(
                            text = stringResource(id = R.string.flight_chat),
                            color = ThemeRegistry.comp.header.title.type.color,
                            style = textStyle(ThemeRegistry.comp.header.title.type),
                            fontSize = 20.sp,
                            textAlign = TextAlign.Start
                        ))

                        Spacer(modifier = Modifier.height(8.dp))

                        TextView(model = TextView.Model.Default().copy(
                            text = stringResource(id = R.string.flight_community_msg),
                            color = colorResource(id = R.color.color_212124),
                            style = textStyle(ThemeRegistry.comp.text.body.type),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start
                        ))
                        // These states are created with remember inside the Column, so they
                        // survive recomposition only while this branch stays composed; the error
                        // flags start false, so untouched empty fields show no error.
                        val bookingNumber = remember { mutableStateOf("") }
                        val bookingNumberError = remember { mutableStateOf(false) }
                        val flightNumber = remember { mutableStateOf("") }
                        val flightNumberError = remember { mutableStateOf(false) }
                        val bookingNumberErrorMessage = remember { mutableStateOf("") }
                        val flightNumberErrorMessage = remember { mutableStateOf("") }
                        // Both messages are resolved here because stringResource is composable and
                        // cannot be called inside the onValueChange lambdas below.
                        val flightVaidationError = stringResource(id = R.string.flight_booking_no_err_msg)
                        val bookingVaidationError = stringResource(id = R.string.flight_no_err_msg)

                        Spacer(modifier = Modifier.height(16.dp))

                        // Every change stores the text and recomputes the error: typing "AB12"
                        // sets the flag false and the message empty, while erasing back to "" or
                        // entering only spaces sets the flag true and the message to the resolved
                        // text.
                        TextFieldView(value = "",
                            isError = flightNumberError.value,
                            errorMessage = flightNumberErrorMessage,
                            modifier = Modifier
                                .fillMaxWidth(),
                            placeholder = if (flightNumber.value.isNotBlank()) "Flight number" else stringResource(id = R.string.flight_number_hint),
                            onValueChange = { value ->
                                flightNumber.value = value
                                if(value.isBlank()){
                                    flightNumberError.value = true
                                    flightNumberErrorMessage.value = bookingVaidationError
                                } else {
                                    flightNumberError.value = false
                                    flightNumberErrorMessage.value = ""
                                }
                            }
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // Same per-change validation as the field above, writing to the booking
                        // state instead of the flight state.
                        TextFieldView(value = "",
                            isError = bookingNumberError.value,
                            errorMessage = bookingNumberErrorMessage,
                            modifier = Modifier
                                .fillMaxWidth(),
                            placeholder = stringResource(id = R.string.booking_number_hint),
                            onValueChange = { value ->
                                bookingNumber.value = value
                                if(value.isBlank()){
                                    bookingNumberError.value = true
                                    bookingNumberErrorMessage.value = flightVaidationError
                                } else {
                                    bookingNumberError.value = false
                                    bookingNumberErrorMessage.value = ""
                                }
                            }
                        )

                        Spacer(modifier = Modifier.height(25.dp))
                        // The enabled check uses isNotEmpty, so the button turns on once both
                        // fields hold at least one character; the click passes the current values,
                        // which are never null from this screen even though the callback accepts
                        // nullable strings.
                        ButtonView(
                            model = ButtonView.ButtonModel(
                                text = stringResource(id = R.string.channel_join),
                                isEnable = flightNumber.value.isNotEmpty() && bookingNumber.value.isNotEmpty(),
                                onClick = {
                                    onJoinClick(flightNumber.value, bookingNumber.value)
                                },
                                modifier = Modifier.fillMaxWidth()
                            )
                        )
                    }

                }
            }
        }
    }

    /**
     * Full-screen, centred loader shown in place of the form while isLoading is true.
     */
    @Composable
    fun LoaderViewTravelLounge() {
        // rememberLottieComposition loads the raw resource asynchronously and yields null until
        // parsing finishes, so nothing is drawn until then, and remember keeps the loaded
        // composition across recompositions.
        val progress by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.phoenix_circle_loader))
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            // IterateForever keeps the animation looping until this composable leaves composition,
            // which happens when the caller sets isLoading to false.
            LottieAnimation(
                modifier = Modifier.size(40.dp),
                composition = progress,
                iterations = LottieConstants.IterateForever,
            )
        }
    }
}
