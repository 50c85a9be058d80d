package com.lannotix.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.sso.account.models.BriraZo

/**
 * The LiveData lets observers receive each BriraZo value set here.
 */
class CreditCardSharedViewModel : ViewModel() {
    var creditCardObject: MutableLiveData<BriraZo> = MutableLiveData()
}
