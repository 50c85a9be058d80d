/*
 * Holds the state of a sign-up review form in one ReviewScreenInfo StateFlow, and runs account
 * creation and a device-info call for it. On start it fills fields from the SDK bridge's user
 * profile. Each on*Change call goes through a validate* method, which stores the value and its
 * error string id in the same copy of the state. validateEmptyFields checks every field again and
 * returns whether the form passes, and createUser turns that state into a CreateUserRequest on the
 * IO dispatcher. Separate flows report the device-info call, account creation and a dialog.
 */
package com.brirazo.libs.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.models.CreateUserRequest
import com.brirazo.libs.models.CreateUserResponse
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.ReviewScreenInfo
import com.brirazo.libs.models.State
import com.brirazo.libs.utils.BriraZoLogger
import com.brirazo.libs.utils.formatTimeString
import com.brirazo.libs.utils.isOver18
import com.brirazo.libs.utils.isSixMonthsFromNow
import com.brirazo.libs.utils.isValidPattern
import com.tallevel.litecore.models.Gender
import com.tallevel.litecore.models.domain.DeviceLocation
import com.tallevel.litecore.models.domain.NewUserDetails
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReviewViewModel : ViewModel() {
    companion object {
        // Turns a dd/MM/yyyy date into the yyMMdd prefix an IC number starts with
        private fun convertDobToPrefix(dob: String): String {
            // Example: "05/03/1990" gives day "05", month "03" (MONTH is zero-based, hence +1) and
            // year "90", so the result is "900305". A string that cannot be parsed, including an
            // empty one, throws and returns "", which never equals the first six characters of a
            // non-empty IC number.
            return try {
                val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val date = formatter.parse(dob)

                val calendar = Calendar.getInstance()
                calendar.time = date ?: Date()

                val day = String.format("%02d", calendar[Calendar.DAY_OF_MONTH])
                val month = String.format("%02d", calendar[Calendar.MONTH] + 1)
                val year = calendar[Calendar.YEAR].toString().substring(2)

                "$year$month$day"
            } catch (e: Exception) {
                BriraZoLogger.e("convertDOBToPrefix Error: ${e.message}")
                ""
            }
        }
    }

    /**
     * The only copy of the form state, updated by each validator. Each update copies the latest
     * value, so fields set earlier are kept; tryEmit on a MutableStateFlow always sets the value.
     */
    private val _reviewInfoFlow = MutableStateFlow(ReviewScreenInfo())
    private val reviewInfoFlow: StateFlow<ReviewScreenInfo> = _reviewInfoFlow.asStateFlow()

    private val _callUserDeviceInfoFlow  = MutableStateFlow(ResponseData(State.INITIAL))
    private val callUserDeviceInfoFlow: StateFlow<ResponseData> = _callUserDeviceInfoFlow

    private val _accCreationFlow = MutableStateFlow(CreateUserResponse(ResponseData(State.INITIAL), null))
    private val accCreationFlow: StateFlow<CreateUserResponse> = _accCreationFlow

    /**
     * Null means no dialog is shown; showInternetDialog sets it and onDismissDialog clears it.
     */
    private val _dialogState = MutableStateFlow<DialogViewUiState?>(null)
    private val displayDialogFlow: StateFlow<DialogViewUiState?> = _dialogState

    init {
        val lite = BrirazoLiteManager
        // If the bridge or its profile is null, nothing is filled in. Each field below is used
        // only when it is non-null and non-empty, and goes through the same validator as user
        // input, so prefilled values get their error state at once.
        val profile = lite.brirazoLiteSdkBridge?.getUserProfile()
        profile?.let {

            profile.name?.let {
                if (it.isNotEmpty()) {
                    onNameChange(it)
                }
            }

            // Date of birth must be set before the IC number, because validateIc compares the IC
            // against the stored date of birth.
            profile.dob?.let { rawDob ->
                if (rawDob.isNotEmpty()) {
                    // The profile holds ddMMyyyy and the form uses dd/MM/yyyy. A null result from
                    // the conversion leaves the field unset.
                    val str = rawDob.formatTimeString("ddMMyyyy", "dd/MM/yyyy")
                    str?.let {
                        onDobChange(str)
                    }
                }
            }

            // The profile stores a country id, which is mapped to its name through the nationality
            // list because the form keeps the name.
            profile.nationality?.let { countryId ->
                if (countryId.isNotEmpty()) {
                    val matchingCountry =
                        lite.getNationalities().nationalities.find { it.id == countryId }
                    matchingCountry?.name?.let {
                        onNationalityChange(it)
                    }
                }
            }

            profile.passportNumber?.let {
                if (it.isNotEmpty()) {
                    onPassportChange(it)
                }
            }

            profile.icNumber?.let {
                if (it.isNotEmpty()) {
                    onIcChange(it)
                }
            }

            profile.email?.let {
                if (it.isNotEmpty()) {
                    onEmailChange(it)
                }
            }
            profile.gender?.let {
                // 0 maps to Male and any other number to Female.
                onGenderChange(if (it == 0) Gender.Male else Gender.Female)
            }
        }
    }

    fun onNameChange(name: String) {
        validateName(name)
    }


    fun onDobChange(dob: String) {
        validateDob(dob)
    }

    fun onGenderChange(gender: Gender) {
        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(gender = gender))
    }

    fun onNationalityChange(nationality: String) {
        // The malaysian flag is set by a case-insensitive match on "Malaysia". It decides whether
        // the IC number or the passport fields are checked and sent.
        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(nationality = nationality, malaysian = nationality.equals("Malaysia", ignoreCase = true)))
        validateNationality(nationality)
    }

    fun onPassportChange(pno: String) {
        validatePassport(pno)
    }

    fun onPassportExpiryChange(passportExpiry: String) {
        validatePassportExpiry(passportExpiry)
    }

    fun onIcChange(icNo: String) {
        validateIc(icNo)

    }

    fun onEmailChange(email: String) {
        validateEmail(email)
    }

    /**
     * Leaves true as true and turns false or null into false, so later checks see a plain Boolean.
     */
    private fun checkAcceptTerms() {
        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(acceptTermsAndPolicies =
            _reviewInfoFlow.value.acceptTermsAndPolicies == true))
    }

    fun onAcceptTermsAndPoliciesChange(checked: Boolean) {
        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(acceptTermsAndPolicies = checked))
        checkAcceptTerms()
    }


    /**
     * brirazo_empty marks a field that passed. A null error means the field was never checked, and
     * both count as passing here. Every field is checked again first, so values prefilled in init
     * are judged as they are now.
     */
    fun validateEmptyFields(): Boolean {
        // The snapshot taken here only supplies the values to check again. The error list below
        // reads the state afresh, after all validators have written to it.
        reviewInfoFlow.value?.let { reviewInfo ->
            validateName(reviewInfo.name ?: "")
            validateEmail(reviewInfo.email ?: "")
            validateDob(reviewInfo.dob ?: "")
            validateNationality(reviewInfo.nationality ?: "")

            if (reviewInfoFlow.value.malaysian) {
                validateIc(reviewInfo.icNo ?: "")
            } else {
                validatePassport(reviewInfo.passportNo ?: "")
                validatePassportExpiry(reviewInfo.passportExpiry ?: "")
            }
            checkAcceptTerms()
        }
        val current = reviewInfoFlow.value
        val errors = listOf(
            current.nameError,
            current.dobError,
            current.nationalityError,
            if (current.malaysian) current.icError else current.passportNoError,
            if (current.malaysian) null else current.passportExpiryError,
            current.emailError,
        )
        // Example: a Malaysian user with every field passing but terms unchecked gets false, as
        // does one whose name error is brirazo_review_name_error.
        return !errors.any { it != null && it != R.string.brirazo_empty } && current.acceptTermsAndPolicies == true
    }

    private fun validateName(name: String) {
        // Checks run in order and the first match wins. "Jo" fails the length check, "Ali" fails
        // only the two-word check, and "Ali Abu" passes. The pattern rejects digits, hyphens,
        // apostrophes and accented letters.
        val nameError = when {
            name.isEmpty() -> R.string.brirazo_review_name_error
            !name.matches(Regex("^[a-zA-Z ]+$")) -> R.string.brirazo_review_name_error
            name.length < 3 -> R.string.brirazo_review_name_error
            // Trimming first stops a leading space from counting as a word: " Ali" split without
            // trimming would give two parts.
            name.trim().split("\\s+".toRegex()).size < 2 -> R.string.brirazo_review_name_length_error
            else -> R.string.brirazo_empty
        }
        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(nameError = nameError, name = name))
    }

    private fun validateDob(dob: String) {
        val dobError = when {
            dob.isEmpty() -> R.string.brirazo_review_dob_error
            // The age rule lives in isOver18. This method only maps its false result to the age
            // error.
            !dob.isOver18() -> R.string.brirazo_review_age_error
            else -> R.string.brirazo_empty
        }
        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(dobError = dobError, dob = dob))
    }

    private fun validateNationality(nationality: String) {
        val nationalityError = when {
            nationality.isEmpty() -> R.string.brirazo_review_nationality_error
            else -> R.string.brirazo_empty
        }
        // The id is found only if countryList already has an entry whose name matches exactly.
        // Calling getNationality first lets a later call here, such as from validateEmptyFields,
        // fill the id in.
        val countryId = _reviewInfoFlow.value.countryList.find{ it.name==nationality}?.id

        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(nationalityError = nationalityError, nationality = nationality, nationalityId = countryId))
    }

    private fun validatePassport(pno: String) {
        // Only emptiness is checked; any non-empty passport number passes.
        val passportNoError = when {
            pno.isEmpty() -> R.string.brirazo_review_passport_error
            else -> R.string.brirazo_empty
        }
        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(passportNoError = passportNoError, passportNo = pno))
    }

    private fun validatePassportExpiry(expiry: String) {
        val passportExpiryError = when {
            expiry.isEmpty() -> R.string.brirazo_review_passport_expiry_error
            // A non-empty expiry that isSixMonthsFromNow rejects gets the validity error.
            !expiry.isSixMonthsFromNow() -> R.string.brirazo_review_validity_error
            else -> R.string.brirazo_empty
        }
        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(passportExpiryError = passportExpiryError, passportExpiry = expiry))
    }

    private fun validateIc(icNo: String) {
        // The first six characters must equal the yyMMdd form of the stored date of birth. For a
        // date of birth of 05/03/1990, "900305141234" passes. Changing the date of birth later
        // does not recheck the IC until this method runs again.
        val icError = when {
            icNo.isEmpty() -> R.string.brirazo_review_ic_error
            !(try {
                convertDobToPrefix(_reviewInfoFlow.value.dob ?: "") == icNo.take(6)
            } catch (e: Exception) {
                false
            }) -> R.string.brirazo_review_invalid_ic_error
            else -> R.string.brirazo_empty
        }
        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(icError = icError, icNo = icNo))
    }

    private fun validateEmail(email: String) {
        val emailError = when {
            email.isEmpty() -> R.string.brirazo_review_email_error
            // "a@b" fails because it has no dot followed by at least two letters after the @.
            !email.isValidPattern("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}") -> R.string.brirazo_review_valid_email_error
            else -> R.string.brirazo_empty
        }
        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(emailError = emailError, email = email))
    }

    fun getNationality() {
        // Fills the country list that validateNationality uses to look up nationalityId.
        _reviewInfoFlow.tryEmit(_reviewInfoFlow.value.copy(countryList = BrirazoLiteManager.getNationalities().nationalities))
    }

    fun getReviewInfo(): StateFlow<ReviewScreenInfo> {
        return reviewInfoFlow
    }

    fun getCallUserDeviceInfo(): StateFlow<ResponseData> {
        return callUserDeviceInfoFlow
    }

    fun getAccCreationState(): StateFlow<CreateUserResponse> {
        return accCreationFlow
    }

    fun getDisplayDialogEventFlow(): StateFlow<DialogViewUiState?> {
        return displayDialogFlow
    }

    fun onDismissDialog() {
        _dialogState.value = null
    }

    fun callSendUserDeviceInfo() {
        // LOADING is set before the call, and the SDK's success or failure callback then replaces
        // it.
        _callUserDeviceInfoFlow.value = ResponseData(State.LOADING)
        BrirazoLiteManager.sendUserDeviceInfo({
            _callUserDeviceInfoFlow.value = ResponseData(State.SUCCESS)
        }, {
            _callUserDeviceInfoFlow.value = ResponseData(State.ERROR)
        })
    }

    /**
     * The default reviewScreenInfo is read at call time, so it is the form state as it stands when
     * createUser is called.
     */
    fun createUser(
        reviewScreenInfo: ReviewScreenInfo = getReviewInfo().value,
        mobileNumber: String,
        passCode: String,
        consentID: String,
        deviceLocation: DeviceLocation? = null
    ) {
        // An exception thrown in this block is only logged by the handler, so accCreationFlow
        // keeps whatever state it last had, such as LOADING.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            BriraZoLogger.e("error ${throwable.message}")
        }) {
            _accCreationFlow.value = CreateUserResponse(ResponseData(State.LOADING))
            val name: String = reviewScreenInfo.name.toString()
            val email: String = reviewScreenInfo.email.toString()

            // Only non-Malaysian users send an expiry, converted from dd/MM/yyyy to yyyy-MM-dd, so
            // "05/03/2030" becomes "2030-03-05".
            val validity =
                if (!reviewScreenInfo.malaysian) reviewScreenInfo.passportExpiry.toString().formatTimeString(
                    inputPattern = "dd/MM/yyyy",
                    outputPattern = "yyyy-MM-dd"
                ) else null
            // The date of birth is sent as "" when it is null or formatTimeString returns null.
            val dob = reviewScreenInfo.dob?.let { it.formatTimeString("dd/MM/yyyy", "yyyy-MM-dd") } ?: ""
            val gender = reviewScreenInfo.gender
            val nationalityId = reviewScreenInfo.nationalityId.toString()
            // Exactly one of nric and passport is filled, chosen by the malaysian flag.
            val icNo: String? = if (reviewScreenInfo.malaysian) reviewScreenInfo.icNo else null
            val passportNo: String? = if (!reviewScreenInfo.malaysian) reviewScreenInfo.passportNo else null
            val createUserRequest = CreateUserRequest(
                NewUserDetails(
                    fullName = name,
                    phoneNum = mobileNumber,
                    dateOfBirth = dob,
                    nationality = nationalityId,
                    gender = gender,
                    nric = icNo,
                    passport = passportNo,
                    expiryDate = validity,
                    email = email,
                ),
                passCode,
                consentID,
                mobileNumber
            )
            BrirazoLiteManager.createUserAccount(
                createUserRequest,
                deviceLocation,
                {
                    // Only the success state carries the consentID.
                    _accCreationFlow.value = CreateUserResponse(ResponseData(State.SUCCESS), null, consentID)
                },
                {
                    _accCreationFlow.value = CreateUserResponse(ResponseData(State.ERROR))
                }
            )
        }
    }

    fun showInternetDialog(){
        // The dialog has a single retry button and stays set until onDismissDialog clears it.
        val dialog = DialogViewUiState(
            title = R.string.brirazo_internet_title,
            description = R.string.brirazo_internet_desc,
            btnOneText = R.string.brirazo_retry,
        )
        _dialogState.value = dialog
    }

    /** The account creation state itself, for the callbacks that set it from outside. */
    val accCreationState: MutableStateFlow<CreateUserResponse>
        /**
         * Without this name, the getter would compile to getAccCreationState() and clash on the
         * JVM with the function of the same name above.
         */
        @JvmName("accCreationStateFlow") get() = _accCreationFlow
}
