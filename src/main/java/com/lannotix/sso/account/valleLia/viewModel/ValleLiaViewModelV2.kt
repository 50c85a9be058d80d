/*
 * Backs a screen that lists saved members and a form for adding, editing or deleting one, through
 * three state flows: the member list with its load status, the form fields with per-field error
 * string ids, and the result of the last add, edit or delete. The list is filled from the
 * repository's cached account data at construction and by fetchValleLiaList, and bigMemberSearch
 * copies lookup ids into the form. Field handlers rewrite one form field at a time and set its
 * error. validateForm replays all of them with the save flag on, and if that passes,
 * submitNewValleLia turns the form into a ValleLia and routes it to add or edit. Network work runs
 * on the IO dispatcher and reports Loading, then Success or Error, writing through a compareAndSet
 * retry loop. Dates are held in the form as dd/MM/yyyy and sent as ddMMyyyy.
 */
package com.lannotix.sso.account.valleLia.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.viewModelScope
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.tryRun
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.phoenix.components.ListView
import com.lannotix.sso.R
import com.lannotix.sso.account.valleLia.ValleLia
import com.lannotix.sso.account.valleLia.ValleLiaData
import com.lannotix.sso.account.valleLia.ValleLiaScreenInfo
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.Gender
import com.lannotix.sso.account.models.State
import com.lannotix.sso.solleBex.SolleBexViewModelV2
import com.lannotix.sso.userInfo.UserInfoApiRepository
import io.reactivex.exceptions.CompositeException
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import org.jetbrains.annotations.VisibleForTesting
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.UnknownHostException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dependencies come from Koin through lazy inject, so the repository and analytics are resolved on
 * first use, which is in init.
 */
class ValleLiaViewModelV2(app: Application) : AndroidViewModel(app), KoinComponent {

    private val userInfoApiRepository: UserInfoApiRepository by inject()
    private val analyticsWrapper: AnalyticsWrapper by inject()

    /**
     * This is a getter, so each access builds a new Flow over the repository's cached LiveData.
     * init collects it once and so receives the current value and every later update.
     */
    private val accountState get() = userInfoApiRepository.immutableCachedLiveData.asFlow()

    /**
     * Holds the member list plus its load status and the search message, exposed read-only as
     * valleLiaDataState. It is written by init, bigMemberSearch, fetchValleLiaList, clearValleLia
     * and resetToSuccess, and submitNewValleLia reads the list size from it.
     */
    private val mutableValleLiaData = MutableStateFlow(ValleLiaData())
    val valleLiaDataState: StateFlow<ValleLiaData> = mutableValleLiaData

    /**
     * Holds the form for one member: field values, error string ids, the id that decides add
     * versus edit, and isSaveClicked, which turns empty names into the field_required error.
     */
    internal val _valleLiaScreenInfo = MutableStateFlow(ValleLiaScreenInfo())
    val valleLiaScreenInfo = _valleLiaScreenInfo.asStateFlow()

    /**
     * Result of the last add, edit or delete. It is null when idle, (Loading, null) while running,
     * (Success, key) with key added, edited or deleted, or (Error, null) carrying the details. All
     * three operations write to this one flow.
     */
    val _addValleLiaState = MutableStateFlow<Pair<State, String?>?>(null)
    val addValleLiaState: StateFlow<Pair<State, String?>?> = _addValleLiaState

    init {
        viewModelScope().launch {
            // Each emission with a non-null familyFriends replaces favoriteMembers with the mapped
            // list and marks the data Success. A null account or a null familyFriends leaves the
            // flow unchanged.
            accountState.collect {
                it?.familyFriends?.let { familyFriends ->
                    with(mutableValleLiaData) {
                        // compareAndSet compares by equals and writes only if the value is still
                        // oldValue. Otherwise the loop re-reads and rebuilds the copy, so a
                        // concurrent change to other fields, such as a state set by
                        // bigMemberSearch, is not lost. The same loop is used for every background
                        // write below.
                        while (true) {
                            val oldValue: ValleLiaData = value
                            val newValue: ValleLiaData = oldValue.copy(state = State.Success,
                                favoriteMembers = familyFriends.map { ValleLia.fromFamilyFriends(it) }.toList())
                            if (compareAndSet(oldValue, newValue)) {
                                break;
                            }
                        }

                    }
                }

            }

        }
    }

