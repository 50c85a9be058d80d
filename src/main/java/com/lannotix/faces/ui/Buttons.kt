/*
 * Lays out the vertical button stacks for two face-matching screens, each built from themed
 * ButtonView models and wired to caller-supplied click lambdas. Each Column is sized to
 * IntrinsicSize.Max, so every button's fillMaxWidth expands to the widest button's width rather
 * than the whole screen. MatchStepButtons shows its buttons conditionally. SolleBexConfirmButtons
 * always shows both of its buttons and reads the confirm button's enabled flag from a caller-owned
 * MutableState.
 */
package com.lannotix.faces.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.request.MiscHelpers
import com.lannotix.faces.R
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.models.ThemeRegistry

/**
 * With both flags true, Generate QR is primary and Continue is secondary. With only
 * showContinueCheckIn true, Continue becomes primary, so at most one primary button appears. With
 * both false, only the top spacer is drawn.
 */
@Composable
fun MatchStepButtons(
    showGenerateQr: Boolean,
    showContinueCheckIn: Boolean,
    onGenerateQr: () -> Unit,
    onContinueCheckIn: () -> Unit
) {

    val context = LocalContext.current
    Column(
        modifier = Modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(MiscHelpers.getSpacing30Px(ThemeRegistry).dp))
        if (showGenerateQr) {
            ButtonView(
                ButtonView.ButtonModel(
                    text = context.getString(R.string.faces_generate_qr_code),
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonView.Styles.PRIMARY,
                    onClick = onGenerateQr
                )
            )
            // This gap after the QR button is emitted only when that button is, so no stray
            // spacing remains when it is hidden.
            Spacer(
                modifier = Modifier.height(
                    ThemeRegistry.ref.space.spacing30.px.dp
                )
            )
        }

        if (showContinueCheckIn) {
            ButtonView(
                ButtonView.ButtonModel(
                    text = context.getString(R.string.faces_continue_to_checkIn_button),
                    modifier = Modifier.fillMaxWidth(),
                    style = if (showGenerateQr) ButtonView.Styles.SECONDARY else ButtonView.Styles.PRIMARY,
                    onClick = onContinueCheckIn
                )
            )
        }
    }

}

const val DEFAULT_INDEX = 0
private val defaultState = mutableStateOf(true)

@Composable
fun SolleBexConfirmButtons(
    enableConfirmState:MutableState<Boolean>,
    onScanAgain: () -> Unit,
    onConfirm: () -> Unit
) {
    // remember keeps the state object handed in on the first composition across recompositions.
    val mutableState = remember {
        enableConfirmState
    }
    val context = LocalContext.current
    Column(
        modifier = Modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonView(
            model = ButtonView.ButtonModel(
                text = context.getString(R.string.faces_scan_again),
                modifier = Modifier.fillMaxWidth(),
                style = ButtonView.Styles.SECONDARY,
                onClick = onScanAgain
            )
        )
        Spacer(modifier = Modifier.height(MiscHelpers.getSpacing30Px(ThemeRegistry).dp))
        ButtonView(
            model = ButtonView.ButtonModel(
                text = context.getString(R.string.faces_confirm_button),
                modifier = Modifier.fillMaxWidth(),
                style = ButtonView.Styles.PRIMARY,
                onClick = onConfirm,
                enabled = mutableState.value
            )
        )
    }
}
