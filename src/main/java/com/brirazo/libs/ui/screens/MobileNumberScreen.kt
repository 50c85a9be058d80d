/*
 * Collects a mobile number and hands it to the next step through navigateToOtpScreen.
 * MobileNumberScreen keeps three pieces of remembered state: the raw number, the text-field value
 * that controls the cursor, and the enabled flag for the send button. One input callback updates
 * all three together. The terms text at the bottom sends taps on its link segment to
 * onHyperLinkClicked. A one-time effect lets the window draw behind the system bars, so the bottom
 * bar adds its own navigation-bar and keyboard insets.
 */
package com.brirazo.libs.ui.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.brirazo.libs.R
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.ButtonView
import com.lannotix.phoenix.components.TextFieldView
import com.brirazo.libs.ui.components.TextView
import com.brirazo.libs.utils.StyleRange
import com.brirazo.libs.utils.buildAnnotatedStringWithStyles
import com.brirazo.libs.utils.isValidPattern

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun MobileNumberScreen(
    navigateToOtpScreen: (String) -> Unit,
    onBackButtonClicked: () -> Unit,
    phoneNumber: String,
    onHyperLinkClicked: (String) -> Unit,
) {
    // This local state shadows the phoneNumber parameter. Because remember has no keys, it is
    // seeded only on first composition, and later changes to the argument are ignored until the
    // screen leaves composition.
    val phoneNumber = remember { mutableStateOf(phoneNumber) }
    // This is rebuilt on every recomposition. The second segment is the only one given a url, so
    // it is the segment whose URL annotation the bottom bar's tap handler can find.
    val termsText = buildAnnotatedStringWithStyles(arrayOf(
        StyleRange(
            textResId = R.string.brirazo_mobile_number_screen_tnc_1,
            colorId = R.color.neutral90,
        ),
        StyleRange(
            textResId = R.string.brirazo_mobile_number_screen_tnc_2,
            colorId = R.color.red50,
            url = "https://www.travel-company.example/about-us/privacy-statement.html",
        )
    ))
    // The field value is created from the seeded number without a selection, so the cursor starts
    // at index 0 until the first edit moves it to the end.
    val phoneNumberFieldValue = remember { mutableStateOf(TextFieldValue(phoneNumber.value)) }
    // The flag is computed once from the initial text, so a prefilled number that already passes
    // isValidPattern enables the button straight away. After that, only onValueChange below
    // recomputes it.
    val isEnabled = remember { mutableStateOf(phoneNumberFieldValue.value.text.isValidPattern()) }
    val context = LocalContext.current

    // Keying on Unit runs this once per entry into composition. If the context is not an Activity,
    // or it has no window, the edge-to-edge change is skipped without any error.
    LaunchedEffect(Unit) {
        val activity = context as? Activity
        activity?.let {
            it.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onBackButtonClicked()
                        }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, modifier = Modifier.size(24.dp) ,contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        },
        //Bottom Section
        bottomBar = {
            Column {
                // The tap offset is a character index. Only URL annotations covering that index
                // are read, and just the first one is forwarded, so taps on the plain first
                // segment do nothing.
                ClickableText(
                    style = TextStyle(textAlign = TextAlign.Start),
                    text = termsText,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp).fillMaxWidth().clickable { },
                    onClick = { offset ->
                        termsText.getUrlAnnotations(start = offset, end = offset)
                            .firstOrNull()?.let { annotation ->
                                onHyperLinkClicked(annotation.item.url)
                            }
                    },
                )
                // navigationBarsPadding and imePadding keep the button above the system bar and
                // the keyboard. These insets are needed because the window no longer fits system
                // windows.
                ButtonView(
                    text = context.getString(R.string.brirazo_mobile_send_code),
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .navigationBarsPadding().imePadding(),
                    onClick = { navigateToOtpScreen(phoneNumber.value) },
                    enabled = isEnabled.value
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TextView(
                    context.getString(R.string.brirazo_mobile_title),
                    color = BPColours.content_primary.compose(),
                    style = TextStyles.heading2,
                )
                Spacer(modifier = Modifier.height(10.dp).fillMaxWidth())

                TextView(
                    context.getString(R.string.brirazo_mobile_subtitle),
                    color = BPColours.content_secondary.compose(),
                    style = TextStyles.body_text,
                )
                Spacer(modifier = Modifier.height(10.dp).fillMaxWidth())

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // No onValueChange is passed and the prefix is never read elsewhere, so only
                    // the local number reaches navigateToOtpScreen.
                    TextFieldView(
                        text = "+60",
                        modifier = Modifier.width(116.dp),
                        singleLine = false,
                        labelText = context.getString(R.string.brirazo_mobile_dialing_code),

                    )
                    Spacer(modifier = Modifier.width(8.dp).fillMaxHeight())

                    // Each edit writes the new text to both states and rebuilds the field value
                    // with the cursor pinned at the end. For example, typing "12" then inserting
                    // "9" in the middle still leaves the cursor after the last digit. The button
                    // state is then re-validated from that same text.
                    TextFieldView(
                        text = phoneNumber.value,
                        state = phoneNumberFieldValue,
                        onValueChange = { value ->
                            phoneNumber.value = value.text
                            phoneNumberFieldValue.value = TextFieldValue(value.text, selection = TextRange(value.text.length))
                            isEnabled.value = (phoneNumberFieldValue.value.text.isValidPattern())
                        },
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                        labelText = context.getString(R.string.brirazo_mobile_number),
                        singleLine = true,
                        maxLength = 10,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())


                // This description sits below the input row inside the fillMaxHeight column, so it
                // stays under the fields rather than being pushed to the bottom bar.
                TextView(
                    context.getString(R.string.brirazo_mobile_description),
                    color = BPColours.content_secondary.compose(),
                    style = TextStyles.caption_text,
                )
            }
        }
    }
}
