/*
 * Packs four unrelated no-argument actions into one Function0 and picks which one runs from
 * caseIndex, which only the secondary constructors set. Each constructor stores its typed
 * arguments in the shared untyped fields, and invoke casts them back, so what a field holds
 * depends on caseIndex. Case 0 checks two validation flags and may request a phone-update OTP.
 * Case 1 closes a date picker, writes the chosen date into a text field and passes the new value
 * to a callback. Case 2 reports an API error to analytics, and every other caseIndex routes a Uri
 * through DeepLinkRouter and returns the router's result.
 */
@file:Suppress("UNCHECKED_CAST")

package app.sso.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.fragment.SignUpFragment
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.util.DeepLinkRouter
import com.brirazo.libs.ui.components.accessDatePickerVisibility
import com.brirazo.libs.ui.components.accessSelectedDateMillis
import com.brirazo.libs.ui.components.accessSetSelectedDateMillis
import com.brirazo.libs.ui.components.accessSetTextFieldValue
import com.brirazo.libs.ui.components.accessTextFieldValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The private constructor accepts any combination of values, so a valid instance only comes from a
 * secondary constructor whose argument types match the casts in invoke.
 */
class ScreenAction0 private constructor(
    val caseIndex: Int,
    val format: String?,
    val owner: Any?,
    val holder: Any?,
    val state: Any?,
    val text: Any?,
    val extra: Any?,
) : Function0<Any?> {
    /**
     * For case 0, owner and holder are the two validation flags, state holds the dial code, text
     * holds the phone number, and format is passed on as the third request argument.
     */
    constructor(
        owner: MutableState<Boolean?>,
        holder: MutableState<Boolean?>,
        extra: SsoViewModel,
        state: MutableState<TextFieldValue>,
        text: MutableState<TextFieldValue>,
        format: String?,
    ) : this(
        caseIndex = 0,
        format = format,
        owner = owner,
        holder = holder,
        state = state,
        text = text,
        extra = extra,
    )

    /**
     * For case 1, format must be a SimpleDateFormat pattern, holder receives the picked millis,
     * and extra gets the updated TextFieldValue.
     */
    constructor(
        text: DatePickerState,
        format: String,
        extra: Function1<*, *>,
        owner: MutableState<Boolean?>,
        holder: MutableState<Long>,
        state: MutableState<TextFieldValue>,
    ) : this(
        caseIndex = 1,
        format = format,
        owner = owner,
        holder = holder,
        state = state,
        text = text,
        extra = extra,
    )

    /**
     * For case 2, holder is the preferred response text, and state's element is read only when
     * holder is null.
     */
    constructor(
        owner: SignUpFragment,
        format: String?,
        holder: String?,
        state: Ref.ObjectRef<String?>,
        text: String,
        extra: String,
    ) : this(
        caseIndex = 2,
        format = format,
        owner = owner,
        holder = holder,
        state = state,
        text = text,
        extra = extra,
    )

    constructor(
        owner: Context,
        holder: DeepLinkRouter,
        state: Uri,
        format: String,
        text: String,
        extra: String,
    ) : this(
        caseIndex = 3,
        format = format,
        owner = owner,
        holder = holder,
        state = state,
        text = text,
        extra = extra,
    )

    /**
     * Cases 0 to 2 return Unit, and the router branch returns whatever handleUriRoute returns.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val firstValidation = owner as MutableState<Boolean?>
                // A null flag becomes true, because null != false, so a check that was never run
                // blocks the request below; false and true stay unchanged.
                firstValidation.value = firstValidation.value ?: (firstValidation.value != false)
                val secondValidation = holder as MutableState<Boolean?>
                secondValidation.value = secondValidation.value ?: (secondValidation.value != false)
                // The OTP is only requested once both checks are explicitly false.
                if (listOf(firstValidation.value, secondValidation.value).all { it == false }) {
                    // Only the plus sign is removed, for example "+91" becomes "91".
                    val dialCode = (state as MutableState<TextFieldValue>).value.text.replace("+", "")
                    val phoneNumber = (text as MutableState<TextFieldValue>).value.text
                    (extra as SsoViewModel).requestOtpForPhoneNumberUpdate(dialCode, phoneNumber, format)
                }
                return Unit
            }
            1 -> {
                accessDatePickerVisibility(owner as MutableState<Boolean?>).value = false
                // With no date selected, a fixed 1000L is stored and formatted instead.
                val selectedDateMillis = (text as DatePickerState).selectedDateMillis ?: 1000L
                val millisState = holder as MutableState<Long>
                // The millis are stored first and then read back for formatting, so the text shows
                // what the holder state actually contains.
                accessSetSelectedDateMillis(millisState, selectedDateMillis)
                // Locale.ROOT keeps month and day names independent of the device language, while
                // Date and SimpleDateFormat still use the default time zone.
                val dateFormat = SimpleDateFormat(format!!, Locale.ROOT)
                var formatted: String? = null
                try {
                    formatted = dateFormat.format(Date(accessSelectedDateMillis(millisState)))
                } catch (e: Exception) {
                    // The field text becomes empty when the date cannot be formatted.
                }
                val textState = state as MutableState<TextFieldValue>
                // copy changes only the text and keeps the existing selection and composition
                // fields.
                accessSetTextFieldValue(
                    textState,
                    accessTextFieldValue(textState).copy(text = formatted ?: ""),
                )
                val value = accessTextFieldValue(textState)
                (extra as Function1<TextFieldValue, Unit>).invoke(value)
                return Unit
            }
            2 -> {
                val fragment = owner as SignUpFragment
                val wrapper = fragment.analytics()
                val screenName = fragment.visibleView
                val request = format ?: ""
                // When holder is null the response falls back to state's element, which can also
                // be null.
                val response = holder as String? ?: (state as Ref.ObjectRef<*>).element as String?
                val url = text as String?
                wrapper.trackApiErrors(url, url, null, screenName, request, response, extra as String?, "SSO")
                return Unit
            }
            else ->
                return DeepLinkRouter.handleUriRoute(
                    owner as Context,
                    holder as DeepLinkRouter,
                    state as Uri,
                    format,
                    text as String?,
                    extra as String?,
                )
        }
    }
}
