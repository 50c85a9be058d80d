/*
 * Turns a failed OTP verification into view-model updates: GenerateOTPStateHelper.convertToCause
 * maps the ClientException, and the mapped cause decides between sending a rate-limit countdown
 * and posting an error status with a message.
 */
package app.otp.handlers

import com.lannotix.sso.otp.request.STATUS
import com.lannotix.sso.otp.verification.VerifyOtpViewModel
import com.lannotix.sso.remote.otp.generateOtp.GenerateOTPStateHelper
import io.quateza.kmp.core.models.ClientException

// Every index runs the same error handling.
class VerifyOtpErrorAction(val error:ClientException, val viewModel : VerifyOtpViewModel, val index: Int) :   () -> Unit {
   override fun invoke() {
           val status =  GenerateOTPStateHelper.convertToCause(error)
           status.apply {
              val errorStatus = STATUS.ERROR
              // A countdown in the mapped cause takes priority: only the remaining seconds are
              // posted, and no error status is sent.
              if (errorModel?.secondsLeft!=null){
                 viewModel.switchToOtpRateLimitFragmentLiveData.postValue(errorModel?.secondsLeft)
              }else{
                 // For INVALID_2FA_TOKEN the code itself becomes the message, while other errors
                 // use the body's message; a missing body gives an empty string.
                 if (error.errorBody?.code == "INVALID_2FA_TOKEN"){
                     errorStatus.msg = error.errorBody?.code ?: ""
                     viewModel.requestOtpStatus.postValue(errorStatus)
                 }else{
                     errorStatus.msg = error.errorBody?.message ?: ""
                     viewModel.requestOtpStatus.postValue(errorStatus)
                 }
              }

           }
     }



}
