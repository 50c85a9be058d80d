/*
 * Loads vouchers from the flight repository and exposes them as a Resource stream of loading,
 * success or error values. getVouchers runs the fetch on the IO dispatcher, so it must post to the
 * LiveData rather than set it. Every failure in the fetch, including sorting, is logged and posted
 * as an error. getVoucherExpiryDate formats a single expiration string for display, separately
 * from the list logic.
 */
package com.lannotix.gift.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.model.VoucherData
import com.lannotix.chat.model.VoucherModel
import com.lannotix.chat.repository.FlightRepository
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class VoucherViewModel internal constructor(private val flightRepository: FlightRepository):ViewModel() {

    private val voucherLiveData:MutableLiveData<Resource<List<VoucherData>>>

    init {
        voucherLiveData = MutableLiveData()
    }

    fun getVoucherLiveData(): LiveData<Resource<List<VoucherData>>> = voucherLiveData

    /**
     * Returns null when the input fails isSet or when Joda rejects it; otherwise it yields the
     * local date as day, abbreviated month name and four-digit year.
     */
    fun getVoucherExpiryDate(dateTime:String?):String?{
        if(dateTime.isSet()) {
            try {
                // The quoted Z is only a literal, so the timestamp is read in Joda's default zone
                // rather than as UTC before the date is taken.
                return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    .parseDateTime(dateTime.orEmpty())
                    .toLocalDate()
                    .toString(DateTimeFormat.forPattern("dd MMM yyyy"))
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
        }
        return null
    }

    fun getVouchers()
    {

        val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                CrashlyticsHolder.logException(exception)
                // Falls back to the text ERROR when the exception carries no message.
                voucherLiveData.postValue(Resource.error(message =  exception.message ?: "ERROR"))
            }
        }

        viewModelScope().launch(DispatchersProvider.IO + coroutineExceptionHandler) {
            // LiveData may merge posts made in quick succession, so observers can miss this
            // loading value and see only the result.
            voucherLiveData.postValue(Resource.loading())
            val voucherModel:VoucherModel = flightRepository.getVoucher()
            voucherLiveData.postValue(Resource.success(getSortedVouchers(voucherModel)))

        }
    }

    /**
     * Puts unused vouchers that have not expired first, oldest expiration first, then status 1 and
     * 2 vouchers, newest expiration first. Vouchers with any other status are dropped.
     */
    private fun getSortedVouchers(voucherModel: VoucherModel):MutableList<VoucherData>{
        val sortedVouchers: ArrayList<VoucherData> = ArrayList()
        val activeCompleted :ArrayList<VoucherData> = ArrayList()
        for (i in  0 until voucherModel.vouchers.size)
        {
            // an unused voucher is kept only while its expiration lies after the current time
            if(voucherModel.vouchers[i].status == 0 && voucherModel.vouchers[i].expiration?.let { expiration ->
                    if (expiration.isSet()) {
                        // The current time is formatted and parsed back with one pattern, so both
                        // sides are read in the default zone and milliseconds are cut off, making
                        // the comparison whole-second.
                        val currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                            .format(System.currentTimeMillis())
                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                        try {
                            val date = format.parse(currentDate)
                            val expiryDate = format.parse(expiration)
                            // A voucher expiring in the very second shown as now is not after it,
                            // so it is dropped; a parse failure also drops it.
                            expiryDate!!.after(date)
                        } catch (e: Exception) {
                            false
                        }
                    } else false
                } == true)
            {
                sortedVouchers.add(voucherModel.vouchers[i])
            }
            if( voucherModel.vouchers[i].status == 1 || voucherModel.vouchers[i].status == 2)
            {
                activeCompleted.add(voucherModel.vouchers[i])
            }
        }

        if(sortedVouchers.size>1){
            // Sorting compares the raw strings. In this fixed-width year-first format, string
            // order matches time order.
            sortedVouchers.sortBy { it.expiration }
        }
        if(activeCompleted.size>1)
        {
            // sortByDescending places null expirations after all others.
            activeCompleted.sortByDescending { it.expiration }
        }
        sortedVouchers.addAll(activeCompleted)
        return sortedVouchers
    }

    companion object

}
