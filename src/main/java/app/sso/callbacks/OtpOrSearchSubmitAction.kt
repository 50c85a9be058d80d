/*
 * Turns a form submit into a validation pass and, when the fields pass, one request, in one of two
 * modes fixed at construction. The two public constructors choose mode 0 or mode 1 and fill the
 * same private fields, so what each field holds depends on the mode. In mode 0 the states hold
 * TextFieldValue text, Boolean-or-null error flags and a dialing code string. In mode 1 several
 * states are read or written through the SearchBookingPage accessor functions. Each invoke first
 * writes the new error and validity states, then reads them back to decide whether to call
 * SsoViewModel.requestOtp or an AvalonViewModel booking lookup.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.avalon.models.HotelBookingSearchRequest
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.avalon.ui.pages.SearchBookingPage
import com.lannotix.avalon.ui.pages.getSearchBookingPageLambda11
import com.lannotix.avalon.ui.pages.getSearchBookingPageLambda20
import com.lannotix.avalon.ui.pages.getSearchBookingPageLambda4
import com.lannotix.avalon.ui.pages.getSearchBookingPageLambda7
import com.lannotix.avalon.ui.pages.setSearchBookingPageLambda15
import com.lannotix.avalon.ui.pages.setSearchBookingPageLambda25
import com.lannotix.avalon.ui.pages.setSearchBookingPageLambda28
import com.lannotix.avalon.ui.pages.setSearchBookingPageLambda31
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.pages.getRequestOtpPageLambda16
import com.lannotix.sso.ui.pages.setRequestOtpPageLambda17

/**
 * Submit action shared by the OTP request page (mode 0) and the booking search page (mode 1):
 * validates the input fields and sends the request when they are valid.
 */
