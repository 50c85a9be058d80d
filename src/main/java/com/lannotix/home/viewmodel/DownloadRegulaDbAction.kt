package com.lannotix.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.lannotix.faces.helper.FacesHelper
import kotlinx.coroutines.launch

/**
 * Suspends until FacesHelper.downloadRegulaDb returns and keeps no state of its own.
 */
class DownloadRegulaDbAction(){
    suspend fun run() {
        FacesHelper.downloadRegulaDb()
    }
}

/** Downloads the document reader's database in the view model's scope. */
fun HomePageViewModel.downloadRegulaDB() {
    viewModelScope.launch { DownloadRegulaDbAction().run() }
}
