/*
 * Renders an account-review form in Jetpack Compose: ReviewScreen puts ReviewContent inside a
 * Scaffold with a top app bar. ReviewContent lays out a notification, gender radio buttons, name,
 * date of birth, nationality, either passport or IC fields, email, a terms checkbox with linked
 * text, and a create button. All data arrives through the single reviewInfo State, and every edit
 * leaves through its own callback. The fields then show whatever values and error ids come back in
 * reviewInfo. Name, passport number, nationality, gender and the checkbox keep remembered local
 * state seeded at first composition. Date of birth, passport expiry, IC and email are read
 * straight from reviewInfo on each recomposition.
 */
package com.brirazo.libs.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brirazo.libs.R
import com.brirazo.libs.models.ReviewScreenInfo
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.BottomSheetView
import com.brirazo.libs.ui.components.ButtonView
import com.brirazo.libs.ui.components.CheckboxView
import com.brirazo.libs.ui.components.ListModel
import com.brirazo.libs.ui.components.NotificationView
import com.brirazo.libs.ui.components.RadioButtonView
import com.brirazo.libs.ui.components.TextFieldView
import com.brirazo.libs.ui.components.TextView
import com.brirazo.libs.utils.buildAnnotatedStringWithStyles
import com.brirazo.libs.utils.MaskVisualTransformation
import com.brirazo.libs.utils.StyleRange
import com.tallevel.litecore.models.Gender
import java.util.Calendar

/**
 * Builds the scrolling form body plus a pinned create button. It takes no value back from its
 * callbacks. Error text for each field comes only from the nullable error string ids in
 * reviewInfo, and the caller sets those after handling each change.
 */
