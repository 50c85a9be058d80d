/*
 * Holds the action list and a dismiss flag for a check-in bottom sheet as LiveData; only this view
 * model writes them, and observers see read-only views.
 */
package com.lannotix.postbooking.checkin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lannotix.core.ui.fregments.ActionModel
import org.koin.core.component.KoinComponent

class CheckInBottomSheetViewModel(application: Application) :
    AndroidViewModel(application), KoinComponent {

    private val _bottomSheetActions = MutableLiveData<List<ActionModel>>()
    val bottomSheetActions: LiveData<List<ActionModel>> = _bottomSheetActions

    private val _dismissBottomSheet = MutableLiveData<Boolean>()
    val dismissBottomSheet: LiveData<Boolean> = _dismissBottomSheet

    /**
     * LiveData replays its last value to new observers, so the flag is reset after use. Setters
     * use value, which must run on the main thread.
     */
    fun resetDismissFlag() {
        _dismissBottomSheet.value = false
    }

    fun triggerDismiss() {
        _dismissBottomSheet.value = true
    }

    fun updateActions(actions: List<ActionModel>) {
        _bottomSheetActions.value = actions
    }
}
