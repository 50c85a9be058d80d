package com.lannotix.account.ui

import androidx.compose.runtime.MutableState

/**
 * Each field is a Compose MutableState, so writing its value updates readers in place; copy()
 * reuses the same state objects, so the copies share them.
 */
data class ChatSetting(
    val toolbarTitle: MutableState<String>,
    val userAvatarUrl: MutableState<String>,
    val userNickname: MutableState<String>,
    val userName: MutableState<String>,
    val showPushNotificationToggle: MutableState<Boolean>,
    val selectedTheme: MutableState<String>,
    val selectedWallpaper: MutableState<String>,
    val selectedFont: MutableState<String>,
    val showThemeOption: MutableState<Boolean>,
    val showWallpaperOption: MutableState<Boolean>,
    val showFontOption: MutableState<Boolean>,
    val showUserInfo: MutableState<Boolean>,
    val isPushNotificationToggleChecked : MutableState<Boolean>,
    val isReadReceiptToggleChecked : MutableState<Boolean>,
    val showReadReceiptToggle: MutableState<Boolean>
)
