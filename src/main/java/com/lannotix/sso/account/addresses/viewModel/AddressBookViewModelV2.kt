/*
 * Backs an address book screen and an address detail form with three state flows: the list of
 * shipping addresses, the form's field values and per-field error codes, and the result of the
 * last add, edit or delete request. The list is filled from the repository's cached account on
 * start and refreshed by fetchAddressList, which also writes the sorted list back to the
 * repository. Each field's on…Change method stores the typed value and picks an error code from
 * its length, emptiness, focus loss and whether save was clicked. validateForm marks save as
 * clicked, reruns every field check and passes only if no error remains; submitNewAddress then
 * builds a ShippingAddress and sends it to editAddress or addAddress depending on whether the form
 * holds an address id. Every network call runs on the IO dispatcher under a
 * CoroutineExceptionHandler that turns failures into an Error state.
 */
package com.lannotix.sso.account.addresses.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.viewModelScope
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.phoenix.components.ListView
import com.lannotix.sso.R
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.Address
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.ShippingAddressData
import com.lannotix.sso.account.models.State
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.model.ShippingAddress
import com.lannotix.sso.userInfo.model.ShippingScreenAddressInfo
import io.reactivex.exceptions.CompositeException
import io.quateza.kmp.core.models.ClientException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.annotations.VisibleForTesting
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class AddressBookViewModelV2(app: Application) : AndroidViewModel(app), KoinComponent {

    /**
     * Koin's inject returns a Lazy, so the repository is resolved at the first .value read, not
     * when the view model is built; it must be declared above the init block because initializers
     * and init run in declaration order.
     */
    private val userInfoRepositoryLazy = inject<UserInfoApiRepository>()

    /**
     * Holds the address list and its load state. It is written by the init collector, by
     * fetchAddressList and by clearAddress.
     */
    val _addressDataState = MutableStateFlow(ShippingAddressData())
    val addressDataState: StateFlow<ShippingAddressData> = _addressDataState

    /**
     * Form state for the detail screen: the field values, the addressId being edited (null for a
     * new address), one error code per field and the isSaveClicked flag the field checks read.
     */
    val _addressDetailScreenInfo = MutableStateFlow(ShippingScreenAddressInfo())
    val addressDetailScreenInfo = _addressDetailScreenInfo.asStateFlow()

    /**
     * Result of the latest add, edit or delete: null when nothing is pending or after
     * resetAddressState; otherwise a state paired with "added", "edited" or "deleted" on success
     * and null while loading or on error.
     */
    val _addAddressState = MutableStateFlow<Pair<State, String?>?>(null)
    val addAddressState: StateFlow<Pair<State, String?>?> = _addAddressState

    /**
     * Starts as soon as the view model is built, so the list shows the cached account's addresses
     * before any fetch.
     */
    init {
        viewModelScope().launch {
            accountState.collect {
                // A null account, or an account whose addresses are null, leaves the list state as
                // it was. Addresses are mapped in cached order, without the preferred-first sort
                // that fetchAddressList applies.
                it?.let { account ->
                    account.addresses?.let { addressList ->
                        _addressDataState.update { data ->
                            data.copy(
                                shippingAddress = addressList.map { address ->
                                    toShippingAddress(address)
                                }.toList(),
                                state = State.Success
                            )
                        }
                    }
                }
            }

        }
    }
    /**
     * Has no backing field, so reading it from init is valid even though it is declared below;
     * each read wraps the repository's cached LiveData in a new Flow.
     */
    val accountState: Flow<Account?>
        get() {
            return userInfoRepositoryLazy.value.immutableCachedLiveData.asFlow()
        }


    /**
     * Loads the user's addresses and publishes them preferred first. No Loading state is posted
     * before the request, so the list keeps its previous state until it succeeds or fails.
     */
    fun fetchAddressList() {
        // Any exception escaping the launched coroutine lands here and becomes a GENERIC_ERROR
        // carrying the exception's localized message; the existing address list in the state is
        // kept.
        val defaultScope = CoroutineExceptionHandler { _, e ->
            _addressDataState.update {
                it.copy(
                    state = State.Error(
                        ErrorDetails(
                            ErrorDetails.ErrorType.GENERIC_ERROR,
                            e.localizedMessage
                        )
                    )
                )
            }

        }
        viewModelScope.launch(DispatchersProvider.IO + defaultScope) {
            val repository = userInfoRepositoryLazy.value
            // Null entries from the response are dropped before sorting.
            val results = repository.fetchAddressList(SsoManager.userId).filterNotNull()
            // For a Boolean key, descending puts true first, and the sort is stable. Example:
            // [A(false), B(true), C(false)] becomes [B, A, C].
            val list = results.sortedByDescending {
                it.isPreferred
            }
            // Writes the sorted list to the repository before the local state is updated; if this
            // call throws, the handler posts an error and the list state is not changed.
            repository.updateShippingAddress(SsoManager.userId, list)
            _addressDataState.update {
                it.copy(
                    shippingAddress = list.toMutableList(),
                    state = State.Success
                )
            }
        }
    }

    /**
     * delete an address from list using address Id
     *
     */

    fun deleteAddress() {
        // Classification order matters: HTTP errors and ClientException are parsed for an API
        // error code, then network failures, then everything else. None of these errors carry the
        // API code into ErrorDetails, unlike those of addAddress and editAddress.
        val defaultScope = CoroutineExceptionHandler { _, e ->
            if (e is HttpException) {
                // The HTTP error body is read as a string and handed to the repository's parser; a
                // missing response or body passes null through.
                val apiError =
                    userInfoRepositoryLazy.value.getError(e.response()?.errorBody()?.string())
                // For the six known validation codes the server's message is shown, or an empty
                // string if the parsed message is null; any other code, or no parsed error, gives
                // the fixed "error_edit" text.
                val message = when (apiError?.code) {
                    "SHIPPING_ADDRESS_INVALID_AREA",
                    "SHIPPING_ADDRESS_INVALID_POSTAL_CODE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER",
                    "SHIPPING_ADDRESS_INVALID_PLACE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NAME",
                    "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL" -> {
                        apiError?.message ?: ""
                    }

                    else -> {
                        "error_edit"
                    }
                }
                _addAddressState.update {
                    Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.GENERIC_ERROR,
                                message
                            )
                        ), null
                    )
                }
            } else if (e is ClientException) {
                // Same mapping as the HTTP branch, but the error text comes from the exception's
                // errorString.
                val apiError = userInfoRepositoryLazy.value.getError(e.errorString)
                val message = when (apiError?.code) {
                    "SHIPPING_ADDRESS_INVALID_AREA",
                    "SHIPPING_ADDRESS_INVALID_POSTAL_CODE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER",
                    "SHIPPING_ADDRESS_INVALID_PLACE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NAME",
                    "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL" -> {
                        apiError?.message ?: ""
                    }

                    else -> {
                        "error_edit"
                    }
                }
                _addAddressState.update {
                    Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.GENERIC_ERROR,
                                message
                            )
                        ), null
                    )
                }
            } else if (e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException } || e is UnknownHostException) {
                _addAddressState.update {
                    Pair(State.Error(
                        ErrorDetails(
                            ErrorDetails.ErrorType.NO_INTERNET,
                            e.message
                        )
                    ), null)
                }
            } else {
                _addAddressState.update {
                    Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.GENERIC_ERROR,
                                "error_edit"
                            )
                        ), null
                    )
                }
            }
        }
        // The address to delete is the addressId in the form state, so setAddressState must have
        // loaded the address before this call.
        viewModelScope.launch(DispatchersProvider.IO + defaultScope) {
            _addAddressState.update { Pair(State.Loading, null) }
            _addressDetailScreenInfo.value.addressId?.let {
                userInfoRepositoryLazy.value.deleteShippingAddress(SsoManager.userId, it)
            }

            // Reached only if the delete call did not throw; the second element tells the observer
            // which action finished.
            _addAddressState.update { Pair(State.Success, "deleted") }
        }

    }

    /**
     * add new shipping address on backend and update the add address state
     *
     */
    @VisibleForTesting
    internal fun addAddress(address: ShippingAddress) {
        // Unlike deleteAddress and editAddress, the network check runs first here; the HTTP and
        // ClientException branches fall back to "error_add" and also pass the API error code as
        // ErrorDetails' fourth argument.
        val defaultScope = CoroutineExceptionHandler { _, t ->
            if (t is CompositeException && t.exceptions.any { it is NetWorkDisconnectedException } || t is UnknownHostException) {
                _addAddressState.update {
                    Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.NO_INTERNET,
                                t.message
                            )
                        ), null
                    )
                }
            } else if (t is HttpException) {
                // The error body string is parsed by the repository; a null response or body
                // yields a null string to parse.
                val apiError =
                    userInfoRepositoryLazy.value.getError(t.response()?.errorBody()?.string())

                // Known validation codes keep the server's message (empty if it is null) so it can
                // be shown next to the field; other codes get "error_add".
                val message = when (apiError?.code) {
                    "SHIPPING_ADDRESS_INVALID_AREA",
                    "SHIPPING_ADDRESS_INVALID_POSTAL_CODE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER",
                    "SHIPPING_ADDRESS_INVALID_PLACE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NAME",
                    "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL" -> {
                        apiError?.message ?: ""
                    }

                    else -> {
                        "error_add"
                    }
                }

                // Third argument is null; the fourth carries the raw API code, which is null when
                // the body could not be parsed.
                _addAddressState.update {
                    Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.GENERIC_ERROR,
                                message,
                                null,
                                apiError?.code
                            )
                        ), null
                    )
                }
            } else if (t is ClientException) {
                // Same mapping as the HTTP branch, reading the error text from errorString instead
                // of a response body.
                val apiError = userInfoRepositoryLazy.value.getError(t.errorString)
                val message = when (apiError?.code) {
                    "SHIPPING_ADDRESS_INVALID_AREA",
                    "SHIPPING_ADDRESS_INVALID_POSTAL_CODE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER",
                    "SHIPPING_ADDRESS_INVALID_PLACE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NAME",
                    "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL" -> {
                        apiError?.message ?: ""
                    }

                    else -> {
                        "error_add"
                    }
                }

                _addAddressState.update {
                    Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.GENERIC_ERROR,
                                message,
                                null,
                                apiError?.code
                            )
                        ), null
                    )
                }
            } else {
                // Any other failure, including a CompositeException without a network cause, gets
                // the generic add text.
                _addAddressState.update {
                    Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.GENERIC_ERROR,
                                "error_add"
                            )
                        ), null
                    )
                }
            }
        }
        // Posts Loading before the request so the screen can show progress; on success the
        // caller's ShippingAddress object is modified in place with the new id.
        viewModelScope.launch(DispatchersProvider.IO + defaultScope) {
            _addAddressState.update { Pair(State.Loading, null) }

            val response =
                userInfoRepositoryLazy.value.addAddress(SsoManager.userId, address)
            // The backend's id for the new record is stored on the passed address, so the same
            // object now counts as an existing address.
            address.id = response.addressId

            _addAddressState.update { Pair(State.Success, "added") }
        }
    }

    /**
     * update the shipping address on backend and update the add address state
     *
     */
    @VisibleForTesting
    internal fun editAddress(address: ShippingAddress) {
        // Same error mapping as deleteAddress, except the HTTP and ClientException branches also
        // pass the API error code as ErrorDetails' fourth argument.
        val defaultScope = CoroutineExceptionHandler { _, e ->
            if (e is HttpException) {
                val apiError =
                    userInfoRepositoryLazy.value.getError(e.response()?.errorBody()?.string())

                // Known validation codes keep the server message (empty if null); anything else
                // becomes "error_edit".
                val message = when (apiError?.code) {
                    "SHIPPING_ADDRESS_INVALID_AREA",
                    "SHIPPING_ADDRESS_INVALID_POSTAL_CODE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER",
                    "SHIPPING_ADDRESS_INVALID_PLACE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NAME",
                    "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL" -> {
                        apiError?.message ?: ""
                    }

                    else -> {
                        "error_edit"
                    }
                }

                _addAddressState.update {
                    Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.GENERIC_ERROR,
                                message,
                                null,
                                apiError?.code
                            )
                        ), null
                    )
                }
            } else if (e is ClientException) {
                // ClientException carries the error text directly, so no response body is read.
                val apiError =
                    userInfoRepositoryLazy.value.getError(e.errorString)

                val message = when (apiError?.code) {
                    "SHIPPING_ADDRESS_INVALID_AREA",
                    "SHIPPING_ADDRESS_INVALID_POSTAL_CODE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER",
                    "SHIPPING_ADDRESS_INVALID_PLACE",
                    "SHIPPING_ADDRESS_INVALID_CONTACT_NAME",
                    "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL" -> {
                        apiError?.message ?: ""
                    }

                    else -> {
                        "error_edit"
                    }
                }

                _addAddressState.update {
                    Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.GENERIC_ERROR,
                                message,
                                null,
                                apiError?.code
                            )
                        ), null
                    )
                }
            } else if (e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException } || e is UnknownHostException) {
                _addAddressState.update {
                    Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.NO_INTERNET,
                                e.message
                            )
                        ), null
                    )
                }
            } else {
                // Fallback for every other failure, with the fixed edit error text.
                _addAddressState.update {
                    Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.GENERIC_ERROR,
                                "error_edit"
                            )
                        ), null
                    )
                }
            }
        }
        // Posts Loading first; the edit request is sent only when the address has an id.
        viewModelScope.launch(DispatchersProvider.IO + defaultScope) {
            _addAddressState.update { Pair(State.Loading, null) }
            address.id?.let {
                val response =
                    userInfoRepositoryLazy.value.editShippingAddress(SsoManager.userId, it, address)
                // Replaces the address id with the one the backend returns for the edited record.
                address.id = response.shippingAddressId

                _addAddressState.update { Pair(State.Success, "edited") }
            }
        }

    }

    /**
     * Copies an account Address field by field into a ShippingAddress; no value is transformed.
     */
    fun toShippingAddress(
        address: Address
    ) = ShippingAddress(
        id = address.id,
        label = address.label,
        contactName = address.contactName,
        contactNumber = address.contactNumber,
        isPreferred = address.isPreferred,
        country = address.country,
        countryCode = address.countryCode,
        state = address.state,
        city = address.city,
        postalCode = address.postalCode,
        place = address.place
    )

    /**
     * Resets the list to a fresh default ShippingAddressData, dropping the addresses and their
     * load state.
     */
    fun clearAddress() {
        _addressDataState.value = ShippingAddressData()
    }

    /**
     * Clears the add/edit/delete result so an observer does not act on the same result twice.
     */
    fun resetAddressState() {
        _addAddressState.value = null
    }

    /**
     * Branches are tried in order and the first match wins. An empty line after save gives
     * field_required whatever the focus; a line over 255 characters gives -1; an empty line on
     * focus loss before save gives -1; all else clears the error. Example: 300 characters gives
     * -1, and an empty value typed before save without focus loss gives null.
     */
    fun onAddressLineChange(addressLine: String, isOnLostFocus: Boolean) {
        if (addressLine.isEmpty() && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    place = addressLine,
                    placeError = R.string.field_required
                )
            )
        } else if (addressLine.isNotEmpty() && addressLine.length > 255) {
            // Matches any length of 256 or more, whether or not save was clicked.
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    place = addressLine,
                    placeError = -1
                )
            )
        } else if (addressLine.length > 255 && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    place = addressLine,
                    placeError = -1
                )
            )
        } else if (isOnLostFocus && addressLine.isEmpty()) {
            // Only reached before save is clicked, since an empty value after save is caught by
            // the first branch.
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    place = addressLine,
                    placeError = -1
                )
            )
        } else {
            // Each emit copies the current form state, so only place and its error change and
            // every other field is kept.
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    place = addressLine,
                    placeError = null
                )
            )
        }

    }

    /**
     * Same rules as onAddressLineChange with a 255-character limit: field_required for empty after
     * save, -1 for too long or for empty on focus loss, otherwise null.
     */
    fun onCityChange(city: String, isOnLostFocus: Boolean) {
        if (city.isEmpty() && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    city = city,
                    cityError = R.string.field_required
                )
            )
        } else if (city.isNotEmpty() && city.length > 255) {
            // Example: a 256-character city gives -1 even before save.
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    city = city,
                    cityError = -1
                )
            )
        } else if (city.length > 255 && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    city = city,
                    cityError = -1
                )
            )
        } else if (isOnLostFocus && city.isEmpty()) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    city = city,
                    cityError = -1
                )
            )
        } else {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    city = city,
                    cityError = null
                )
            )
        }

    }

    /**
     * Same pattern with a 32-character limit: a 33-character name gives -1, an empty name after
     * save gives field_required, and an empty name on focus loss before save gives -1.
     */
    fun onContactNameChange(contactName: String, isOnLostFocus: Boolean) {
        if (contactName.isEmpty() && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    contactName = contactName,
                    contactNameError = R.string.field_required
                )
            )
        } else if (contactName.isNotEmpty() && contactName.length > 32) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    contactName = contactName,
                    contactNameError = -1
                )
            )
        } else if (contactName.length > 32 && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    contactName = contactName,
                    contactNameError = -1
                )
            )
        } else if (isOnLostFocus && contactName.isEmpty()) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    contactName = contactName,
                    contactNameError = -1
                )
            )
        } else {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    contactName = contactName,
                    contactNameError = null
                )
            )
        }
    }

    /**
     * Only emptiness is checked, never length or format. Empty after save gives field_required,
     * empty on focus loss before save gives error_enter_valid_number, anything else clears the
     * error.
     */
    fun onContactNumberChange(mobileNumber: String, isOnLostFocus: Boolean) {
        if (mobileNumber.isEmpty() && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    contactNumber = mobileNumber,
                    contactNumberError = R.string.field_required
                )
            )
        } else if (isOnLostFocus && mobileNumber.isEmpty()) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    contactNumber = mobileNumber,
                    contactNumberError = R.string.error_enter_valid_number
                )
            )
        } else {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(contactNumber = mobileNumber, contactNumberError = null)
            )
        }
    }

    /**
     * Only emptiness is checked: empty after save gives field_required, empty on focus loss before
     * save gives error_enter_valid_country, otherwise no error.
     */
    fun onCountryChange(country: String, isOnLostFocus: Boolean) {

        if (country.isEmpty() && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    country = country,
                    countryError = R.string.field_required
                )
            )
        } else if (isOnLostFocus && country.isEmpty()) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    country = country,
                    countryError = R.string.error_enter_valid_country
                )
            )
        } else {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    country = country,
                    countryError = null
                )
            )
        }
    }

    /**
     * Only sets the preferred flag; no validation applies to it.
     */
    fun onDefaultAddressChange(isChecked: Boolean) {
        _addressDetailScreenInfo.tryEmit(
            _addressDetailScreenInfo.value.copy(
                isPreferred = isChecked
            )
        )
    }

    /**
     * The check runs on the code with every "+" removed, so a bare "+" is judged on the empty
     * remainder; the stored value keeps the "+". No error is set before save is clicked.
     */
    fun onDialingCodeChange(dialingCode: String) {

        if (!dialingCode.replace("+", "").isSet() && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    countryCode = dialingCode,
                    countryCodeError = R.string.field_required
                )
            )
        } else {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    countryCode = dialingCode,
                    countryCodeError = null
                )
            )
        }
    }

    /**
     * Allowed length is 3 to 20 characters inclusive. Examples: "ab" and a 21-character label give
     * -1, "Home" gives null, and an empty label gives field_required after save or -1 on focus
     * loss before it.
     */
    fun onLabelChange(label: String, isOnLostFocus: Boolean) {
        val minLength = 3
        val maxLength = 20
        if (label.isEmpty() && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    label = label,
                    labelError = R.string.field_required
                )
            )
        } else if (label.isNotEmpty() && (label.length > maxLength || label.length < minLength)) {
            // Applies to any non-empty label outside the range, before or after save.
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    label = label,
                    labelError = -1
                )
            )
        } else if ((label.length > maxLength || label.length < minLength) && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(label = label, labelError = -1)
            )
        } else if (isOnLostFocus && label.isEmpty()) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(label = label, labelError = -1)
            )
        } else {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(label = label, labelError = null)
            )
        }

    }

    /**
     * True for any non-empty string; no digits or length are checked.
     */
    fun isValidMobile(mobileNumber: String): Boolean {
        return mobileNumber.isNotEmpty()
    }

    /**
     * Same pattern with a 10-character limit: "12345678901" (11 characters) gives -1, "12345"
     * gives null, and an empty code gives field_required after save or -1 on focus loss before it.
     */
    fun onPostCodeChange(postalCode: String, isOnLostFocus: Boolean) {
        if (postalCode.isEmpty() && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    postalCode = postalCode,
                    postalCodeError = R.string.field_required
                )
            )
        } else if (postalCode.isNotEmpty() && postalCode.length > 10) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    postalCode = postalCode,
                    postalCodeError = -1
                )
            )
        } else if (postalCode.length > 10 && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    postalCode = postalCode,
                    postalCodeError = -1
                )
            )
        } else if (isOnLostFocus && postalCode.isEmpty()) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    postalCode = postalCode,
                    postalCodeError = -1
                )
            )
        } else {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    postalCode = postalCode,
                    postalCodeError = null
                )
            )
        }

    }

    /**
     * Only a required check after save; there is no length limit and focus loss is not considered.
     */
    fun onStateChange(state: String) {
        if (state.isEmpty() && _addressDetailScreenInfo.value.isSaveClicked) {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    state = state,
                    stateError = R.string.field_required
                )
            )
        } else {
            _addressDetailScreenInfo.tryEmit(
                _addressDetailScreenInfo.value.copy(
                    state = state,
                    stateError = null
                )
            )
        }

    }

    /**
     * Once this is true, every empty field check reports field_required; setAddressState sets it
     * back to false.
     */
    fun updateSaveClicked() {
        _addressDetailScreenInfo.tryEmit(
            _addressDetailScreenInfo.value.copy(
                isSaveClicked = true
            )
        )
    }

    /**
     * Marks the field named by a server validation code with -2 and stores the server's message.
     * Note that the area code marks the city field. Any other code leaves the form unchanged.
     */
    fun checkIfApiError(apiError: String, apiErrorMessage: String) {

        when (apiError) {
            "SHIPPING_ADDRESS_INVALID_AREA" -> {
                _addressDetailScreenInfo.tryEmit(
                    _addressDetailScreenInfo.value.copy(
                        cityError = -2, apiErrorMessage = apiErrorMessage
                    )

                )
            }

            "SHIPPING_ADDRESS_INVALID_POSTAL_CODE" -> {
                _addressDetailScreenInfo.tryEmit(
                    _addressDetailScreenInfo.value.copy(
                        postalCodeError = -2, apiErrorMessage = apiErrorMessage
                    )
                )
            }

            "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER" -> {
                _addressDetailScreenInfo.tryEmit(
                    _addressDetailScreenInfo.value.copy(
                        contactNumberError = -2, apiErrorMessage = apiErrorMessage
                    )
                )
            }

            "SHIPPING_ADDRESS_INVALID_PLACE" -> {
                _addressDetailScreenInfo.tryEmit(
                    _addressDetailScreenInfo.value.copy(
                        placeError = -2, apiErrorMessage = apiErrorMessage
                    )
                )
            }

            "SHIPPING_ADDRESS_INVALID_CONTACT_NAME" -> {
                _addressDetailScreenInfo.tryEmit(
                    _addressDetailScreenInfo.value.copy(
                        contactNameError = -2, apiErrorMessage = apiErrorMessage
                    )
                )
            }

            "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL" -> {
                _addressDetailScreenInfo.tryEmit(
                    _addressDetailScreenInfo.value.copy(
                        labelError = -2, apiErrorMessage = apiErrorMessage
                    )
                )
            }
        }

    }

    /**
     * Loads an existing address into the form, replacing values and error codes and resetting
     * isSaveClicked to false. A "+" is put before the country code, so "60" becomes "+60".
     * apiErrorMessage is not in this copy, so it keeps its current value.
     */
    fun setAddressState(shippingScreenAddressInfo: ShippingScreenAddressInfo) {
        _addressDetailScreenInfo.tryEmit(
            _addressDetailScreenInfo.value.copy(
                addressId = shippingScreenAddressInfo.addressId,
                labelError = shippingScreenAddressInfo.labelError,
                contactNameError = shippingScreenAddressInfo.contactNameError,
                contactNumberError = shippingScreenAddressInfo.contactNumberError,
                countryError = shippingScreenAddressInfo.countryError,
                countryCodeError = shippingScreenAddressInfo.countryCodeError,
                stateError = shippingScreenAddressInfo.stateError,
                cityError = shippingScreenAddressInfo.cityError,
                postalCodeError = shippingScreenAddressInfo.postalCodeError,
                placeError = shippingScreenAddressInfo.placeError,
                label = shippingScreenAddressInfo.label,
                contactName = shippingScreenAddressInfo.contactName,
                contactNumber = shippingScreenAddressInfo.contactNumber,
                country = shippingScreenAddressInfo.country,
                countryCode = "+" + shippingScreenAddressInfo.countryCode,
                state = shippingScreenAddressInfo.state,
                city = shippingScreenAddressInfo.city,
                postalCode = shippingScreenAddressInfo.postalCode,
                place = shippingScreenAddressInfo.place,
                isPreferred = shippingScreenAddressInfo.isPreferred,
                isSaveClicked = false
            )
        )
    }

    /**
     * Prefers the first list entry whose country name equals the given name, ignoring case (the
     * entry's text is "Malaysia(+60)", so the text itself never equals it); otherwise finds the
     * last entry whose text contains it. A null name, no match, or a non-CountryListingModel entry
     * gives null. Only in that fallback can a short name match a longer one.
     */
    fun getCountryCode(issuingCountry: String?, countryList: List<ListView.Model>): String? {
        return issuingCountry?.let {
            ((countryList.firstOrNull { (it.model as? CountryListingModel)?.countryName?.equals(issuingCountry, ignoreCase = true) == true }
                ?: countryList.lastOrNull { it.primaryText?.contains(issuingCountry, ignoreCase = true) == true })?.model as? CountryListingModel)?.countryCode
        }
    }

    /**
     * updateSaveClicked must run before the field checks so that empty fields report
     * field_required instead of passing. Every field check sets its own error, so this also
     * replaces any -2 left by checkIfApiError.
     */
    fun validateForm(): Boolean {
        // Snapshot taken before the checks; the checks re-emit the same values, so only the error
        // codes change.
        val form = _addressDetailScreenInfo.value
        updateSaveClicked()
        // Null values are checked as empty strings, and focus loss is passed as false so only the
        // save-time rules and the length limits apply.
        onLabelChange(form.label ?: "", false)
        onContactNameChange(form.contactName ?: "", false)
        onDialingCodeChange(form.countryCode ?: "")
        onContactNumberChange(form.contactNumber ?: "", false)
        onCountryChange(form.country ?: "", false)
        onAddressLineChange(form.place ?: "", false)
        onPostCodeChange(form.postalCode ?: "", false)
        onCityChange(form.city ?: "", false)
        onStateChange(form.state ?: "")
        // Any non-null code, whether a string resource, -1 or -2, fails the form; true is returned
        // only if all nine are null.
        arrayOf(
            _addressDetailScreenInfo.value.labelError,
            _addressDetailScreenInfo.value.contactNameError,
            _addressDetailScreenInfo.value.countryCodeError,
            _addressDetailScreenInfo.value.contactNumberError,
            _addressDetailScreenInfo.value.countryError,
            _addressDetailScreenInfo.value.placeError,
            _addressDetailScreenInfo.value.postalCodeError,
            _addressDetailScreenInfo.value.cityError,
            _addressDetailScreenInfo.value.stateError
        ).toList().forEach { if (it != null) return false }

        return true
    }

    /**
     * Does nothing when validation fails, leaving the error codes for the screen to show.
     */
    fun submitNewAddress(countryListState: List<ListView.Model>) {
        if (validateForm()) {
            val address = ShippingAddress(
                id = _addressDetailScreenInfo.value.addressId,
                label = _addressDetailScreenInfo.value.label,
                contactName = _addressDetailScreenInfo.value.contactName,
                contactNumber = "%s%s".format(
                    _addressDetailScreenInfo.value.countryCode,
                    _addressDetailScreenInfo.value.contactNumber
                ),
                country = _addressDetailScreenInfo.value.country,
                countryCode = getCountryCode(_addressDetailScreenInfo.value.country, countryListState),
                place = _addressDetailScreenInfo.value.place,
                postalCode = _addressDetailScreenInfo.value.postalCode,
                city = _addressDetailScreenInfo.value.city,
                state = _addressDetailScreenInfo.value.state,
                isPreferred = _addressDetailScreenInfo.value.isPreferred
            )
            // check if existing or new address
            address.id?.let {
                // editAddress returns Unit, which is not null, so the elvis branch runs only when
                // the id is null, meaning a new address.
                editAddress(address)
            } ?: addAddress(address)

        }
    }

    companion object

}
