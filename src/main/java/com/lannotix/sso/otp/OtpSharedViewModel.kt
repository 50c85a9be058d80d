/*
 * Holds the latest verified OtpModel in LiveData for screens sharing this ViewModel.
 */
package com.lannotix.sso.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OtpSharedViewModel : ViewModel() {
    val otpModel: MutableLiveData<OtpModel> = MutableLiveData()
    /**
     * Setting value is synchronous and must run on the main thread.
     */
    fun onOtpVerified(otpModel: OtpModel) {
        this.otpModel.value = otpModel
    }
}
