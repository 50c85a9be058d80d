/*
 * Shows the passkey management screen. The view model's page state is collected with lifecycle
 * awareness and passed to PasskeyPage inside the Phoenix theme. The page's back callback goes to
 * the activity's back dispatcher, and its add, refresh and delete callbacks go to the view model.
 */
package com.lannotix.sso.account.passkey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.models.Theme
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.passkey.ui.PasskeyPage
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasskeyManagementFragment : ThemedFragment() {
    val viewModel by viewModel<PasskeyViewModel>()

    override val visibleViewArgument
        get() = VisibleScreenModel(
            visibleScreenName = "account-passkey",
            productName = "ACCOUNT",
            gsheetName = "accounts",
        )

    @Composable
    override fun ThemedContent(theme: Theme) {
        PhoenixTheme(theme) {
            val pageState = viewModel.passkeyPageState.collectAsStateWithLifecycle()
            // updatedPasskey is null until an add or delete starts, so the loading dialog stays
            // hidden until then.
            val state = pageState.value.updatedPasskey?.first
            if (state is State.Loading) showLoadingDialog() else hideLoadingDialog()

            // Keyed on Unit, so the fetch runs once on entering composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.fetchPasskeys()
            }

            PasskeyPage(
                pageState.value,
                { activity?.onBackPressedDispatcher?.onBackPressed() },
                { viewModel.addNewPasskey() },
                { viewModel.fetchPasskeys() },
                { viewModel.deletePasskey(it) },
            )
        }
    }
}
