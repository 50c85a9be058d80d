/*
 * Backs a form for name, passport, national ID, two expiry dates and phone number. Text watchers
 * check each field and publish the result on LiveData as an integer state plus an end-icon
 * drawable. States are 0 before any edit, 1 valid, -1 present but rejected and -2 empty. The two
 * date watchers also flag a document that expires within six months, using monthsBetween.
 * fetchTravelInfo loads travel details and user info on an IO coroutine, publishes loading,
 * success or error as a Resource of the pair, and then writes both to the repository cache.
 */
package com.lannotix.sso.solleBex

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.viewModelScope
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.sso.R
import com.lannotix.sso.SsoStateHelper
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.solleBex.model.SolleBexResponse
import com.lannotix.sso.solleBex.model.toSolleBexResponse
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.model.UserInfoResponse
import com.facebook.FacebookSdk
import io.quateza.kmp.core.await
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The view must attach each watcher to its field. Every watcher writes with setValue, so it relies
 * on being called on the main thread, as TextWatcher callbacks are.
 */
class SolleBexViewModel : ViewModel(), KoinComponent {
    /**
     * Koin resolves these lazily on first access, so a started Koin container is needed before
     * fetchTravelInfo runs.
     */
    private val userInfoApiRepository: UserInfoApiRepository by inject()
    private val solleBexApiRepository: SolleBexApiRepository by inject()
    private val preferenceHelper: PreferenceHelper by inject()
    private val ssoClientManager: SsoClientManager by inject()
    /**
     * Field state codes are 0 untouched, 1 valid, -1 present but rejected by its rule, and -2
     * empty; the view reads them together with the matching end-icon LiveData.
     */
    val firstNameErrorLiveData = MutableLiveData<Int>()
    val lastNameErrorLiveData = MutableLiveData<Int>()
    val passportNumberErrorLiveData = MutableLiveData<Int>()
    val nationalIdErrorLiveData = MutableLiveData<Int>()
    val expiryDateErrorLiveData = MutableLiveData<Int>()
    val nationalIdExpDateErrorLiveData = MutableLiveData<Int>()
    private val formErrorLiveData = MutableLiveData<Int>()
    private val isFormChangedLiveData = MutableLiveData<Boolean>()
    val phoneNumberErrorLiveData = MutableLiveData<Int>()
    private val selectedTextLiveData = MutableLiveData<String>()
    private val enteredTextLiveData = MutableLiveData<String>()
    /**
     * Each end icon holds a drawable id: the green tick when its field's state is 1, the red error
     * icon for -1 or -2. It stays unset until the first edit.
     */
    val passportNoEndIcon = MutableLiveData<Int>()
    val nationalIdEndIcon = MutableLiveData<Int>()
    val firstNameEndIcon = MutableLiveData<Int>()
    val lastNameEndIcon = MutableLiveData<Int>()
    val phoneNoEndIcon = MutableLiveData<Int>()
    val expDateEndIcon = MutableLiveData<Int>()
    val nationalIdExpDateEndIcon = MutableLiveData<Int>()
    /**
     * The IO coroutine and its exception handler write this with postValue; in every error state
     * both elements of the pair are null.
     */
    private val travelInfoLiveData =
        MutableLiveData<Resource<Pair<SolleBexResponse?, UserInfoResponse?>>>()
    /**
     * Gives observers a read-only view, so only this class can publish results.
     */
    val immutableTravelInfoLiveData: LiveData<Resource<Pair<SolleBexResponse?, UserInfoResponse?>>>
        get() = travelInfoLiveData
    private val pendingLiveData = MutableLiveData<Any>()
    /**
     * True when a valid, non-past expiry date lies within six months by monthsBetween; set back to
     * false whenever the entered date is in the past.
     */
    val isPassportExpiringLiveData = MutableLiveData<Boolean>()
    val isNationalIdExpiringLiveData = MutableLiveData<Boolean>()
    private val isEditingLiveData = MutableLiveData<Boolean>()

