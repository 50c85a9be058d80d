/*
 * Holds three shared MutableStateFlows: a refresh flag that starts true, a notification flag that
 * starts false, and a phone number read once from the SDK bridge when the ViewModel is built. The
 * public getters return these same mutable flows, so any holder can write them.
 */
package com.brirazo.libs.ui.viewmodel

import androidx.lifecycle.ViewModel

import com.brirazo.libs.BrirazoLiteManager

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel holding the data-refresh flag, the notification flag and the user's phone number.
 */
internal class BrirazoViewModel : ViewModel() {
    private val dataRefreshRequired: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val showNotificationState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The safe call gives null when the bridge is null, and the value is not read again later.
     */
    private val phoneNumberState: MutableStateFlow<String?> = MutableStateFlow(BrirazoLiteManager.brirazoLiteSdkBridge?.getUserPhoneNumber())
    val phoneNumberStateFlow: MutableStateFlow<String?> get() = phoneNumberState

    val showNotification: MutableStateFlow<Boolean> get() = showNotificationState
    val isDataRefreshRequired: MutableStateFlow<Boolean> get() = dataRefreshRequired


}
