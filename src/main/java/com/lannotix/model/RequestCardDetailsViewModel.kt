/*
 * Validates the fields of a credit card form and saves the card. Text watchers and focus-change
 * handlers format the number and expiry date as the user types. They also write a state code for
 * each field into the *ErrorLiveData fields (-1 neutral, 0 invalid, 1 empty, 2 valid), along with
 * matching background and icon drawables. Each handler ends by calling showSaveButton, which
 * derives the two button flags from those codes and from changed flags that compare the input with
 * initialValue. Card type comes from BIN settings that updateBinSettings must store before a
 * number is checked, and saveCreditCard sends the request on the IO dispatcher and reports through
 * creditCardLiveData.
 */
package com.lannotix.model

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.setLiveDataValue
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.getCreditCardExpiryDate
import com.lannotix.core.utils.viewModelScope
import com.lannotix.mobile.R
import com.lannotix.sso.account.models.BriraZo
import com.lannotix.sso.bigclick.model.BinSetting
import com.lannotix.sso.bigclick.model.BinSettingsResponse
import com.lannotix.sso.bigclick.model.CreditCardRequestV2
import com.lannotix.sso.bigclick.model.Data
import com.lannotix.sso.bigclick.repository.CreditCardListingRepository
import com.google.android.material.textfield.TextInputEditText

import java.util.Calendar
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

class RequestCardDetailsViewModel(private val creditCardListingRepository: CreditCardListingRepository) : ViewModel(),KoinComponent{

    /**
     * Card already stored when editing; the changed flags compare field text against its
     * accountHolder, cvv and expiryDate. While it is null, any non-empty entry counts as changed,
     * since a String never equals null.
     */
    var initialValue: BriraZo?=null
    private val binSettingsData = MutableLiveData<BinSettingsResponse?>()
    /**
     * Per-field state codes read by showSaveButton: -1 neutral, 0 invalid, 1 empty, 2 valid. The
     * holder, expiry and CVV watchers set only 2 or -1 directly; the focus handlers and the
     * validate methods also set 0 and 1.
     */
    val holderNameErrorLiveData= MutableLiveData(-1)
    val expiryDateErrorLiveData= MutableLiveData(-1)
    val cvvErrorLiveData= MutableLiveData(-1)

    val cardNumberErrorLiveData= MutableLiveData(-1)
    /**
     * 1 when all four fields are valid, otherwise 0; it holds -1 only before the first
     * showSaveButton call or after onClear.
     */
    val showSaveButtonLiveData= MutableLiveData(-1)
    /**
     * Like showSaveButtonLiveData, but for updating an existing card; see showSaveButton for the
     * rule.
     */
    val showUpdateSaveButtonLiveData= MutableLiveData(-1)
    /**
     * True when a field's newly valid value differs from initialValue; the name, expiry and CVV
     * flags are set only at the moment the field becomes valid.
     */
    val holderNameChangedLiveData=MutableLiveData(false)
    val cvvChangedLiveData=MutableLiveData(false)
    val expiryDateChangedLiveData=MutableLiveData(false)
    val preferredCardChangedLiveData=MutableLiveData(false)
    /**
     * Card logo beside the number: set by identifyCardType for a valid number, and to ic_error for
     * an empty or invalid one.
     */
    var resId = MutableLiveData(R.drawable.ic_credit_card_default_logo)
    /**
     * Field backgrounds: selector_search_bar normally, shape_search_bar_error while that field is
     * in state 0 or 1.
     */
    var barIdExpiryDate = MutableLiveData(R.drawable.selector_search_bar)
    var barIdCvv = MutableLiveData(R.drawable.selector_search_bar)
    /**
     * Trailing icons: the default logo when neutral, the tick when valid, ic_error when empty or
     * invalid.
     */
    var errorIconIdName = MutableLiveData(R.drawable.ic_credit_card_default_logo)
    var barIdName = MutableLiveData(R.drawable.selector_search_bar)