@Composable
fun ReviewContent(
    paddingValues: PaddingValues,
    createBtnCLick: () -> Unit,
    onNameChange: (String) -> Unit,
    onDobChange: (String?) -> Unit,
    onNationalityChange: (String?) -> Unit,
    onIcChange: (String?) -> Unit,
    onGenderChange: (Gender?) -> Unit,
    onPnoChange: (String?) -> Unit,
    onPedChange: (String?) -> Unit,
    onEmailChange: (String?) -> Unit,
    onAcceptTermsAndPoliciesChange: (Boolean) -> Unit,
    reviewInfo: State<ReviewScreenInfo>,
    onPolicyClicked: (String) -> Unit,
) {
    // Seeded once from reviewInfo.name. Later changes to reviewInfo.name do not reach the field,
    // because this remember has no key; only typing updates it.
    val nameState = remember {
        mutableStateOf(
            TextFieldValue(reviewInfo.value.name ?: "")
        )
    }
    // Same one-time seeding as nameState, from passportNo. It is used only while
    // reviewInfo.malaysian is false.
    val pnoState = remember {
        mutableStateOf(
            TextFieldValue(reviewInfo.value.passportNo ?: "")
        )
    }
    // Controls whether the nationality bottom sheet is composed. This function only ever clears
    // it. It is handed to the nationality TextFieldView as showBottomSheet, which is how it can
    // become true.
    val showNationalityPicker = remember {
        mutableStateOf(false)
    }
    // Seeded once from reviewInfo at first composition. The checkbox's red state comes from
    // reviewInfo.acceptTermsAndPolicies, not from this value.
    val acceptTermsChecked = remember {
        mutableStateOf(reviewInfo.value.acceptTermsAndPolicies == true)
    }

    // Order matters: index 0 is the male label, which also becomes the initial radio selection
    // below.
    val genderList = listOf(
        stringResource(id = R.string.brirazo_review_male),
        stringResource(id = R.string.brirazo_review_female)
    )

    val context = LocalContext.current
    // Starts on genderList[0] whatever gender reviewInfo holds. onGenderChange is not called for
    // this default, only on a tap.
    val genderState = remember { mutableStateOf(genderList[0]) } // Holds selected gender

    // Bound to the read-only nationality field. The picker's onItemClick writes it directly, since
    // the field shows this local state and not reviewInfo.nationality.
    val nationalityState = remember {
        mutableStateOf(
            TextFieldValue(reviewInfo.value.nationality ?: "")
        )
    }

    // True only for an explicit false. A null acceptTermsAndPolicies keeps the plain segments in
    // neutral90, so the text turns red only after the caller marks the box as refused.
    val isPolicyNotAccepted = reviewInfo.value.acceptTermsAndPolicies == false

    // Eight segments that alternate plain text and links, starting with plain text. Plain segments
    // switch to red50 with isPolicyNotAccepted; link segments are red50 in every case.
    // ClickableText below maps a tap back to the annotation at that offset.
    val annotatedString = buildAnnotatedStringWithStyles(
        arrayOf(
            StyleRange(
                mainTxt = R.string.brirazo_review_confirmation_tc1,
                mainTextColor = if (isPolicyNotAccepted) R.color.red50 else R.color.neutral90,
                isHyperLink = false,
            ),

            StyleRange(
                mainTxt = R.string.brirazo_review_confirmation_tc2,
                mainTextColor = R.color.red50,
                isHyperLink = true,
                hyperlinkUrl = "https://app.example/more/legal/lite/#terms-and-conditions",
            ),

            StyleRange(
                mainTxt = R.string.brirazo_review_confirmation_tc3,
                mainTextColor = if (isPolicyNotAccepted) R.color.red50 else R.color.neutral90,
                isHyperLink = false,
            ),

            StyleRange(
                mainTxt = R.string.brirazo_review_confirmation_tc4,
                mainTextColor = R.color.red50,
                isHyperLink = true,
                hyperlinkUrl = "https://app.example/more/legal/lite/#fees--charges",
            ),

            StyleRange(
                mainTxt = R.string.brirazo_review_confirmation_tc5,
                mainTextColor = if (isPolicyNotAccepted) R.color.red50 else R.color.neutral90,
                isHyperLink = false,
            ),

            StyleRange(
                mainTxt = R.string.brirazo_review_confirmation_tc6,
                mainTextColor = R.color.red50,
                isHyperLink = true,
                hyperlinkUrl = "https://app.example/more/legal/lite/#product-disclosure-sheet"
            ),

            StyleRange(
                mainTxt = R.string.brirazo_review_confirmation_tc7,
                mainTextColor = if (isPolicyNotAccepted) R.color.red50 else R.color.neutral90,
                isHyperLink = false,
            ),

            StyleRange(
                mainTxt = R.string.brirazo_review_confirmation_tc8,
                mainTextColor = R.color.red50,
                isHyperLink = true,
                hyperlinkUrl = "https://app.example/more/legal/lite/#privacy-policy",
            )
        )
    )

    // fillMaxHeight together with the weighted inner Column keeps the create button below the
    // scroll area, so it does not scroll away with the form.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(paddingValues)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When open, the sheet is composed first in the outer Column, ahead of the scrolling form.
        if (showNationalityPicker.value) {
            // Lists only country names from reviewInfo.countryList, so the value chosen and sent
            // to onNationalityChange is the name string.
            BottomSheetView(
                title = "Nationality",
                icon = R.drawable.brirazo_close_24px,
                items = reviewInfo.value.countryList.map { it -> ListModel(primaryText = it.name) },
                isSearchable = true,
                onDismiss = {
                    showNationalityPicker.value = false
                },
                onItemClick = { item ->
                    nationalityState.value = TextFieldValue(item)
                    onNationalityChange(item)
                    showNationalityPicker.value = false
                }
            )
        }

        // weight(1f) makes this Column take the height left over after the button. Scrolling
        // applies inside that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(Color.White)
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(
                modifier = Modifier.height(8.dp)
            )

            // Falls back to the pass-info string when notificationTitle is null. The link is
            // resolved only when notificationLink is non-null; otherwise null is passed.
            NotificationView(
                modifier = Modifier,
                style = reviewInfo.value.notificationType,
                title = stringResource(
                    reviewInfo.value.notificationTitle ?: R.string.brirazo_review_notify_pass_info
                ),
                link = reviewInfo.value.notificationLink?.let { stringResource(id = it) },
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each label gets its own radio button. Selection is worked out by comparing the
                // label with genderState, so the two buttons are mutually exclusive.
                genderList.forEach { text ->
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Maps the tapped label back to the enum by comparing it with the male
                        // string resource, so any label other than male becomes Gender.FEMALE.
                        RadioButtonView(
                            modifier = Modifier
                                .width(36.dp)
                                .height(24.dp),
                            selected = (text == genderState.value),
                            onClick = {
                                genderState.value = text
                                onGenderChange(
                                    if (text == context.getString(R.string.brirazo_review_male)) Gender.MALE
                                    else Gender.FEMALE
                                )
                            }
                        )
                        TextView(text = text)

                        Spacer(
                            modifier = Modifier
                                .width(10.dp)
                        )
                    }

                }
            }

            Spacer(
                modifier = Modifier.height(24.dp)
            )

            // Keyed on both nameError and name because the length-error message is formatted with
            // the current name. Other error strings need only their id as key.
            val nameErrorString =
                remember(reviewInfo.value.nameError, reviewInfo.value.name) {
                    val errorResId = reviewInfo.value.nameError
                    mutableStateOf(
                        if (errorResId != null && errorResId == R.string.brirazo_review_name_length_error) {
                            context.getString(errorResId, reviewInfo.value.name ?: "")
                        } else {
                            // A null nameError resolves R.string.brirazo_empty instead of an error
                            // message.
                            context.getString(errorResId ?: R.string.brirazo_empty)
                        }
                    )
                }

            // The field is marked as an error only when the resolved error message is non-empty. A
            // null nameError falls back to R.string.brirazo_empty.
            TextFieldView(
                label = stringResource(id = R.string.brirazo_review_name),
                state = nameState,
                onValueChange = {
                    nameState.value = nameState.value.copy(text = it)
                    onNameChange(it)
                },
                maxLength = 50,
                isError = stringResource(id = (reviewInfo.value.nameError
                    ?: R.string.brirazo_empty)).isNotEmpty(),
                supportingText = nameErrorString,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                maxLines = 1
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // Read on each recomposition, so the date field shows only what the caller stores
            // after onDobChange.
            val dobState = reviewInfo.value.dob ?: ""

            // Resolved on each recomposition for isError, while dobErrorStr below re-resolves the
            // text only when dobError changes.
            val dobErrorId = reviewInfo.value.dobError ?: R.string.brirazo_empty
            val dobErrorStr = remember(reviewInfo.value.dobError) {
                mutableStateOf(context.getString(dobErrorId))
            }

            // Tomorrow's date, passed to the date field as yearRange.
            val minDobDate = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 1)
            }

            // Tomorrow in epoch millis, used as the date initially selected in the picker. For
            // example, if today is the 10th, the picker opens on the 11th.
            val maxDob = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

            // Gets its value from reviewInfo and not from local state. The clickable modifier is
            // created with enabled = false, so it adds no click handling; isSelectionField marks
            // it as a picker-driven field.
            TextFieldView(
                value = dobState,
                modifier = Modifier.clickable(enabled = false) { },
                style = TextFieldView.Style.DATE_FIELD,
                label = stringResource(R.string.brirazo_review_dob),
                trailingIcon = R.drawable.brirazo_calendar_month,
                isError = stringResource(id = dobErrorId).isNotEmpty(),
                supportingText = dobErrorStr,
                isSelectionField = true,
                onValueChange = {
                    onDobChange(it)
                },
                yearRange = minDobDate,
                initialMillis = maxDob // Initially selected date
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // Null nationalityError falls back to R.string.brirazo_empty, the same as every other
            // field's error id.
            val nationalityErrorId = reviewInfo.value.nationalityError ?: R.string.brirazo_empty
            val nationalityErrorStr = remember(reviewInfo.value.nationalityError) {
                mutableStateOf(context.getString(nationalityErrorId))
            }

            // readOnly, so the text only changes through the bottom sheet writing
            // nationalityState. onValueChange still forwards any value the field reports to
            // onNationalityChange.
            TextFieldView(
                state = nationalityState,
                modifier = Modifier.fillMaxSize(),
                label = stringResource(id = R.string.brirazo_review_nationality),
                trailingIcon = R.drawable.brirazo_down_arrow,
                readOnly = true,
                isError = stringResource(id = nationalityErrorId).isNotEmpty(),
                supportingText = nationalityErrorStr,
                isSelectionField = true,
                showBottomSheet = showNationalityPicker,
                onValueChange = {
                    onNationalityChange(it)
                },
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // reviewInfo.malaysian picks the branch. False shows passport number and passport
            // expiry; true shows only the IC number.
            if (!reviewInfo.value.malaysian) {
                val pnoErrorId = reviewInfo.value.passportNoError ?: R.string.brirazo_empty
                val pnoErrorStr = remember(reviewInfo.value.passportNoError) {
                    mutableStateOf(context.getString(pnoErrorId))
                }

                // Input is capped at 9 characters. Local pnoState is updated before the callback
                // so the field shows the typed text at once.
                TextFieldView(
                    state = pnoState,
                    label = stringResource(id = R.string.brirazo_review_pno),
                    maxLength = 9,
                    isError = stringResource(id = pnoErrorId).isNotEmpty(),
                    supportingText = pnoErrorStr,
                    onValueChange = {
                        pnoState.value = pnoState.value.copy(text = it)
                        onPnoChange(it)
                    }
                )

                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                // Like the date of birth, the expiry text comes only from
                // reviewInfo.passportExpiry and changes when the caller updates it.
                val pedState = reviewInfo.value.passportExpiry ?: ""

                val pedErrorId = reviewInfo.value.passportExpiryError ?: R.string.brirazo_empty
                val pedErrorStr = remember(reviewInfo.value.passportExpiryError) {
                    mutableStateOf(context.getString(pedErrorId))
                }

                // Yesterday's date, passed as selectableDates for the expiry picker.
                val minPedDate = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_MONTH, -1)
                }

                // A Calendar 100 years ahead, passed as yearRange.
                val maxPed = Calendar.getInstance().apply { add(Calendar.YEAR, 100) }
                // Five years ahead in epoch millis. For example, from the 10th of a month the
                // picker opens on the 10th of the same month five years later.
                val pedMax = Calendar.getInstance().apply { add(Calendar.YEAR, 5) }.timeInMillis

                TextFieldView(
                    value = pedState,
                    style = TextFieldView.Style.DATE_FIELD,
                    label = stringResource(R.string.brirazo_review_ped),
                    trailingIcon = R.drawable.brirazo_calendar_month,
                    isError = stringResource(id = pedErrorId).isNotEmpty(),
                    supportingText = pedErrorStr,
                    isSelectionField = true,
                    onValueChange = {
                        onPedChange(it)
                    },
                    selectableDates = minPedDate,
                    yearRange = maxPed,
                    initialMillis = pedMax, // Automatically assume to be +5years from today
                )
            } else {

                // Shown through MaskVisualTransformation, which handles only how the text is
                // displayed; the value itself still comes from reviewInfo.icNo and is capped at 12
                // characters.
                val icNoState = reviewInfo.value.icNo ?: ""
                val icErrorId = reviewInfo.value.icError ?: R.string.brirazo_empty
                val icErrorStr = remember(reviewInfo.value.icError) {
                    mutableStateOf(context.getString(icErrorId))
                }

                TextFieldView(
                    value = icNoState,
                    label = stringResource(id = R.string.brirazo_review_ic_no),
                    maxLength = 12,
                    isError = stringResource(id = icErrorId).isNotEmpty(),
                    supportingText = icErrorStr,
                    visualTransformation = MaskVisualTransformation("######-##-###"),
                    onValueChange = {
                        onIcChange(it)
                    }
                )
            }

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // Read-through like the date fields, so the caller must store the value it receives in
            // onEmailChange for typed text to stay visible.
            val emailState = reviewInfo.value.email ?: ""

            val emailErrorId = reviewInfo.value.emailError ?: R.string.brirazo_empty
            // Re-resolved only when emailError changes, the same pattern as the other error
            // strings.
            val emailErrorStr = remember(reviewInfo.value.emailError) {
                mutableStateOf(context.getString(emailErrorId))
            }

            TextFieldView(
                value = emailState,
                label = stringResource(id = R.string.brirazo_review_email),
                isError = stringResource(id = emailErrorId).isNotEmpty(),
                supportingText = emailErrorStr,
                onValueChange = {
                    onEmailChange(it)
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // A fixed informational note with transparent background and border, so only its text
            // and icon style stand out.
            NotificationView(
                modifier = Modifier,
                style = NotificationView.Style.INFO,
                backgroundColor = Color.Transparent,
                borderColor = Color.Transparent,
                title = stringResource(id = R.string.brirazo_review_notify_info_confirm),
                textColor = BPColours.content_secondary.compose()
            )

            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // Shifted up 8dp against the Row's top alignment. Its checked state is the local
                // acceptTermsChecked, while its error state follows reviewInfo and is true only
                // for an explicit false.
                CheckboxView(
                    modifier = Modifier.absoluteOffset(0.dp, -8.dp),
                    checked = acceptTermsChecked.value,
                    isError = reviewInfo.value.acceptTermsAndPolicies == false,
                    onCheckedChange = {
                        acceptTermsChecked.value = it
                        onAcceptTermsAndPoliciesChange(it)
                    },
                    interactionSource = remember { MutableInteractionSource() },
                )

                // On a tap, reads the annotations at the tapped character offset and passes the
                // first one's item to onPolicyClicked. Offsets that carry no annotation do
                // nothing.
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { },
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(start = offset, end = offset)
                            .firstOrNull()
                            ?.let { onPolicyClicked(it.item) }
                    },
                    style = TextStyle(
                        textAlign = TextAlign.Start,
                    )
                )
            }

            Spacer(modifier = Modifier.height(30.dp))

        }

        // The button is always enabled. Whether an account is created with the current values is
        // decided by whatever createBtnCLick does.
        ButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                ),
            text = stringResource(id = R.string.brirazo_review_create_account),
            onClick = { createBtnCLick() },
            enabled = true
        )
    }
}

