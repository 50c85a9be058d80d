/*
 * Builds Jetpack Compose form fields that keep their text in MutableState objects owned by the
 * caller: a text field that anchors a menu of rows, email fields with tappable suggestion and
 * domain rows, a mobile number field beside a dial code selector, and password fields that check
 * length, letter case and digits as the user types. Edits flow from each field's onValueChange
 * into the caller's state and callbacks. Validation writes Boolean states that the same composable
 * reads on its next composition to colour rule lines, choose icons and report onValid. Private
 * top-level helpers hold that logic outside the composables, and TextFieldViewPreview wires every
 * field to sample data that deeplink parameters can override.
 */
@file:JvmName("TextFieldViewKt")
@file:JvmMultifileClass

package com.lannotix.phoenix.components

import dimens.spacing20Px
import com.lannotix.core.utils.isValidEmail
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.lannotix.phoenix.models.Icon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.SheetState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.pages.SearchableListPageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.VisualTransformation
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.fontFamily as myFontFamily
import com.lannotix.phoenix.models.color
import app.ui.lambdas.Helpers
import unnamed.ComposeNodeHelper
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import app.sso.callbacks.FormFieldHandler
import typography.bodyMediumTextStyle
import androidx.compose.material3.DropdownMenu
import com.lannotix.phoenix.components.IconFunctionRouter
import com.lannotix.phoenix.components.StringCallbackLambda
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterFloat
import com.lannotix.phoenix.preview.getParameterInt
import com.lannotix.phoenix.preview.getParameterList
import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.lannotix.phoenix.AnalyticsContext
import com.lannotix.phoenix.AnalyticsHandler
import com.lannotix.phoenix.Event
import kotlin.math.max

/**
 * Shows a TextFieldView as the anchor of a menu of rows. Typing writes textValue and query and
 * passes the text to onValueChange, which the caller can use to replace items. Tapping a row
 * reports it to onSelected and closes the menu. items, query and textValue belong to the caller;
 * the defaults are remembered locally only when the caller omits them, and the default textValue
 * is seeded from query just once. enabled defaults to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownSelectionFieldView(modifier: Modifier = Modifier, items: MutableState<List<ListView.Model>> = remember { mutableStateOf(emptyList()) }, query: MutableState<String> = remember { mutableStateOf("") }, hint: String? = null, textValue: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue(text = query.value)) }, spacing: Float = 4f, itemHeight: Dp = 40.dp, onValueChange: (String) -> Unit, onSelected: (ListView.Model) -> Unit, enabled: Boolean = false, icon: IconView.Model? = null, supportingText: String? = null) {

    // Local open or closed flag. The box callback sets it, and both a row click and a dismissal
    // clear it.
    var isExpanded by remember { mutableStateOf(value = false) }

    // Rebuilt on every composition from items.value. Each row gets a fixed height, 16 dp side
    // padding and a clickable that first reports the original item to onSelected and then sets
    // isExpanded to false. Any modifier the item already had is replaced, and every row shares the
    // test tag list_view.
    val updatedItems = items.value.map { item -> item.copy(modifier = Modifier.height(itemHeight).padding(horizontal = 16.dp, vertical = 0.dp).clickable { onSelected.invoke(item); isExpanded = false }.testTag("list_view")) }.toMutableList()

    // Limits how many rows the menu shows at once on smaller screens.
    val resolvedSpacing = when {
        // On screens whose smallest width is 360 dp or less, spacing above 1.5 becomes 2.0 for
        // rows up to 40 dp tall and 1.5 for taller rows. For example, spacing 4 with 60 dp rows
        // gives 1.5, and spacing 1.8 with 40 dp rows rises to 2.0.
        LocalConfiguration.current.smallestScreenWidthDp <= 360 && spacing > 1.5f -> { if (itemHeight <= 40.dp) 2.0f else 1.5f }
        LocalConfiguration.current.smallestScreenWidthDp <= 360 -> spacing
        // Screens from 361 to 600 dp cap spacing at 3.5, so the preview's default of 4 becomes
        // 3.5. Wider screens use spacing as given.
        LocalConfiguration.current.smallestScreenWidthDp <= 600 -> { if (spacing > 3.5f) 3.5f else spacing }
        else -> spacing
    }

    // The computed size is passed positionally as the fourth argument, minMenuWidth. It is
    // itemHeight times spacing, plus 20 dp for each extra row, plus 10 dp. With 40 dp rows and
    // spacing 3.5 this gives 140 + 50 + 10 = 200 dp. With 60 dp rows and spacing 1.5 it gives 90 +
    // 10 + 10 = 110 dp.
    ExposedDropdownMenuBox(isExpanded, { isExpanded = it }, Modifier, ((itemHeight * resolvedSpacing) + (20.dp * (resolvedSpacing - 1)) + 10.dp)) {

        // Each edit first stores the full TextFieldValue, keeping cursor and selection, then
        // copies the plain text into query, and only then calls onValueChange, so the callback
        // sees both states already updated. menuAnchor() comes from the box's receiver scope, so
        // this field has to stay inside the ExposedDropdownMenuBox content.
        TextFieldView(state = textValue, onValueChange = { textValue.value = it; query.value = it.text; onValueChange(it.text) },
                enabled = enabled, labelText = hint, modifier = modifier.menuAnchor(), trailingIcon = icon?.icon,
                helperText = supportingText?.let { mutableStateOf(it) })

        // A dismissal, such as a tap outside the menu, only clears isExpanded. It neither changes
        // the text nor calls onSelected.
        DropdownMenu(expanded = isExpanded, onDismissRequest = { isExpanded = false }, modifier = Modifier.exposedDropdownSize(true)) {
            // Each row's text is its primary text model stretched to full width. The fallback to a
            // bare Modifier is not reached for these rows, because every updated item gets a
            // modifier above.
            updatedItems.forEach {
                // Selection is handled by the clickable modifier attached to each item.
                DropdownMenuItem(
                    onClick = {}, text = { TextView(it.primaryTextModel.copy(modifier = Modifier.fillMaxWidth())) }, modifier = it.modifier ?: Modifier)
            }
        }
    }
}

/**
 * Email text field with rows of suggestions below it.
 *
 * @param emailSuggestions - Options to show suggestions for
 * @param emailDomains - Domains to complete the entered email with
 * */
