/*
 * Backs the account-profile form. Text watchers grade each field into its own LiveData, and
 * coroutine calls post request results for the screen to observe. Integer error holders use 1 for
 * valid, 0 for empty and -1 for filled but invalid, and the init block seeds them to 0 or false.
 * User info is fetched, checked and updated through the repository, and one-time codes are
 * requested from the Koin-injected SSO client, with each result written back on viewModelScope.
 */
package com.lannotix.sso.account.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.models.OTPGenerateByEmailRequestBody
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.RequestOtpBody
import com.lannotix.sso.models.VerificationRequiredRequestBody
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import io.quateza.kmp.core.await
import kotlinx.coroutines.launch
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.isValidEmail
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.otp.request.STATUS
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.model.UserInfoResponse
import java.util.regex.Pattern
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.component.get
import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.models.LogoutMethod

class AccountViewModel(
  application: Application,
  private val userInfoApiRepository: UserInfoApiRepository,
  preferenceHelper: PreferenceHelper,
  private val updateUserInfoLiveData: MutableLiveData<Resource<UserInfoResponse>> = MutableLiveData(),
  val isMobileNumberVerifiedLiveData: MutableLiveData<Boolean> = MutableLiveData(),
  val firstNameErrorLiveData: MutableLiveData<Int> = MutableLiveData(),
  val lastNameErrorLiveData: MutableLiveData<Int> = MutableLiveData(),
  val emailErrorLiveData: MutableLiveData<Int> = MutableLiveData(),
  val dateOfBirthHasErrorLiveData: MutableLiveData<Boolean> = MutableLiveData(),
  val dialingCodeErrorLiveData: MutableLiveData<Boolean> = MutableLiveData(),
  val phoneNumberErrorLiveData: MutableLiveData<Int> = MutableLiveData(),
  val guardianFirstNameErrorLiveData: MutableLiveData<Int> = MutableLiveData(),
  val guardianLastNameErrorLiveData: MutableLiveData<Int> = MutableLiveData(),
  val guardianEmailErrorLiveData: MutableLiveData<Int> = MutableLiveData(),
  val guardianPassportNumberErrorLiveData: MutableLiveData<Int> = MutableLiveData(),
  val shouldShowCompleteNudgeLiveData: MutableLiveData<Boolean> = MutableLiveData(),
) :
  AndroidViewModel(application), org.koin.core.component.KoinComponent {

  private val allFieldsValidLiveData: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * Both OTP statuses start at NO_ACTION, so observers see a defined state before any request is
   * made.
   */
  val statusOfMobileNumberLiveData: MutableLiveData<STATUS> = MutableLiveData(STATUS.NO_ACTION)
  val statusOfEmailLiveData: MutableLiveData<STATUS> = MutableLiveData(STATUS.NO_ACTION)

  private val airasiaBigId: MutableLiveData<String?> = MutableLiveData()

  /**
   * inject returns a Lazy, so the client is resolved on the first .value call inside the OTP
   * methods, not when the view model is built.
   */
  private val ssoClientManager = inject<SsoClientManager>()
  private val analyticsWrapper = inject<AnalyticsWrapper>()

  private val showRemoveProfilePictureLiveData: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * Seeds every holder, so the screen starts from the untouched state: 0 (empty) for graded
   * fields, false for the date-of-birth and dialing-code flags, the number unverified and the
   * nudge hidden.
   */
  init {
    firstNameErrorLiveData.value = 0
    lastNameErrorLiveData.value = 0
    emailErrorLiveData.value = 0
    dateOfBirthHasErrorLiveData.value = false
    dialingCodeErrorLiveData.value = false
    phoneNumberErrorLiveData.value = 0
    isMobileNumberVerifiedLiveData.value = false
    guardianFirstNameErrorLiveData.value = 0
    guardianLastNameErrorLiveData.value = 0
    guardianEmailErrorLiveData.value = 0
    guardianPassportNumberErrorLiveData.value = 0
    shouldShowCompleteNudgeLiveData.value = false
  }

  /**
   * The value must start with a letter and may then hold only letters or whitespace. "Mary Ann"
   * and "Ann " match, while " Ann", "Mary-Ann" and "Ann2" do not.
   */
  private val namePattern = Pattern.compile("^[a-zA-Z][a-zA-Z\\s]*$")
  /**
   * Needs at least one character, made only of ASCII letters and digits. "A1234567" matches, while
   * "A 123" does not.
   */
  private val alphanumericPattern = Pattern.compile("^[a-zA-Z0-9]+$")

  private val guardianFirstNameTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
      // An empty string fails the pattern because at least one letter is required, so the else
      // branch is what separates empty (0) from filled but invalid (-1).
      if (namePattern.matcher(s.toString()).matches()) {
        guardianFirstNameErrorLiveData.value = 1
      } else {
        guardianFirstNameErrorLiveData.value = if (s.isEmpty()) 0 else -1
      }
    }
  }

  private val guardianLastNameTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
      if (namePattern.matcher(s.toString()).matches()) {
        guardianLastNameErrorLiveData.value = 1
      } else {
        guardianLastNameErrorLiveData.value = if (s.isEmpty()) 0 else -1
      }
    }
  }

  private val guardianEmailTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
      // isValidEmail decides validity; a failing value is graded 0 when empty and -1 otherwise, as
      // the name watchers do.
      if (s.toString().isValidEmail()) {
        guardianEmailErrorLiveData.value = 1
      } else {
        guardianEmailErrorLiveData.value = if (s.isEmpty()) 0 else -1
      }
    }
  }

  private val guardianPassportNumberTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
      // Same grading as the name fields. For example, "" gives 0, "AB12" gives 1 and "AB-12" gives
      // -1.
      if (alphanumericPattern.matcher(s.toString()).matches()) {
        guardianPassportNumberErrorLiveData.value = 1
      } else {
        guardianPassportNumberErrorLiveData.value =
          if (s.isEmpty()) 0 else -1
      }
    }
  }

  /**
   * This LiveData is the repository's own cached holder, shared rather than owned here, so it
   * reflects whatever the repository stores.
   */
  val immutableAccountLiveData: LiveData<Account?> = userInfoApiRepository.immutableCachedLiveData
  val immutableUsersInfoLiveData: MutableLiveData<Resource<UserInfoResponse>> = MutableLiveData()
  /**
   * It is exposed read-only; only updateUserInfo writes to the backing holder.
   */
  val immutableUpdateInfoLiveData: LiveData<Resource<UserInfoResponse>> = updateUserInfoLiveData
  val checkVerificationRequiredLiveData: MutableLiveData<Boolean?> = MutableLiveData()
  val switchToOtpRateLimitFragmentLiveData: MutableLiveData<Int> = MutableLiveData()
  var latestVerifiedNumber: Pair<String, String>? = null
  var minor: Boolean = false
  var gender: String? = null

  /**
   * Each nameWatcher call builds a separate watcher bound to the holder it is given, so first-name
   * and last-name grades never overwrite each other.
   */
  val userFirstNameTextWatcher = nameWatcher(firstNameErrorLiveData)
  val userLastNameTextWatcher = nameWatcher(lastNameErrorLiveData)

  val userEmailTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
      if (s.toString().isValidEmail()) {
        emailErrorLiveData.value = 1
      } else {
        emailErrorLiveData.value = if (s.isEmpty()) 0 else -1
      }
    }
  }

  val userDOBTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
      // Only emptiness is checked, with no format check: the flag is true while the field is blank
      // and false once it has any text.
      dateOfBirthHasErrorLiveData.value = s.isEmpty()
    }
  }

  /**
   * Applies the same three-way grading as the guardian name watchers to whichever holder it is
   * passed.
   */
  private fun nameWatcher(errorLiveData: MutableLiveData<Int>) = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
      if (namePattern.matcher(s.toString()).matches()) {
        errorLiveData.value = 1
      } else {
        errorLiveData.value = if (s.isEmpty()) 0 else -1
      }
    }
  }

  /**
   * Loading is posted at once on the caller's thread; the coroutine then replaces it with success
   * or error. An exception without a message yields an error with a null message.
   */
  fun fetchUserInfo() {
    immutableUsersInfoLiveData.value = Resource.loading()
    viewModelScope.launch {
      immutableUsersInfoLiveData.value = try {
        Resource.success(userInfoApiRepository.getUserInfoPreset())
      } catch (e: Exception) {
        Resource.error(message = e.message)
      }
    }
  }

  /**
   * No loading state is posted here, and the holder stays null until the first result. Both a null
   * reply and any exception resolve to true, so a failed check counts as verification being
   * required.
   */
  fun checkIfVerificationRequired(body: VerificationRequiredRequestBody) {
    viewModelScope.launch {
      checkVerificationRequiredLiveData.value = try {
        userInfoApiRepository.checkIfPhoneVerificationIsRequired(body) ?: true
      } catch (e: Exception) {
        true
      }
    }
  }

  fun updateUserInfo(request: UpdateUserInfoRequest) {
    updateUserInfoLiveData.value = Resource.loading()
    viewModelScope.launch {
      updateUserInfoLiveData.value = try {
        // cache = true is passed through to the repository; the result is wrapped exactly as in
        // fetchUserInfo.
        Resource.success(userInfoApiRepository.updateUserInfo(request, cache = true))
      } catch (e: Exception) {
        Resource.error(message = e.message)
      }
    }
  }

  /** Asks for a code by email before the phone number changes; the status is read by the screen. */
  fun requestEmailOtpForPhoneNumberUpdate(email: String, cultureCode: String) {
    statusOfEmailLiveData.value = STATUS.LOADING
    viewModelScope.launch {
      statusOfEmailLiveData.value = try {
        val response = ssoClientManager.value.requestEmailOtpForPhoneNumberUpdate(
          OTPGenerateByEmailRequestBody(email, cultureCode, Purpose.PHONE_CHANGE.purpose)).await()
        // SUCCESS only when a response with createdAt comes back. A null response or a missing
        // createdAt gives FAILURE, and a thrown exception gives ERROR.
        if (response?.createdAt != null) STATUS.SUCCESS else STATUS.FAILURE
      } catch (e: Exception) {
        STATUS.ERROR
      }
    }
  }

  /** Asks for a code on the verified phone before the email changes. */
  fun requestPhoneOtpForEmailUpdate(dialingCode: String, phoneNumber: String, cultureCode: String) {
    statusOfMobileNumberLiveData.value = STATUS.LOADING
    viewModelScope.launch {
      statusOfMobileNumberLiveData.value = try {
        // Every plus sign is stripped from the dialing code before sending, so "+60" is sent as
        // "60". The status mapping matches the email request.
        val response = ssoClientManager.value
          .requestPhoneOtpForEmailUpdate(RequestOtpBody(dialingCode.replace("+", ""), phoneNumber, cultureCode)).await()
        if (response?.createdAt != null) STATUS.SUCCESS else STATUS.FAILURE
      } catch (e: Exception) {
        STATUS.ERROR
      }
    }
  }

  /**
   * The companion implements KoinComponent so that clearUserData can resolve its dependencies from
   * Koin without a view model instance.
   */
  companion object : KoinComponent {
    /** Clears the signed-in user's data as a sign-out does: the app's reset, then the SSO client's while it is on. */
    fun clearUserData() {
      get<SSOViewModel>().logoutReset()
      if (SsoManager.isClientEnabled()) get<SsoClientManager>().clearData(LogoutMethod.LOGOUT)
    }
  }
}
