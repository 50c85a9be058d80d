/*
 * Backs a traveller-information form for passport, national ID and emergency-contact details: it
 * loads the saved data, checks each field as the user edits it, and submits changes. Each field
 * handler copies screenInfoState with the new value and either an error string resource or null.
 * validateForm reruns those checks with isSaveClicked set and passes only when every error field
 * is null. fetchTravelInfo and submitTravelInfo each set their own state flow to Loading, then run
 * on an IO coroutine that picks the client-manager path or the repository path from the ssoBridge
 * flag. Each ends in Success plus a cache update, or in Error through a CoroutineExceptionHandler
 * that also reports to analytics; submitting also copies the returned fields into
 * PreferenceHelper.
 */
package com.lannotix.sso.solleBex

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.tryRun
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.phoenix.components.ListView
import com.lannotix.sso.R
import com.lannotix.sso.SsoStateHelper
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.models.SolleBexScreenInfo
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.solleBex.model.NationalIdData
import com.lannotix.sso.solleBex.model.SolleBexResponse
import com.lannotix.sso.solleBex.model.SolleBexResponseData
import com.lannotix.sso.solleBex.model.UpdateSolleBexRequest
import com.lannotix.sso.solleBex.model.toSolleBexResponse
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.sso.userInfo.model.UserInfoResponse
import io.quateza.kmp.core.await
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * Koin supplies the dependencies through inject(), so each one is resolved only on first use
 * rather than when the view model is built.
 */
class SolleBexViewModelV2 : ViewModel(), KoinComponent {

    /**
     * Lazy holders: nothing is fetched from Koin until a getter or an explicit .value read touches
     * them.
     */
    private val userInfoApiRepositoryLazy: Lazy<UserInfoApiRepository> = inject()
    private val preferenceHelperLazy: Lazy<PreferenceHelper> = inject()
    private val solleBexApiRepositoryLazy: Lazy<SolleBexApiRepository> = inject()
    private val ssoClientManagerLazy: Lazy<SsoClientManager> = inject()
    /**
     * Getters only unwrap the lazy holders, so every access goes through the same single resolved
     * instance.
     */
    private val preferenceHelper: PreferenceHelper
        get() = preferenceHelperLazy.value

    private val solleBexApiRepository: SolleBexApiRepository
        get() = solleBexApiRepositoryLazy.value

    /**
     * Holds the fetch result. The Success and Error writes below use it?.copy, which does nothing
     * while the value is null, so the Loading value set at the start of fetchTravelInfo is what
     * lets later results land.
     */
    private val travelInfoState = MutableStateFlow<SolleBexResponseData?>(null)
    /**
     * Each read wraps the repository's cached LiveData in a new Flow, so collectors see the cached
     * Account values the repository publishes.
     */
    val accountState: Flow<Account?>
        get() = solleBexApiRepository.getImmutableCachedLiveData().asFlow()


    private val analyticsWrapperLazy: Lazy<AnalyticsWrapper> = inject()

    /**
     * Loads the travel document and user info together and stores both in travelInfoState; the
     * result lands in Success only if both requests complete.
     */
    fun fetchTravelInfo() {
        // Any exception from the launched work ends here and turns the current state into an
        // Error, keeping the other fields of the existing value.
        val exceptionHandler =
            CoroutineExceptionHandler { coroutineContext: CoroutineContext, throwable: Throwable ->
                travelInfoState.update { state ->
                    state?.copy(
                        state = State.Error(
                            ErrorDetails(ErrorDetails.ErrorType.GENERIC_ERROR, null, try {
                                // If mapping the throwable to a cause itself throws, the generic
                                // something_went_wrong string is used instead.
                                SsoStateHelper.convertToCause(throwable).errorCause
                            } catch (e: Exception) {
                                R.string.something_went_wrong
                            })
                        )
                    )

                }

                // The third analytics argument is the HTTP status code for HttpException, for
                // example "404", and the exception message for any other failure.
                throwable?.let {
                    this.analyticsWrapperLazy.value.trackApiErrors(
                        throwable.message,
                        throwable.message,
                        if (throwable is HttpException) throwable.code().toString() else throwable.message,
                        "account-travel-doc",
                        "",
                        SsoStateHelper.convertToCause(throwable).errorCause.toString(),
                        "fetchSolleBex",
                        "Traveler Information",
                        "Traveler Information|fetch"
                    )
                }
            }
        // Replaces any earlier result with a fresh object whose only set field is Loading, so
        // stale travel and user data are dropped while reloading.
        travelInfoState.update {
            SolleBexResponseData(state = State.Loading)
        }

        // viewModelScope cancels this work when the view model is cleared; the handler only sees
        // failures that are not cancellations.
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {

            // The user-info request starts first so it runs at the same time as the
            // travel-document request below.
            val userInfoDeferred =
                async { userInfoApiRepositoryLazy.value.getUserInfoPreset() }
            
            // The client-manager path is taken only when ssoBridge exists and reports the flag as
            // true; a null bridge falls through to the repository.
            val solleBex = if (ProfileInfoFragment.ssoBridge?.isSSOV3FlagEnabled() == true) {
                ssoClientManagerLazy.value.getSolleBex().await().toSolleBexResponse()
            } else {
                // The async block is awaited at once, so this branch waits here for the repository
                // result before moving on.
                async{solleBexApiRepository.getSolleBex()}.await()
            
            }

            // A failure in the user-info request surfaces here, cancels the coroutine and reaches
            // exceptionHandler, so Success is not written.
            val userInfo = userInfoDeferred.await()

            // Success keeps the object created at Loading and adds both results to it.
            travelInfoState.update {
                it?.copy(
                    state = State.Success,
                    travelInfo = solleBex,
                    userInfo = userInfo,

                    )
            }

            // update all cache
            solleBexApiRepository.updateAllCache(SsoManager.userId, solleBex!!, userInfo)
        }
    }