@Composable
fun EmailFieldView(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    onValueChanged: (String) -> Unit,
    showResults: MutableState<Boolean>,
    emailSuggestions: List<String>,
    emailDomains: List<String>,
    readOnly: Boolean = false,
    title: String = "",
    trailingIcon: @Composable () -> Unit = {},
    isError: Boolean = false,
    enabled: Boolean = true,
    leadingIcon: Icon? = null,
    supportingText: String = ""
) {
    // Read once per composition. It can be null when no software keyboard controller is provided,
    // which is why each hide() below is called through ?.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The caller's modifier sizes the whole column. The text field fills the column's width, and
    // the suggestion rows sit beneath it.
    Column(modifier = modifier) {
        // Typing writes value before calling onValueChanged, so the callback and the caller's
        // state agree. An empty supportingText turns the slot into null, so no supporting line is
        // composed.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            readOnly = readOnly,
            enabled = enabled,
            value = value.value,
            onValueChange = {
                value.value = it
                onValueChanged(it)
            },
            placeholder = {
                Text(text = title)
            },
            leadingIcon = {
                leadingIcon?.let { IconView(icon = it) }
            },
            trailingIcon = trailingIcon,
            isError = isError,
            supportingText = if (supportingText.isEmpty()) null else { { Text(text = supportingText) } },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
        )

        // showResults belongs to the caller. Both rows appear only while it is true, and within
        // this function only a domain tap sets it back to false.
        if (showResults.value) {
            LazyRow {
                // The suggestions are shown exactly as given. They are not matched against what
                // has been typed.
                items(emailSuggestions) { email ->
                    Text(
                        modifier = Modifier
                            .clickable {
                                // A suggestion replaces the whole text. Unlike a domain tap, it
                                // does not call onValueChanged and leaves showResults unchanged,
                                // so the rows stay visible after the keyboard hides.
                                value.value = email
                                keyboardController?.hide()
                            }
                            .padding(all = 16.dp),
                        text = email,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }

            LazyRow {
                items(emailDomains) { domain ->
                    Text(
                        modifier = Modifier
                            .clickable {
                                // The typed name is kept and completed with the domain, and the
                                // rows stay hidden until showResults is set true again.
                                value.value = value.value.substringBefore("@") + "@" + domain
                                onValueChanged(value.value)
                                showResults.value = false
                                keyboardController?.hide()
                            }
                            .padding(all = 16.dp),
                        text = domain,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}

/**
 * The email field in the form the pages call it: the text lives in the caller's TextFieldValue
 * state and the field is TextFieldView with the email keyboard. With isError null the error
 * message shows once the user has touched the field (focused true) and the message is not empty.
 */
@Composable
fun EmailFieldView(
    modifier: Modifier = Modifier,
    value: MutableState<TextFieldValue>,
    onValueChange: (TextFieldValue) -> Unit = {},
    errorMessage: MutableState<String>? = null,
    label: String? = null,
    isError: Boolean? = null,
    focused: Boolean? = null,
    helperText: String? = null,
    supportingText: MutableState<String>? = null,
    leadingIcon: Icon? = null,
    trailingIcon: Icon? = null,
    onValueChanged: (String) -> Unit = {}
) {
    // An explicit isError always wins. Otherwise the error shows only when focused is true and
    // errorMessage holds text. Focused true with the message "Invalid" gives true, while a focused
    // value of null or false, a null state, or an empty message gives false.
    val showError = isError ?: (focused == true && !errorMessage?.value.isNullOrEmpty())
    // helperText takes the first option that applies: errorMessage when the error shows and its
    // text is not empty, then the caller's supportingText state, then helperText wrapped in a new
    // state. So with isError true and an empty message, the supporting text is shown instead.
    TextFieldView(
        state = value,
        onValueChange = { onValueChange(it); onValueChanged(it.text) },
        labelText = label,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = showError,
        helperText = errorMessage?.takeIf { showError && it.value.isNotEmpty() } ?: supportingText ?: helperText?.let { mutableStateOf(it) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
    )
}

/**
 * Holds the expanded flag, a measured menu height and a focus requester for a dropdown. It runs
 * content with an ExposedDropdownMenuScopeHelper receiver built from them. The caller owns
 * expanded and learns of changes through onExpandedChange.
 */
@Composable
private fun ExposedDropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    minMenuWidth: Dp = 224.dp,
    content: @Composable ExposedDropdownMenuScopeHelper.() -> Unit
) {
    val density = LocalDensity.current
    // In the shown code this is written only through the setter lambda handed to the scope helper.
    // The helper receives the value that was current when it was last created.
    var menuHeight by remember { mutableIntStateOf(0) }
    var rowHeight by remember { mutableIntStateOf(0) }
    // Remembered, so the scope helper sees the same coordinate holder across recompositions.
    val rootLayoutAnchor = remember { Ref<LayoutCoordinates>() }
    val focusRequester = remember { FocusRequester() }

    // The helper is rebuilt only when expanded, onExpandedChange, density or rowHeight change.
    // minMenuWidth and menuHeight are not keys, so a new width or height reaches the helper only
    // with a rebuild triggered by one of those keys.
    val exposedDropdownMenuScopeHelper =
        remember(
            expanded,
            onExpandedChange,
            density,
            rowHeight
        ) {
            ExposedDropdownMenuScopeHelper(
                expanded,
                onExpandedChange,
                density,
                minMenuWidth,
                rootLayoutAnchor,
                focusRequester,
                menuHeight,
                { height -> menuHeight = height }
            )
        }

    // The caller's modifier goes on this Box, which wraps whatever content draws, anchor and menu
    // included.
    Box(modifier = modifier) {
        content(exposedDropdownMenuScopeHelper)
    }

    // SideEffect runs after every successful composition, so focus is requested again on each
    // recomposition while expanded is true. Compose's requestFocus throws if the requester is not
    // attached to a focusable node, so the content must attach focusRequester by then.
    SideEffect {
        if (expanded) focusRequester.requestFocus()
    }
}

/**
 * Places a dial code selector and a mobile number field side by side. The selector takes colWeight
 * of the row, the number field takes the rest, and a spacer of ThemeRegistry.spacing20Px dp sits
 * between them. A picked code is written to countryCodeState. Typed numbers must pass
 * isMobileValid before they reach onMobileValueChange or mobileNumberTextState. imeVisible enables
 * or disables both fields together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MobileFieldView(
    modifier: Modifier = Modifier,
    model: SearchableListPageView.Model? = SearchableListPageView.Model(
        false,
        itemsList = emptyList()
    ),
    mobileNumberTextState: MutableState<TextFieldValue>,
    onMobileValueChange: ((TextFieldValue) -> Unit)? = null,
    countryLabel: String? = "Country/Region",
    dialingCodeLabel: String? = "Dialing Code",
    mobileNumberLabel: String? = "Mobile number",
    dropdownIcon: Icon? = null,
    trailingIcon: Icon? = null,
    isError: Boolean = false,
    countryCodeState: MutableState<String>? = null,
    isDropdownExpanded: Boolean = false,
    errorTextState: MutableState<String>? = null,
    maxLength: Int = 15,
    dropdownHeightFraction: Float? = null,
    itemLabel: ((Any) -> String)? = null,
    isMobileValid: (String) -> Boolean,
    imeVisible: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    colWeight: Float = 0.5f
) {
    // Local flag that records whether the most recent edit failed isMobileValid. It only affects
    // the fallback trailing icon, which is used when isError is false and no trailingIcon is
    // passed.
    var isMobileErrorDisplayed = remember {
        mutableStateOf(false)
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Compose requires every weight to be positive, so colWeight has to lie strictly between 0
        // and 1. The default of 0.5 splits the row evenly.
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            //left column
            Column(
                modifier = Modifier.weight(colWeight), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An explicit dropdownIcon wins. Otherwise the theme's arrow_drop_down icon is
                // used.
                val ddIcon = dropdownIcon ?: ThemeRegistry.icon.main.navigation.arrow_drop_down
                // A null fraction falls back to 0.95 for sheetHeightFraction.
                val dropdownHeightPercentage = dropdownHeightFraction ?: 0.95f
                // The sheet state is remembered across recompositions.
                val density = LocalDensity.current
                // Created once, with the density of the first composition. skipPartiallyExpanded
                // is true, so the sheet moves only between hidden and fully expanded, and a later
                // density change does not rebuild it.
                val sheetState = remember {
                    SheetState(
                        skipPartiallyExpanded = true,
                        density = density
                    )
                }

                // The remembered TextFieldValue is seeded from countryCodeState only at first
                // composition; later codes reach the selector through text. A picked value goes
                // back into countryCodeState, and with a null countryCodeState the pick is
                // discarded. A null model is replaced by an empty one with search turned off.
                SelectionFieldView(
                    model = model ?: SearchableListPageView.Model(false, itemsList = emptyList()),
                    text = countryCodeState?.value ?: "",
                    labelText = dialingCodeLabel ?: "",
                    enabled = imeVisible,
                    labelOverflow = overflow,
                    trailingIcon = ddIcon,
                    state = remember { mutableStateOf(TextFieldValue(countryCodeState?.value ?: "")) },
                    sheetHeightFraction = dropdownHeightPercentage,
                    sheetState = sheetState,
                    onSearch = {},
                    onItemSelected = { countryCodeState?.value = it },
                    testTag = "dialing_code"
                )
            }

            //spacing between columns
            Spacer(modifier = Modifier.width(ThemeRegistry.spacing20Px.dp))
            //main column
            Column(
                modifier = Modifier.weight(1 - colWeight), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                val mobileFieldLabel =
                    mobileNumberLabel

                // With isError set, the caller's error text state, which may be null, becomes the
                // helper text. Otherwise a remembered empty state is used, so the helper text is
                // empty.
                val mobileErrorTextState = if (isError) {
                    errorTextState
                } else {
                    remember { mutableStateOf("") }
                }

                // Requests the number keyboard with password-style input and passes maxLength on
                // to TextFieldView. The caller's modifier lands on this field, not on the whole
                // row.
                TextFieldView(
                    labelText = mobileFieldLabel,
                    state = mobileNumberTextState,
                    testTag = "mobile_number",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    maxLength = maxLength,
                    modifier = modifier,
                    labelOverflow = overflow,
                    isError = isError,
                    helperText = mobileErrorTextState,
                    enabled = imeVisible,
                    trailingIcon = trailingIcon ?: if (isError) {
                        // Icon order: the caller's trailingIcon first; otherwise the filled
                        // error_outline icon when isError is true; otherwise remove_red_eye while
                        // the last edit failed isMobileValid; otherwise no icon. For example,
                        // isError false after a rejected edit shows remove_red_eye.
                        ComposeNodeHelper.filledIconByName(name = "error_outline")
                    } else {
                        if (isErrorVisible(isMobileErrorDisplayed)) {
                            ThemeRegistry.icon.main.image.remove_red_eye
                        } else {
                            null
                        }
                    },
                    onValueChange = remember(isMobileValid, mobileNumberTextState, onMobileValueChange) {
                        { value: TextFieldValue ->
                            val currentNumber = value.text
                            // The handler is remembered per isMobileValid, state and callback, so
                            // a new lambda from the caller builds a new handler. Each edit is
                            // checked against its full text.
                            val isValidNumber: Boolean = isMobileValid(currentNumber)
                            // Only accepted text goes further. It goes to onMobileValueChange when
                            // one is given, and that callback then has to update
                            // mobileNumberTextState itself; otherwise the text goes straight into
                            // the state. Rejected text is dropped, so the field keeps its previous
                            // value.
                            if (isValidNumber) {
                                if (onMobileValueChange != null) {
                                    onMobileValueChange(value)
                                } else {
                                    mobileNumberTextState.value = value
                                }
                            }

                            // Runs for accepted and rejected edits alike, so the flag reflects the
                            // latest edit: true after a rejection and false after an accepted one.
                            setErrorVisible(
                                state = isMobileErrorDisplayed,
                                value = !isValidNumber
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Returns the mobile field's error flag. Reading it during composition makes the icon choice
 * recompose when the flag changes.
 */
private fun isErrorVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Called from the edit handler. The write triggers recomposition of readers such as the trailing
 * icon choice.
 */
private fun setErrorVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Password field that checks its text on each edit, and on each composition, against three rules:
 * length within minLength..maxLength, both letter cases, and a digit. It then reads those results
 * to choose the helper text, colour the rule list and call onValid. The trailing icon toggles
 * passwordVisible. When hasLabel is set, the rule list is scrolled into view each time the field
 * gains focus.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PasswordFieldView(
    modifier: Modifier = Modifier,
    textState: MutableState<TextFieldValue>,
    minLength: Int = 8,
    maxLength: Int = 16,
    icon: Icon? = ThemeRegistry.icon.main.actions.visibility_off,
    passwordVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    onValid: ((String, Boolean) -> Unit)? = null,
    label: String? = null,
    conditionLength: String? = null,
    conditionLowerUper: String? = null,
    conditionNumber: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colorfilterIcon: MutableState<String>? = null,
    useErrorColor: Boolean = false,
    hasLabel: Boolean = false,
    type: String? = null,
    onChange: ((String) -> Unit)? = null
) {
    // The three rule flags. In the shown code only isValidPassword writes them: firstCharRegex
    // holds the length rule, lowerUpperCondition the letter-case rule, and numberCondition the
    // digit rule. All start false, so a field that was never edited reports every rule as unmet.
    val firstCharRegex = remember { mutableStateOf(false) }
    val lowerUpperCondition = remember { mutableStateOf(false) }
    val numberCondition = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Created on each composition. The focus handler scrolls toward the rule column that carries
    // this requester, and that column exists only when hasLabel is true.
    val bringIntoViewRequester = BringIntoViewRequester()

    // Validates during composition, so text placed in the state from outside gets its flags
    // without an edit. Empty text is skipped here and the flags keep their last values. An edit
    // that empties the field still sets all three to false through onValueChange.
    if (textState.value.text.isNotEmpty()) {
        isValidPassword(minLength, maxLength, firstCharRegex, lowerUpperCondition, numberCondition, textState.value.text)
    }

    Column {
        // An edit stores the new value, calls onChange with its text, and then revalidates.
        // Because onChange runs before the flags are updated, it sees the previous results if it
        // reads them.
        TextFieldView(
            state = textState,
            onValueChange = { newValue ->
                val newText = newValue.text
                textState.value = newValue
                onChange?.invoke(newText)
                isValidPassword(minLength, maxLength, firstCharRegex, lowerUpperCondition, numberCondition, newText)
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = modifier
                .onFocusEvent { focusState ->
                    handleFocusChange(
                        coroutineScope,
                        bringIntoViewRequester,
                        focusState,
                    )
                },
            trailingIcon = if (passwordVisible.value) {
                // While the password is shown, the visibility icon appears; while hidden, the
                // caller's icon appears, visibility_off by default. Tapping the icon flips
                // passwordVisible. The caller's visualTransformation is applied only while the
                // password is hidden, so the default None leaves the text readable in both states.
                ThemeRegistry.icon.main.actions.visibility
            } else {
                icon
            },
            maxLength = maxLength,
            isError = useErrorColor,
            // Once every condition is met, the field gets a fresh empty message state instead of the caller's
            helperText = if (firstCharRegex.value && lowerUpperCondition.value && numberCondition.value) {
                remember { mutableStateOf("") }
            } else {
                colorfilterIcon
            },
            visualTransformation = if (!passwordVisible.value) visualTransformation else VisualTransformation.None,
            trailingIconFilter = ColorFilter.tint(
                ThemeRegistry.comp.text_field.end_icon.colour.color()
            ),
            onTrailingIconClick = {
                passwordVisible.value = !passwordVisible.value
            }
        )

        // Gap between the field and the rule list, using the value from Helpers.spacing10Px read
        // as dp.
        Spacer(modifier = Modifier.height(Helpers.spacing10Px(ThemeRegistry).dp))

        // The rule list is optional. This column also carries the bringIntoViewRequester, so
        // gaining focus scrolls it into view only when it is composed.
        if (hasLabel) {
            Column(
                modifier = Modifier
                    .padding(start = ThemeRegistry.helperTextIndent.dp)
                    .bringIntoViewRequester(bringIntoViewRequester)
            ) {
                // The heading falls back to a fixed default when label is null. It switches to the
                // theme's sentiment_high colour only when useErrorColor is set and at least one
                // rule fails. For example, "password1" fails the case rule.
                TextView(
                    text = if (label != null) label else "Your password must contain:",
                    color = if (useErrorColor && (!firstCharRegex.value || !lowerUpperCondition.value || !numberCondition.value)) {
                        ThemeRegistry.sys.colour.sentiment_high.color()
                    } else {
                        ThemeRegistry.comp.text_field.helper_text.colour.color()
                    },
                    style = textStyle(ThemeRegistry.comp.text_field.helper_text.type)
                )

                // The default text of the length line reads 8-16, but the check uses minLength and
                // maxLength, so custom limits need a matching conditionLength.
                PasswordCondition(
                    firstCharRegex.value,
                    conditionLength ?: "8-16 characters",
                    useErrorColor,
                )

                // Met only when the text holds at least one uppercase and at least one lowercase
                // letter.
                PasswordCondition(
                    lowerUpperCondition.value,
                    conditionLowerUper ?: "A lowercase and uppercase letter (a-z; A-Z)",
                    useErrorColor,
                )

                // Met as soon as any character is a digit.
                PasswordCondition(
                    numberCondition.value,
                    conditionNumber ?: "A number (0-9)",
                    useErrorColor,
                )
            }
        }

        // onValid runs on every composition, not only when something changes, with the current
        // text and whether all three rules pass. With limits 8..16, "Abcdefg1" gives true and
        // "abcdefgh" gives false. Callers receive repeated calls with the same values.
        if (firstCharRegex.value && lowerUpperCondition.value && numberCondition.value) {
            if (onValid != null) {
                onValid.invoke(textState.value.text, true)
            }
        } else {
            if (onValid != null) {
                onValid.invoke(textState.value.text, false)
            }
        }
    }
}

// Top-level validation helper
private fun isValidPassword(
    minLength: Int, maxLength: Int,
    isLengthValidState: MutableState<Boolean>,
    isCaseValidState: MutableState<Boolean>,
    isDigitValidState: MutableState<Boolean>,
    text: String
) {
    // Each check scans the text with Char predicates, which follow Unicode, so letters and digits
    // from other scripts also count.
    val isUpperCase = text.any { it.isUpperCase() }
    val isLowerCase = text.any { it.isLowerCase() }
    val hasNumeric = text.any { it.isDigit() }
    // The range is inclusive at both ends. With 8..16, "Pass1234" (8 characters) passes and
    // "Pass123" (7) fails. A minLength greater than maxLength gives an empty range, so this rule
    // cannot pass.
    isLengthValidState.value = text.length in minLength..maxLength
    isCaseValidState.value = isUpperCase && isLowerCase
    // All three flags are rewritten on every call, so a rule drops back to false as soon as the
    // text loses what it needed.
    isDigitValidState.value = hasNumeric
}

// Helper function to handle focus change
private fun handleFocusChange(
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    focusState: FocusState
) {
    // Scrolling starts only when focus is gained; losing focus does nothing. The coroutine runs in
    // the caller's composition scope, so it is cancelled if that composable leaves the
    // composition.
    if (focusState.isFocused) {
        coroutineScope.launch {
            bringIntoViewRequester.bringIntoView()
        }
    }
}

/**
 * Edit handler of the second PasswordFieldView. It rejects input longer than maxCharCount,
 * revalidates the text actually held, and then reports that text.
 */
private fun handlePasswordChange(
    maxCharCount: Int,
    passwordState: MutableState<TextFieldValue>,
    callback: ((String) -> Unit)?,
    minLength: Int,
    isLengthValidState: MutableState<Boolean>,
    isCaseValidState: MutableState<Boolean>,
    isDigitValidState: MutableState<Boolean>,
    value: TextFieldValue
) {
    // Over-long input is dropped and the state keeps its last accepted value. With maxCharCount
    // 16, a paste that would make 17 characters leaves the old text and cursor in place.
    if (value.text.length <= maxCharCount) {
        passwordState.value = value
    }
    // Runs on the text held in the state after the check above, and uses maxCharCount as the
    // upper length bound.
    isValidPassword(minLength,
        maxCharCount,
        isLengthValidState,
        isCaseValidState,
        isDigitValidState,
        passwordState.value.text)
    // The callback gets the held text. After a rejected input, that is the previous text, not what
    // was typed.
    callback?.invoke(passwordState.value.text)
}

/**
 * Flips visibleState only when isVisible is true. Its single caller in this file passes true, so
 * each tap toggles.
 */
private fun handleVisibilityToggle(
    isVisible: Boolean,
    visibleState: MutableState<Boolean>
) {
    if (isVisible) {
        visibleState.value = !visibleState.value
    }
}


/**
 * Fixed-height outlined password field that limits length and checks rules through
 * handlePasswordChange. With isError it shows an error line. Otherwise it shows per-rule lines as
 * supporting text, unless trailingContent is given.
 */
@Composable
public fun PasswordFieldView(
    modifier: Modifier,
    passwordState: MutableState<TextFieldValue>,
    maxCharCount: Int,
    minLength: Int,
    leadingIcon: Icon,
    visibleState: MutableState<Boolean>,
    trailingContent: (@Composable () -> Unit)?,
    label: String,
    placeholder: String,
    hint: String,
    error: String,
    visualTransform: VisualTransformation,
    isFocusState: MutableState<Boolean>,
    isEnabled: Boolean,
    isError: Boolean,
    errorMessage: String?,
    callback: ((String) -> Unit)?
) {
    // Both states are remembered exactly as passed on first composition. If the caller later
    // passes different state objects, this field keeps using the first ones.
    var passwordValue = remember { passwordState }
    val visible = remember { visibleState }
    val isLengthValidState = remember { mutableStateOf(false) }
    val isCaseValidState = remember { mutableStateOf(false) }
    val isDigitValidState = remember { mutableStateOf(false) }
    // Remembered, so the same requester is attached to the field and used by both the focus
    // handler and the LaunchedEffect below.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // isEnabled only picks between the theme's default-filled and disabled input text colours
    // here. Edits go through handlePasswordChange with maxCharCount as both the input limit and
    // the upper length rule.
    OutlinedTextField(
        value = passwordValue.value,
        textStyle = TextStyle(
            fontFamily = myFontFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            color = if (isEnabled) ThemeRegistry.comp.text_field.default_filled.input_text.colour.color() else ThemeRegistry.comp.text_field.disabled.input_text.colour.color()
        ),
        onValueChange = { newValue ->
            handlePasswordChange(
                maxCharCount,
                passwordValue,
                callback,
                minLength,
                isLengthValidState,
                isCaseValidState,
                isDigitValidState,
                newValue
            )
        },
        modifier = modifier.fillMaxWidth().height(54.dp).bringIntoViewRequester(bringIntoViewRequester).onFocusEvent { focusState ->
            handleFocusChange(coroutineScope, bringIntoViewRequester, focusState)
        },
        leadingIcon = {
            leadingIcon?.let {
                IconView(
                    icon = it,
                    contentDescription = null,
                    modifier = Modifier.width(24.dp).padding(start = 12.dp)
                )
            }
        },
        trailingIcon = {
            if (trailingContent != null) {
                // When trailingContent is present, the field is scrolled into view once, and again
                // whenever a different trailingContent lambda arrives. The icon drawn is the
                // visibility toggle, not trailingContent itself.
                LaunchedEffect(trailingContent) {
                    bringIntoViewRequester.bringIntoView()
                }
                // Shows visibility when visible is true and visibility_off otherwise. A tap flips
                // visible through handleVisibilityToggle.
                IconView(
                    icon = if (visible.value) ThemeRegistry.icon.main.actions.visibility else ThemeRegistry.icon.main.actions.visibility_off,
                    contentDescription = null,
                    modifier = Modifier.clickable { handleVisibilityToggle(true, visible) }
                )
            }
        },
        label = if (!isError) label?.let { label ->
            { androidx.compose.material.Text(text = label) }
        } else null,
        placeholder = if (!isError) placeholder?.let { placeholder ->
            { androidx.compose.material.Text(text = placeholder, fontFamily = myFontFamily) }
        } else null,
        supportingText = if (isError) {
            {
                // With isError set, the label and placeholder are removed and a single line shows
                // errorMessage, or error when errorMessage is null.
                Column {
                    Arrangement.spacedBy(4.dp)
                    Text(
                        text = errorMessage ?: error ?: "",
                        style = textStyle(ThemeRegistry.sys.typescale.caption_text),
                        color = Color.Red
                    )
                }
            }
        } else if (trailingContent == null) {
            {
                // Without an error and without trailingContent, the supporting area follows the
                // text. Empty text shows only hint. Otherwise three lines cover length, letter
                // case and digit, each showing error in the failure colour when its rule fails and
                // hint in the empty-field hint's colour when it passes.
                Column {
                    passwordValue.value.text.let { text ->
                        when {
                            text.isEmpty() -> {
                                Text(
                                    text = hint, fontFamily = myFontFamily, style = textStyle(ThemeRegistry.sys.typescale.body_text),
                                    color = Color(0xFF6B778C)
                                )
                            }

                            text.isNotEmpty() -> {
                                // With minLength 8, maxCharCount 16 and the text "abc1", length
                                // and case fail while the digit rule passes, so the three lines
                                // read error, error, hint.
                                Text(
                                    text = if (!isLengthValidState.value) error else hint,
                                    fontSize = 12.sp,
                                    fontFamily = myFontFamily,
                                    color = if (!isLengthValidState.value) Color(0xFFDE350B) else Color(
                                        0xFF6B778C
                                    )
                                )
                                Text(
                                    text = if (!isCaseValidState.value) error else hint,
                                    fontSize = 12.sp,
                                    fontFamily = myFontFamily,
                                    color = if (!isCaseValidState.value) Color(0xFFDE350B) else Color(
                                        0xFF6B778C
                                    )
                                )
                                Text(
                                    text = if (!isDigitValidState.value) error else hint,
                                    fontSize = 12.sp,
                                    fontFamily = myFontFamily,
                                    color = if (!isDigitValidState.value) Color(0xFFDE350B) else Color(
                                        0xFF6B778C
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        keyboardActions = KeyboardActions(),
        visualTransformation = if (visible.value) {
            // In this overload, visible true applies the caller's visualTransform, and visible
            // false masks the text with the default bullet character.
            visualTransform
        } else {
            androidx.compose.ui.text.input.PasswordVisualTransformation()
        },
        isError = isError,
    )
}

/**
 * Renders one of each field in a scrolling column for the tooling preview. Values come from
 * deeplink parameters read through deeplink(LocalContext.current), and each has an inline default,
 * so the preview also works with no parameters.
 */
@Preview
@Composable
fun TextFieldViewPreview() {
    val deepLinkData = deeplink(LocalContext.current)

    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Name Dropdown
        //------------------------------------------------------------------------------------------
        val selectedName = remember { mutableStateOf("") }
        // Seeded once from selectedName. After that, the field's edits write both this state and
        // selectedName.
        val nameTextFieldText = remember { mutableStateOf(TextFieldValue(selectedName.value)) }
        // A suggestions parameter replaces the built-in list entirely.
        val nameSuggestions = deepLinkData.getParameterList("suggestions")
            ?: listOf("Mira", "Tova", "Lenn", "Ines", "Omar")
        // Each name becomes a row with a transparent background, the name in body-medium style,
        // vertically centred, and an avatar at the start. Every row's id is empty.
        val nameOptions = nameSuggestions.map { name ->
            ListView.Model.Default(
                id = "",
                primaryText = name,
                secondaryText = "10 May 1998"
            ).copy(
                containerColor = Color.Transparent,
                model = TextView.Model(name, style = DesignTokens.bodyMediumTextStyle()),
                primaryTextAlignment = Alignment.CenterVertically,
                startElementModel = AvatarView.Model("Candy", size = AvatarView.Size.MEDIUM)
            )
        }
        // Remembered from the first nameOptions. The change handler is rebuilt when nameOptions
        // changes and receives a copy of that list together with this state.
        val nameMenuOptions = remember { mutableStateOf(nameOptions) }
        // visibleItems sets the spacing, 4 by default, and rows are 60 dp tall. On a screen whose
        // smallest width is 320 dp, the menu spacing therefore drops to 1.5.
        DropdownSelectionFieldView(
            items = nameMenuOptions,
            query = selectedName,
            hint = "Name",
            textValue = nameTextFieldText,
            spacing = deepLinkData.getParameterFloat("visibleItems") ?: 4.0f,
            itemHeight = 60.dp,
            onValueChange = remember(nameOptions) { StringCallbackLambda(ArrayList(nameOptions), nameMenuOptions, 0) }::invoke,
            onSelected = remember { FormFieldHandler(selectedName as MutableState<Any?>, nameTextFieldText as MutableState<Any?>, 17) }::invoke,
            enabled = true,
        )

        Spacer(Modifier.height(10.dp))

        //Basic text Field
        //------------------------------------------------------------------------------------------
        TextFieldView(
            text = deepLinkData.getQueryParameter("text") ?: "",
            labelText = "${deepLinkData.getQueryParameter("labelText") ?: "Label Placeholder"}",
            trailingIcon = DesignTokens.icon.filled["check_circle"],
            maxLength = deepLinkData.getParameterInt("maxCharacters") ?: 30,
            helperText = remember {
                // Wrapped in a remembered state because helperText takes a MutableState. The
                // deeplink value is read only on first composition.
                mutableStateOf(
                    deepLinkData.getQueryParameter("helperText")
                        ?: "Helper text"
                )
            }
        )
        Spacer(Modifier.height(10.dp))

        //Basic text Field -Placeholder state
        //------------------------------------------------------------------------------------------
        TextFieldView(
            text = deepLinkData.getQueryParameter("text")?:"Input Text",
            labelText = "${deepLinkData.getQueryParameter("labelText")?:"Label Placeholder"}",
            maxLength = deepLinkData.getParameterInt("maxCharacters") ?: 30,
            helperText = remember { mutableStateOf(deepLinkData.getQueryParameter("helperText") ?: "Helper text") }
        )
        Spacer(Modifier.height(10.dp))


        //Basic text Field Disabled State
        //------------------------------------------------------------------------------------------
        TextFieldView(
            text = deepLinkData.getQueryParameter("text")?:"Disabled Text",
            labelText = "${deepLinkData.getQueryParameter("labelText")?:"Label Placeholder"}",
            enabled = deepLinkData.getParameterBoolean("enabled") ?: false,
            trailingIcon = DesignTokens.icon.filled["check_circle"]
        )



        Spacer(Modifier.height(10.dp))
        Spacer(Modifier.height(10.dp))

        //Basic text Field
        //------------------------------------------------------------------------------------------
        TextFieldView(
            text = deepLinkData.getQueryParameter("text")?:"",
            labelText = "${deepLinkData.getQueryParameter("labelText")?:"Label Placeholder"}",
            enabled = deepLinkData.getParameterBoolean("enabled") ?: false,
            trailingIcon = DesignTokens.icon.filled["check_circle"],
        )
        Spacer(Modifier.height(10.dp))

        //Error text Field
        //------------------------------------------------------------------------------------------
        TextFieldView(
            text = deepLinkData.getQueryParameter("text")?:"",
            labelText = "${deepLinkData.getQueryParameter("labelText")?:"Label Placeholder"}",
            isError = deepLinkData.getParameterBoolean("isError") ?: true,
            helperText = remember { mutableStateOf(deepLinkData.getQueryParameter("errorText") ?: "error message") },
            leadingIcon = DesignTokens.icon.filled["error_outline"],
            trailingIcon =  DesignTokens.icon.outlined["error_outline"]
        )
        Spacer(Modifier.height(10.dp))

        // Password Field
        //-----------------------------------------------------------------
        val password = remember { mutableStateOf(TextFieldValue("")) }
        val passwordIcon = DesignTokens.icon.main.actions.visibility_off
        // Masks with '*' while the password is hidden, which with the first overload is whenever
        // passwordVisibility is false.
        val passwordTransformation = PasswordVisualTransformation('*')
        val passwordVisibility =  remember { mutableStateOf(false) }
        // passwordLength overrides maxLength through toInt(), so a non-numeric value throws
        // NumberFormatException. Only an absent parameter falls back to 16.
        PasswordFieldView(
            textState = password,
            maxLength = deepLinkData.getQueryParameter("passwordLength")?.toInt()?:16,
            label = "Password",
            icon = passwordIcon,
            passwordVisible = passwordVisibility,
            visualTransformation = passwordTransformation,
        )
        Spacer(Modifier.height(10.dp))

        // Email Field
        //-----------------------------------------------------------------
        val email= remember { mutableStateOf("") }

        // emailDomains lists domains to offer after the '@', while emailSuggestions lists
        // complete addresses.
        EmailFieldView(
            value = email,
            onValueChanged = {},
            showResults = remember { mutableStateOf(true) },
            emailDomains = listOf(
                "gmail.com",
                "airline.example",
                "yahoo.com",
                "outlook.com"
            ),
            title = "Email",
            emailSuggestions = listOf(
                "sam@airline.example", "xyz@gmail.com", "abc@outlook.com"
            )
        )

        Spacer(Modifier.height(10.dp))
        //Mobile text Field
        //------------------------------------------------------------------------------------------


        val phoneCodes = listOf(
            Country("60", "Malaysia"),
            Country("62", "Indonesia"),
            Country("86", "China"),
            Country("1", "United States of America"),
            Country("81", "Japan"),
            Country("82", "South Korea"),
            Country("44", "United Kingdom")
        )

        // Each code is the dial code without the plus sign. Some codes appear for more than one
        // country, such as 1, 7 and 242, so the ids built from them below repeat.
        val fullCountryList = listOf(
            Country("93", "Afghanistan"),
            Country("355", "Albania"),
            Country("213", "Algeria"),
            Country("376", "Andorra"),
            Country("244", "Angola"),
            Country("268", "Antigua and Barbuda"),
            Country("54", "Argentina"),
            Country("374", "Armenia"),
            Country("61", "Australia"),
            Country("43", "Austria"),
            Country("994", "Azerbaijan"),
            Country("242", "The Bahamas"),
            Country("973", "Bahrain"),
            Country("880", "Bangladesh"),
            Country("246", "Barbados"),
            Country("375", "Belarus"),
            Country("32", "Belgium"),
            Country("501", "Belize"),
            Country("229", "Benin"),
            Country("975", "Bhutan"),
            Country("591", "Bolivia"),
            Country("387", "Bosnia and Herzegovina"),
            Country("267", "Botswana"),
            Country("55", "Brazil"),
            Country("673", "Brunei"),
            Country("359", "Bulgaria"),
            Country("226", "Burkina Faso"),
            Country("257", "Burundi"),
            Country("238", "Cabo Verde"),
            Country("855", "Cambodia"),
            Country("237", "Cameroon"),
            Country("1", "Canada"),
            Country("236", "Central African Republic"),
            Country("235", "Chad"),
            Country("56", "Chile"),
            Country("86", "China"),
            Country("57", "Colombia"),
            Country("269", "Comoros"),
            Country("242", "Congo Republic"),
            Country("506", "Costa Rica"),
            Country("225", "Côte d’Ivoire"),
            Country("385", "Croatia"),
            Country("53", "Cuba"),
            Country("357", "Cyprus"),
            Country("420", "Czech Republic"),
            Country("45", "Denmark"),
            Country("253", "Djibouti"),
            Country("767", "Dominica"),
            Country("849", "Dominican Republic"),
            Country("670", "East Timor (Timor-Leste)"),
            Country("593", "Ecuador"),
            Country("20", "Egypt"),
            Country("503", "El Salvador"),
            Country("240", "Equatorial Guinea"),
            Country("291", "Eritrea"),
            Country("372", "Estonia"),
            Country("268", "Eswatini"),
            Country("251", "Ethiopia"),
            Country("679", "Fiji"),
            Country("358", "Finland"),
            Country("33", "France"),
            Country("241", "Gabon"),
            Country("220", "The Gambia"),
            Country("995", "Georgia"),
            Country("49", "Germany"),
            Country("233", "Ghana"),
            Country("30", "Greece"),
            Country("473", "Grenada"),
            Country("502", "Guatemala"),
            Country("224", "Guinea"),
            Country("245", "Guinea-Bissau"),
            Country("592", "Guyana"),
            Country("509", "Haiti"),
            Country("504", "Honduras"),
            Country("36", "Hungary"),
            Country("354", "Iceland"),
            Country("91", "India"),
            Country("62", "Indonesia"),
            Country("98", "Iran"),
            Country("964", "Iraq"),
            Country("353", "Ireland"),
            Country("972", "Israel"),
            Country("39", "Italy"),
            Country("876", "Jamaica"),
            Country("81", "Japan"),
            Country("962", "Jordan"),
            Country("7", "Kazakhstan"),
            Country("254", "Kenya"),
            Country("686", "Kiribati"),
            Country("850", "Korea, North"),
            Country("82", "Korea, South"),
            Country("383", "Kosovo"),
            Country("965", "Kuwait"),
            Country("996", "Kyrgyzstan"),
            Country("856", "Laos"),
            Country("371", "Latvia"),
            Country("961", "Lebanon"),
            Country("266", "Lesotho"),
            Country("231", "Liberia"),
            Country("218", "Libya"),
            Country("423", "Liechtenstein"),
            Country("370", "Lithuania"),
            Country("352", "Luxembourg"),
            Country("261", "Madagascar"),
            Country("265", "Malawi"),
            Country("60", "Malaysia"),
            Country("960", "Maldives"),
            Country("223", "Mali"),
            Country("356", "Malta"),
            Country("692", "Marshall Islands"),
            Country("222", "Mauritania"),
            Country("230", "Mauritius"),
            Country("52", "Mexico"),
            Country("691", "Micronesia, Federated States of"),
            Country("373", "Moldova"),
            Country("377", "Monaco"),
            Country("976", "Mongolia"),
            Country("382", "Montenegro"),
            Country("212", "Morocco"),
            Country("258", "Mozambique"),
            Country("95", "Myanmar (Burma)"),
            Country("264", "Namibia"),
            Country("674", "Nauru"),
            Country("977", "Nepal"),
            Country("31", "Netherlands"),
            Country("64", "New Zealand"),
            Country("505", "Nicaragua"),
            Country("227", "Niger"),
            Country("234", "Nigeria"),
            Country("389", "North Macedonia"),
            Country("47", "Norway"),
            Country("968", "Oman"),
            Country("92", "Pakistan"),
            Country("680", "Palau"),
            Country("507", "Panama"),
            Country("675", "Papua New Guinea"),
            Country("595", "Paraguay"),
            Country("51", "Peru"),
            Country("63", "Philippines"),
            Country("48", "Poland"),
            Country("351", "Portugal"),
            Country("974", "Qatar"),
            Country("40", "Romania"),
            Country("7", "Russia"),
            Country("250", "Rwanda"),
            Country("869", "Saint Kitts"),
            Country("758", "Saint Lucia"),
            Country("784", "Saint Vincent and the Grenadines"),
            Country("685", "Samoa"),
            Country("378", "San Marino"),
            Country("239", "Sao Tome and Principe"),
            Country("966", "Saudi Arabia"),
            Country("221", "Senegal"),
            Country("381", "Serbia"),
            Country("248", "Seychelles"),
            Country("232", "Sierra Leone"),
            Country("65", "Singapore"),
            Country("421", "Slovakia"),
            Country("386", "Slovenia"),
            Country("677", "Solomon Islands"),
            Country("252", "Somalia"),
            Country("27", "South Africa"),
            Country("34", "Spain"),
            Country("94", "Sri Lanka"),
            Country("249", "Sudan"),
            Country("211", "Sudan, South"),
            Country("597", "Suriname"),
            Country("46", "Sweden"),
            Country("41", "Switzerland"),
            Country("963", "Syria"),
            Country("886", "Taiwan"),
            Country("992", "Tajikistan"),
            Country("255", "Tanzania"),
            Country("66", "Thailand"),
            Country("228", "Togo"),
            Country("676", "Tonga"),
            Country("868", "Trinidad and Tobago"),
            Country("216", "Tunisia"),
            Country("90", "Turkey"),
            Country("993", "Turkmenistan"),
            Country("688", "Tuvalu"),
            Country("256", "Uganda"),
            Country("380", "Ukraine"),
            Country("971", "United Arab Emirates"),
            Country("44", "United Kingdom"),
            Country("1", "United States"),
            Country("598", "Uruguay"),
            Country("998", "Uzbekistan"),
            Country("678", "Vanuatu"),
            Country("379", "Vatican City"),
            Country("58", "Venezuela"),
            Country("84", "Vietnam"),
            Country("967", "Yemen"),
            Country("260", "Zambia"),
            Country("263", "Zimbabwe")
        )

        // Popular entries; Malaysia starts out selected
        val shortList = phoneCodes.map { country ->
            ListView.Model.Default(
                id = country.code,
                primaryText = country.name.plus("(+").plus(country.code).plus(")")
            ).copy(
                model = country,
                isSelected = mutableStateOf(country.code == "60")
            )
        }

        // Labels join the name and code with no space, for example "Malaysia(+60)". Unlike
        // shortList, no entry sets isSelected, so nothing in the full list starts selected.
        val fullList = fullCountryList.map { country ->
            ListView.Model.Default(
                id = country.code,
                primaryText = country.name.plus("(+").plus(country.code).plus(")")
            ).copy(
                model = country,
            )
        }

        // Owned here and passed to MobileFieldView. Because onMobileValueChange is also passed,
        // accepted input goes to that remembered handler instead of straight into this state.
        val phoneNumber = remember { mutableStateOf(TextFieldValue("")) }

        // Uses the same shortList and fullList instances as the issuing-country picker below, so
        // both share each item's isSelected state.
        val dialCode = SearchableListPageView.Model(
            isSearchFieldEnable = false,
            categoryTitle = "Dial Code",
            categoryList = shortList,
            itemsList = fullList
        )

        // numberLength uses toInt(), so a non-numeric value throws NumberFormatException; only an
        // absent parameter falls back to 15.
        MobileFieldView(
            model = dialCode,
            mobileNumberTextState = phoneNumber,
            maxLength = deepLinkData.getQueryParameter("numberLength")?.toInt()?:15,
            onMobileValueChange = remember { IconFunctionRouter(16) }::invoke,
            isMobileValid = ::isValidMobile,
            isError = false,
            overflow = TextOverflow.Ellipsis,
        )

        Spacer(Modifier.height(30.dp))

        // Email Dropdown
        //-----------------------------------------------------------------
        val selectedEmail = remember { mutableStateOf("") }
        val menuTextFieldText= remember { mutableStateOf(TextFieldValue(selectedEmail.value)) }
        // Reads the same suggestions key as the name menu, so one parameter replaces both lists.
        val emailSuggestions = deepLinkData.getParameterList("suggestions")
            ?: listOf(
                "mira@gmail.com", "mira@outlook.com", "lenn@airline.example",
                "tova@gmail.com", "miranoor@airline.example"
            )
        // Rows carry only text, with no avatar or background change, and every id is empty.
        val emailOptions = emailSuggestions.map { suggestion ->
            ListView.Model.Default(
                id = "",
                primaryText = suggestion
            ).copy(
                model = TextView.Model(suggestion, style = DesignTokens.bodyMediumTextStyle()),
                primaryTextAlignment = Alignment.CenterVertically
            )
        }
        val emailMenuOptions = remember { mutableStateOf(emailOptions) }
        // Same wiring as the name menu, but with the default 40 dp rows, so a small screen cuts
        // spacing 4 to 2.0 instead of 1.5.
        DropdownSelectionFieldView(
            items = emailMenuOptions,
            query = selectedEmail,
            hint = "Email",
            textValue = menuTextFieldText,
            spacing = deepLinkData.getParameterFloat("visibleItems") ?: 4.0f,
            onValueChange = remember(emailOptions) { StringCallbackLambda(ArrayList(emailOptions), emailMenuOptions, 1) }::invoke,
            onSelected = remember { FormFieldHandler(selectedEmail as MutableState<Any?>, menuTextFieldText as MutableState<Any?>, 18) }::invoke,
            enabled = true,
        )

        Spacer(Modifier.height(10.dp))

        // Issuing country selection
        //-----------------------------------------------------------------
        val issuingECountry = SearchableListPageView.Model(
            isSearchFieldEnable = false,
            categoryTitle = "Popular Countries/Region",
            categoryList = shortList,
            itemsList = fullList
        )
        // processSelected turns a picked row's model into its dial code through
        // countryCodeOrEmpty; a model that is not a Country gives an empty string.
        SelectionFieldView(
            model = issuingECountry,
            label = "Issuing country",
            modifier = Modifier.fillMaxWidth(0.95f),
            processSelected = ::countryCodeOrEmpty,
        )

    }
}

/**
 * Vertical menu margin in dp. updateHeight takes its margin in pixels, so using this value there
 * needs a density conversion; 48 dp at density 3 gives 144 px.
 */
val MenuVerticalMargin: Dp = 48.dp

// Mobile numbers in the preview are accepted when they hold 9 to 15 digits.
internal fun isValidMobile(mobile: String): Boolean {
    // The whole string must be 9 to 15 ASCII digits. "0123456789" passes, "12345678" fails on
    // length, and "+60123456789" fails on the plus sign.
    return Regex("^\\d{9,15}$").matches(mobile)
}

// Keeps only the items whose primary text contains the typed value.
private fun filterSearchList(
    items: List<ListView.Model>,
    filteredItems: MutableState<List<ListView.Model>>,
    value: String
) {
    // The input list is left unchanged and the filtered copy replaces filteredItems.value. An
    // empty value keeps every row that has primary text, and rows with a null primary text are
    // always dropped.
    filteredItems.value = items.filter { item ->
        val primaryText = item.primaryText
        // contains is case-sensitive, so typing "gm" keeps rows containing "gmail" while "GM"
        // keeps none of them.
        primaryText != null && primaryText.contains(value)
    }
}

/**
 * Copies a picked row's primary text into both the selection and the field's value.
 */
private fun clickListItem(
    selectedText: MutableState<String>,
    textValue: MutableState<TextFieldValue>,
    item: ListView.Model
) {
    val primaryText = item.primaryText
    // A row without primary text changes neither state.
    if (primaryText != null) {
        selectedText.value = primaryText
        // A new TextFieldValue built from text alone has its selection at offset 0, so the cursor
        // sits at the start of the inserted text.
        textValue.value = TextFieldValue(primaryText)
    }
}

// The preview's name and email menus: a picked row becomes the selection and the field's text.
@Suppress("UNCHECKED_CAST")
fun onSuggestionSelected(selectedText: MutableState<*>, textValue: MutableState<*>, item: ListView.Model) =
    clickListItem(selectedText as MutableState<String>, textValue as MutableState<TextFieldValue>, item)

// The preview's menus narrow their rows to those holding the typed text (StringCallbackLambda).
@Suppress("UNCHECKED_CAST")
fun onFilterChange(items: List<*>, filteredItems: MutableState<*>, value: String): Any =
    filterSearchList(items as List<ListView.Model>, filteredItems as MutableState<List<ListView.Model>>, value)

/**
 * Forwards its arguments unchanged to onFilterChange, so it has the same effect.
 */
fun onSearchChange(items: List<*>, filteredItems: MutableState<*>, value: String): Any =
    onFilterChange(items, filteredItems, value)

/**
 * Forwards its arguments unchanged to onSuggestionSelected, so it has the same effect.
 */
fun onDropdownItemSelected(selectedText: MutableState<*>, textValue: MutableState<*>, item: ListView.Model) =
    onSuggestionSelected(selectedText, textValue, item)

/** A dial code entry of the preview's country lists. */
private data class Country(val code: String, val name: String)

/** The preview mobile field's change (IconFunctionRouter 16): the field holds its own text, so nothing more is done. */
fun countryCodeFieldDefault(value: Any?): Any = Unit

/** The dial code of a picked country row's model; empty for anything else. */
fun countryCodeOrEmpty(item: Any?): String {
    // Only a Country model yields its code; null or any other type gives an empty string. For
    // example, a row built from Country("60", ...) yields "60".
    return (item as? Country)?.code ?: ""
}

// Logs a click event for the text field once it gains focus.
private fun sendFocusEvent(analyticsContext: AnalyticsContext?, tag: String?, focusState: FocusState) {
    // Logs only when focus is gained; focus events with isFocused false are ignored. A null
    // analyticsContext is passed to the handler as is.
    if (focusState.isFocused) {
        AnalyticsHandler.logEvent(
            analyticsContext,
            Event(TextFieldView.name, null, tag, Event.Action.click)
        )
    }
}

// Applies the typed text unless it exceeds the optional maximum length, then reports the current value.
private fun applyTextInput(
    maxLength: Int?,
    onValueChange: (TextFieldValue) -> Unit,
    textValue: MutableState<TextFieldValue>,
    text: String
) {
    // With maxLength set, text longer than it is ignored and the old value stays. With maxLength
    // 5, "abcdef" is dropped while "abcde" is applied. A null maxLength accepts any length.
    if (maxLength != null) {
        if (text.length <= maxLength) {
            // Only the text is replaced. Selection and composition are copied from the previous
            // value.
            textValue.value = textValue.value.copy(text = text)
        }
    } else {
        textValue.value = textValue.value.copy(text = text)
    }
    // Called even when the input was rejected, then with the unchanged value, so listeners get a
    // report for every input.
    onValueChange(textValue.value)
}

/**
 * Makes an anchor toggle a menu on tap and offers the same toggle to accessibility services. It
 * describes the anchor with menuDescription and with a state text that follows expanded.
 */
@Composable
internal fun Modifier.expandable(
    expanded: Boolean,
    onExpandedChange: () -> Unit,
    menuDescription: String = "ExposedDropdownMenu",
    expandedDescription: String = "MenuExpanded",
    collapsedDescription: String = "MenuCollapsed"
): Modifier {
    // Keyed on Unit, so one gesture loop lasts for the modifier's lifetime. awaitEachGesture
    // starts waiting again after every gesture ends.
    return pointerInput(Unit) {
        // A completed tap toggles the menu.
        awaitEachGesture {
            // By default awaitFirstDown needs an unconsumed down, so a press a child has already
            // consumed does not start a toggle.
            awaitFirstDown()
            val upEvent = waitForUpOrCancellation()
            // waitForUpOrCancellation returns null when the pointer is consumed or leaves the
            // bounds, so a drag off the anchor does not toggle.
            if (upEvent != null) {
                onExpandedChange()
            }
        }
    }.semantics {
        // Recomputed from expanded each time the semantics are built. With the defaults, an open
        // menu reads MenuExpanded and a closed one MenuCollapsed.
        stateDescription = if (expanded) expandedDescription else collapsedDescription
        contentDescription = menuDescription
        // Returning true tells the accessibility framework that the click was handled.
        onClick {
            onExpandedChange()
            true
        }
    }
}

/** The core email rule, under the name the phoenix fields call. */
fun isValidEmail(email: String): Boolean = email.isValidEmail()

// Reports the larger space above or below the anchor within the visible window, minus the vertical margin.
private fun updateHeight(
    view: View,
    coordinates: LayoutCoordinates?,
    verticalMarginInPx: Int,
    onHeightUpdate: (Int) -> Unit
) {
    // Without coordinates nothing is reported, and the previous height stays in place.
    if (coordinates == null) return
    val visibleWindowBounds = Rect()
    // Fills the rect with the window area not covered by system decorations such as the status bar
    // or the soft keyboard.
    view.getWindowVisibleDisplayFrame(visibleWindowBounds)
    // Example: a visible frame with top 0 and bottom 2000 and an anchor with top 600 and bottom
    // 700 gives 600 above.
    val heightAbove = coordinates.boundsInWindow().top - visibleWindowBounds.top
    // The same example gives 2000 - 0 - 700 = 1300 below.
    val heightBelow =
        visibleWindowBounds.bottom - visibleWindowBounds.top - coordinates.boundsInWindow().bottom
    // The larger side wins, is truncated to Int, and has the pixel margin subtracted: max(600,
    // 1300) - 144 = 1156. The result goes negative when both sides are smaller than the margin.
    onHeightUpdate(max(heightAbove, heightBelow).toInt() - verticalMarginInPx)
}
