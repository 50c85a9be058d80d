/*
 * Draws a chat settings screen from a holder of Compose mutable states and reports taps through
 * callbacks the caller supplies. ChatSettings.ChatSetting holds every value ShowChatSetting reads,
 * so the caller can write any single state to recompose the screen. The screen lays out its
 * sections in a fixed order, and each section has its own show flag. Rows are drawn by two private
 * helpers: a clickable label-and-value row and a label-and-switch row. The JvmName annotation
 * names the generated class for these top-level functions ChatSettingsKt.
 */
@file:JvmName("ChatSettingsKt")

package com.lannotix.account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lannotix.account.R
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.components.ToggleView

object ChatSettings {
/**
 * Each field is a MutableState, so a caller that keeps this holder can change one value in place
 * and ShowChatSetting redraws without a new holder.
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
}

/**
 * The chat settings page: a back arrow and title; in messaging mode the user's avatar, nickname
 * and name, which open the profile editor; the theme, wallpaper and font rows that are switched on;
 * then the notification and read receipt toggles that are shown.
 */
@Composable
fun ShowChatSetting(
    setting: ChatSettings.ChatSetting,
    onBackClick: () -> Unit,
    onThemeClick: () -> Unit,
    onWallpaperClick: () -> Unit,
    onFontClick: () -> Unit,
    onUserInfoClick: () -> Unit,
    onPushNotificationToggle: (Boolean) -> Unit,
    onReadReceiptToggle: (Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Only the arrow image responds to taps; the rest of the toolbar row, including the
            // title, does not.
            Image(
                painter = painterResource(R.drawable.account_ic_back_arrow),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onBackClick)
            )
            TextView(text = setting.toolbarTitle.value, modifier = Modifier.padding(start = 16.dp))
        }
        // Reading the value here subscribes the screen to the flag, so setting showUserInfo to
        // false removes the whole name block and its click target.
        if (setting.showUserInfo.value) {
            // clickable is applied before padding, so the 16 dp padded area is part of the touch
            // target.
            Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onUserInfoClick).padding(16.dp)) {
                TextView(text = setting.userName.value)
                TextView(text = setting.userNickname.value)
            }
        }
        if (setting.showThemeOption.value) {
            ChatSettingRow(stringResource(R.string.theme_title), setting.selectedTheme.value, onThemeClick)
        }
        if (setting.showWallpaperOption.value) {
            ChatSettingRow(stringResource(R.string.chat_wallpaper), setting.selectedWallpaper.value, onWallpaperClick)
        }
        if (setting.showFontOption.value) {
            ChatSettingRow(stringResource(R.string.chat_font), setting.selectedFont.value, onFontClick)
        }
        if (setting.showPushNotificationToggle.value) {
            ChatSettingToggle(
                stringResource(R.string.mute_notifications),
                setting.isPushNotificationToggleChecked.value,
                { onPushNotificationToggle(it); setting.isPushNotificationToggleChecked.value = it }
            )
        }
        if (setting.showReadReceiptToggle.value) {
            ChatSettingToggle(
                stringResource(R.string.chat_read_receipt),
                setting.isReadReceiptToggleChecked.value,
                { onReadReceiptToggle(it); setting.isReadReceiptToggleChecked.value = it }
            )
        }
    }
}

@Composable
private fun ChatSettingRow(label: String, value: String, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        // weight(1f) gives the label all leftover width, which pushes the value text to the end of
        // the row.
        TextView(text = label, modifier = Modifier.weight(1f))
        TextView(text = value)
    }
}

@Composable
private fun ChatSettingToggle(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Unlike ChatSettingRow this row has no clickable, so only the ToggleView itself changes the
    // setting.
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        TextView(text = label, modifier = Modifier.weight(1f))
        ToggleView(checked = checked, onCheckedChange = onCheckedChange)
    }
}
