/*
 * Renders a cancel action item with a label resolved from a string resource, whose click handler
 * is a BooleanStateSetter bound to the shared add-page visibility state.
 */
package com.lannotix.account.ui.socialprofile

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.lannotix.account.R
import com.lannotix.core.utils.UiText
import app.ui.lambdas.BooleanStateSetter

@Composable
internal fun ColumnScope.CardCancelButton(
    context: Context,
    isAddPageVisible: MutableState<Boolean>,
) {

    // The label is resolved again on every recomposition, using the context the caller passes in.
    val label = UiText.StringResource(R.string.account_social_profile_button_cancel).asString(context)
    val onclicti = remember { BooleanStateSetter(isAddPageVisible, 8) }
    ActionItem(label, onclicti)
}
