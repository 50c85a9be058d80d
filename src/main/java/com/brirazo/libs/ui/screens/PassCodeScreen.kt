/*
 * Builds a passcode entry screen in Compose with a top bar holding a back button, a text prompt, a
 * row of six dots and a numeric keypad. The screen keeps no passcode of its own. Digit and delete
 * presses go straight up through callbacks, and the dots are redrawn from the filledDots count in
 * the PassInfo state the caller supplies. Each key tracks only its own pressed highlight. The
 * forgot-passcode link is composed only when showForgot is true.
 */
package com.brirazo.libs.ui.screens

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brirazo.libs.R
import com.brirazo.libs.models.PassInfo
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.TextView
import com.brirazo.libs.utils.BpUtil

/**
 * Shows the prompt centred in a box whose height is fixed at three times the numeric font size of
 * body_text_medium, read as dp. A size of 14 gives 42.dp, so prompts of different lengths take the
 * same vertical space.
 */
@Composable
fun Headers(
    modifier: Modifier = Modifier,
    activeStep: String,
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        TextView(
            text = activeStep,
            modifier = Modifier
                .requiredHeight(TextStyles.body_text_medium.fontSize.value.dp.times(3)),
            textAlign = TextAlign.Center,
            style = TextStyles.body_text.copy(
                color = BPColours.content_primary.compose()
            )
        )
    }
}

/**
 * Lays out the prompt, the dots and the keypad in a white, scrollable column, spaced evenly, under
 * a top bar. Every user action is forwarded to the caller's callbacks unchanged, and passInfo is
 * read only by PasscodeView.
 */
@Composable
fun PasscodeScreen(
    activeStep: String = "",
    onNumberClicked: (String) -> Unit,
    onDeleteClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    showForgot: Boolean,
    onForgotClick: () -> Unit,
    passInfo: State<PassInfo>
) {
    // The navigation icon slot calls onBackButtonClicked on tap, and the bar's container is white
    // to match the column below it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { onBackButtonClicked.invoke() }) {
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White,
                ),
            )
        },
    ) { innerPadding ->

        /**
         * Screen configuration
         */


        val isSmallScreen = BpUtil.isSmallScreen()

        /**
         * Main Container
         */
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .background(
                    Color.White
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // The prompt, the dots, the keypad and the trailing spacer are the children that
            // SpaceEvenly distributes.
            Headers(activeStep = activeStep)
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                PasscodeView(
                    state = passInfo,
                )
            }

            // isSmallScreen is computed once here and passed down, so every key and spacer picks
            // the compact sizes together.
            PasscodeKeys(
                modifier = Modifier.padding(horizontal = 12.dp),
                onNumberClicked = onNumberClicked,
                onDeleteClicked = onDeleteClicked,
                showForgot = showForgot,
                onForgotClick = onForgotClick,
                smallScreen = isSmallScreen
            )

            // Spacer Under keys
            Spacer(modifier = Modifier.height(16.dp))
        }
    }}

/**
 * One round keypad key. It shows an icon when one is given, otherwise the label. The label is
 * passed to onClick when the press is released.
 */