    var barIdNumber = MutableLiveData(R.drawable.selector_search_bar)
    var errorIconIdExpiry = MutableLiveData(R.drawable.ic_credit_card_default_logo)
    var errorIconCvv = MutableLiveData(R.drawable.ic_credit_card_default_logo)
    /**
     * Save result: loading, then either success carrying the returned card data and the value
     * createFormData builds from it, or error.
     */
    var creditCardLiveData = MutableLiveData<Resource<Pair<Data?,String?>>>()
    /**
     * Pay method code of the detected card; "AX" makes four-digit CVVs valid, any other value
     * makes three-digit CVVs valid.
     */
    var cardType = MutableLiveData("NA")
    /**
     * Latest CVV text, kept so that a card number change can re-check the CVV against the new card
     * type. It is set with postValue, so it changes only after the main thread runs the posted
     * task.
     */
    var cardCvv= MutableLiveData("")
    private val analyticsWrapper: AnalyticsWrapper by inject()
    val expiryDateTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            // Removes a slash left at the end after a deletion: backspacing "12/3" to "12/" drops
            // the slash, leaving "12". Edits to the Editable here run this watcher again on the
            // new text.
            if (editable.isNotEmpty() && editable.length % 3 == 0) {
                val c = editable[editable.length - 1]
                if ('/' == c) {
                    editable.delete(editable.length - 1, editable.length)
                }
            }
            // Inserts the slash before a third digit, so typing "123" becomes "12/3"; this happens
            // only while the text holds at most one slash.
            if (editable.isNotEmpty() && editable.length % 3 == 0) {
                val c = editable[editable.length - 1]
                if (Character.isDigit(c) && TextUtils.split(editable.toString(), "/").size <= 2) {
                    editable.insert(editable.length - 1, "/")
                }
            }
            // A complete date that verifyDate accepts marks the field valid. An invalid
            // five-character date is not flagged here and waits for onExpiryDateFocusChanged.
            if (editable.length==5) {
               if(verifyDate(editable.toString())) {
                   expiryDateErrorLiveData.value = 2
                   barIdExpiryDate.value = R.drawable.selector_search_bar
                   errorIconIdExpiry.value = R.drawable.ic_tick_dark_green
                   expiryDateChangedLiveData.value=(editable.toString() != initialValue?.expiryDate.getCreditCardExpiryDate())
                   showSaveButton()
               }
            }
            // A date that is no longer valid drops the valid state without showing an error.
            if (expiryDateErrorLiveData.value == 2 && !(editable.length==5 && verifyDate(editable.toString()))) {
                // For example, deleting a digit from a valid "12/30" leaves "12/3", which returns
                // the field to -1.
                expiryDateErrorLiveData.value = -1
                barIdExpiryDate.value = R.drawable.selector_search_bar
                errorIconIdExpiry.value = R.drawable.ic_credit_card_default_logo
                showSaveButton()
            }
        }

    }
    /**
     * Formats the card number as groups of four digits separated by spaces, with at most 19
     * digits, and validates it once more than 12 digits are present.
     */
    val holderCardNumber: TextWatcher = object : TextWatcher {
        private val TOTAL_SYMBOLS = 23 // max digits plus dividers
        private val TOTAL_DIGITS = 19 // max numbers of digits
        private val DIVIDER_MODULO =5 // means divider position is every 5th symbol beginning with 1
        private val DIVIDER_POSITION = DIVIDER_MODULO - 1 // means divider position is every 4th symbol beginning with 0
        private val DIVIDER = ' '
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        override fun afterTextChanged(s: Editable) {
            // Only numbers longer than 12 digits are checked while typing, so a partly typed
            // number is not flagged. The CVV is checked again because the detected card type sets
            // its required length.
            if(s.toString().replace("\\s".toRegex(), "").length>12) {
                validateCardNumber(s.toString().replace("\\s".toRegex(), ""))
                cardCvv.value?.let { if(it.isNotEmpty()) validateCvv(it) }
                showSaveButton()
            } else if (cardNumberErrorLiveData.value == 2) {
                cardNumberErrorLiveData.value = -1
                barIdNumber.value = R.drawable.selector_search_bar
                showSaveButton()
            }
            // Rebuilding replaces the whole text, which runs this watcher again; that second pass
            // finds the text correct and stops. For example, "12345" is rebuilt as "1234 5".
            if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
                s.replace(0, s.length, buildCorrectString(getDigitArray(s, TOTAL_DIGITS), DIVIDER_POSITION, DIVIDER))
            }
        }

        // True when the text fits in totalSymbols and holds the divider at every index i with (i +
        // 1) % dividerModulo == 0 (4, 9, 14, 19) and a digit everywhere else. "1234" and "1234 "
        // pass; "12345" fails at index 4.
        fun isInputCorrect(s: Editable, totalSymbols: Int, dividerModulo: Int, divider: Char): Boolean {
            var isCorrect = s.length <= totalSymbols // check size of entered string
            for (i in 0 until s.length) { // check that every element is right
                isCorrect = isCorrect and if (i > 0 && (i + 1) % dividerModulo == 0) {
                    divider == s[i]
                } else {
                    Character.isDigit(s[i])
                }
            }
            return isCorrect
        }

        // Joins the non-zero characters of digits and appends the divider after each index i with
        // (i + 1) % dividerPosition == 0, that is, after the 4th, 8th, 12th and 16th digit. A full
        // 19-digit array gives "1234 5678 9012 3456 789", which is 23 symbols.
        fun buildCorrectString(
            digits: CharArray,
            dividerPosition: Int,
            divider: Char
        ): String {
            val formatted = StringBuilder()
            for ((i, digit) in digits.withIndex()) {
                if (digit != 0.toChar()) {
                    formatted.append(digit)
                    if (i > 0 && i < digits.size-1 && (i + 1) % dividerPosition == 0) {
                            formatted.append(divider)
                    }
                }
            }
            return formatted.toString()
        }

        // Copies the digits of s in order into an array of length size, skipping spaces and any
        // other non-digit and dropping digits beyond size. Unused slots keep the char value 0,
        // which buildCorrectString skips.
        fun getDigitArray(s: Editable, size: Int): CharArray {
            val digits = CharArray(size)
            var index = 0
            var i = 0
            while (i < s.length && index < size) {
                val current = s[i]
                if (Character.isDigit(current)) {
                    digits[index] = current
                    index++
                }
                i++
            }
            return digits
        }
    }

    val cardHolderTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Any non-empty holder name counts as valid. Emptying a valid name returns it to neutral;
        // the empty error appears only on focus loss.
        override fun afterTextChanged(editable: Editable) {
            if(editable.isNotEmpty()) {
                holderNameErrorLiveData.value = 2
                barIdName.value = R.drawable.selector_search_bar
                errorIconIdName.value = R.drawable.ic_tick_dark_green
                holderNameChangedLiveData.value=(editable.toString() != initialValue?.accountHolder)
                showSaveButton()
            } else if (holderNameErrorLiveData.value == 2) {
                holderNameErrorLiveData.value = -1
                barIdName.value = R.drawable.selector_search_bar
                errorIconIdName.value = R.drawable.ic_credit_card_default_logo
                showSaveButton()
            }
        }

    }

    val cvvTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            cardCvv.postValue(editable.toString())
            val isAMEX = cardType.value == "AX"
            // The CVV is valid once its length matches the card type: 4 for "AX", 3 otherwise. A
            // wrong length while typing only clears a previous valid state; errors come from
            // validateCvv on focus loss or on a card number change.
            if ((isAMEX && editable.length == 4) || (!isAMEX && editable.length == 3)) {
                cvvErrorLiveData.value = 2
                barIdCvv.value = R.drawable.selector_search_bar
                errorIconCvv.value = R.drawable.ic_tick_dark_green
                cvvChangedLiveData.value=(editable.toString() != initialValue?.cvv)
                showSaveButton()
            } else if (cvvErrorLiveData.value == 2) {
                cvvErrorLiveData.value = -1
                barIdCvv.value = R.drawable.selector_search_bar
                errorIconCvv.value = R.drawable.ic_credit_card_default_logo
                showSaveButton()
            }
        }
    }


    /**
     * Sets the CVV state from the current cardType: empty gives 1, the right length gives 2, and
     * any other length gives 0. For a "VI" card, "123" is valid and "1234" gives 0.
     */
    private fun validateCvv(cvv :String) {
        val isAMEX = cardType.value == "AX"
        if (cvv.isEmpty()) {
            cvvErrorLiveData.value = 1
            barIdCvv.value = R.drawable.shape_search_bar_error
            errorIconCvv.value = R.drawable.ic_error
        } else if ((isAMEX && cvv.length == 4) || (!isAMEX && cvv.length == 3)) {
            cvvErrorLiveData.value = 2
            barIdCvv.value = R.drawable.selector_search_bar
            errorIconCvv.value = R.drawable.ic_tick_dark_green
            cvvChangedLiveData.value=(cvv != initialValue?.cvv)
        } else {
            cvvErrorLiveData.value = 0
            barIdCvv.value = R.drawable.shape_search_bar_error
            errorIconCvv.value = R.drawable.ic_error
        }
    }

    // Luhn checksum
     internal fun checkCCNumber(ccNumber: String): Boolean {
        // Walks the digits from the right, doubling every second one and reducing doubled values
        // above 9 (n % 10 + 1 equals n - 9 for 10 to 18). The number passes when the sum is a
        // multiple of 10; "79927398713" sums to 70, so it passes. A non-digit character makes
        // toInt throw NumberFormatException.
        var sum = 0
        var alternate = false
        for (i in ccNumber.length - 1 downTo 0) {
            var n = ccNumber.substring(i, i + 1).toInt()
            if (alternate) {
                n *= 2
                if (n > 9) {
                    n = n % 10 + 1
                }
            }
            sum += n
            alternate = !alternate
        }
        return (sum % 10 == 0)
    }
    /**
     * Returns the payOptMethodCode of the first BIN setting whose payMethodCode equals cardType,
     * or an empty string when nothing matches or no settings are stored.
     */
    fun getCardMethodFromBinSettings(cardType: String): String {
        return binSettingsData.value?.binSettings?.find { it.payMethodCode == cardType }?.payOptMethodCode.orEmpty()
    }

    /**
     * Finds the BIN setting for a card number by its leading digits. Settings are tried in list
     * order; within each, the numeric six-digit BIN is checked against every inclusive range, then
     * the six- and eight-digit BINs are compared with allowCardBins as text. The first match wins;
     * with a range of 400000..499999, "4111 1111 1111 1111" gives BIN 411111 and matches.
     */
    fun getPaymentCodesForCard(
        binSettingsResponse: BinSettingsResponse?,
        creditCardNumber: String
    ): BinSetting? {
        // No settings, or fewer than six digits once spaces are removed, gives no match.
        if (binSettingsResponse?.binSettings == null) {
            return null
        }
        val formattedNumber = creditCardNumber.replace(" ", "")
        if (formattedNumber.length < 6) {
            return null
        }
        val bin6Digit = formattedNumber.take(6)
        // The eight-digit BIN exists only for numbers of at least eight digits and is used only
        // against allowCardBins.
        val bin8Digit: String? = if (formattedNumber.length >= 8) {
            formattedNumber.take(8)
        } else {
            null
        }

        for (binSetting in binSettingsResponse.binSettings ?: emptyList()) {
            for (range in binSetting.binRanges ?: emptyList()) {
                try {
                    // A range with a missing or non-numeric bound ends the whole lookup with null,
                    // not just that range, even when later settings could match.
                    val startRange = range.startRange?.toInt() ?: return null
                    val endRange = range.endRange?.toInt() ?: return null
                    val numericBin = bin6Digit.toInt()
                    if (numericBin in startRange..endRange) {
                        return binSetting
                    }
                } catch (e: NumberFormatException) {
                    return null
                }
            }

            for (allowedBin in binSetting.allowCardBins ?: emptyList()) {
                if (bin6Digit == allowedBin) {
                    return binSetting
                }
                if (bin8Digit != null && bin8Digit == allowedBin) {
                    return binSetting
                }
            }
        }

        return null
    }
    /**
     * Maps the matched setting's payMethodCode to cardType and the logo in resId. A code outside
     * the six listed, or no match at all, gives "NA" with the default black logo. The return value
     * is read back from cardType, which was set just above.
     */
    fun identifyCardType(creditCardNumber: String): String? {
        val payMode = getPaymentCodesForCard(binSettingsData.value, creditCardNumber)
        when (payMode?.payMethodCode) {
            "AX" -> {
                cardType.value = "AX"
                resId.value = R.drawable.ic_american_express_card
            }

            "VI" -> {
                cardType.value = "VI"
                resId.value = R.drawable.ic_visa_card
            }

            "MC" -> {
                cardType.value = "MC"
                resId.value = R.drawable.ic_mastercard
            }

            "BM" -> {
                cardType.value = "BM"
                resId.value = R.drawable.ic_brirazo_black
            }

            "EP" -> {
                cardType.value = "EP"
                resId.value = R.drawable.ic_credit_card_default_logo_black
            }

            "JB" -> {
                cardType.value = "JB"
                resId.value = R.drawable.ic_jcb
            }

            else -> {
                cardType.value = "NA"
                resId.value = R.drawable.ic_credit_card_default_logo_black
            }
        }
        return cardType.value
    }
    fun onCardNUmberFocusChanged(view: View, b: Boolean) {
        // On focus loss, reads the number from the et_card_number view inside view; the !! throws
        // if it is not there. Unlike the watcher, this validates any length, so an empty field
        // gets state 1 and six or fewer digits get state 0.
        if(!b){
            val etNumberText =
                view.findViewById<TextInputEditText>(com.lannotix.mobile.R.id.et_card_number)!!.text.toString()
                    .replace("\\s".toRegex(), "")
            val cvvText = cardCvv.value
            validateCardNumber(etNumberText)
            if (cvvText != null  && cvvText.isNotEmpty()) {
                validateCvv(cvvText)
            }
            showSaveButton()
        }
    }
    fun onClear() {
        // Returns the form state to the values the fields start with; cardCvv, barIdNumber,
        // initialValue and creditCardLiveData keep their values.
        showSaveButtonLiveData.value=-1
        holderNameErrorLiveData.value=-1
        cvvErrorLiveData.value=-1
        expiryDateErrorLiveData.value=-1
        cardNumberErrorLiveData.value=-1
        showUpdateSaveButtonLiveData.value= -1
        expiryDateChangedLiveData.value=false
        cvvChangedLiveData.value=false
        holderNameChangedLiveData.value=false
        preferredCardChangedLiveData.value=false
        resId.value = R.drawable.ic_credit_card_default_logo
        barIdExpiryDate.value = R.drawable.selector_search_bar
        barIdCvv.value = R.drawable.selector_search_bar
        errorIconIdName.value = R.drawable.ic_credit_card_default_logo
        barIdName.value= R.drawable.selector_search_bar
        errorIconIdExpiry.value = R.drawable.ic_credit_card_default_logo
        errorIconCvv.value = R.drawable.ic_credit_card_default_logo
        cardType.value = "NA"
    }
    fun onCvvFocusChanged(view : View, b: Boolean) {
        // On focus loss, stores and validates the CVV text from et_cvv, so an empty CVV now gets
        // state 1.
        if(!b){
            val cvvText = view.findViewById<TextInputEditText>(com.lannotix.mobile.R.id.et_cvv)!!.text.toString()
            cardCvv.postValue(cvvText)
            validateCvv(cvvText)
            showSaveButton()
        }
    }
    fun onExpiryDateFocusChanged(view:View, b: Boolean) {
        // On focus loss, sets the expiry state from et_expiry_date: a date verifyDate accepts
        // gives 2, empty text gives 1, and anything else gives 0, including a well-formed date in
        // the past.
        if(!b){

            val etExpiryDate: AppCompatEditText =
                view.findViewById<TextInputEditText>(com.lannotix.mobile.R.id.et_expiry_date)!!
            val date=etExpiryDate.text.toString()
            if (verifyDate(etExpiryDate.text.toString()))
            {
                expiryDateErrorLiveData.value = 2
                barIdExpiryDate.value = R.drawable.selector_search_bar
                errorIconIdExpiry.value = R.drawable.ic_tick_dark_green
                expiryDateChangedLiveData.value=(date != initialValue?.expiryDate.getCreditCardExpiryDate())
            }
            else if(etExpiryDate.text.toString().isEmpty()){
                expiryDateErrorLiveData.value = 1
                barIdExpiryDate.value = R.drawable.shape_search_bar_error
                errorIconIdExpiry.value = R.drawable.ic_error
            }
            else{
                expiryDateErrorLiveData.value = 0
                barIdExpiryDate.value = R.drawable.shape_search_bar_error
                errorIconIdExpiry.value = R.drawable.ic_error
            }
            showSaveButton()
        }
    }

    internal fun verifyDate(etExpiryDate:String?): Boolean {
        // Accepts MM/YY when the year is after the current two-digit year, or equal to it with a
        // month not before the current one; Calendar.MONTH counts from zero, hence the + 1. In
        // March 2025, "03/25" and "01/26" pass while "02/25" fails. A null argument becomes the
        // text "null" and fails the pattern.
        if (etExpiryDate.toString().isNotEmpty()) {
            val pattern =
                "^(0[1-9]|1[0-2])\\/?([0-9]{2})$"
            val matcher = Pattern.compile(pattern).matcher((etExpiryDate.toString()))
            if (matcher.find()) {
                val calendar =
                    Calendar.getInstance()
                val currentYear =
                    calendar[Calendar.YEAR] % 100
                val currentMonth =
                    calendar[Calendar.MONTH] + 1
                val customerValidYear =
                    ((etExpiryDate.toString())).substring(3).toInt()
                if (customerValidYear > currentYear) {
                    return true
                }
                else if ((etExpiryDate.toString()).substring(3).toInt() == currentYear) {
                    if ((etExpiryDate.toString()).substring(0, 2).toInt() >= currentMonth) {
                        return true
                    }
                }
            }
        }
        return false
    }
    fun onNameFocusChanged(view: View, b: Boolean) {
        // On focus loss, an empty holder name gets state 1 and any other text gets state 2, with
        // the changed flag compared against initialValue.
        if(!b){
            val name:AppCompatEditText = view.findViewById<TextInputEditText>(com.lannotix.mobile.R.id.et_holder_name)!!
            if(name.text.toString().isEmpty()){
                holderNameErrorLiveData.value = 1
                barIdName.value = R.drawable.shape_search_bar_error
                errorIconIdName.value = R.drawable.ic_error
            }else if(name.text.toString().isNotEmpty()){
                holderNameErrorLiveData.value = 2
                barIdName.value = R.drawable.selector_search_bar
                errorIconIdName.value = R.drawable.ic_tick_dark_green
               holderNameChangedLiveData.value= name.text.toString()!=initialValue?.accountHolder
            }else{
                holderNameErrorLiveData.value = 0
                barIdName.value = R.drawable.shape_search_bar_error
                errorIconIdName.value = R.drawable.ic_error
            }
            showSaveButton()
        }
    }
    fun onPreferredCardChanged(view: View, isChecked: Boolean) {
        // The preferred flag counts as changed only when the box is checked and the
        // check_preferred checkbox inside view is enabled; unchecking always clears it.
        if(isChecked){
           val checkBox :AppCompatCheckBox= view.findViewById(com.lannotix.mobile.R.id.check_preferred)!!
           if(checkBox.isEnabled){
               preferredCardChangedLiveData.value=true
               showSaveButton()
           }else{
               preferredCardChangedLiveData.value=false
               showSaveButton()
           }
        }else{
            preferredCardChangedLiveData.value=false
            showSaveButton()
        }
    }
    fun saveCreditCard(creditCardRequest: CreditCardRequestV2) {

        // Any exception from the request lands here. It is logged, posted as an error result, and
        // reported to analytics twice: once with the HTTP status code for an HttpException (the
        // message otherwise), and once as an event carrying the map from getAPIErrorMap.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            creditCardLiveData.postValue(Resource.error())
                val errorHash =CleverTapHolderHelper.getAPIErrorMap(throwable, ConstantHolder.getCreditCardApiBaseUrl()
                                +"v2/sc/add","BriraZoCheckout Add",true)
            analyticsWrapper.trackApiErrors(throwable.message,throwable.message, (if(throwable is HttpException)"${throwable.code()}"
            else throwable.message),
                "account-payment","","",
                "Add new card","Payments","Payments|add")
            analyticsWrapper.pushEvent("aa_all_app_errors",errorHash)
        }
        // Runs on the IO dispatcher, so results go out through postValue. LiveData may deliver
        // only the last of several values posted before the main thread runs, so observers are not
        // guaranteed to see loading. Missing response data gives error.
        viewModelScope().launch(DispatchersProvider.IO + coroutineExceptionHandler) {
            creditCardLiveData.postValue(Resource.loading())
            val creditCardResponseV2 = creditCardListingRepository.saveCreditCard(creditCardRequest = creditCardRequest)
                creditCardResponseV2?.data?.let {
                    creditCardLiveData.postValue(Resource.success(Pair(it,creditCardListingRepository.createFormData(it))))
                } ?: creditCardLiveData.postValue(Resource.error())

        }
    }
    fun showSaveButton() {
        // The save flag needs all four fields valid. The update flag ignores the card number and
        // needs expiry, CVV and name valid plus a changed name, expiry or preferred flag; valid
        // fields with only the preferred box newly checked give 1.
        if(expiryDateErrorLiveData.value == 2 && cardNumberErrorLiveData.value == 2 &&
            holderNameErrorLiveData.value == 2 && cvvErrorLiveData.value == 2 ){
            showSaveButtonLiveData.value=1
        }else{
            showSaveButtonLiveData.value=0
        }
        if(expiryDateErrorLiveData.value == 2 &&
                cvvErrorLiveData.value == 2 &&
                holderNameErrorLiveData.value == 2 ){
           if(holderNameChangedLiveData.value == true ||
               expiryDateChangedLiveData.value==true ||
               preferredCardChangedLiveData.value==true){
               showUpdateSaveButtonLiveData.value=1
           }else{
               showUpdateSaveButtonLiveData.value=0
           }
        }else{
            showUpdateSaveButtonLiveData.value=0
        }
    }
    fun updateBinSettings(updatedBinSettings: BinSettingsResponse?) {
        // Supplies the BIN settings read by identifyCardType and getCardMethodFromBinSettings;
        // until settings are stored, every number identifies as "NA".
        binSettingsData.setLiveDataValue(updatedBinSettings)
    }
     internal fun validateCardNumber(cardNumber :String) {
        // Expects digits only, since checkCCNumber parses each character. Empty gives state 1;
        // more than six digits that pass the Luhn check give 2 and set the card type and logo;
        // anything else gives 0, with the error icon in place of the logo.
        if (cardNumber.isEmpty()) {
            cardNumberErrorLiveData.value = 1
            resId.value = R.drawable.ic_error
            barIdNumber.value = R.drawable.shape_search_bar_error
        } else if (cardNumber.length > 6 && checkCCNumber(cardNumber)) {
            cardNumberErrorLiveData.value = 2
            // The full number is passed on, so card type lookup here can use both the six-digit
            // and the eight-digit BIN.
            val cardTypeNumber = cardNumber
            cardType.value = identifyCardType(cardTypeNumber)
            barIdNumber.value = R.drawable.selector_search_bar
        } else {
            cardNumberErrorLiveData.value = 0
            resId.value = R.drawable.ic_error
            barIdNumber.value = R.drawable.shape_search_bar_error
        }
    }
}
