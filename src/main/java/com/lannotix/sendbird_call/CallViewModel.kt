/*
 * Holds the call screen's observable state and the service connection that publishes the bound
 * CallService binder. The binding callbacks post the binder, or null on disconnect, into a private
 * live value. Observers read that value through the read-only binder property.
 */
package com.lannotix.sendbird_call

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import timber.log.Timber

class CallViewModel : ViewModel(), KoinComponent {

    val intentLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val callStateLiveData: MutableLiveData<CallStateLiveData> =
        MutableLiveData()

    private val mutableBinder: MutableLiveData<CallService.CallBinder?> = MutableLiveData()

    val binder: LiveData<CallService.CallBinder?>
        get() = mutableBinder

    val serviceConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            Timber.d("ServiceConnection: connected to service.")
            // The nullable cast lets a null binder through, but a binder of another type throws
            // ClassCastException.
            val bind = service as CallService.CallBinder?
            mutableBinder.postValue(bind)
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            Timber.d("ServiceConnection: disconnected from service.")
            // Posting null tells observers the binder is gone and must no longer be used.
            mutableBinder.postValue(null)
        }
    }
}
