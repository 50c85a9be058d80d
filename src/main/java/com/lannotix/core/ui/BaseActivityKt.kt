/*
 * Returns the fragment's host as a BaseActivity, or null when absent or of another type.
 */
@file:JvmName("BaseActivityKt")

package com.lannotix.core.ui

import androidx.fragment.app.Fragment

fun Fragment?.baseActivity() = this?.activity as? BaseActivity
