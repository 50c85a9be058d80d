/*
 * Context shortcuts that copy text to the system clipboard and read colors or color state lists by
 * resource id through ContextCompat.
 */
package com.lannotix.phoenix.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * @param text
 *
 * It copy to Clipboard an given text
 */
fun Context.copyToClipboard(text: CharSequence) {
    // If the clipboard service is unavailable, the safe call makes this do nothing; the clip label
    // is a fixed string.
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.setPrimaryClip(
            ClipData.newPlainText("label", text)
    )
}

fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getColorStateListCompat(@ColorRes colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(this, colorRes)
