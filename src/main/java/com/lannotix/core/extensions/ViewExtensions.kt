package com.lannotix.core.extensions

import androidx.annotation.ColorRes
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.lannotix.core.utils.snack

/** A short snackbar on this view, tinted with the given colour. */
fun View.showSnackBar(message: String, @ColorRes colorResId: Int) = snack(message, Snackbar.LENGTH_SHORT, colorResId)