    /**
     * Needs a leading ASCII letter, then only letters and whitespace, so empty text or text with
     * digits, accents or hyphens fails.
     */
    val nameRegex = Pattern.compile("^[a-zA-Z][a-zA-Z\\s]*$")
    /**
     * Accepts 3 to 20 ASCII letters or digits, and the lookahead rejects an all-zero value: "000"
     * fails while "A00" passes.
     */
    val passportNumberRegex: Pattern = Pattern.compile("^(?!^0+$)[a-zA-Z0-9]{3,20}$")
    /**
     * Used with matches(), so the whole text must consist of letters, digits, backslash, slash or
     * hyphen; the doubled escape in the Kotlin string gives one literal backslash in the class.
     */
    private val nationalIdRegex: Pattern = Pattern.compile("[a-zA-Z0-9\\\\/-]+")


    /**
     * Gives every state its neutral value, so observers get a defined first emission before any
     * watcher runs.
     */
    init {
        firstNameErrorLiveData.value = 0
        lastNameErrorLiveData.value = 0
        passportNumberErrorLiveData.value = 0
        nationalIdErrorLiveData.value = 0
        expiryDateErrorLiveData.value = 0
        nationalIdExpDateErrorLiveData.value = 0
        isFormChangedLiveData.value = false
        formErrorLiveData.value = 0
        phoneNumberErrorLiveData.value = 0
        selectedTextLiveData.value = ""
        enteredTextLiveData.value = ""
        isPassportExpiringLiveData.value = false
        isNationalIdExpiringLiveData.value = false
        isEditingLiveData.value = false

    }