    @VisibleForTesting
    internal fun addValleLia(valleLia: ValleLia) {
        // Runs for any exception thrown inside the coroutine launched below, including one from
        // the repository call, so the failure ends up as an Error pair in the flow.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            val isNetworkError = (exception as? CompositeException)?.exceptions?.any {
                it is NetWorkDisconnectedException
            } == true
            // Network errors carry the exception message, while other errors carry the fixed key
            // error_add, so the UI can tell a no-internet case from a generic add failure.
            if (isNetworkError || exception is UnknownHostException) {
                with(_addValleLiaState) {
                    while (true) {
                        val oldValue: Pair<State, String?>? = value
                        val newValue: Pair<State, String?> =
                            Pair(
                                State.Error(
                                    ErrorDetails(
                                        type = ErrorDetails.ErrorType.NO_INTERNET,
                                        message = exception.message
                                    )
                                ), null
                            )

                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
            } else {
                //other error than Network
                with(_addValleLiaState) {
                    while (true) {
                        val oldValue: Pair<State, String?>? = value
                        val newValue = Pair(
                            State.Error(
                                ErrorDetails(
                                    type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                    message = "error_add"
                                )
                            ), null
                        )
                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
            }

        }
        // Loading is written first inside the coroutine, so observers see (Loading, null) before
        // the request starts. A successful add moves the flow from null to (Loading, null) to
        // (Success, added).
        viewModelScope().launch(DispatchersProvider.IO + coroutineExceptionHandler) {
            with(_addValleLiaState) {
                while (true) {
                    val oldValue = value
                    val newValue = Pair(State.Loading, null)
                    if (compareAndSet(oldValue, newValue)) {
                        break;
                    }
                }
            }
            val response = userInfoApiRepository.addValleLia(SsoManager.userId, valleLia)
            // No branch writes for a response without an id, so the state stays (Loading, null).
            // Only a thrown exception reaches the handler.
            if (response.id != null) {
                with(_addValleLiaState) {
                    while (true) {
                        val oldValue: Pair<State, String?>? = value
                        val newValue: Pair<State, String?> = Pair(State.Success, "added")
                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up a member by username, first name and last name and moves the data through Loading
     * to Success with the success_search message. Failures are caught by the try below rather than
     * by a coroutine handler.
     */
    fun bigMemberSearch(username: String, firstname: String, lastName: String) {
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                with(mutableValleLiaData) {
                    while (true) {
                        val oldValue: ValleLiaData = value
                        val newValue: ValleLiaData = oldValue.copy(
                            state = State.Loading
                        ) // to set state to loading
                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
                // Search results go to the form state, while the loading, success and error status
                // goes to mutableValleLiaData.
                userInfoApiRepository.getBigMemberSearch(
                    username,
                    firstname,
                    lastName
                ).let { response ->
                    with(_valleLiaScreenInfo) {
                        while (true) {
                            val oldValue: ValleLiaScreenInfo = value
                            // Only these three fields are overwritten. Names, dates and errors
                            // already entered in the form stay as they were.
                            val newValue: ValleLiaScreenInfo = oldValue.copy(
                                loyaltyId = response.loyaltyId,
                                navitaireCustomerNumber = response.navitaireCustomerNumber,
                                username = response.username
                            )

                            if (compareAndSet(oldValue, newValue)) {
                                break;
                            }
                        }
                    }
                }

                with(mutableValleLiaData) {
                    while (true) {
                        val oldValue: ValleLiaData = value
                        val newValue: ValleLiaData = oldValue.copy(
                            state = State.Success,
                            bigMemberSearchMessage = "success_search"
                        ) // to set state to success state
                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
            } catch (ex: Throwable) {
                with(mutableValleLiaData) {
                    while (true) {
                        val oldValue: ValleLiaData = value
                        val newValue: ValleLiaData = oldValue.copy(
                            state = State.Error(
                                ErrorDetails(
                                    type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                    message = if (ex is ClientException) ex.errorBody?.code else ex.message
                                )
                            )
                        ) // to set state to error state
                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * Drops the list and status back to the defaults of ValleLiaData.
     */
    fun clearValleLia() {
        // A plain assignment, because the whole value is replaced whatever it held before.
        mutableValleLiaData.value = ValleLiaData()
    }

    /**
     * Deletes the member whose id is held in the form state and reports the outcome through
     * _addValleLiaState, like add and edit do.
     */
    fun deleteValleLia() {
        // Same mapping as in addValleLia, with the key "error_delete".
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            val isNetworkError = (exception as? CompositeException)?.exceptions?.any {
                it is NetWorkDisconnectedException
            } == true
            if (isNetworkError || exception is UnknownHostException) {
                with(_addValleLiaState) {
                    while (true) {
                        val oldValue = value
                        val newValue =
                            Pair(
                                State.Error(
                                    ErrorDetails(
                                        type = ErrorDetails.ErrorType.NO_INTERNET,
                                        message = exception.message
                                    )
                                ), null
                            )
                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
            } else {
                //other error than Network
                with(_addValleLiaState) {
                    while (true) {
                        val oldValue = value
                        val newValue =
                            Pair(
                                State.Error(
                                    ErrorDetails(
                                        type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                        message = "error_delete"
                                    )
                                ), null
                            )
                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
            }

        }
        viewModelScope().launch(DispatchersProvider.IO + coroutineExceptionHandler) {
            with(_addValleLiaState) {
                while (true) {
                    val oldValue = value
                    val newValue = Pair(State.Loading, null)
                    if (compareAndSet(oldValue, newValue)) {
                        break;
                    }
                }
            }

            // The id comes from the form, which setValleLiaState fills. With a null id no request
            // is sent, and the code still goes on to write the deleted success pair.
            _valleLiaScreenInfo.value.id?.let { id ->
                userInfoApiRepository.deleteValleLiaWithId(
                    SsoManager.userId, id
                )
            }

            // Reached only when the delete call, if one was made, returned without throwing. A
            // thrown exception goes to the handler and skips this write.
            with(_addValleLiaState) {
                while (true) {
                    val oldValue = value
                    val newValue = Pair(State.Success, "deleted")
                    if (compareAndSet(oldValue, newValue)) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sends the edited member to the repository under its own id and reports (Success, edited)
     * only when the call returns a non-null result.
     */
    @VisibleForTesting
    internal fun editValleLia(valleLia: ValleLia) {
        // Same mapping as in addValleLia, with the key "error_edit".
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            val isNetworkError = (exception as? CompositeException)?.exceptions?.any {
                it is NetWorkDisconnectedException
            } == true
            if (isNetworkError || exception is UnknownHostException) {
                with(_addValleLiaState) {
                    while (true) {
                        val oldValue: Pair<State, String?>? = value
                        val newValue =
                            Pair(
                                State.Error(
                                    ErrorDetails(
                                        type = ErrorDetails.ErrorType.NO_INTERNET,
                                        message = exception.message
                                    )
                                ), null
                            )
                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
            } else {
                //other error than Network
                with(_addValleLiaState) {
                    while (true) {
                        val oldValue: Pair<State, String?>? = value
                        val newValue =
                            Pair(
                                State.Error(
                                    ErrorDetails(
                                        type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                        message = "error_edit",
                                    )
                                ), null
                            )
                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
            }

        }
        viewModelScope().launch(DispatchersProvider.IO + coroutineExceptionHandler) {
            with(_addValleLiaState) {
                while (true) {
                    val oldValue: Pair<State, String?>? = value
                    val newValue = Pair(State.Loading, null)
                    if (compareAndSet(oldValue, newValue)) {
                        break;
                    }
                }
            }

            // With a null id no request is made and the state stays Loading; submitNewValleLia
            // only routes here with an id.
            val response = valleLia.id?.let { id ->
                userInfoApiRepository.editValleLia(
                    SsoManager.userId, id, valleLia
                )
            }
            response?.let {
                with(_addValleLiaState) {
                    while (true) {
                        val oldValue: Pair<State, String?>? = value
                        val newValue = Pair(State.Success, "edited")
                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
            }

        }
    }

    /**
     * Loads the member list for the user, passing the country list through to the repository, then
     * stores favoriteMembers and marks the data Success. A null favoriteMembers in the response
     * leaves the data untouched, including its current state.
     */
    fun fetchValleLiaList(countryList: List<CountryListingModel>) {
        // On failure the data keeps its list and gets a GENERIC_ERROR state with the localized
        // message, and the error is reported to analytics.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            with(mutableValleLiaData) {
                while (true) {
                    val oldValue: ValleLiaData = value
                    val newValue: ValleLiaData = oldValue.copy(
                        state = State.Error(
                            ErrorDetails(
                                type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                message = exception.localizedMessage
                            )
                        )
                    )
                    if (compareAndSet(oldValue, newValue)) {
                        break;
                    }
                }

            }
            // httpCode is filled only for a Retrofit HttpException, as its status code in text, so
            // 404 becomes "404". description and rasCode both carry the raw message.
            // thunderDescription uses toString, so a null message is sent as the text null.
            with(analyticsWrapper) {
                trackApiErrors(
                    description = exception.message,
                    rasCode = exception.message,
                    httpCode = if (exception is HttpException) exception.code()
                        .toString() else null,
                    thunderDescription = exception.message.toString(),
                    endPoint = "account-family-friends",
                    origin = "",
                    method = "fetchValleLiaList",
                    screen = "Family & Friends",
                    module = "Family & Friends|fetch"
                )
            }
        }
        viewModelScope.launch(DispatchersProvider.IO + coroutineExceptionHandler) {
            userInfoApiRepository.fetchFavMembers(SsoManager.userId, countryList)
                .favoriteMembers?.let { response ->
                    with(mutableValleLiaData) {
                        while (true) {
                            val oldValue: ValleLiaData = value
                            val newValue: ValleLiaData = oldValue.copy(
                                state = State.Success,
                                favoriteMembers = response
                            )
                            if (compareAndSet(oldValue, newValue)) {
                                break;
                            }
                        }
                    }
                    // Logs the list size after the state is set: three members send 3, and an
                    // empty list still logs 0.
                    analyticsWrapper.trackViewFNF(response.size)

                }

        }
    }

    /**
     * Turns the country name chosen in the form into the country code sent with the member. For
     * example, issuingCountry Chile matches an entry whose text is Chile(+56) through the
     * startsWith check and returns that entry's countryCode.
     */
    fun getCountryCode(issuingCountry: String?, countryList: List<ListView.Model>): String? {
        issuingCountry?.let {
            // Matches the whole display text, or the name before its "(+code)" suffix; the last
            // match wins. Null when issuingCountry is null, nothing matches, or the matched
            // entry's model is not a CountryListingModel.
            countryList.lastOrNull { item ->
                item.primaryText?.let { text ->
                    text == it || text.startsWith("$it(")
                } == true
            }?.let { countryCode ->
                return (countryCode.model as? CountryListingModel)?.countryCode
            }
        }

        // The return inside the lambda above is a non-local return from getCountryCode, so a
        // matching entry never falls through to here.
        return null
    }

    /**
     * Stores the date as dd/MM/yyyy, so 05031990 becomes 05/03/1990. Non-lenient parsing rejects
     * dates such as 31022020; in that case, and for text that already holds slashes, the raw input
     * is kept when isSet() holds, and an empty string is stored otherwise.
     */
    fun onDobChange(dob: String) {
        with(_valleLiaScreenInfo) {
            val oldValue = value
            val newValue = oldValue.copy(
                dateOfBirth = try {
                    SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).apply {
                        this.isLenient = false
                    }.parse(dob)?.let {
                        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(it)
                    }
                } catch (e: Exception) {
                    if (dob.isSet()) dob else ""
                }, dateOfBirthError =
                when {
                    dob.isNotEmpty() -> null
                    this.value.isSaveClicked && dob.isEmpty() -> R.string.error_personal_info_dob
                    else -> R.string.error_personal_info_dob
                }
            )
            // tryEmit on a MutableStateFlow always succeeds and sets the value. Unlike the network
            // paths, the field handlers read, copy and emit once, with no retry loop.
            tryEmit(newValue)
        }
    }

    /**
     * Checks run in this order: empty after save gives field_required; non-empty text failing
     * namesPattern gives error_name_malformed; empty while focused before save also gives
     * error_name_malformed; anything else clears the error. validateForm passes focused false
     * after setting isSaveClicked, so an empty name ends as field_required.
     */
    fun onFistNameChange(firstName: String, focused: Boolean) {
        with(_valleLiaScreenInfo) {
            val oldValue: ValleLiaScreenInfo = value
            val newValue: ValleLiaScreenInfo = oldValue.copy(
                firstName = firstName,
                firstNameError = when {
                    firstName.isEmpty() && this.value.isSaveClicked -> R.string.field_required
                    firstName.isNotEmpty() && !SolleBexViewModelV2.namesPattern.matcher(
                        firstName
                    ).matches() -> R.string.error_name_malformed
                    else -> {
                        when {
                            firstName.isEmpty() && focused -> R.string.error_name_malformed
                            else -> null
                        }
                    }
                }
            )
            tryEmit(newValue)
        }
    }

    /**
     * Only the gender changes; this handler sets no error field.
     */
    fun onGenderChange(gender: Gender) {
        with(_valleLiaScreenInfo) {
            val oldValue: ValleLiaScreenInfo = value
            val newValue: ValleLiaScreenInfo =
                oldValue.copy(
                    gender = gender
                )

            tryEmit(newValue)
        }
    }

    /**
     * Applies the same rules as onFistNameChange to lastName and lastNameError.
     */
    fun onLastNameChange(lastName: String, focused: Boolean) {
        with(_valleLiaScreenInfo) {
            val oldValue: ValleLiaScreenInfo = value
            val newValue: ValleLiaScreenInfo =
                oldValue.copy(
                    lastName = lastName,
                    lastNameError = when {
                        lastName.isEmpty() && this.value.isSaveClicked -> R.string.field_required
                        lastName.isNotEmpty() && !SolleBexViewModelV2.namesPattern.matcher(
                            lastName
                        ).matches() -> R.string.error_name_malformed
                        else -> {
                            when {
                                lastName.isEmpty() && focused -> R.string.error_name_malformed
                                else -> null
                            }
                        }
                    }
                )
            tryEmit(newValue)
        }
    }

    /**
     * Converts the expiry date the same way as onDobChange, from ddMMyyyy to dd/MM/yyyy. The
     * conversion runs before tryRun, so only the flow update happens inside it.
     */
    fun onPassportExpiryDateChange(expiryDate: String) {
        val expirationDate = try {
            SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).apply {
                this.isLenient = false
            }.parse(expiryDate)?.let {
                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(it)
            }
        } catch (e: Exception) {
            if (expiryDate.isSet()) expiryDate else ""
        }
        tryRun(
            block = {
                with(_valleLiaScreenInfo) {
                    while (true) {
                        val oldValue = value
                        val newValue = oldValue.copy(
                            expirationDate = expirationDate
                        )
                        if (compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                }
            }
        )
    }

    /**
     * Writes by direct assignment and stores an empty country as null. The error appears only for
     * an empty field while focused, so validateForm, which passes focused false, always clears
     * issuingCountryError.
     */
    fun onPassportIssuingCountryChange(issuingCountry: String, focused: Boolean) {
        with(_valleLiaScreenInfo) {
            value = value.copy(
                issuingCountry = if (issuingCountry.isNotEmpty())
                    issuingCountry else null,
                issuingCountryError = if (focused && issuingCountry.isEmpty())
                    R.string.error_enter_valid_country
                else null
            )
        }

    }

    /**
     * An empty number is stored as null. A non-empty number that fails passportNumberPattern gets
     * error_invalid_id_number, and so does an empty one while focused. validateForm passes focused
     * false, so an empty number passes validation.
     */
    fun onPassportNumberChange(passportNumber: String, focused: Boolean) {
        with(_valleLiaScreenInfo) {
            val oldValue: ValleLiaScreenInfo = value
            val newValue: ValleLiaScreenInfo =
                oldValue.copy(
                    docNo = if (passportNumber.isNotEmpty())
                        passportNumber else null,
                    docNoError = when {
                        passportNumber.isNotEmpty() && !SolleBexViewModelV2.passportNumberPattern.matcher(
                            passportNumber
                        ).matches() -> R.string.error_invalid_id_number
                        passportNumber.isNotEmpty() && !SolleBexViewModelV2.passportNumberPattern.matcher(
                            passportNumber
                        )
                            .matches() && this.value.isSaveClicked -> R.string.error_invalid_id_number
                        else -> {
                            when {
                                focused && passportNumber.isEmpty() -> R.string.error_invalid_id_number
                                else -> null
                            }
                        }
                    }
                )
            tryEmit(newValue)
        }

    }

    /**
     * Sets the operation result back to null, its starting value, so a later collector of the
     * StateFlow does not receive the old outcome again.
     */
    fun resetValleLiaState() {
        _addValleLiaState.value = null
    }

    /**
     * Marks the data Success and drops bigMemberSearchMessage while keeping favoriteMembers, so
     * the success_search message is not reported again.
     */
    fun resetToSuccess() {
        with(mutableValleLiaData) {
            while (true) {
                val oldValue: ValleLiaData = value
                val newValue: ValleLiaData = oldValue.copy(state = State.Success, bigMemberSearchMessage = null)
                if (compareAndSet(oldValue, newValue)) {
                    break;
                }
            }

        }

    }

    /**
     * Loads an existing member into the form. Dates are converted from ddMMyyyy to dd/MM/yyyy, and
     * a missing issuingCountry is looked up from countryCode through the repository. countryCode
     * gets a leading plus, so 56 becomes +56. isSaveClicked is reset so empty fields show no
     * required error yet, and form fields not named here keep their current values.
     */
    fun setValleLiaState(
        valleLiaScreenInfo: ValleLiaScreenInfo,
        countryList: List<CountryListingModel>
    ) {
        with(_valleLiaScreenInfo) {
            val oldValue = value
            val newValue = oldValue.copy(
                id = valleLiaScreenInfo.id,
                firstNameError = valleLiaScreenInfo.firstNameError,
                lastNameError = valleLiaScreenInfo.lastNameError,
                dateOfBirthError = valleLiaScreenInfo.dateOfBirthError,
                docNoError = valleLiaScreenInfo.docNoError,
                issuingCountryError = valleLiaScreenInfo.issuingCountryError,
                expirationDateError = valleLiaScreenInfo.expirationDateError,
                gender = valleLiaScreenInfo.gender,
                title = valleLiaScreenInfo.title,
                firstName = valleLiaScreenInfo.firstName,
                lastName = valleLiaScreenInfo.lastName,
                dateOfBirth = try {
                    // Unlike the field handlers, these parsers keep the default lenient mode. If
                    // parsing fails, the incoming text is stored unchanged.
                    SimpleDateFormat(
                        "ddMMyyyy",
                        Locale.ENGLISH
                    ).parse(valleLiaScreenInfo.dateOfBirth)?.let {
                        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(it)
                    }
                } catch (e: Exception) {
                    valleLiaScreenInfo.dateOfBirth
                },
                docNo = valleLiaScreenInfo.docNo,
                issuingCountry = valleLiaScreenInfo.issuingCountry
                    ?: userInfoApiRepository.getCountryName
                        (
                        valleLiaScreenInfo.countryCode, countryList
                    ),
                countryCode = "+" +
                        valleLiaScreenInfo.countryCode,
                expirationDate = try {
                    SimpleDateFormat(
                        "ddMMyyyy",
                        Locale.ENGLISH
                    ).parse(valleLiaScreenInfo.expirationDate)?.let {
                        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(it)
                    }
                } catch (e: Exception) {
                    valleLiaScreenInfo.expirationDate
                },
                nationality = valleLiaScreenInfo.nationality,
                loyaltyId = valleLiaScreenInfo.loyaltyId,
                navitaireCustomerNumber = valleLiaScreenInfo.navitaireCustomerNumber,
                count = valleLiaScreenInfo.count,
                isSaveClicked = false,
                username = valleLiaScreenInfo.username

            )
            tryEmit(newValue)
        }
    }

    /**
     * Validates the form first and does nothing when any field has an error. Otherwise it builds a
     * ValleLia from the form: dates go back from dd/MM/yyyy to ddMMyyyy, so 05/03/1990 becomes
     * 05031990; gender becomes its enum name in lower case; and the country name becomes a code
     * through getCountryCode.
     */
    @Throws(ParseException::class)
    fun submitNewValleLia(countryListState: List<ListView.Model>) {
        if (validateForm()) {
            with(_valleLiaScreenInfo) {
                // The member is built from the form flow's current value, which validateForm has
                // just rewritten. seq is one past the current list size, so 3 listed members give
                // seq 4, and it is null when no list is loaded.
                val memberToAdd = ValleLia(
                    id = value.id,
                    gender = value.gender.name.lowercase(),
                    firstName = value.firstName,
                    lastName = value.lastName,
                    dateOfBirth = value.dateOfBirth?.let {
                        // validateForm has already rejected an empty date of birth, so parse
                        // always gets text. Non-empty text that is not in dd/MM/yyyy form still
                        // passes validation and makes parse throw ParseException to the caller, as
                        // declared above.
                        SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.ENGLISH
                        ).parse(
                            it
                        )
                    }?.let {
                        SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(it)
                    },
                    docNo = value.docNo,
                    issuingCountry = getCountryCode(value.issuingCountry, countryListState),
                    expirationDate = value.expirationDate?.takeIf { it.isNotEmpty() }?.let {
                        // An empty or null expiry date is skipped by takeIf and sent as null.
                        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(
                            it
                        )
                    }?.let {
                        SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(it)
                    },
                    title = value.title,
                    seq = mutableValleLiaData.value.favoriteMembers?.size?.plus(1),
                    loyaltyId = value.loyaltyId,
                    navitaireCustomerNumber = value.navitaireCustomerNumber

                )
                // A null id means a new member to add, otherwise the existing one is edited, so
                // editValleLia always gets a non-null id from here.
                if (memberToAdd.id == null)
                    addValleLia(memberToAdd)
                else
                    editValleLia(memberToAdd)
            }
        }

    }

    /**
     * Sets isSaveClicked so the name handlers turn an empty value into field_required. Within this
     * class, only setValleLiaState clears it again.
     */
    @VisibleForTesting
    internal fun updateSaveClicked() {
        with(_valleLiaScreenInfo) {
            tryEmit(value.copy(isSaveClicked = true))
        }
    }

    /**
     * Replays every field handler over the current form and returns true only when none of the six
     * error fields is set afterwards.
     */
    @VisibleForTesting
    internal fun validateForm(): Boolean {

        var result = true

        with(_valleLiaScreenInfo) {
            // Takes a snapshot of the form before any handler runs. Each handler then reads and
            // writes the live flow, so their results build on one another, and the checks below
            // read this.value, the state after all of them.
            val value = value
            // Must come before the handlers, because onFistNameChange and onLastNameChange choose
            // field_required only when isSaveClicked is already true.
            updateSaveClicked()

            onFistNameChange(value.firstName ?: "", false)

            onLastNameChange(value.lastName ?: "", false)

            // A stored dd/MM/yyyy date fails the ddMMyyyy parse, so onDobChange keeps the text as
            // it is, and only its emptiness decides the error.
            onDobChange(value.dateOfBirth ?: "")
            onPassportNumberChange(value.docNo ?: "", false)
            onPassportIssuingCountryChange(value.issuingCountry ?: "", false)
            // This handler sets no expirationDateError, so the check below sees whatever error
            // setValleLiaState copied in.
            onPassportExpiryDateChange(value.expirationDate ?: "")

            // For example, a form with a malformed last name and an empty passport number ends
            // with lastNameError set and docNoError null, so the result is false.
            listOf(
                this.value.firstNameError,
                this.value.lastNameError,
                this.value.dateOfBirthError,
                this.value.docNoError,
                this.value.issuingCountryError,
                this.value.expirationDateError
            ).forEach { error ->
                if (error != null) {
                    result = false
                }
            }
        }

        return result
    }

    companion object {

    }
}
