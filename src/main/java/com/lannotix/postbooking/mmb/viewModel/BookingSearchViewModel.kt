/*
 * Runs flight and hotel booking lookups on the IO dispatcher and reports each through its own
 * LiveData as loading, then success or error. Each request method posts loading first, then
 * launches a coroutine in the view model's scope. On success it posts one field of the response. A
 * thrown exception goes to the attached handler, which logs it to Crashlytics, posts an error
 * carrying the exception message and pushes an analytics error event naming the endpoint. The two
 * flows share only the lazily injected analytics wrapper.
 */
package com.lannotix.postbooking.mmb.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import com.lannotix.postbooking.mmb.data.bookingFlightSearch.model.MmbFlightSearchAPIRequest
import com.lannotix.postbooking.mmb.data.bookingFlightSearch.repository.MmbFlightSearchRepository
import com.lannotix.postbooking.mmb.data.bookingHotelSearch.model.MmbHotelSearchAPIRequest
import com.lannotix.postbooking.mmb.data.bookingHotelSearch.repository.MmbHotelSearchRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlin.Lazy

class BookingSearchViewModel(private val mmbFlightSearchRepository: MmbFlightSearchRepository,private val mmbHotelSearchRepository : MmbHotelSearchRepository) :
    ViewModel() {
    /**
     * Resolved from Koin on first access, which happens only inside an error handler.
     */
    private val analyticsWrapper : Lazy<AnalyticsWrapper> = KoinJavaComponent.inject(AnalyticsWrapper::class.java)
    val mmbFlightLiveData = MutableLiveData<Resource<String>>()
    val mmbHotelLiveData = MutableLiveData<Resource<String>>()

    fun requestFlightSearch(mmbFlightSearchAPIRequest: MmbFlightSearchAPIRequest){
        // With postValue, if the result is posted before the main thread delivers this, observers
        // may see only the later value.
        mmbFlightLiveData.postValue(Resource.loading())
        // The handler is combined with the IO dispatcher, so the repository call runs off the main
        // thread and its exceptions reach this handler.
        viewModelScope().launch(CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            mmbFlightLiveData.postValue(Resource.error(exception.message))
            val map = CleverTapHolderHelper.getAPIErrorMap(
                exception,
               ConstantHolder.getMmbFlightSearchURL()+"um/v2/bookings/validate-and-link",
                "MMB Search ",
                true
            )
            analyticsWrapper.value.pushEvent(
                "aa_all_app_errors", map
            )
        } + DispatchersProvider.IO) {
            val search = mmbFlightSearchRepository.getFlightBooking(mmbFlightSearchAPIRequest)
            // The safe call means a null response still posts success, with a null status.
            mmbFlightLiveData.postValue(Resource.success(search?.respStatus))
        }
    }
    fun requestHotelSearch(mmbHotelSearchAPIRequest: MmbHotelSearchAPIRequest){
        mmbHotelLiveData.postValue(Resource.loading())
        viewModelScope().launch(CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            mmbHotelLiveData.postValue(Resource.error(exception.message))
            // The URL repeats MmbHotelSearchAPIService's path without its leading slash; it only
            // labels the error event.
            val map = CleverTapHolderHelper.getAPIErrorMap(
                exception,
                ConstantHolder.getMmbHotelSearchURL()+"gateway/api/anonymous/user/order",
                "MMB Search ",
                true
            )
            analyticsWrapper.value.pushEvent(
                "aa_all_app_errors", map
            )
        } + DispatchersProvider.IO) {
            val search = mmbHotelSearchRepository.getHotelBooking(mmbHotelSearchAPIRequest)
            // Only the order key is posted; the other OrdersItem fields are not kept here.
            mmbHotelLiveData.postValue(Resource.success(search.orderKey))
        }
    }
}
