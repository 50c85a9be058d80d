/*
 * Backs a profile-editing screen: it loads the user's info from the repository, holds the editable
 * form in one UserScreenInfo state, validates each field as it changes, and sends only the changed
 * parts back. Each network action follows the same pattern. It first sets its StateFlow to
 * Loading, then launches on the IO dispatcher with a CoroutineExceptionHandler that maps any
 * failure through handleError, and finally sets Success. validateForm marks the save as clicked
 * and re-runs every field handler, so empty fields report as required. A successful update writes
 * the returned values into the preference store, which isExistingUser and the validators read.
 */
package com.lannotix.sso.account.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.isValidEmail
import com.lannotix.core.utils.removeWhiteSpaces
import com.lannotix.core.utils.tryCatch
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.R
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.Gender
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.models.UserScreenInfo
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.OTPGenerateByEmailRequestBody
import com.lannotix.sso.models.RequestOtpBody
import com.lannotix.sso.models.VerificationRequiredRequestBody
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.sso.userInfo.model.UserInfoData
import com.lannotix.sso.userInfo.model.UserInfoResponse
import io.quateza.kmp.core.await
import io.reactivex.exceptions.CompositeException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.jetbrains.annotations.VisibleForTesting
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileInfoViewModel(
  app: Application,
) : AndroidViewModel(app), KoinComponent {
    /**
     * Resolved lazily through Koin on first use, so a test must register the repository and
     * preference helper before calling any method that touches them.
     */
    private val userInfoApiRepository: UserInfoApiRepository by inject()
    private val preferenceHelper: IPreferenceHelper by inject()
    val analyticsWrapper: AnalyticsWrapper by inject()

    /**
     * Holds the fetch result. It stays null until fetchUserInfo first sets a Loading value, and
     * later updates copy from that value.
     */
    val userInfoDataState = MutableStateFlow<UserInfoData?>(null)
    /**
     * Single source of truth for every form field, its error resource id, the save-clicked flag
     * and the server-reported change counts. Each handler reads the current value and emits a
     * modified copy.
     */
    private val _userScreenInfoState = MutableStateFlow(
        UserScreenInfo()
    )

    val userInfo: StateFlow<UserScreenInfo> = _userScreenInfoState.asStateFlow()
    val _updateUserInfoState = MutableStateFlow<UserInfoData?>(null)
    val updateUserInfoState: StateFlow<UserInfoData?> = _updateUserInfoState

    /**
     * The first element is the request state. The second is the server's answer on whether the
     * phone needs verification, and it stays null until a successful reply arrives.
     */
    val _checkVerificationRequiredState =
      MutableStateFlow<Pair<State, Boolean?>?>(null)
    val checkVerificationRequiredState: StateFlow<Pair<State, Boolean?>?> =
      _checkVerificationRequiredState

    val ssoClientManager: SsoClientManager by inject()

    val _requestPhoneOtpState = MutableStateFlow<State?>(null)
    val requestPhoneOtpState: StateFlow<State?> = _requestPhoneOtpState
    val _requestEmailOtpState = MutableStateFlow<State?>(null)
    val requestEmailOtpState: StateFlow<State?> = _requestEmailOtpState

    /**
     * Nullable resource-style counter for the rate-limit screen switch.
     * resetOtpLimitFragmentLiveData sets it to 0 rather than back to null.
     */
    val switchToOtpRateLimitFragmentState = MutableStateFlow<Int?>(null)
    /**
     * Whether the guardian section is shown. onDobChange drives it from the computed age, and it
     * decides which fields validateForm and updateUserInfo include.
     */
    internal val _showGuardianInfo: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showGuardianInfo: StateFlow<Boolean> = _showGuardianInfo

    var isExecuteOnceContentCompleted: Boolean = false

    // Letters, optionally separated by whitespace
    private val namePattern =
        Pattern.compile("^[a-zA-Z][a-zA-Z\\s]*$")
    // Letters and digits only
    private val idNumberPattern =
        Pattern.compile("^[a-zA-Z0-9]+$")

    init {
        userInfoDataState.asStateFlow()
    }

    /**
     * Only fields the server returned as non-null overwrite stored preferences, so absent fields
     * keep their old values. Gender is stored as 0 only for the exact string "male" and as 1 for
     * any other string.
     */
    private fun amendPreferencesAfterUpdate(userInfoResponse: UserInfoResponse) {
        userInfoResponse.username?.let { preferenceHelper.setUsername(it) }
        userInfoResponse.firstName?.let { preferenceHelper.userFirstName = it }
        userInfoResponse.gender?.let {
            preferenceHelper.userGender = if (it == "male") 0 else 1
        }
        userInfoResponse.lastName?.let { preferenceHelper.userLastName = it }
        userInfoResponse.dateOfBirth?.let { preferenceHelper.setDOB(it) }
        userInfoResponse.mobilePhone?.let {
            preferenceHelper.mobileNumber = it
        }
        userInfoResponse.phoneNumberVerified?.let {
            preferenceHelper.isUserPhoneNumberVerified = it
        }
        userInfoResponse.emergencyFirstName?.let {
            preferenceHelper.setEmergencyFirstName(it)
        }
        userInfoResponse.emergencyLastName?.let {
            preferenceHelper.setEmergencyLastName(it)
        }
        userInfoResponse.emergencyPhoneNumber?.let {
            preferenceHelper.setEmergencyContact(it)
        }
        userInfoResponse.emergencyRelationship?.let {
            preferenceHelper.setEmergencyRelationship(it)
        }
        userInfoResponse.loyaltyId?.let {
            preferenceHelper.setUserLoyalty(it)
        }
    }
    /**
     * The state is set to a non-null Loading pair first. This matters because both the handler and
     * the success path use it?.copy, which would leave a null state untouched. If the repository
     * returns null, no success update happens and the state stays Loading.
     */
    fun checkIfVerificationRequired(verificationRequiredRequestBody: VerificationRequiredRequestBody) {
        _checkVerificationRequiredState.update { Pair(State.Loading, null) }
        val checkIfVerificationRequiredExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
                _checkVerificationRequiredState.update {
                    it?.copy(
                        first = handleError(exception),
                        second = null
                    )
                }
            }
        // Any exception from the repository call reaches the handler, which replaces the state
        // with the mapped error and clears the answer.
        viewModelScope.launch(DispatchersProvider.IO + checkIfVerificationRequiredExceptionHandler) {
            userInfoApiRepository.checkIfPhoneVerificationIsRequired(
                verificationRequiredRequestBody
            )?.let { phoneNumberVerificationRequired ->
                _checkVerificationRequiredState.update {
                    it?.copy(
                        first = State.Success,
                        second = phoneNumberVerificationRequired
                    )
                }
            }
        }
    }

    /**
     * Publishes Loading, then fetches the preset. On success it copies the Loading value into
     * Success with the data. On failure the handler builds a fresh UserInfoData with no data and
     * the mapped error.
     */
    fun fetchUserInfo() {
        userInfoDataState.update {
            UserInfoData(state = State.Loading)
        }
        val fetchUserInfoExceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            userInfoDataState.update {
                UserInfoData(
                    userInfo = null,
                    state = handleError(exception)
                )
            }
        }
        viewModelScope.launch(DispatchersProvider.IO + fetchUserInfoExceptionHandler) {
            val userInfoPreset = userInfoApiRepository.getUserInfoPreset()
            // Runs before the success state is published, so the verified-number side effect
            // happens even if a collector reacts to Success immediately.
            onUserInfoFetched(userInfoPreset)
            userInfoDataState.update { it?.copy(userInfo = userInfoPreset, state = State.Success) }
        }
    }

    @VisibleForTesting
    internal fun onUserInfoFetched(userInfo: UserInfoResponse) {
        val isPhoneVerificationRequired = preferenceHelper.isPhoneVerificationRequired
        if (userInfo.phoneNumberVerified == true || isPhoneVerificationRequired.not()) {
            val countryDialingCode = userInfo.dialingCode ?: "N/A"
            val rawPhone = userInfo.mobilePhone?.removePrefix(userInfo.dialingCode ?: "") ?: "N/A"
            setLatestVerifiedNumber(Pair(countryDialingCode, rawPhone))
        }
    }

    /**
     * tryEmit on a MutableStateFlow sets the value at once. The server-reported count replaces
     * only updateUsernameCount in the form state.
     */
    fun updateUserNameCount(usernameCount: Int) {
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                updateUsernameCount = usernameCount
            )
        )
    }

    /**
     * Builds a partial update from the form state. First and last names are sent only when they
     * differ from the account's cached info, and unchanged names go as null. Gender is always sent
     * as the lowercased enum name, and email is always sent.
     */
    fun updateUserInfo(accountState: Account?) {
        val isPhoneVerificationRequired = preferenceHelper.isPhoneVerificationRequired
        var sendOtpPhoneParam: String? = null
        // The phone comparison only happens when verification is not required. Otherwise
        // mobilePhone stays null and the phone is never sent from here.
        if (isPhoneVerificationRequired.not()) {
            val storedPhoneNumber = preferenceHelper.mobileNumber
            // Example: dialing code "+44 " becomes "44" after removing the plus and whitespace.
            // With phone "7000" this gives "447000", which is compared with the stored mobile
            // number. When they are equal, mobilePhone goes as null.
            val updatedPhoneNumber =
                _userScreenInfoState.value.dialingCode?.replace("+", "")
                    .removeWhiteSpaces() + _userScreenInfoState.value.phoneNumber
            sendOtpPhoneParam = if (storedPhoneNumber != updatedPhoneNumber) {
                _userScreenInfoState.value.dialingCode?.replace("+", "")
                    .removeWhiteSpaces() + _userScreenInfoState.value.phoneNumber
            } else null
        }
        val initialFirstName = accountState?.info?.firstName
        val initialLastName = accountState?.info?.lastName
        val firstNameParam = if (initialFirstName != _userScreenInfoState.value.firstName)
            _userScreenInfoState.value.firstName else null
        val lastNameParam = if (initialLastName != _userScreenInfoState.value.lastName)
            _userScreenInfoState.value.lastName else null
        val genderParam = _userScreenInfoState.value.gender.name.lowercase()
        // A DOB is converted to the API pattern only when set. A conversion that throws yields
        // null through getOrNull, so the request omits the date rather than failing.
        val dobParam = if (userInfo.value.dob.isSet())
            tryCatch { ProfileInfoTabHelper.convertToApiDatePattern(userInfo.value.dob) }.getOrNull() else null
        val isGuardianFormVisible = _showGuardianInfo
        // Guardian fields are sent only while the guardian form is visible. The full name is the
        // first and last names joined by one space.
        val gNameParam = if (isGuardianFormVisible.value)
            "${_userScreenInfoState.value.guardianFirstName} ${_userScreenInfoState.value.guardianLastName}" else null
        val gEmailParam =
            if (isGuardianFormVisible.value) _userScreenInfoState.value.guardianEmail else null
        val gDocNoParam =
            if (isGuardianFormVisible.value) _userScreenInfoState.value.guardianPassportNo else null
        // An unset relationship defaults to "parent"; otherwise it is lowercased.
        val gRelationshipParam = if (isGuardianFormVisible.value)
            if (_userScreenInfoState.value.guardianRelationShip.isSet().not()) "parent" else
                _userScreenInfoState.value.guardianRelationShip?.lowercase() else null
        // Emergency contact fields are copied from the guardian fields only when the user opted in
        // and the guardian form is visible; otherwise they are null.
        val emergencyFirstName =
            if (_userScreenInfoState.value.useEmergencyContact == true && isGuardianFormVisible.value)
                _userScreenInfoState.value.guardianFirstName else null
        val emergencyLastName =
            if (_userScreenInfoState.value.useEmergencyContact == true && isGuardianFormVisible.value)
                _userScreenInfoState.value.guardianLastName else null
        val emergencyRelationShip =
            if (_userScreenInfoState.value.useEmergencyContact == true && isGuardianFormVisible.value)
                if (_userScreenInfoState.value.guardianRelationShip.isSet()
                        .not()
                ) "parent" else
                    _userScreenInfoState.value.guardianRelationShip?.lowercase() else null

        updateUserInfo(
            UpdateUserInfoRequest(
                firstNameParam,
                lastNameParam,
                genderParam,
                dobParam,
                _userScreenInfoState.value.email,
                parentGuardianFullName = gNameParam,
                parentGuardianEmail = gEmailParam,
                parentGuardianDocNumber = gDocNoParam,
                parentGuardianRelationship = gRelationshipParam,
                emergencyFirstName = emergencyFirstName,
                emergencyLastName = emergencyLastName,
                emergencyRelationship = emergencyRelationShip,
                mobilePhone = sendOtpPhoneParam

        ))
    }

    @VisibleForTesting
    internal fun updateUserInfo(updateUserInfoRequest: UpdateUserInfoRequest) {
        _updateUserInfoState.update {
            UserInfoData(
                state = State.Loading
            )
        }
        val updateUserInfoExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
                _updateUserInfoState.update {
                    it?.copy(
                        state = handleError(exception), userInfo = null
                    )
                }
            }
        viewModelScope.launch(DispatchersProvider.IO + updateUserInfoExceptionHandler) {
            val updateUserInfo =
                userInfoApiRepository.updateUserInfo(updateUserInfoRequest)
            _updateUserInfoState.update {
                it?.copy(
                    userInfo = updateUserInfo,
                    state = State.Success
                )
            }
            // The counts arrive in a type that needs toInt before they can replace the matching
            // counter in UserScreenInfo.
            updateUserInfo.updateNamesCount?.let { updateNameCount(it.toInt()) }
            updateUserInfo.updateUsernameCount?.let { updateUserNameCount(it.toInt()) }
            updateUserInfo.updateMobilePhoneCount?.let { updateMobilePhoneCount(it.toInt()) }
            amendPreferencesAfterUpdate(updateUserInfo)
        }
      }

    fun updateMobilePhoneCount(mobilePhoneCount: Int) {
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                updateMobilePhoneCount = mobilePhoneCount
            )
        )
    }

    /**
     * Only records the opt-in flag. updateUserInfo reads it later when deciding whether guardian
     * details double as the emergency contact.
     */
    fun useEmergencyContact(isEmergencyContact: Boolean) {
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                useEmergencyContact = isEmergencyContact
            )
        )
    }

    fun updateNameCount(updateNamesCount: Int) {
        _userScreenInfoState.tryEmit(_userScreenInfoState.value.copy(updateNamesCount = updateNamesCount))
    }

    @VisibleForTesting
    internal fun setShowGuardianInfo(value: Boolean) {
        viewModelScope.launch {
            _showGuardianInfo.emit(value)
        }
    }

    @VisibleForTesting
    internal fun updateSaveClicked(isSaveClicked: Boolean) {
        _userScreenInfoState.tryEmit(_userScreenInfoState.value.copy(isSaveClicked = isSaveClicked))
    }

    /**
     * Branch order decides the error. An empty value after save gives field_required. A non-empty
     * value that fails namePattern gives error_name_malformed. For an existing user, an empty
     * value before save also gives error_name_malformed. Example: "Ann Marie" passes, while
     * "Ann-Marie" and " Ann" are rejected by the pattern. The value is stored even when it is
     * invalid.
     */
    fun onFistNameChange(firstName: String) {
        val firstNameError =
            if (firstName.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
                R.string.field_required
            } else if (firstName.isNotEmpty() && namePattern.matcher(firstName).matches()
                    .not()
            ) {
                R.string.error_name_malformed
            } else if (isExistingUser().not() && firstName.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
                R.string.field_required
            } else if (isExistingUser() && firstName.isEmpty()) {
                R.string.error_name_malformed
            } else {
                null
            }
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                firstNameError = firstNameError,
                firstName = firstName
            )
        )
    }

    /**
     * Same branch ladder as the first-name handler, applied to the last name and its own error
     * field.
     */
    fun onLastNameChange(lastName: String) {
        val lastNameError = if (lastName.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
            R.string.field_required
        } else if (lastName.isNotEmpty() && namePattern.matcher(lastName).matches().not()) {
            R.string.error_name_malformed
        } else if (isExistingUser().not() && lastName.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
            R.string.field_required
        } else if (isExistingUser() && lastName.isEmpty()) {
            R.string.error_name_malformed
        } else {
            null
        }
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(lastNameError = lastNameError, lastName = lastName)
        )
    }

    /**
     * The same ladder as the name handlers, but validity comes from isValidEmail. An existing
     * user's empty email before save reports error_invalid_email.
     */
    fun onEmailChange(email: String) {
        val emailError = if (email.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
            R.string.field_required
        } else if (email.isNotEmpty() && email.isValidEmail().not()) {
            R.string.error_invalid_email
        } else if (isExistingUser().not() && email.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
            R.string.field_required
        } else if (isExistingUser() && email.isEmpty()) {
            R.string.error_invalid_email
        } else {
            null
        }
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                emailError = emailError,
                email = email
            )
        )
    }

    fun onGenderChange(gender: Gender) {
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                gender = gender
            )
        )
    }

    /**
     * Input such as eight digits in ddMMyyyy form is reformatted as dd/MM/yyyy for display. If
     * parsing throws, the raw text is kept when isSet accepts it, and otherwise it becomes empty.
     * The DOB error uses the same existing-user and save-clicked rules as the other fields.
     */
    fun onDobChange(dob: String) {
        val dobDate: Date?
        var formattedDate: String? = null
        val sdf = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH)
        val currentFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        try {
            dobDate = sdf.parse(dob)
            if (dobDate != null) {
                formattedDate = currentFormat.format(dobDate)
            }
        } catch (e: Exception) {
            formattedDate = if (dob.isSet()) dob else ""
        }
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                dobError = if (isExistingUser() && dob.isEmpty()) {
                    R.string.error_personal_info_dob
                } else if (isExistingUser()
                        .not() && _userScreenInfoState.value.isSaveClicked && dob.isEmpty()
                ) {
                    R.string.error_personal_info_dob
                } else {
                    null
                }, dob = formattedDate
            )
        )
        // Parsing is retried in both formats because the stored value may already be in the
        // dd/MM/yyyy display form. A date that neither format can parse becomes null.
        val birthDate = try {
            sdf.parse(dob)
        } catch (_: Exception) {
            try {
                currentFormat.parse(dob)
            } catch (e: Exception) {
                null
            }
        }
        // An unparsable or missing date makes isDateAfter18Years return true, so the guardian
        // section is hidden in that case.
        setShowGuardianInfo(isDateAfter18Years(birthDate).not())
    }

    fun setLatestVerifiedNumber(latestVerifiedNumber: Pair<String, String>?) {
    }

    /**
     * Compares calendar fields with today's date in order: year difference, then month, then day.
     * Example: a birthday exactly 18 years ago today gives a year difference of 18, a month
     * difference of 0 and a day difference of 0, so it returns false. A birthday one day earlier
     * returns true. A null date returns true.
     */
    fun isDateAfter18Years(date: Date?): Boolean {
        val ret = true
        val cal: Calendar = Calendar.getInstance()
        val today: Calendar = Calendar.getInstance()
        date?.let {
            cal.time = it
            var diff = today.get(Calendar.YEAR) - cal.get(Calendar.YEAR)
            if (diff > 18) {
                return true
            } else if (diff < 18) return false
            diff = today.get(Calendar.MONTH) - cal.get(Calendar.MONTH)
            if (diff > 0) {
                return true
            } else if (diff < 0) return false
            diff = today.get(Calendar.DAY_OF_MONTH) - cal.get(Calendar.DAY_OF_MONTH)
            return diff > 0
        }
        return ret
    }

    /**
     * The required check ignores a leading plus, so "+" alone counts as empty after save. The
     * stored value keeps the plus as entered.
     */
    fun onDialingCodeChange(dialingCode: String) {
        val cleanDialingCode = dialingCode.replace("+", "")
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                dialingCodeError = if (cleanDialingCode.isSet()
                        .not() && _userScreenInfoState.value.isSaveClicked
                ) {
                    R.string.field_required
                } else {
                    null
                }, dialingCode = dialingCode
            )
        )
    }

    @VisibleForTesting
    internal fun isExistingUser(): Boolean {
        return preferenceHelper.userFirstName.isNotEmpty() && preferenceHelper.userLastName.isNotEmpty()
    }

    /**
     * Only checks that the number is non-empty; no length or digit rules apply.
     */
    fun isValidMobile(mobileNumber: String): Boolean {
        return mobileNumber.isNotEmpty()
    }

    /**
     * For an existing user, an empty number gives field_required after save and
     * error_enter_valid_number before it. For a new user, an empty number errors only after save.
     */
    fun onPhoneNumberChange(phoneNumber: String) {
        val phoneError: Int? = if (isExistingUser() && !isValidMobile(phoneNumber)
            && _userScreenInfoState.value.isSaveClicked
        ) {
            R.string.field_required
        } else if (isExistingUser() && !isValidMobile(phoneNumber) && !_userScreenInfoState.value.isSaveClicked) {
            R.string.error_enter_valid_number
        } else if (isExistingUser().not() && phoneNumber.isNotEmpty() && !isValidMobile(phoneNumber)) {
            R.string.error_enter_valid_number
        } else if (isExistingUser()
                .not() && phoneNumber.isEmpty() && _userScreenInfoState.value.isSaveClicked
        ) {
            R.string.field_required
        } else {
            null
        }
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(phoneNumberError = phoneError, phoneNumber = phoneNumber)
        )
    }

    /**
     * Stores the relationship as given. updateUserInfo lowercases it, or substitutes "parent" when
     * it is unset.
     */
    fun onRelationChange(relation: String) {
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                guardianRelationShip = relation
            )
        )
    }

    /**
     * Same validation ladder as onLastNameChange, written to the guardian last-name fields.
     */
    fun onGuardianLastNameChange(lastName: String) {
        val guardianLastNameError =
            if (lastName.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
                R.string.field_required
            } else if (lastName.isNotEmpty() && namePattern.matcher(lastName).matches()
                    .not()
            ) {
                R.string.error_name_malformed
            } else if (isExistingUser().not() && lastName.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
                R.string.field_required
            } else if (isExistingUser() && lastName.isEmpty()) {
                R.string.error_name_malformed
            } else {
                null
            }
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                guardianLastNameError = guardianLastNameError, guardianLastName = lastName
            )
        )
    }

    /**
     * Same validation ladder as onFistNameChange, written to the guardian first-name fields.
     */
    fun onGuardianFirstNameChange(firstName: String) {
        val guardianFirstNameError =
            if (firstName.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
                R.string.field_required
            } else if (firstName.isNotEmpty() && namePattern.matcher(firstName).matches()
                    .not()
            ) {
                R.string.error_name_malformed
            } else if (isExistingUser().not() && firstName.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
                R.string.field_required
            } else if (isExistingUser() && firstName.isEmpty()) {
                R.string.error_name_malformed
            } else {
                null
            }
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                guardianFirstNameError = guardianFirstNameError, guardianFirstName = firstName
            )
        )
    }

    /**
     * Same validation ladder as onEmailChange, written to the guardian email fields.
     */
    fun onGuardianEmailChange(email: String) {
        val guardianEmailError =
            if (email.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
                R.string.field_required
            } else if (email.isNotEmpty() && email.isValidEmail().not()) {
                R.string.error_invalid_email
            } else if (isExistingUser().not() && email.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
                R.string.field_required
            } else if (isExistingUser() && email.isEmpty()) {
                R.string.error_invalid_email
            } else {
                null
            }
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(guardianEmailError = guardianEmailError, guardianEmail = email))
    }

    /**
     * Uses idNumberPattern, so a document number containing spaces or dashes reports
     * error_invalid_id_number.
     */
    fun onGuardianDocChange(docNumber: String) {
        val guardianPassportNoError =
            if (docNumber.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
                R.string.field_required
            } else if (docNumber.isNotEmpty() && idNumberPattern.matcher(docNumber).matches()
                    .not()
            ) {
                R.string.error_invalid_id_number
            } else if (isExistingUser().not() && docNumber.isEmpty() && _userScreenInfoState.value.isSaveClicked) {
                R.string.field_required
            } else if (isExistingUser() && docNumber.isEmpty()) {
                R.string.error_invalid_id_number
            } else {
                null
            }
        _userScreenInfoState.tryEmit(
            _userScreenInfoState.value.copy(
                guardianPassportNoError = guardianPassportNoError, guardianPassportNo = docNumber
            )
        )
    }

    /**
     * Returns true if the form has no errors during validation, otherwise false.
     * */
    fun validateForm(): Boolean {
        // This must come first so that the handlers below treat empty fields as required.
        updateSaveClicked(true)
        onFistNameChange(userInfo.value.firstName.orEmpty())
        onLastNameChange(userInfo.value.lastName.orEmpty())
        onEmailChange(userInfo.value.email.orEmpty())
        // Re-running the DOB handler can also relaunch the guardian visibility update, which
        // affects the guardian checks below.
        onDobChange(userInfo.value.dob.orEmpty())
        onDialingCodeChange(userInfo.value.dialingCode.orEmpty())
        onPhoneNumberChange(userInfo.value.phoneNumber.orEmpty())
        if (showGuardianInfo.value) {
            onGuardianFirstNameChange(userInfo.value.guardianFirstName.orEmpty())
            onGuardianLastNameChange(userInfo.value.guardianLastName.orEmpty())
            onGuardianDocChange(userInfo.value.guardianPassportNo.orEmpty())
            onGuardianEmailChange(userInfo.value.guardianEmail.orEmpty())
        }
        // Guardian errors count only while the guardian section is shown, so stale guardian errors
        // from a hidden form do not block saving.
        val formEncounteredErrors = listOf(
            userInfo.value.firstNameError,
            userInfo.value.lastNameError,
            userInfo.value.emailError,
            userInfo.value.dobError,
            userInfo.value.phoneNumberError,
            userInfo.value.dialingCodeError,
            if (showGuardianInfo.value) userInfo.value.guardianFirstNameError else null,
            if (showGuardianInfo.value) userInfo.value.guardianLastNameError else null,
            if (showGuardianInfo.value) userInfo.value.guardianPassportNoError else null,
            if (showGuardianInfo.value) userInfo.value.guardianEmailError else null
        ).any { it != null }
        return !formEncounteredErrors
    }

    /**
     * This method initializes the request email otp flow*/
    fun requestEmailOtpForPhoneNumberUpdate(email: String) {
        // The language is read before launching, so the request uses the preference value at call
        // time.
        _requestEmailOtpState.update { State.Loading }
        val languageOrDefault = preferenceHelper.languageOrDefault
        val requestEmailOtpForPhoneNumberUpdateExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                _requestEmailOtpState.update {
                    State.Error(
                        handleError(exception).error
                    )
                }
            }
        viewModelScope.launch(DispatchersProvider.IO + requestEmailOtpForPhoneNumberUpdateExceptionHandler) {
            // The client's call fails with an exception, which the handler above turns into State.Error.
            ssoClientManager.requestEmailOtpForPhoneNumberUpdate(
                OTPGenerateByEmailRequestBody(
                    email = email,
                    cultureCode = languageOrDefault,
                    purpose = "verification",
                )
            ).await()
            _requestEmailOtpState.update { State.Success }
        }
    }

    /**
     * Whitespace and the plus are stripped from the dialing code, and whitespace from the number.
     * A null result becomes empty through orEmpty. On failure the handler stores the State.Error
     * returned by handleError directly.
     */
    fun requestPhoneOtpForEmailUpdate(dialingCode: String, phoneNumber: String) {
        _requestPhoneOtpState.update { State.Loading }
        val languageOrDefault = preferenceHelper.languageOrDefault
        val requestPhoneOtpForEmailUpdateExceptionHandler = CoroutineExceptionHandler { _, exception ->
            _requestPhoneOtpState.update {
                handleError(exception)
            }
        }
        viewModelScope.launch(DispatchersProvider.IO + requestPhoneOtpForEmailUpdateExceptionHandler) {
            val cleanDialingCode = dialingCode?.removeWhiteSpaces()?.replace("+", "")
            val cleanPhoneNumber = cleanDialingCode + phoneNumber?.removeWhiteSpaces()
            ssoClientManager.requestPhoneOtpForEmailUpdate(
                RequestOtpBody(
                    dialingCode = cleanDialingCode.orEmpty(),
                    phoneNumber = phoneNumber?.removeWhiteSpaces().orEmpty(),
                    cultureCode = languageOrDefault,
                )
            ).await()
            _requestPhoneOtpState.update { State.Success }
        }
    }

    fun resetOtpLimitFragmentLiveData() {
        switchToOtpRateLimitFragmentState.value = 0
    }

    /**
     * A network-disconnect exception, an UnknownHostException, or an RxJava CompositeException
     * that wraps a disconnect maps to NO_INTERNET. Everything else maps to GENERIC_ERROR. A null
     * message becomes an empty string.
     */
    fun handleError(exception: Throwable): State.Error {
        return State.Error(
            error = if ((exception is CompositeException && (exception.exceptions.any { throwable -> throwable is NetWorkDisconnectedException })) || (exception is NetWorkDisconnectedException || exception is UnknownHostException)
            ) ErrorDetails(
                ErrorDetails.ErrorType.NO_INTERNET, exception.message ?: ""
            ) else ErrorDetails(
                ErrorDetails.ErrorType.GENERIC_ERROR, exception.message ?: ""
            )
        )
    }

    /**
     * Each access adapts the repository's cached LiveData into a Flow through asFlow, so it emits
     * the latest cached account to each collector.
     */
    val accountState : Flow<Account?>
        get() = userInfoApiRepository.immutableCachedLiveData.asFlow()

}
