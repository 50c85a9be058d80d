/*
 * Keeps the user's shipping address list in a Resource-wrapped LiveData and runs the fetch, add,
 * edit and delete calls through UserInfoApiRepository on the IO dispatcher. Form input comes from
 * formLiveData and is turned into a ShippingAddress. After a successful call, the id the server
 * returns is written onto the address, the local list is patched in place, and it is published
 * again with a tag ("added", "edited" or "deleted") and, for add and edit, a position. Each
 * mutating call checks the network first. Failures become error Resources whose message is a fixed
 * key or a server message parsed from the error body with Moshi.
 */
package com.lannotix.sso.account.addresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.remote.SSOErrorResponse
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.model.ShippingAddress
import com.squareup.moshi.Moshi
import io.quateza.kmp.core.models.ClientException
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import retrofit2.HttpException

/**
 * The list LiveData and the cached account LiveData can be passed in. By default the cached
 * account source is the repository's immutableCachedLiveData.
 */
class AddressBookViewModel(
    addressListMutableLiveData: MutableLiveData<Resource<MutableList<ShippingAddress>>> = MutableLiveData(),
    private val userInfoRepository: UserInfoApiRepository,
    private val moshi: Moshi,
    immutableCachedLiveData: LiveData<Account?> = userInfoRepository.immutableCachedLiveData
) : ViewModel(), KoinComponent {

    /**
     * The only writable handle to the list. It is exposed read-only through addressListLiveData,
     * so only this class publishes list states.
     */
    private val addressList = addressListMutableLiveData
    /**
     * Read by submit, edit and delete. After a failed add or edit, a copy carrying the server
     * error code is posted back into it.
     */
    val formLiveData = MutableLiveData<AddressForm>()
    /**
     * MediatorLiveData only observes its sources while it has an active observer, so both sources
     * below are attached only while something observes this.
     */
    val mediatorLiveData: MediatorLiveData<Resource<List<ShippingAddress>>> = MediatorLiveData()
    val addressListLiveData: LiveData<Resource<MutableList<ShippingAddress>>>
        get() = addressList

    init {
        // Data from Cache LiveData
        mediatorLiveData.addSource(immutableCachedLiveData) {
            immutableCachedLiveData.value?.addresses?.let { }
        }
        // Data from Network LiveData
        mediatorLiveData.addSource(addressList) { result ->
            if (result.status == Resource.Status.SUCCESS) {
                result.data?.toMutableList()?.let { }
            }
        }
    }

    /**
     * Returns null for a null body or when Moshi throws an IOException such as malformed JSON. Any
     * other exception escapes to the caller's catch block, and from there to the coroutine's
     * CoroutineExceptionHandler.
     */
    private fun getError(json: String?): SSOErrorResponse? {
        val parser = moshi.adapter(SSOErrorResponse::class.java)
        return try {
            json?.let { parser.fromJson(it) }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Mutates the current list in place and sets it, on the main thread only, clearing any other preferred flag first so
     * at most one address stays preferred. Returns -1 when an address with the same id was
     * replaced, 0 for a new preferred address, otherwise the last index. For example, adding a
     * non-preferred address to three entries returns 3.
     */
    private fun insertNewAddressToList(address: ShippingAddress): Int {
        val value = addressList.value
        var addNew = -1
        // With no current data a new empty list is used. Otherwise the list held by the current
        // Resource is changed directly, so observers holding it see the change before the new
        // value is set.
        val list = value?.data ?: mutableListOf()
        if (address.isPreferred) {
            list.firstOrNull { it.isPreferred }?.let {
                it.isPreferred = false
            }
        }
        val matchIndex = list.indexOfFirst { it.id == address.id }
        if (matchIndex != -1) {
            list[matchIndex] = address
        } else if (address.isPreferred) {
            list.add(address)
            addNew = 0
        } else {
            list.add(list.size, address)
            addNew = list.size - 1
        }
        addressList.value = Resource.success(list)
        return addNew
    }

    /**
     * Returns 0 when the edited address is preferred and -1 otherwise, whether or not a matching
     * id is found. For example, editing a non-preferred address gives -1. The list is changed in
     * place and nothing is published here, so the caller must post the result.
     */
    private fun updateAddressInLocalList(address: ShippingAddress): Int {
        var editIndex = -1
        val resource: Resource<MutableList<ShippingAddress>>? = addressList.value
        if (resource != null) {
            val data = resource.data
            if (data != null) {
                if (address.isPreferred) {
                    data.firstOrNull { it.isPreferred }?.let {
                        it.isPreferred = false
                    }
                    editIndex = 0
                }
                // Find the index of the item with the same ID as the address parameter
                val index = data.indexOfFirst { it.id == address.id }

                // If the item is found, replace it with the new address
                if (index != -1) {
                    data[index] = address
                }
            }
        }

        return editIndex
    }

    fun resetToSuccess() {
        // A null value also counts as not SUCCESS. The current data, or an empty list, is
        // republished as success, so a loading, error or network-error state goes back to showing
        // the list.
        if (addressList.value?.status != Resource.Status.SUCCESS) {
            val previousValue = addressList.value
            addressList.postValue(
                addressList.value.toSuccess(
                    previousValue?.data ?: mutableListOf()
                )
            )
        }
    }

    fun fetchAddressList() {
        // The fetched list has its nulls removed and is stored through updateShippingAddress
        // before it is posted. Any Throwable posts Resource.error() with no arguments in place of
        // the list.
        viewModelScope().launch(DispatchersProvider.io) {
            try {
                val userInfo = userInfoRepository.fetchAddressList(SsoManager.userId).filterNotNull()
                userInfoRepository.updateShippingAddress(SsoManager.userId, userInfo)
                userInfo?.toMutableList()?.let {
                    addressList.postValue(Resource.success(it))
                }
            } catch (e: Throwable) {
                addressList.postValue(Resource.error())
            }

        }
    }

    /**
     * Steps run in order: network check, form conversion, loading post, addAddress, id assignment,
     * insertion on the main thread, success post. A null form or a failed conversion does nothing.
     */
    fun submitNewAddress() {
        if (NetWorkManager.isDisconnected()) {
            this.addressList.postValue(addressList.value.toNetworkError())
            return
        }

        val address: ShippingAddress? = formLiveData.value?.toShippingAddress()
        address?.let {
            // The handler posts "error_add" for anything that escapes the try block, for example
            // an exception thrown by getError inside the catch.
            viewModelScope().launch(
                DispatchersProvider.io + CoroutineExceptionHandler { _, _ ->
                    this@AddressBookViewModel.addressList.postValue(
                        addressList.value.toError(
                            message = "error_add"
                        )
                    )
                }
            ) {
                this@AddressBookViewModel.addressList.postValue(
                    addressList.value.toLoading()
                )
                try {
                    val userId = SsoManager.userId
                    val addNewAddress =
                        userInfoRepository.addAddress(userId, shippingAddress = it)
                    // The server-assigned id is set before insertion, so the id match in
                    // insertNewAddressToList and later edits and deletes all use the server id.
                    address.id = addNewAddress.addressId

                    // insertNewAddressToList sets the value directly, which LiveData allows only
                    // on the main thread. That is why the call switches context here.
                    val insertIndex = withContext(Dispatchers.Main) {
                        insertNewAddressToList(address)
                    }
                    // This reads the value that was just set on the main thread and posts it again
                    // with the "added" tag and the insertion index. For example, a non-preferred
                    // address added to three entries gets pos 3.
                    addressList.value?.data?.let { list ->
                        addressList.postValue(
                            addressList.value.toSuccess(
                                list,
                                "added"
                            ).apply { pos = insertIndex }
                        )

                    }
                } catch (e: Throwable) {
                    // For HttpException this is the error body string from Retrofit; for
                    // ClientException it is errorString. Any other exception gives null, which
                    // getError turns into null and the message below into "error_add".
                    val errorResponse = when (e) {
                        is HttpException -> {
                            e.response()?.errorBody()?.string()
                        }

                        is ClientException -> {
                            e.errorString
                        }

                        else -> null
                    }
                    val error = getError(errorResponse)

                    // The max-count code maps to its own key, and the validation codes use the
                    // server message or an empty string. For example,
                    // SHIPPING_ADDRESS_INVALID_POSTAL_CODE with no message gives "".
                    val message = when (error?.code) {
                        "SHIPPING_ADDRESS_MAX_ALLOWED" -> "error_too_many_addresses"
                        "SHIPPING_ADDRESS_INVALID_AREA",
                        "SHIPPING_ADDRESS_INVALID_POSTAL_CODE",
                        "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER",
                        "SHIPPING_ADDRESS_INVALID_PLACE",
                        "SHIPPING_ADDRESS_INVALID_CONTACT_NAME",
                        "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL" -> error?.message
                            ?: ""

                        else -> {
                            "error_add"
                        }
                    }
                    // apiError becomes the parsed server code, or null when the body could not be
                    // parsed.
                    formLiveData.postValue(formLiveData.value?.copy(apiError = error?.code))
                    this@AddressBookViewModel.addressList.postValue(
                        addressList.value.toError(message = message)
                    )

                }
            }
        }

    }

    /**
     * Loading is posted before the network check, so when disconnected a loading post and a
     * network-error post are both queued.
     */
    fun editAddress() {
        this@AddressBookViewModel.addressList.postValue(
            addressList.value.toLoading()
        )
        val address: ShippingAddress? = formLiveData.value?.toShippingAddress()
        if (NetWorkManager.isDisconnected()) {
            this.addressList.postValue(addressList.value.toNetworkError())
            return
        }

        // With no form, no converted address or no addressId, "error_edit" is posted and no
        // request is made.
        if (address == null || formLiveData.value?.addressId == null) {
            this.addressList.postValue(addressList.value.toError(message = "error_edit"))
            return
        }
        if (address != null) {
            val addressId = formLiveData.value?.addressId
            if (addressId != null) {
                viewModelScope().launch(
                    DispatchersProvider.io +
                            CoroutineExceptionHandler { _, _ ->
                                this@AddressBookViewModel.addressList.postValue(
                                    addressList.value.toError(
                                        message = "error_edit"
                                    )
                                )
                            }
                ) {
                    try {
                        val userId = SsoManager.userId
                        val editAddress =
                            userInfoRepository.editShippingAddress(
                                ssoUserId = userId,
                                shippingAddressId = addressId,
                                shippingAddress = address
                            )

                        // The id is replaced with the shippingAddressId the server returns before
                        // the local entry is looked up by that id.
                        address.id = editAddress.shippingAddressId
                        // This runs on the IO thread and changes the list without setting it. The
                        // postValue below is what publishes the change.
                        val insertIndex = updateAddressInLocalList(address)
                        addressList.value?.data?.let {
                            addressList.postValue(
                                addressList.value.toSuccess(
                                    it,
                                    "edited"
                                ).apply { pos = insertIndex }
                            )
                        }
                    } catch (e: Throwable) {
                        val errorResponse = when (e) {
                            is HttpException -> {
                                e.response()?.errorBody()?.string()
                            }

                            is ClientException -> {
                                e.errorString
                            }

                            else -> null
                        }

                        val error = getError(errorResponse)

                        // There is no max-count case here, so SHIPPING_ADDRESS_MAX_ALLOWED falls
                        // through to "error_edit".
                        val message = when (error?.code) {
                            "SHIPPING_ADDRESS_INVALID_AREA",
                            "SHIPPING_ADDRESS_INVALID_POSTAL_CODE",
                            "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER",
                            "SHIPPING_ADDRESS_INVALID_PLACE",
                            "SHIPPING_ADDRESS_INVALID_CONTACT_NAME",
                            "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL" -> error?.message
                                ?: ""

                            else -> {
                                "error_edit"
                            }
                        }
                        formLiveData.postValue(
                            formLiveData.value?.copy(
                                apiError = error?.code
                            )
                        )
                        this@AddressBookViewModel.addressList.postValue(
                            addressList.value.toError(message = message)
                        )

                    }

                }
            }
        }
    }

    /**
     * Loading is posted first. A null form or a null addressId returns without posting anything
     * further.
     */
    fun deleteShippingAddress() {
        this@AddressBookViewModel.addressList.postValue(
            addressList.value.toLoading()
        )
        if (NetWorkManager.isDisconnected()) {
            this.addressList.postValue(addressList.value.toNetworkError())
            return
        }

        formLiveData.value?.let {
            val addressId = it.addressId
            if (addressId != null) {
                // There is no try block, so a failing deleteShippingAddress goes straight to this
                // handler. The stack trace is printed, "error_delete" is posted and the local list
                // is left unchanged.
                viewModelScope().launch(
                    DispatchersProvider.io +
                            CoroutineExceptionHandler { _, exception ->
                                exception.printStackTrace()
                                this@AddressBookViewModel.addressList.postValue(
                                    addressList.value.toError(
                                        message = "error_delete"
                                    )
                                )
                            }
                ) {
                    val userId = SsoManager.userId
                    userInfoRepository.deleteShippingAddress(userId, addressId)
                    // Every entry with the deleted id is removed from the current list in place,
                    // and the list is then posted with the "deleted" tag.
                    addressList.value?.data?.let {
                        it.removeAll { model ->
                            model.id == addressId
                        }
                    }
                    addressList.value?.data?.let { list ->
                        addressList.postValue(
                            addressList.value.toSuccess(list, "deleted")
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
