package com.lannotix.chat.ui.compose

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.lannotix.chat.getPreviewThumbnail
import com.lannotix.chat.isImage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isVideo
import com.lannotix.chat.model.chat.cls.Message

fun readFloatState(state: MutableFloatState): Float = state.floatValue

// Stickers use their file URL, videos and images their thumbnail, anything else its link preview image.
fun getMessagePreviewUrl(baseMessage: Message?): String? = when {
    baseMessage?.isSticker() == true -> baseMessage.fileData?.url
    // A non-null first element that is not a String throws ClassCastException.
    baseMessage?.isVideo() == true || baseMessage?.isImage() == true -> baseMessage.getPreviewThumbnail().first as String?
    else -> {
        val url = baseMessage?.ogMetaData?.image?.url
        // A blank or missing URL yields null rather than an empty string.
        if (!url.isNullOrBlank() && baseMessage != null) baseMessage.ogMetaData?.image?.url else null
    }
}

// Tracks whether the soft keyboard is shown for the current view.
@Composable
fun keyboardAsState(): State<Boolean> {
    val keyboardState = remember { mutableStateOf(false) }
    val context = LocalView.current
    DisposableEffect(context) {
        val onLayoutChanged = ViewTreeObserver.OnGlobalLayoutListener {
            // When the view has no root insets, for example before it is attached, the keyboard
            // counts as hidden.
            keyboardState.value = ViewCompat.getRootWindowInsets(context)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        context.viewTreeObserver.addOnGlobalLayoutListener(onLayoutChanged)
        // Removing the listener on dispose, or when the view changes, keeps this view from writing
        // into a discarded state.
        onDispose { context.viewTreeObserver.removeOnGlobalLayoutListener(onLayoutChanged) }
    }
    return keyboardState
}
