/*
 * Renders a Compose screen for entering a one-time code. It shows a masked mobile number, collects
 * a four-character code and reports it upward, and shows a resend link only after a per-second
 * countdown ends. Two pieces of state drive the screen. The typed code triggers onOtpFilled once
 * it reaches four characters, and the remaining seconds are lowered by one each second by a keyed
 * LaunchedEffect. The caller does the verification and passes the outcome back through
 * verifyOtpUIState, whose error decides whether the invalid-code message appears.
 */
package com.brirazo.libs.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brirazo.libs.R
import com.brirazo.libs.models.OtpVerifyData
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.OtpTextField
import com.brirazo.libs.ui.components.TextView
import com.brirazo.libs.utils.BpUtil
import com.brirazo.libs.utils.StyleRange
import com.brirazo.libs.utils.buildAnnotatedStringWithStyles
import com.brirazo.libs.utils.formatTimeString
import com.tallevel.litecore.models.OtpValidationError

import kotlinx.coroutines.delay

/**
 * countdownSeconds sets the timer only on first composition and on each resend, so changing it
 * later does not alter a countdown already running.
 */
@Composable
fun OtpScreen(
    mobileNumber: String,
    onOtpFilled: (String) -> Unit,
    onBackButtonClicked: () -> Unit,
    onRequestOtpClicked: () -> Unit,
    verifyOtpUIState: OtpVerifyData,
    countdownSeconds: Int = 60
) {
    // The context is used to read string resources, including those with format arguments such as
    // the masked number and the remaining time.
    val context = LocalContext.current

    // Joins two string resources into one styled text, the first in neutral70 and the second in
    // bold red70, and uses it as the resend link.
    val resendText = buildAnnotatedStringWithStyles(
        arrayOf(
            StyleRange(
                R.string.brirazo_otp_screen_get_otp,
                R.color.neutral70
            ),
            StyleRange(
                R.string.brirazo_otp_screen_get_resend_otp,
                R.color.red70,
                isBold = true
            )
        )
    )


    // The number is prefixed with "+" before masking, with 3 and 2 passed as the visible-character
    // counts. The result fills the placeholder of the description string.
    val maskedMobilenumber = BpUtil.maskWithVisibleCharacters(
        "+" + mobileNumber,
        3,
        2)

    // Held in remember so the value survives recomposition, which means countdownSeconds is read
    // here only on first composition.
    var countdown by remember { mutableIntStateOf(countdownSeconds) }
    var otp by remember { mutableStateOf("") }

    // Keyed on countdown, so each decrement restarts the effect. Starting at 60, it waits 1000 ms,
    // sets 59 and relaunches, and so on down to 0. At 0 the check fails and ticking stops until a
    // resend sets the value back.
    LaunchedEffect(countdown) {
        if (countdown > 0) {
            delay(1000)
            countdown -= 1
        }
    }

    // The top bar has no title, and its navigation button passes clicks to onBackButtonClicked.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackButtonClicked){

                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White
                )
            )
        },
        content = { contentPadding ->

            Column(
                modifier = Modifier.padding(contentPadding)
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 16.dp,vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    TextView(
                        text = context.getString(R.string.brirazo_otp_screen_title),
                        color = colorResource(id = R.color.neutral90),
                        style = TextStyle(
                            fontFamily = FontFamily(Font(R.font.bp_dmsans_medium)),
                            fontWeight = FontWeight(500),
                            fontSize = 32.sp,
                            lineHeight = 41.sp,
                        ),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    TextView(
                        text = context.getString(R.string.brirazo_otp_screen_description, maskedMobilenumber),
                        color = BPColours.content_secondary.compose(),
                        style = TextStyles.body_text
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The second callback argument is ignored. onOtpFilled fires on every
                        // change that leaves exactly four characters, so replacing one
                        // four-character code with another reports again, while three or five
                        // characters report nothing.
                        OtpTextField(otp = otp, onValueChange = { newValue, _ ->
                            otp = newValue
                            if (otp.length == 4) {
                                onOtpFilled(otp)
                            }
                        })
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // remember keeps the text built on first composition, and the copy rebuilt on
                    // later recompositions is not used.
                    val resendTextNew = remember { resendText }

                    // OTP_INVALID always shows the message. OTP_EXPIRED shows it only while four
                    // characters are entered, so an expired state with two digits typed shows
                    // nothing here.
                    if(verifyOtpUIState.otpValidationError == OtpValidationError.OTP_INVALID || (verifyOtpUIState.otpValidationError == OtpValidationError.OTP_EXPIRED && otp.length == 4)){
                        TextView(
                            text = context.getString(R.string.brirazo_innvalid_code),
                            color = BPColours.interactive_link.compose(),
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.bp_dmsans_regular)),
                                fontWeight = FontWeight(400),
                                fontSize = 12.sp,
                                lineHeight = 16.sp,
                            )
                        )
                        // This gap exists only while the message is shown; otherwise the timer or
                        // link follows the 16 dp gap below the code field.
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    // The resend link replaces the timer text only once the countdown reaches 0.
                    if (countdown == 0) {
                        // Resetting countdown changes the effect key above, so the per-second
                        // ticking resumes from countdownSeconds right after the resend request is
                        // passed up.
                        ClickableText(
                            modifier = Modifier
                                .clickable(onClick = {}),
                            text = resendTextNew, onClick = {
                                onRequestOtpClicked()
                                countdown = countdownSeconds
                            }
                        )
                    } else {
                        // The remaining seconds pass through toString, formatTimeString and
                        // toString again before filling the subtitle placeholder, so the text
                        // refreshes each time a tick recomposes the screen.
                        TextView(
                            text = context.getString(R.string.brirazo_otp_screen_subtitle,countdown.toString().formatTimeString().toString()),
                            color = BPColours.content_secondary.compose(),
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.bp_dmsans_regular)),
                                fontWeight = FontWeight(400),
                                fontSize = 14.sp,
                                lineHeight = 21.sp,
                            )
                        )
                    }
                }
            }
        }
    )
}
