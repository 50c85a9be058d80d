/*
 * Keeps the plan picked from a listing as read-only LiveData; setSelectedPlan uses postValue, so
 * observers receive it later on the main thread, and only the latest of quick successive posts.
 */
package com.lannotix.teltezo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.teltezo.model.ActiveUnlimitedPasses

class PlanListingViewModel : ViewModel() {
    private val selectedPlan = MutableLiveData<ActiveUnlimitedPasses>()

    val selectedPlanLiveData: LiveData<ActiveUnlimitedPasses>
        get() = selectedPlan

    fun setSelectedPlan(item: ActiveUnlimitedPasses) {
        selectedPlan.postValue(item)
    }
}
