/*
 * Loads the signed-in user's ValleLia entries through UserInfoApiRepository and publishes them as
 * a Resource in valleLiaListMutableLiveData. It adds, edits and deletes entries from the form held
 * in formLiveData. After each server call it patches the local copy of the favoriteMembers list
 * rather than fetching it again. valleLiaListCount is set by fetchValleLiaList and read by
 * submitNewValleLia to number a new entry, so a fetch should come first. Each data change is
 * reported to analyticsWrapper. mediatorLiveData merges the cached account with the list.
 */
package com.lannotix.sso.account.valleLia

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.applicationContext
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.SsoStateHelper
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.userInfo.UserInfoApiRepository
import app.vallelia.ValleLiaViewModelObserver
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * The cached account LiveData defaults to the repository's own, so a caller can pass a different
 * source.
 */
class ValleLiaViewModel(
    application: Application,
    private val userInfoRepository: UserInfoApiRepository,
    private val analyticsWrapper: AnalyticsWrapper,
    immutableCachedLiveData: LiveData<Account?> = userInfoRepository.immutableCachedLiveData
) : AndroidViewModel(application), KoinComponent {

    /**
     * Every method writes list state here through postValue, which applies the value later on the
     * main thread; reads of .value in the coroutines see whatever has been applied so far.
     */
    val valleLiaListMutableLiveData: MutableLiveData<Resource<ValleLiaResponse>> =
        MutableLiveData()

    /**
     * Read-only view of the same LiveData for observers.
     */
    val valleLiaListLiveData: LiveData<Resource<ValleLiaResponse>>
        get() = valleLiaListMutableLiveData

    /**
     * Null when the last fetch returned no member list. Only fetchValleLiaList sets it.
     */
    var valleLiaListCount: Int? = 0

    /**
     * Holds the entry being entered or edited; delete, edit, submit and search all read it, and a
     * null value is treated as an empty ValleLiaForm.
     */
    val formLiveData: MutableLiveData<ValleLiaForm?> = MutableLiveData()
    /**
     * Fed by both sources registered in init.
     */
    val mediatorLiveData: MediatorLiveData<Resource<ValleLiaResponse>> = MediatorLiveData()

    /**
     * Refetches with the clicked view's context; a null view throws on v!!.
     */
    val onButtonRetryClick =
        View.OnClickListener { v: View? -> this.fetchValleLiaList(v!!.context) }

    /**
     * Each source gets its own ValleLiaViewModelObserver, built with this view model and an index:
     * DEFAULT_INDEX (0) for the cached account and 1 for the list.
     */
    init {
        mediatorLiveData.addSource(
            immutableCachedLiveData,
            ValleLiaViewModelObserver(
                this,
                Companion.DEFAULT_INDEX
            )::invoke
        )
        mediatorLiveData.addSource(
            valleLiaListMutableLiveData,
            ValleLiaViewModelObserver(
                this,
                1
            )::invoke
        )
    }

    fun fetchValleLiaList(context: Context) {
        // Loading is posted only while the mediator has no data, so a refetch keeps the current
        // list visible.
        if (mediatorLiveData.value?.data == null) {
            valleLiaListMutableLiveData.postValue(Resource.loading())
        }
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                val userId: String = SsoManager.getUserId()
                val response = userInfoRepository.fetchValleLiaList(userId, context)
                valleLiaListMutableLiveData.postValue(Resource.success(response))
                // A response with no member list gives null here, and that null is stored and sent
                // to analytics.
                val size: Int? = response.favoriteMembers?.size
                valleLiaListCount = size
                analyticsWrapper.trackViewFNF(valleLiaListCount)
            } catch (e: Throwable) {
                // Any failure in the id lookup or the request ends as a plain error resource.
                valleLiaListMutableLiveData.postValue(Resource.error())
            }
        }
    }

    fun deleteValleLia() {
        // Keeps the current data but marks it as loading before the connectivity check.
        valleLiaListMutableLiveData.postValue(valleLiaListMutableLiveData.value.toLoading())
        if (NetWorkManager.isDisconnected()) {
            valleLiaListMutableLiveData.postValue(valleLiaListMutableLiveData.value.toNetworkError())
            return
        }
        val value: ValleLiaForm = formLiveData.value ?: ValleLiaForm()
        // Errors thrown inside the launched coroutine end up here instead of in the try blocks the
        // other methods use, and become an error with message "error_delete".
        val handler: CoroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    exception.printStackTrace()
                    valleLiaListMutableLiveData.postValue(valleLiaListMutableLiveData.value.toError(message = "error_delete"))
                }
            }
        viewModelScope().launch(DispatchersProvider.IO + handler) {
            // A form without id sends an empty string as the id.
            userInfoRepository.deleteValleLiaWithId(SsoManager.getUserId(), value.id ?: "")
            val list: MutableList<ValleLia> =
                valleLiaListMutableLiveData.value?.data?.favoriteMembers?.toMutableList() ?: ArrayList()
            // Drops every local entry whose id equals the form's id, which mirrors the server
            // deletion without a refetch.
            list.removeAll { it?.id == value.id }
            // The shortened list is posted only if list data had been loaded; the tracked count is
            // the number of entries left, e.g. 4 entries before, 3 after.
            if (valleLiaListMutableLiveData.value?.data != null) {
                valleLiaListMutableLiveData.postValue(
                    valleLiaListMutableLiveData.value.toSuccess(
                        ValleLiaResponse(list),
                        "deleted"
                    )
                )
                analyticsWrapper.trackDeleteFNF(list.size)
            }
        }
    }

    fun editValleLia() {
        valleLiaListMutableLiveData.postValue(valleLiaListMutableLiveData.value.toLoading())
        if (NetWorkManager.isDisconnected()) {
            valleLiaListMutableLiveData.postValue(valleLiaListMutableLiveData.value.toNetworkError())
            return
        }
        val value: ValleLiaForm = formLiveData.value ?: ValleLiaForm()
        // A form without id ends the call here, after loading was posted, and no request is sent.
        val formId: String = value.id ?: return
        val handler: CoroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    valleLiaListMutableLiveData.postValue(
                        valleLiaListMutableLiveData.value.toError(
                            message = "error_edit"
                        )
                    )
                }
            }
        viewModelScope().launch(DispatchersProvider.IO + handler) {
            userInfoRepository.editValleLia(SsoManager.getUserId(), formId, value.toValleLia())
            // Re-posts the form so observers see the values that were saved.
            formLiveData.postValue(value)
            val addedOrEditedFavMembers = value.toValleLia()
            val list: MutableList<ValleLia> =
                valleLiaListMutableLiveData.value?.data?.favoriteMembers?.toMutableList() ?: ArrayList()
            // Locates the edited entry by id; if it is not found, the list is posted unchanged.
            val indexOfFirst = list.indexOfFirst { it?.id == addedOrEditedFavMembers.id
            }
            if (indexOfFirst != -1) {
                list[indexOfFirst] = addedOrEditedFavMembers
            }
            if (valleLiaListMutableLiveData.value?.data != null) {
                valleLiaListMutableLiveData.postValue(
                    valleLiaListMutableLiveData.value.toSuccess(
                        ValleLiaResponse(list),
                        "edited"
                    ).apply { pos = -1 }
                )
            }
            // Yields indexOfFirst when the current value has a member list, and null otherwise.
            val valIndexOf = valleLiaListMutableLiveData.value?.data?.favoriteMembers?.let {
                indexOfFirst
            }
            // Sends a one-based position as text: index 2 gives "3", a missing entry (-1) gives
            // "0", and a null index gives "null".
            analyticsWrapper.trackEditFNF((valIndexOf?.plus(1)).toString())
        }
    }

    /**
     * Re-posts the loaded list with an empty message and clears the form's email error, but only
     * when the list status is SUCCESS.
     */
    fun resetToSuccess() {
        if (valleLiaListMutableLiveData.value?.status == Resource.Status.SUCCESS) {
            valleLiaListMutableLiveData.value?.data?.let { success ->
                valleLiaListMutableLiveData.postValue(
                    valleLiaListMutableLiveData.value.toSuccess(
                        success,
                        ""
                    )
                )
                formLiveData.postValue(formLiveData.value?.copy(emailApiError = null))
            }
        }
    }

    fun bigMemberSearch(username: String, firstname: String, lastName: String) {
        viewModelScope().launch(DispatchersProvider.IO) {
            // The form is captured before the request, so the results are copied onto this
            // snapshot; a null form posts null in both branches.
            val value: ValleLiaForm? = formLiveData.value
            try {
                // The safe call means that with no list value yet, null is posted instead of a
                // loading resource.
                valleLiaListMutableLiveData.postValue(valleLiaListMutableLiveData.value?.toLoading())
                val response = userInfoRepository.getBigMemberSearch(username, firstname, lastName)
                // The loyalty id and customer number from the search are written into the form for
                // a later submit.
                val loyalityNumber: String? = response.loyaltyId
                val navitaireCustomerId: String? = response.navitaireCustomerNumber
                formLiveData.postValue(
                    value?.copy(
                        loyaltyId = loyalityNumber,
                        navitaireCustomerNumber = navitaireCustomerId
                    )
                )
                valleLiaListMutableLiveData.postValue(
                    valleLiaListMutableLiveData.value?.toSuccess(
                        message = "suceuss_search"
                    )
                )
            } catch (e: Throwable) {
                valleLiaListMutableLiveData.postValue(valleLiaListMutableLiveData.value?.toError(message = "error_search"))
                // The exception's message is stored on the form as its email error, which
                // resetToSuccess clears again.
                formLiveData.postValue(value?.copy(emailApiError = e.message))
            }
        }
    }

    /** Looks the form's email up among the BIG members, with the form's names. */
    fun searchUsingEmail() {
        val form: ValleLiaForm = formLiveData.value ?: ValleLiaForm()
        // Missing form fields are sent as empty strings.
        bigMemberSearch(form.email.orEmpty(), form.firstName.orEmpty(), form.lastName.orEmpty())
    }

    fun submitNewValleLia() {
        if (NetWorkManager.isDisconnected()) {
            valleLiaListMutableLiveData.postValue(valleLiaListMutableLiveData.value.toNetworkError())
            return
        }
        val form: ValleLiaForm = formLiveData.value ?: ValleLiaForm()
        // Maps the failure to a string resource through SsoStateHelper.convertToCause; if that
        // lookup or getString throws, a plain error is posted instead.
        val nonCancellation: CoroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    try {
                        val appCtx: Context = applicationContext.applicationContext
                        valleLiaListMutableLiveData.postValue(
                            Resource.error(
                                message = appCtx.getString(
                                    SsoStateHelper.convertToCause(exception).errorCause
                                )
                            )
                        )
                    } catch (e: Exception) {
                        valleLiaListMutableLiveData.postValue(Resource.error())
                    }
                }
            }
        viewModelScope().launch(DispatchersProvider.IO + nonCancellation) {
            valleLiaListMutableLiveData.postValue(valleLiaListMutableLiveData.value.toLoading())
            // Numbers the new entry one past the last fetched count, e.g. 3 gives 4. A null count
            // leaves seq null. This sets seq on the same object formLiveData holds, when it held
            // one.
            form.seq = valleLiaListCount?.plus(1)
            val response = userInfoRepository.addValleLia(SsoManager.getUserId(), form.toValleLia())

            // Stores the server-assigned id on the form, so a later edit or delete targets the new
            // entry.
            formLiveData.postValue(form.copy(id = response.id))
            val valleLia = form.copy(id = response.id).toValleLia()
            val result: MutableList<ValleLia> =
                valleLiaListMutableLiveData.value?.data?.favoriteMembers?.toMutableList() ?: ArrayList()

            // An entry with the same id is replaced in place. Otherwise the new entry is appended
            // and seq ends as its index, e.g. 3 entries give index 3.
            val indexOfFirst = result.indexOfFirst { it?.id == valleLia.id }
            // Stays -1 when an existing entry was replaced instead of appended
            var seq = -1
            if (indexOfFirst != -1) {
                result[indexOfFirst] = valleLia
            } else {
                seq = result.size
                result.add(seq, valleLia)
                seq = result.size - 1
            }
            if (valleLiaListMutableLiveData.value?.data != null) {
                valleLiaListMutableLiveData.postValue(
                    valleLiaListMutableLiveData.value.toSuccess(
                        ValleLiaResponse(result),
                        "added"
                    ).apply { pos = seq }
                )
            }
            // Tracks the list size built locally, even when no list data existed and nothing was
            // posted.
            analyticsWrapper.trackAddFNF(result.size)
        }
    }

    companion object {
        /**
         * Index given to the observer of the cached account source.
         */
        const val DEFAULT_INDEX = 0
    }
}