    val firstNameTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // The regex is checked first and needs at least one letter, so empty text always reaches
        // the -2 branch and any other failing text gets -1.
        override fun afterTextChanged(text: Editable) {
            if (nameRegex.matcher(text.toString()).matches()) {
                firstNameErrorLiveData.value = 1
                firstNameEndIcon.value = R.drawable.ic_tick_dark_green
            } else if (text.isEmpty()) {
                firstNameErrorLiveData.value = -2
                firstNameEndIcon.value = R.drawable.ic_error_emptied_red
            } else {
                firstNameErrorLiveData.value = -1
                firstNameEndIcon.value = R.drawable.ic_error_emptied_red
            }
        }
    }

    val lastNameTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Uses the same rule and codes as the first-name watcher, applied to the last-name state
        // and icon.
        override fun afterTextChanged(text: Editable) {
            if (nameRegex.matcher(text.toString()).matches()) {
                lastNameErrorLiveData.value = 1
                lastNameEndIcon.value = R.drawable.ic_tick_dark_green
            } else if (text.isEmpty()) {
                lastNameErrorLiveData.value = -2
                lastNameEndIcon.value = R.drawable.ic_error_emptied_red
            } else {
                lastNameErrorLiveData.value = -1
                lastNameEndIcon.value = R.drawable.ic_error_emptied_red
            }
        }
    }

    val passportNoTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // A too-short or all-zero entry such as "12" or "0000" gets -1, and empty text gets -2.
        override fun afterTextChanged(text: Editable) {
            if (passportNumberRegex.matcher(text.toString()).matches()) {
                passportNumberErrorLiveData.value = 1
                passportNoEndIcon.value = R.drawable.ic_tick_dark_green
            } else if (text.isEmpty()) {
                passportNumberErrorLiveData.value = -2
                passportNoEndIcon.value = R.drawable.ic_error_emptied_red
            } else {
                passportNumberErrorLiveData.value = -1
                passportNoEndIcon.value = R.drawable.ic_error_emptied_red
            }
        }
    }
    val nationalIdTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(text: Editable) {
            // Unlike the passport rule there is no length limit, so a single allowed character
            // already gives state 1.
            if (nationalIdRegex.matcher(text.toString()).matches()) {
                nationalIdErrorLiveData.value = 1
                nationalIdEndIcon.value = R.drawable.ic_tick_dark_green
            } else if (text.isEmpty()) {
                nationalIdErrorLiveData.value = -2
                nationalIdEndIcon.value = R.drawable.ic_error_emptied_red
            } else {
                nationalIdErrorLiveData.value = -1
                nationalIdEndIcon.value = R.drawable.ic_error_emptied_red
            }
        }
    }

    val expiryDateTextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text gives -2; any other text is parsed as dd/MM/yyyy in English on every
            // edit.
            override fun afterTextChanged(expDate: Editable?) {
                if (expDate.toString().isEmpty()) {
                    expiryDateErrorLiveData.value = -2
                    expDateEndIcon.value = R.drawable.ic_error_emptied_red
                } else {
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    val selectedDate = sdf.parse(expDate.toString())
                    // Today's date parses to midnight, which is already before the current
                    // instant, so comparing with today's formatted text keeps today accepted
                    // instead of treating it as past.
                    val currentDate = sdf.format(Date())
                    if (expDate == null || expDate.isEmpty()) {
                    } else if (selectedDate.before(Date()) && expDate.toString() != currentDate) {
                        expiryDateErrorLiveData.value = -1
                        expDateEndIcon.value = R.drawable.ic_error_emptied_red
                        isPassportExpiringLiveData.value = false
                    } else {
                        // For today or a later date the flag is recomputed from the current time,
                        // so a date five months ahead sets it true and one eight months ahead sets
                        // it false.
                        isPassportExpiringLiveData.value = isPassportExpiring(
                            Calendar.getInstance().time,
                            selectedDate
                        )
                        expiryDateErrorLiveData.value = 1
                        expDateEndIcon.value = R.drawable.ic_tick_dark_green
                    }
                }
            }
        }
    val nationalIDExpiryDateTextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // With state 2 and empty text, or with a null Editable (whose toString is "null"),
            // neither branch runs, so the state and icon keep their previous values.
            override fun afterTextChanged(expDate: Editable?) {
                // An empty field is only flagged when its error state is not 2
                if (expDate.toString().isEmpty() &&
                    nationalIdExpDateErrorLiveData.value != 2
                ) {
                    nationalIdExpDateErrorLiveData.value = -2
                    nationalIdExpDateEndIcon.value = R.drawable.ic_error_emptied_red
                } else if (!(expDate == null || expDate.isEmpty())) {
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    val selectedDate = sdf.parse(expDate.toString())
                    val currentDate = sdf.format(Date())

                    // Uses the same past-date test as the passport watcher, and the string
                    // comparison keeps today valid.
                    if (selectedDate.before(Date()) && expDate.toString() != currentDate) {
                        nationalIdExpDateErrorLiveData.value = -1
                        nationalIdExpDateEndIcon.value = R.drawable.ic_error_emptied_red
                        isNationalIdExpiringLiveData.value = false
                    } else {
                        isNationalIdExpiringLiveData.value = isNationalIDExpiring(
                            Calendar.getInstance().time,
                            selectedDate
                        )
                        nationalIdExpDateErrorLiveData.value = 1
                        nationalIdExpDateEndIcon.value = R.drawable.ic_tick_dark_green
                    }
                }
            }
        }

    val phoneNoTextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only emptiness is checked: any non-empty text is state 1, whatever its characters or
            // length.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    phoneNumberErrorLiveData.value = -2
                    phoneNoEndIcon.value = R.drawable.ic_error_emptied_red
                } else {
                    phoneNumberErrorLiveData.value = 1
                    phoneNoEndIcon.value = R.drawable.ic_tick_dark_green

                }
            }

        }

    /**
     * Publishes loading and then success or error through travelInfoLiveData; with no connection
     * it only marks the network error and starts no coroutine.
     */
    fun fetchTravelInfo() {
        if (NetWorkManager.isDisconnected()) {
            travelInfoLiveData.toNetworkError()
        } else {
            // Any exception in the coroutine, including one from an async child, ends here. The
            // message is the string resource for the cause that SsoStateHelper maps the exception
            // to, read through the application context.
            val exceptionHandler =
                CoroutineExceptionHandler { _: CoroutineContext, exception: Throwable ->
                    run {
                        try {
                            travelInfoLiveData.postValue(
                                Resource.error(
                                    Pair(null, null),
                                    FacebookSdk.getApplicationContext().applicationContext.getString(
                                        SsoStateHelper.convertToCause(exception).errorCause
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            // If building the message throws, an error without a message is still
                            // posted, so observers leave the loading state.
                            travelInfoLiveData.postValue(Resource.error(Pair(null, null)))

                        }
                    }
                }
            // postValue is needed here because this block runs on the IO dispatcher, off the main
            // thread.
            viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
                travelInfoLiveData.postValue(Resource.loading())
                // Started before the travel request so that both calls run at the same time; it is
                // awaited only once the travel result is in.
                val userInfoResponse = async { userInfoApiRepository.getUserInfoPreset() }
                val solleBexResponse =
                    if (ProfileInfoFragment.ssoBridge?.isSSOV3FlagEnabled() == true) {
                        val travelDetails = ssoClientManager.getSolleBex()
                        // Converted to SolleBexResponse so that both branches produce the same
                        // type.
                        travelDetails.await().toSolleBexResponse()
                    } else {
                        // Awaited at once, so this async adds no concurrency beyond the user-info
                        // call already running.
                        val travelDetails = async { solleBexApiRepository.getSolleBex() }
                        travelDetails.await()
                    }
                val userInfo = userInfoResponse.await()
                travelInfoLiveData.postValue(
                    Resource.success(Pair(solleBexResponse, userInfo))
                )
                // The cache write happens after success is posted, so observers get the data
                // without waiting for it; the entry is keyed by the current SSO user id.
                solleBexApiRepository.updateAllCache(
                    SsoManager.getUserId(),
                    solleBexResponse!!,
                    userInfo
                )
            }
        }
    }

    /**
     * The threshold is inclusive: a result of exactly 6 counts as expiring.
     */
    fun isNationalIDExpiring(startDate: Date?, endDate: Date?): Boolean {
        return monthsBetween(startDate, endDate) <= 6
    }

    /**
     * Applies the same six-month rule as for the national ID, kept as a separate method for the
     * passport.
     */
    fun isPassportExpiring(startDate: Date?, endDate: Date?): Boolean {
        return monthsBetween(startDate, endDate) <= 6
    }

    /**
     * Returns the calendar-month difference from date1 to date2 plus a day adjustment, not an
     * exact elapsed time; both dates are read in the default time zone.
     */
    private fun monthsBetween(date1: Date?, date2: Date?): Int {
        val cal1 = Calendar.getInstance().apply {
            time = date1
        }

        val cal2 = Calendar.getInstance().apply {
            time = date2
        }
        // sign is 1 when date2's day of month is at least date1's. It is 0 when that day is
        // earlier but the sum with date2's month length stays positive, and -1 otherwise.
        val sign =
            if (cal2[Calendar.DAY_OF_MONTH] - cal1[Calendar.DAY_OF_MONTH] < 0) {
                val maxday = cal2.getActualMaximum(Calendar.DAY_OF_MONTH)
                // For example, date2 on day 1 of a 28-day month against date1 on day 29 gives 1 +
                // 28 - 29 = 0, so sign is -1.
                if (cal2[Calendar.DAY_OF_MONTH] + maxday - cal1[Calendar.DAY_OF_MONTH] > 0)
                    0
                else
                    -1
            } else
                1

        // Worked case in one year: date1 at month index 3, day 20, and date2 at month index 9, day
        // 5, in a 31-day month. sign is 0 and the result is 6, so the date counts as expiring.
        // With date2 on day 25, sign is 1 and the result 7 does not count. The same day exactly
        // six months on also gives 7.
        return cal2[Calendar.MONTH] - cal1[Calendar.MONTH] + sign + (cal2[Calendar.YEAR] - cal1[Calendar.YEAR]) * 12
    }
}