    /**
     * The form's single source of truth; every field handler and the save checks read and rewrite
     * it. It is internal so code in the same module can also write it.
     */
    internal val screenInfoState = MutableStateFlow(SolleBexScreenInfo())
    /**
     * Read-only view of the form state, exposed through travelScreenInfo.
     */
    private val travelScreenInfoFlow = screenInfoState.asStateFlow()
    /**
     * Holds the submit result; null means no submit has started, or the state was cleared by
     * resetUpdateTravelInfoState.
     */
    private val updateTravelInfoMutableState = MutableStateFlow<SolleBexResponseData?>(null)
    /**
     * Same object as the mutable flow, exposed through updateTravelInfoState with only the
     * StateFlow type.
     */
    private val updateTravelInfoFlow = updateTravelInfoMutableState

    /**
     * An empty passport number gives no error. A non-empty one must match passportNumberPattern:
     * "AB1234" passes, while "000" (all zeros) and "A1" (too short) get error_invalid_id_number.
     */
    fun onPassportNumberChange(passportNumber: String) {
        // tryEmit on a MutableStateFlow sets the value at once. Reading value and then emitting is
        // not atomic, unlike update, so handlers are expected to run one at a time.
        screenInfoState.tryEmit(
            screenInfoState.value.copy(
                passportNumberError = if (passportNumber.isNotEmpty() && !passportNumberPattern
                        .matcher(passportNumber)
                        .matches()
                ) R.string.error_invalid_id_number else null,
                passportNumber = passportNumber
            )
        )
    }

    /**
     * The only check is non-empty, so any typed text counts as a valid number.
     */
    fun isValidMobile(mobileNumber: String): Boolean {
        return mobileNumber.isNotEmpty()
    }

    /**
     * Errors apply only once a passport number is set. An empty country after save gets
     * field_required, an empty country while focused gets error_enter_valid_country, and anything
     * else clears the error.
     */
    fun onPassportIssuingCountryChange(issuingCountry: String, hasFocus: Boolean) {
        screenInfoState.value = screenInfoState.value.copy(
            passportIssueCountryError = if (screenInfoState.value.passportNumber.isSet()) {
                if (issuingCountry.isEmpty() && screenInfoState.value.isSaveClicked) {
                    R.string.field_required
                } else if (hasFocus && issuingCountry.isEmpty()) {
                    R.string.error_enter_valid_country
                } else null
            } else null,
            passportIssueCountry = issuingCountry
        )
    }

