package com.lannotix.home.viewmodel

import com.lannotix.faces.helper.FacesHelper

/**
 * Suspends until FacesHelper.downloadRegulaDb returns and keeps no state of its own.
 */
class DownloadRegulaDbAction(){
    suspend fun run() {
        FacesHelper.downloadRegulaDb()
    }
}
