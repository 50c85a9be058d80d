/*
 * Fills a lazy list with one sticky header and indexed key items. Because it is a Function1 over
 * LazyListScope, an instance can be passed as a LazyColumn content lambda.
 */
package com.lannotix.sso.account.passkey.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.lannotix.sso.account.passkey.model.PasskeyPageState

// LazyColumn content of the registered passkeys list: a sticky header followed by one item per key
class PasskeyRegisteredKeysContent(
    val itemCount: Int,
    val context: Context,
    val pageState: PasskeyPageState,
    val onHeaderAction: () -> Unit,
    val keys: List<Key.Passkey>,
    val onKeySelected: (Key.Passkey) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.stickyHeader {
            PasskeyRegisteredKeysHeader(context, pageState) {
                onHeaderAction()
            }
        }

        // The slot count comes from itemCount rather than keys.size, and each item receives the
        // whole list plus its own index.
        scope.items(itemCount) { index ->
            PasskeyRegisteredKeysItem(keys, context, onKeySelected, index)
        }
    }
}