/**
 * Wraps ReviewContent in a Material 3 Scaffold whose top bar shows reviewScreenTitle and a back
 * button that calls backBtnClick. Every other parameter is passed straight through;
 * onHyperLinkClicked becomes ReviewContent's onPolicyClicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewScreen(
    backBtnClick: () -> Unit,
    createBtnCLick: () -> Unit,
    onNameChange: (String) -> Unit,
    onDobChange: (String?) -> Unit,
    onNationalityChange: (String?) -> Unit,
    onPnoChange: (String?) -> Unit,
    onPedChange: (String?) -> Unit,
    onEmailChange: (String?) -> Unit,
    onAcceptTermsAndPoliciesChange: (Boolean) -> Unit,
    onIcChange: (String?) -> Unit,
    onGenderChange: (Gender?) -> Unit,
    reviewInfo: State<ReviewScreenInfo>,
    onHyperLinkClicked: (String) -> Unit,
) {
    // The Scaffold's paddingValues are handed to ReviewContent, which applies them to its outer
    // Column so the form starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    reviewScreenTitle()
                },
                navigationIcon = {
                    IconButton(onClick = { backBtnClick() }) {
                        // The icon drawn inside the IconButton; the IconButton, not the icon,
                        // handles the tap.
                        reviewScreenBackIcon()
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White,
                )
            )
        }
    ) { paddingValues -> // This provides the necessary padding for the content
        ReviewContent(
            paddingValues = paddingValues,
            createBtnCLick = createBtnCLick,
            onNameChange = onNameChange,
            onDobChange = onDobChange,
            onNationalityChange = onNationalityChange,
            onIcChange = onIcChange,
            onGenderChange = onGenderChange,
            onPnoChange = onPnoChange,
            onPedChange = onPedChange,
            onEmailChange = onEmailChange,
            onAcceptTermsAndPoliciesChange = onAcceptTermsAndPoliciesChange,
            reviewInfo = reviewInfo,
            onPolicyClicked = onHyperLinkClicked,
        )
    }
}