class OtpOrSearchSubmitAction private constructor(
    private val mode: Int,
    private val firstNameError: MutableState<Any?>,
    private val firstNameField: MutableState<Any?>,
    private val lastNameError: MutableState<Any?>,
    private val lastNameField: MutableState<Any?>,
    private val phoneField: MutableState<Any?>,
    private val phoneError: MutableState<Any?>,
    private val dialingCodeField: MutableState<Any?>,
    private val phoneValidState: MutableState<Any?>,
    private val payload: Any?,
    private val viewModel: Any?,
) : () -> Unit {

    /**
     * Builds the mode 0 action; payload is the OTPGenerateRequestBody to reuse or copy, and
     * viewModel must be an SsoViewModel because invoke casts it back. Payload comes before
     * phoneValidState here, unlike the primary constructor.
     */
    constructor(
        firstNameError: MutableState<Any?>,
        firstNameField: MutableState<Any?>,
        lastNameError: MutableState<Any?>,
        lastNameField: MutableState<Any?>,
        phoneField: MutableState<Any?>,
        phoneError: MutableState<Any?>,
        dialingCodeField: MutableState<Any?>,
        payload: OTPGenerateRequestBody?,
        phoneValidState: MutableState<Any?>,
        viewModel: SsoViewModel,
    ) : this(
        0, firstNameError, firstNameField, lastNameError, lastNameField, phoneField, phoneError,
        dialingCodeField, phoneValidState, payload, viewModel
    )

    /**
     * Builds the mode 1 action; here payload is the AvalonViewModel that runs the lookups, and
     * viewModel is a MutableState that only goes to getSearchBookingPageLambda20.
     */
    constructor(
        firstNameError: MutableState<Any?>,
        payload: AvalonViewModel,
        firstNameField: MutableState<Any?>,
        lastNameError: MutableState<Any?>,
        lastNameField: MutableState<Any?>,
        phoneField: MutableState<Any?>,
        phoneError: MutableState<Any?>,
        dialingCodeField: MutableState<Any?>,
        phoneValidState: MutableState<Any?>,
        viewModel: MutableState<Any?>,
    ) : this(
        1, firstNameError, firstNameField, lastNameError, lastNameField, phoneField, phoneError,
        dialingCodeField, phoneValidState, payload, viewModel
    )

    /**
     * The constructors only set 0 or 1, so any value other than 0 takes the search branch.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                // A null flag means the field was never checked, so empty text counts as an error.
                // Once the flag is non-null, only invalid characters are checked and a true flag
                // stays true. Any character that is neither a letter nor whitespace sets the
                // error, so "Ann-Marie" gives true because of '-'.
                firstNameError.value =
                    if (firstNameError.value == null) (firstNameField.value as TextFieldValue).text.length == 0
                            || (firstNameField.value as TextFieldValue).text.any { char ->
                                !char.isLetter() && !char.isWhitespace()
                            }
                    else firstNameError.value == true
                            || (firstNameField.value as TextFieldValue).text.any { char ->
                                !char.isLetter() && !char.isWhitespace()
                            }
                lastNameError.value =
                    if (lastNameError.value == null) (lastNameField.value as TextFieldValue).text.length == 0
                            || (lastNameField.value as TextFieldValue).text.any { char ->
                                !char.isLetter() && !char.isWhitespace()
                            }
                    else lastNameError.value == true
                            || (lastNameField.value as TextFieldValue).text.any { char ->
                                !char.isLetter() && !char.isWhitespace()
                            }
                // If getRequestOtpPageLambda16 returns null, the validity is set to whether the
                // phone text is non-empty; a stored true or false is written back unchanged.
                setRequestOtpPageLambda17(
                    phoneValidState,
                    getRequestOtpPageLambda16(phoneValidState) ?: ((phoneField.value as TextFieldValue).text.length > 0)
                )
                // This flag is derived from the dialing code length, not the phone number, and a
                // non-null value is kept as it is.
                phoneError.value = if (phoneError.value== null)
                    (dialingCodeField.value as CharSequence).length == 0 else phoneError.value!!
                // The click is tracked on every submit, before the outcome is known.
                SsoAnalytics.trackOtpRequestOtpClick()
                // Each flag must be exactly false and the validity exactly true, so a null from
                // any of them blocks the request.
                if (firstNameError.value == false && lastNameError.value == false && phoneError.value == false &&
                    getRequestOtpPageLambda16(phoneValidState) == true
                ) {
                    // A null payload means no request is sent and, because this is inside the
                    // success branch, no error analytics is sent either.
                    val oTPGenerateRequestBodyTemp = payload as OTPGenerateRequestBody?
                    if (oTPGenerateRequestBodyTemp != null) {
                        // The same state is cast to CharSequence above but to String here; every
                        // '+' is removed, so "+44" becomes "44".
                        val dialingCodeWithoutPlusSymbol =
                            (dialingCodeField.value as String).replace("+", "")
                        val phoneNumber = (phoneField.value as TextFieldValue).text
                        // A copy is made only when the number or the stripped code differs from
                        // the payload; otherwise the payload instance itself is sent.
                        val oTPGenerateRequestBody = if (oTPGenerateRequestBodyTemp.phoneNumber != phoneNumber ||
                            oTPGenerateRequestBodyTemp.dialingCode != dialingCodeWithoutPlusSymbol
                        ) {
                            oTPGenerateRequestBodyTemp.copy(
                                dialingCode = dialingCodeWithoutPlusSymbol,
                                phoneNumber = phoneNumber
                            )
                        } else {
                            oTPGenerateRequestBodyTemp
                        }

                        (viewModel as SsoViewModel).apply {
                            requestOtp(oTPGenerateRequestBody)
                        }
                    }
                } else {
                    // The analytics parameter names differ from the fields they receive: first
                    // name goes to name, last name to email and the dialing code flag to
                    // nationality. phoneV2 gets true when the phone validity is true.
                    val fieldList = SsoAnalytics.generateErrorFieldList(
                        name = firstNameError.value == true,
                        email = lastNameError.value == true,
                        phoneV2 = getRequestOtpPageLambda16(phoneValidState) == true,
                        nationality = phoneError.value == true
                    )
                    // Reached whenever any check fails; the first argument is always false here.
                    SsoAnalytics.trackOtpFieldEmpty(false, fieldList)
                }
            }

            else -> {
                // Every search submit passes false to setSearchBookingPageLambda15 for
                // firstNameField.
                setSearchBookingPageLambda15(firstNameField, false)
                // Sets lastNameField's state to whether the text that getSearchBookingPageLambda4
                // reads from lastNameError is empty. The next call does the same for phoneError
                // from phoneField.
                setSearchBookingPageLambda25(lastNameField, getSearchBookingPageLambda4(lastNameError).text.length == 0)
                setSearchBookingPageLambda28(phoneError, getSearchBookingPageLambda7(phoneField).text.length == 0)
                // Becomes true only for the Hotel type with empty text in firstNameError; for
                // Flight it is always false.
                setSearchBookingPageLambda31(
                    phoneValidState,
                    getSearchBookingPageLambda11(dialingCodeField) == SearchBookingPage.TYPE.Hotel &&
                            (firstNameError.value as TextFieldValue).text.length == 0
                )
                // && binds tighter than ||, so there are two separate cases. Hotel needs three
                // non-empty texts plus a true result from getSearchBookingPageLambda20; a null or
                // non-Boolean result fails the safe cast. Flight needs only the two texts, and any
                // other TYPE matches neither case.
                if (getSearchBookingPageLambda11(dialingCodeField) == SearchBookingPage.TYPE.Hotel &&
                    getSearchBookingPageLambda4(lastNameError).text.length > 0 && (getSearchBookingPageLambda20(viewModel as MutableState<Any?>) as? Boolean) == true
                    && (firstNameError.value as TextFieldValue).text.length > 0
                    && getSearchBookingPageLambda7(phoneField).text.length > 0
                    ||
                    getSearchBookingPageLambda11(dialingCodeField) == SearchBookingPage.TYPE.Flight &&
                    getSearchBookingPageLambda4(lastNameError).text.length > 0
                    && getSearchBookingPageLambda7(phoneField).text.length > 0
                ) {
                    // The type is read again here; a type with no branch does nothing, though the
                    // condition above already admits only Flight and Hotel.
                    when (getSearchBookingPageLambda11(dialingCodeField)) {
                        SearchBookingPage.TYPE.Flight -> {
                            (payload as AvalonViewModel).apply {
                                // The phoneField text goes first and the lastNameError text
                                // second, the same pair checked for Flight above.
                                fetchFlightBooking(
                                    getSearchBookingPageLambda7(phoneField).text,
                                    getSearchBookingPageLambda4(lastNameError).text
                                )
                            }
                        }

                        SearchBookingPage.TYPE.Hotel -> {
                            (payload as AvalonViewModel).apply {
                                // The arguments are positional: firstNameError text, then
                                // phoneField text, then lastNameError text.
                                getHotelBooking(
                                    HotelBookingSearchRequest(
                                        (firstNameError.value as TextFieldValue).text,
                                        getSearchBookingPageLambda7(phoneField).text,
                                        getSearchBookingPageLambda4(lastNameError).text,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
