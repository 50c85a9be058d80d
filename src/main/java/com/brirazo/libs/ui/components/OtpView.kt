package com.brirazo.libs.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose

/**
 * A one-time-code field: one box per digit over a hidden number field. onValueChange gets the
 * text and whether it has reached otpCount characters; input past otpCount is ignored.
 */
@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    otp: String,
    otpCount: Int = 4,
    onValueChange: (String, Boolean) -> Unit
) {
    BasicTextField(
        modifier = modifier,
        value = TextFieldValue(otp, selection = TextRange(otp.length)),
        onValueChange = {
            if (it.text.length <= otpCount && it.text.all(Char::isDigit)) {
                onValueChange(it.text, it.text.length == otpCount)
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                repeat(otpCount) { index -> charView(index, otp) }
            }
        }
    )
}

/** The box of digit [index]: its character of [text], outlined in the primary colour when it is next to fill. */
@Composable
fun charView(index: Int, text: String) {
    TextView(
        text = text.getOrNull(index)?.toString() ?: "",
        modifier = Modifier
            .width(48.dp)
            .border(
                1.dp,
                (if (index == text.length) BPColours.primary else BPColours.outline_medium).compose(),
                RoundedCornerShape(8.dp)
            )
            .padding(vertical = 12.dp),
        style = TextStyles.heading2,
        textAlign = TextAlign.Center
    )
}