@Composable
fun PasscodeKey(
    modifier: Modifier = Modifier,
    label: String,
    icon: ImageVector? = null,
    contentDescription: String = "",
    onClick: ((String) -> Unit)? = null,
    onRelease: (() -> Unit)? = null,
    smallScreen: Boolean,
) {
    // The pressed flag is remembered per key instance, so each key highlights on its own and keeps
    // the flag across recompositions.
    val pressed = remember {
        mutableStateOf(false)
    }

    // The fill appears only while pressed and only on keys with a non-empty label. The blank key
    // and the backspace key (both labelled "") therefore never fill.
    val backgroundColor =
        if ((label != "")) {
            if (pressed.value) {
                BPColours.content_primary.compose()
            } else {
                Color.Transparent
            }
        } else Color.Transparent

    // The outer padding is applied on both sides of every key. Two neighbours end up 10 dp apart
    // on small screens (5 + 5) and 20 dp apart otherwise, which matches the spacers between rows.
    Box(
        modifier = modifier.padding(horizontal = if (smallScreen) 5.dp else 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // The circle is 65 dp on small screens and 80 dp otherwise. The background, the clip and
        // the 1 dp border all use CircleShape, so the outline and the fill line up. Keys with an
        // empty label get a transparent border as well as no fill.
        Box(
            modifier = Modifier
                .pointerInput(Unit) {
                    // onPress is used instead of onTap so the highlight shows for the whole time
                    // the finger is down. A key with a null onClick still toggles pressed but
                    // invokes nothing.
                    detectTapGestures(
                        onPress = {
                            pressed.value = true
                            try {
                                // awaitRelease throws when the gesture is cancelled, so only a
                                // released press calls onClick, and the finally block always
                                // clears the highlight.
                                awaitRelease()
                                // The key fires on release, not when the press is cancelled
                                onClick?.invoke(label)
                            } finally {
                                pressed.value = false
                            }
                        }
                    )
                }
                .background(backgroundColor, shape = CircleShape)
                .clip(CircleShape)
                .border(
                    width = 1.dp,
                    color = if ((label != ""))
                        BPColours.content_primary.compose()
                    else Color.Transparent,
                    shape = CircleShape
                )
                .size(if (smallScreen) 65.dp else 80.dp),
            contentAlignment = Alignment.Center
        ) {
            // Without an icon the label is drawn, and it switches to the reversed colour while
            // pressed so it stays readable on the filled circle.
            if (icon == null) {
                TextView(
                    text = label,
                    color = if (pressed.value) {
                        BPColours.content_reversed
                    } else {
                        BPColours.content_primary
                    }.compose(),
                    style = TextStyles.heading2_regular
                )
            } else {
                // The icon carries the contentDescription, because this key has no visible text.
                Icon(
                    imageVector = icon,
                    contentDescription = contentDescription,

                    )
            }
        }
    }
}

/**
 * Arranges a 3×3 grid of the digits 1 to 9 and a bottom row holding a blank key, 0 and backspace.
 * The same spacer height separates each row, 10 dp on small screens and 20 dp otherwise. Digit
 * keys hand their own label to onNumberClicked, so the caller receives the strings "0" to "9".
 */
@Composable
fun PasscodeKeys(
    modifier: Modifier = Modifier,
    onNumberClicked: (String) -> Unit,
    onDeleteClicked: () -> Unit,
    showForgot: Boolean,
    onForgotClick: () -> Unit,
    smallScreen: Boolean,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The context is read here so the forgot-passcode text can be loaded from string
        // resources.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                PasscodeKey(label = "1", onClick = onNumberClicked, smallScreen = smallScreen)
                PasscodeKey(label = "2", onClick = onNumberClicked, smallScreen = smallScreen)
                PasscodeKey(label = "3", onClick = onNumberClicked, smallScreen = smallScreen)
            }
            Spacer(modifier = Modifier.height(if (smallScreen) 10.dp else 20.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                PasscodeKey(label = "4", onClick = onNumberClicked, smallScreen = smallScreen)
                PasscodeKey(label = "5", onClick = onNumberClicked, smallScreen = smallScreen)
                PasscodeKey(label = "6", onClick = onNumberClicked, smallScreen = smallScreen)
            }
            Spacer(modifier = Modifier.height(if (smallScreen) 10.dp else 20.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                PasscodeKey(label = "7", onClick = onNumberClicked, smallScreen = smallScreen)
                PasscodeKey(label = "8", onClick = onNumberClicked, smallScreen = smallScreen)
                PasscodeKey(label = "9", onClick = onNumberClicked, smallScreen = smallScreen)
            }
            Spacer(modifier = Modifier.height(if (smallScreen) 10.dp else 20.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The blank key fills the left slot so that 0 sits under 8. Its onClick is null,
                // so pressing it does nothing.
                PasscodeKey(label = "", onClick = null, smallScreen = smallScreen)
                PasscodeKey(label = "0", onClick = onNumberClicked, smallScreen = smallScreen)
                // The backspace key has an empty label, so it draws no border and no fill. Its
                // onClick ignores the label it is given and just calls onDeleteClicked.
                PasscodeKey(
                    label = "",
                    icon = ImageVector.vectorResource(R.drawable.brirazo_backspace),
                    contentDescription = "Delete Passcode Key Button",
                    onClick = { onDeleteClicked() },
                    onRelease = {}, smallScreen = smallScreen
                )
            }

            // Spacer
            Spacer(modifier = Modifier.height(if (smallScreen) 10.dp else 20.dp))

            // The forgot link is left out of composition entirely when showForgot is false, rather
            // than hidden, so it takes no space.
            if (showForgot) {
                // Forgot passcode
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The clickable modifier on the text makes the whole text area tap
                    // onDeleteClicked's counterpart, onForgotClick, with the default ripple.
                    TextView(
                        text = context.getString(R.string.brirazo_forgot_pass_code),
                        modifier = Modifier.clickable {
                            onForgotClick()
                        },
                        style = TextStyles.body_text_medium
                    )
                }
            }
        }
    }
}

/**
 * Draws exactly six dots whatever the passcode length. Dot i is filled when i < filledDots, so a
 * count of 4 fills the first four, 0 fills none, and any value of 6 or more fills all six.
 */
@Composable
fun PasscodeView(
    modifier: Modifier = Modifier,
    state: State<PassInfo>
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            repeat(6) { index ->
                val backgroundColor =
                    if (index < state.value.filledDots) {
                        BPColours.content_primary.compose()
                    } else {
                        Color.Transparent
                    }
                // Each dot fades between transparent and the primary colour when the count
                // changes. The animation calls sit in a fixed six-pass loop, so their order stays
                // the same across recompositions.
                val animateColor = animateColorAsState(
                    targetValue = backgroundColor,
                    label = ""
                )

                // Each dot is a 12 dp circle whose 1 dp outline is always drawn, so empty dots
                // stay visible, while only its fill follows the animated colour.
                Box(
                    modifier = modifier
                        .clip(shape = CircleShape)
                        .border(
                            width = 1.dp,
                            color = BPColours.content_primary.compose(),
                            shape = CircleShape
                        )
                        .size(12.dp)
                        .background(
                            animateColor.value, CircleShape
                        )
                )
            }
        }
    }
}
