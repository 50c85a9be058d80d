/*
 * Dispatches the outcome of an OTP request by a fixed index. Some indexes post STATUS.SUCCESS to
 * the view model. The rest cast the result to ClientException and run VerifyOtpErrorAction inside
 * tryRun.
 */
package app.otp.handlers

import com.lannotix.core.utils.tryRun
import com.lannotix.sso.otp.request.STATUS
import com.lannotix.sso.otp.verification.VerifyOtpViewModel
import io.quateza.kmp.core.models.ClientException

// Even indexes handle a successful result, odd ones (and the rest) a ClientException.
class VerifyOtpResultHandler(val viewModel: VerifyOtpViewModel, val index: Int) : (Any?) -> Unit {
     /**
      * Indexes 0, 2, 4 and 6 take the success path. Indexes 1, 3 and 5, and any other value such
      * as 8 or -1, take the error path, where the result must be a non-null ClientException or the
      * cast throws.
      */
     override fun invoke(result: Any?) {
          when (index) {
               0 -> {
                    viewModel.requestOtpStatusLiveData.postValue(STATUS.SUCCESS)
               }
               1 -> {
                    // The cast runs before tryRun is entered, so only the action's own work runs
                    // inside tryRun; each error branch passes a different index, but
                    // VerifyOtpErrorAction does not read it.
                    val action = VerifyOtpErrorAction(result as ClientException, viewModel, 0)
                    tryRun { action() }
               }
               2 -> {
                    viewModel.requestOtpStatusLiveData.postValue(STATUS.SUCCESS)
               }
               3 -> {
                    val action = VerifyOtpErrorAction(result as ClientException, viewModel, 3)
                    tryRun { action() }
               }
               4 -> {
                    viewModel.requestOtpStatusLiveData.postValue(STATUS.SUCCESS)
               }
               5 -> {
                    val action = VerifyOtpErrorAction(result as ClientException, viewModel, 1)
                    tryRun { action() }
               }
               6 -> {
                    viewModel.requestOtpStatusLiveData.postValue(STATUS.SUCCESS)
               }
               else -> {
                    val action = VerifyOtpErrorAction(result as ClientException, viewModel, 2)
                    tryRun { action() }
               }
          }
     }
}
