/*
 * Holds the url and the loaded mini app shared by one activity's fragments.
 */
package com.lannotix.miniapps.ui.naluri

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.miniapps.MiniAppHelper

class MiniAppViewModel : ViewModel() {

    val miniappLiveData = MutableLiveData<MiniApp>()
    var url : String? = null
    val id: Int
        get() {
            // Reads 0 until the posted value lands, because postValue applies it later on the main
            // thread and not right after setUpMiniApp.
            return miniappLiveData.value?.id ?: 0
        }

    fun setUpMiniApp(context: Context) {
        miniappLiveData.postValue(MiniAppHelper.getGameSnacksMiniApp(context))
    }
}