    /**
     * Stores the expiry date for display, sets its required-field error, then recomputes the
     * expired and expiring flags in a second emit.
     */
    fun onPassportExpiryDateChange(expiryDate: String) {
        // Today's date is formatted without time and parsed again below, so the comparison is made
        // against midnight today.
        val expiryDateNot =
            SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(Date())
        val selectedDate =
            try {
                // The input is expected as ddMMyyyy and is stored for display as dd/MM/yyyy with
                // Latin digits. Example: "12052030" becomes "12/05/2030".
                val date = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).parse(expiryDate)
                // SimpleDateFormat is lenient by default, so out-of-range input rolls over; for
                // example "31022030" is shown as "02/03/2030" instead of failing.
                date?.let {
                    SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.ENGLISH
                    ).format(it)
                }
            } catch (e: Exception) {
                // If parsing fails, blank input is stored as an empty string and any other text is
                // kept as typed, so partial input stays visible.
                if (expiryDate.isSet().not())
                    ""
                else
                    expiryDate
            }


        // The error is field_required only when a passport number is set, the input is empty and
        // save was already clicked; every other case clears it.
        screenInfoState.tryEmit(
            screenInfoState.value.copy(
                expiryDateError = if (screenInfoState.value.passportNumber.isSet() && expiryDate.isEmpty() && screenInfoState.value.isSaveClicked) {
                    R.string.field_required
                } else {
                    null
                },
                expiryDate = selectedDate
            )
        )
        // This second emit reads the state just written above, so the new date and error are kept
        // while the flags are added.
        tryRun {
            val dateFormat = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH)
            val currentDate = dateFormat.parse(expiryDateNot)
            // The raw ddMMyyyy input is parsed, not the slashed display value, and only when a
            // display value exists; an empty value gives no date and both flags become false.
            val passportExpiryDate =
                if (!selectedDate.isNullOrEmpty()) dateFormat.parse(expiryDate) else null
            // before is strict, so an expiry on today's date does not count as expired.
            val isExpired = passportExpiryDate != null && passportExpiryDate.before(currentDate)
            screenInfoState.tryEmit(
                screenInfoState.value.copy(
                    isPassportExpired = isExpired,
                    isPassportExpiring = passportExpiryDate != null && !isExpired &&
                        isPassportExpiring(currentDate, passportExpiryDate)
                )
            )
        }
    }

    /**
     * An empty ID gives no error. Otherwise the whole value must consist of letters, digits,
     * backslash, slash or hyphen: "AB-12/3" passes, and "AB 12" fails because of the space.
     */
    fun onNationalIDChange(icNumber: String) {
        screenInfoState.tryEmit(
            screenInfoState.value.copy(
                icNumberError = if (icNumber.isNotEmpty() && !nationalIdPattern.matcher(icNumber)
                        .matches()
                ) R.string.error_invalid_national_id else null,
                icNumber = icNumber
            )
        )
    }

    /**
     * The parameter named icNumber carries the issuing-country text. The rules match the passport
     * country: they apply only when an ID number is set, field_required after save, and
     * error_enter_valid_country while focused and empty.
     */
    fun onNationalIDIssueCountryChange(icNumber: String, hasFocus: Boolean) {
        screenInfoState.tryEmit(
            screenInfoState.value.copy(
                icIssuingCountryError = if (screenInfoState.value.icNumber.isSet()) {
                    if (icNumber.isEmpty() && screenInfoState.value.isSaveClicked) {
                        R.string.field_required
                    } else if (hasFocus && icNumber.isEmpty()) {
                        R.string.error_enter_valid_country
                    } else null
                } else null,
                icIssueCountry = icNumber
            )
        )
    }

    /**
     * Same flow as the passport expiry handler, but the expired and expiring flags also depend on
     * whether the expiry date is marked as not required.
     */
    fun onNationalIDExpiryDateChange(icExpiryDate: String) {

        // Today is formatted as dd/MM/yyyy here, unlike the passport handler, because it is parsed
        // below with the same slashed pattern as selectedDate.
        val expiryDateNot =
            SimpleDateFormat( "dd/MM/yyyy",Locale.ENGLISH).format(Date())
        val selectedDate =
            try {
                val date = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).parse(icExpiryDate)
                date?.let {
                    SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.ENGLISH
                    ).format(date)
                }
            } catch (e: Exception) {
                if (icExpiryDate.isSet().not()) {
                    ""
                } else {
                    icExpiryDate
                }
            }
        // The expiry date is required unless it was explicitly marked as not required
        val exceeds20Year =
            screenInfoState.value.isICExpiryDateNotRequired != true

        // The required error needs all four conditions: an ID number is set, the input is empty,
        // the date is required, and save was clicked.
        screenInfoState.tryEmit(
            screenInfoState.value.copy(
                icIssuingExpiryDateError = if (screenInfoState.value.icNumber.isSet() && icExpiryDate.isEmpty()) {
                    if (exceeds20Year && screenInfoState.value.isSaveClicked) {
                        R.string.field_required
                    } else {
                        null
                    }
                } else {
                    null
                },
                icExpiryDate = selectedDate
            )
        )

        // When the date is marked as not required, no date is parsed, so isICExpired and
        // isICExpiring both become false whatever was typed.
        tryRun {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val currentDate = dateFormat.parse(expiryDateNot)
            val nationalIdExpiryDate =
                if (exceeds20Year && !selectedDate.isNullOrEmpty()) dateFormat.parse(selectedDate) else null
            // A strict before comparison: an ID expiring today is not yet expired.
            val isExpired = nationalIdExpiryDate != null && nationalIdExpiryDate.before(currentDate)
            screenInfoState.tryEmit(
                screenInfoState.value.copy(
                    isICExpired = isExpired,
                    isICExpiring = nationalIdExpiryDate != null && !isExpired &&
                        isNationalIDExpiring(currentDate, nationalIdExpiryDate)
                )
            )
        }


    }

    /**
     * Only the flag changes; errors and the expired and expiring flags stay as they are until the
     * next date change or save.
     */
    fun onNationalIDExpiryDateRequiredChange(isICExpiryDateNotRequired: Boolean) {
        screenInfoState.tryEmit(
            screenInfoState.value.copy(
                isICExpiryDateNotRequired = isICExpiryDateNotRequired,
            )
        )
    }

    /**
     * The order of the when branches decides the message. An empty name after save gets
     * field_required, "Ann2" gets error_name_malformed, and an empty name with focus before save
     * also gets error_name_malformed.
     */
    fun onEmergencyContactFirstNameChange(emergencyFirstName: String, hasFocus: Boolean) {
        screenInfoState.tryEmit(
            screenInfoState.value.copy(
                emergencyFirstNameError = when {
                    emergencyFirstName.isEmpty() && screenInfoState.value.isSaveClicked -> {
                        R.string.field_required
                    }

                    // Non-empty names must start with a letter and continue with letters or
                    // whitespace, for example "Mary Ann"; "O'Neil" is rejected because of the
                    // apostrophe.
                    emergencyFirstName.isNotEmpty() && !namesPattern.matcher(
                        emergencyFirstName
                    ).matches() -> {
                        R.string.error_name_malformed
                    }

                    !namesPattern.matcher(emergencyFirstName).matches() && screenInfoState.value.isSaveClicked -> {
                        R.string.error_name_malformed
                    }

                    hasFocus && emergencyFirstName.isEmpty() -> {
                        R.string.error_name_malformed

                    }
                    else -> null

                },
                emergencyFirstName = emergencyFirstName
            )
        )
    }

    /**
     * Same rules and branch order as the first name, applied to the last name field.
     */
    fun onEmergencyContactLastNameChange(emergencyLastName: String, hasFocus: Boolean) {
        screenInfoState.tryEmit(
            screenInfoState.value.copy(
                emergencyLastNameError = when {
                    emergencyLastName.isEmpty() && screenInfoState.value.isSaveClicked -> {
                        R.string.field_required
                    }

                    emergencyLastName.isNotEmpty() && !namesPattern.matcher(emergencyLastName)
                        .matches() -> {
                        R.string.error_name_malformed
                    }

                    !namesPattern.matcher(emergencyLastName).matches() && screenInfoState.value.isSaveClicked -> {
                        R.string.error_name_malformed
                    }

                    hasFocus && emergencyLastName.isEmpty() -> {
                        R.string.error_name_malformed

                    }
                    else -> null
                },
                emergencyLastName = emergencyLastName
            )
        )
    }

    /**
     * Because isValidMobile only checks for emptiness, any non-empty number clears the error. An
     * empty number gets field_required after save, or error_enter_valid_number while focused.
     */
    fun onEmergencyContactPhoneNumberChange(mobileNumber: String, hasFocus: Boolean) {
        screenInfoState.tryEmit(
            screenInfoState.value.copy(
                emergencyPhoneNumberError = when {
                    mobileNumber.isEmpty() && screenInfoState.value.isSaveClicked -> {
                        R.string.field_required
                    }

                    mobileNumber.isNotEmpty() && !isValidMobile(mobileNumber) -> {
                        R.string.error_enter_valid_number
                    }

                    !isValidMobile(mobileNumber) && screenInfoState.value.isSaveClicked -> {
                        R.string.error_enter_valid_number
                    }
                    hasFocus && mobileNumber.isEmpty(

                    ) -> {
                        R.string.error_enter_valid_number

                    }
                    else -> null
                },
                emergencyPhoneNumber = mobileNumber
            )
        )
    }

    /**
     * Relationship has no format rule; it is only required once save has been clicked.
     */
    fun onEmergencyContactRelationChange(emergencyRelationship: String) {
        screenInfoState.tryEmit(
            screenInfoState.value.copy(
                emergencyRelationshipError = when {
                    emergencyRelationship.isEmpty() && screenInfoState.value.isSaveClicked -> {
                        R.string.field_required

                    }
                    else -> null
                },
                emergencyRelationship = emergencyRelationship
            )
        )
    }


    /**
     * The parameter named emergencyRelationship holds the dialing code. '+' is removed before the
     * check, so a lone "+" counts as missing after save.
     */
    fun onEmergencyContactDialingCodeChange(emergencyRelationship: String) {
        screenInfoState.tryEmit(
            screenInfoState.value.copy(
                emergencyDialingCodeError = when {
                    (!emergencyRelationship.replace(
                        "+",
                        ""
                    )
                        .isSet() && screenInfoState.value.isSaveClicked) -> {
                        R.string.field_required
                    }
                    else -> null
                },
                emergencyDialingCode = emergencyRelationship
            )
        )
    }

    val travelScreenInfo: StateFlow<SolleBexScreenInfo>
        get() = travelScreenInfoFlow

    val updateTravelInfoState: StateFlow<SolleBexResponseData?>
        get() = updateTravelInfoFlow

    /**
     * The lookup uses contains, so a code that is a substring of several entries matches all of
     * them and the last one wins; a null code returns null.
     */
    fun getCountryName(
        issuingCountryCode: String?,
        countryList: List<CountryListingModel>
    ): String? {
        return issuingCountryCode?.let { issuingCountryCode ->
            countryList.lastOrNull { it.countryCode?.contains(issuingCountryCode) == true }?.countryName
        }
    }

    /**
     * Reverse lookup by exact display text. It returns null if no row matches or the matching
     * row's model is not a CountryListingModel.
     */
    fun getCountryCode(issuingCountry: String?, countryList: List<ListView.Model>): String? {
        return issuingCountry?.let { issuingCountry ->
            val countryCode =
                countryList.lastOrNull { it.primaryText == issuingCountry }?.model as? CountryListingModel
            countryCode?.countryCode
        }
    }

    /**
     * Validates the form, builds the travel-document and user-info requests from the argument,
     * then on IO saves the travel document, saves the user info, caches the results and publishes
     * Success.
     */
    @SuppressLint("SuspiciousIndentation")
    @Throws(IOException::class)
    fun submitTravelInfo(
        solleBexScreenInfo: SolleBexScreenInfo,
        countryListState: List<ListView.Model>
    ) {
        // Validation updates the screen errors, but the request below is built from the
        // solleBexScreenInfo argument, not from the refreshed state.
        if (!validateForm()) {
            // A failed validation leaves the update state unchanged; the user sees the errors
            // through screenInfoState.
            return
        }
        // The request starts with defaults; each document section is filled only when its number
        // is set, so an unset passport or ID is left out.
        var updateSolleBexRequest = UpdateSolleBexRequest()

        if (solleBexScreenInfo.passportNumber.isSet()) {
            // Slashes are removed to get back the compact form, so "12/05/2030" becomes
            // "12052030".
            val expiryDateNot =
                solleBexScreenInfo.expiryDate.toString().filter { it != '/' }
            updateSolleBexRequest = updateSolleBexRequest.copy(
                expiryDate = expiryDateNot,
                passportIssueCountry = getCountryCode(
                    solleBexScreenInfo.passportIssueCountry.toString(),
                    countryListState
                ),
                passportNumber = solleBexScreenInfo.passportNumber.toString()
            )
        }
        if (solleBexScreenInfo.icNumber.isSet()) {
            // A blank ID expiry becomes null rather than an empty string in the request.
            val icExpiryDate = solleBexScreenInfo.icExpiryDate.toString().filter { it != '/' }
                .ifEmpty { null }

            updateSolleBexRequest = updateSolleBexRequest.copy(
                icNumber = solleBexScreenInfo.icNumber.toString(),
                ic = NationalIdData(
                    issueCountry = getCountryCode(
                        solleBexScreenInfo.icIssueCountry.toString(),
                        countryListState
                    ),
                    expiryDate = icExpiryDate
                )
            )
        }
        val emergencyFirstName = solleBexScreenInfo.emergencyFirstName.toString()
        val emergencyLastName = solleBexScreenInfo.emergencyLastName.toString()
        val emergencyRelationship = solleBexScreenInfo.emergencyRelationship.toString()
        // Only the '+' is removed, so "+123" is sent as "123".
        val emergencyDialingCode =
            solleBexScreenInfo.emergencyDialingCode.toString().filter { it != '+' }
        val emergencyPhoneNumber = solleBexScreenInfo.emergencyPhoneNumber.toString()

        val updateUserInfoRequest = UpdateUserInfoRequest(
            emergencyFirstName = emergencyFirstName,
            emergencyLastName = emergencyLastName,
            emergencyRelationship = emergencyRelationship,
            emergencyDialingCode = emergencyDialingCode,
            emergencyPhoneNumber = emergencyPhoneNumber
        )

// Set the initial state to Loading
        updateTravelInfoMutableState.update {
            // A fresh Loading object replaces any earlier result; the handler and the Success step
            // then copy from it.
            SolleBexResponseData(state = State.Loading)
        }

        // For HTTP errors, the handler tries to read a server message from the JSON error body
        // before turning the state into Error.
        val exceptionHandler =
            CoroutineExceptionHandler { coroutineContext: CoroutineContext, throwable: Throwable ->
                var errorMessage : String ?= null
                if (throwable is HttpException) {
                    // The error body can be read only once, so it is read here a single time and
                    // kept.
                    val errorBody = throwable.response()?.errorBody()?.string()
                    if (!errorBody.isNullOrEmpty()) {
                        // A body that is not valid JSON gives a null object, so errorMessage stays
                        // null.
                        val jsonObject = try {
                            JSONObject(errorBody) // Parse the JSON string
                        } catch (e: Exception) {
                            null
                        }
                        // optString returns an empty string when "message" is absent, so
                        // errorMessage can be empty rather than null.
                        errorMessage = jsonObject?.optString("message") // Access the value by its key
                    }
                }
                // The server message, when present, is passed in the error details next to the
                // mapped cause resource.
                updateTravelInfoMutableState.update { state ->
                    state?.copy(
                        state = State.Error(
                            ErrorDetails(ErrorDetails.ErrorType.GENERIC_ERROR,errorMessage, try {
                                SsoStateHelper.convertToCause(throwable).errorCause
                            } catch (e: Exception) {
                                R.string.something_went_wrong
                            })
                        )
                    )

                }
                throwable?.let {
                    this.analyticsWrapperLazy.value.trackApiErrors(
                        throwable.message,
                        errorMessage,
                        if (throwable is HttpException) throwable.code().toString() else throwable.message,
                        "account-travel-doc",
                        "",
                        errorMessage ?: SsoStateHelper.convertToCause(throwable).errorCause.toString(),
                        "updateSolleBex",
                        "Traveler Information",
                        "Traveler Information|update"
                    )
                }



            }

// Launch a coroutine to update the travel and user info
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            // Assigned exactly once, in whichever branch the flag selects.
            val solleBexResponse: SolleBexResponse

            if (ProfileInfoFragment.ssoBridge?.isSSOV3FlagEnabled() == true ){
                solleBexResponse = ssoClientManagerLazy.value.updateSolleBex(updateSolleBexRequest.toSolleBexRequest()).await()
                    .toSolleBexResponse()
            }else{
                // A null repository result throws a NullPointerException here, which goes to the
                // exception handler as an Error.
                solleBexResponse = solleBexApiRepository.updateSolleBex(updateSolleBexRequest)!!
            }


            // Only non-null response fields are copied into preferences; a missing field leaves
            // the stored value as it was. The passport status is written together with the number.
            solleBexResponse.passportNumber?.let { it ->
                preferenceHelper.setUserPassport(it)
                preferenceHelper.setUserPassportStatus("Y")
            }
            solleBexResponse.expiryDate?.let { it -> preferenceHelper.setUserPassportDate(it) }
            solleBexResponse.passportIssueCountry?.let { it ->
                preferenceHelper.setUserPassportCountry(it)
            }
            solleBexResponse.icNumber?.let { it -> preferenceHelper.setUserNationalId(it) }
            solleBexResponse.ic?.expiryDate?.let { it ->
                preferenceHelper.setUserNationalIdDate(it)
            }
            solleBexResponse.ic?.issueCountry?.let { it ->
                preferenceHelper.setUserNationalIdCountry(it)
            }

            // The user-info update runs only after the travel document is saved, so a failure here
            // follows a travel-document save that already went through.
            val userInfoResponse =
                userInfoApiRepositoryLazy.value.updateUserInfo(updateUserInfoRequest, false)

            userInfoResponse.username?.let { it -> preferenceHelper.setUsername(it) }
            userInfoResponse.firstName?.let { it -> preferenceHelper.userFirstName = it }
            // Gender is stored as 0 for "male" and 1 for any other non-null value.
            userInfoResponse.gender?.let { it -> preferenceHelper.userGender = if (it == "male") 0 else 1 }
            userInfoResponse.lastName?.let { it -> preferenceHelper.userLastName = it }
            userInfoResponse.dateOfBirth?.let { it ->
                preferenceHelper.setDOB(it)
            }
            userInfoResponse.mobilePhone?.let { it ->
                preferenceHelper.mobileNumber = it

            }
            userInfoResponse.phoneNumberVerified?.let {
                preferenceHelper.isUserPhoneNumberVerified = it
            }

            userInfoResponse.emergencyFirstName?.let { it ->
                preferenceHelper.setEmergencyFirstName(it)
            }
            userInfoResponse.emergencyLastName?.let { it ->
                preferenceHelper.setEmergencyLastName(it)
            }
            userInfoResponse.emergencyPhoneNumber?.let { it ->
                preferenceHelper.setEmergencyContact(it)
            }
            userInfoResponse.emergencyRelationship?.let { it ->
                preferenceHelper.setEmergencyRelationship(it)
            }

            // Success is published only after both network calls and all preference writes have
            // finished.
            updateTravelInfoMutableState.update {
                it?.copy(
                    state = State.Success,
                    travelInfo = solleBexResponse,
                    userInfo = userInfoResponse
                )
            }
            // The repository cache is refreshed last, with the responses returned by the server
            // rather than the request values.
            solleBexApiRepository.updateAllCache(SsoManager.userId, solleBexResponse, userInfoResponse)

        }
    }

    /**
     * After this reset, the handler's and Success's copy calls do nothing until the next submit
     * sets Loading again.
     */
    fun resetUpdateTravelInfoState() {
        updateTravelInfoMutableState.value = null
    }

    /**
     * When both are expired, the combined message wins over the single ones; null means neither
     * document is expired.
     */
    fun passportOrNationalIdExpiredLabelText(solleBexScreenInfo: SolleBexScreenInfo) :Int?{
        return (when {
            solleBexScreenInfo.isPassportExpired && solleBexScreenInfo.isICExpired -> {
                R.string.passport_national_id_has_expired
            }

            solleBexScreenInfo.isPassportExpired -> {
                R.string.passport_has_expired
            }

            solleBexScreenInfo.isICExpired -> {
                R.string.national_id_has_expired
            }

            else -> null
        })
    }

    /**
     * Same precedence as the expired label: the combined message first, then passport, then
     * national ID, and null when neither is expiring.
     */
    fun passportOrNationalIdExpiringLabelText(solleBexScreenInfo: SolleBexScreenInfo):Int? {

        return (when {
            solleBexScreenInfo.isICExpiring && solleBexScreenInfo.isPassportExpiring -> {
                R.string.passport_national_id_is_expiring
            }

            solleBexScreenInfo.isPassportExpiring -> {
                R.string.passport_is_expiring
            }

            solleBexScreenInfo.isICExpiring -> {
                R.string.national_id_is_expiring
            }

            else -> null
        })
    }

    /**
     * Marks the form as saved and recomputes the passport and national-ID country and expiry
     * errors, keeping any existing error when the field is filled.
     */
    fun updateSaveClicked(solleBexScreenInfo: SolleBexScreenInfo) {
        // isSaveClicked is written first, so the later read of screenInfoState.value.isSaveClicked
        // in the ID expiry check sees true.
        screenInfoState.tryEmit(
            screenInfoState.value.copy(isSaveClicked = true)
        )

        var passportNumberError: Int? = null
        if (solleBexScreenInfo.passportNumber.isNullOrEmpty().not()) {
            // This value is stored as passportIssueCountryError; it becomes field_required when a
            // passport number exists but no country is chosen.
            passportNumberError = if (solleBexScreenInfo.passportIssueCountry.isNullOrEmpty()
                    .not()
            ) {
                solleBexScreenInfo.passportIssueCountryError
            } else {
                R.string.field_required
            }
        }

        var expiryDateError: Int? = null
        if (solleBexScreenInfo.passportNumber.isNullOrEmpty().not()) {
            // Whether the passport expiry is filled is read from the current state, while the
            // existing error comes from the argument.
            expiryDateError = if (screenInfoState.value.expiryDate.isNullOrEmpty().not()) {
                solleBexScreenInfo.expiryDateError
            } else {
                R.string.field_required
            }
        }

        var icIssuingCountryError: Int? = null
        if (solleBexScreenInfo.icNumber.isNullOrEmpty().not()) {
            icIssuingCountryError = if (solleBexScreenInfo.icIssueCountry.isNullOrEmpty()
                    .not()
            ) {
                solleBexScreenInfo.icIssuingCountryError
            } else {
                R.string.field_required
            }
        }

        var icIssuingExpiryDateError: Int? = null
        if (screenInfoState.value.icNumber.isSet()) {
            // Only an explicit false makes the ID expiry required here; a null
            // isICExpiryDateNotRequired does not raise the error.
            if (
                solleBexScreenInfo.icExpiryDate.isNullOrEmpty() &&
                solleBexScreenInfo.isICExpiryDateNotRequired == false &&
                screenInfoState.value.isSaveClicked
            ) {
                icIssuingExpiryDateError = R.string.field_required
            }
        }
        // Only these four errors are overwritten; the errors for other fields keep whatever the
        // field handlers last set.
        screenInfoState.update {
            it.copy(
                expiryDateError = expiryDateError,
                passportIssueCountryError = passportNumberError,
                icIssuingCountryError = icIssuingCountryError,
                icIssuingExpiryDateError = icIssuingExpiryDateError,
                isSaveClicked = true
            )
        }

    }

    /**
     * The snapshot is taken before any updates, so the emergency handlers rerun on the values
     * present when save was pressed, with focus treated as off.
     */
    fun validateForm(): Boolean {
        val solleBexScreenInfo = screenInfoState.value
        updateSaveClicked(solleBexScreenInfo)

        val firstName = solleBexScreenInfo.emergencyFirstName
        onEmergencyContactFirstNameChange(firstName ?: "", false)

        val lastName = solleBexScreenInfo.emergencyLastName
        onEmergencyContactLastNameChange(lastName ?: "", false)

        val emergencyRelationship = solleBexScreenInfo.emergencyRelationship
        onEmergencyContactRelationChange(emergencyRelationship ?: "")

        val emergencyDialingCode = solleBexScreenInfo.emergencyDialingCode
        onEmergencyContactDialingCodeChange(emergencyDialingCode ?: "")

        val emergencyPhoneNumber = solleBexScreenInfo.emergencyPhoneNumber
        onEmergencyContactPhoneNumberChange(emergencyPhoneNumber ?: "", false)

        // The result is read from the refreshed state; passport number, ID number and national-ID
        // expiry errors come from earlier edits and are not recomputed here.
        screenInfoState.value.let {
            arrayOf(
                it.passportNumberError ,
                it.passportIssueCountryError ,
                it.expiryDateError ,
                it.icNumberError ,
                it.icIssuingCountryError ,
                it.icIssuingExpiryDateError ,
                it.emergencyFirstNameError ,
                it.emergencyLastNameError ,
                it.emergencyRelationshipError ,
                it.emergencyDialingCodeError ,
                it.emergencyPhoneNumberError
            ).forEach { error ->
                if (error != null) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * monthsBetween counts partial months upward, so a date four full months plus a few days ahead
     * counts as five months, and anything up to six counts as expiring.
     */
    fun isPassportExpiring(startDate: Date?, endDate: Date?): Boolean {
        val months = monthsBetween(startDate, endDate)
        return months <= 6
    }

    /**
     * Same six-month threshold as the passport, using the same month count.
     */
    fun isNationalIDExpiring(startDate: Date?, endDate: Date?): Boolean {
        val months = monthsBetween(startDate, endDate)
        return months <= 6
    }

    companion object {
        /**
         * The name must start with an ASCII letter and continue with ASCII letters or whitespace;
         * digits, hyphens and apostrophes fail.
         */
        val namesPattern: Pattern =
            Pattern.compile("^[a-zA-Z][a-zA-Z\\s]*$")
        /**
         * Three to twenty ASCII letters or digits; the lookahead rejects values made only of
         * zeros, such as "0000".
         */
        val passportNumberPattern: Pattern =
            Pattern.compile("^(?!^0+$)[a-zA-Z0-9]{3,20}$")
        /**
         * No anchors are needed because the caller uses matches, which checks the whole input.
         */
        private val nationalIdPattern: Pattern =
            Pattern.compile("[a-zA-Z0-9\\\\/-]+")

        /**
         * Both dates must be non-null or the !! throws. The count is year difference times 12 plus
         * month difference, adjusted by one depending on the day of the month.
         */
        private fun monthsBetween(startDate: Date?, endDate: Date?): Int {
            val start = Calendar.getInstance().apply { time = startDate!! }
            val end = Calendar.getInstance().apply { time = endDate!! }

            // Example: start on day 15 and end on day 20 gives dayDiff 5, which is not negative,
            // so one extra month is added.
            val dayDiff = end[Calendar.DAY_OF_MONTH] - start[Calendar.DAY_OF_MONTH]

            // Counts one extra month when the end day is not before the start day
            val dayAdjustment = if (dayDiff < 0) {
                // With a negative dayDiff, adding the end month's length is usually positive and
                // gives no change. Only cases such as start day 31 and end day 1 in a 30-day month
                // reach 0 and subtract one.
                if (dayDiff + end.getActualMaximum(Calendar.DAY_OF_MONTH) > 0) 0 else -1
            } else {
                1
            }

            // Months are zero-based in Calendar, but only their difference is used, so the base
            // does not matter.
            val monthDiff = end[Calendar.MONTH] - start[Calendar.MONTH] + dayAdjustment


            // Example: start day 15 in month 0 and end day 20 in month 6 of the same year gives 0
            // * 12 + (6 - 0 + 1) = 7, so not expiring.
            return (end[Calendar.YEAR] - start[Calendar.YEAR]) * 12 + monthDiff

        }
    }
}
