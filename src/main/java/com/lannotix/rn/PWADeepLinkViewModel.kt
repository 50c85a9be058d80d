/*
 * Fetches a deep-link URL through the injected repository on the IO dispatcher and always reports
 * the outcome to the given callback on the main thread. Success passes the response URL, and any
 * exception passes its message.
 */
package com.lannotix.rn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.rn.models.PWADeepLinkRequestModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PWADeepLinkViewModel : ViewModel(),
  KoinComponent {
  val pwaDeepLinkRepository: PWADeepLinkRepository by inject()

  fun connGetPWADeepLinkURL(
    channelHash: String?,
    pwaDeepLinkRequestRequestModel: PWADeepLinkRequestModel,
    callBack: ConnectionCallBack.GetObjectCallBack
  ) {
    // The exception handler reads this variable, and it is set to SUCCESS only after the
    // repository call returns, so an exception from that call reports FAILED.
    var status: ConnectionCallBack.ConnResult = ConnectionCallBack.ConnResult.FAILED
    // The handler can run on the IO thread, so it launches a new main-thread coroutine to reach
    // the callback.
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
      viewModelScope.launch(Dispatchers.Main) {
        callBack.connectionDidFinished(
          status,
          "failed", exception.message
        )
      }
    }
    viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
      val pwaStoryResponse =
        pwaDeepLinkRepository.getPWADeepLinkURL(channelHash, pwaDeepLinkRequestRequestModel)
      status = ConnectionCallBack.ConnResult.SUCCESS
      withContext(Dispatchers.Main) {
        callBack.connectionDidFinished(
          status,
          "success", pwaStoryResponse?.url
        )
      }
    }
  }
}
