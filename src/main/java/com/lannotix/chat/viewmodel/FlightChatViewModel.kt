/*
 * Requests a chat channel for a booking and flight number and publishes the request state through
 * one LiveData. getChannelId starts an IO coroutine that posts loading, then success with the
 * repository result. A thrown error is logged and turned into an error resource carrying a short
 * code. getFlightLiveData hands observers that same LiveData, typed read-only.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.model.FlightChannelResponse
import com.lannotix.chat.model.FlightDetailsModel
import com.lannotix.chat.repository.FlightRepository
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

class FlightChatViewModel(
        private val flightRepository: FlightRepository,
        private val flightMutableLiveData: MutableLiveData<Resource<FlightChannelResponse>> = MutableLiveData()
) : ViewModel() {

    fun getChannelId(bookingNo: String, flightNo:String) {
        val flightDetailsModel=   FlightDetailsModel(bookingNo,flightNo)


        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            // HTTP 500 and 404 each get their own code; any other status, or any throwable that is
            // not an HttpException, maps to OTHERS.
            val errorType = if (throwable is HttpException) {
                when (throwable.code()) {
                    500 -> "HTTP_INTERNAL_ERROR"
                    404 -> "HTTP_NOT_FOUND"
                    else -> "OTHERS"
                }
            } else "OTHERS"
            flightMutableLiveData.postValue(Resource.error(message = errorType))
        }) {
            // postValue is used because this block runs on the IO dispatcher rather than the main
            // thread.
            flightMutableLiveData.postValue(Resource.loading())
            val channelData = flightRepository.getChannel(flightDetailsModel)
            flightMutableLiveData.postValue(Resource.success(channelData))
        }
    }

    fun getFlightLiveData(): LiveData<Resource<FlightChannelResponse>> = this.flightMutableLiveData
}
