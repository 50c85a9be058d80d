/*
 * Builds the content of the phone-number bottom sheet. It creates two PhoneNumberActions callbacks
 * that differ only in their final integer argument, and hands them to BottomSheetContent as the
 * dismiss and confirm handlers.
 */
package com.lannotix.account.ui.socialprofile

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.callbacks.PhoneNumberActions

@Composable
internal fun ColumnScope.CardBottomSheetContent(
    phoneNumber: String,
    context: Context,
    isAddPageVisible: MutableState<Boolean>,
) {
    // Both callbacks are remembered against the number and context, so recomposition reuses the
    // same objects until either value changes.
    val onDismiss = remember(phoneNumber, context) {
        PhoneNumberActions(isAddPageVisible, context, phoneNumber, 0)
    }
    val onConfirm = remember(context, phoneNumber) {
        PhoneNumberActions(isAddPageVisible, context, phoneNumber, 1)
    }

    BottomSheetContent(
        phoneNumber = phoneNumber,
        onDismiss = onDismiss,
        onConfirm = onConfirm,
    )
}
